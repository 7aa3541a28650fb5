/*
 * Robolectric tests drive the app's result screens against the test server from AppTest: the
 * document preview reached after a conversion, the picture-result grid and pager, and the
 * my-documents list with its sorting, selection, reloading and long-press sheet. Each test signs
 * in and makes results, either through the conversion screens (ActionTest's pick and convert) or
 * by uploading files straight to the conversion URLs. It then clicks through activities, reading
 * the intents they start back from Robolectric shadows. The helpers share one pattern: a
 * one-element array or flag is written from a lambda or callback and polled with await, because
 * lambdas can only capture effectively final locals. VIP is switched on at the server partway
 * through a test, so the same screen is checked locked and unlocked.
 */
package com.solrinor.office;

import static com.solrinor.office.ActionTest.convert;
import static com.solrinor.office.ActionTest.pick;
import static com.solrinor.office.ActionTest.sample;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.office;
import com.solrinor.office.event.ConvertEvent;
import com.solrinor.office.executor.office.Listoffice;
import com.solrinor.office.executor.officeAction.UploadUrlImage;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.ui.activity.MainActivity;
import com.solrinor.office.ui.activity.buyvipActivity;
import com.solrinor.office.ui.activity.downloadpreviewActivity;
import com.solrinor.office.ui.activity.imgpreviewActivity;
import com.solrinor.office.ui.activity.imgresultActivity;
import com.solrinor.office.ui.fragment.AofficeFragment;

import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Result preview, picture results, my documents. */
public class ResultTest extends AppTest {

    /** The next screen the activity starts, once it has started one. */
    private static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue. The lambda
        // therefore stores the first intent it sees in the array, and the caller gets that one
        // rather than a later one.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for a dialog showing text and taps its ok button. */
    private static void ok(String text) {
        // The dialog's whole decor view is searched for the text, so a dialog still open from an
        // earlier step does not end the wait; only then is its ok button tapped.
        await(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains(text));
        dialog().findViewById(R.id.ok).performClick();
    }

    /** The ids of the signed-in user's documents, as the server lists them. */
    private static List<String> listed() {
        // Asks the server directly through Listoffice for the stored username, passing the
        // argument 0. Assertions therefore check what the server holds, not what the list shows.
        // The response data is serialised with Gson and parsed back as an office array to turn
        // whatever getData returns into beans, and only the ids are kept.
        List<String> ids = new ArrayList<>();
        boolean[] done = {false};
        new Listoffice(SharedPreferencesUtil.getString("username", ""), 0) {
            @Override
            public void onSucceed(Response response) {
                for (office o : new Gson().fromJson(new Gson().toJson(response.getData()), office[].class)) ids.add(o.getId());
                done[0] = true;
            }
        }.execute();
        // execute answers asynchronously, so the ids are returned only after onSucceed has filled
        // them. A request that never succeeds leaves done false.
        await(() -> done[0]);
        return ids;
    }

    /** Uploads a file the way the app's conversion classes do and waits for the answer. */
    private static void upload(String url, File file) {
        // Uses the same HttpClient.uploadavator call as the conversions, so a result shows up in
        // the signed-in user's documents without going through the conversion screens. done turns
        // true only when the response code is 0, so any other code leaves the wait pending. A
        // transport failure throws AssertionError from inside the callback.
        boolean[] done = {false};
        HttpClient.uploadavator(url, file.getName(), file, new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                done[0] = response.getCode() == 0;
            }

            @Override
            public void onFail(Exception e) {
                throw new AssertionError(e);
            }
        });
        await(() -> done[0]);
    }

    /** The list row whose title starts with title, or null. */
    private static View row(RecyclerView rows, String title) {
        // Only rows that are laid out are searched, since getChildCount counts attached views, not
        // adapter items; a row scrolled off screen gives null. The title must be followed by a
        // space: "Word转TXT" matches a row titled "Word转TXT 1.txt", but not one whose title only
        // begins with the same characters.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText().toString().startsWith(title + " ")) {
                // The row's _parent view is returned, because that is the view the tests click,
                // long-press and search for the checkbox.
                return rows.getChildAt(i).findViewById(R.id._parent);
            }
        }
        return null;
    }

    /** Long-presses the row and taps the given action of the sheet that opens. */
    private static void sheet(RecyclerView rows, String title, int action) {
        // The wait looks for R.id.rename so the tap goes to the long-press sheet and not to
        // another dialog. action can be any id in that sheet, such as R.id.share, R.id.saveto or
        // R.id.delete.
        row(rows, title).performLongClick();
        await(() -> dialog() != null && dialog().findViewById(R.id.rename) != null);
        dialog().findViewById(action).performClick();
    }

    @Test
    public void resultPreview() throws Exception {
        MainActivity main = signIn();
        // The docx is converted to text through the picker. The office record passed to the
        // preview is kept so its id can be looked up in the server list after save and delete.
        Intent next = convert(pick(main, R.id.docText, sample("sample.docx")), R.id.done);
        office result = new Gson().fromJson(next.getStringExtra("office"), office.class);
        downloadpreviewActivity shown = open(downloadpreviewActivity.class, next);
        // The preview counts as loaded once its contents show a line ending in ".txt".
        await(() -> texts(shown.findViewById(R.id.contents)).contains(".txt\n"));
        // a visitor sees the preview with unlock, which leads to buying VIP
        assertEquals(View.GONE, shown.findViewById(R.id.ok).getVisibility());
        shown.findViewById(R.id.uulock).performClick();
        assertEquals(buyvipActivity.class.getName(), started(shown).getComponent().getClassName());
        // once the account is VIP, unlock shows open with, share and save
        server.setVip(SharedPreferencesUtil.getString("username", ""), true);
        // Unlock is clicked again after the server flag changes, and this time it reveals the
        // buttons instead of starting the purchase screen.
        shown.findViewById(R.id.uulock).performClick();
        await(() -> shown.findViewById(R.id.ok).getVisibility() == View.VISIBLE);
        shown.findViewById(R.id.open).performClick();
        Intent view = started(shown);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Without the read grant, the app receiving the view intent could not read the file's URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        shown.findViewById(R.id.share).performClick();
        // Share starts a chooser, so the ACTION_SEND intent is found in the chooser's
        // EXTRA_INTENT.
        Intent share = started(shown).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        shown.findViewById(R.id.ok).performClick();
        ok("转换文档已保存");
        // The save is checked on the server as well as through the dialog: the result's id must
        // now be listed.
        assertTrue(listed().contains(result.getId()));
        // Delete shows a confirmation and then a success dialog. It then finishes the screen and
        // removes the id from the server list.
        shown.findViewById(R.id.delete).performClick();
        ok("您确定要删除嘛");
        ok("删除成功");
        assertTrue(shown.isFinishing());
        assertFalse(listed().contains(result.getId()));
    }

    @Test
    public void resultPreviewOffline() throws Exception {
        signIn();
        server.setVip(SharedPreferencesUtil.getString("username", ""), true);
        open(MainActivity.class); // a later launch syncs the account, now VIP
        // The upload waits until the relaunch has stored the new userType, so the screens opened
        // later read the synced account.
        await(() -> SharedPreferencesUtil.getString("userType", "").equals("1"));
        // The upload goes straight to the doc-to-text URL, so a Word转TXT row exists without
        // running a conversion.
        upload(UrlUtil.UPLOAD_DOC_TEXT_URL, sample("sample.doc"));
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.nav_cli_aoffice).performClick();
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        // The documents tab loads from the server asynchronously, so the row is awaited before it
        // is clicked.
        await(() -> row(rows, "Word转TXT") != null);
        row(rows, "Word转TXT").performClick();
        Intent next = started(main);
        // opened with the network down: the failed download is told, and open waits for a file
        server.stop();
        downloadpreviewActivity offline = open(downloadpreviewActivity.class, next);
        ok("下载失败!");
        // No file was downloaded, so open shows a try-later dialog instead of starting a viewer.
        offline.findViewById(R.id.open).performClick();
        ok("请稍后再试");
    }

    @Test
    public void pictureResults() throws Exception {
        MainActivity main = signIn();
        // The record's id names the picture files the result screens write under
        // FileUtil.getimg(), such as id_preview.jpg and id_2.jpg.
        Intent next = convert(pick(main, R.id.getPptImage, sample("sample.ppt")), R.id.done);
        office result = new Gson().fromJson(next.getStringExtra("office"), office.class);
        imgresultActivity pictures = open(imgresultActivity.class, next);
        RecyclerView grid = pictures.findViewById(R.id.recyclerView);
        // a visitor gets the first page only, downloaded for the grid
        await(() -> new File(FileUtil.getimg(), result.getId() + "_preview.jpg").isFile() && grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.drag).performClick();
        imgpreviewActivity pager = open(imgpreviewActivity.class, started(pictures));
        // The pager reads 1/1 because a visitor's list holds one picture.
        assertEquals("1/1", ((TextView) pager.findViewById(R.id.totalnum)).getText().toString());
        pager.findViewById(R.id.uulock).performClick();
        assertEquals(buyvipActivity.class.getName(), started(pager).getComponent().getClassName());
        // as VIP, unlock in the pager also unlocks the grid, which then shows both slides
        server.setVip(SharedPreferencesUtil.getString("username", ""), true);
        pager.findViewById(R.id.uulock).performClick();
        // The pager's nor view turning VISIBLE and the other activity's grid reaching two children
        // are awaited together, because the unlock is checked on both screens.
        await(() -> pager.findViewById(R.id.nor).getVisibility() == View.VISIBLE && grid.getChildCount() == 2);
        pager.findViewById(R.id.share).performClick();
        assertEquals(Intent.ACTION_SEND, started(pager).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        // The grid's share works on downloaded pictures, so the second file is awaited first.
        await(() -> new File(FileUtil.getimg(), result.getId() + "_2.jpg").isFile());
        pictures.findViewById(R.id.share).performClick();
        // The share_more view marks the multi-picture dialog. Its list must bind both pictures
        // before the second one's img is tapped.
        await(() -> dialog() != null && dialog().findViewById(R.id.share_more) != null);
        RecyclerView choice = dialog().findViewById(R.id.recyclerView);
        await(() -> choice.getChildCount() == 2);
        choice.getChildAt(1).findViewById(R.id.img).performClick();
        dialog().findViewById(R.id.done).performClick();
        // After done, the chooser from the grid wraps ACTION_SEND_MULTIPLE, not ACTION_SEND.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, started(pictures).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        pictures.findViewById(R.id.done).performClick();
        ok("转换文档已保存");
        pictures.findViewById(R.id.delete).performClick();
        ok("您确定要删除嘛");
        ok("删除成功");
        // The local picture files are gone right after the success dialog, even though the server
        // list is polled below.
        assertFalse(new File(FileUtil.getimg(), result.getId() + "_2.jpg").exists());
        // the delete request goes out without waiting for its answer
        await(() -> !listed().contains(result.getId()));
    }

    /** The checkbox of the list row bound to position. */
    private static CompoundButton box(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // caller scrolls back to the top before using it.
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox);
    }

    @Test
    public void myDocumentsFollowScrollsReloadsAndClosing() throws Exception {
        signIn();
        // Eight scan-to-PDF uploads give enough rows for the 3000-px scrolls below to move the
        // list.
        for (int i = 0; i < 8; i++) upload(UrlUtil.SCAN_IMG_TOPDF, sample("page.png"));
        // The screen is built through its own ActivityController, not open, so the test can pause,
        // stop and destroy it at the end.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity main = screen.get();
        main.findViewById(R.id.nav_cli_aoffice).performClick();
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        TextView all = main.findViewById(R.id.alloff);
        // Waiting for the header count together with a bound row shows the first load is done.
        await(() -> all.getText().toString().equals("所有文档(8)") && rows.getChildCount() > 0);
        // the list scrolled while a sort is still loading
        main.findViewById(R.id.sort).performClick();
        // The sort choices are in a PopupWindow, reached through the app shadow's latest popup.
        // Tapping time starts the reload that the scroll then overlaps.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.time).performClick();
        rows.scrollBy(0, 3000);
        // After the overlapping scroll and reload, the adapter must hold exactly the eight
        // documents.
        await(() -> rows.getChildCount() > 0 && rows.getAdapter().getItemCount() == 8);
        rows.scrollBy(0, -3000);
        // all but the first selected; scrolling keeps the select-all box off
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id._parent).performLongClick();
        await(() -> dialog() != null);
        dialog().cancel();
        CompoundButton select = main.findViewById(R.id.select);
        // The select box is held pressed during the click, as a finger would leave it, so
        // select-all runs as a user tap.
        select.setPressed(true);
        select.performClick();
        select.setPressed(false);
        settle(500);
        // Unticking row 0 must clear select-all. The scrolls below rebind rows, and that must not
        // tick it again.
        box(rows, 0).performClick();
        assertFalse(select.isChecked());
        for (int dy : new int[]{3000, -3000}) {
            rows.scrollBy(0, dy);
            settle(200);
            assertFalse(select.isChecked());
        }
        // a conversion finishing reloads the list: no other document shows as selected
        upload(UrlUtil.SCAN_IMG_TOPDF, sample("page.png"));
        // The event the conversions post triggers the reload. The ninth upload makes the new
        // count, 9, different from the old one.
        EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
        await(() -> all.getText().toString().equals("所有文档(9)") && rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertFalse(((CompoundButton) rows.getChildAt(i).findViewById(R.id.checkbox)).isChecked());
        }
        // The delete button must be hidden, because nothing stays selected after the reload.
        assertTrue(((FloatingActionButton) main.findViewById(R.id.delete)).isOrWillBeHidden());
        // a sort answered after the screen is closed
        main.onBackPressed();
        main.findViewById(R.id.sort).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.timedesc).performClick();
        // The fragment is fetched before destroy so its EventBus registration can be checked
        // afterwards. settle then leaves time for the late sort answer to arrive.
        AofficeFragment documents = FilePickTest.fragment(main, AofficeFragment.class);
        screen.pause().stop().destroy();
        settle(2000);
        assertFalse(EventBus.getDefault().isRegistered(documents));
    }

    @Test
    @Config(qualifiers = "h1200dp") // tall enough to show all five rows
    public void myDocuments() throws Exception {
        MainActivity main = signIn();
        // five results of different kinds, made the way the conversions make them
        upload(UrlUtil.UPLOAD_DOC_TEXT_URL, sample("sample.doc"));
        upload(UrlUtil.UPLOAD_GET_PDF_IMAGE_URL, sample("sample.pdf"));
        upload(UrlUtil.UPLOAD_PDF_Html_URL, sample("sample.pdf"));
        upload(UrlUtil.UPLOAD_SCAN_TEXT, sample("page.png"));
        HttpServer site = ActionTest.site();
        boolean[] done = {false};
        new UploadUrlImage("http://127.0.0.1:" + site.getAddress().getPort() + "/notes.html") {
            @Override
            public void onSucceed(Response response) {
                done[0] = true;
            }
        }.execute();
        await(() -> done[0]);
        site.stop(0);

        main.findViewById(R.id.nav_cli_aoffice).performClick();
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        TextView all = main.findViewById(R.id.alloff);
        // made lists the titles in upload order, so an ascending time sort puts made[0] first and
        // a descending one made[4].
        String[] made = {"Word转TXT", "PDF转图片", "PDF转HTML", "文字识别", "网页转图片"};
        for (int sort : new int[]{R.id.time, R.id.timedesc}) {
            main.findViewById(R.id.sort).performClick();
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(sort).performClick();
            String first = made[sort == R.id.time ? 0 : 4];
            await(() -> all.getText().toString().equals("所有文档(5)") && rows.getChildCount() == 5
                    && ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString().startsWith(first + " "));
        }
        // each kind opens in its own screen
        String[] screens = {"downloadpreviewActivity", "imgresultActivity", "htmlActivity", "scantextActivity", "imgpreviewActivity"};
        // screens matches made by index. The short class name, such as
        // ".ui.activity.htmlActivity", is cut to its last segment before comparing. The started
        // screens are never opened, so main stays in front for the next row.
        for (int i = 0; i < made.length; i++) {
            row(rows, made[i]).performClick();
            assertEquals(screens[i], started(main).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        // long-press sheet: share the web page picture, rename, save recognised text as picture, delete
        sheet(rows, "网页转图片", R.id.share);
        Intent share = started(main).getParcelableExtra(Intent.EXTRA_INTENT);
        // The web-page result is shared as a JPEG picture.
        assertEquals("image/jpeg", share.getType());
        sheet(rows, "Word转TXT", R.id.rename);
        ((TextView) dialog().findViewById(R.id.title)).setText("会议纪要");
        dialog().findViewById(R.id.done).performClick();
        // The renamed row is found by its new title, and the multi-delete below selects it under
        // that name.
        await(() -> row(rows, "会议纪要") != null);
        sheet(rows, "文字识别", R.id.saveto);
        // The save-as-picture dialog is read once its scrolltext view has a width.
        await(() -> dialog().findViewById(R.id.scrolltext).getWidth() > 0);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("Meeting"));
        dialog().findViewById(R.id.done).performClick();
        // Exactly one file in the capture folder shows that one picture was written.
        assertEquals(1, new File(FileUtil.getcapture()).list().length);
        sheet(rows, "PDF转HTML", R.id.delete);
        // In the sheet's delete, done confirms. The wait then requires both the list and the
        // server to drop to four.
        dialog().findViewById(R.id.done).performClick();
        await(() -> rows.getChildCount() == 4 && listed().size() == 4);
        // select two more and delete them together from the main screen
        for (String title : new String[]{"会议纪要", "PDF转图片"}) {
            // Two rows are ticked, so the main screen's delete confirmation names 2 items.
            row(rows, title).findViewById(R.id.checkbox).performClick();
        }
        main.findViewById(R.id.delete).performClick();
        ok("您确定要删除这2项吗");
        await(() -> all.getText().toString().equals("所有文档(2)") && rows.getChildCount() == 2 && listed().size() == 2);
    }
}
