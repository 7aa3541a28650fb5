// A replacement of the app's server, for running and testing here: serves every path of
// tool/UrlUtil on 127.0.0.1 with the {code, msg, data} answers the app reads, keeps its records in
// memory and its files under target/stubserver/, and hands conversions to Debian packages.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Answers the app's server paths from process memory, so accounts, SMS codes, documents, orders
 * and recorded posts all vanish when it stops. Each request goes through handle, which picks a
 * route, answers the token-checked paths with the username and Auth_Token headers, and runs
 * conversions in a Job whose work folder is deleted afterwards. Verification codes are only
 * printed to the log and kept for smsCode, not sent by SMS. Pay orders are never signed and never
 * become paid. Translation gives the text back unchanged.
 */
public final class OfficeServer {
    /** Seconds a token stays valid (LoginReturn.duration). */
    private static final int DURATION = 30 * 24 * 3600;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<Integer, OfficeServer> SERVERS = new HashMap<>();

    /** One account. Every account is userType "0"; only setVip, a test's call, changes that. */
    private static final class User {
        String username;
        String phone = "";
        String token;
        String tokenStart;
        String userType = "0";
        /** Date (yyyy-MM-dd) of the last scan a non-VIP made: the app's daily free trial. */
        String authorities = "";
        String vipStart = "";
        String vipEnd = "";
    }

    /** One conversion: its id, its folder of served files, a work folder, the caller. */
    private final class Job {
        final String id = Long.toString(System.currentTimeMillis(), 36) + seq.incrementAndGet();
        final Req r;
        final User user;
        final boolean preview;
        final String base;
        final File dir;
        final File work;
        /** The PDF a result was made from, when there is one: its first page makes the preview. */
        File source;

        Job(Req r, User user, boolean preview) throws IOException {
            this.r = r;
            this.user = user;
            this.preview = preview;
            base = base(r);
            dir = new File(root, "files/" + id);
            dir.mkdirs();
            work = Files.createTempDirectory("stubserver-job").toFile();
        }

        String url(File f) {
            return base + root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
        }

        Job from(File pdf) {
            source = pdf;
            return this;
        }

        File served(String name) {
            return new File(dir, name);
        }

        /** The uploaded files, saved under the extension their content shows. */
        List<File> uploads() throws IOException {
            List<File> out = new ArrayList<>();
            for (Req.Part p : r.files) {
                File f = new File(work, "in" + out.size() + "." + kind(p.data, p.filename));
                Files.write(f.toPath(), p.data);
                out.add(f);
            }
            if (out.isEmpty()) throw new IllegalArgumentException("没有上传文件");
            return out;
        }

        /** The uploaded pictures as JPEGs served under files/<id>/, in upload order. */
        List<File> pictures() throws IOException {
            List<File> out = new ArrayList<>();
            for (File f : uploads()) out.add(Tools.jpeg(f, served(id + "_" + (out.size() + 1) + ".jpg")));
            return out;
        }

        List<String> urls(List<File> files) {
            List<String> out = new ArrayList<>();
            for (File f : files) out.add(url(f));
            return out;
        }
    }

    private final Object real;
    private final int port;
    private final File root;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final AtomicLong seq = new AtomicLong();
    private final Random random = new Random();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private volatile String versionJson;
    private final List<Map<String, Object>> docs = new ArrayList<>();
    private final Map<String, File> tracks = new HashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> received = new ArrayList<>();

    /**
     * Starts the server on 127.0.0.1:port, or returns the one already running there. Under a test
     * sandbox (Robolectric), which loads its own copy of this class and fakes its clock, the server
     * runs in the system class loader's copy, so every sandbox shares it.
     */
    public static OfficeServer start(int port) {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (OfficeServer.class.getClassLoader() != system) {
            try {
                Class<?> c = Class.forName(OfficeServer.class.getName(), true, system);
                return new OfficeServer(c.getMethod("start", int.class).invoke(null, port));
            } catch (ClassNotFoundException e) {
                // not on the system class path: run in this copy
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        synchronized (SERVERS) {
            OfficeServer s = SERVERS.get(port);
            if (s == null) {
                try {
                    s = new OfficeServer(port);
                } catch (IOException e) {
                    throw new IllegalStateException("stub server cannot listen on port " + port, e);
                }
                SERVERS.put(port, s);
            }
            return s;
        }
    }

    /** Starts the server on the port of system property office.api (default 8765). */
    public static void main(String[] args) {
        URI api = URI.create(System.getProperty("office.api", "http://127.0.0.1:8765/"));
        OfficeServer s = start(api.getPort() < 0 ? 80 : api.getPort());
        log("listening on http://127.0.0.1:" + s.port + "/, files in " + s.root.getAbsolutePath());
    }

    public void stop() {
        if (real != null) {
            call("stop");
            return;
        }
        synchronized (SERVERS) {
            SERVERS.remove(port);
        }
        http.stop(0);
        pool.shutdownNow();
    }

    /** For tests only: makes an account VIP (userType "1" for a year) or normal again. */
    public void setVip(String username, boolean vip) {
        if (real != null) {
            call("setVip", username, vip);
            return;
        }
        synchronized (this) {
            User u = users.get(username);
            if (u == null) throw new IllegalArgumentException("no user " + username);
            u.userType = vip ? "1" : "0";
            u.vipStart = vip ? now() : "";
            u.vipEnd = vip ? LocalDateTime.now().plusYears(1).format(TIME) : "";
        }
    }

    /** For tests only: the SMS code sent to phone and not used yet, or null (the log prints it too). */
    public String smsCode(String phone) {
        if (real != null) return (String) call("smsCode", phone);
        synchronized (this) {
            return smsCodes.get(phone);
        }
    }

    /** For tests only: app/version answers this JSON (version.json's shape) instead; null serves version.json again. */
    public void setVersion(String json) {
        if (real != null) {
            call("setVersion", json);
            return;
        }
        versionJson = json;
    }

    private OfficeServer(Object real) {
        this.real = real;
        port = 0;
        root = null;
        http = null;
        pool = null;
    }

    private OfficeServer(int port) throws IOException {
        real = null;
        this.port = port;
        root = new File(System.getProperty("stubserver.dir", "target/stubserver"), String.valueOf(port)).getAbsoluteFile();
        Tools.delete(new File(root, "files"));
        Tools.delete(new File(root, "upload"));
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver-" + port);
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    private Object call(String method, Object... args) {
        try {
            for (java.lang.reflect.Method m : real.getClass().getMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    return m.invoke(real, args);
                }
            }
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no method " + method);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) {
        long t0 = System.currentTimeMillis();
        String what = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        try {
            Req r = new Req(ex);
            if (r.path.equals("upload/img/PDF.png")) {
                send(ex, 200, "image/png", Tools.icon("PDF"));
                return;
            }
            if (r.path.startsWith("files/") || r.path.startsWith("upload/html/")) {
                serveFile(ex, r.path);
                return;
            }
            Map<String, Object> reply;
            try {
                reply = route(r);
            } catch (IllegalArgumentException e) {
                reply = fail(e.getMessage());
            }
            if (reply == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + r.path).getBytes(StandardCharsets.UTF_8));
                log(what + " -> 404");
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            log(what + " -> " + reply.get("code") + " " + reply.get("msg") + " (" + (System.currentTimeMillis() - t0) + " ms)");
        } catch (Exception e) {
            log(what + " -> 500 " + e);
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client has gone
            }
        }
    }

    private Map<String, Object> route(Req r) throws Exception {
        switch (r.path) {
            case "app/version":
                return ok(version());
            case "useraction/visitor":
                return visitor(r);
            case "useraction/sendSms":
                return sendSms(r.param("phone"), null);
            case "useraction/login":
                return phoneLogin(r);
            case "useraction/syncUser":
                return syncUser(r);
            case "userdata/rdata":
                return buyers(r);
            case "suggest/add":
            case "suggest/exception":
            case "baidu/register":
            case "baidu/orders":
            case "baidu/active":
            case "baidu/getByip":
                return record(r);
            default:
                break;
        }
        if (!r.path.matches("useraction/.*|pay/.*|transfer/.*|scan/.*|office/action/.*|(word|ppt|excel|pdf)/.*")) {
            return null;
        }
        String name = r.header("username") == null ? "" : r.header("username");
        boolean suffix = name.endsWith("novippreview");
        User u;
        synchronized (this) {
            u = users.get(suffix ? name.substring(0, name.length() - "novippreview".length()) : name);
        }
        if (u == null || !valid(u, r.header("Auth_Token"))) return fail("token已过期");
        boolean preview = suffix || "0".equals(u.userType);
        switch (r.path) {
            case "useraction/BindPhoneSms":
                return sendSms(r.param("phone"), u);
            case "useraction/BindPhone":
                return bindPhone(r, u);
            case "useraction/getVipInfo":
                return ok(map("username", u.username, "userType", u.userType, "startTime", u.vipStart, "endTime", u.vipEnd));
            case "useraction/addOffice":
                return addOffice(r, u);
            case "useraction/listOffice":
                return listOffice(r, u);
            case "useraction/delateOffice":
                return deleteOffices(List.of(String.valueOf(r.param("id"))), u);
            case "useraction/delateOffices":
                return deleteOffices(r.list("ids"), u);
            case "useraction/updateOffice":
                return updateOffice(r, u);
            case "pay/alivip":
            case "pay/wxvip":
                return order(r, u);
            case "transfer/getSupportLanguageList":
                return ok(gson.toJson(List.of(lang("自动检测", "auto"), lang("中文", "zh"), lang("英文", "en"),
                        lang("日语", "jp"), lang("韩语", "kor"), lang("法语", "fra"), lang("德语", "de"),
                        lang("俄语", "ru"), lang("西班牙语", "spa"))));
            case "transfer/auto":
                // no served package translates: the text comes back as it is, in its own language
                return reply(0, r.text().matches("(?s).*\\p{IsHan}.*") ? "中文" : "英文", r.text());
            case "transfer/atb":
                return ok(translateText(r.text()));
            case "scan/sctextTrack":
                return rescan(r, u);
            case "scan/sctextConvertPdf":
            case "scan/sctextConvertDoc":
            case "scan/sctextConvertTxt":
                return textFile(r, u);
            default:
                return r.path.matches("scan/.*|office/action/.*|(word|ppt|excel|pdf)/.*") ? convert(new Job(r, u, preview)) : null;
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        File f = new File(root, path);
        if (path.contains("..") || !f.isFile()) {
            send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        String type = Map.of("pdf", "application/pdf", "jpg", "image/jpeg", "png", "image/png", "html", "text/html",
                "txt", "text/plain; charset=utf-8", "zip", "application/zip", "doc", "application/msword").getOrDefault(ext, "application/octet-stream");
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    // ---- accounts ----

    private synchronized Map<String, Object> visitor(Req r) {
        String device = r.param("username");
        if (device == null || device.isEmpty()) return fail("缺少设备标识");
        String name = "visitor" + sha1(device).substring(0, 10);
        User u = users.get(name);
        if (u == null) {
            u = new User();
            u.username = name;
            users.put(name, u);
        }
        return ok(session(u));
    }

    /** Makes a code for the phone and prints it in the log; with a user, the code is for binding. */
    private synchronized Map<String, Object> sendSms(String phone, User binding) {
        if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号格式不正确");
        if (binding != null && taken(phone, binding)) return fail("该手机号已绑定其他账号");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return reply(0, "发送成功", null);
    }

    private synchronized Map<String, Object> phoneLogin(Req r) {
        String phone = r.param("username");
        String check = checkCode(phone, r.param("sms"));
        if (check != null) return fail(check);
        User u = null;
        for (User x : users.values()) {
            if (phone.equals(x.phone) || phone.equals(x.username)) u = x;
        }
        if (u == null) {
            u = new User();
            u.username = phone;
            u.phone = phone;
            users.put(phone, u);
        }
        return ok(session(u));
    }

    private synchronized Map<String, Object> bindPhone(Req r, User u) {
        String phone = r.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号格式不正确");
        if (taken(phone, u)) return fail("该手机号已绑定其他账号");
        String check = checkCode(phone, r.param("smsIn"));
        if (check != null) return fail(check);
        String old = u.username;
        users.remove(old);
        u.username = phone;
        u.phone = phone;
        users.put(phone, u);
        for (Map<String, Object> d : docs) {
            if (old.equals(d.get("username"))) d.put("username", phone);
        }
        return ok(session(u));
    }

    private synchronized Map<String, Object> syncUser(Req r) {
        User u = users.get(String.valueOf(r.param("username")));
        if (u == null || !valid(u, r.param("token"))) return fail("token已过期");
        return ok(loginReturn(u));
    }

    /** Recent buyers for the ticker: the VIP accounts, newest first. */
    private synchronized Map<String, Object> buyers(Req r) {
        List<User> vips = new ArrayList<>();
        for (User u : users.values()) if ("1".equals(u.userType)) vips.add(u);
        vips.sort((a, b) -> b.vipStart.compareTo(a.vipStart));
        int num = r.param("num") == null ? 10 : Integer.parseInt(r.param("num"));
        List<Object> out = new ArrayList<>();
        for (User u : vips.subList(0, Math.min(num, vips.size()))) {
            String n = u.username;
            String who = n.length() >= 7 ? n.substring(0, 3) + "****" + n.substring(n.length() - 4) : n.charAt(0) + "***";
            out.add(map("when", u.vipStart.substring(0, 10), "who", who, "time", "一年"));
        }
        return ok(out);
    }

    /** A fresh token if the old one has run out, then the LoginReturn data. */
    private Map<String, Object> session(User u) {
        if (u.token == null || expired(u)) {
            u.token = UUID.randomUUID().toString().replace("-", "");
            u.tokenStart = now();
        }
        return loginReturn(u);
    }

    private Map<String, Object> loginReturn(User u) {
        return map("username", u.username, "phone", u.phone, "token", u.token, "duration", DURATION,
                "tokenStart", u.tokenStart, "userType", u.userType, "userVipUni", u.vipEnd, "freeone", "0",
                "authorities", u.authorities);
    }

    private synchronized boolean valid(User u, String token) {
        return token != null && token.equals(u.token) && !expired(u);
    }

    private static boolean expired(User u) {
        return LocalDateTime.parse(u.tokenStart, TIME).plusSeconds(DURATION).isBefore(LocalDateTime.now());
    }

    private boolean taken(String phone, User me) {
        for (User x : users.values()) {
            if (x != me && (phone.equals(x.phone) || phone.equals(x.username))) return true;
        }
        return false;
    }

    /** Null when the code is the one sent to the phone (and uses it up), else the refusal. */
    private String checkCode(String phone, String code) {
        String sent = phone == null ? null : smsCodes.get(phone);
        if (sent == null) return "请先获取验证码";
        if (!sent.equals(code)) return "验证码错误";
        smsCodes.remove(phone);
        return null;
    }

    // ---- pay, feedback, statistics ----

    /** An order in the shape the pay stand-ins take; the server never marks one paid. */
    private synchronized Map<String, Object> order(Req r, User u) {
        String price = Map.of("0", "38.00", "1", "58.00", "2", "128.00").get(String.valueOf(r.param("type")));
        if (price == null) return fail("套餐不存在");
        String no = "NO" + System.currentTimeMillis() + seq.incrementAndGet();
        String subject = "VIP会员 ¥" + price;
        boolean wx = r.path.equals("pay/wxvip");
        orders.add(map("orderId", no, "username", u.username, "type", r.param("type"), "amount", price,
                "way", wx ? "wx" : "ali", "status", "unpaid", "time", now()));
        String payData;
        if (wx) {
            // WeChat Pay's app SDK expects a real app id, merchant id, prepay id and a sign
            // computed over these fields. Here the app id and merchant id are fixed placeholders
            // and sign is the literal "unsigned", so the payload only has the shape of a PayReq.
            payData = gson.toJson(map("appId", "YOUR_WECHAT_APP_ID", "partnerId", "0000000000", "prepayId", "wx" + no,
                    "packageValue", "Sign=WXPay", "nonceStr", UUID.randomUUID().toString().replace("-", ""),
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned"));
        } else {
            String biz = gson.toJson(map("out_trade_no", no, "total_amount", price, "subject", subject,
                    "product_code", "QUICK_MSECURITY_PAY"));
            // Alipay's app pay order string carries sign and sign_type parameters computed with
            // the merchant key. This one has neither, and its app_id is a fixed placeholder, so it
            // only has the shape of that string.
            payData = "app_id=0000000000000000&method=alipay.trade.app.pay&charset=utf-8&version=1.0&timestamp="
                    + Req.encode(now()) + "&biz_content=" + Req.encode(biz);
        }
        log("order " + no + " for " + u.username + ": " + subject + " (unpaid)");
        return ok(map("orderId", no, "data", map("orderId", no, "payData", payData)));
    }

    private synchronized Map<String, Object> record(Req r) {
        received.add(map("path", r.path, "params", r.params, "body", r.text(), "time", now()));
        log("recorded " + r.path + " " + r.params + (r.body.length > 0 ? " " + r.text() : ""));
        return reply(0, "成功", null);
    }

    // ---- my documents ----

    private synchronized Map<String, Object> addOffice(Req r, User u) {
        String url = r.param("url");
        Map<String, Object> d = null;
        for (Map<String, Object> x : docs) {
            if (u.username.equals(x.get("username")) && String.valueOf(x.get("url")).equals(url)) d = x;
        }
        if (d == null) {
            d = map("id", Long.toString(System.currentTimeMillis(), 36) + seq.incrementAndGet(), "username", u.username,
                    "url", url, "fixdata", "", "originalfile", r.param("originalfile"), "time", now());
            docs.add(d);
        }
        if ("1".equals(u.userType)) d.put("fixdata", "");
        d.put("title", String.valueOf(r.param("title")));
        d.put("filename", String.valueOf(r.param("filename")).trim());
        d.put("filetype", String.valueOf(r.param("filetype")));
        d.put("type", Integer.parseInt(r.param("type")));
        return ok(d);
    }

    /** type 1: oldest first; 0: newest first. */
    private synchronized Map<String, Object> listOffice(Req r, User u) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> d : docs) if (u.username.equals(d.get("username"))) mine.add(d);
        mine.sort((a, b) -> String.valueOf(a.get("time")).compareTo(String.valueOf(b.get("time"))));
        if (!"1".equals(r.param("type"))) Collections.reverse(mine);
        return ok(mine);
    }

    private synchronized Map<String, Object> deleteOffices(List<String> ids, User u) {
        boolean any = docs.removeIf(d -> u.username.equals(d.get("username")) && ids.contains(String.valueOf(d.get("id"))));
        return any ? reply(0, "删除成功", null) : fail("文档不存在");
    }

    private synchronized Map<String, Object> updateOffice(Req r, User u) {
        Map<String, Object> in = gson.fromJson(r.text(), new TypeToken<Map<String, Object>>() { }.getType());
        for (Map<String, Object> d : docs) {
            if (u.username.equals(d.get("username")) && String.valueOf(d.get("id")).equals(String.valueOf(in.get("id")))) {
                for (String k : List.of("title", "fixdata", "filename", "url", "originalfile")) {
                    if (in.get(k) != null) d.put(k, in.get(k));
                }
                return ok(d);
            }
        }
        return fail("文档不存在");
    }

    // ---- conversions ----

    private Map<String, Object> convert(Job j) throws Exception {
        try {
            return conversion(j);
        } finally {
            Tools.delete(j.work);
        }
    }

    private Map<String, Object> conversion(Job j) throws Exception {
        String p = j.r.path;
        if (p.equals("office/action/urlPdf") || p.equals("office/action/urlImg")) {
            String url = j.r.param("url");
            if (url == null || url.isEmpty()) return fail("请输入网址");
            File pdf = Tools.office(Tools.fetch(url, new File(j.work, "page.html")), "pdf", "HTML (StarWriter)");
            if (p.equals("office/action/urlPdf")) return done(j, 103, "网页转PDF", pdf, "pdf", url);
            List<File> pages = Tools.pages(pdf, 96, j.work, "p");
            File all = Tools.stack(pages.subList(0, Math.min(20, pages.size())), j.served(j.id + ".jpg"));
            String fix = j.preview ? j.url(Tools.scaled(pages.get(0), 480, j.served(j.id + "_preview.jpg"))) : "";
            return ok(keep(j, 104, "网页转图片", j.url(all), fix, all.getName(), ".jpg", url));
        }
        if (p.equals("scan/upload")) {
            List<File> pics = j.pictures();
            List<String> urls = j.urls(pics);
            if (j.preview) urls.add(j.url(Tools.scaled(pics.get(0), 480, j.served(j.id + "_preview.jpg"))));
            return ok(urls);
        }
        if (p.startsWith("scan/")) {
            synchronized (this) {
                if ("0".equals(j.user.userType)) j.user.authorities = LocalDate.now().toString();
            }
            return scan(j, p);
        }
        File upload = j.uploads().get(0);
        File src = Tools.move(upload, j.served(j.id + "_src" + upload.getName().substring(upload.getName().lastIndexOf('.'))));
        String original = j.url(src);
        File in = new File(j.work, "doc" + src.getName().substring(src.getName().lastIndexOf('.')));
        Files.copy(src.toPath(), in.toPath());
        switch (p) {
            case "word/topdf":
            case "word/xtopdf":
                return done(j, 6, "Word转PDF", Tools.toPdf(in), "pdf", original);
            case "excel/topdf":
                return done(j, 7, "Excel转PDF", Tools.toPdf(in), "pdf", original);
            case "ppt/topdf":
                return done(j, 8, "PPT转PDF", Tools.toPdf(in), "pdf", original);
            case "pdf/todoc":
                return done(j.from(in), 11, "PDF转Word", Tools.pdfToDoc(in), "doc", original);
            case "pdf/toexcel":
                return done(j.from(in), 9, "PDF转Excel", Tools.table(Tools.pdfText(in), new File(j.work, "t.xlsx")), "xlsx", original);
            case "pdf/toppt":
                return doneAs(j.from(in), 10, "PDF转PPT", Tools.office(in, "pptx", "impress_pdf_import"), "pptx", "ppt", original);
            case "pdf/toimg":
                return images(j, 12, "PDF转图片", in, dpi(j.r.param("dp")), true, original);
            case "office/action/wordImage":
                return images(j, 100, "Word转图片", in, 110, false, original);
            case "office/action/pdfImage":
                return images(j, 101, "PDF转图片", in, 110, false, original);
            case "office/action/pptImage":
                return images(j, 102, "PPT转图片", in, 110, false, original);
            case "office/action/docText":
                return done(j, 105, "Word转TXT", Tools.office(in, "txt:Text (encoded):UTF8", null), "txt", original);
            case "office/action/docWps":
                return done(j, 106, "Word转WPS", Tools.office(in, "doc:MS Word 97", null), "wps", original);
            case "office/action/wpsDoc":
                return done(j, 107, "WPS转Word", Tools.office(in, "doc:MS Word 97", null), "doc", original);
            case "office/action/docHtml":
                return html(j, 108, "Word转HTML", in, original);
            case "office/action/pdfHtml":
                return html(j, 109, "PDF转HTML", in, original);
            case "office/action/pptHtml":
                return html(j, 110, "PPT转HTML", in, original);
            case "office/action/excelPpt": {
                File pdf = Tools.toPdf(in);
                return done(j.from(pdf), 111, "Excel转PPT", Tools.office(pdf, "pptx", "impress_pdf_import"), "pptx", original);
            }
            case "office/action/excelHtml":
                return html(j, 112, "Excel转HTML", in, original);
            case "office/action/excelDoc":
                return done(j, 113, "Excel转Word", Tools.office(Tools.office(in, "html", null), "doc:MS Word 97", "HTML (StarWriter)"), "doc", original);
            case "office/action/pptDoc": {
                File pdf = Tools.toPdf(in);
                return done(j.from(pdf), 114, "PPT转Word", Tools.pdfToDoc(pdf), "doc", original);
            }
            default:
                return null;
        }
    }

    /** The photo scans of cameraResultActivity: recognised text, PDF, Word, table, credentials. */
    private Map<String, Object> scan(Job j, String p) throws Exception {
        List<File> pics = j.pictures();
        String original = gson.toJson(j.urls(pics));
        switch (p) {
            case "scan/text": {
                List<Object> results = new ArrayList<>();
                StringBuilder all = new StringBuilder();
                for (int i = 0; i < pics.size(); i++) {
                    String trackid = j.id + "_" + (i + 1);
                    List<String> lines = lines(Tools.ocr(pics.get(i)));
                    synchronized (this) {
                        tracks.put(trackid, pics.get(i));
                    }
                    results.add(map("trackid", trackid, "result", lines));
                    all.append(all.length() > 0 ? "\n" : "").append(String.join("\n", lines));
                }
                return ok(keep(j, 1, "文字识别", gson.toJson(results), all.toString(), j.id + ".txt", ".txt", original));
            }
            case "scan/img/topdf":
                return done(j, 3, "图片转PDF", Tools.imagesToPdf(pics, new File(j.work, "scan.pdf")), "pdf", original);
            case "scan/img/todoc": {
                StringBuilder text = new StringBuilder();
                for (File f : pics) text.append(Tools.ocr(f)).append("\n\n");
                File txt = new File(j.work, "scan.txt");
                Files.writeString(txt.toPath(), text);
                return done(j, 13, "图片转Word", Tools.office(txt, "doc:MS Word 97", "Text (encoded):UTF8"), "doc", original);
            }
            case "scan/toexcel":
                return done(j, 4, "表格识别", Tools.table(Tools.ocr(pics.get(0)), new File(j.work, "table.xlsx")), "xlsx", original);
            case "scan/lisence/topdf": {
                String kind = j.r.param("type") == null ? "证件" : j.r.param("type");
                double width = Map.of("护照", 125.0, "营业执照", 180.0, "驾驶证", 88.0, "行驶证", 88.0).getOrDefault(kind, 85.6);
                File page = Tools.a4(pics, width, new File(j.work, "page.jpg"));
                return done(j, 2, kind + "扫描", Tools.imagesToPdf(List.of(page), new File(j.work, "card.pdf")), "pdf", original);
            }
            default:
                return null;
        }
    }

    /** sctextTrack: recognises again the pictures of the track ids it gave (VIP only). */
    private Map<String, Object> rescan(Req r, User u) throws IOException {
        if (!"1".equals(u.userType)) return fail("您不是vip!");
        List<String> ids = r.list("requestid");
        List<Object> out = new ArrayList<>();
        if (ids.isEmpty() && r.param("cloudpath") != null) {
            String path = r.param("cloudpath").replaceFirst("^https?://[^/]+/", "");
            File f = new File(root, path);
            if (path.contains("..") || !f.isFile()) return fail("识别记录不存在");
            out.add(map("trackid", "", "result", lines(Tools.ocr(f))));
            return ok(out);
        }
        for (String id : ids) {
            File f;
            synchronized (this) {
                f = tracks.get(id);
            }
            if (f == null) return fail("识别记录不存在");
            out.add(map("trackid", id, "result", lines(Tools.ocr(f))));
        }
        return ok(out);
    }

    /** sctextConvertPdf/Doc/Txt: the posted text (URL-encoded, lines joined by "%n") as a file. */
    private Map<String, Object> textFile(Req r, User u) throws IOException {
        Job j = new Job(r, u, false);
        try {
            File txt = new File(j.work, j.id + ".txt");
            Files.writeString(txt.toPath(), Req.decode(r.text()).replace("%n", "\n"));
            File out;
            if (r.path.endsWith("Pdf")) {
                out = Tools.office(txt, "pdf", "Text (encoded):UTF8");
            } else if (r.path.endsWith("Doc")) {
                out = Tools.office(txt, "doc:MS Word 97", "Text (encoded):UTF8");
            } else {
                out = txt;
            }
            return ok(j.url(Tools.move(out, j.served(out.getName()))));
        } finally {
            Tools.delete(j.work);
        }
    }

    /** Serves a one-file result as files/<id>/<id>.<ext>, with its preview, and keeps the record. */
    private Map<String, Object> done(Job j, int type, String title, File result, String ext, String original) throws IOException {
        return doneAs(j, type, title, result, ext, ext, original);
    }

    private Map<String, Object> doneAs(Job j, int type, String title, File result, String ext, String previewExt, String original) throws IOException {
        String fix = j.preview ? j.url(preview(result, previewExt, j)) : "";
        File out = Tools.move(result, j.served(j.id + "." + ext));
        return ok(keep(j, type, title, j.url(out), fix, out.getName(), "." + ext, original));
    }

    /**
     * The copy a non-VIP may see: the first page (the first lines of a text), in the result's own
     * format.
     */
    private File preview(File full, String ext, Job j) throws IOException {
        File to = j.served(j.id + "_preview." + ext);
        if (ext.equals("txt")) {
            List<String> lines = Files.readAllLines(full.toPath());
            Files.write(to.toPath(), lines.subList(0, Math.min(20, lines.size())));
            return to;
        }
        File page = Tools.firstPage(j.source != null ? j.source : Tools.toPdf(full), new File(j.work, "first.pdf"));
        switch (ext) {
            case "pdf":
                return Tools.move(page, to);
            case "xlsx":
                return Tools.table(Tools.pdfText(page), to);
            case "ppt":
            case "pptx":
                return Tools.move(Tools.office(page, ext, "impress_pdf_import"), to);
            default:
                return Tools.move(Tools.pdfToDoc(page), to);
        }
    }

    /** Pages as pictures: url is the JSON text of their addresses (pic objects when asPics). */
    private Map<String, Object> images(Job j, int type, String title, File in, int dpi, boolean asPics, String original) throws IOException {
        List<File> pages = Tools.pages(Tools.toPdf(in), dpi, j.dir, j.id);
        List<Object> all = new ArrayList<>();
        for (File f : pages) all.add(asPics ? map("url", j.url(f)) : j.url(f));
        String fix = "";
        if (j.preview) {
            String first = j.url(Tools.scaled(pages.get(0), 480, j.served(j.id + "_preview.jpg")));
            fix = gson.toJson(List.of(asPics ? map("url", first) : first));
        }
        return ok(keep(j, type, title, gson.toJson(all), fix, j.id + ".jpg", ".jpg", original));
    }

    /**
     * HTML results: the pages under upload/html/<id>/ (overview.html, and overview_mark.html with a
     * preview mark), and url the zip of overview.html with its pictures.
     */
    private Map<String, Object> html(Job j, int type, String title, File in, String original) throws IOException {
        File out = new File(root, "upload/html/" + j.id);
        out.mkdirs();
        if (in.getName().endsWith(".pdf") || in.getName().matches(".*\\.pptx?")) {
            Tools.run(out, "pdftohtml", "-s", "-noframes", "-q", Tools.toPdf(in).getAbsolutePath(), "overview");
        } else {
            File page = Tools.office(in, "html", null);
            for (File f : page.getParentFile().listFiles()) {
                Tools.move(f, new File(out, f.equals(page) ? "overview.html" : f.getName()));
            }
        }
        File zip = Tools.zip(out, j.served(j.id + ".zip"));
        String page = Files.readString(new File(out, "overview.html").toPath(), StandardCharsets.ISO_8859_1);
        String mark = "<div style=\"position:fixed;left:0;right:0;top:40%;text-align:center;font-size:48px;"
                + "color:rgba(255,0,0,0.35);transform:rotate(-20deg);pointer-events:none;z-index:9999\">"
                + "&#x9884;&#x89C8; &#x5F00;&#x901A;VIP&#x67E5;&#x770B;&#x5B8C;&#x6574;&#x6587;&#x6863;</div>";
        page = page.matches("(?is).*<body[^>]*>.*") ? page.replaceFirst("(?i)(<body[^>]*>)", "$1" + mark) : mark + page;
        Files.writeString(new File(out, "overview_mark.html").toPath(), page, StandardCharsets.ISO_8859_1);
        String fix = j.preview ? j.url(new File(out, "overview_mark.html")) : "";
        return ok(keep(j, type, title, j.url(zip), fix, zip.getName(), ".zip", original));
    }

    /** Adds the result to the caller's documents and returns the record. */
    private synchronized Map<String, Object> keep(Job j, int type, String title, Object url, String fixdata,
                                                  String filename, String filetype, Object original) {
        Map<String, Object> d = map("id", j.id, "username", j.user.username, "title", title, "type", type, "url", url,
                "fixdata", fixdata, "filename", filename, "filetype", filetype, "originalfile", original, "time", now());
        docs.add(d);
        return d;
    }

    private static int dpi(String dp) {
        return "max".equals(dp) ? 220 : "high".equals(dp) ? 150 : 100;
    }

    private static List<String> lines(String text) {
        List<String> out = new ArrayList<>();
        for (String l : text.split("\r?\n|\f")) if (!l.isBlank()) out.add(l.trim());
        return out;
    }

    /** The file type an upload's content shows; the app names every upload by the action, not by it. */
    private static String kind(byte[] d, String name) {
        String head = new String(d, 0, Math.min(d.length, 8), StandardCharsets.ISO_8859_1);
        String given = name != null && name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "bin";
        if (head.startsWith("%PDF")) return "pdf";
        if (head.startsWith("PK")) {
            String all = new String(d, StandardCharsets.ISO_8859_1);
            return all.contains("word/") ? "docx" : all.contains("xl/") ? "xlsx" : all.contains("ppt/") ? "pptx" : given;
        }
        if (d.length > 8 && (d[0] & 0xff) == 0xD0 && (d[1] & 0xff) == 0xCF) {
            String all = new String(d, StandardCharsets.UTF_16LE);
            return all.contains("WordDocument") ? "doc" : all.contains("PowerPoint Document") ? "ppt"
                    : all.contains("Workbook") || all.contains("Book") ? "xls" : given;
        }
        return given;
    }

    private Object version() throws IOException {
        if (versionJson != null) return gson.fromJson(versionJson, Object.class);
        try (InputStream in = OfficeServer.class.getResourceAsStream("version.json")) {
            String json = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Path.of("stubs/stubserver/version.json"));
            return gson.fromJson(json, Object.class);
        }
    }

    private String translateText(String body) {
        Map<String, Object> t = gson.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
        return String.valueOf(t.get("text"));
    }

    // ---- small helpers ----

    private static String base(Req r) {
        String host = r.header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/";
    }

    private static Map<String, Object> lang(String what, String value) {
        return map("what", what, "value", value);
    }

    private static Map<String, Object> ok(Object data) {
        return reply(0, "成功", data);
    }

    private static Map<String, Object> fail(String msg) {
        return reply(1, msg, null);
    }

    private static Map<String, Object> reply(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String sha1(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void log(String line) {
        System.out.println("[stubserver] " + line);
    }
}
