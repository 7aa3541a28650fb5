/*
 * Runs each conversion end to end as a freshly signed-in visitor. A tile opens the file search
 * screen, and a row or the system picker supplies the file. previewsActivity then sends it off,
 * and the test follows the screen it starts once it finishes. The converted file is checked by its
 * leading bytes or its zip entries, and the result screen must offer unlock instead of open and
 * save. Input files come from FilePickTest.putDocs or from pdf(), which writes a minimal PDF. The
 * server replacement from AppTest answers the app's calls, and its setVip stands in for a
 * purchase.
 */
package com.solrinor.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinor.office.tool.FileSearchPreload;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.ui.activity.buyvipActivity;
import com.solrinor.office.ui.activity.downloadpreviewActivity;
import com.solrinor.office.ui.activity.imgresultActivity;
import com.solrinor.office.ui.activity.previewsActivity;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

/** To PDF, from PDF, PDF to pictures: from the tools tile to the result screen, as a non-VIP. */
public class ConvertTest extends AppTest {

    /** Tile → the file's row in this app's folder → previewsActivity, with the action the row hands on. */
    private previewsActivity preview(View tools, int tile, String file, String action) throws Exception {
        // The action in the started intent comes from the row and can differ from the tile's. The
        // word tile gives doctopdf or docxtopdf depending on the extension, and the excel tile
        // gives xlstopdf.
        Activity search = FilePickTest.tile(tools, tile);
        FilePickTest.clickRow(search, file);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(action, next.getStringExtra("action"));
        return open(previewsActivity.class, next);
    }

    /** The screen that previewsActivity opens once the conversion is back (it closes itself). */
    private static Intent result(previewsActivity preview, Class<?> screen) {
        // previewsActivity finishes itself once the conversion comes back, so finishing is the
        // sign that the next screen has been started.
        await(preview::isFinishing);
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Converts the file and opens the result screen; checks it shows the converted file, of type ext. */
    private downloadpreviewActivity convert(View tools, int tile, String file, String action, String ext) throws Exception {
        previewsActivity preview = preview(tools, tile, file, action);
        preview.findViewById(R.id.done).performClick();
        downloadpreviewActivity shown = open(downloadpreviewActivity.class, result(preview, downloadpreviewActivity.class));
        View reader = shown.findViewById(R.id.contents);
        // The reader lists the opened file's path as text, and that path is how the converted file
        // is found below.
        await(() -> !texts(reader).trim().isEmpty()); // the reader has opened a file
        File converted = new File(texts(reader).trim());
        // The title must name that same file inside the screen's title wording, which ties what is
        // shown to what was written.
        assertEquals("预览(" + converted.getName() + ")", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertTrue(converted.getName(), converted.getName().endsWith("." + ext));
        assertFalse(shown.findViewById(R.id.unopen).isShown());
        // At least eight bytes are needed: a shorter file makes the String constructor throw
        // IndexOutOfBoundsException, which fails the test.
        byte[] data = Files.readAllBytes(converted.toPath());
        String head = new String(data, 0, 8, StandardCharsets.ISO_8859_1);
        // Decoding the whole file as UTF-16LE lets the checks find the stream names that a
        // compound file stores in that encoding.
        String wide = new String(data, StandardCharsets.UTF_16LE);
        switch (ext) {
            case "pdf":
                assertTrue(head.startsWith("%PDF-"));
                break;
            case "doc":
                // doc and ppt start with the same bytes, so the stream name is what tells them
                // apart.
                assertTrue(head.startsWith("\u00d0\u00cf\u0011\u00e0") && wide.contains("WordDocument"));
                break;
            case "ppt":
                assertTrue(head.startsWith("\u00d0\u00cf\u0011\u00e0") && wide.contains("PowerPoint Document"));
                break;
            case "xlsx":
                // An xlsx is a zip archive whose workbook part must be present; any other
                // extension falls through with no content check.
                try (ZipFile zip = new ZipFile(converted)) {
                    assertTrue(zip.getEntry("xl/workbook.xml") != null);
                }
                break;
        }
        // a non-VIP gets the preview copy: unlock instead of open and save
        assertTrue(shown.findViewById(R.id.uulock).isShown());
        assertFalse(shown.findViewById(R.id.ok).isShown());
        return shown;
    }

    /** The system picker handing back a file of the wrong type: refused with the action's alert. */
    private void wrongType(View tools, int tile, String file, String alert) throws Exception {
        Activity search = FilePickTest.tile(tools, tile);
        FilePickTest.pickWithSystemPicker(search, file);
        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(alert));
    }

    @Test
    public void wordExcelAndPptToPdf() throws Exception {
        View tools = FilePickTest.signIn(this);
        FilePickTest.putDocs("sample.doc", "sample.docx", "sample.xlsx", "sample.ppt", "sample.pdf");
        convert(tools, R.id.wordtopdf, "sample.doc", "doctopdf", "pdf");
        convert(tools, R.id.wordtopdf, "sample.docx", "docxtopdf", "pdf");
        // listed only under the extensions that the rows map to an action
        Files.copy(new File(FilePickTest.DOCS, "sample.xlsx").toPath(), new File(FileUtil.getcustum("received"), "STOCK2.XLSX").toPath());
        FileSearchPreload.get().init(app);
        // Waiting for sample.xlsx in the preload's list shows the scan has reached the received
        // folder before the picker opens and the upper-case copy's absence is checked.
        await(() -> FileSearchPreload.get().getUslist(".xlsx").contains(new File(FileUtil.getcustum("received"), "sample.xlsx").getPath()));
        Activity excel = FilePickTest.tile(tools, R.id.exceltopdf);
        await(() -> FilePickTest.find(excel.getWindow().getDecorView(), "sample.xlsx") != null);
        assertNull(FilePickTest.find(excel.getWindow().getDecorView(), "STOCK2.XLSX"));
        convert(tools, R.id.exceltopdf, "sample.xlsx", "xlstopdf", "pdf");
        downloadpreviewActivity shown = convert(tools, R.id.ppttopdf, "sample.ppt", "ppttopdf", "pdf");

        // For a non-VIP, unlock on the preview copy leads to the purchase screen. peek waits
        // without consuming the intent, and get then takes it for the check.
        shown.findViewById(R.id.uulock).performClick();
        await(() -> shadowOf(shown).peekNextStartedActivity() != null);
        assertEquals(buyvipActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());

        // The ppt tile must refuse a PDF coming back from the system picker.
        wrongType(tools, R.id.ppttopdf, "sample.pdf", "请选择正确的PPT文件!");
    }

    @Test
    public void pdfToWordExcelAndPpt() throws Exception {
        View tools = FilePickTest.signIn(this);
        FilePickTest.putDocs("sample.pdf", "sample.docx");
        // report.pdf is generated so the spreadsheet conversion gets known text: a title line and
        // a row of four values separated by spaces.
        Files.write(new File(FileUtil.getcustum("received"), "report.pdf").toPath(), pdf("Quarterly report", "Q1    120    Q2    150"));
        downloadpreviewActivity doc = convert(tools, R.id.pdftodoc, "sample.pdf", "pdftodoc", "doc");
        // The Word result must carry the sample PDF's text, found by decoding the whole file as
        // UTF-16LE.
        assertTrue(new String(Files.readAllBytes(new File(texts(doc.findViewById(R.id.contents)).trim()).toPath()), StandardCharsets.UTF_16LE).contains("Meeting notes"));
        downloadpreviewActivity xlsx = convert(tools, R.id.pdftoexcel, "report.pdf", "pdftoexcel", "xlsx");
        try (ZipFile zip = new ZipFile(texts(xlsx.findViewById(R.id.contents)).trim())) {
            // An xlsx keeps its cell texts in sharedStrings.xml; both the title and one of the
            // row's values must appear there.
            String strings = new String(zip.getInputStream(zip.getEntry("xl/sharedStrings.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(strings, strings.contains("Quarterly report") && strings.contains("150"));
        }
        convert(tools, R.id.pdftoppt, "sample.pdf", "pdftoppt", "ppt");

        wrongType(tools, R.id.pdftodoc, "sample.docx", "请选择正确的pdf文件!");
    }

    @Test
    public void pdfToPicturesAtTheChosenResolution() throws Exception {
        View tools = FilePickTest.signIn(this);
        FilePickTest.putDocs("sample.pdf", "sample.xlsx");
        previewsActivity preview = preview(tools, R.id.pdftopic, "sample.pdf", "pdftopic");
        preview.findViewById(R.id.done).performClick();
        Dialog resolution = dialog();
        // "high" picks the resolution that the page-width check below expects.
        resolution.findViewById(R.id.high).performClick();
        resolution.findViewById(R.id.ok).performClick();
        Intent next = result(preview, imgresultActivity.class);
        imgresultActivity pictures = open(imgresultActivity.class, next);
        // The id extra names the image files this test waits for: id_preview.jpg and id_1.jpg in
        // FileUtil.getimg().
        String id = next.getStringExtra("id");

        // a non-VIP sees the first page, small, and unlock
        assertEquals(1, ((RecyclerView) pictures.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(pictures.findViewById(R.id.uulock).isShown());
        File small = new File(FileUtil.getimg(), id + "_preview.jpg");
        // The preview image arrives in the background; width reads 0 until the file is complete,
        // so the wait covers the whole download.
        await(() -> width(small) > 0);
        assertEquals(480, width(small));

        // once VIP (the server's test hook stands for a purchase), unlock shows the pages at 150 dpi
        server.setVip(SharedPreferencesUtil.getString("username", ""), true);
        pictures.findViewById(R.id.uulock).performClick();
        File page = new File(FileUtil.getimg(), id + "_1.jpg");
        await(() -> width(page) > 0);
        // Worked out: 595.3 pt ÷ 72 ≈ 8.27 in; 8.27 × 150 ≈ 1240 px, and 8.27 × 100 ≈ 827 px.
        assertEquals(1241, width(page)); // A4 (595.3 pt) at the "high" 150 dpi; normal would give 827
        assertFalse(pictures.findViewById(R.id.uulock).isShown());

        wrongType(tools, R.id.pdftopic, "sample.xlsx", "请选择正确的pdf文件!");
    }

    /** Width of a downloaded JPEG, 0 while it is not (completely) there. */
    private static int width(File jpg) {
        try {
            // ImageIO.read returns null when no reader can decode the bytes. The
            // NullPointerException that follows is caught, like an IOException from a partial
            // file, and both report 0.
            return jpg.isFile() ? ImageIO.read(jpg).getWidth() : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /** A one-page A4 PDF with the lines in Helvetica. */
    private static byte[] pdf(String... lines) {
        // The content stream selects font F1 at 16 pt, starts at (72, 760) and moves down 24 units
        // after each line. Lines go in as PDF literal strings without escaping, so they must not
        // contain parentheses or backslashes.
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 72 760 Td");
        for (String line : lines) text.append(" (").append(line).append(") Tj 0 -24 Td");
        text.append(" ET");
        // Objects are numbered from 1 in array order, so 2 0 R, 3 0 R, 4 0 R and 5 0 R refer to
        // the page tree, the page, the content stream and the font. /Length counts characters,
        // which equal bytes for this ASCII text.
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // Each xref entry records the byte offset where its object begins, taken before the
            // object is appended; object 1 starts at 9, the length of the header line. Each entry
            // is exactly 20 bytes: ten offset digits, a space, five generation digits, a space,
            // "n", a space and a newline.
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // startxref must give the byte offset of the xref keyword, which is the output's length
        // once all objects are in.
        int start = out.length();
        // /Size 6 covers the free entry 0 plus the five objects, matching the "0 6" subsection
        // header.
        out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        // ISO-8859-1 keeps one byte per character, so the offsets counted in characters stay valid
        // byte offsets.
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
