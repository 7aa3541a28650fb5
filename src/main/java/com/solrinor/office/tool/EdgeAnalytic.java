/*
 * Walks the four corners once and, at each, tests the two sides that meet there for length, turn
 * direction and angle, rejecting at the first failure. Either winding is accepted, since the
 * corners only have to agree with one another.
 */
package com.solrinor.office.tool;

import android.graphics.PointF;

/**
 * Judges whether four corners found in a camera frame (SmartCropper's order: top left, top right,
 * bottom right, bottom left) outline a document, so the live outline is drawn only for shapes that
 * look like a page.
 */
public class EdgeAnalytic {

    /**
     * Each interior angle must lie between these (degrees): a page seen at a slant still has
     * corners well away from 0 and 180.
     */
    private static final double MIN_ANGLE = 45;
    private static final double MAX_ANGLE = 135;

    /**
     * Sides shorter than this (pixels) mean a spot, not a page.
     */
    private static final float MIN_SIDE = 50;

    /**
     * True for a convex quadrilateral whose corners are all present, whose sides are not tiny and
     * whose angles are not too sharp.
     */
    public boolean analytic(PointF[] points) {
        if (points == null || points.length != 4) {
            return false;
        }
        for (PointF p : points) {
            if (p == null) {
                return false;
            }
        }
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            // (i + 3) % 4 is the corner before i, wrapping from 0 to 3; (i + 1) % 4 is the one
            // after.
            PointF prev = points[(i + 3) % 4];
            PointF cur = points[i];
            PointF next = points[(i + 1) % 4];
            float ax = prev.x - cur.x;
            float ay = prev.y - cur.y;
            float bx = next.x - cur.x;
            float by = next.y - cur.y;
            double lenA = Math.hypot(ax, ay);
            double lenB = Math.hypot(bx, by);
            if (lenB < MIN_SIDE || lenA < MIN_SIDE) {
                return false;
            }
            // all turns the same way: convex
            float cross = ax * by - ay * bx;
            // Example: a 100 by 100 square listed from (0,0) clockwise on screen gives, at (0,0),
            // a = (0,100) and b = (100,0). That is a cross of -10000, sign -1, and a dot product
            // of 0, so 90 degrees.
            int s = cross > 0 ? 1 : (cross < 0 ? -1 : 0);
            // A zero cross means three corners lie in a line; a sign change means a dent or a
            // crossed shape.
            if (s == 0 || (sign != 0 && s != sign)) {
                return false;
            }
            sign = s;
            double angle = Math.toDegrees(Math.acos((ax * bx + ay * by) / (lenA * lenB)));
            if (angle < MIN_ANGLE || angle > MAX_ANGLE) {
                return false;
            }
        }
        return true;
    }
}
