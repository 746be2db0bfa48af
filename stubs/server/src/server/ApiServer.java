// Stand-in for the app's REST API server (not the real service): users, SMS codes, tokens, points, orders, versions, uploads and evidence records, in memory on 127.0.0.1.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

/**
 * Envelope {code, msg, data} with HTTP 200 (unknown path: HTTP 404, code 404). Paths under /app/v1/ (see the app's
 * Subscribe services and EvidenceApi.kt); stored files are served by GET /files/NAME.
 * Points: a photo costs 1 point when it is saved; a recording costs 1 point per started minute of its timeLength,
 * charged by evidences/recordTime as it goes, and its consumer order (made by evidences/saveNew) holds what was charged.
 */
public class ApiServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String EXPIRED = "登录已过期，请重新登录";
    private static final String NO_POINTS = "账户积分不足";
    private static final String[] APP_TYPES = {"", "拍照取证", "录音取证", "录像取证", "录屏取证"};
    private static final String[] DEFAULT_EXT = {"", ".jpg", ".m4a", ".mp4", ".mp4"};
    private static final String[] PERSON_KEYS = {"userName", "authorSex", "contactIdcard", "address", "authorFront",
            "authorBack", "authorHand", "contactName", "company"};
    private static final String[] COMPANY_KEYS = {"name", "code", "address", "legalName", "contactName", "contactIdcard",
            "license", "authorName", "authorSex", "authorBrith", "authorPhone", "authorIdcard", "file", "authorFront",
            "authorBack", "accountName", "accountBank", "accountNo", "legalPerson"};
    private static final String[] EVIDENCE_KEYS = {"title", "label", "address", "startTime", "endTime", "timeLength",
            "fileSize", "mobileName", "mobileModel", "mobileVersion", "versionSystem", "processor", "core"};

    private interface Handler {
        Object handle(User user, Multipart req) throws Exception;
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static class User {
        String id, mobile, passHash, status, userStatus = "1";
        BigDecimal points = BigDecimal.ZERO;
        int authType;
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, long[]> recording = new HashMap<>(); // appType -> {minutes charged in the current recording}
    }

    private static class Order {
        String orderNo, userId, title, money, createTime, state = "0", payType, appType, baoquan, source = "app";
        boolean recharge;
        int type;
        BigDecimal points;
    }

    private static class Evidence {
        String baoquan, userId, saveTime, clientHash;
        int type;
        Path file;
        boolean frozen;
        final Map<String, String> fields = new HashMap<>();
        final List<String> logs = new ArrayList<>();
        final List<String> notices = new ArrayList<>();
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Path dir;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> needsAuth = new HashMap<>();
    private long seq;
    private final Map<String, User> users = new LinkedHashMap<>(); // mobile -> user
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String[]> smsTokens = new HashMap<>(); // token -> {mobile, code, purpose}
    private final Map<String, String> lastCodes = new HashMap<>(); // mobile -> last code sent
    private final List<Order> orders = new ArrayList<>(); // oldest first
    private final List<Evidence> evidences = new ArrayList<>(); // oldest first
    private final Map<String, String[]> faces = new HashMap<>(); // certify_id -> {userId, username, idCard, passed}
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private String[] latest; // {current_version, update_content, address}
    private final Set<String> failing = new HashSet<>(); // paths whose next call fails
    private boolean facesPass; // test hook: new face checks pass at the provider
    private boolean refuseParts;

    private ApiServer(int port) throws IOException {
        dir = Files.createTempDirectory("apiserver");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        routes();
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server at " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/app/v1/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Stream<Path> walk = Files.walk(dir)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    // ---- methods for tests -------------------------------------------------------------------------------------

    /** The last SMS code sent to this mobile (any purpose), or null. */
    public synchronized String lastSmsCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** Makes every token of this user unknown (the next auth call answers 408). */
    public synchronized void invalidateTokens(String mobile) {
        tokens.values().removeIf(u -> u.mobile.equals(mobile));
    }

    public synchronized void setPoints(String mobile, String points) {
        user(mobile).points = new BigDecimal(points);
    }

    /** Test hook: an unpaid recharge order of the user, made in the app or ("web") on the web platform. */
    public synchronized String addRechargeOrder(String mobile, String points, String source) {
        Order o = recharge(user(mobile), points, "1");
        o.source = source;
        return o.orderNo;
    }

    /** Test hook: a recharge order's state ("0" unpaid, "1" paid, "2" cancelled). */
    public synchronized String orderState(String orderNo) {
        return order(orderNo, null).state;
    }

    public synchronized void setUserStatus(String mobile, String userStatus) {
        user(mobile).userStatus = userStatus;
    }

    /** What user/info answers for this user. */
    public synchronized Map<String, Object> userInfo(String mobile) {
        return info(user(mobile));
    }

    /** evidences/detail of each record of this user, oldest first. */
    public synchronized List<Map<String, Object>> evidenceDetails(String mobile) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Evidence e : evidences) if (e.userId.equals(user(mobile).id)) list.add(detail(e));
        return list;
    }

    /** The stored feedback, oldest first: the submitted fields plus userId and time. */
    public synchronized List<Map<String, String>> feedbacks() {
        return new ArrayList<>(feedback);
    }

    /** While set, evidences/partUpload refuses every part (an upload cut off). */
    public synchronized void refuseParts(boolean refuse) {
        refuseParts = refuse;
    }

    /** What the payment provider's callback does: the order becomes paid, its points added. */
    public synchronized void markPaid(String orderNo) {
        Order o = order(orderNo, null);
        if (!o.state.equals("0")) throw new Fail(500, "订单状态有误");
        o.state = "1";
        User u = users.values().stream().filter(x -> x.id.equals(o.userId)).findFirst().orElseThrow();
        u.points = u.points.add(o.points);
    }

    /** The next call of path answers code 500 (a server or network failure as the app sees it). */
    public synchronized void failNext(String path) {
        failing.add(path);
    }

    /** Test hook: the face checks started from now on pass at the provider. */
    public synchronized void passFaces(boolean pass) {
        facesPass = pass;
    }

    /** A null apk announces the version with no file behind its address. */
    public synchronized void setLatestVersion(String version, String content, byte[] apk) {
        String name = "app-" + randomHex(8) + ".apk";
        if (apk != null) write(name, apk);
        latest = new String[]{version, content, fileUrl(name)};
    }

    // ---- HTTP --------------------------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                String name = path.substring(7);
                Path file = dir.resolve(name);
                if (!name.contains("/") && !name.contains("..") && Files.isRegularFile(file)) {
                    String type = URLConnection.guessContentTypeFromName(name);
                    send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
                    return;
                }
            }
            Multipart req = new Multipart(ex);
            Map<String, Object> body = new LinkedHashMap<>();
            int status = 200;
            try {
                Object data;
                synchronized (this) {
                    data = route(path.startsWith("/app/v1/") ? path.substring(8) : "", req);
                }
                body.put("code", 200);
                body.put("msg", "success");
                body.put("data", data);
            } catch (Fail f) {
                body.put("code", f.code);
                body.put("msg", f.getMessage());
                body.put("data", null);
                if (f.code == 404) status = 404;
            } catch (Exception e) {
                body.put("code", 500);
                body.put("msg", String.valueOf(e));
                body.put("data", null);
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String path, Multipart req) throws Exception {
        Handler h = routes.get(path);
        if (h == null) throw new Fail(404, "接口不存在");
        if (failing.remove(path)) throw new Fail(500, "服务器繁忙");
        User user = null;
        if (needsAuth.get(path)) {
            String auth = req.authorization;
            user = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
            if (user == null) throw new Fail(408, EXPIRED);
        }
        return h.handle(user, req);
    }

    private void on(String path, boolean auth, Handler h) {
        routes.put(path, h);
        needsAuth.put(path, auth);
    }

    private void routes() {
        // account
        on("sms/login", false, (u, r) -> sms(r.get("mobile"), "login"));
        on("sms/register", false, (u, r) -> sms(r.get("mobile"), "register"));
        on("sms/reset", false, (u, r) -> sms(r.get("mobile"), "reset"));
        on("user/login", false, (u, r) -> {
            User x = users.get(r.get("mobile"));
            if (x == null || !x.passHash.equals(sha256(r.get("password")))) throw new Fail(500, "手机号或密码错误");
            return login(x);
        });
        on("user/loginBySms", false, (u, r) -> {
            checkSms(r.get("mobile"), r.get("smsCode"), r.get("smsToken"), "login");
            return login(user(r.get("mobile")));
        });
        on("user/register", false, (u, r) -> {
            String mobile = r.get("mobile");
            if (users.containsKey(mobile)) throw new Fail(500, "该手机号已注册");
            checkPasswords(r.get("password"), r.get("passwordRepeat"));
            checkSms(mobile, r.get("smsCode"), r.get("smsCodeToken"), "register");
            User x = new User();
            x.id = String.valueOf(10000 + users.size() + 1);
            x.mobile = mobile;
            x.passHash = sha256(r.get("password"));
            x.status = r.get("status").isEmpty() ? "0" : r.get("status");
            users.put(mobile, x);
            return null;
        });
        on("user/resetPassword", false, (u, r) -> {
            checkPasswords(r.get("password"), r.get("resetPassword"));
            checkSms(r.get("mobile"), r.get("smsCode"), r.get("smsToken"), "reset");
            user(r.get("mobile")).passHash = sha256(r.get("password"));
            return null;
        });
        on("user/info", true, (u, r) -> info(u));
        on("user/order", true, (u, r) -> map("waitOrder",
                orders.stream().anyMatch(o -> o.recharge && o.userId.equals(u.id) && o.state.equals("0")) ? 1 : 0));

        // orders and pay
        on("orders/recharge", true, (u, r) -> page(r, u, true, 0));
        on("orders/consumer", true, (u, r) -> page(r, u, false, number(r.get("type"))));
        on("recharge/alipay", true, (u, r) -> payFields(recharge(u, r.get("points"), "1")));
        on("recharge/wechat", true, (u, r) -> payFields(recharge(u, r.get("points"), "2")));
        on("pay/alipay", true, (u, r) -> payFields(unpaid(r.get("orderNo"), u, "1")));
        on("pay/wechat", true, (u, r) -> payFields(unpaid(r.get("orderNo"), u, "2")));
        on("pay/cancel", true, (u, r) -> {
            unpaid(r.get("orderNo"), u, null).state = "2";
            return null;
        });

        // verification
        on("upload/image", true, (u, r) -> {
            Multipart.Part p = part(r);
            String name = "img-" + randomHex(8) + extension(p.filename, ".jpg");
            write(name, p.data);
            return map("url", fileUrl(name));
        });
        on("auth/person", true, (u, r) -> {
            String[] values = {r.get("userName"), r.get("sex"), r.get("idCard"), r.get("address"), r.get("authorFront"),
                    r.get("authorBack"), r.get("authorHand"), r.get("userName"), ""};
            for (int i = 0; i < PERSON_KEYS.length; i++) u.fields.put(PERSON_KEYS[i], values[i]);
            if (u.status.equals("0")) u.status = "1";
            u.userStatus = "2";
            u.authType = 1;
            return null;
        });
        on("auth/company", true, (u, r) -> {
            for (String key : COMPANY_KEYS) u.fields.put(key, r.get(key));
            u.fields.put("company", r.get("name"));
            if (u.status.equals("0")) u.status = "2";
            u.userStatus = "2";
            return null;
        });
        on("auth/attorney", true, (u, r) -> map("url", document(u, "attorney", "授权委托书",
                "委托单位：" + u.fields.getOrDefault("company", "") + "\n受托人手机号：" + u.mobile
                        + "\n委托事项：代表本单位在本平台办理电子数据保全业务。")));
        on("auth/legalPerson", true, (u, r) -> map("url", document(u, "legalPerson", "法定代表人身份证明书",
                "单位名称：" + u.fields.getOrDefault("company", "") + "\n法定代表人：" + u.fields.getOrDefault("legalName", "")
                        + "\n账户手机号：" + u.mobile)));
        on("auth/face/init", true, (u, r) -> {
            String id = randomHex(16);
            // Whether this check passes is fixed here at init by passFaces, with no face scan
            // behind it, whereas a real provider decides from the user's scan.
            faces.put(id, new String[]{u.id, r.get("username"), r.get("idCard"), facesPass ? "1" : "0"});
            return map("certify_id", id);
        });
        on("auth/face/url", true, (u, r) -> {
            face(r.get("certify_id"), u);
            return map("url", baseUrl() + "auth/face/page?certify_id=" + r.get("certify_id"));
        });
        on("auth/face/submit", true, (u, r) -> {
            String[] face = face(r.get("certify_id"), u);
            if (!face[3].equals("1")) throw new Fail(500, "认证未通过");
            u.fields.put("userName", face[1]);
            u.fields.put("contactName", face[1]);
            u.fields.put("contactIdcard", face[2]);
            if (u.status.equals("0")) u.status = "1";
            u.authType = 3;
            u.userStatus = "3";
            return null;
        });

        // common and home
        on("common/version", false, (u, r) -> map("newInfo", latest == null || latest[0].equals(r.get("version")) ? null
                : map("current_version", latest[0], "update_content", latest[1], "address", latest[2])));
        on("common/systemTime", false, (u, r) -> map("time", System.currentTimeMillis()));
        on("evidences/recordTime", true, (u, r) -> {
            long seconds = (long) Math.ceil(Double.parseDouble(r.get("timeLength").isEmpty() ? "0" : r.get("timeLength")));
            if (seconds <= 0) { // the check before a recording starts
                if (u.points.compareTo(BigDecimal.valueOf(5)) < 0) throw new Fail(1000, NO_POINTS);
                u.recording.put(r.get("appType"), new long[1]);
                return null;
            }
            long[] charged = u.recording.computeIfAbsent(r.get("appType"), k -> new long[1]);
            long due = (seconds + 59) / 60 - charged[0]; // 1 point per started minute not yet charged
            if (due > 0) {
                if (u.points.compareTo(BigDecimal.valueOf(due)) < 0)
                    throw new Fail(1001, "您的可供录制时长余额不足，即将结束取证！");
                u.points = u.points.subtract(BigDecimal.valueOf(due));
                charged[0] += due;
            }
            return null;
        });
        on("feedback/submit", true, (u, r) -> {
            Map<String, String> f = new LinkedHashMap<>();
            for (String key : new String[]{"content", "type", "version", "mobileName", "mobileModel", "mobileVersion",
                    "versionSystem", "processor", "core"}) f.put(key, r.get(key));
            f.put("userId", u.id);
            f.put("time", now());
            feedback.add(f);
            return null;
        });

        // evidences (EvidenceApi.kt)
        on("evidences/saveNew", true, (u, r) -> {
            int type = number(r.get("type"));
            if (type < 1 || type > 4) throw new Fail(500, "取证类型有误");
            BigDecimal cost;
            if (type == 1) { // a photo: 1 point now
                if (u.points.compareTo(BigDecimal.ONE) < 0) throw new Fail(1000, NO_POINTS);
                cost = BigDecimal.ONE;
                u.points = u.points.subtract(cost);
            } else { // a recording: what evidences/recordTime charged
                long[] charged = u.recording.remove(String.valueOf(type));
                cost = BigDecimal.valueOf(charged == null ? 0 : charged[0]);
            }
            Evidence e = new Evidence();
            e.baoquan = "BQ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", ++seq);
            e.userId = u.id;
            e.type = type;
            e.saveTime = now();
            for (String key : EVIDENCE_KEYS) e.fields.put(key, r.get(key));
            if (r.files.containsKey("file")) storeEvidence(e, r.files.get("file").filename, r.files.get("file").data);
            evidences.add(e);
            Order o = new Order();
            o.orderNo = "C" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", ++seq);
            o.userId = u.id;
            o.type = type;
            o.appType = APP_TYPES[type];
            o.title = e.fields.get("title");
            o.baoquan = e.baoquan;
            o.createTime = e.saveTime;
            o.points = cost;
            orders.add(o);
            return map("baoquan", e.baoquan, "token", randomHex(16));
        });
        on("evidences/partUpload", true, (u, r) -> {
            Evidence e = lacking(r.get("baoquan"), u);
            if (refuseParts) throw new Fail(500, "文件上传失败");
            int index = number(r.get("index")), total = number(r.get("total"));
            Path parts = Files.createDirectories(dir.resolve("parts").resolve(e.baoquan));
            Multipart.Part p = part(r);
            Files.write(parts.resolve(String.valueOf(index)), p.data);
            if (!r.get("log").isEmpty()) e.logs.add(r.get("log"));
            boolean last = index == total - 1;
            if (last) {
                ByteArrayOutputStream joined = new ByteArrayOutputStream();
                for (int i = 0; i < total; i++) {
                    Path piece = parts.resolve(String.valueOf(i));
                    if (!Files.exists(piece)) throw new Fail(500, "分片缺失：" + i);
                    joined.write(Files.readAllBytes(piece));
                }
                storeEvidence(e, p.filename, joined.toByteArray());
            }
            return map("baoquan", e.baoquan, "index", String.valueOf(index), "total", String.valueOf(total),
                    "complete", last ? "1" : "0");
        });
        on("evidences/upload", true, (u, r) -> {
            Evidence e = lacking(r.get("baoquan"), u);
            Multipart.Part p = part(r);
            storeEvidence(e, p.filename, p.data);
            return map("baoquan", e.baoquan, "file", fileUrl(e.file.getFileName().toString()));
        });
        on("evidences/hashSave", true, (u, r) -> {
            Evidence e = evidence(r.get("baoquan"), u); // the file may follow: storeEvidence checks it then
            if (e.file != null && !sha256(Files.readAllBytes(e.file)).equalsIgnoreCase(r.get("hash"))) {
                throw new Fail(500, "文件哈希校验失败");
            }
            e.clientHash = r.get("hash");
            return map("baoquan", e.baoquan, "hash", e.clientHash);
        });
        on("evidences/frozen", true, (u, r) -> {
            Evidence e = evidence(r.get("baoquan"), u);
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>电子数据保全证书"
                    + "</title></head><body><h1>电子数据保全证书</h1><table>");
            String[] labels = {"保全编号", "取证类型", "文件", "标题", "取证地址", "时长（秒）", "文件大小", "标签", "保存时间",
                    "文件哈希（SHA-256）", "存证哈希", "设备名称", "设备型号", "系统版本号", "系统", "处理器", "内核"};
            int i = 0;
            for (Object value : detail(e).values()) {
                html.append("<tr><th>").append(labels[i++]).append("</th><td>").append(String.valueOf(value)
                        .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</td></tr>");
            }
            write(e.baoquan + "-certificate.html", html.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8));
            e.frozen = true;
            return map("baoquan", e.baoquan, "url", fileUrl(e.baoquan + "-certificate.html"));
        });
        on("evidences/detail", true, (u, r) -> detail(evidence(r.get("baoquan"), u)));
        on("evidences/getPdf", true, (u, r) -> {
            Evidence e = evidence(r.get("baoquan"), u);
            return map("url", e.frozen ? fileUrl(e.baoquan + "-certificate.html") : "");
        });
        on("evidences/getBalance", true, (u, r) -> // available: the recording minutes the points pay for
                map("points", points(u.points), "available", String.valueOf(u.points.longValue())));
        on("evidences/listing", true, (u, r) -> {
            int type = number(r.get("type"));
            String keyword = r.get("keyword");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = evidences.size() - 1; i >= 0; i--) {
                Evidence e = evidences.get(i);
                String title = e.fields.get("title"), label = e.fields.get("label");
                if (!e.userId.equals(u.id) || type != 0 && e.type != type) continue;
                if (!keyword.isEmpty() && !title.contains(keyword) && !e.baoquan.contains(keyword) && !label.contains(keyword))
                    continue;
                rows.add(map("appType", APP_TYPES[e.type], "baoquan", e.baoquan, "title", title, "saveTime", e.saveTime));
            }
            return page(rows, number(r.get("page")));
        });
        on("evidences/lackFileList", true, (u, r) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = evidences.size() - 1; i >= 0; i--) {
                Evidence e = evidences.get(i);
                if (e.userId.equals(u.id) && e.file == null)
                    rows.add(map("baoquan", e.baoquan, "title", e.fields.get("title"), "saveTime", e.saveTime,
                            "appType", APP_TYPES[e.type]));
            }
            return map("list", rows);
        });
        on("evidences/noticeLack", true, (u, r) -> {
            evidence(r.get("baoquan"), u).notices.add(now());
            return null;
        });
    }

    // ---- helpers -----------------------------------------------------------------------------------------------

    private Map<String, Object> sms(String mobile, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        String token = randomHex(16);
        smsTokens.put(token, new String[]{mobile, code, purpose});
        lastCodes.put(mobile, code);
        // The code is only printed to standard output and kept for lastSmsCode; unlike a real SMS
        // service, no message reaches the phone.
        System.out.println("[sms] " + mobile + " code " + code);
        return map("token", token);
    }

    private void checkSms(String mobile, String code, String token, String purpose) {
        String[] sent = smsTokens.get(token);
        if (sent == null || !sent[0].equals(mobile) || !sent[1].equals(code) || !sent[2].equals(purpose))
            throw new Fail(500, "验证码错误");
        if (!purpose.equals("register")) user(mobile);
        smsTokens.remove(token);
    }

    private static void checkPasswords(String password, String repeat) {
        if (!password.equals(repeat)) throw new Fail(500, "两次输入的密码不一致");
    }

    private User user(String mobile) {
        User u = users.get(mobile);
        if (u == null) throw new Fail(500, "该手机号未注册");
        return u;
    }

    private Map<String, Object> login(User u) {
        String token = randomHex(24);
        tokens.put(token, u);
        return map("token", token, "userId", u.id, "mobile", u.mobile, "status", u.status, "userStatus", u.userStatus,
                "points", points(u.points), "contactPhone", u.mobile, "contactName", u.fields.getOrDefault("contactName", ""),
                "company", u.fields.getOrDefault("company", ""));
    }

    private Map<String, Object> info(User u) {
        Map<String, Object> m = map("userId", u.id, "mobile", u.mobile, "points", points(u.points), "contactPhone", u.mobile,
                "userStatus", u.userStatus, "status", u.status, "authType", u.authType);
        for (String key : PERSON_KEYS) m.put(key, "");
        for (String key : COMPANY_KEYS) m.put(key, "");
        m.putAll(u.fields);
        return m;
    }

    private Order recharge(User u, String points, String payType) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(points);
        } catch (NumberFormatException e) {
            throw new Fail(500, "充值积分有误");
        }
        if (amount.signum() <= 0) throw new Fail(500, "充值积分有误");
        Order o = new Order();
        o.recharge = true;
        o.orderNo = "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", ++seq);
        o.userId = u.id;
        o.points = amount;
        o.money = points(amount); // 1 point = 1 yuan
        o.title = "充值" + points(amount) + "积分";
        o.createTime = now();
        o.payType = payType;
        orders.add(o);
        return o;
    }

    /** The pay fields of an unpaid recharge order: Alipay's order string, or WeChat's prepay fields. */
    private static Map<String, Object> payFields(Order o) {
        if (o.payType.equals("1")) {
            // Unlike an order string from an Alipay merchant server, this one carries no
            // sign_type, and its sign is an unkeyed SHA-256 over the content and random bytes
            // rather than an RSA signature, so Alipay would not accept it.
            String content = "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + o.orderNo + "&total_amount="
                    + o.money + "&subject=" + o.title + "&timestamp=" + System.currentTimeMillis();
            return map("sign", content + "&sign=" + sha256(content + randomHex(8)), "orderNo", o.orderNo);
        }
        String prepayId = "wx" + randomHex(14), nonce = randomHex(16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // WeChat Pay signs appid, noncestr, package, partnerid, prepayid and timestamp with the
        // merchant key; this sign is an unkeyed SHA-256 over four of them, so WeChat would refuse
        // the request.
        String sign = sha256("partnerid=stand-in&prepayid=" + prepayId + "&noncestr=" + nonce + "&timestamp=" + timestamp)
                .toUpperCase();
        return map("partnerid", "stand-in", "prepayid", prepayId, "noncestr", nonce, "timestamp", timestamp, "sign", sign,
                "orderNo", o.orderNo);
    }

    private Order order(String orderNo, User u) {
        for (Order o : orders)
            if (o.recharge && o.orderNo.equals(orderNo) && (u == null || o.userId.equals(u.id))) return o;
        throw new Fail(500, "订单不存在");
    }

    private Order unpaid(String orderNo, User u, String payType) {
        Order o = order(orderNo, u);
        if (!o.state.equals("0")) throw new Fail(500, "订单状态有误");
        if (payType != null) o.payType = payType;
        return o;
    }

    private Map<String, Object> page(Multipart r, User u, boolean recharge, int type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.recharge != recharge || !o.userId.equals(u.id) || type != 0 && o.type != type) continue;
            rows.add(recharge
                    ? map("orderNo", o.orderNo, "title", o.title, "money", o.money, "points", points(o.points),
                    "createTime", o.createTime, "state", o.state, "payType", o.payType, "source", o.source)
                    : map("orderNo", o.orderNo, "appType", o.appType, "title", o.title, "baoquan", o.baoquan,
                    "saveTime", o.createTime, "points", points(o.points)));
        }
        return page(rows, number(r.get("page")));
    }

    /** Page 1-based, 10 a page; count = all rows. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, int page) {
        int from = Math.min(Math.max(page, 1) * 10 - 10, rows.size());
        return map("count", rows.size(), "list", new ArrayList<>(rows.subList(from, Math.min(from + 10, rows.size()))));
    }

    private String[] face(String certifyId, User u) {
        String[] face = faces.get(certifyId);
        if (face == null || !face[0].equals(u.id)) throw new Fail(500, "认证不存在");
        return face;
    }

    private String document(User u, String kind, String title, String body) {
        String name = kind + "-" + u.id + ".txt";
        write(name, (title + "\n\n" + body + "\n\n日期：" + now() + "\n").getBytes(StandardCharsets.UTF_8));
        return fileUrl(name);
    }

    private Evidence evidence(String baoquan, User u) {
        for (Evidence e : evidences) if (e.baoquan.equals(baoquan) && e.userId.equals(u.id)) return e;
        throw new Fail(500, "证据不存在");
    }

    private Evidence lacking(String baoquan, User u) {
        Evidence e = evidence(baoquan, u);
        if (e.file != null) throw new Fail(500, "文件已上传");
        return e;
    }

    private void storeEvidence(Evidence e, String filename, byte[] data) {
        if (e.clientHash != null && !sha256(data).equalsIgnoreCase(e.clientHash)) throw new Fail(500, "文件哈希校验失败");
        String name = e.baoquan + extension(filename, DEFAULT_EXT[e.type]);
        write(name, data);
        e.file = dir.resolve(name);
    }

    private Map<String, Object> detail(Evidence e) {
        String hash = e.clientHash == null ? "" : e.clientHash, file = "", size = e.fields.get("fileSize");
        if (e.file != null) {
            try {
                byte[] data = Files.readAllBytes(e.file);
                hash = sha256(data);
                file = fileUrl(e.file.getFileName().toString());
                size = String.valueOf(data.length);
            } catch (IOException ex) {
                throw new IllegalStateException(ex);
            }
        }
        Map<String, String> f = e.fields;
        return map("baoquan", e.baoquan, "apptype", APP_TYPES[e.type], "file", file, "title", f.get("title"),
                "appAddress", f.get("address"), "timeLength", f.get("timeLength"), "filesize", size, "label", f.get("label"),
                "saveTime", e.saveTime, "filehash", hash, "chainhash", hash.isEmpty() ? "" : sha256(hash + e.baoquan), "mobileName", f.get("mobileName"),
                "mobileModel", f.get("mobileModel"), "version", f.get("mobileVersion"), "versionSystem",
                f.get("versionSystem"), "processor", f.get("processor"), "core", f.get("core"));
    }

    private static Multipart.Part part(Multipart r) {
        Multipart.Part p = r.files.get("file");
        if (p == null) throw new Fail(500, "缺少文件");
        return p;
    }

    private void write(String name, byte[] data) {
        try {
            Files.write(dir.resolve(name), data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private String fileUrl(String name) {
        return "http://127.0.0.1:" + port() + "/files/" + name;
    }

    private static String extension(String filename, String fallback) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        String ext = dot < 0 ? "" : filename.substring(dot);
        return ext.matches("\\.[A-Za-z0-9]{1,5}") ? ext : fallback;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String points(BigDecimal p) {
        return p.signum() == 0 ? "0" : p.stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    private static String sha256(String s) {
        return sha256(s.getBytes(StandardCharsets.UTF_8));
    }

    private static String sha256(byte[] data) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
