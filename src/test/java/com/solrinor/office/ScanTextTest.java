/*
 * Robolectric tests of the photo-to-text result screen. recognise() walks the text tile's scanner
 * with two album pictures, through the page screen and the day's free trial, and returns the
 * intent each test opens scantextActivity with. The first test covers copy, the proofreading
 * fragment, saving and both share routes, then repeats save and share with the server stopped. The
 * second switches VIP on the server around rescan, and the third blanks the stored entry for each
 * picture URL so the pictures must be downloaded.
 */
package com.solrinor.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.office.bean.office;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.ui.activity.MainActivity;
import com.solrinor.office.ui.activity.cameraResultActivity;
import com.solrinor.office.ui.activity.downloadpreviewActivity;
import com.solrinor.office.ui.activity.imgpreviewActivity;
import com.solrinor.office.ui.activity.scanActivity;
import com.solrinor.office.ui.activity.scantextActivity;
import com.solrinor.office.ui.fragment.ScanTextResultCheckFragment;
import com.solrinor.office.widget.RotateImageView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** Text from photos. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTextTest extends AppTest {

    /** Two photos → recognised text; copy, proofread, an empty save refused, save, share as PDF and as a picture. */
    @Test
    public void textFromPhotos() throws Exception {
        scantextActivity result = open(scantextActivity.class, recognise());
        String text = result.binding.texts.getText().toString();
        // Lines from both pictures must appear, so both were recognised. The text itself is the
        // assertion message.
        assertTrue(text, text.contains("Meeting notes") && text.contains("Budget review") && text.contains("Invoice 42"));

        result.binding.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts exactly the shown text on the clipboard.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        result.binding.check.performClick();
        ScanTextResultCheckFragment check = check(result);
        assertEquals(text, check.binding.texts.getText().toString());
        // Edits made in the proofreading panel come back to the main text view when done is
        // tapped.
        check.binding.texts.setText(text + "\nChecked");
        check.binding.done.performClick();
        assertTrue(result.binding.texts.getText().toString().endsWith("Checked"));

        result.binding.texts.setText("");
        result.binding.done.performClick();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("保存内容不可为空哦!"));
        result.binding.texts.setText(text + "\nChecked");
        result.binding.done.performClick();
        // Saving is asynchronous, so the success dialog is waited for.
        await(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("保存成功!"));

        result.binding.share.performClick();
        dialog().findViewById(R.id.share_pdf).performClick();
        // started skips intents from earlier steps. The preview title must name a .pdf file.
        downloadpreviewActivity pdf = open(downloadpreviewActivity.class, ScanTest.started(result, downloadpreviewActivity.class));
        settle(500);
        assertTrue(pdf.binding.title.getText().toString().matches("预览\\(.*\\.pdf\\)"));

        result.binding.share.performClick();
        dialog().findViewById(R.id.share_jgp).performClick();
        Intent picture = ScanTest.started(result, imgpreviewActivity.class);
        // The picture share renders the text to a local file and passes its path as local.
        assertTrue(new File(picture.getStringExtra("local")).length() > 0);

        // the server out of reach: the save and the PDF share say they failed
        server.stop();
        result.binding.done.performClick();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("保存失败:"));
        result.binding.share.performClick();
        dialog().findViewById(R.id.share_pdf).performClick();
        // With the server stopped, the PDF share must close its progress dialog and show the
        // connection error.
        assertFalse(result.pb.isShowing());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("Failed to connect"));
    }

    /** Rescan (sctextTrack) is for VIPs: refused before, the lines recognised again after the server's setVip. */
    @Test
    public void rescanIsForVips() throws Exception {
        scantextActivity result = open(scantextActivity.class, recognise());
        result.binding.rescan.performClick();
        // Rescan shows pb while it asks the server, so the dialog is read after pb closes.
        await(() -> !result.pb.isShowing());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("会员专享"));

        server.setVip(SharedPreferencesUtil.getString("username", ""), true);
        result.binding.rescan.performClick();
        await(() -> !result.pb.isShowing());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("已经为您重新识别"));
        String text = result.binding.texts.getText().toString();
        // As VIP, the text is rebuilt picture by picture under numbered headers. The second
        // picture's section begins with its one printed line.
        assertTrue(text, text.startsWith("第1张图\n") && text.contains("Meeting notes") && text.contains("第2张图\nInvoice 42"));
        server.setVip(SharedPreferencesUtil.getString("username", ""), false);
    }

    /** A record opened where its photos are not on the phone: the pictures come from the server. */
    @Test
    public void picturesComeFromTheServerWhenNotOnThePhone() throws Exception {
        Intent intent = recognise();
        office record = new Gson().fromJson(intent.getStringExtra("office"), office.class);
        // getOriginalfile is made into a string and parsed as a JSON list of the pictures' URLs.
        List<String> urls = new Gson().fromJson("" + record.getOriginalfile(), new TypeToken<List<String>>() { }.getType());
        for (String url : urls) {
            // Each URL's stored entry is blanked, so the screen has no local copy and must fetch
            // the picture from the server.
            SharedPreferencesUtil.putString(url, "");
        }
        scantextActivity result = open(scantextActivity.class, intent);
        RotateImageView page = result.binding.imgs.getChildAt(0).findViewById(R.id.img);
        await(() -> page.getmBitmap() != null);
        result.binding.check.performClick();
        ImageView checked = check(result).binding.imgs.getChildAt(0).findViewById(R.id.img);
        // The proofreading panel's image must also end up with a real bitmap.
        await(() -> checked.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) checked.getDrawable()).getBitmap() != null);
    }

    /** The proofreading panel the check button shows. */
    private static ScanTextResultCheckFragment check(scantextActivity result) {
        // settle lets the fragment transaction commit before the fragments are searched. If no
        // panel is found, the test fails.
        settle(300);
        for (Fragment f : result.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScanTextResultCheckFragment) {
                return (ScanTextResultCheckFragment) f;
            }
        }
        throw new AssertionError("no proofreading panel");
    }

    /** Text tile → album: the printed page and a printed line → done → the day's free try: scantextActivity's intent. */
    private Intent recognise() throws Exception {
        MainActivity main = signIn();
        main.findViewById(R.id.scantext).performClick();
        scanActivity scan = open(scanActivity.class, shadowOf(main).getNextStartedActivity());
        // The album gets the page and one drawn line. The scan's done, the page screen's done and
        // the trial button then lead to the text screen.
        ScanTest.album(scan, Arrays.asList(ScanTest.page().getPath(), printed("Invoice 42 Paid").getPath()));
        scan.binding.done.performClick();
        cameraResultActivity pages = open(cameraResultActivity.class, ScanTest.started(scan, cameraResultActivity.class));
        pages.binding.done.performClick();
        dialog().findViewById(R.id.trys).performClick();
        return ScanTest.started(pages, scantextActivity.class);
    }

    private File printed(String text) throws Exception {
        // A 900x300 white picture gets the text in black, anti-aliased, 60 px type, with its
        // baseline at (60,170). It is saved as PNG to printed.png, so each call overwrites the
        // last.
        Bitmap b = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        Paint p = new Paint();
        p.setColor(Color.BLACK);
        p.setTextSize(60);
        p.setAntiAlias(true);
        c.drawText(text, 60, 170, p);
        File f = new File(app.getCacheDir(), "printed.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
