// Stand-in for the app's two backends (app.ApiService: login, Wi-Fi passwords, upload, logoff;
// twmanager.api.ApiService: config, risk, logs, feedback), served locally on 127.0.0.1.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    private static final String[] RISK_KEYS = {"root", "emulator", "development", "usbDebug", "adbd"};

    private final HttpServer server;
    private final Map<String, List<JSONObject>> received = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, List<JSONObject>> passwords = new ConcurrentHashMap<>();
    private final AtomicInteger nextUserId = new AtomicInteger(10000);
    private final SecureRandom random = new SecureRandom();
    private final Path uploadDir;

    private static class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private interface Handler {
        Reply handle(JSONObject body, HttpExchange ex) throws IOException;
    }

    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.server.start();
        System.setProperty("api.base.url", s.baseUrl());
        return s;
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        uploadDir = Files.createTempDirectory("backend-upload");

        app("api/bn/pc/sendSms", "getSmsCode", this::sendSms);
        app("api/bn/pc/bindMobileByCode", "bindCodePhone", this::bindMobile);
        app("api/bn/bnWifiPassword/getByBssId", "getUsableWifiList", this::getByBssId);
        app("api/bn/bnWifiPassword/save", "saveWifiPwd", this::savePassword);
        app("api/bn/pc/logoff", "cancelAccount", this::logoff);
        server.createContext("/api/upload/picture", this::upload);

        tw("api/newOpenConfig/bCstyegiJ/Epdlhklmqi", "getNewOpenConfig", (b, ex) -> config());
        tw("api/newRisk/lEwptdte/olgkgryu", "getNewRisk", (b, ex) -> risk(b));
        tw("api/appLog/IyHlFw/Frsmkp", "sendAppLog", (b, ex) -> ok(null));
        tw("api/feedback/cktAjI/umqAbe", "feedback", (b, ex) -> ok(null));
        tw("api/newInfo/bsCfrsegiJ/Ejpdlmyhqi", "sendNewInfo", (b, ex) -> ok(null));
        tw("api/adLog/BktsAE/hjaJlG", "sendAdLog", (b, ex) -> ok(null));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        if (baseUrl().equals(System.getProperty("api.base.url"))) {
            System.clearProperty("api.base.url");
        }
    }

    /** Bodies accepted so far by the endpoint named like its Retrofit method (e.g. "sendAppLog"). */
    public List<JSONObject> received(String name) {
        List<JSONObject> list = received.get(name);
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    /** The last code issued to the phone by sendSms, or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ---- app.ApiService (signed bodies, Results envelope) ----

    private void app(String path, String name, Handler h) {
        server.createContext("/" + path, ex -> {
            JSONObject body = parse(ex.getRequestBody().readAllBytes());
            Reply r;
            if (body == null) {
                r = fail(400, "请求格式错误");
            } else if (!signed(body, ex.getRequestHeaders().getFirst("token"))) {
                r = fail(1002, "签名错误");
            } else {
                record(name, body);
                r = call(h, body, ex);
            }
            send(ex, r, true);
        });
    }

    private Reply sendSms(JSONObject body, HttpExchange ex) {
        String phone = body.getString("phone");
        if (phone == null || phone.isEmpty()) {
            return fail(1, "手机号不能为空");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[backend] sms code for " + phone + ": " + code);
        return ok(null);
    }

    private Reply bindMobile(JSONObject body, HttpExchange ex) {
        String phone = body.getString("mobile");
        String code = phone == null ? null : smsCodes.get(phone);
        if (code == null || !code.equals(body.getString("verificationCode"))) {
            return fail(1, "验证码错误");
        }
        smsCodes.remove(phone);
        String id = null;
        for (Map.Entry<String, JSONObject> e : usersByToken.entrySet()) {
            if (phone.equals(e.getValue().getString("phone"))) {
                id = e.getValue().getString("id");
                usersByToken.remove(e.getKey());
            }
        }
        JSONObject user = new JSONObject();
        user.put("token", randomHex(16));
        user.put("id", id != null ? id : String.valueOf(nextUserId.incrementAndGet()));
        user.put("phone", phone);
        usersByToken.put(user.getString("token"), user);
        return ok(user);
    }

    private Reply getByBssId(JSONObject body, HttpExchange ex) {
        String bssid = body.getString("bssid");
        if (bssid == null || bssid.isEmpty()) {
            return fail(1, "bssid不能为空");
        }
        List<JSONObject> list = passwords.getOrDefault(bssid, Collections.emptyList());
        synchronized (list) {
            return ok(new JSONArray(new ArrayList<>(list)));
        }
    }

    private Reply savePassword(JSONObject body, HttpExchange ex) {
        String bssid = body.getString("bssid");
        String password = body.getString("password");
        if (bssid == null || bssid.isEmpty() || password == null) {
            return fail(1, "bssid或密码不能为空");
        }
        List<JSONObject> list = passwords.computeIfAbsent(bssid, k -> new ArrayList<>());
        synchronized (list) {
            list.removeIf(w -> password.equals(w.getString("password")));
            JSONObject wifi = new JSONObject();
            wifi.put("password", password);
            wifi.put("ssid", body.getString("ssid"));
            wifi.put("name", body.getString("ssid"));
            list.add(wifi);
            return ok(list.size());
        }
    }

    private Reply logoff(JSONObject body, HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || usersByToken.remove(token) == null) {
            return fail(1016, "登录已失效");
        }
        return ok(1);
    }

    private void upload(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Reply r = fail(400, "未收到文件");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b >= 0) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote("--" + type.substring(b + 9).replace("\"", "")))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) {
                    continue;
                }
                Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
                String name = m.find() ? m.group(1).replaceAll("[^\\w.-]", "_") : "upload";
                byte[] data = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                Path file = Files.createTempFile(uploadDir, "up-", "-" + name);
                Files.write(file, data);
                JSONObject rec = new JSONObject();
                rec.put("path", file.toString());
                rec.put("size", data.length);
                record("picture", rec);
                r = ok(file.toString());
                break;
            }
        }
        send(ex, r, true);
    }

    /** Accepts the sign BaseViewModel.sign makes: sorted key+value pairs + "accessSecret" [+ token]. */
    private static boolean signed(JSONObject body, String token) {
        String sign = body.getString("sign");
        if (sign == null) {
            return false;
        }
        TreeMap<String, Object> sorted = new TreeMap<>(body);
        sorted.remove("sign");
        StringBuilder sb = new StringBuilder();
        sorted.forEach((k, v) -> sb.append(k).append(v));
        sb.append("accessSecret");
        return sign.equals(md5(sb.toString()))
                || (token != null && !token.isEmpty() && sign.equals(md5(sb + token)));
    }

    // ---- twmanager.api.ApiService (plain JSON bodies, BaseResponse envelope) ----

    private void tw(String path, String name, Handler h) {
        server.createContext("/" + path, ex -> {
            JSONObject body = parse(ex.getRequestBody().readAllBytes());
            Reply r;
            if (body == null) {
                r = fail(400, "请求格式错误");
            } else {
                record(name, body);
                r = call(h, body, ex);
            }
            send(ex, r, false);
        });
    }

    private Reply config() throws IOException {
        Path file = Paths.get(System.getProperty("backend.config", "stubs/backend/app-config.json"));
        return ok(JSON.parseObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)));
    }

    private Reply risk(JSONObject body) {
        int isRisk = 0;
        for (String key : RISK_KEYS) {
            Object v = body.get(key);
            if (Boolean.TRUE.equals(v) || "true".equals(v) || "1".equals(String.valueOf(v))) {
                isRisk = 1;
            }
        }
        JSONObject data = new JSONObject();
        data.put("isRisk", isRisk);
        return ok(data);
    }

    // ---- shared helpers ----

    private static Reply ok(Object data) {
        return new Reply(0, "成功", data);
    }

    private static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    private static Reply call(Handler h, JSONObject body, HttpExchange ex) {
        try {
            return h.handle(body, ex);
        } catch (Exception e) {
            return fail(500, "服务器错误: " + e.getMessage());
        }
    }

    private void record(String name, JSONObject body) {
        received.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>())).add(body);
    }

    private static JSONObject parse(byte[] bytes) {
        try {
            return JSON.parseObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void send(HttpExchange ex, Reply r, boolean withError) throws IOException {
        JSONObject json = new JSONObject(true);
        json.put("code", r.code);
        json.put("msg", r.msg);
        if (withError) {
            json.put("error", r.code != 0);
        }
        json.put("data", r.data);
        byte[] out = json.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
