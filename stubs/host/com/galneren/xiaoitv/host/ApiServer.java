/* Stand-in for the app's HTTP API server (not available here): an in-process JDK HttpServer on a
 * free loopback port that answers every /app/... path the app calls from a JSON store loaded from
 * a data file (default stubs/data/store.json). Replies are computed from the store's records,
 * filtered by the request's parameters; write calls (login session, tvBind, imtoken, friends,
 * profile, devices, readings, orders, points orders) change the live store, so what the app reads
 * next shows their effect. Store strings starting with "/media/" are sent as absolute URLs on this
 * server, which answers /media/* with a placeholder (1x1 PNG for images, empty bytes otherwise).
 * Used by the start command and by tests, never by the app. The store is kept in memory only. */
package com.galneren.xiaoitv.host;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ApiServer {

    /** A failed call: answered as {"code":code,"msg":msg}. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A non-JSON answer (HTML/text page). */
    static class Page {
        final String type;
        final byte[] body;

        Page(String type, String text) {
            this.type = type;
            this.body = text.getBytes(StandardCharsets.UTF_8);
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** A 1x1 light-gray PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGM4c+bMfwAIMANkhLK+mwAAAABJRU5ErkJggg==");

    private final JsonObject store;
    private final ApiHealth health;
    private HttpServer http;
    private ExecutorService pool;
    private String baseUrl;

    private ApiServer(JsonObject store) {
        this.store = store;
        this.health = new ApiHealth(store);
    }

    /** Loads the store from dataFile and starts serving on a free loopback port. */
    public static ApiServer start(File dataFile) {
        try (Reader in = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            ApiServer server = new ApiServer(JsonParser.parseReader(in).getAsJsonObject());
            server.listen();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void listen() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "api-server");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(pool);
        http.createContext("/", exchange -> handle(exchange));
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    /** The live store: reads see every write the app has made. */
    public JsonObject store() {
        return store;
    }

    /**
     * The family's phone scanned the box's QR: the box becomes bound. A box without a user gets
     * a new "家" user, in the family the box names (fid) or else in a new family of its own.
     */
    public synchronized void markBound(String xydid) {
        JsonObject box = find(store, "boxes", "xydid", xydid);
        if (box == null) {
            box = new JsonObject();
            box.addProperty("xydid", xydid);
            list(store, "boxes").add(box);
        }
        if (str(box, "uid") == null || find(store, "users", "uid", str(box, "uid")) == null) {
            String fid = str(box, "fid");
            if (fid == null || find(store, "families", "fid", fid) == null) {
                fid = String.valueOf(nextId("families", "fid", 100));
                JsonObject family = new JsonObject();
                family.addProperty("fid", Long.parseLong(fid));
                family.addProperty("f_name", "我的家庭");
                family.addProperty("city", str(store.getAsJsonObject("app"), "city"));
                family.addProperty("balance", "0");
                family.addProperty("points", 0);
                list(store, "families").add(family);
            }
            JsonObject user = new JsonObject();
            long uid = nextId("users", "uid", 1000);
            user.addProperty("uid", uid);
            user.addProperty("fnick", "家");
            user.addProperty("avatar", "");
            user.addProperty("fid", Long.parseLong(fid));
            user.addProperty("imtoken", "tk_" + uid + "_1");
            list(store, "users").add(user);
            box.addProperty("uid", uid);
        }
        box.addProperty("bound", true);
    }

    /**
     * The IM user a token was issued to (login or user/imtoken): a box ("家") is "d_<uid>", as the
     * app names the family's box, anyone else "u_<uid>". Null when no user holds the token or the
     * data marks it expired ("imtoken_expired": true).
     */
    public synchronized String imUserOf(String token) {
        JsonObject u = find(store, "users", "imtoken", token);
        if (u == null || "true".equals(str(u, "imtoken_expired"))) {
            return null;
        }
        return ("家".equals(str(u, "fnick")) ? "d_" : "u_") + str(u, "uid");
    }

    /**
     * The server URL and length in ms of each "/media/" item ("url" or "media") that the store
     * gives a "duration" in seconds: the media this server holds.
     */
    public synchronized Map<String, Integer> mediaLengths() {
        Map<String, Integer> lengths = new LinkedHashMap<>();
        lengths(store, lengths);
        return lengths;
    }

    private void lengths(JsonElement e, Map<String, Integer> into) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                lengths(c, into);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new String[]{"url", "media"}) {
                String path = str(o, k);
                if (o.has("duration") && path != null && path.startsWith("/media/")) {
                    into.put(url(path), (int) (lnum(str(o, "duration")) * 1000));
                }
            }
            for (Map.Entry<String, JsonElement> c : o.entrySet()) {
                lengths(c.getValue(), into);
            }
        }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] body = readAll(ex.getRequestBody());
            if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            if (path.startsWith("/media/")) {
                media(ex, path);
                return;
            }
            String api = path.startsWith("/app/") ? path.substring(4) : path;
            Object reply;
            synchronized (this) {
                try {
                    reply = route(api, p);
                } catch (Fail f) {
                    JsonObject o = new JsonObject();
                    o.addProperty("code", f.code);
                    o.addProperty("msg", f.getMessage());
                    reply = o;
                }
                if (reply instanceof JsonObject) {
                    reply = GSON.toJson(expand(((JsonObject) reply).deepCopy()));
                }
            }
            if (reply == null) {
                send(ex, 404, "application/json; charset=utf-8",
                        "{\"code\":\"404\",\"msg\":\"no such path: " + path + "\"}");
            } else if (reply instanceof Page) {
                send(ex, 200, ((Page) reply).type, ((Page) reply).body);
            } else {
                send(ex, 200, "application/json; charset=utf-8", (String) reply);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(failJson("500", String.valueOf(t))));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Placeholder media: a 1x1 PNG for images, empty bytes for everything else. */
    private static void media(HttpExchange ex, String path) throws IOException {
        String lower = path.toLowerCase();
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                || lower.endsWith(".gif") || lower.endsWith(".webp")) {
            send(ex, 200, "image/png", PNG);
        } else if (lower.endsWith(".mp3") || lower.endsWith(".amr") || lower.endsWith(".wav")) {
            send(ex, 200, "audio/mpeg", new byte[0]);
        } else if (lower.endsWith(".mp4")) {
            send(ex, 200, "video/mp4", new byte[0]);
        } else {
            send(ex, 200, "application/octet-stream", new byte[0]);
        }
    }

    /** Store paths "/media/..." become absolute URLs on this server. */
    private JsonElement expand(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) {
                o.add(k, expand(o.get(k)));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, expand(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(url(e.getAsString()));
        }
        return e;
    }

    String url(String s) {
        return s != null && s.startsWith("/media/") ? baseUrl + s : s;
    }

    // ------------------------------------------------------------------ store helpers

    static JsonArray list(JsonObject store, String key) {
        JsonElement e = store.get(key);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            store.add(key, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    static List<JsonObject> where(JsonObject store, String key, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(store, key)) {
            if (field == null || is(e.getAsJsonObject(), field, value)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject find(JsonObject store, String key, String field, String value) {
        List<JsonObject> l = where(store, key, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean is(JsonObject o, String k, String v) {
        return v != null && v.equals(str(o, k));
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static long lnum(String s) {
        try {
            return s == null ? 0 : (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private long nextId(String key, String field, long floor) {
        long max = floor;
        for (JsonObject o : where(store, key, null, null)) {
            max = Math.max(max, lnum(str(o, field)));
        }
        return max + 1;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", "ok");
        return o;
    }

    private static JsonObject failJson(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** Copies the named fields of src (those present) into a new object. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src.has(k)) {
                o.add(k, src.get(k).deepCopy());
            }
        }
        return o;
    }

    private JsonObject session() {
        JsonElement e = store.get("session");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The request's value for key, else the session's, else a "not logged in" failure. */
    private String orSession(Map<String, String> p, String key, String sessionKey) {
        String v = p.get(key);
        if (empty(v) || "0".equals(v)) {
            v = str(session(), sessionKey);
        }
        if (empty(v)) {
            throw new Fail("401", "请先登录");
        }
        return v;
    }

    private String fid(Map<String, String> p) {
        return orSession(p, "fid", "fid");
    }

    private String me() {
        return orSession(new LinkedHashMap<String, String>(), "uid", "uid");
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (empty(v)) {
            throw new Fail("300", "缺少参数" + key);
        }
        return v;
    }

    private JsonObject user(String uid) {
        return find(store, "users", "uid", uid);
    }

    private JsonObject family(String fid) {
        return find(store, "families", "fid", fid);
    }

    /** The nick others see: the profile nick if set, a box ("家") by its family's name. */
    private String nickOf(JsonObject u) {
        if (!empty(str(u, "profile_nick"))) {
            return str(u, "profile_nick");
        }
        JsonObject f = family(str(u, "fid"));
        if ("家".equals(str(u, "fnick")) && f != null) {
            return str(f, "f_name");
        }
        return str(u, "fnick");
    }

    private String avatarOf(JsonObject u) {
        return !empty(str(u, "profile_avatar")) ? str(u, "profile_avatar") : str(u, "avatar");
    }

    private JsonArray members(String fid) {
        JsonArray users = new JsonArray();
        for (JsonObject u : where(store, "users", "fid", fid)) {
            users.add(pick(u, "uid", "fnick", "avatar"));
        }
        return users;
    }

    // ------------------------------------------------------------------ routing

    private Object route(String api, Map<String, String> p) {
        switch (api) {
            case "/user/tvlogin": return tvLogin(p);
            case "/user/tvBind": return tvBind(p);
            case "/user/imtoken": return imToken(p);
            case "/profile/p": return profile(p);
            case "/profile/cpifrcd": return profileFromRecord(p);
            case "/family/d": return familyDetail(fid(p), true);
            case "/family/fus": return familyDetail(fid(p), false);
            case "/family/qrinfo": return familyQr(p);
            case "/friend/list": return friendList();
            case "/friend/apply": return friendApply(p);
            case "/friend/agree": return friendAgree(p);
            case "/friend/reject": return friendDrop(need(p, "fuid"), "1", "没有该好友申请");
            case "/friend/remove": return friendDrop(need(p, "fuid"), "0", "对方不是您的好友");
            case "/weather": return weatherNow(p);
            case "/weather7": return weather7(p);
            case "/health/my":
            case "/health/my2": return health.my(fid(p));
            case "/health/today": return health.today(need(p, "rid"));
            case "/health/report3": return health.report3(need(p, "rid"), p.get("offset"));
            case "/health/rinfo": return health.rinfo(need(p, "rid"));
            case "/record/rselect": return health.recordSelect(fid(p), str(session(), "uid"));
            case "/health/advice2Levle": return records(forFamily("advice", fid(p)), 4);
            case "/health/advice3Levle": return records(forFamily("advice", str(session(), "fid")), 0);
            case "/health/audio2levle": return records(where(store, "audios", null, null), 4);
            case "/health/audio3levle": return records(where(store, "audios", null, null), 0);
            case "/health/recipe2Levle": return records(forFamily("recipes", fid(p)), 4);
            case "/health/recipeTypes": return recipeTypes();
            case "/health/recipes": return records(where(store, "recipes", "type_id", need(p, "type")), 0);
            case "/health/recipeInfo": return recipePage(p.get("recipe_id"));
            case "/health/familyDrugReminds": return reminds(p);
            case "/doctor/l": return doctors();
            case "/doctor/info": return doctor(p, false);
            case "/doctor/videos": return doctor(p, true);
            case "/device/ds": return devices(p);
            case "/device/bind": return deviceBind(p);
            case "/device/unbind": return deviceUnbind(p);
            case "/device/uploadbp": return upload("bp", p);
            case "/device/uploadbo": return upload("bo", p);
            case "/device/uploadbg": return upload("bg", p);
            case "/goods/m": return categories();
            case "/goods/TV/i": return goods(p);
            case "/goods/i": return goodsDetail(p);
            case "/order/tv/c": return orderCreate(p, "mall");
            case "/order/tv/pay": return orderPay(p, "mall");
            case "/order/tv/l": return orderList(p, "mall");
            case "/order/info": return orderDetail(p, "mall");
            case "/points/index": return pointsIndex(p);
            case "/points/goods/d": return pointsGoods(p);
            case "/points/order/c": return orderCreate(p, "points");
            case "/points/order/pay": return orderPay(p, "points");
            case "/points/order/l": return orderList(p, "points");
            case "/points/order/d": return orderDetail(p, "points");
            case "/album/dv":
            case "/album/a": return albumMonths(fid(p));
            case "/album/d": return albumPhotos(p);
            case "/ent/l": return records(where(store, "ent", null, null), 0);
            case "/ent/sl": return records(where(store, "stories", null, null), 0);
            case "/video/combo": return videoCombo(p);
            case "/video/d": return mediaDetail(need(p, "vid"), "video");
            case "/voice/d": return mediaDetail(need(p, "pvid"), "voice");
            case "/autoplay/ap": return autoplayPage(p.get("apid"));
            default: return null;
        }
    }

    // ------------------------------------------------------------------ user / login

    private JsonObject tvLogin(Map<String, String> p) {
        JsonObject u;
        JsonObject box = find(store, "boxes", "xydid", p.get("xydid"));
        if ("1".equals(p.get("guest"))) {
            u = find(store, "users", "guest", "1");
            if (u == null) {
                throw new Fail("500", "没有游客账号");
            }
        } else {
            if (box == null || !"true".equals(str(box, "bound")) || user(str(box, "uid")) == null) {
                throw new Fail("400", "设备未绑定");
            }
            u = user(str(box, "uid"));
        }
        if (box != null && !empty(p.get("did"))) {
            box.addProperty("did", p.get("did"));
        }
        JsonObject f = family(str(u, "fid"));
        JsonObject s = new JsonObject();
        s.add("uid", u.get("uid"));
        s.add("fid", u.get("fid"));
        store.add("session", s);
        JsonObject o = ok();
        o.add("uid", u.get("uid"));
        o.add("fid", u.get("fid"));
        o.addProperty("imtoken", str(u, "imtoken"));
        o.addProperty("city", f != null && str(f, "city") != null ? str(f, "city") : str(u, "city"));
        o.addProperty("guest", "1".equals(str(u, "guest")) ? "1" : "0");
        return o;
    }

    private JsonObject tvBind(Map<String, String> p) {
        JsonObject box = find(store, "boxes", "xydid", need(p, "xydid"));
        JsonObject o = ok();
        o.addProperty("bind", box != null && "true".equals(str(box, "bound")) ? "1" : "0");
        return o;
    }

    private JsonObject imToken(Map<String, String> p) {
        JsonObject u = user(need(p, "duid"));
        if (u == null) {
            throw new Fail("404", "用户不存在");
        }
        String old = str(u, "imtoken");
        long n = old != null && old.lastIndexOf('_') > 0 ? lnum(old.substring(old.lastIndexOf('_') + 1)) : 0;
        String token = "tk_" + str(u, "uid") + "_" + (n + 1);
        u.addProperty("imtoken", token);
        u.remove("imtoken_expired");
        JsonObject o = ok();
        o.addProperty("imtoken", token);
        return o;
    }

    private JsonObject profile(Map<String, String> p) {
        JsonObject o = ok();
        JsonObject u = user(p.get("uid"));
        if (u != null) {
            JsonObject profile = new JsonObject();
            profile.add("uid", u.get("uid"));
            profile.addProperty("fnick", nickOf(u));
            profile.addProperty("avatar", avatarOf(u));
            o.add("profile", profile);
        }
        return o;
    }

    private JsonObject profileFromRecord(Map<String, String> p) {
        JsonObject u = user(me());
        JsonObject rec = find(store, "records", "record_id", need(p, "rid"));
        if (u == null || rec == null) {
            throw new Fail("404", "档案不存在");
        }
        u.addProperty("profile_nick", str(rec, "r_name"));
        u.addProperty("profile_avatar", str(rec, "avatar"));
        return ok();
    }

    // ------------------------------------------------------------------ family

    private JsonObject familyDetail(String fid, boolean withFamily) {
        JsonObject f = family(fid);
        if (f == null) {
            throw new Fail("404", "家庭不存在");
        }
        JsonObject o = ok();
        if (withFamily) {
            JsonObject family = new JsonObject();
            family.addProperty("family_id", str(f, "fid"));
            family.addProperty("f_name", str(f, "f_name"));
            o.add("family", family);
        }
        o.add("users", members(fid));
        return o;
    }

    private JsonObject familyQr(Map<String, String> p) {
        String fid = fid(p);
        JsonObject f = family(fid);
        if (f == null) {
            throw new Fail("404", "家庭不存在");
        }
        JsonObject family = new JsonObject();
        family.addProperty("fid", str(f, "fid"));
        family.addProperty("fname", str(f, "f_name"));
        family.add("users", members(fid));
        JsonObject o = ok();
        o.add("family", family);
        return o;
    }

    // ------------------------------------------------------------------ friends
    // "friends" holds one entry per side: {uid, fuid, type, ct}; type "0" friends, type "1" a
    // pending request from fuid waiting on uid's side.

    private JsonObject friendEntry(String uid, String fuid) {
        for (JsonObject e : where(store, "friends", "uid", uid)) {
            if (is(e, "fuid", fuid)) {
                return e;
            }
        }
        return null;
    }

    private void putFriend(String uid, String fuid, String type) {
        JsonObject e = friendEntry(uid, fuid);
        if (e == null) {
            e = new JsonObject();
            e.addProperty("uid", lnum(uid));
            e.addProperty("fuid", lnum(fuid));
            list(store, "friends").add(e);
        }
        e.addProperty("type", type);
        e.addProperty("ct", now("yyyy-MM-dd"));
    }

    private void dropFriend(String uid, String fuid) {
        JsonObject e = friendEntry(uid, fuid);
        if (e != null) {
            list(store, "friends").remove(e);
        }
    }

    private JsonObject friendList() {
        String me = me();
        JsonArray friends = new JsonArray();
        for (JsonObject e : where(store, "friends", "uid", me)) {
            JsonObject u = user(str(e, "fuid"));
            if (u == null) {
                continue;
            }
            JsonObject f = new JsonObject();
            f.addProperty("uid", str(u, "uid"));
            f.addProperty("nick", nickOf(u));
            f.addProperty("avatar", avatarOf(u));
            f.addProperty("type", str(e, "type"));
            f.addProperty("ct", str(e, "ct"));
            friends.add(f);
        }
        JsonObject o = ok();
        o.add("friends", friends);
        return o;
    }

    private JsonObject friendApply(Map<String, String> p) {
        String me = me();
        String fuid = need(p, "fuid");
        if (user(fuid) == null || fuid.equals(me)) {
            throw new Fail("404", "请检查号码");
        }
        JsonObject mine = friendEntry(me, fuid);
        if (mine != null && is(mine, "type", "0")) {
            throw new Fail("300", "已经是好友");
        }
        if (mine != null) {
            // the other side already asked: both become friends
            putFriend(me, fuid, "0");
            putFriend(fuid, me, "0");
        } else {
            putFriend(fuid, me, "1");
        }
        return friendList();
    }

    private JsonObject friendAgree(Map<String, String> p) {
        String me = me();
        String fuid = need(p, "fuid");
        JsonObject e = friendEntry(me, fuid);
        if (e == null || !is(e, "type", "1")) {
            throw new Fail("404", "没有该好友申请");
        }
        putFriend(me, fuid, "0");
        putFriend(fuid, me, "0");
        return friendList();
    }

    private JsonObject friendDrop(String fuid, String type, String missing) {
        String me = me();
        JsonObject e = friendEntry(me, fuid);
        if (e == null || !is(e, "type", type)) {
            throw new Fail("404", missing);
        }
        dropFriend(me, fuid);
        if ("0".equals(type)) {
            dropFriend(fuid, me);
        }
        return friendList();
    }

    // ------------------------------------------------------------------ weather

    private JsonObject weatherOf(Map<String, String> p) {
        String area = p.get("area");
        String a = area == null ? "" : area.replaceAll("市$", "");
        for (JsonObject w : where(store, "weather", null, null)) {
            if (str(w, "area").replaceAll("市$", "").equals(a)) {
                return w;
            }
        }
        throw new Fail("404", "暂无" + (area == null ? "" : area) + "的天气信息");
    }

    private JsonObject weatherNow(Map<String, String> p) {
        JsonObject w = weatherOf(p);
        JsonObject now = w.getAsJsonObject("now");
        if (now == null) {
            // The area is known but has no current weather yet: an empty reply.
            return ok();
        }
        JsonArray days = w.getAsJsonArray("weathers");
        JsonObject today = days.size() > 0 ? days.get(0).getAsJsonObject() : new JsonObject();
        for (JsonElement d : days) {
            if (is(d.getAsJsonObject(), "day", now("yyyyMMdd"))) {
                today = d.getAsJsonObject();
            }
        }
        JsonObject weather = new JsonObject();
        weather.addProperty("temperature", str(now, "temperature"));
        weather.addProperty("weather", str(now, "weather"));
        weather.addProperty("low", str(today, "night_air_temperature"));
        weather.addProperty("high", str(today, "day_air_temperature"));
        JsonObject o = ok();
        o.add("weather", weather);
        return o;
    }

    private JsonObject weather7(Map<String, String> p) {
        JsonObject w = weatherOf(p);
        JsonObject o = ok();
        o.add("now", w.get("now").deepCopy());
        o.add("weathers", w.get("weathers").deepCopy());
        return o;
    }

    // ------------------------------------------------------------------ health lists / doctors

    private List<JsonObject> forFamily(String key, String fid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : where(store, key, null, null)) {
            if (!o.has("fid") || is(o, "fid", fid)) {
                out.add(o);
            }
        }
        return out;
    }

    /** {records:[...]} of copies; a limit > 0 keeps the first ones (the preview pages). */
    private static JsonObject records(List<JsonObject> items, int limit) {
        JsonArray a = new JsonArray();
        for (JsonObject i : items) {
            if (limit > 0 && a.size() >= limit) {
                break;
            }
            JsonObject c = i.deepCopy();
            c.remove("content");
            a.add(c);
        }
        JsonObject o = ok();
        o.add("records", a);
        return o;
    }

    private JsonObject recipeTypes() {
        JsonArray a = new JsonArray();
        for (JsonObject t : where(store, "recipe_types", null, null)) {
            JsonObject c = t.deepCopy();
            c.addProperty("total", where(store, "recipes", "type_id", str(t, "health_type_id")).size());
            a.add(c);
        }
        JsonObject o = ok();
        o.add("records", a);
        return o;
    }

    private Page recipePage(String id) {
        JsonObject r = find(store, "recipes", "recipe_id", id);
        if (r == null) {
            return html("食谱", "<p>未找到该食谱</p>");
        }
        StringBuilder b = new StringBuilder();
        b.append("<h1>").append(esc(str(r, "title"))).append("</h1>");
        b.append("<p>").append(esc(str(r, "tag"))).append(" · ").append(esc(str(r, "author"))).append("</p>");
        b.append("<img src=\"").append(esc(url(str(r, "img")))).append("\" width=\"320\"/>");
        for (String line : String.valueOf(str(r, "content")).split("\n")) {
            b.append("<p>").append(esc(line)).append("</p>");
        }
        return html(str(r, "title"), b.toString());
    }

    private JsonObject reminds(Map<String, String> p) {
        JsonArray a = new JsonArray();
        for (JsonObject r : where(store, "reminds", "family_id", fid(p))) {
            a.add(r.deepCopy());
        }
        JsonObject o = ok();
        o.add("reminds", a);
        return o;
    }

    private JsonObject doctors() {
        JsonArray a = new JsonArray();
        for (JsonObject d : where(store, "doctors", null, null)) {
            JsonObject c = d.deepCopy();
            c.remove("videos");
            a.add(c);
        }
        JsonObject o = ok();
        o.add("records", a);
        return o;
    }

    private JsonObject doctor(Map<String, String> p, boolean videos) {
        JsonObject d = find(store, "doctors", "doctor_id", need(p, "doctor_id"));
        if (d == null) {
            throw new Fail("404", "医生不存在");
        }
        JsonObject o = ok();
        if (videos) {
            JsonArray a = new JsonArray();
            if (d.has("videos")) {
                for (JsonElement v : d.getAsJsonArray("videos")) {
                    JsonObject c = v.getAsJsonObject().deepCopy();
                    c.addProperty("video_url", str(c, "url"));
                    a.add(c);
                }
            }
            o.add("videos", a);
        } else {
            JsonObject c = d.deepCopy();
            c.remove("videos");
            o.add("doctor", c);
        }
        return o;
    }

    // ------------------------------------------------------------------ devices / readings

    private JsonObject devices(Map<String, String> p) {
        String fid = fid(p);
        JsonArray a = new JsonArray();
        for (JsonObject d : where(store, "devices", "fid", fid)) {
            a.add(pick(d, "device_id", "d_type", "d_name"));
        }
        for (JsonObject box : where(store, "boxes", "bound", "true")) {
            JsonObject u = user(str(box, "uid"));
            if (u != null && is(u, "fid", fid)) {
                JsonObject d = new JsonObject();
                d.addProperty("device_id", str(box, "xydid"));
                d.addProperty("d_type", "盒子");
                d.addProperty("d_name", str(box, "xydid"));
                a.add(d);
            }
        }
        JsonObject o = ok();
        o.add("devices", a);
        return o;
    }

    private JsonObject deviceBind(Map<String, String> p) {
        String did = need(p, "did");
        String dtype = need(p, "dtype");
        String fid = fid(p);
        if (family(fid) == null) {
            throw new Fail("404", "家庭不存在");
        }
        JsonArray all = list(store, "devices");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject d = all.get(i).getAsJsonObject();
            if (is(d, "device_id", did) || (is(d, "fid", fid) && is(d, "d_type", dtype))) {
                all.remove(i);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("device_id", did);
        d.addProperty("d_type", dtype);
        d.addProperty("d_name", p.get("dname"));
        d.addProperty("fid", lnum(fid));
        all.add(d);
        System.out.println("[server] device bound: " + d);
        return ok();
    }

    private JsonObject deviceUnbind(Map<String, String> p) {
        JsonObject d = find(store, "devices", "device_id", need(p, "did"));
        if (d == null) {
            throw new Fail("404", "设备不存在");
        }
        list(store, "devices").remove(d);
        System.out.println("[server] device unbound: " + d);
        return ok();
    }

    private JsonObject upload(String kind, Map<String, String> p) {
        JsonObject r = new JsonObject();
        r.addProperty("kind", kind);
        for (Map.Entry<String, String> e : p.entrySet()) {
            r.addProperty(e.getKey(), e.getValue());
        }
        if (empty(p.get("dt"))) {
            r.addProperty("dt", now("yyyy-MM-dd HH:mm:ss"));
        }
        list(store, "readings").add(r);
        System.out.println("[server] reading kept: " + r);
        return ok();
    }

    // ------------------------------------------------------------------ mall / points

    private JsonObject categories() {
        JsonArray a = new JsonArray();
        for (JsonObject c : where(store, "categories", null, null)) {
            a.add(c.deepCopy());
        }
        JsonObject o = ok();
        o.add("sCategory", a);
        return o;
    }

    /** One entry per spec of the category's products. */
    private JsonObject goods(Map<String, String> p) {
        String cat = p.get("cat_id");
        JsonArray a = new JsonArray();
        for (JsonObject g : where(store, "products", null, null)) {
            if (!empty(cat) && !is(g, "cat_id", cat)) {
                continue;
            }
            JsonArray specs = g.getAsJsonArray("specs");
            for (JsonElement se : specs) {
                JsonObject s = se.getAsJsonObject();
                JsonObject e = pick(g, "goods_id", "goods_thumb");
                e.addProperty("goods_title", specs.size() > 1
                        ? str(g, "goods_title") + " " + str(s, "spec") : str(g, "goods_title"));
                e.addProperty("gs_id", str(s, "gs_id"));
                e.addProperty("goods_price", str(s, "price"));
                a.add(e);
            }
        }
        JsonObject o = ok();
        o.add("goods", a);
        return o;
    }

    /** [product, spec] for a spec id, or a failure. */
    private JsonObject[] spec(String specId) {
        for (JsonObject g : where(store, "products", null, null)) {
            for (JsonElement s : g.getAsJsonArray("specs")) {
                if (is(s.getAsJsonObject(), "gs_id", specId)) {
                    return new JsonObject[]{g, s.getAsJsonObject()};
                }
            }
        }
        throw new Fail("404", "商品不存在");
    }

    private JsonObject goodsDetail(Map<String, String> p) {
        JsonObject[] gs = spec(need(p, "spec_id"));
        JsonObject goods = pick(gs[0], "goods_id", "goods_img", "goods_desc", "shopname");
        goods.addProperty("goods_title", str(gs[0], "goods_title") + " " + str(gs[1], "spec"));
        goods.addProperty("gs_id", str(gs[1], "gs_id"));
        goods.addProperty("goods_price", str(gs[1], "price"));
        JsonObject o = ok();
        o.add("goods", goods);
        return o;
    }

    private JsonObject pointsIndex(Map<String, String> p) {
        JsonObject f = family(fid(p));
        JsonArray a = new JsonArray();
        for (JsonObject g : where(store, "points_goods", null, null)) {
            a.add(pick(g, "goods_id", "goods_title", "goods_thumb", "goods_price"));
        }
        JsonObject o = ok();
        o.add("records", a);
        o.addProperty("points", f == null ? "0" : str(f, "points"));
        return o;
    }

    private JsonObject pointsGoods(Map<String, String> p) {
        JsonObject g = find(store, "points_goods", "goods_id", need(p, "goods_id"));
        if (g == null) {
            throw new Fail("404", "商品不存在");
        }
        JsonObject o = ok();
        o.add("record", pick(g, "goods_id", "goods_img", "goods_title", "goods_price", "goods_desc"));
        return o;
    }

    /** Mall amounts are fen in "balance"; points in "points". */
    private static String purse(String kind) {
        return "mall".equals(kind) ? "balance" : "points";
    }

    private static String shortOf(String kind) {
        return "mall".equals(kind) ? "敬老卡余额不足" : "积分余额不足";
    }

    private JsonObject orderCreate(Map<String, String> p, String kind) {
        String fid = fid(p);
        JsonObject f = family(fid);
        if (f == null) {
            throw new Fail("404", "家庭不存在");
        }
        JsonObject order = new JsonObject();
        String price;
        if ("mall".equals(kind)) {
            JsonObject[] gs = spec(need(p, "spec_id"));
            price = str(gs[1], "price");
            order.addProperty("goods_id", str(gs[0], "goods_id"));
            order.addProperty("gs_id", str(gs[1], "gs_id"));
            order.addProperty("title", str(gs[0], "goods_title") + " " + str(gs[1], "spec"));
            order.addProperty("thumb", str(gs[0], "goods_thumb"));
            order.addProperty("shopname", str(gs[0], "shopname"));
            order.addProperty("shopphone", str(gs[0], "shopphone"));
        } else {
            JsonObject g = find(store, "points_goods", "goods_id", need(p, "goods_id"));
            if (g == null) {
                throw new Fail("404", "商品不存在");
            }
            price = str(g, "goods_price");
            order.addProperty("goods_id", str(g, "goods_id"));
            order.addProperty("title", str(g, "goods_title"));
            order.addProperty("thumb", str(g, "goods_thumb"));
            order.addProperty("channelname", str(g, "channelname"));
            order.addProperty("channelphone", str(g, "channelphone"));
        }
        JsonObject addr = f.has("address") && f.get("address").isJsonObject() ? f.getAsJsonObject("address") : null;
        if (addr == null || empty(str(addr, "addr"))) {
            throw new Fail("300", "请完善您的收货地址！");
        }
        if (!"mall".equals(kind) && lnum(str(f, "points")) < lnum(price)) {
            throw new Fail("300", shortOf(kind));
        }
        long no = 0;
        for (JsonObject o : where(store, "orders", "kind", kind)) {
            no = Math.max(no, lnum(str(o, "order_id")));
        }
        String orderId = String.valueOf(no == 0 ? ("mall".equals(kind) ? 10001 : 50001) : no + 1);
        order.addProperty("order_id", orderId);
        order.addProperty("kind", kind);
        order.addProperty("fid", lnum(fid));
        order.addProperty("price", price);
        order.addProperty("status", 0);
        order.addProperty("create_time", now("yyyy-MM-dd HH:mm"));
        order.addProperty("source", p.get("source"));
        order.addProperty("rpname", str(addr, "name"));
        order.addProperty("rpphone", str(addr, "phone"));
        order.addProperty("rpaddr", str(addr, "addr"));
        list(store, "orders").add(order);

        JsonObject o = ok();
        o.addProperty("orderId", orderId);
        o.add("address", pick(addr, "name", "phone", "addr"));
        o.addProperty("balance", str(f, purse(kind)));
        o.addProperty("totalPrice", price);
        return o;
    }

    private JsonObject order(String orderId, String kind) {
        for (JsonObject o : where(store, "orders", "order_id", orderId)) {
            if (is(o, "kind", kind)) {
                return o;
            }
        }
        throw new Fail("404", "订单不存在");
    }

    private JsonObject orderPay(Map<String, String> p, String kind) {
        String fid = fid(p);
        JsonObject order = order(need(p, "orderId"), kind);
        JsonObject f = family(fid);
        if (f == null || !is(order, "fid", fid)) {
            throw new Fail("404", "订单不存在");
        }
        if (!is(order, "status", "0")) {
            throw new Fail("300", "订单已支付");
        }
        long have = lnum(str(f, purse(kind)));
        long price = lnum(str(order, "price"));
        if (have < price) {
            throw new Fail("300", shortOf(kind));
        }
        if ("mall".equals(kind)) {
            f.addProperty("balance", String.valueOf(have - price));
        } else {
            f.addProperty("points", have - price);
        }
        order.addProperty("status", 1);
        order.addProperty("pay_time", now("yyyy-MM-dd HH:mm"));
        JsonObject o = ok();
        o.addProperty("orderId", str(order, "order_id"));
        o.addProperty("balance", str(f, purse(kind)));
        return o;
    }

    private JsonObject orderList(Map<String, String> p, String kind) {
        String fid = fid(p);
        JsonArray a = new JsonArray();
        List<JsonObject> orders = where(store, "orders", "fid", fid);
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (!is(o, "kind", kind)) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("order_id", str(o, "order_id"));
            r.addProperty("goods_thumb", str(o, "thumb"));
            r.addProperty("create_time", str(o, "create_time"));
            r.addProperty("order_status", lnum(str(o, "status")));
            r.addProperty("goods_title", str(o, "title"));
            r.addProperty("total_price", str(o, "price"));
            a.add(r);
        }
        JsonObject o = ok();
        o.add("records", a);
        return o;
    }

    private JsonObject orderDetail(Map<String, String> p, String kind) {
        String id = p.get("orderId");
        JsonObject order = order(empty(id) ? need(p, "order_id") : id, kind);
        JsonObject r = pick(order, "title", "price", "shopname", "shopphone", "channelname",
                "channelphone", "rpname", "rpphone", "rpaddr");
        r.addProperty("status", lnum(str(order, "status")));
        r.addProperty("img", str(order, "thumb"));
        r.addProperty("thumb", str(order, "thumb"));
        r.addProperty("orderid", str(order, "order_id"));
        r.addProperty("create_time", str(order, "create_time"));
        JsonObject o = ok();
        o.add("record", r);
        return o;
    }

    // ------------------------------------------------------------------ album / media

    /** A photo shows img; a video ("v") plays media over img; a voice shows img, plays media. */
    private static JsonObject albumItem(JsonObject e) {
        JsonObject i = new JsonObject();
        String type = str(e, "type");
        i.addProperty("type", type);
        if ("v".equals(type)) {
            i.addProperty("url", str(e, "media"));
            i.addProperty("coverUrl", str(e, "img"));
        } else if (type != null && type.contains("voice")) {
            i.addProperty("url", str(e, "img"));
            i.addProperty("coverUrl", str(e, "media"));
        } else {
            i.addProperty("url", str(e, "img"));
            i.addProperty("coverUrl", str(e, "img"));
        }
        return i;
    }

    /** The family's album grouped by month, newest month first. */
    private JsonObject albumMonths(String fid) {
        Map<String, JsonObject> months = new LinkedHashMap<>();
        List<JsonObject> items = where(store, "album", "fid", fid);
        items.sort((a, b) -> String.valueOf(str(b, "ct")).compareTo(String.valueOf(str(a, "ct"))));
        for (JsonObject e : items) {
            String ym = str(e, "ym");
            JsonObject m = months.get(ym);
            if (m == null) {
                m = new JsonObject();
                m.addProperty("ym", ym.substring(0, 4) + "年" + ym.substring(4) + "月");
                m.addProperty("aid", str(e, "aid"));
                m.add("list", new JsonArray());
                months.put(ym, m);
            }
            m.getAsJsonArray("list").add(albumItem(e));
        }
        JsonArray a = new JsonArray();
        for (JsonObject m : months.values()) {
            a.add(m);
        }
        JsonObject o = ok();
        o.add("photos", a);
        return o;
    }

    private JsonObject albumPhotos(Map<String, String> p) {
        String aid = need(p, "aid");
        JsonArray a = new JsonArray();
        for (JsonObject e : where(store, "album", "fid", fid(p))) {
            if (is(e, "aid", aid)) {
                JsonObject i = new JsonObject();
                i.addProperty("url", str(e, "img"));
                a.add(i);
            }
        }
        JsonObject o = ok();
        o.add("photos", a);
        return o;
    }

    private JsonObject videoCombo(Map<String, String> p) {
        List<JsonObject> items = where(store, "media", "fid", fid(p));
        items.sort((a, b) -> Long.compare(lnum(str(b, "ct")), lnum(str(a, "ct"))));
        JsonArray a = new JsonArray();
        for (JsonObject m : items) {
            JsonObject v = new JsonObject();
            v.addProperty("vid", str(m, "vid"));
            v.addProperty("type", str(m, "type"));
            v.addProperty("url", str(m, "img"));
            v.addProperty("coverUrl", str(m, "media"));
            v.addProperty("ct", str(m, "ct"));
            v.addProperty("title", str(m, "title"));
            a.add(v);
        }
        JsonObject o = ok();
        o.add("videos", a);
        return o;
    }

    private JsonObject mediaDetail(String id, String type) {
        JsonObject m = find(store, "media", "vid", id);
        if (m == null || !is(m, "type", type)) {
            throw new Fail("404", "video".equals(type) ? "视频不存在" : "音频不存在");
        }
        JsonObject d = new JsonObject();
        JsonObject o = ok();
        if ("video".equals(type)) {
            d.addProperty("coverUrl", str(m, "img"));
            d.addProperty("url", str(m, "media"));
            o.add("video", d);
        } else {
            d.addProperty("url", str(m, "img"));
            d.addProperty("voiceUrl", str(m, "media"));
            o.add("voice", d);
        }
        return o;
    }

    private Page autoplayPage(String apid) {
        JsonObject m = find(store, "media", "vid", apid);
        if (m == null) {
            return html("小视频", "<p>暂无视频</p>");
        }
        String tag = "video".equals(str(m, "type")) ? "video" : "audio";
        return html(str(m, "title"), "<h2>" + esc(str(m, "title")) + "</h2><" + tag
                + " autoplay controls poster=\"" + esc(url(str(m, "img"))) + "\" src=\""
                + esc(url(str(m, "media"))) + "\"></" + tag + ">");
    }

    private static Page html(String title, String body) {
        return new Page("text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + esc(title) + "</title></head><body>" + body + "</body></html>");
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
