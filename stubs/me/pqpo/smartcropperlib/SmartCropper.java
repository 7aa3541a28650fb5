// Stand-in for me.pqpo:smartcropper (not served): finds a document's four corners and crops with
// perspective correction, handing the work to OpenCV (org.openpnp natives via OpenCVLoader/Utils).
package me.pqpo.smartcropperlib;

import android.graphics.Bitmap;
import android.graphics.Point;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class SmartCropper {
    /** Longest side the picture is scaled down to before the corner search. */
    private static final int SCAN_SIZE = 500;

    /** Smallest share of the picture's area a found quadrilateral must cover. */
    private static volatile float minAreaRatio = 0f;
    /** Largest |cos| of any corner angle (1 accepts any convex corner). */
    private static volatile float maxCornerCos = 1f;
    /** Smallest ratio of the shortest side to the longest side. */
    private static volatile float minSideRatio = 0f;

    static {
        // The library's own native code is loaded when the class is; here that is OpenCV's.
        OpenCVLoader.initDebug();
    }

    /**
     * Sets how strict scan is: the smallest share of the picture's area the quadrilateral must
     * cover, the largest |cos| of its corner angles, and the smallest shortest-to-longest side
     * ratio. A quadrilateral that fails any of them is not taken.
     */
    public static void setScanResultThreshold(float areaRatio, float cornerCos, float sideRatio) {
        minAreaRatio = areaRatio;
        maxCornerCos = cornerCos;
        minSideRatio = sideRatio;
    }

    /**
     * Finds the document's four corners in bitmap pixels, in the order top-left, top-right,
     * bottom-right, bottom-left. When no quadrilateral is found, answers the whole picture's
     * corners.
     */
    public static Point[] scan(Bitmap srcBmp) {
        if (srcBmp == null) throw new IllegalArgumentException("srcBmp cannot be null");
        int w = srcBmp.getWidth();
        int h = srcBmp.getHeight();
        Mat rgba = new Mat();
        Utils.bitmapToMat(srcBmp, rgba);
        Mat gray = new Mat();
        Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGBA2GRAY);
        rgba.release();
        double scale = Math.min(1.0, (double) SCAN_SIZE / Math.max(w, h));
        if (scale < 1.0) {
            Imgproc.resize(gray, gray, new Size(Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale))),
                    0, 0, Imgproc.INTER_AREA);
        }
        Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);
        Mat edges = new Mat();
        Imgproc.Canny(gray, edges, 50, 150);
        Imgproc.dilate(edges, edges, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3)));
        gray.release();
        List<MatOfPoint> contours = new ArrayList<>();
        Mat hierarchy = new Mat();
        Imgproc.findContours(edges, contours, hierarchy, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);
        double imageArea = (double) edges.cols() * edges.rows();
        edges.release();
        hierarchy.release();

        org.opencv.core.Point[] best = null;
        double bestArea = 0;
        for (MatOfPoint contour : contours) {
            MatOfPoint2f c2f = new MatOfPoint2f(contour.toArray());
            MatOfPoint2f approx = new MatOfPoint2f();
            Imgproc.approxPolyDP(c2f, approx, 0.02 * Imgproc.arcLength(c2f, true), true);
            org.opencv.core.Point[] quad = approx.toArray();
            c2f.release();
            approx.release();
            contour.release();
            if (quad.length != 4) continue;
            if (!Imgproc.isContourConvex(new MatOfPoint(quad))) continue;
            double area = Math.abs(Imgproc.contourArea(new MatOfPoint2f(quad)));
            if (area <= bestArea || area < minAreaRatio * imageArea) continue;
            if (!acceptable(quad)) continue;
            best = quad;
            bestArea = area;
        }

        Point[] result = new Point[4];
        if (best == null) {
            result[0] = new Point(0, 0);
            result[1] = new Point(w, 0);
            result[2] = new Point(w, h);
            result[3] = new Point(0, h);
            return result;
        }
        for (int i = 0; i < 4; i++) {
            int x = (int) Math.round(best[i].x / scale);
            int y = (int) Math.round(best[i].y / scale);
            result[i] = new Point(Math.max(0, Math.min(w, x)), Math.max(0, Math.min(h, y)));
        }
        return order(result);
    }

    /**
     * Cuts the quadrilateral out of srcBmp and straightens it into a rectangle as wide as its
     * longer horizontal side and as tall as its longer vertical side. The points are in bitmap
     * pixels, top-left, top-right, bottom-right, bottom-left.
     */
    public static Bitmap crop(Bitmap srcBmp, Point[] cropPoints) {
        if (srcBmp == null || cropPoints == null) {
            throw new IllegalArgumentException("srcBmp and cropPoints cannot be null");
        }
        if (cropPoints.length != 4) {
            throw new IllegalArgumentException("The length of cropPoints must be 4");
        }
        Point lt = cropPoints[0], rt = cropPoints[1], rb = cropPoints[2], lb = cropPoints[3];
        int cropWidth = (int) Math.max(1, Math.max(distance(lt, rt), distance(lb, rb)));
        int cropHeight = (int) Math.max(1, Math.max(distance(lt, lb), distance(rt, rb)));
        Mat src = new Mat();
        Utils.bitmapToMat(srcBmp, src);
        MatOfPoint2f from = new MatOfPoint2f(cv(lt), cv(rt), cv(rb), cv(lb));
        MatOfPoint2f to = new MatOfPoint2f(
                new org.opencv.core.Point(0, 0),
                new org.opencv.core.Point(cropWidth, 0),
                new org.opencv.core.Point(cropWidth, cropHeight),
                new org.opencv.core.Point(0, cropHeight));
        Mat transform = Imgproc.getPerspectiveTransform(from, to);
        Mat dst = new Mat();
        Imgproc.warpPerspective(src, dst, transform, new Size(cropWidth, cropHeight));
        Bitmap cropBitmap = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(dst, cropBitmap);
        src.release();
        dst.release();
        transform.release();
        return cropBitmap;
    }

    /** Moves each corner away from the quadrilateral's centre by d pixels (inwards when d < 0). */
    public static void inflateQuadrangle(Point[] points, int d) {
        if (points == null) return;
        double cx = 0, cy = 0;
        for (Point p : points) {
            if (p == null) return;
            cx += p.x;
            cy += p.y;
        }
        cx /= points.length;
        cy /= points.length;
        for (Point p : points) {
            double dx = p.x - cx, dy = p.y - cy;
            double len = Math.hypot(dx, dy);
            if (len == 0) continue;
            p.x = (int) Math.round(p.x + dx / len * d);
            p.y = (int) Math.round(p.y + dy / len * d);
        }
    }

    private static boolean acceptable(org.opencv.core.Point[] quad) {
        double shortest = Double.MAX_VALUE, longest = 0;
        for (int i = 0; i < 4; i++) {
            org.opencv.core.Point prev = quad[(i + 3) % 4], p = quad[i], next = quad[(i + 1) % 4];
            double ax = prev.x - p.x, ay = prev.y - p.y, bx = next.x - p.x, by = next.y - p.y;
            double la = Math.hypot(ax, ay), lb = Math.hypot(bx, by);
            if (la == 0 || lb == 0) return false;
            if (Math.abs((ax * bx + ay * by) / (la * lb)) > maxCornerCos) return false;
            shortest = Math.min(shortest, lb);
            longest = Math.max(longest, lb);
        }
        return shortest / longest >= minSideRatio;
    }

    /** Orders the corners clockwise on screen, starting from the one nearest the top-left. */
    private static Point[] order(Point[] points) {
        double cx = 0, cy = 0;
        for (Point p : points) {
            cx += p.x;
            cy += p.y;
        }
        final double mx = cx / 4, my = cy / 4;
        Point[] sorted = points.clone();
        Arrays.sort(sorted, new Comparator<Point>() {
            @Override
            public int compare(Point a, Point b) {
                return Double.compare(Math.atan2(a.y - my, a.x - mx), Math.atan2(b.y - my, b.x - mx));
            }
        });
        int first = 0;
        for (int i = 1; i < 4; i++) {
            if (sorted[i].x + sorted[i].y < sorted[first].x + sorted[first].y) first = i;
        }
        Point[] result = new Point[4];
        for (int i = 0; i < 4; i++) {
            result[i] = sorted[(first + i) % 4];
        }
        return result;
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    private static org.opencv.core.Point cv(Point p) {
        return new org.opencv.core.Point(p.x, p.y);
    }
}
