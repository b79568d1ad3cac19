/**
 * Stand-in for the app's server (its real backend can't be had here): a small HTTP server on
 * com.sun.net.httpserver that answers every path the app calls under BASE_URL + "api/", in the
 * {code, msg, data} shape its callers read (200 is success), with its content from data.json
 * beside it. It keeps users, SMS codes, likes, collections, watch history, orders and uploads in
 * memory, serves the detail pages, the privacy and agreement pages, pictures (one solid colour
 * each, made at request time) and small placeholder files (the update's apk, video links).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public class LoveServer implements HttpHandler {

    static final int OK = 200;
    static final int NOT_LOGGED_IN = 401;
    static final int REFUSED = 1005;
    static final int MEMBERS_ONLY = 1006;

    /** Soft colours for the generated pictures; a picture's name picks one. */
    static final int[] COLOURS = {0xF48FB1, 0xCE93D8, 0x90CAF9, 0x80CBC4, 0xFFCC80, 0xA5D6A7, 0xEF9A9A, 0xB0BEC5};

    /** One account: whoever logged in by phone, WeChat or QQ. No one is ever VIP. */
    static class User {
        String id;
        String name;
        String mobile = "";
        String portraitUrl;
        int weixin;
        int qq;
        Set<String> liked = new HashSet<>();
        Set<String> collected = new LinkedHashSet<>();
        Set<String> watched = new LinkedHashSet<>();
        Set<String> listened = new LinkedHashSet<>();
    }

    private final HttpServer http;
    private final String baseUrl;
    private final JsonObject data;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();

    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> accounts = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> likes = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, List<JsonObject>> courseComments = new HashMap<>();

    private LoveServer(HttpServer http) throws IOException {
        this.http = http;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.data = JsonParser.parseString(resource("/server/data.json").replace("{base}", baseUrl)).getAsJsonObject();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static LoveServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            LoveServer server = new LoveServer(http);
            http.createContext("/", server);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("LoveServer could not start on port " + port, e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        LoveServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("LoveServer running at " + server.baseUrl() + " (API under " + server.baseUrl() + "api/)");
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            readParams(ex, params, files);
            if (path.equals("/api/case/detailPage") || path.equals("/api/youaskianswer/detailPage")) {
                detailPage(ex, path.startsWith("/api/case/"), params.get("id"));
            } else if (path.equals("/api/confession/detailPage2")) {
                send(ex, 200, "text/html; charset=utf-8", confessionPage(params.get("headSculpture")));
            } else if (path.equals("/api/help/introduce")) {
                send(ex, 200, "text/html; charset=utf-8", page("使用说明", "<p>恋爱助手为你准备了聊天话术、实战案例、FM 与视频课程。</p><p>登录后可以点赞、收藏案例，在“我的”里查看收藏与观看记录。</p>"));
            } else if (path.equals("/api/curriculum/introduce")) {
                send(ex, 200, "text/html; charset=utf-8", courseIntroduce(params.get("id")));
            } else if (path.startsWith("/api/")) {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(api(path.substring(5), params, files)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/static/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", picture(path.substring(8)));
            } else if (path.startsWith("/static/")) {
                send(ex, 200, "application/octet-stream", ("LoveServer placeholder file " + path.substring(8) + "\n").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/uploads/") && uploads.containsKey(path.substring(9))) {
                send(ex, 200, "image/jpeg", uploads.get(path.substring(9)));
            } else if (path.equals("/privacy.html") || path.equals("/agreement.html")) {
                send(ex, 200, "text/html; charset=utf-8", resource("/server" + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Answers one API path; every answer is {code, msg, data} or the bean's own top-level fields. */
    JsonObject api(String path, Map<String, String> p, Map<String, byte[]> files) {
        User user = tokens.get(p.get("token"));
        switch (path) {
            case "index/info": {
                JsonObject home = new JsonObject();
                home.add("banners", list("banners", "index"));
                JsonArray recommend = new JsonArray();
                for (JsonObject fm : items("fms", "typeId", null)) {
                    if (recommend.size() < 3) recommend.add(fm);
                }
                home.add("recommendFms", recommend);
                home.add("excellenceFms", array(items("fms", "excellence", "1")));
                JsonObject link = new JsonObject();
                link.add("linkWechat", data.get("linkWechat"));
                home.add("linkInfo", link);
                home.add("paySuccessMessage", data.get("paySuccessMessage"));
                return ok(home);
            }
            case "index": {
                JsonObject home = new JsonObject();
                home.add("banners", list("banners", "video"));
                home.add("videos", array(liked(items("videos", "typeId", null), user)));
                return ok(home);
            }
            case "case":
                return ok(array(liked(page(items("cases", "typeId", p.get("typeId")), p, "pageNum"), user)));
            case "case/classify":
                return ok(data.get("caseTypes"));
            case "case/detail": {
                if (user != null) user.watched.add(p.get("id"));
                JsonObject answer = answer(OK, "成功");
                answer.addProperty("collect", user != null && user.collected.contains(p.get("id")) ? 1 : 0);
                answer.add("comments", data.get("comments"));
                return answer;
            }
            case "case/like":
            case "video/like":
            case "youaskianswer/like":
                if (user == null) return notLoggedIn();
                if (!user.liked.add(p.get("id"))) return answer(1003, "已经赞过了");
                likes.put(p.get("id"), likeCount(p.get("id")) + 1);
                return ok(String.valueOf(likeCount(p.get("id"))));
            case "case/everyday": {
                // Daily picks: type 1 puts the most liked first, any other type the newest (last in the data).
                List<JsonObject> picks = liked(items("cases", null, null), user);
                if ("1".equals(p.get("type"))) {
                    Collections.sort(picks, new ByCount("like"));
                } else {
                    Collections.reverse(picks);
                }
                return ok(array(page(picks, p, "pageNum")));
            }
            case "case/collect":
                if (user == null) return notLoggedIn();
                if (!user.collected.add(p.get("id"))) return answer(1003, "已经收藏过了");
                return answer(OK, "收藏成功");
            case "case/collect/cancel":
                if (user == null) return notLoggedIn();
                user.collected.remove(p.get("id"));
                return answer(OK, "已取消收藏");
            case "user/collect":
            case "user/watch": {
                if (user == null) return notLoggedIn();
                List<JsonObject> cases = new ArrayList<>();
                for (String id : path.equals("user/collect") ? user.collected : user.watched) {
                    JsonObject c = find("cases", id);
                    if (c != null) cases.add(c);
                }
                return ok(array(liked(page(cases, p, "pageNum"), user)));
            }
            case "word": {
                JsonObject page = new JsonObject();
                page.add("banners", list("banners", "word"));
                page.add("categorys", data.get("wordCategories"));
                return ok(page);
            }
            case "word/list": {
                if (number(p.get("pageNum"), 1) > 1) return answer(MEMBERS_ONLY, "开通会员查看更多话术");
                List<JsonObject> found = new ArrayList<>();
                String word = p.get("word") == null ? "" : p.get("word");
                for (JsonObject w : items("words", "categoryId", p.get("categoryId"))) {
                    boolean match = w.get("title").getAsString().contains(word);
                    for (JsonElement line : w.getAsJsonArray("contents")) {
                        match |= line.getAsJsonObject().get("content").getAsString().contains(word);
                    }
                    if (match) found.add(w);
                }
                return ok(array(page(found, p, "pageNum")));
            }
            case "word/check":
                return answer(REFUSED, p.get("code") == null ? "话术尚未激活" : "激活码无效");
            case "rights/words/switch": {
                JsonObject flags = new JsonObject();
                flags.addProperty("words", "0");
                flags.addProperty("switch", "1");
                return ok(flags);
            }
            case "rights/words/list":
                return ok(data.get("wordRights"));
            case "rights/list":
                return ok(data.get("rights"));
            case "fm/index": {
                JsonObject home = new JsonObject();
                home.add("banners", list("banners", "fm"));
                home.add("excellenceFms", array(items("fms", "excellence", "1")));
                JsonArray types = new JsonArray();
                for (JsonElement t : data.getAsJsonArray("fmTypes")) {
                    JsonObject type = t.getAsJsonObject().deepCopy();
                    Map<String, String> firstThree = new HashMap<>();
                    firstThree.put("pageSize", "3");
                    type.add("fms", array(page(items("fms", "typeId", type.get("id").getAsString()), firstThree, "pageNum")));
                    types.add(type);
                }
                home.add("types", types);
                return ok(home);
            }
            case "fm/list": {
                List<JsonObject> fms = items("fms", "typeId", p.get("typeId"));
                if ("1".equals(p.get("excellence"))) fms.retainAll(items("fms", "excellence", "1"));
                return ok(array(page(fms, p, "pageNum")));
            }
            case "fm/detail": {
                JsonObject fm = find("fms", p.get("id"));
                if (fm == null) return answer(404, "FM不存在");
                if (user != null) user.listened.add(fm.get("id").getAsString());
                return ok(fm);
            }
            case "user/fm/watch": {
                // The FMs this user opened (fm/detail), in the order first listened to.
                if (user == null) return notLoggedIn();
                List<JsonObject> fms = new ArrayList<>();
                for (String id : user.listened) fms.add(find("fms", id));
                return ok(array(page(fms, p, "pageNum")));
            }
            case "user/curriculum":
                // No order is ever paid, so no course is ever bought.
                if (user == null) return notLoggedIn();
                return ok(new JsonArray());
            case "curriculum": {
                JsonObject courses = new JsonObject();
                courses.add("banners", list("banners", "curriculum"));
                courses.add("videos", array(liked(items("videos", "typeId", null), user)));
                JsonArray types = new JsonArray();
                for (JsonElement t : data.getAsJsonArray("courseTypes")) {
                    JsonObject type = t.getAsJsonObject().deepCopy();
                    type.add("curriculums", array(items("courses", "typeId", type.get("id").getAsString())));
                    types.add(type);
                }
                courses.add("curriculumTypes", types);
                return ok(courses);
            }
            case "curriculum/type":
                return ok(array(page(items("courses", "typeId", p.get("typeId")), p, "pageNum")));
            case "curriculum/detail": {
                JsonObject course = find("courses", p.get("id"));
                if (course == null) return answer(404, "课程不存在");
                String id = course.get("id").getAsString();
                course.addProperty("introduceUrl", baseUrl + "api/curriculum/introduce?id=" + id);
                // No order is ever paid and no one is a member, so no course's lessons can be watched.
                course.addProperty("isBuy", 0);
                course.add("catalogs", lessons(course));
                JsonArray comments = data.getAsJsonArray("comments").deepCopy();
                if (courseComments.containsKey(id)) comments.addAll(array(courseComments.get(id)));
                course.add("comments", comments);
                return ok(course);
            }
            case "curriculum/comment": {
                if (user == null) return notLoggedIn();
                if (find("courses", p.get("id")) == null) return answer(404, "课程不存在");
                String content = p.get("content") == null ? "" : p.get("content").trim();
                if (content.isEmpty()) return answer(1002, "请输入评价内容");
                JsonObject comment = new JsonObject();
                comment.addProperty("userName", user.name);
                comment.addProperty("userPic", user.portraitUrl);
                comment.addProperty("date", String.format("%tF", new java.util.Date()));
                comment.addProperty("content", content);
                comment.addProperty("isVip", 0);
                if (!courseComments.containsKey(p.get("id"))) courseComments.put(p.get("id"), new ArrayList<JsonObject>());
                courseComments.get(p.get("id")).add(comment);
                return ok(comment);
            }
            case "video/list":
                return ok(array(liked(page(items("videos", "typeId", p.get("typeId")), p, "pageNum"), user)));
            case "video/classify":
                return ok(data.get("videoTypes"));
            case "display/surface/type":
                return ok(data.get("surfaceTypes"));
            case "display/surface/list":
                return ok(array(page(items("surfaces", "typeId", p.get("typeId")), p, "page")));
            case "couplesPic/type":
                return ok(data.get("avatarTypes"));
            case "couplesPic/getByType":
                return ok(array(items("avatars", "typeId", p.get("type"))));
            case "couplesPic/wallpaper/type":
                return ok(data.get("wallpaperTypes"));
            case "couplesPic/getWallpaper":
                return ok(array(page(items("wallpapers", "typeId", p.get("typeId")), p, "pageNum")));
            case "cheats":
                return ok(array(page(items("cheats", null, null), p, "pageNum")));
            case "youaskianswer/time":
                return ok(data.get("questionTypes"));
            case "youaskianswer/classify":
                return ok(data.get("questionClassifies"));
            case "youaskianswer/list": {
                // The questions of one type with their likes; classify "hot" puts the most liked first, "new" the newest.
                List<JsonObject> questions = items("questions", "typeId", p.get("typeId"));
                for (JsonObject q : questions) {
                    String id = q.get("id").getAsString();
                    q.addProperty("likeCount", q.get("likeCount").getAsInt() + likeCount(id));
                    q.addProperty("likeStatus", user != null && user.liked.contains(id) ? 1 : 0);
                }
                if ("hot".equals(p.get("classifyId"))) {
                    Collections.sort(questions, new ByCount("likeCount"));
                } else {
                    Collections.reverse(questions);
                }
                return ok(array(page(questions, p, "pageNum")));
            }
            case "youaskianswer/detail": {
                JsonObject question = find("questions", p.get("id"));
                return question == null ? answer(404, "问题不存在") : ok(question);
            }
            case "sms/check/code": {
                String phone = p.get("phone");
                if (phone == null || !phone.matches("1\\d{10}")) return answer(1002, "手机号格式不正确");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("[LoveServer] SMS code for " + phone + ": " + code);
                return answer(OK, "验证码已发送");
            }
            case "user/sms/login": {
                String phone = p.get("phone");
                if (phone == null || !smsCodes.containsKey(phone) || !smsCodes.get(phone).equals(p.get("code"))) {
                    return answer(1004, "验证码错误");
                }
                smsCodes.remove(phone);
                User account = account("phone:" + phone, "用户" + phone.substring(7));
                account.mobile = phone;
                return ok(login(account));
            }
            case "user/weixin/login":
            case "user/qq/login": {
                String openId = p.get("openId");
                if (openId == null || openId.isEmpty()) return answer(1002, "授权失败，请重试");
                boolean weixin = path.equals("user/weixin/login");
                // A logged-in user who signs in again binds this account to the one they hold.
                User account = user != null ? user : account((weixin ? "weixin:" : "qq:") + openId, weixin ? "微信用户" : "QQ用户");
                accounts.put((weixin ? "weixin:" : "qq:") + openId, account);
                if (weixin) account.weixin = 1; else account.qq = 1;
                return ok(login(account));
            }
            case "user/info":
                if (user == null) return notLoggedIn();
                for (String key : new String[]{"name", "nickName", "nickname"}) {
                    if (p.get(key) != null && !p.get(key).isEmpty()) user.name = p.get(key);
                }
                if (!files.isEmpty()) user.portraitUrl = baseUrl + "uploads/" + upload(files);
                return ok(profile(user, p.get("token")));
            case "user/login/out":
                tokens.remove(p.get("token"));
                return answer(OK, "退出成功");
            case "payment/createPayment": {
                if (user == null) return notLoggedIn();
                JsonObject right = find("rights", p.get("id"));
                if (right == null) right = find("wordRights", p.get("id"));
                if (right == null) return answer(1002, "会员类型不存在");
                String orderNo = "LA" + System.currentTimeMillis() + orders.size();
                JsonObject order = new JsonObject();
                order.addProperty("orderNo", orderNo);
                order.addProperty("userId", user.id);
                order.addProperty("rightsId", p.get("id"));
                order.addProperty("payType", p.get("payType"));
                order.addProperty("price", right.get("price").getAsDouble());
                order.addProperty("paid", false);
                orders.add(order);
                System.out.println("[LoveServer] order created (never paid): " + order);
                return ok("2".equals(p.get("payType")) ? alipayOrder(orderNo, right) : wechatOrder(orderNo));
            }
            case "confession/upload": {
                if (files.isEmpty()) return answer(1002, "请选择图片");
                return ok(upload(files));
            }
            default:
                return answer(404, "接口不存在：" + path);
        }
    }

    // ---- answers ----

    static JsonObject ok(Object value) {
        JsonObject answer = answer(OK, "成功");
        answer.add("data", GSON.toJsonTree(value));
        return answer;
    }

    static JsonObject answer(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    static JsonObject notLoggedIn() {
        return answer(NOT_LOGGED_IN, "未登录，请前往登录");
    }

    // ---- data ----

    /** The data file's list under name (and sub-name), as it stands. */
    JsonArray list(String name, String sub) {
        return data.getAsJsonObject(name).getAsJsonArray(sub);
    }

    /** Copies of the items of a list whose field equals value; an empty or absent value keeps all. */
    List<JsonObject> items(String name, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) {
            JsonObject item = e.getAsJsonObject();
            if (value == null || value.isEmpty() || (item.has(field) && item.get(field).getAsString().equals(value))) {
                found.add(item.deepCopy());
            }
        }
        return found;
    }

    JsonObject find(String name, String id) {
        List<JsonObject> found = items(name, "id", id);
        return id == null || id.isEmpty() || found.isEmpty() ? null : found.get(0);
    }

    /** One page of a list: pageNum (or page) from 1, pageSize 10 unless given. */
    static List<JsonObject> page(List<JsonObject> all, Map<String, String> p, String pageKey) {
        int size = number(p.get("pageSize"), 10);
        int from = (number(p.get(pageKey), 1) - 1) * size;
        return all.subList(Math.min(Math.max(from, 0), all.size()), Math.min(Math.max(from, 0) + size, all.size()));
    }

    /**
     * Sets each item's like count and whether this user liked it (likeStatus 1). A members-only
     * video (showVip 1) comes without its link, which the app reads as "仅限会员观看": no one is a member.
     */
    List<JsonObject> liked(List<JsonObject> list, User user) {
        for (JsonObject item : list) {
            String id = item.get("id").getAsString();
            item.addProperty("like", item.get("like").getAsInt() + likeCount(id));
            item.addProperty("likeStatus", user != null && user.liked.contains(id) ? 1 : 0);
            if (item.has("videoLink") && item.get("showVip").getAsInt() == 1) item.addProperty("videoLink", "");
        }
        return list;
    }

    /** Orders items by a number field, the largest first. */
    static class ByCount implements Comparator<JsonObject> {
        final String field;

        ByCount(String field) {
            this.field = field;
        }

        @Override
        public int compare(JsonObject a, JsonObject b) {
            return Integer.compare(b.get(field).getAsInt(), a.get(field).getAsInt());
        }
    }

    int likeCount(String id) {
        return likes.containsKey(id) ? likes.get(id) : 0;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject item : list) array.add(item);
        return array;
    }

    static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- users and orders ----

    User account(String key, String name) {
        User account = accounts.get(key);
        if (account == null) {
            account = new User();
            account.id = String.valueOf(accounts.size() + 1);
            account.name = name;
            account.portraitUrl = baseUrl + "static/portrait" + account.id + ".png";
            accounts.put(key, account);
        }
        return account;
    }

    JsonObject login(User account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return profile(account, token);
    }

    /** LoginBean's data. Every account counts as phone-bound, since no binding step exists here. */
    static JsonObject profile(User account, String token) {
        JsonObject bean = new JsonObject();
        bean.addProperty("token", token);
        bean.addProperty("name", account.name);
        bean.addProperty("mobile", account.mobile);
        bean.addProperty("portraitUrl", account.portraitUrl);
        bean.addProperty("vip", 0);
        bean.addProperty("vipTime", "");
        bean.addProperty("isMobileBinding", 1);
        bean.addProperty("isWeiXinBinding", account.weixin);
        bean.addProperty("isQqBinding", account.qq);
        return bean;
    }

    /** The order string the app hands to Alipay's PayTask (unsigned: nothing here can pay it). */
    static String alipayOrder(String orderNo, JsonObject right) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", orderNo);
        biz.addProperty("total_amount", String.format("%.2f", right.get("price").getAsDouble()));
        biz.addProperty("subject", right.get("title").getAsString());
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        try {
            return "app_id=2019000000000000&method=alipay.trade.app.pay&charset=utf-8&version=1.0&sign_type=RSA2"
                    + "&biz_content=" + java.net.URLEncoder.encode(biz.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** WeChat pay's request fields as JSON (payType 1). */
    static String wechatOrder(String orderNo) {
        JsonObject req = new JsonObject();
        req.addProperty("appid", "wx0000000000000000");
        req.addProperty("partnerid", "1500000000");
        req.addProperty("prepayid", "wx" + orderNo);
        req.addProperty("package", "Sign=WXPay");
        req.addProperty("noncestr", orderNo);
        req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        req.addProperty("sign", "unsigned");
        return req.toString();
    }

    /** Keeps the request's (first) file under a new name, served under uploads/; returns the name. */
    String upload(Map<String, byte[]> files) {
        String name = UUID.randomUUID().toString().substring(0, 8) + ".jpg";
        uploads.put(name, files.values().iterator().next());
        return name;
    }

    // ---- pages and pictures ----

    /** api/case/detailPage?id= (every content detail) or api/youaskianswer/detailPage?id= as HTML. */
    void detailPage(HttpExchange ex, boolean isCase, String id) throws IOException {
        JsonObject item = find(isCase ? "cases" : "questions", id);
        if (item == null) {
            send(ex, 404, "text/html; charset=utf-8", page("内容详情", "<p>内容不存在或已下架。</p>"));
        } else if (item.has("showVip") && item.get("showVip").getAsInt() == 1) {
            // members-only (showVip 1): no one is a member here
            send(ex, 403, "text/html; charset=utf-8", page("仅限会员观看", "<p>开通会员后即可查看。</p>"));
        } else if (isCase) {
            send(ex, 200, "text/html; charset=utf-8", page(item.get("title").getAsString(),
                    "<img src=\"" + item.get("picUrl").getAsString() + "\" style=\"width:100%\"><p>" + item.get("content").getAsString() + "</p>"));
        } else {
            send(ex, 200, "text/html; charset=utf-8", page(item.get("problem").getAsString(), "<p>" + item.get("answer").getAsString() + "</p>"));
        }
    }

    /** A course's lessons: the outline of its course type, each with this course's video. */
    JsonArray lessons(JsonObject course) {
        JsonArray lessons = new JsonArray();
        for (JsonObject lesson : items("lessons", "typeId", course.get("typeId").getAsString())) {
            lesson.addProperty("videoLink", baseUrl + "static/lesson_" + course.get("id").getAsString() + "_" + (lessons.size() + 1) + ".mp4");
            lessons.add(lesson);
        }
        return lessons;
    }

    /** api/curriculum/introduce?id=: a course's introduction page. */
    byte[] courseIntroduce(String id) {
        JsonObject course = find("courses", id);
        if (course == null) return page("课程介绍", "<p>课程不存在或已下架。</p>");
        return page(course.get("title").getAsString(), "<img src=\"" + course.get("bannerUrl").getAsString() + "\" style=\"width:100%\"><p>讲师："
                + course.get("author").getAsString() + "</p><p>共 " + lessons(course).size() + " 课时，已有 " + course.get("studyNum").getAsString() + " 人学习。</p>");
    }

    byte[] confessionPage(String headSculpture) {
        String img = headSculpture != null && uploads.containsKey(headSculpture) ? baseUrl + "uploads/" + headSculpture : baseUrl + "static/confession.png";
        return page("表白工具", "<img src=\"" + img + "\" style=\"width:60%;border-radius:50%\"><p>遇见你，是我最美的意外。</p><p>点击右上角按钮上传头像，生成你的专属表白页。</p>");
    }

    static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A 240x240 PNG of one colour, picked by the picture's name. */
    static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(COLOURS[Math.abs(name.hashCode() % COLOURS.length)]).getRGB();
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- HTTP ----

    /** Query parameters, then the body's: form fields, multipart fields and files, or a JSON object. */
    static void readParams(HttpExchange ex, Map<String, String> params, Map<String, byte[]> files) throws IOException {
        decodeForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0) return;
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (new String(body, StandardCharsets.UTF_8).trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            decodeForm(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    static void decodeForm(String form, Map<String, String> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static String resource(String name) throws IOException {
        try (InputStream in = LoveServer.class.getResourceAsStream(name)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
