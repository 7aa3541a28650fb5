/*
 * Tests the tools page and the file picking behind its tiles. It checks which screen and action
 * each tile starts and how fileSearchActivity lists the app's own folder by extension. It also
 * checks how that screen accepts or refuses a file from the system picker, and how
 * previewsActivity shows a picked file and hands it to other apps. ConvertTest reuses the static
 * helpers here. Started intents pile up in queues that outlive a single screen, so the helpers
 * drain them before a click and then take exactly the intent that click produced.
 */
package com.solrinor.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solrinor.office.tool.FileSearchPreload;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.ui.activity.MainActivity;
import com.solrinor.office.ui.activity.WebOfficeActivity;
import com.solrinor.office.ui.activity.fileSearchActivity;
import com.solrinor.office.ui.activity.previewsActivity;
import com.solrinor.office.ui.activity.scanActivity;
import com.solrinor.office.ui.fragment.ToolFragment;
import com.solrinor.office.ui.fragment.usFileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/** Tools hub, picking a file, previewing it. */
public class FilePickTest extends AppTest {
    /**
     * A relative path, resolved against the working directory the tests run in.
     */
    static final File DOCS = new File("src/test/resources/docs");

    /** Storage granted (as at the launch) and the visitor account that a fresh MainActivity makes; the tools page. */
    static View signIn(AppTest test) {
        // Signs in through AppTest.signIn and returns the root view of the tools page. That view's
        // context is MainActivity, which tile() relies on to read started intents.
        return fragment(signIn(), ToolFragment.class).getView();
    }

    /** Copies sample documents into the app's own folder (office/ on external storage). */
    static void putDocs(String... names) throws Exception {
        for (String name : names) {
            // REPLACE_EXISTING lets a test copy the same name twice without a
            // FileAlreadyExistsException; the copy keeps the sample's name, which is the text
            // picker rows are matched on.
            Files.copy(new File(DOCS, name).toPath(), new File(FileUtil.getcustum("received"), name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // isInstance also matches subclasses, and the first match in the manager's order wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks a tile of the tools page and opens the screen it starts. */
    static Activity tile(View tools, int id) throws Exception {
        while (shadowOf((Activity) tools.getContext()).getNextStartedActivity() != null) ; // earlier starts, kept app-wide
        // The drain above left the queue empty, so the intent taken next is the one this click
        // started. A click that starts nothing gives null and fails on getComponent.
        tools.findViewById(id).performClick();
        Intent next = shadowOf((Activity) tools.getContext()).getNextStartedActivity();
        // The screen class is loaded from the intent's component name, so any tile's target can be
        // opened without naming it here.
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Waits for the list row showing text and clicks it. */
    static void clickRow(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // Rows fill in asynchronously, so the wait lets the text appear before the row is looked
        // up.
        await(() -> find(root, text) != null);
        // The click listener may sit on a row container rather than on the TextView, so the walk
        // climbs through the parents until one has a listener and clicks that.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static TextView find(View view, String text) {
        // Matches the whole text exactly and case-sensitively, depth-first in child order; unlike
        // texts(), it does not skip hidden views.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The system picker (selectall) answering with a content Uri of a sample document. */
    static void pickWithSystemPicker(Activity search, String name) throws Exception {
        ShadowActivity.IntentForResult asked = systemPicker(search);
        // Uri.encode also encodes the slash, so "Download/name" becomes a single path segment of a
        // downloads-provider document Uri.
        Uri uri = Uri.parse("content://com.android.providers.downloads.documents/document/" + Uri.encode("Download/" + name));
        // The content resolver is primed to return the sample's bytes for that Uri.
        shadowOf(search.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(Files.readAllBytes(new File(DOCS, name).toPath())));
        // Answers the exact intent the screen started for result with RESULT_OK and the Uri as
        // data, as the system picker would. If selectall started nothing, asked is null and this
        // line throws.
        shadowOf(search).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Runs what the result handling posted, such as starting the preview or showing a refusal
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks selectall: the picker it starts, or null. */
    static ShadowActivity.IntentForResult systemPicker(Activity search) {
        // started intents are kept app-wide, in two queues: empty both
        while (shadowOf(search).getNextStartedActivityForResult() != null || shadowOf(search).getNextStartedActivity() != null) ;
        // Both queues are empty now, so whatever is taken next comes from this click alone.
        search.findViewById(R.id.selectall).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(search).getNextStartedActivityForResult();
        // Any plain start from the click is discarded too, leaving the queue empty for the result
        // handling that follows.
        shadowOf(search).getNextStartedActivity();
        // A started picker must be a GET_CONTENT request; null passes here and is left for the
        // caller to judge.
        assertTrue(asked == null || Intent.ACTION_GET_CONTENT.equals(asked.intent.getAction()));
        return asked;
    }

    @Test
    public void toolTilesOpenTheirScreensWithTheirAction() throws Exception {
        View tools = signIn(this);
        ViewPager banner = tools.findViewById(R.id.pager);
        // The banner has three pages and one dot for each page.
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) tools.findViewById(R.id.layout_dots)).getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds of looper time leave the banner at page 1, having advanced and gone no
        // further.
        assertEquals(1, banner.getCurrentItem());

        // Each row pairs a tile id with the screen class and the action extra its click must
        // start.
        Object[][] tiles = {
                {R.id.scanthing, scanActivity.class, "scanthing"}, {R.id.scanid, scanActivity.class, "scanid"},
                {R.id.scantext, scanActivity.class, "scantext"}, {R.id.scanpdf, scanActivity.class, "scanpdf"},
                {R.id.scanform, scanActivity.class, "scanform"},
                {R.id.urlPdf, WebOfficeActivity.class, "urlPdf"}, {R.id.urlImage, WebOfficeActivity.class, "urlImage"},
                {R.id.wordtopdf, fileSearchActivity.class, "doctopdf"}, {R.id.exceltopdf, fileSearchActivity.class, "exceltopdf"},
                {R.id.ppttopdf, fileSearchActivity.class, "ppttopdf"}, {R.id.pdftodoc, fileSearchActivity.class, "pdftodoc"},
                {R.id.pdftoexcel, fileSearchActivity.class, "pdftoexcel"}, {R.id.pdftoppt, fileSearchActivity.class, "pdftoppt"},
                {R.id.pdftopic, fileSearchActivity.class, "pdftopic"}, {R.id.getWordImage, fileSearchActivity.class, "getWordImage"},
                {R.id.getPdfImage, fileSearchActivity.class, "getPdfImage"}, {R.id.getPptImage, fileSearchActivity.class, "getPptImage"},
                {R.id.docText, fileSearchActivity.class, "docText"}, {R.id.docWps, fileSearchActivity.class, "docWps"},
                {R.id.wpsDoc, fileSearchActivity.class, "wpsDoc"}, {R.id.pptDoc, fileSearchActivity.class, "pptDoc"},
                {R.id.excelDoc, fileSearchActivity.class, "excelDoc"}, {R.id.excelPpt, fileSearchActivity.class, "excelPpt"},
                {R.id.docHtml, fileSearchActivity.class, "docHtml"}, {R.id.pdfHtml, fileSearchActivity.class, "pdfHtml"},
                {R.id.pptHtml, fileSearchActivity.class, "pptHtml"}, {R.id.excelHtml, fileSearchActivity.class, "excelHtml"},
        };
        Activity main = (Activity) tools.getContext();
        for (Object[] t : tiles) {
            tools.findViewById((Integer) t[0]).performClick();
            // Each click's intent is taken right away, so the queue never holds more than the one
            // start being checked.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) t[1]).getName(), next.getComponent().getClassName());
            assertEquals(t[2], next.getStringExtra("action"));
            if (t[1] == fileSearchActivity.class) {
                // the picker knows the action: it filters by its extensions and its system picker opens
                fileSearchActivity.supportE = "";
                fileSearchActivity search = open(fileSearchActivity.class, next);
                assertNotEquals(t[2] + " has no extension", "", fileSearchActivity.supportE);
                // systemPicker drains the queues and asserts GET_CONTENT; here a picker must also
                // have been started.
                assertNotNull(t[2] + " starts no system picker", systemPicker(search));
            }
        }
    }

    @Test
    public void pickFromThisAppsFolderOrTheSystemPicker() throws Exception {
        View tools = signIn(this);
        putDocs("sample.doc", "sample.docx", "sample.pdf", "sample.xlsx");
        FileSearchPreload.get().init(app); // as SplashActivity does once storage is granted
        // Waiting until both Word files are listed shows the preload has scanned the folder before
        // the tile is opened.
        await(() -> FileSearchPreload.get().getUslist(".doc", ".docx").size() == 2);

        Activity search = tile(tools, R.id.wordtopdf);
        TabLayout tabs = search.findViewById(R.id.tab_layout);
        assertEquals(1, tabs.getTabCount()); // WeChat, QQ and DingTalk are not installed
        assertEquals("本应用", tabs.getTabAt(0).getText());
        // Only Word extensions are listed for the word tile: the .doc and .docx rows show, while
        // the PDF and the workbook do not.
        await(() -> find(search.getWindow().getDecorView(), "sample.docx") != null);
        assertNotNull(find(search.getWindow().getDecorView(), "sample.doc"));
        assertNull(find(search.getWindow().getDecorView(), "sample.pdf"));
        assertNull(find(search.getWindow().getDecorView(), "sample.xlsx"));

        // A .docx from the system picker goes straight to previewsActivity with docxtopdf, and a
        // local file exists at the path extra.
        pickWithSystemPicker(search, "sample.docx");
        Intent preview = shadowOf(search).getNextStartedActivity();
        assertEquals(previewsActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("docxtopdf", preview.getStringExtra("action"));
        assertTrue(new File(preview.getStringExtra("path")).isFile());

        pickWithSystemPicker(search, "sample.pdf"); // not a Word file
        assertNull(shadowOf(search).getNextStartedActivity());
        // A refusal shows a dialog with the DOC alert and starts no screen. Dismissing it lets the
        // next dialog() call return only a newly shown refusal, not this one.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("请选择正确的DOC文件!"));
        dialog().dismiss();
        ShadowActivity.IntentForResult asked = systemPicker(search); // a name without an extension
        Uri plain = Uri.parse("content://com.android.providers.downloads.documents/document/" + Uri.encode("Download/notes"));
        shadowOf(search.getContentResolver()).registerInputStream(plain, new ByteArrayInputStream("notes".getBytes()));
        shadowOf(search).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(plain));
        shadowOf(Looper.getMainLooper()).idle();
        // A name with no extension is refused in the same way as a wrong extension.
        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("请选择正确的DOC文件!"));

        // A different action with a different accepted type: excelPpt takes the workbook and
        // passes its own action on.
        Activity excel = tile(tools, R.id.excelPpt);
        pickWithSystemPicker(excel, "sample.xlsx");
        preview = shadowOf(excel).getNextStartedActivity();
        assertEquals("excelPpt", preview.getStringExtra("action"));
    }

    @Test
    public void tabsShowTheirCacheAgainWhenSwipedBack() throws Exception {
        // A package with this name and a placeholder signature is installed so the search screen
        // has a second tab to swipe to.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("00")};
        shadowOf(app.getPackageManager()).installPackage(wechat);
        View tools = signIn(this);
        FileSearchPreload.get().init(app); // nothing found yet
        // settle lets the preload finish with an empty result before the document is copied in, so
        // only the tab's own scan can find it.
        settle(500);
        putDocs("sample.docx");
        Activity search = tile(tools, R.id.wordtopdf);
        View page = fragment((FragmentActivity) search, usFileFragment.class).getView();
        await(() -> find(page, "sample.docx") != null); // found by the tab's own scan
        ViewPager pager = search.findViewById(R.id.viewpager);
        // Swiping away and back makes the first tab show again, which is when it must fall back to
        // the empty cache.
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        settle(200);
        // back on the tab, the list is the (empty) cache again, not rows left over behind the empty view
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_group).getVisibility());
        assertNull(find(page, "sample.docx"));
    }

    @Test
    public void previewPickedFileAndOpenItWithAnotherApp() throws Exception {
        View tools = signIn(this);
        putDocs("sample.xlsx");
        Activity search = tile(tools, R.id.exceltopdf);
        clickRow(search, "sample.xlsx");
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals("xlstopdf", next.getStringExtra("action"));
        previewsActivity preview = open(previewsActivity.class, next);
        assertEquals("预览(sample.xlsx)", ((TextView) preview.findViewById(R.id.title)).getText().toString());
        String path = next.getStringExtra("path");
        // Once the reader has opened the file it lists the file's path as text, and the unopen
        // view must then be hidden.
        await(() -> find(preview.findViewById(R.id.contents), path) != null); // the reader shows the file
        assertFalse(preview.findViewById(R.id.unopen).isShown());

        preview.findViewById(R.id.open).performClick();
        // Open hands the file to another app with ACTION_VIEW, the xlsx MIME type and a
        // FileProvider content Uri that carries a read grant.
        Intent view = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.solrinor.office.fileprovider", view.getData().getAuthority());
        assertTrue(view.getFlags() + "", (view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The provider path mirrors where the file sits under office/received on external storage.
        assertTrue(view.getData().getPath(), view.getData().getPath().endsWith("/office/received/sample.xlsx"));

        // a .wps file, with no app here for its type, which the platform's type map does not know:
        // the chooser offers every app
        putDocs("sample.wps");
        Activity wps = tile(tools, R.id.wpsDoc);
        clickRow(wps, "sample.wps");
        previewsActivity wpsPreview = open(previewsActivity.class, shadowOf(wps).getNextStartedActivity());
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for starts that
        // nothing resolves, so the chooser is registered to make its start succeed.
        shadowOf(app).checkActivities(true);
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "com.android.internal.app.ChooserActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        wpsPreview.findViewById(R.id.open).performClick();
        Intent offered = shadowOf(wpsPreview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, offered.getAction());
        assertEquals("*/*", offered.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        // Turned off again, so later starts in this test are not checked.
        shadowOf(app).checkActivities(false);

        // the same name picked after that preview (its reader folder has that name in temp)
        preview.finish();
        pickWithSystemPicker(search, "sample.xlsx");
        next = shadowOf(search).getNextStartedActivity();
        // Passes only if the new copy does not clash with the reader's folder of the same name:
        // the path must be a regular file that still ends in the picked name.
        assertTrue(new File(next.getStringExtra("path")).isFile());
        assertTrue(next.getStringExtra("path").endsWith("/sample.xlsx"));
    }
}
