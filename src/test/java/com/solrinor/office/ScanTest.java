/*
 * Robolectric tests with native graphics, so bitmaps are really drawn and decoded, drive the
 * scanner screen from three entry points. They cover the text tile's multi-shot hub, the camera
 * button's HD scan and edit chain, and the credential scan to PDF. The camera preview is blank, so
 * tests hand frames straight to scanActivity.delCapture, or answer the album through receiveResult
 * on the activity shadow. Static helpers create sample pictures in the app cache dir and find the
 * next started activity of a class; ScanTextTest reuses album, started and page. Each step opens
 * the next activity from the intent the previous one started, so the chain runs in order.
 */
package com.solrinor.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.office.bean.office;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.ui.activity.MainActivity;
import com.solrinor.office.ui.activity.cameraResultActivity;
import com.solrinor.office.ui.activity.cropimgActivity;
import com.solrinor.office.ui.activity.downloadpreviewActivity;
import com.solrinor.office.ui.activity.highScanEditActivity;
import com.solrinor.office.ui.activity.highscanActivity;
import com.solrinor.office.ui.activity.imgresultActivity;
import com.solrinor.office.ui.activity.scanActivity;
import com.solrinor.office.ui.activity.scantextActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/** Scanner hub, HD scan, credential scan to PDF. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends AppTest {

    /**
     * The text tile's scanner shows the camera preview, takes a shutter shot and album picks, refuses an eleventh
     * (the shutter works again), hands the batch on, and the next batch's album offers ten again.
     */
    @Test
    public void scannerHubCollectsShotsAndAlbumPicks() throws Exception {
        MainActivity main = signIn();
        main.findViewById(R.id.scantext).performClick();
        scanActivity scan = open(scanActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("拍照识字", scan.binding.mylisenceText.getText().toString());
        assertTrue(scan.binding.textureView.isAvailable());
        scan.binding.capture.performClick();
        settle(500);
        // One shutter shot counts as one in the done label.
        assertEquals("完成(1)", scan.binding.done.getText().toString());
        // Nine album picks bring the total to the limit of ten. They are the page plus eight cards
        // whose blue falls by 10 each, from 220 to 150.
        List<String> picks = new ArrayList<>();
        picks.add(page().getPath());
        for (int i = 0; i < 8; i++) {
            picks.add(card("card" + i, Color.rgb(230, 230, 220 - i * 10)).getPath());
        }
        album(scan, picks);
        assertEquals("完成(10)", scan.binding.done.getText().toString());
        // An eleventh shutter press shows the limit dialog. The capture button must be enabled
        // again afterwards.
        scan.binding.capture.performClick();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("最大支持10个照片识别呀!"));
        settle(300);
        assertTrue(scan.binding.capture.isEnabled());
        scan.binding.done.performClick();
        Intent next = started(scan, cameraResultActivity.class);
        assertEquals("scantext", next.getStringExtra("action"));
        // The batch is passed as a JSON list: first the shot, stored under FileUtil.getcapture(),
        // then the album paths in pick order.
        List<String> sent = new Gson().fromJson(next.getStringExtra("imglist"), new TypeToken<List<String>>() { }.getType());
        assertEquals(10, sent.size());
        assertTrue(sent.get(0).startsWith(FileUtil.getcapture()));
        assertEquals(picks, sent.subList(1, 10));
        scan.binding.album.performClick();
        // After the hand-off, the album again asks for up to 10, so the count has reset.
        assertEquals(10, shadowOf(scan).getNextStartedActivityForResult().intent.getIntExtra("max_select_count", 0));
    }

    /** On a 1440 px wide phone, a long drag of the mode strip to the left stops on its last mode. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxxhdpi")
    public void modeStripStopsAtItsLastMode() {
        MainActivity main = signIn();
        main.findViewById(R.id.scantext).performClick();
        scanActivity scan = open(scanActivity.class, shadowOf(main).getNextStartedActivity());
        settle(500);
        // At 360dp and xxxhdpi the strip is 1440 px wide. The drag starts 10 px from its right
        // edge and moves 50 px per event for 60 events. It ends with ACTION_UP 3000 px to the
        // left, more than twice the strip's width.
        View strip = scan.binding.test;
        float x = strip.getWidth() - 10;
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int i = 1; i <= 60; i++) {
            strip.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, x - 50 * i, 5, 0));
        }
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 61, MotionEvent.ACTION_UP, x - 3000, 5, 0));
        settle(500);
        // The label must stop on the last mode rather than running past the end.
        assertEquals("表格识别", scan.binding.mylisenceText.getText().toString());
    }

    /** Camera button → HD scan shot → crop → replace, filters, crop, rotate → to text, and done to the picture result. */
    @Test
    public void hdScanEditsRecognisesAndUploads() throws Exception {
        MainActivity main = signIn();
        main.binding.tocamera.performClick();
        scanActivity scan = open(scanActivity.class, shadowOf(main).getNextStartedActivity());
        // The album is hidden when the scanner is reached from the camera button.
        assertEquals(View.GONE, scan.binding.album.getVisibility());
        // The camera stand-in's preview is blank: hand the shutter's handler a frame of the printed page.
        scan.delCapture(BitmapFactory.decodeFile(page().getPath()));
        // started skips any intents queued earlier for other classes.
        highscanActivity crop = open(highscanActivity.class, started(scan, highscanActivity.class));
        crop.binding.done.performClick();
        highScanEditActivity edit = open(highScanEditActivity.class, started(crop, highScanEditActivity.class));
        // Edits wait until the progress dialog pb has closed.
        await(() -> !edit.pb.isShowing());
        edit.binding.replace.performClick();
        Intent replacing = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The replace picker is answered with replace_back holding a page path.
        shadowOf(edit).receiveResult(replacing, Activity.RESULT_OK, new Intent().putExtra("replace_back", page().getPath()));
        // Each filter is applied in turn, ending on normal.
        for (View filter : new View[] {edit.binding.officeenhence, edit.binding.filterWhite, edit.binding.sharpen,
                edit.binding.sketch, edit.binding.normal}) {
            filter.performClick();
        }
        edit.binding.crop.performClick();
        Intent cropping = shadowOf(edit).getNextStartedActivityForResult().intent;
        cropimgActivity cropper = open(cropimgActivity.class, cropping);
        cropper.binding.done.performClick();
        // Robolectric does not deliver the cropper's result by itself, so its result intent is
        // handed back to the edit screen here.
        shadowOf(edit).receiveResult(cropping, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        edit.binding.totext.performClick();
        scantextActivity text = open(scantextActivity.class, started(edit, scantextActivity.class));
        // The recognised text is passed as the assertion message, so it is printed if the check
        // fails.
        assertTrue(text.binding.texts.getText().toString(), text.binding.texts.getText().toString().contains("Meeting notes"));
        Bitmap before = edit.binding.img.getmBitmap();
        edit.binding.rotate.performClick();
        // One rotation swaps the sides, so the new height equals the old width.
        assertEquals(before.getWidth(), edit.binding.img.getmBitmap().getHeight());
        // high enhancement after each rotation shows the page as it is now
        edit.binding.highenhence.performClick();
        await(() -> !edit.pb.isShowing());
        edit.binding.rotate.performClick();
        edit.binding.highenhence.performClick();
        await(() -> !edit.pb.isShowing());
        // Two rotations, each followed by high enhancement, bring the width back to the original.
        // This shows each enhancement used the bitmap as rotated.
        assertEquals(before.getWidth(), edit.binding.img.getmBitmap().getWidth());
        edit.binding.done.performClick();
        imgresultActivity result = open(imgresultActivity.class, started(edit, imgresultActivity.class));
        // A visitor's result has one picture, and the result screen shows uulock.
        await(() -> result.binding.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, result.binding.uulock.getVisibility());
    }

    /** ID card front and back → PDF; a passport the same day is refused by the daily free trial. */
    @Test
    public void credentialScanToPdfOncePerDay() throws Exception {
        MainActivity main = signIn();
        main.findViewById(R.id.scanid).performClick();
        scanActivity scan = open(scanActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(View.VISIBLE, scan.binding.idcard.getVisibility());
        // sfz and then doneid select the ID-card mode whose cameraCrop the frames below are drawn
        // to fit.
        scan.binding.sfz.performClick();
        scan.binding.doneid.performClick();
        settle(300);
        scan.delCapture(frame(scan, Color.rgb(235, 235, 225)));
        // A dialog must be showing between the two sides.
        assertNotNull(dialog());
        scan.delCapture(frame(scan, Color.rgb(200, 220, 240)));
        cameraResultActivity pages = open(cameraResultActivity.class, started(scan, cameraResultActivity.class));
        // Front and back make two pages, shown as 1/2.
        assertEquals("1/2", pages.binding.totalnum.getText().toString());
        pages.binding.done.performClick();
        // trys takes the free trial offered by the dialog.
        dialog().findViewById(R.id.trys).performClick();
        downloadpreviewActivity pdf = open(downloadpreviewActivity.class, started(pages, downloadpreviewActivity.class));
        office record = new Gson().fromJson(pdf.getIntent().getStringExtra("office"), office.class);
        File file = new File(FileUtil.getpdf(), record.getFilename());
        await(() -> file.length() > 0);
        assertEquals("预览(" + record.getFilename() + ")", pdf.binding.title.getText().toString());
        // The file is read as ISO-8859-1 so each byte maps to one char; its first four must be the
        // %PDF signature.
        assertEquals("%PDF", new String(Files.readAllBytes(file.toPath()), 0, 4, "ISO-8859-1"));

        // Passport mode on the same scanActivity comes after the day's trial has been used, so
        // done ends in the members dialog.
        scan.binding.passport.performClick();
        scan.binding.donehz.performClick();
        settle(300);
        scan.delCapture(frame(scan, Color.rgb(235, 235, 225)));
        cameraResultActivity passport = open(cameraResultActivity.class, started(scan, cameraResultActivity.class));
        passport.binding.done.performClick();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("会员专享"));
    }
    /** Album button → the ImageSelector's answer: "select_result", the picked paths. */
    static void album(Activity activity, List<String> paths) {
        activity.findViewById(R.id.album).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker started for result is answered with select_result holding the paths. settle
        // gives the screen time to update its count.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(paths)));
        settle(300);
    }

    /** The next started activity of that type, once it has been started (earlier ones are skipped). */
    static Intent started(Activity from, Class<?> type) {
        Intent[] found = new Intent[1];
        await(() -> {
            // The queue is drained, dropping intents of other classes and those with no component,
            // such as choosers. An earlier unrelated start therefore cannot end the wait. The
            // match is consumed, so a second call waits for a new start.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The sample page of printed Chinese and English lines. */
    static File page() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.png");
        // The bundled /docs/page.png is copied over any older copy, so every call gives the same
        // file at the same path.
        Files.copy(ScanTest.class.getResourceAsStream("/docs/page.png"), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return f;
    }

    /** A card-sized photo: a light card on a dark table. */
    static File card(String name, int color) throws Exception {
        // A 640x480 picture gets a 40-grey background and a card from (120,100) to (520,352),
        // 400x252 px, with a dark border on every side. It is saved as a JPEG at quality 90 and
        // named after name, so calls with the same name overwrite each other.
        Bitmap b = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.rgb(40, 40, 40));
        Paint p = new Paint();
        p.setColor(color);
        c.drawRect(120, 100, 520, 352, p);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** A preview frame the size of the camera preview, with a light card inside the credential frame. */
    static Bitmap frame(scanActivity scan, int card) {
        View crop = scan.binding.cameraCrop;
        // The frame is sized to the texture view so the card lines up with the preview. The card
        // spans the crop view's width less 30 px on each side. Its top starts at half the crop
        // view's top plus 40. Example: top 200 and height 300 give a card from y=140 to y=360.
        Bitmap b = Bitmap.createBitmap(scan.binding.textureView.getWidth(), scan.binding.textureView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.rgb(50, 45, 40));
        Paint p = new Paint();
        p.setColor(card);
        int top = crop.getTop() / 2;
        c.drawRect(crop.getLeft() + 30, top + 40, crop.getRight() - 30, top + crop.getHeight() - 40, p);
        return b;
    }
}
