/*
 * Runs the translation screen against the test server: a refused request without an account,
 * language changes, copy, PDF sharing and failed calls. It then builds an ID-card PDF record in
 * the page editor and opens it in scanidActivity. Native graphics mode makes Robolectric use real
 * bitmap drawing and encoding for these image and PDF steps. Helpers from PageEditTest create the
 * card pictures, take the next started intent and read a produced file's first bytes.
 */
package com.solrinor.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrinor.office.adapter.AdapterListDrag;
import com.solrinor.office.ui.activity.cameraResultActivity;
import com.solrinor.office.ui.activity.downloadpreviewActivity;
import com.solrinor.office.ui.activity.imgpreviewActivity;
import com.solrinor.office.ui.activity.scanidActivity;
import com.solrinor.office.ui.activity.translateActivity;
import com.solrinor.office.widget.PickerScrollView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;

/** Translation; the credential pages. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TranslateTest extends AppTest {

    /** Taps a language selector and scrolls its picker by rows (up is positive), then closes it. */
    private void choose(translateActivity screen, View selector, int rows) {
        selector.performClick();
        // The popup may show only after the click returns, so the test waits for it before reading
        // its content view.
        await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        PickerScrollView picker = pop.findViewById(R.id.address);
        // Touches at the picker's vertical middle and moves up a fifth of its height per row: for
        // a 500 px picker and rows=1, y goes from 250 to 150; a negative rows drags down instead.
        float y = picker.getHeight() / 2f;
        float dy = picker.getHeight() / 5f * rows;
        // Down, move and up at event times 0, 5 and 10 ms make one short gesture.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 10, y - dy, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, y - dy, 0));
        pop.findViewById(R.id.img_guanbi).performClick();
        // Waiting for the progress view to hide lets the translation started by closing finish
        // before choose returns, so callers can read the result at once.
        await(() -> screen.binding.progress.getVisibility() != View.VISIBLE);
    }

    @Test
    public void translate() throws Exception {
        // with no account yet the server refuses, and the screen says so
        open(translateActivity.class, new Intent(app, translateActivity.class).putExtra("texts", "Meeting notes"));
        // The refusal arrives as a dialog only after the request returns, hence the wait.
        await(() -> dialog() != null);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("翻译失败:token已过期"));
        dialog().dismiss();

        signIn();
        translateActivity english = open(translateActivity.class, new Intent(app, translateActivity.class).putExtra("texts", "Meeting notes"));
        await(() -> english.binding.progress.getVisibility() != View.VISIBLE);
        // For this English text the target reads 英文 (English), while the mixed Chinese text below
        // gets 中文 (Chinese).
        assertEquals("英文", english.binding.to.getText().toString());

        String text = "会议纪要 Meeting notes\n第一项 Budget review";
        translateActivity screen = open(translateActivity.class, new Intent(app, translateActivity.class).putExtra("texts", text));
        await(() -> screen.binding.progress.getVisibility() != View.VISIBLE);
        assertEquals("中文", screen.binding.to.getText().toString());
        // The first result equals the input; after the switch to 日语 (Japanese) it gains a trailing
        // blank line, text + "\n\n".
        assertEquals(text, screen.binding.textto.getText().toString());

        // the picker opens on the current target (英文); one row on is 日语, and closing it translates again
        choose(screen, screen.binding.to, 1);
        assertEquals("日语", screen.binding.to.getText().toString());
        assertEquals(text + "\n\n", screen.binding.textto.getText().toString());
        choose(screen, screen.binding.from, 1);
        // One row on from the source selector reads 中文 (Chinese) afterwards.
        assertEquals("中文", screen.binding.from.getText().toString());

        screen.binding.copy.performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts exactly the shown result on the clipboard and confirms with a dialog saying it
        // was copied to the clipboard.
        assertEquals(text + "\n\n", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("已经复制到粘贴板!"));
        dialog().dismiss();

        screen.binding.share.performClick();
        dialog().findViewById(R.id.share_pdf).performClick();
        // One-element array that PageEditTest.result fills with the preview activity; it is read
        // back below to check that its ok button is hidden.
        downloadpreviewActivity[] preview = new downloadpreviewActivity[1];
        // The shared file must begin with the four bytes %PDF.
        assertEquals("%PDF", PageEditTest.head(PageEditTest.result(app, preview), 4));
        assertEquals(View.GONE, preview[0].binding.ok.getVisibility());
    }

    /** The service out of reach, then a gateway answering 502 with no body: each translation says it failed. */
    @Test
    public void failedTranslationsAreShown() throws Exception {
        signIn();
        // Opened and translated while the server is up; the later changes on this same screen then
        // hit the stopped server and the gateway.
        translateActivity screen = open(translateActivity.class, new Intent(app, translateActivity.class).putExtra("texts", "Meeting notes"));
        await(() -> screen.binding.progress.getVisibility() != View.VISIBLE);
        choose(screen, screen.binding.to, 1);
        // Stopping the server frees its port, which the gateway below binds again.
        server.stop();
        open(translateActivity.class, new Intent(app, translateActivity.class).putExtra("texts", "Meeting notes"));
        // A fresh screen's first translation fails with the 翻译失败: (translation failed) prefix.
        await(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("翻译失败:"));
        dialog().dismiss();
        choose(screen, screen.binding.to, 1);
        // choose has already waited for the progress view to hide, so the failure dialog is up
        // without another wait.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("翻译失败:"));
        dialog().dismiss();

        // Same loopback address and PORT as the server, so the app's requests reach this gateway
        // unchanged.
        HttpServer gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        gateway.createContext("/", exchange -> {
            // A length of -1 sends the 502 with no body; the app must report it as 未知错误 (unknown
            // error).
            exchange.sendResponseHeaders(502, -1);
            exchange.close();
        });
        gateway.start();
        try {
            choose(screen, screen.binding.to, 1);
            assertTrue(texts(dialog().getWindow().getDecorView()).contains("翻译失败:未知错误"));
        } finally {
            // Stopped in finally so the port is freed even when the assertion fails.
            gateway.stop(0);
        }
    }

    private static void tap(scanidActivity screen, int position) {
        // Clicks the drag view inside the item at that adapter position; the item must be laid
        // out, since findViewHolderForAdapterPosition returns null otherwise.
        screen.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.drag).performClick();
    }

    @Test
    public void credentialPages() throws Exception {
        signIn();
        // a two-sided ID card made into a PDF by the page editor: its record is the screen's "office" extra
        ArrayList<String> pics = new ArrayList<>();
        // Two cards of different colours, the front and then the back picture.
        pics.add(PageEditTest.card(new File(app.getExternalCacheDir(), "front.jpg"), Color.rgb(240, 240, 230)));
        pics.add(PageEditTest.card(new File(app.getExternalCacheDir(), "back.jpg"), Color.rgb(220, 230, 245)));
        // Action idcartopdf with the two paths as a JSON list; done, then the dialog's trys
        // button, produce a downloadpreviewActivity whose office extra holds the saved record as
        // JSON.
        cameraResultActivity editor = open(cameraResultActivity.class, new Intent(app, cameraResultActivity.class)
                .putExtra("imglist", new Gson().toJson(pics)).putExtra("action", "idcartopdf"));
        editor.binding.done.performClick();
        dialog().findViewById(R.id.trys).performClick();
        String office = PageEditTest.next(app, downloadpreviewActivity.class).getStringExtra("office");
        JsonObject record = JsonParser.parseString(office).getAsJsonObject();

        // the PDF tile (served by the server) and the two sides
        scanidActivity screen = open(scanidActivity.class, new Intent(app, scanidActivity.class).putExtra("office", office));
        // Three tiles: the PDF first, then the two sides.
        assertEquals(3, screen.binding.recyclerView.getAdapter().getItemCount());
        ImageView tile = screen.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img);
        // The PDF tile's image comes from the server after the screen opens, so the test waits
        // before tapping.
        await(() -> tile.getDrawable() != null);
        tap(screen, 0);
        downloadpreviewActivity[] preview = new downloadpreviewActivity[1];
        assertEquals("%PDF", PageEditTest.head(PageEditTest.result(app, preview), 4));
        assertEquals(View.GONE, preview[0].binding.ok.getVisibility());
        tap(screen, 2);
        Intent page = PageEditTest.next(app, imgpreviewActivity.class);
        // originalfile holds a JSON array as a string, so it is parsed a second time; index 1 is
        // the back picture, which matches tile 2.
        String back = JsonParser.parseString(record.get("originalfile").getAsString()).getAsJsonArray().get(1).getAsString();
        assertEquals(back, page.getStringExtra("local"));
        // the back side dragged to the first slot still opens as a picture
        ((AdapterListDrag) screen.binding.recyclerView.getAdapter()).onItemMove(2, 0);
        settle(300);
        tap(screen, 0);
        assertEquals(back, PageEditTest.next(app, imgpreviewActivity.class).getStringExtra("local"));

        // a record whose PDF is no longer on the server: the screen says it cannot open it
        record.addProperty("url", record.get("url").getAsString().replace(".pdf", "_gone.pdf"));
        scanidActivity stale = open(scanidActivity.class, new Intent(app, scanidActivity.class).putExtra("office", record.toString()));
        tap(stale, 0);
        // The failure must show as a dialog saying 打开文件失败！ (failed to open the file).
        await(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("打开文件失败！"));
    }
}
