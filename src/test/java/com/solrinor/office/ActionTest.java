/*
 * Each test signs in, then for every row of its case table taps a tool tile on MainActivity. It
 * feeds a sample document or a local web page through the preview screen or WebOfficeActivity and
 * opens the screen the conversion starts. Robolectric only records started intents, so each next
 * screen is opened from the intent the previous one recorded. The result travels as JSON in the
 * intent's office extra, and its type, files and page text are checked against the row's expected
 * values.
 */
package com.solrinor.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solrinor.office.bean.office;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.ui.activity.MainActivity;
import com.solrinor.office.ui.activity.WebOfficeActivity;
import com.solrinor.office.ui.activity.downloadpreviewActivity;
import com.solrinor.office.ui.activity.fileSearchActivity;
import com.solrinor.office.ui.activity.htmlActivity;
import com.solrinor.office.ui.activity.imgresultActivity;
import com.solrinor.office.ui.activity.previewsActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

/** Pages as pictures, format conversions, to HTML, web page to PDF / pictures. */
public class ActionTest extends AppTest {
    /** Puts a sample document into the app's folder, where the "this app" tab finds it. */
    static File sample(String name) throws Exception {
        FilePickTest.putDocs(name);
        // This path must equal the path extra that pick expects the search screen to send.
        return new File(FileUtil.getcustum("received"), name);
    }

    /** Taps a tool tile, picks the file in the "this app" tab and returns the preview screen. */
    static previewsActivity pick(MainActivity main, int tile, File file) {
        main.findViewById(tile).performClick();
        // The started intent is only recorded, so the search screen is built from it here.
        fileSearchActivity search = open(fileSearchActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView rows = search.findViewById(R.id.recyclerView);
        // The list fills in the background; this waits until a row with the name exists.
        await(() -> row(rows, file.getName()) != null);
        row(rows, file.getName()).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(file.getAbsolutePath(), next.getStringExtra("path"));
        return open(previewsActivity.class, next);
    }

    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Requiring a newline after the name keeps sample.doc from matching a row that shows
            // sample.docx; the click goes to the row's _parent view.
            if (texts(rows.getChildAt(i)).contains(name + "\n")) return rows.getChildAt(i).findViewById(R.id._parent);
        }
        return null;
    }

    /** Taps convert and waits for the screen the preview starts. */
    static Intent convert(Activity preview, int button) {
        preview.findViewById(button).performClick();
        // A one-element array lets the lambda store the intent it finds, since lambdas can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // Stops waiting on either a started screen or a dialog reporting failure, so a failed
        // conversion ends the wait early.
        await(() -> (next[0] = shadowOf(preview).getNextStartedActivity()) != null || dialog() != null && texts(dialog().getWindow().getDecorView()).contains("失败"));
        // On failure the message is the dialog's text, or no result when no dialog is shown.
        assertNotNull(dialog() == null ? "no result" : texts(dialog().getWindow().getDecorView()), next[0]);
        return next[0];
    }

    /** A web page on this machine, in place of a site on the internet. */
    static HttpServer site() throws Exception {
        // Port 0 lets the system choose a free port on the loopback address; webPage reads the
        // chosen one back through getAddress.
        HttpServer site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] page = "<html><head><meta charset=\"utf-8\"><title>t</title></head><body><h1>会议纪要 Meeting notes</h1><p>第一项 Budget review</p></body></html>".getBytes(StandardCharsets.UTF_8);
        // The context at / answers every path, so notes.html gets the same page.
        site.createContext("/", ex -> {
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            // The length is the byte count of the UTF-8 page, which the Chinese characters make
            // longer than the string's length.
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        site.start();
        return site;
    }

    @Test
    public void pagesAsPictures() throws Exception {
        MainActivity main = signIn();
        // Each row holds the tile id, the sample file and the expected result type.
        Object[][] cases = {{R.id.getWordImage, "sample.docx", 100}, {R.id.getPdfImage, "sample.pdf", 101}, {R.id.getPptImage, "sample.ppt", 102}};
        for (Object[] c : cases) {
            Intent next = convert(pick(main, (int) c[0], sample((String) c[1])), R.id.done);
            assertEquals(imgresultActivity.class.getName(), next.getComponent().getClassName());
            office result = new Gson().fromJson(next.getStringExtra("office"), office.class);
            assertEquals(c[2], result.getType());
            imgresultActivity pictures = open(imgresultActivity.class, next);
            RecyclerView grid = pictures.findViewById(R.id.recyclerView);
            // Waits until the grid has laid out at least one picture before the unlock view is
            // checked.
            await(() -> grid.getChildCount() > 0);
            // a visitor sees the first page only, with unlock instead of share and save
            assertEquals(View.VISIBLE, pictures.findViewById(R.id.uulock).getVisibility());
        }
    }

    @Test
    public void formatConversions() throws Exception {
        MainActivity main = signIn();
        // Each row holds the tile id, the sample file, the expected result type and the extension
        // of the output.
        Object[][] cases = {{R.id.docText, "sample.doc", 105, ".txt"}, {R.id.docWps, "sample.docx", 106, ".wps"},
                {R.id.wpsDoc, "sample.wps", 107, ".doc"}, {R.id.pptDoc, "sample.ppt", 114, ".doc"},
                {R.id.excelDoc, "sample.xlsx", 113, ".doc"}, {R.id.excelPpt, "sample.xlsx", 111, ".pptx"}};
        for (Object[] c : cases) {
            Intent next = convert(pick(main, (int) c[0], sample((String) c[1])), R.id.done);
            assertEquals(downloadpreviewActivity.class.getName(), next.getComponent().getClassName());
            office result = new Gson().fromJson(next.getStringExtra("office"), office.class);
            assertEquals(c[2], result.getType());
            downloadpreviewActivity shown = open(downloadpreviewActivity.class, next);
            // the reader shows the file, or (.wps, which it cannot show) offers to open it elsewhere
            await(() -> texts(shown.findViewById(R.id.contents)).contains(c[3] + "\n") || shown.findViewById(R.id.unopen).getVisibility() == View.VISIBLE);
            // The output file's path is stored in SharedPreferences, with the result's fixdata as
            // the key.
            byte[] got = Files.readAllBytes(Paths.get(SharedPreferencesUtil.getString(result.getFixdata(), "")));
            // ISO-8859-1 maps each byte to one char, so the two leading bytes compare exactly as
            // written.
            String head = new String(got, 0, 2, StandardCharsets.ISO_8859_1);
            // A .txt output must contain the sample's text; a .pptx must start with PK; the .doc
            // and .wps outputs must start with the other two-byte header.
            assertTrue(c[3].equals(".txt") ? new String(got, StandardCharsets.UTF_8).contains("Meeting") : head.equals(c[3].equals(".pptx") ? "PK" : "\u00d0\u00cf"));
        }
    }

    @Test
    public void toHtml() throws Exception {
        MainActivity main = signIn();
        Object[][] cases = {{R.id.docHtml, "sample.doc", 108, "Meeting"}, {R.id.pdfHtml, "sample.pdf", 109, "Meeting"},
                {R.id.pptHtml, "sample.ppt", 110, "Second slide"}, {R.id.excelHtml, "sample.xlsx", 112, "apple"}};
        for (Object[] c : cases) {
            previewsActivity preview = pick(main, (int) c[0], sample((String) c[1]));
            preview.findViewById(R.id.done).performClick();
            // The dialog with an R.id.no button is the VIP prompt for a visitor; ok then goes on
            // to the result screen.
            await(() -> dialog() != null && dialog().findViewById(R.id.no) != null);
            assertTrue(texts(dialog().getWindow().getDecorView()).contains("您还未开通Vip"));
            dialog().findViewById(R.id.ok).performClick();
            Intent next = shadowOf(preview).getNextStartedActivity();
            office result = new Gson().fromJson(next.getStringExtra("office"), office.class);
            assertEquals(c[2], result.getType());
            htmlActivity page = open(htmlActivity.class, next);
            // a visitor is shown the marked preview page that the server made for this result
            String url = shadowOf((WebView) ((ViewGroup) page.findViewById(R.id.tbswebView)).getChildAt(0)).getLastLoadedUrl();
            assertEquals(UrlUtil.UPLOAD_HTML_URL + result.getId() + "/overview_mark.html", url);
            // the page's text: pdftohtml writes some spaces as &#160; on some machines
            String text = Html.fromHtml(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.ISO_8859_1), Html.FROM_HTML_MODE_LEGACY).toString().replace('\u00a0', ' ');
            assertTrue(text, text.contains("预览") && text.contains((String) c[3]));
        }
    }

    @Test
    public void webPage() throws Exception {
        HttpServer site = site();
        try {
            MainActivity main = signIn();
            String url = "http://127.0.0.1:" + site.getAddress().getPort() + "/notes.html";
            // Each row holds the tile id, the screen the conversion must start and the expected
            // result type.
            Object[][] cases = {{R.id.urlPdf, downloadpreviewActivity.class, 103}, {R.id.urlImage, imgresultActivity.class, 104}};
            for (Object[] c : cases) {
                main.findViewById((int) c[0]).performClick();
                WebOfficeActivity web = open(WebOfficeActivity.class, shadowOf(main).getNextStartedActivity());
                ((EditText) web.findViewById(R.id.url)).setText(url);
                Intent next = convert(web, R.id.convert);
                assertEquals(((Class<?>) c[1]).getName(), next.getComponent().getClassName());
                office result = new Gson().fromJson(next.getStringExtra("office"), office.class);
                assertEquals(c[2], result.getType());
                Activity shown = open(((Class<? extends Activity>) c[1]), next);
                RecyclerView grid = shown.findViewById(R.id.recyclerView);
                TextView title = shown.findViewById(R.id.title);
                // The picture screen has a recyclerView, and the wait is for exactly one page. The
                // PDF screen has none, so grid is null and the wait is for a title ending in
                // .pdf).
                await(() -> grid != null ? grid.getChildCount() == 1 : title.getText().toString().endsWith(".pdf)"));
                // the visitor's first page starts with the page's heading
                if (grid == null) {
                    View reader = shown.findViewById(R.id.contents);
                    await(() -> !texts(reader).trim().isEmpty()); // the reader has opened the file
                    // pdftotext must be on the PATH. The reader's shown text is used as the file
                    // path, and - sends the extracted text to standard output.
                    Process text = new ProcessBuilder("pdftotext", texts(reader).trim(), "-").start();
                    String first = new String(text.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                    assertTrue(first, first.startsWith("会议纪要 Meeting notes"));
                } else {
                    // The first picture is fetched from the URL in fixdata.
                    BufferedImage first = ImageIO.read(new URL(result.getFixdata()));
                    boolean ink = false;
                    // Only the top quarter of the picture is scanned, where the heading is
                    // expected.
                    for (int y = 0; y < first.getHeight() / 4; y++) {
                        // The low byte of an ARGB pixel is blue, and a value under 128 counts as
                        // ink: white (255) does not, black (0) does.
                        for (int x = 0; x < first.getWidth(); x++) ink |= (first.getRGB(x, y) & 0xff) < 128;
                    }
                    assertTrue(ink);
                }
            }
        } finally {
            // Sits in finally, so the server stops at once even when an assertion fails.
            site.stop(0);
        }
    }
}
