// Part of the replacement of the app's server (see OfficeServer): the conversions, handed to Debian
// packages (LibreOffice headless, poppler-utils, tesseract, img2pdf) and to java.awt for pictures.
package stubserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Tools {
    /** Seconds any one tool may run. */
    private static final long TIMEOUT = 180;
    /** LibreOffice runs one at a time. */
    private static final Object OFFICE = new Object();

    private Tools() {
    }

    /** Runs a command in dir and returns its standard output; a failure or a timeout throws. */
    static String run(File dir, String... cmd) throws IOException {
        File out = File.createTempFile("tool", ".out", dir);
        File err = File.createTempFile("tool", ".err", dir);
        Process p = new ProcessBuilder(cmd).directory(dir).redirectOutput(out).redirectError(err).start();
        try {
            if (!p.waitFor(TIMEOUT, TimeUnit.SECONDS)) {
                p.descendants().forEach(ProcessHandle::destroyForcibly);
                p.destroyForcibly();
                throw new IOException(cmd[0] + " timed out");
            }
            if (p.exitValue() != 0) {
                throw new IOException(cmd[0] + " failed: " + Files.readString(err.toPath(), StandardCharsets.ISO_8859_1).trim());
            }
            return Files.readString(out.toPath(), StandardCharsets.UTF_8);
        } catch (InterruptedException e) {
            p.destroyForcibly();
            Thread.currentThread().interrupt();
            throw new IOException(cmd[0] + " interrupted");
        } finally {
            out.delete();
            err.delete();
        }
    }

    /**
     * soffice --headless --convert-to, with its own profile under /tmp; convertTo is a LibreOffice
     * target such as "pdf" or "doc:MS Word 97", inFilter an import filter or null.
     */
    static File office(File in, String convertTo, String inFilter) throws IOException {
        File outDir = Files.createTempDirectory(in.getParentFile().toPath(), "lo").toFile();
        synchronized (OFFICE) {
            Path profile = Files.createTempDirectory("stubserver-lo-profile");
            try {
                List<String> cmd = new ArrayList<>(List.of("soffice", "-env:UserInstallation=file://" + profile,
                        "--headless", "--norestore", "--nolockcheck"));
                if (inFilter != null) cmd.add("--infilter=" + inFilter);
                cmd.addAll(List.of("--convert-to", convertTo, "--outdir", outDir.getPath(), in.getPath()));
                run(outDir, cmd.toArray(new String[0]));
            } finally {
                delete(profile.toFile());
            }
        }
        File out = new File(outDir, base(in) + "." + convertTo.split(":")[0]);
        if (!out.isFile()) throw new IOException("LibreOffice made no " + out.getName());
        return out;
    }

    static File toPdf(File in) throws IOException {
        return in.getName().endsWith(".pdf") ? in : office(in, "pdf", null);
    }

    static File firstPage(File pdf, File out) throws IOException {
        run(pdf.getParentFile(), "pdfseparate", "-f", "1", "-l", "1", pdf.getPath(), out.getPath());
        return out;
    }

    /** The pages of a PDF as JPEG files dir/prefix_1.jpg, dir/prefix_2.jpg, ... */
    static List<File> pages(File pdf, int dpi, File dir, String prefix) throws IOException {
        File tmp = Files.createTempDirectory(dir.toPath(), "pages").toFile();
        run(tmp, "pdftoppm", "-jpeg", "-r", String.valueOf(dpi), pdf.getAbsolutePath(), new File(tmp, "p").getPath());
        File[] made = tmp.listFiles((d, n) -> n.endsWith(".jpg"));
        Arrays.sort(made, Comparator.comparingInt(f -> Integer.parseInt(f.getName().replaceAll("\\D", ""))));
        List<File> out = new ArrayList<>();
        for (File f : made) {
            File to = new File(dir, prefix + "_" + (out.size() + 1) + ".jpg");
            Files.move(f.toPath(), to.toPath());
            out.add(to);
        }
        delete(tmp);
        if (out.isEmpty()) throw new IOException("no pages in " + pdf.getName());
        return out;
    }

    static String pdfText(File pdf) throws IOException {
        return run(pdf.getParentFile(), "pdftotext", "-layout", "-enc", "UTF-8", pdf.getPath(), "-");
    }

    /** A PDF's text as a Word 97 document, each page starting on a new page. */
    static File pdfToDoc(File pdf) throws IOException {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><style>p{margin:0}</style></head><body>\n");
        boolean newPage = false;
        for (String page : run(pdf.getParentFile(), "pdftotext", "-enc", "UTF-8", pdf.getPath(), "-").split("\f")) {
            for (String line : page.split("\r?\n")) {
                if (line.isBlank()) continue;
                html.append(newPage ? "<p style=\"page-break-before: always\">" : "<p>").append(line.replace("&", "&amp;")
                        .replace("<", "&lt;").replace(">", "&gt;")).append("</p>\n");
                newPage = false;
            }
            newPage = true;
        }
        File in = new File(pdf.getParentFile(), base(pdf) + "-text.html");
        Files.writeString(in.toPath(), html.append("</body></html>\n"));
        return office(in, "doc:MS Word 97", "HTML (StarWriter)");
    }

    /** Recognised text of a picture, Chinese and English. */
    static String ocr(File img) throws IOException {
        return run(img.getParentFile(), "tesseract", img.getPath(), "stdout", "-l", "chi_sim+eng",
                "-c", "preserve_interword_spaces=1");
    }

    /** Text rows, their cells split at runs of two or more spaces or tabs, as a spreadsheet. */
    static File table(String text, File xlsx) throws IOException {
        StringBuilder csv = new StringBuilder();
        for (String line : text.split("\r?\n")) {
            if (line.isBlank()) continue;
            String[] cells = line.trim().split("\\s{2,}|\\t");
            for (int i = 0; i < cells.length; i++) {
                csv.append(i == 0 ? "" : ",").append('"').append(cells[i].replace("\"", "\"\"")).append('"');
            }
            csv.append('\n');
        }
        File in = new File(xlsx.getParentFile(), base(xlsx) + ".csv");
        Files.writeString(in.toPath(), csv);
        return move(office(in, "xlsx", "CSV:44,34,76,1"), xlsx);
    }

    /** A picture as an RGB JPEG (drops transparency, which img2pdf refuses). */
    static File jpeg(File img, File out) throws IOException {
        BufferedImage src = ImageIO.read(img);
        if (src == null) throw new IOException("not a picture: " + img.getName());
        return write(flat(src, src.getWidth(), src.getHeight()), out);
    }

    /** A copy no wider than width pixels. */
    static File scaled(File img, int width, File out) throws IOException {
        BufferedImage src = ImageIO.read(img);
        if (src == null) throw new IOException("not a picture: " + img.getName());
        int w = Math.min(width, src.getWidth());
        return write(flat(src, w, src.getHeight() * w / src.getWidth()), out);
    }

    /** Pictures one below the other in one long picture. */
    static File stack(List<File> imgs, File out) throws IOException {
        List<BufferedImage> list = new ArrayList<>();
        int w = 0;
        int h = 0;
        for (File f : imgs) {
            BufferedImage b = ImageIO.read(f);
            list.add(b);
            w = Math.max(w, b.getWidth());
            h += b.getHeight();
        }
        BufferedImage all = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = all.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        int y = 0;
        for (BufferedImage b : list) {
            g.drawImage(b, 0, y, null);
            y += b.getHeight();
        }
        g.dispose();
        return write(all, out);
    }

    /**
     * Pictures laid out at their real width (millimetres) one below the other on an A4 page at 150
     * dpi, as a credential is copied onto paper.
     */
    static File a4(List<File> imgs, double widthMm, File out) throws IOException {
        double px = 150 / 25.4;
        int pw = (int) (210 * px);
        int ph = (int) (297 * px);
        int gap = (int) (15 * px);
        List<BufferedImage> list = new ArrayList<>();
        for (File f : imgs) {
            BufferedImage b = ImageIO.read(f);
            if (b == null) throw new IOException("not a picture: " + f.getName());
            list.add(b);
        }
        double w = widthMm * px;
        double total = gap * (list.size() - 1);
        for (BufferedImage b : list) total += w * b.getHeight() / b.getWidth();
        double k = Math.min(1, (ph - 2 * gap) / total);
        BufferedImage page = new BufferedImage(pw, ph, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, pw, ph);
        double y = (ph - total * k) / 2;
        for (BufferedImage b : list) {
            int iw = (int) (w * k);
            int ih = iw * b.getHeight() / b.getWidth();
            g.drawImage(b, (pw - iw) / 2, (int) y, iw, ih, null);
            y += ih + gap * k;
        }
        g.dispose();
        return write(page, out);
    }

    /** JPEG pictures as a PDF of A4 pages. */
    static File imagesToPdf(List<File> jpgs, File pdf) throws IOException {
        List<String> cmd = new ArrayList<>(List.of("img2pdf", "--pagesize", "A4", "-o", pdf.getPath()));
        for (File f : jpgs) cmd.add(f.getPath());
        run(pdf.getParentFile(), cmd.toArray(new String[0]));
        return pdf;
    }

    /** Fetches a page, from this machine only (no other network is used here). */
    static File fetch(String url, File out) throws IOException {
        URL u = new URL(url);
        String host = u.getHost().replaceAll("^\\[|\\]$", "");
        boolean literal = host.matches("[0-9.]+|[0-9a-fA-F]*:[0-9a-fA-F:]*") || host.equals("localhost");
        if (!u.getProtocol().startsWith("http") || !literal || !InetAddress.getByName(host).isLoopbackAddress()) {
            throw new IllegalArgumentException("只能转换本机(127.0.0.1)的网页");
        }
        HttpURLConnection c = (HttpURLConnection) u.openConnection();
        c.setConnectTimeout(30000);
        c.setReadTimeout(60000);
        if (c.getResponseCode() >= 400) throw new IOException("网页打开失败: " + c.getResponseCode());
        try (InputStream in = c.getInputStream(); OutputStream o = Files.newOutputStream(out.toPath())) {
            in.transferTo(o);
        }
        return out;
    }

    static File zip(File dir, File zip) throws IOException {
        try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(zip.toPath()));
             Stream<Path> walk = Files.walk(dir.toPath())) {
            for (Path p : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                z.putNextEntry(new ZipEntry(dir.toPath().relativize(p).toString()));
                Files.copy(p, z);
                z.closeEntry();
            }
        }
        return zip;
    }

    static File move(File from, File to) throws IOException {
        Files.move(from.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return to;
    }

    static String base(File f) {
        String n = f.getName();
        return n.lastIndexOf('.') > 0 ? n.substring(0, n.lastIndexOf('.')) : n;
    }

    static void delete(File f) {
        File[] kids = f.listFiles();
        if (kids != null) for (File k : kids) delete(k);
        f.delete();
    }

    private static BufferedImage flat(BufferedImage src, int w, int h) {
        BufferedImage rgb = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rgb.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        return rgb;
    }

    /** A small PNG tile with a white label on red: the document tile the app loads (upload/img/PDF.png). */
    static byte[] icon(String label) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xE5, 0x39, 0x35));
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.WHITE);
        g.setFont(g.getFont().deriveFont(java.awt.Font.BOLD, 28f));
        g.drawString(label, 20, 58);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static File write(BufferedImage img, File out) throws IOException {
        if (!ImageIO.write(img, "jpg", out)) throw new IOException("cannot write " + out.getName());
        return out;
    }
}
