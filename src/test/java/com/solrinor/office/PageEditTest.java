/*
 * Runs the photo-to-document flow end to end under Robolectric with native graphics, so bitmaps,
 * canvas drawing and JPEG encoding produce real pixels. card and pictures write the input images
 * to the external cache; pick drives a main tile, scanActivity's mode scroller and the album
 * result into cameraResultActivity; result follows the editor's output into
 * downloadpreviewActivity and takes the file path from its visible text. Output types are checked
 * by their first bytes with head. The first export of a test uses the day's free try; later ones
 * depend on the VIP flag, or end at the login dialog.
 */
package com.solrinor.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.ui.activity.MainActivity;
import com.solrinor.office.ui.activity.cameraResultActivity;
import com.solrinor.office.ui.activity.cropimgActivity;
import com.solrinor.office.ui.activity.downloadpreviewActivity;
import com.solrinor.office.ui.activity.replaceActivity;
import com.solrinor.office.ui.activity.scanActivity;
import com.solrinor.office.widget.RotateImageView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/** Photos to PDF, Word, Excel; the page editor. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageEditTest extends AppTest {
    /** A card-sized photo (a light rectangle on a dark background) saved as a JPEG; returns its path. */
    static String card(File file, int light) throws Exception {
        // A 480x320 light rectangle inset 80 px from the left and right and 60 px from the top and
        // bottom.
        Bitmap card = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(card);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint();
        paint.setColor(light);
        canvas.drawRect(80, 60, 560, 340, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90; try-with-resources closes the stream before the path is returned, so
            // readers see the whole file.
            card.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** The printed page from the docs and a card photo, as the album hands them back. */
    private ArrayList<String> pictures() throws Exception {
        File page = new File(app.getExternalCacheDir(), "page.png");
        // REPLACE_EXISTING lets repeated tests overwrite the copy in the cache.
        Files.copy(Paths.get("src/test/resources/docs/page.png"), page.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ArrayList<String> out = new ArrayList<>();
        out.add(page.getAbsolutePath());
        // Order matters: page first, card second, since the table tile keeps only the first
        // picture.
        out.add(card(new File(app.getExternalCacheDir(), "card.jpg"), Color.rgb(240, 240, 230)));
        return out;
    }

    /**
     * Taps a scan tile, taps the mode scroller's right half `steps` times (one mode on each), picks
     * the pictures in the album and taps done where the mode needs it: the page editor opened.
     */
    private cameraResultActivity pick(MainActivity main, int tile, int steps, ArrayList<String> paths) {
        // The tile click starts scanActivity; it is looked up through the application because
        // started activities are shared by all activities.
        main.findViewById(tile).performClick();
        scanActivity scan = open(scanActivity.class, next(app, scanActivity.class));
        for (int i = 0; i < steps; i++) {
            // Down and up at the rightmost pixel, y 5, with no movement: a tap on the scroller's
            // right half, one mode further each time.
            float x = scan.binding.test.getWidth() - 1;
            scan.binding.test.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
            scan.binding.test.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        }
        scan.binding.album.performClick();
        // The album is started for a result; the test answers it with RESULT_OK and the paths
        // under select_result.
        Intent album = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // done is shown only in modes that wait for it; in the others, the album result opens the
        // editor directly.
        if (scan.binding.done.getVisibility() == View.VISIBLE) {
            scan.binding.done.performClick();
        }
        return open(cameraResultActivity.class, next(app, cameraResultActivity.class));
    }

    /** The next activity started of that type (the started ones are shared by all activities), waiting for it. */
    static Intent next(Application app, Class<? extends Activity> type) {
        // A one-element array because the lambda can capture only effectively final locals.
        Intent[] found = new Intent[1];
        await(() -> {
            Intent i;
            // Drains started intents until one names the wanted class; intents of other types are
            // consumed on the way and can't be found later.
            while ((i = shadowOf(app).getNextStartedActivity()) != null) {
                // Intents without a component are skipped instead of throwing.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Opens the result the editor hands on and returns the file its reader shows. */
    static File result(Application app, downloadpreviewActivity[] preview) {
        // The preview is returned through the array so callers can use its buttons as well as the
        // file.
        preview[0] = open(downloadpreviewActivity.class, next(app, downloadpreviewActivity.class));
        View reader = preview[0].binding.contents;
        // Waits until the reader shows a path containing /office/.
        await(() -> texts(reader).contains("/office/"));
        // (?s) lets .*? cross newlines; the group keeps the first slash-started run without spaces
        // containing /office/. For example "saved /sdcard/office/a.pdf ok" becomes
        // /sdcard/office/a.pdf.
        return new File(texts(reader).replaceAll("(?s).*?(/\\S*/office/\\S*).*", "$1"));
    }

    static String head(File file, int n) throws Exception {
        byte[] b = Files.readAllBytes(file.toPath());
        return new String(b, 0, n, StandardCharsets.ISO_8859_1);
    }

    @Test
    public void photosToPdfWordExcel() throws Exception {
        MainActivity main = signIn();
        ArrayList<String> pics = pictures();
        downloadpreviewActivity[] preview = new downloadpreviewActivity[1];

        // Zero steps keeps the default mode; both pictures go on, so the counter reads 1/2.
        cameraResultActivity editor = pick(main, R.id.scanpdf, 0, pics);
        assertEquals("1/2", editor.binding.totalnum.getText().toString());
        editor.binding.done.performClick();
        // trys in the dialog spends the day's free try on this export.
        dialog().findViewById(R.id.trys).performClick();
        File pdf = result(app, preview);
        assertTrue(pdf.getName().endsWith(".pdf"));
        // %PDF is a PDF file's header.
        assertEquals("%PDF", head(pdf, 4));

        // that was the day's free try: the user becomes a VIP (the test's stand-in for paying) and unlocks
        server.setVip(SharedPreferencesUtil.getString("username", ""), true);
        // Once the account is VIP, uulock unlocks the preview and ok appears.
        preview[0].binding.uulock.performClick();
        await(() -> preview[0].binding.ok.getVisibility() == View.VISIBLE);

        // Word: the scroller's next mode after 文档扫描 is 图片转WORD
        editor = pick(main, R.id.scanpdf, 1, pics);
        editor.binding.done.performClick();
        File doc = result(app, preview);
        assertTrue(doc.getName().endsWith(".doc"));
        assertEquals("\u00d0\u00cf\u0011\u00e0", head(doc, 4)); // an OLE2 (Word 97) file

        // a table takes one picture: of the two picked, the first goes on
        editor = pick(main, R.id.scanform, 0, pics);
        assertEquals("1/1", editor.binding.totalnum.getText().toString());
        editor.binding.done.performClick();
        File xlsx = result(app, preview);
        assertTrue(xlsx.getName().endsWith(".xlsx"));
        // PK is the zip header; an xlsx file is a zip package.
        assertEquals("PK", head(xlsx, 2));
    }

    /** The picture page i of the editor shows. */
    @SuppressWarnings("unchecked")
    private static Bitmap shown(cameraResultActivity editor, int i) throws Exception {
        // listimg is private, so it is read by reflection; each RotateImageView holds the bitmap
        // shown for one page.
        Field f = cameraResultActivity.class.getDeclaredField("listimg");
        f.setAccessible(true);
        return ((List<RotateImageView>) f.get(editor)).get(i).getmBitmap();
    }

    private static String alert() {
        // No null check: without a dialog this throws NullPointerException.
        return texts(dialog().getWindow().getDecorView());
    }

    /** A blank page, with no features to align by, is cropped and handed back as it is. */
    @Test
    public void cropBlankPage() throws Exception {
        signIn();
        // A plain white page has no edges to find, yet done must still return RESULT_OK with a
        // non-empty image under img.
        Bitmap blank = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        File file = new File(app.getExternalCacheDir(), "blank.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            blank.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // camera_path names the image to crop.
        cropimgActivity cropper = open(cropimgActivity.class, new Intent(app, cropimgActivity.class).putExtra("camera_path", file.getPath()));
        cropper.binding.done.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        assertTrue(new File(shadowOf(cropper).getResultIntent().getStringExtra("img")).length() > 0);
    }

    @Test
    public void pageEditor() throws Exception {
        MainActivity main = signIn();
        ArrayList<String> pics = pictures();
        // card2 goes to the front and page moves to the end: [page, card] becomes [card2, page,
        // card], then [card2, card, page], three pages.
        pics.add(0, card(new File(app.getExternalCacheDir(), "card2.jpg"), Color.rgb(220, 230, 245)));
        pics.add(pics.remove(1));
        cameraResultActivity editor = pick(main, R.id.scanpdf, 0, pics);
        assertEquals("1/3", editor.binding.totalnum.getText().toString());
        // left on the first page only raises an alert.
        editor.binding.left.performClick();
        assertTrue(alert().contains("已经是第一个啦!"));
        dialog().dismiss();

        // filters on page 1: office enhancement (OpenCV) makes it black and white
        editor.binding.lj.performClick();
        editor.binding.officeenhence.performClick();
        Bitmap bw = shown(editor, 0);
        // The centre pixel of the black-and-white result must be pure black or pure white.
        int c = bw.getPixel(bw.getWidth() / 2, bw.getHeight() / 2);
        assertTrue(c == Color.BLACK || c == Color.WHITE);
        // Further filters; sharpen stays selected and shows its seekLj slider.
        editor.binding.filterWhite.performClick();
        editor.binding.sketch.performClick();
        editor.binding.sharpen.performClick();
        assertTrue(editor.binding.sharpen.isSelected());
        assertEquals(View.VISIBLE, editor.binding.seekLj.getVisibility());
        // After the negative button of editljok's dialog, the selection is back on normal.
        editor.binding.editljok.performClick();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(200);
        assertTrue(editor.binding.normal.isSelected());

        // page 2: rotate, a filter, then delete it
        editor.binding.right.performClick();
        assertEquals("2/3", editor.binding.totalnum.getText().toString());
        // The width before rotating must become the height after a quarter turn.
        int w = shown(editor, 1).getWidth();
        editor.binding.rotate.performClick();
        assertEquals(w, shown(editor, 1).getHeight());
        editor.binding.highenhence.performClick();
        // Waits for the filter's progress to end before the next step.
        await(() -> !editor.isProgress());
        // rotated again, high enhancement shows the page as it is now, not the earlier result
        editor.binding.rotate.performClick();
        editor.binding.highenhence.performClick();
        await(() -> !editor.isProgress());
        // Two quarter turns bring the width back, and the enhanced page must reflect that.
        assertEquals(w, shown(editor, 1).getWidth());
        // Delete's negative button removes page 2 of 3; the counter becomes 2/2 and the filter
        // selection is cleared for the page now shown.
        editor.binding.delete.performClick();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(500);
        assertEquals("2/2", editor.binding.totalnum.getText().toString());
        assertFalse(editor.binding.highenhence.isSelected());

        // crop the page
        editor.binding.crop.performClick();
        // The crop page is started for a result; the test opens it itself and hands its result
        // back with receiveResult.
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        cropimgActivity cropper = open(cropimgActivity.class, crop.intent);
        cropper.binding.done.performClick();
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        settle(500);
        // sameAs compares size and pixels, so the page must be exactly the cropped file as
        // decoded.
        assertTrue(shown(editor, 1).sameAs(BitmapFactory.decodeFile(shadowOf(cropper).getResultIntent().getStringExtra("img"))));

        // replace it with a shot of the Camera1 screen, on a camera with no flash
        Camera.open(0).getParameters().remove("flash-mode");
        editor.binding.replace.performClick();
        ShadowActivity.IntentForResult replace = shadowOf(editor).getNextStartedActivityForResult();
        replaceActivity camera = open(replaceActivity.class, replace.intent);
        camera.binding.lighting.performClick();
        camera.binding.capture.performClick();
        camera.binding.done.performClick(); // before the shot is stored: nothing to hand back yet
        assertFalse(camera.isFinishing());
        // mCamera is private; the shadow camera runs autofocus callbacks only when told, and the
        // shot is stored only after focusing.
        Field f = replaceActivity.class.getDeclaredField("mCamera");
        f.setAccessible(true);
        Camera cam = (Camera) f.get(camera);
        shadowOf(cam).invokeAutoFocusCallback(true, cam);
        // done's text gains the count of stored shots, 1 after this one.
        await(() -> camera.binding.done.getText().toString().contains("1"));
        camera.binding.done.performClick();
        shadowOf(editor).receiveResult(replace.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        settle(500);
        // The replaced page takes the preview's width.
        assertEquals(camera.binding.preview.getWidth(), shown(editor, 1).getWidth());

        // enhance: the brightness slider dragged to 80 % keeps that value for the page, then applied
        editor.binding.edit.performClick();
        editor.binding.ld.performClick();
        settle(500);
        SeekBar seek = editor.binding.seek;
        // 80 % of the bar width; the progress is expected to land near that, hence the check for
        // more than 70.
        float x = seek.getWidth() * 0.8f;
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, seek.getHeight() / 2f, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, seek.getHeight() / 2f, 0));
        int brightness = seek.getProgress();
        assertTrue(brightness > 70);
        // bhd switches the slider to saturation, at 50 for this page; ld brings the stored
        // brightness back.
        editor.binding.bhd.performClick();
        assertEquals(50, seek.getProgress());
        editor.binding.ld.performClick();
        assertEquals(brightness, seek.getProgress());
        // on another page the slider is saturation's, as highlighted: that page's brightness stays
        editor.binding.left.performClick();
        settle(300);
        assertTrue(editor.binding.bhd.isSelected());
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, seek.getHeight() / 2f, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, seek.getHeight() / 2f, 0));
        editor.binding.ld.performClick();
        assertEquals(50, seek.getProgress());
        editor.binding.right.performClick();
        settle(300);
        // Back on the last page, editok and then its dialog's negative button.
        editor.binding.editok.performClick();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(200);
        editor.binding.right.performClick();
        // right on the last page raises an alert.
        assertTrue(alert().contains("已经是最后一个啦!"));
        dialog().dismiss();

        // done: the day's free try runs; the next try is refused
        editor.binding.done.performClick();
        dialog().findViewById(R.id.trys).performClick();
        downloadpreviewActivity[] preview = new downloadpreviewActivity[1];
        assertEquals("%PDF", head(result(app, preview), 4));
        // The same pictures again: with the free try spent, done shows the login dialog.
        cameraResultActivity again = pick(main, R.id.scanpdf, 0, pics);
        again.binding.done.performClick();
        assertNotNull(dialog().findViewById(R.id.login));
    }
}
