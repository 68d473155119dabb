/*
 * Stand-in for the course API server the app calls through HttpApiSource (base url()) and for the
 * WeChat OAuth endpoints its social login calls (base wechatUrl()). Everything comes from seed.json
 * beside this class: paging by page and size, lookups by id and type, login finds or creates the
 * user by openId and issues a fresh token (header X-Authorization), pay/getConfig creates an order,
 * pay/prePay signs its WeChat pay parameters, pay/wxpayQuery reports it unpaid unless a test has
 * called markPaid(orderId). Errors are a Result with a non-zero code (ApiErrorCode). Article lists
 * send the content as plain text, article/getOne its HTML. Each image path the seed names answers a
 * PNG of one solid colour of its own; any other path 404. Loopback only.
 */
package me.welbevan.courseapp.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import me.welbevan.courseapp.data.remote.ApiErrorCode;

public final class CourseApiServer {

    private static final String API = "/dr-lession/";
    private static final String WX = "/wechat/";
    private static final String IMG = "/img/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final String host;
    private final JsonObject seed;
    private final JsonObject wechat;
    private final Map<String, Integer> images = new LinkedHashMap<>();
    private final Map<String, User> usersByOpenId = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, String> wxTokens = new HashMap<>();
    private Map<String, String> lastLogin;
    private String lastOrderId;
    private int seq;

    private static final class User {
        String userId, nickname, avatarUrl;
        final Set<Integer> paid = new LinkedHashSet<>();
    }

    private static final class Order {
        String orderId;
        User user;
        JsonObject course;
        boolean paid;
    }

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private CourseApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        host = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try (InputStream in = CourseApiServer.class.getResourceAsStream("seed.json")) {
            String text = new String(readAll(in), StandardCharsets.UTF_8).replace("${host}", host);
            seed = GSON.fromJson(text, JsonObject.class);
            // Each image the seed names gets a colour of its own, in the order they first appear.
            Matcher m = Pattern.compile(Pattern.quote(host) + "img/([^\"]+)").matcher(text);
            while (m.find()) {
                images.putIfAbsent(m.group(1), images.size());
            }
        }
        wechat = seed.getAsJsonObject("wechat");
        for (String list : new String[]{"audios", "columns"}) {
            for (JsonElement e : seed.getAsJsonArray(list)) {
                // A course carries the lesson count and the audio of all its lessons, as the app plays them.
                JsonObject c = e.getAsJsonObject();
                JsonArray lessons = c.getAsJsonArray("lessons"), audios = new JsonArray(), tries = new JsonArray();
                for (JsonElement l : lessons) {
                    audios.addAll(l.getAsJsonObject().getAsJsonArray("audioUrls"));
                    tries.addAll(l.getAsJsonObject().getAsJsonArray("tryListenAudioUrls"));
                }
                c.addProperty("count", lessons.size());
                c.add("audioUrls", audios);
                c.add("tryListenAudioUrls", tries);
            }
        }
        http.createContext(API, this::api);
        http.createContext(WX, this::wechat);
        http.createContext(IMG, this::image);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static CourseApiServer start(int port) {
        try {
            return new CourseApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return host + API.substring(1);
    }

    public String wechatUrl() {
        return host + WX.substring(1);
    }

    public void stop() {
        http.stop(0);
    }

    /** The test's own word that the WeChat payment of this order went through. */
    public synchronized void markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        o.paid = true;
        o.user.paid.add(o.course.get("id").getAsInt());
    }

    public synchronized String lastOrderId() {
        return lastOrderId;
    }

    /** Form fields of the last login request (platform, openId, version, nickname, avatarUrl, channel), or null. */
    public synchronized Map<String, String> lastLogin() {
        return lastLogin == null ? null : new HashMap<>(lastLogin);
    }

    /** The WeChat account of the device's WeChat app (openid, nickname, sex, headimgurl) from the seed. */
    public String wechatAccount(String key) {
        return wechat.getAsJsonObject("account").get(key).getAsString();
    }

    private synchronized void api(HttpExchange ex) throws IOException {
        JsonObject res = new JsonObject();
        try {
            JsonElement data = route(ex.getRequestURI().getPath().substring(API.length()), params(ex),
                    usersByToken.get(ex.getRequestHeaders().getFirst("X-Authorization")));
            res.addProperty("code", 0);
            res.addProperty("msg", "ok");
            res.add("data", data);
        } catch (ApiError e) {
            res.addProperty("code", e.code);
            res.addProperty("msg", e.getMessage());
        } catch (NumberFormatException e) {
            res.addProperty("code", ApiErrorCode.ERROR_REQUEST_PARAM);
            res.addProperty("msg", "参数错误");
        } catch (RuntimeException e) {
            res.addProperty("code", 500);
            res.addProperty("msg", String.valueOf(e));
        }
        send(ex, res);
    }

    private JsonElement route(String path, Map<String, String> p, User u) {
        switch (path) {
            case "index": {
                JsonObject m = new JsonObject();
                JsonArray banners = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("banners")) {
                    JsonObject b = e.getAsJsonObject().deepCopy();
                    if (b.has("courseId")) {
                        b.add("course", view(course(b.remove("courseId").getAsInt(), b.get("type").getAsInt()), u));
                    }
                    banners.add(b);
                }
                m.add("indexs", banners);
                JsonArray sets = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("completesets")) {
                    JsonObject s = e.getAsJsonObject().deepCopy();
                    s.remove("courses");
                    s.remove("articles");
                    sets.add(s);
                }
                m.add("completesets", sets);
                m.add("columns", views(slice(seed.getAsJsonArray("columns"), 1, 5), u));
                m.add("audios", views(slice(seed.getAsJsonArray("audios"), 1, 5), u));
                m.add("articles", plain(slice(seed.getAsJsonArray("articles"), 1, 5)));
                return m;
            }
            case "login": {
                String openId = p.get("openId");
                if (openId == null || openId.isEmpty()) {
                    throw new ApiError(ApiErrorCode.ERROR_REQUEST_PARAM, "参数错误");
                }
                lastLogin = p;
                User user = usersByOpenId.get(openId);
                if (user == null) {
                    user = new User();
                    user.userId = String.valueOf(10000 + usersByOpenId.size() + 1);
                    usersByOpenId.put(openId, user);
                }
                user.nickname = p.get("nickname");
                user.avatarUrl = p.get("avatarUrl");
                String token = UUID.randomUUID().toString().replace("-", "");
                usersByToken.put(token, user);
                JsonObject info = new JsonObject();
                info.addProperty("token", token);
                info.addProperty("userId", user.userId);
                info.addProperty("nickname", user.nickname);
                info.addProperty("avatarUrl", user.avatarUrl);
                return info;
            }
            case "mine/getPayed": {
                JsonArray mine = new JsonArray();
                for (int id : signedIn(u).paid) {
                    mine.add(course(id, 0));
                }
                return wrap("content", views(page(mine, p), u));
            }
            case "audio/getPage":
                return wrap("content", views(page(seed.getAsJsonArray("audios"), p), u));
            case "column/getPage":
                return wrap("content", views(page(seed.getAsJsonArray("columns"), p), u));
            case "article/getPage":
                return wrap("articles", plain(page(seed.getAsJsonArray("articles"), p)));
            case "audio/getOne":
                return view(course(num(p, "id"), 1), u);
            case "column/getOne":
                return view(course(num(p, "id"), 2), u);
            case "content/getIntroduce":
                return view(course(num(p, "id"), num(p, "type")), u);
            case "audio/findAudioForAudio":
                return wrap("content", lessons(course(num(p, "id"), 1), u));
            case "column/findAudioForColumn":
                return wrap("content", page(lessons(course(num(p, "id"), 2), u), p));
            case "content/getLessionList":
                return wrap("content", page(lessons(course(num(p, "id"), num(p, "type")), u), p));
            case "comment/findByAudioComment":
                return wrap("content", page(course(num(p, "id"), 1).getAsJsonArray("comments"), p));
            case "comment/findByColumnComment":
                return wrap("content", page(course(num(p, "id"), 2).getAsJsonArray("comments"), p));
            case "article/getOne": {
                JsonObject a = find(seed.getAsJsonArray("articles"), num(p, "id"), "文章不存在");
                a.addProperty("count", a.get("count").getAsInt() + 1);
                return a;
            }
            case "completeset/getOne": {
                JsonObject s = find(seed.getAsJsonArray("completesets"), num(p, "id"), "专辑不存在");
                JsonArray courses = new JsonArray(), articles = new JsonArray();
                for (JsonElement id : s.getAsJsonArray("courses")) {
                    courses.add(view(course(id.getAsInt(), 0), u));
                }
                for (JsonElement id : s.getAsJsonArray("articles")) {
                    articles.add(find(seed.getAsJsonArray("articles"), id.getAsInt(), "文章不存在"));
                }
                JsonObject page = wrap("courses", courses);
                page.add("articles", plain(articles));
                return page;
            }
            case "pay/getConfig": {
                signedIn(u);
                JsonObject c = course(num(p, "goodsId"), num(p, "goodsType"));
                if (paid(c, u)) {
                    throw new ApiError(1, "您已拥有该课程");
                }
                Order o = new Order();
                o.orderId = String.format("%tY%<tm%<td%<tH%<tM%<tS%04d", new Date(), ++seq);
                o.user = u;
                o.course = c;
                orders.put(o.orderId, o);
                lastOrderId = o.orderId;
                JsonObject order = new JsonObject();
                order.addProperty("orderId", o.orderId);
                order.addProperty("goodsId", c.get("id").getAsLong());
                order.addProperty("goodsName", c.get("title").getAsString());
                order.addProperty("goodsIconUrl", c.get("iconUrl").getAsString());
                order.addProperty("goodsPrice", c.get("newPrice").getAsDouble());
                order.addProperty("goodsType", c.get("goodsType").getAsInt());
                JsonObject info = wrap("content", seed.getAsJsonArray("payWays").deepCopy());
                info.add("order", order);
                return info;
            }
            case "pay/prePay": {
                order(p, u);
                if (num(p, "payType") != 1) {
                    throw new ApiError(1, "暂不支持该支付方式");
                }
                Map<String, String> f = new TreeMap<>();
                f.put("appid", wechat.get("appId").getAsString());
                f.put("partnerid", wechat.get("partnerId").getAsString());
                // Made up at random; WeChat Pay issues the prepay id in answer to the merchant's
                // unified order call.
                f.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
                f.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                f.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                f.put("package", "Sign=WXPay");
                // WeChat Pay's MD5 sign: the fields in key order as k=v&..., then &key=<merchant key>.
                StringBuilder s = new StringBuilder();
                JsonObject wx = new JsonObject();
                for (Map.Entry<String, String> e : f.entrySet()) {
                    s.append(e.getKey()).append('=').append(e.getValue()).append('&');
                    wx.addProperty(e.getKey(), e.getValue());
                }
                wx.addProperty("sign", md5(s.append("key=").append(wechat.get("payKey").getAsString()).toString()));
                return wrap("wxPayInfo", wx);
            }
            case "pay/wxpayQuery": {
                Order o = order(p, u);
                JsonObject r = new JsonObject();
                r.addProperty("orderId", o.orderId);
                r.addProperty("isSuccess", o.paid ? 1 : 0);
                r.add("course", view(o.course, u));
                return r;
            }
            default:
                throw new ApiError(500, "no such endpoint: " + path);
        }
    }

    private synchronized void wechat(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex);
        String path = ex.getRequestURI().getPath().substring(WX.length());
        JsonObject account = wechat.getAsJsonObject("account"), r = new JsonObject();
        // The grant_type field is not checked; WeChat's own endpoint requires
        // grant_type=authorization_code.
        if ("sns/oauth2/access_token".equals(path)) {
            String code = p.get("code");
            if (!wechat.get("appId").getAsString().equals(p.get("appid"))) {
                wxError(r, 40013, "invalid appid");
            } else if (!wechat.get("appSecret").getAsString().equals(p.get("secret"))) {
                wxError(r, 40125, "invalid appsecret");
            } else if (code == null || code.isEmpty()) {
                wxError(r, 40029, "invalid code");
            } else if (!usedCodes.add(code)) {
                wxError(r, 40163, "code been used");
            } else {
                String token = UUID.randomUUID().toString().replace("-", "");
                // Any accepted code signs in as the one seed account; WeChat gives the openid of
                // whoever authorized the code.
                wxTokens.put(token, account.get("openid").getAsString());
                r.addProperty("access_token", token);
                // Tokens never lapse here, whatever expires_in says; WeChat rejects them with
                // errcode 42001 once the 7200 seconds pass.
                r.addProperty("expires_in", 7200);
                // This refresh token leads nowhere: sns/oauth2/refresh_token is answered 40066
                // below, while WeChat issues a new access token for it.
                r.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
                r.addProperty("openid", account.get("openid").getAsString());
                r.addProperty("scope", "snsapi_userinfo");
            }
        } else if ("sns/userinfo".equals(path)) {
            String openid = wxTokens.get(p.get("access_token"));
            if (openid != null && openid.equals(p.get("openid"))) {
                r = account.deepCopy();
            } else {
                wxError(r, 40001, "invalid credential, access_token is invalid or not latest");
            }
        } else {
            wxError(r, 40066, "invalid url");
        }
        send(ex, r);
    }

    /** A PNG of one solid colour for an image the seed names: hues a golden-ratio step apart. */
    private void image(HttpExchange ex) throws IOException {
        Integer index = images.get(ex.getRequestURI().getPath().substring(IMG.length()));
        if (index == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, Color.HSBtoRGB(index * 0.618034f % 1, 0.6f, 0.85f));
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static void wxError(JsonObject r, int code, String msg) {
        r.addProperty("errcode", code);
        r.addProperty("errmsg", msg);
    }

    private static User signedIn(User u) {
        if (u == null) {
            throw new ApiError(ApiErrorCode.ERROR_USER_UNLOGIN, "请先登录");
        }
        return u;
    }

    private Order order(Map<String, String> p, User u) {
        Order o = orders.get(p.get("orderId"));
        if (o == null || o.user != signedIn(u)) {
            throw new ApiError(1, "订单不存在");
        }
        return o;
    }

    /** A seed course by id; type 1 audio, 2 column, 0 either. */
    private JsonObject course(int id, int type) {
        for (String list : new String[]{"audios", "columns"}) {
            for (JsonElement e : seed.getAsJsonArray(list)) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("id").getAsInt() == id && (type == 0 || c.get("goodsType").getAsInt() == type)) {
                    return c;
                }
            }
        }
        throw new ApiError(1, "课程不存在");
    }

    private static boolean paid(JsonObject c, User u) {
        return c.get("isFree").getAsInt() == 1 || u != null && u.paid.contains(c.get("id").getAsInt());
    }

    /** A course as the client sees it: without its lessons, isPayed for this user. */
    private static JsonObject view(JsonObject c, User u) {
        JsonObject v = c.deepCopy();
        v.remove("lessons");
        v.addProperty("isPayed", paid(c, u) ? 1 : 0);
        return v;
    }

    private static JsonArray views(JsonArray courses, User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : courses) {
            out.add(view(e.getAsJsonObject(), u));
        }
        return out;
    }

    private static JsonArray lessons(JsonObject c, User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("lessons")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("isPayed", paid(c, u) ? 1 : 0);
            out.add(l);
        }
        return out;
    }

    /** Articles as the lists send them: the content as plain text, its tags left out. */
    private static JsonArray plain(JsonArray articles) {
        JsonArray out = new JsonArray();
        for (JsonElement e : articles) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("content", a.get("content").getAsString().replaceAll("<[^>]*>", ""));
            out.add(a);
        }
        return out;
    }

    private static JsonObject find(JsonArray list, int id, String missing) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(1, missing);
    }

    private static JsonArray page(JsonArray all, Map<String, String> p) {
        int page = num(p, "page"), size = num(p, "size");
        if (page < 1 || size < 1) {
            throw new ApiError(ApiErrorCode.ERROR_REQUEST_PARAM, "参数错误");
        }
        return slice(all, page, size);
    }

    private static JsonArray slice(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static int num(Map<String, String> p, String key) {
        return Integer.parseInt(p.get(key));
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Query string and, for a form POST, the form body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        for (String part : (ex.getRequestURI().getRawQuery() + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, JsonObject json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server alone: java ... me.welbevan.courseapp.stub.CourseApiServer [port, default 8080]. */
    public static void main(String[] args) {
        CourseApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("course API:   " + server.url() + "  (-Dcourseapp.base_url=" + server.url() + ")");
        System.out.println("WeChat OAuth: " + server.wechatUrl() + "  (-Dsocialsdk.wechat_api=" + server.wechatUrl() + ")");
    }
}
