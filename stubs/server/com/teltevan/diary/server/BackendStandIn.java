/*
 * Stand-in for the diary app's backend server and for Qiniu cloud storage (neither can be had here).
 * A com.sun.net.httpserver server on 127.0.0.1 that the app reaches through the JVM's http proxy setting:
 * it answers the app's API (SystemService) on its API host, Qiniu's upload protocol (zone query, form upload,
 * mkblk/bput/mkfile) and serves stored files back by path. Everything lives in memory for its lifetime.
 */
package com.teltevan.diary.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.teltevan.diary.utils.aes.AESOperator;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.imageio.ImageIO;
import javax.crypto.spec.SecretKeySpec;

public class BackendStandIn {
    public static final String API_HOST = "api.diary.example";
    public static final String SHORT_HOST = "s.diary.example";
    public static final String UP_HOST = "upload.qiniu.example";
    public static final String FILE_HOST = "diarydata.example";
    private static final String CDN_HOST = "cdn.example";
    private static final String BUCKET = "diarydata", ACCESS_KEY = "standInAccessKey";
    private static final byte[] SECRET_KEY = "standInSecretKey".getBytes(StandardCharsets.UTF_8);

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private long nextId = 10001;
    private final Map<Long, JsonObject> users = new LinkedHashMap<>(), vips = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>(); // codeId -> {mobile, code, type}
    private final Map<Long, JsonObject> diaries = new LinkedHashMap<>(), categories = new LinkedHashMap<>();
    private final Map<Long, JsonObject> albums = new LinkedHashMap<>(), photos = new LinkedHashMap<>();
    private final Map<Long, Long> changeTimes = new HashMap<>(); // diary/category id -> server time of last change
    private final Map<String, String> shortLinks = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();
    private final JsonArray goods = new JsonArray(), fonts = new JsonArray();

    public BackendStandIn() throws IOException {
        addGoods(1, "月度会员", "6.00", null);
        addGoods(2, "年度会员", "30.00", "18.00");
        addGoods(3, "永久会员", "68.00", null);
        addFont("heiti", "黑体", "fonts/DroidSansFallback.ttf", new Color(0x455A64));
        addFont("shouxie", "手写体", "fonts/DancingScript-Regular.ttf", new Color(0x8E24AA));
        addFont("tongqu", "童趣体", "fonts/ComingSoon.ttf", new Color(0xEF6C00));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Test-only: the one way a user becomes a member (billing never pays). */
    public synchronized void makeVip(long userId, int memberType, long expiryTime) {
        JsonObject vip = new JsonObject();
        vip.addProperty("isVip", true);
        vip.addProperty("memberType", memberType);
        vip.addProperty("expiryTime", expiryTime);
        vips.put(userId, vip);
    }

    /** Test-only: the last code "sent" to a mobile (it is also printed to the log). */
    public synchronized String lastSmsCode(String mobile) {
        String code = null;
        for (String[] c : smsCodes.values()) if (c[0].equals(mobile)) code = c[1];
        return code;
    }

    private void addGoods(long id, String name, String price, String activityPrice) {
        JsonObject g = new JsonObject();
        g.addProperty("goodsId", id);
        g.addProperty("orderName", name);
        g.addProperty("goodsPrice", price);
        g.addProperty("activityPrice", activityPrice);
        g.addProperty("aliGoodsDiscount", 1f);
        g.addProperty("wxGoodsDiscount", 1f);
        goods.add(g);
    }

    /**
     * A catalogue font, served on the CDN host: its file is a copy of a font on the class path (Robolectric's
     * native runtime ships some), its preview a plain image of one colour.
     */
    private void addFont(String key, String name, String resource, Color color) throws IOException {
        byte[] ttf;
        try (InputStream in = BackendStandIn.class.getClassLoader().getResourceAsStream(resource)) {
            ttf = readAll(in);
        }
        BufferedImage preview = new BufferedImage(320, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = preview.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 320, 80);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(preview, "png", png);
        files.put("fonts/" + key + ".ttf", ttf);
        fileTypes.put("fonts/" + key + ".ttf", "font/ttf");
        files.put("fonts/" + key + ".png", png.toByteArray());
        fileTypes.put("fonts/" + key + ".png", "image/png");
        JsonObject o = new JsonObject();
        o.addProperty("fontName", name);
        o.addProperty("fontPicUrl", "http://" + CDN_HOST + "/fonts/" + key + ".png");
        o.addProperty("fontUrl", "http://" + CDN_HOST + "/fonts/" + key + ".ttf");
        o.addProperty("fontSize", String.format("%.1fM", ttf.length / 1048576.0));
        fonts.add(o);
    }

    // ------------------------------------------------------------------ HTTP

    private static class Reply {
        int status = 200;
        byte[] body = new byte[0];
        String type = "application/json; charset=utf-8";
        String location;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r = new Reply();
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
            byte[] body = readAll(ex.getRequestBody());
            String path = uri.getRawPath();
            if (host.equals(API_HOST)) {
                json(r, api(path.substring(1), formData(new String(body, StandardCharsets.UTF_8))));
            } else if (host.equals(SHORT_HOST)) {
                synchronized (this) {
                    r.location = shortLinks.get(path.substring(1));
                }
                r.status = r.location == null ? 404 : 302;
            } else if (path.startsWith("/v2/query")) {
                json(r, zoneInfo());
            } else if (host.equals(UP_HOST)) {
                qiniu(r, path, ex.getRequestHeaders().getFirst("Content-Type"),
                        ex.getRequestHeaders().getFirst("Authorization"), body);
            } else {
                serveFile(r, URLDecoder.decode(path.substring(1), "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            r.status = 500;
            r.body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        if (r.location != null) ex.getResponseHeaders().set("Location", r.location);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(r.body);
        }
    }

    private void json(Reply r, Object o) {
        r.body = gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The app's request body is the form field data: AES(JSON of string params), see BasePresenter.encryptParams(). */
    private JsonObject formData(String form) throws Exception {
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0 && pair.substring(0, i).equals("data")) {
                String plain = AESOperator.decrypt(URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                if (plain != null) return JsonParser.parseString(plain).getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    // ------------------------------------------------------------------ app API

    private static class ApiError extends Exception {
        ApiError(String msg) {
            super(msg);
        }
    }

    private JsonObject api(String method, JsonObject p) {
        JsonObject res = new JsonObject();
        try {
            Object data;
            synchronized (this) {
                data = call(method, p);
            }
            res.addProperty("code", 200);
            res.addProperty("msg", "success");
            res.add("data", gson.toJsonTree(data));
        } catch (ApiError e) {
            res.addProperty("code", 400);
            res.addProperty("msg", e.getMessage());
        }
        return res;
    }

    private Object call(String method, JsonObject p) throws ApiError {
        long now = System.currentTimeMillis();
        switch (method) {
            // ---- account (sign-in is plain: a code it "sends" goes to the log)
            case "user/sendSMSCode": {
                if (!str(p, "mobile").matches("1\\d{10}")) throw new ApiError("手机号码格式错误");
                String code = String.format("%04d", random.nextInt(10000)), codeId = UUID.randomUUID().toString();
                smsCodes.put(codeId, new String[]{str(p, "mobile"), code, str(p, "type")});
                System.out.println("[backend stand-in] SMS code for " + str(p, "mobile") + " (type " + str(p, "type") + "): " + code);
                return codeId;
            }
            case "user/register": {
                String[] sent = smsCodes.get(str(p, "codeId"));
                if (sent == null || !sent[0].equals(str(p, "mobile")) || !sent[1].equals(str(p, "code"))) throw new ApiError("验证码错误");
                if (find(users, "mobile", str(p, "mobile")) != null) throw new ApiError("该手机号已注册");
                smsCodes.remove(str(p, "codeId"));
                JsonObject u = newUser(1, "用户" + str(p, "mobile").substring(str(p, "mobile").length() - 4), null);
                u.addProperty("mobile", str(p, "mobile"));
                u.addProperty("password", str(p, "password"));
                return login(u);
            }
            case "user/resetPassword": {
                String[] sent = smsCodes.get(str(p, "codeId"));
                if (sent == null || !sent[0].equals(str(p, "mobile")) || !sent[1].equals(str(p, "code")) || !"2".equals(sent[2]))
                    throw new ApiError("验证码错误");
                JsonObject u = find(users, "mobile", str(p, "mobile"));
                if (u == null) throw new ApiError("该手机号未注册");
                smsCodes.remove(str(p, "codeId"));
                u.addProperty("password", str(p, "password"));
                return "密码已重置";
            }
            case "user/mobileLogin": {
                JsonObject u = find(users, "mobile", str(p, "mobile"));
                if (u == null || !str(u, "password").equals(str(p, "password"))) throw new ApiError("账号或密码错误");
                return login(u);
            }
            case "user/otherLogin": {
                String field = lng(p, "loginType") == 2 ? "qqOpenId" : "wxOpenId";
                if (str(p, "openId").isEmpty()) throw new ApiError("第三方授权信息无效");
                JsonObject u = find(users, field, str(p, "openId"));
                if (u == null) {
                    u = newUser((int) lng(p, "loginType"), str(p, "nickname"), str(p, "headUrl"));
                    u.addProperty(field, str(p, "openId"));
                }
                return login(u);
            }
            case "user/updateUserInfo": {
                JsonObject u = user(p);
                for (String k : new String[]{"nickname", "headUrl", "bgImgUrl", "qqOpenId", "wxOpenId"})
                    if (p.has(k)) u.addProperty(k, str(p, k));
                return "修改成功";
            }
            case "user/checkLoginType":
                return lng(user(p), "loginType");
            case "user/deleteUserAllData": {
                JsonObject u = users.get(lng(p, "userId"));
                if (u == null) return 1;
                long type = lng(u, "loginType");
                String secret = type == 1 ? str(u, "password") : str(u, type == 2 ? "qqOpenId" : "wxOpenId");
                String given = str(p, type == 1 ? "password" : "openId");
                if (type != lng(p, "loginType") || secret.isEmpty() || !secret.equals(given)) return 2;
                long userId = lng(u, "userId");
                users.remove(userId);
                vips.remove(userId);
                for (Map<Long, JsonObject> m : Arrays.asList(diaries, categories, albums, photos))
                    m.values().removeIf(o -> lng(o, "userId") == userId);
                files.keySet().removeIf(k -> k.startsWith(userId + "/"));
                return 3;
            }
            case "user/sendEmailCode": {
                JsonObject u = user(p);
                if (str(u, "email").isEmpty()) throw new ApiError("账号未绑定邮箱");
                String code = String.format("%04d", random.nextInt(10000)), codeId = UUID.randomUUID().toString();
                smsCodes.put(codeId, new String[]{str(u, "email"), code, "email"});
                System.out.println("[backend stand-in] email code for " + str(u, "email") + ": " + code);
                return codeId;
            }
            case "user/bindEmail": {
                JsonObject u = user(p);
                String[] sent = smsCodes.get(str(p, "codeId"));
                if (sent == null || !sent[1].equals(str(p, "code")) || !(sent[0].equals(str(u, "mobile")) || sent[0].equals(str(u, "email"))))
                    throw new ApiError("验证码错误");
                if (!str(p, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError("邮箱格式错误");
                smsCodes.remove(str(p, "codeId"));
                u.addProperty("email", str(p, "email"));
                return str(p, "email");
            }
            case "user/transferUserData":
                user(p).addProperty("isV2", 1);
                return true;
            case "member/getMember": {
                user(p);
                JsonObject vip = vips.get(lng(p, "userId"));
                JsonObject v = new JsonObject();
                v.addProperty("isVip", vip != null && (lng(vip, "memberType") == 2 || lng(vip, "expiryTime") > now));
                v.addProperty("memberType", vip == null ? 0 : lng(vip, "memberType"));
                v.addProperty("expiryTime", vip == null ? 0 : lng(vip, "expiryTime"));
                return v;
            }
            case "member/getMemberActivity": {
                JsonObject a = memberActivity();
                if (a == null) throw new ApiError("暂无活动");
                return a;
            }
            case "system/getSystemTime":
                return now;
            case "system/getFontList":
                return fonts;
            case "system/getShortShareUrl": {
                String code = Long.toString(nextId++, 36);
                shortLinks.put(code, p.has("url") ? str(p, "url") : "http://" + API_HOST + "/");
                return "http://" + SHORT_HOST + "/" + code;
            }
            // ---- diaries and diary books
            case "diary/loadDiaryData": {
                long userId = lng(user(p), "userId"), page = lng(p, "page"), size = lng(p, "pageSize");
                List<JsonObject> all = owned(diaries, userId).stream().filter(d -> !"3".equals(str(d, "stateType"))).collect(Collectors.toList());
                JsonObject s = new JsonObject();
                s.addProperty("syncServerTime", now);
                s.add("serverDiaryList", gson.toJsonTree(all.subList((int) Math.min(all.size(), (page - 1) * size), (int) Math.min(all.size(), page * size))));
                // the diary books come once, with the first page
                s.add("serverCategoryList", gson.toJsonTree(page == 1 ? owned(categories, userId) : new ArrayList<>()));
                return s;
            }
            case "diary/syncDiaryData": {
                long userId = lng(user(p), "userId"), since = lng(p, "syncTime");
                JsonObject s = new JsonObject();
                s.addProperty("syncServerTime", now);
                s.add("serverDiaryList", gson.toJsonTree(owned(diaries, userId).stream().filter(d -> changeTimes.get(lng(d, "diaryId")) > since).collect(Collectors.toList())));
                // every current diary book, so that a book deleted elsewhere is seen missing
                s.add("serverCategoryList", gson.toJsonTree(owned(categories, userId)));
                return s;
            }
            case "diary/saveOrUpdateDiary":
                return save(diaries, "diaryId", obj(p, "diaryInfo"), "id", "localPath", "changeType", "content");
            case "diary/updateDiaryCategory": {
                JsonObject d = owned(diaries, p, lng(p, "diaryId"));
                if (d == null) throw new ApiError("日记不存在");
                d.addProperty("categoryId", lng(p, "categoryId"));
                changeTimes.put(lng(d, "diaryId"), now);
                return lng(d, "diaryId");
            }
            case "diary/updateDiaryStateByUserId": {
                List<Long> done = new ArrayList<>();
                for (JsonElement e : JsonParser.parseString(str(p, "diaryIdList")).getAsJsonArray()) {
                    JsonObject d = owned(diaries, p, e.getAsLong());
                    if (d != null) {
                        setState(d, str(p, "stateType"), now);
                        done.add(lng(d, "diaryId"));
                    }
                }
                return done;
            }
            case "diary/updateAllDiaryStateByUserId": {
                int n = 0;
                for (JsonObject d : owned(diaries, lng(user(p), "userId"))) {
                    if ("2".equals(str(d, "stateType"))) {
                        setState(d, str(p, "stateType"), now);
                        n++;
                    }
                }
                return n + "";
            }
            case "category/saveOrUpdateCategory":
                return save(categories, "categoryId", obj(p, "categoryInfo"), "id");
            case "category/deleteCategory": {
                JsonObject c = owned(categories, p, lng(p, "categoryId"));
                if (c == null) throw new ApiError("日记本不存在");
                categories.remove(lng(c, "categoryId"));
                for (JsonObject d : owned(diaries, lng(p, "userId"))) {
                    if (lng(d, "categoryId") == lng(c, "categoryId")) {
                        d.addProperty("categoryId", 0);
                        changeTimes.put(lng(d, "diaryId"), now);
                    }
                }
                return lng(c, "categoryId");
            }
            // ---- albums and photos
            case "album/getAlbumList": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject a : owned(albums, lng(user(p), "userId"))) {
                    List<JsonObject> in = photosOf(lng(a, "albumId"));
                    JsonObject copy = a.deepCopy();
                    copy.addProperty("photoCount", in.size());
                    if (str(a, "coverUrl").isEmpty() && !in.isEmpty()) copy.addProperty("coverUrl", str(in.get(0), "photoUrl"));
                    list.add(copy);
                }
                return list;
            }
            case "album/saveOrUpdateAlbum": {
                JsonObject album = obj(p, "albumInfo");
                album.addProperty("userId", lng(p, "userId"));
                return save(albums, "albumId", album, "photoCount");
            }
            case "album/deleteAlbum": {
                JsonObject a = owned(albums, p, lng(p, "albumId"));
                if (a == null) throw new ApiError("相册不存在");
                for (JsonObject ph : photosOf(lng(a, "albumId"))) removePhoto(ph);
                albums.remove(lng(a, "albumId"));
                return lng(a, "albumId");
            }
            case "photo/addPhotoRecord": {
                JsonObject rec = obj(p, "photoRecordInfo");
                if (owned(albums, rec, lng(rec, "albumId")) == null) throw new ApiError("相册不存在");
                long recordId = nextId++;
                for (JsonElement url : JsonParser.parseString(str(p, "photoUrls")).getAsJsonArray()) {
                    JsonObject ph = rec.deepCopy();
                    ph.addProperty("photoId", nextId++);
                    ph.addProperty("recordId", recordId);
                    ph.addProperty("photoUrl", url.getAsString());
                    ph.addProperty("createTime", now);
                    photos.put(lng(ph, "photoId"), ph);
                }
                return recordId;
            }
            case "photo/getPhotoList": {
                user(p);
                List<JsonObject> in = photosOf(lng(p, "albumId"));
                long page = lng(p, "page"), size = lng(p, "pageSize");
                return in.subList((int) Math.min(in.size(), (page - 1) * size), (int) Math.min(in.size(), page * size));
            }
            case "photo/deletePhoto": {
                List<Long> done = new ArrayList<>();
                for (JsonElement e : JsonParser.parseString(str(p, "photoIdList")).getAsJsonArray()) {
                    JsonObject ph = owned(photos, p, e.getAsLong());
                    if (ph != null) {
                        removePhoto(ph);
                        done.add(e.getAsLong());
                    }
                }
                return done;
            }
            // ---- membership purchase: orders are made but never paid
            case "order/getGoodsList": {
                JsonObject g = new JsonObject();
                g.addProperty("isActivity", memberActivity() != null);
                g.add("goodsList", goods);
                return g;
            }
            case "order/generateNewAliOrder":
            case "order/generateNewWxOrder": {
                user(p);
                JsonObject g = null;
                for (JsonElement e : goods) if (lng(e.getAsJsonObject(), "goodsId") == lng(p, "goodsId")) g = e.getAsJsonObject();
                if (g == null) throw new ApiError("商品不存在");
                String price = "true".equals(str(p, "isActivity")) && !str(g, "activityPrice").isEmpty() ? str(g, "activityPrice") : str(g, "goodsPrice");
                String orderNo = "D" + now + (nextId++);
                JsonObject order = p.deepCopy();
                order.addProperty("price", price);
                order.addProperty("paid", false);
                orders.put(orderNo, order);
                if (method.endsWith("AliOrder"))
                    return "method=alipay.trade.app.pay&out_trade_no=" + orderNo + "&subject=" + str(g, "orderName") + "&total_amount=" + price;
                TreeMap<String, String> wx = new TreeMap<>();
                wx.put("appid", "standInWxAppId");
                wx.put("partnerid", "standInPartner");
                wx.put("prepayid", orderNo);
                wx.put("package", "Sign=WXPay");
                wx.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                wx.put("timestamp", now / 1000 + "");
                wx.put("sign", sign(wx.toString()));
                return wx;
            }
            // ---- image host: the user's uploaded images (in their diaries and photo records), newest first
            case "image/getImageList": {
                long userId = lng(user(p), "userId");
                TreeMap<Long, List<String>> byId = new TreeMap<>(Comparator.reverseOrder());
                for (JsonObject d : owned(diaries, userId))
                    if (!"3".equals(str(d, "stateType"))) byId.put(lng(d, "diaryId"), Arrays.asList(str(d, "imageUrls").split(",")));
                for (JsonObject ph : owned(photos, userId)) byId.put(lng(ph, "photoId"), Arrays.asList(str(ph, "photoUrl")));
                List<String> urls = new ArrayList<>();
                for (List<String> l : byId.values())
                    for (String url : l) if (url.startsWith("http") && !urls.contains(url)) urls.add(url);
                JsonArray list = new JsonArray();
                for (String url : urls) {
                    JsonObject o = new JsonObject();
                    o.addProperty("imageUrl", url);
                    list.add(o);
                }
                return list;
            }
            // ---- Qiniu upload tokens and deletes
            case "qiniu/getQiNiuToken":
                return token(p.has("key") ? BUCKET + ":" + str(p, "key") : BUCKET, now / 1000 + 3600);
            case "qiniu/deleteQiNiuFile":
                for (String key : str(p, "urls").split(",")) files.remove(key);
                return "success";
            default:
                throw new ApiError("unknown method " + method);
        }
    }

    /** The promotion is the first goods with an activity price. */
    private JsonObject memberActivity() {
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            if (!str(g, "activityPrice").isEmpty()) {
                JsonObject a = new JsonObject();
                a.addProperty("activityName", str(g, "orderName") + "限时优惠");
                a.addProperty("activityDesc", str(g, "orderName") + "活动价" + str(g, "activityPrice") + "元（原价" + str(g, "goodsPrice") + "元）");
                return a;
            }
        }
        return null;
    }

    private JsonObject newUser(int loginType, String nickname, String headUrl) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", nextId++);
        u.addProperty("optId", 0);
        u.addProperty("isV2", 1);
        u.addProperty("loginType", loginType);
        u.addProperty("nickname", nickname);
        u.addProperty("headUrl", headUrl);
        users.put(lng(u, "userId"), u);
        return u;
    }

    /** Each sign-in is a new operator id, sent back with the user's later diary changes; the password stays here. */
    private JsonObject login(JsonObject u) {
        u.addProperty("optId", lng(u, "optId") + 1);
        JsonObject copy = u.deepCopy();
        copy.remove("password");
        return copy;
    }

    private JsonObject user(JsonObject p) throws ApiError {
        JsonObject u = users.get(lng(p, "userId"));
        if (u == null) throw new ApiError("用户不存在");
        return u;
    }

    private static JsonObject find(Map<Long, JsonObject> m, String field, String value) {
        for (JsonObject o : m.values()) if (value.equals(str(o, field))) return o;
        return null;
    }

    private static List<JsonObject> owned(Map<Long, JsonObject> m, long userId) {
        return m.values().stream().filter(o -> lng(o, "userId") == userId).collect(Collectors.toList());
    }

    private static JsonObject owned(Map<Long, JsonObject> m, JsonObject p, long id) {
        JsonObject o = m.get(id);
        return o != null && lng(o, "userId") == lng(p, "userId") ? o : null;
    }

    /** Inserts (id 0 or unknown) or replaces the user's record; local-only fields are dropped. */
    private JsonObject save(Map<Long, JsonObject> m, String idField, JsonObject o, String... localFields) throws ApiError {
        user(o);
        for (String f : localFields) o.remove(f);
        if (owned(m, o, lng(o, idField)) == null) o.addProperty(idField, nextId++);
        m.put(lng(o, idField), o);
        changeTimes.put(lng(o, idField), System.currentTimeMillis());
        return o;
    }

    /** 1 valid, 2 recycle bin, 3 deleted: a deleted diary stays as a record so that sync tells other devices, but its content goes. */
    private void setState(JsonObject d, String state, long now) {
        d.addProperty("stateType", state);
        if ("2".equals(state)) d.addProperty("delTime", now);
        if ("3".equals(state)) files.remove(str(d, "contentUrl").replace("http://" + FILE_HOST + "/", ""));
        changeTimes.put(lng(d, "diaryId"), now);
    }

    private List<JsonObject> photosOf(long albumId) {
        return photos.values().stream().filter(ph -> lng(ph, "albumId") == albumId)
                .sorted(Comparator.comparingLong((JsonObject ph) -> lng(ph, "photoId")).reversed()).collect(Collectors.toList());
    }

    private void removePhoto(JsonObject ph) {
        photos.remove(lng(ph, "photoId"));
        files.remove(str(ph, "photoUrl").replace("http://" + FILE_HOST + "/", ""));
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long lng(JsonObject o, String k) {
        String s = str(o, k);
        return s.isEmpty() ? 0 : Long.parseLong(s);
    }

    private static JsonObject obj(JsonObject p, String k) {
        return JsonParser.parseString(str(p, k)).getAsJsonObject();
    }

    // ------------------------------------------------------------------ Qiniu

    private String token(String scope, long deadline) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", scope);
        policy.addProperty("deadline", deadline);
        String encoded = b64(gson.toJson(policy).getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(encoded) + ":" + encoded;
    }

    /** Checks a token this stand-in issued; returns the key it is limited to, "" for any key, null when invalid. */
    private String checkToken(String token) {
        String[] t = token == null ? new String[0] : token.replace("UpToken ", "").split(":");
        if (t.length != 3 || !t[0].equals(ACCESS_KEY) || !t[1].equals(sign(t[2]))) return null;
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (lng(policy, "deadline") < System.currentTimeMillis() / 1000) return null;
        String scope = str(policy, "scope");
        return scope.startsWith(BUCKET + ":") ? scope.substring(BUCKET.length() + 1) : "";
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY, "HmacSHA1"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private static String sha1Hex(byte[] b) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(b)) s.append(String.format("%02x", x));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The zone query: every upload host of the zone is the stand-in's own. */
    private JsonObject zoneInfo() {
        // Only the up section is filled, each entry with a main list alone; Qiniu's zone reply
        // also carries io hosts and backup lists, which a client of this stub never receives.
        JsonObject up = new JsonObject();
        for (String k : new String[]{"acc", "src", "old_acc", "old_src"}) {
            JsonObject hosts = new JsonObject();
            JsonArray main = new JsonArray();
            main.add(UP_HOST);
            hosts.add("main", main);
            up.add(k, hosts);
        }
        JsonObject zone = new JsonObject();
        zone.addProperty("ttl", 86400);
        zone.add("up", up);
        return zone;
    }

    /** Form upload (POST /) and the block calls for files over the put threshold (mkblk, bput, mkfile). */
    private void qiniu(Reply r, String path, String contentType, String auth, byte[] body) {
        JsonObject res = new JsonObject();
        String[] seg = path.substring(1).split("/");
        synchronized (this) {
            if (path.equals("/") && contentType != null && contentType.startsWith("multipart/form-data")) {
                Map<String, byte[]> form = new HashMap<>();
                String type = multipart(contentType, body, form);
                String allowed = checkToken(new String(form.getOrDefault("token", new byte[0]), StandardCharsets.UTF_8));
                byte[] file = form.get("file");
                // With no key part the stored key is the lower-case hex SHA-1 of the file, while
                // Qiniu falls back to the file's etag, a URL-safe Base64 digest, so keys made here
                // have another form.
                String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : file == null ? "" : sha1Hex(file);
                storeUpload(r, res, allowed, key, file, type);
            } else if (seg[0].equals("mkblk") || seg[0].equals("bput")) {
                ByteArrayOutputStream block = seg[0].equals("mkblk") ? new ByteArrayOutputStream() : blocks.get(seg[1]);
                String ctx = seg[0].equals("mkblk") ? "ctx" + (nextId++) : seg[1];
                if (checkToken(auth) == null) {
                    badToken(r, res);
                } else if (block == null || (seg[0].equals("bput") && Long.parseLong(seg[2]) != block.size())) {
                    r.status = 701;
                    res.addProperty("error", "block context or offset mismatch");
                } else {
                    block.write(body, 0, body.length);
                    blocks.put(ctx, block);
                    CRC32 crc = new CRC32();
                    crc.update(body);
                    // The reply carries ctx, crc32, offset and host but no checksum or expired_at,
                    // both of which Qiniu's mkblk and bput replies also include.
                    res.addProperty("ctx", ctx);
                    res.addProperty("crc32", crc.getValue());
                    res.addProperty("offset", block.size());
                    res.addProperty("host", "http://" + UP_HOST);
                }
            } else if (seg[0].equals("mkfile")) {
                Map<String, String> named = new HashMap<>();
                for (int i = 2; i + 1 < seg.length; i += 2)
                    named.put(seg[i], new String(Base64.getUrlDecoder().decode(seg[i + 1]), StandardCharsets.UTF_8));
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                    ByteArrayOutputStream block = blocks.remove(ctx);
                    if (block != null) all.write(block.toByteArray(), 0, block.size());
                }
                byte[] file = all.toByteArray();
                if (file.length != Long.parseLong(seg[1])) {
                    r.status = 701;
                    res.addProperty("error", "file size mismatch");
                } else {
                    // As in the form upload, a missing key param gives the hex SHA-1 here rather
                    // than Qiniu's etag.
                    storeUpload(r, res, checkToken(auth), named.containsKey("key") ? named.get("key") : sha1Hex(file), file,
                            named.getOrDefault("mimeType", "application/octet-stream"));
                }
            } else {
                r.status = 404;
                res.addProperty("error", "no such api");
            }
        }
        json(r, res);
    }

    private void storeUpload(Reply r, JsonObject res, String allowedKey, String key, byte[] file, String type) {
        if (allowedKey == null || (!allowedKey.isEmpty() && !allowedKey.equals(key))) {
            badToken(r, res);
        } else if (file == null) {
            r.status = 400;
            res.addProperty("error", "file is missing");
        } else {
            files.put(key, file);
            fileTypes.put(key, type);
            res.addProperty("key", key);
            // The hash is the hex SHA-1 of the bytes; Qiniu answers with its etag in URL-safe
            // Base64, so a client that compares hashes sees other values here.
            res.addProperty("hash", sha1Hex(file));
        }
    }

    private static void badToken(Reply r, JsonObject res) {
        r.status = 401;
        res.addProperty("error", "bad token");
    }

    /** Splits a multipart/form-data body into its named parts; returns the file part's content type. */
    private static String multipart(String contentType, byte[] body, Map<String, byte[]> parts) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1), fileType = "application/octet-stream";
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            if (name.equals("file") && headers.toLowerCase().contains("content-type:"))
                fileType = headers.replaceAll("(?si).*content-type:\\s*([^\r\n]+).*", "$1").trim();
        }
        return fileType;
    }

    private synchronized void serveFile(Reply r, String key) {
        byte[] file = files.get(key);
        if (file == null) {
            r.status = 404;
        } else {
            r.body = file;
            r.type = fileTypes.get(key);
        }
    }
}
