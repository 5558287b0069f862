// Stand-in for the app's backend (REST API at https://backend.example/api/ and the upgrade API at
// https://api.example/saas, not available here): the in-memory state and the endpoint logic, seeded from
// backend-data.json. Replies are ResultData {code, msg, desc, data}: 100001 ok, 200003 token invalid.
// SMS codes are issued and checked (the code is written to the log), tokens are issued and checked.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

public class BackendState {

    public static final int OK = 100001;
    public static final int TOKEN_INVALID = 200003;
    public static final int TOKEN_EXPIRED = 200010;
    public static final int NO_PERMISSION = 400001;
    public static final int UNREGISTERED = 200101;
    public static final int BAD_REQUEST = 400000;
    public static final int NOT_FOUND = 404000;
    public static final int TOO_FREQUENT = 429000;

    /** AutoAnswerType names and their seconds, in the order the settings list shows them. */
    static final String[] ANSWER_TYPES = {"NEVER", "IMMEDIATELY", "SECONDS_10", "SECONDS_20"};
    static final String[] ANSWER_TITLES = {"禁止自动接听", "立即接听", "10秒后自动接听", "20秒后自动接听"};
    static final int[] ANSWER_SECONDS = {-1, 0, 10, 20};

    static final Logger LOG = Logger.getLogger("standin.backend");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    static class Sms {
        String smsId;
        String phone;
        int type;
        String code;
        long expireAt;
        long nextAt;
        int attempts;
    }

    static class Token {
        final String token;
        final long userId;
        long expireAt;

        Token(String token, long userId, long expireAt) {
            this.token = token;
            this.userId = userId;
            this.expireAt = expireAt;
        }
    }

    final JsonObject data;
    public final ImRelay relay = new ImRelay();
    /** Base URL clients reach this server at (for download links), e.g. http://127.0.0.1:18080. */
    String publicBase = "";
    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<Long, JsonObject> devices = new LinkedHashMap<>();
    final Map<String, Sms> smsByKey = new HashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    /** One-click (nvs) tokens handed out by GET /standin/nvs/token: token -> phone. */
    final Map<String, String> nvsTokens = new HashMap<>();
    /** Files served under /files/: name -> bytes. */
    final Map<String, byte[]> files = new HashMap<>();
    private long msgSeq = 1;

    public BackendState(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(u.get("userId").getAsLong(), u);
            relay.putAccount(u.get("userId").getAsString(), u.get("imToken").getAsString());
        }
        for (JsonElement e : data.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            devices.put(d.get("uid").getAsLong(), d);
            relay.putAccount(d.get("uid").getAsString(), d.get("imToken").getAsString());
        }
        for (JsonElement e : data.getAsJsonArray("appVersions")) {
            JsonObject v = e.getAsJsonObject();
            byte[] apk = ("Stand-in APK " + str(v, "appPackage") + " " + str(v, "appVersion") + " (" + v.get("appCode") + ")\n")
                .getBytes(StandardCharsets.UTF_8);
            files.put("app-" + v.get("appCode").getAsString() + ".apk", apk);
        }
    }

    // region helpers

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject result(int code, String msg, String desc, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("desc", desc);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return result(OK, "success", "操作成功", data);
    }

    static JsonObject error(int code, String desc) {
        return result(code, "error", desc, null);
    }

    long ttl(String key, long def) {
        JsonElement e = data.get(key);
        return (e == null ? def : e.getAsLong()) * 1000L;
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject userByPhone(String phone) {
        if (phone == null) return null;
        for (JsonObject u : users.values()) if (phone.equals(str(u, "phone"))) return u;
        return null;
    }

    /** The user the request's token belongs to, or null (unknown or expired token). */
    synchronized JsonObject authUser(String token) {
        if (token == null || token.isEmpty()) return null;
        Token t = tokens.get(token);
        if (t == null) return null;
        if (t.expireAt < System.currentTimeMillis()) {
            tokens.remove(token);
            return null;
        }
        return users.get(t.userId);
    }

    /** True when the user is the device's admin or in one of its teams. */
    static boolean isMember(JsonObject device, long userId) {
        if (device.get("admin").getAsLong() == userId) return true;
        if (device.has("users")) for (JsonElement u : device.getAsJsonArray("users")) if (u.getAsLong() == userId) return true;
        for (JsonElement t : device.getAsJsonArray("teams")) {
            for (JsonElement m : t.getAsJsonObject().getAsJsonArray("members")) {
                if (m.getAsLong() == userId) return true;
            }
        }
        return false;
    }

    public JsonObject device(String uid) {
        try {
            return uid == null ? null : devices.get(Long.parseLong(uid));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // endregion

    // region system / sms / login

    /** GET system/license: the licences, their page paths (served under /legal/) made absolute on this server. */
    public synchronized JsonObject licenses() {
        JsonArray list = data.getAsJsonArray("licences").deepCopy();
        for (JsonElement e : list) e.getAsJsonObject().addProperty("url", publicBase + str(e.getAsJsonObject(), "url"));
        return ok(list);
    }

    /** GET user/sms: phones, type (SendSmsType int). */
    public synchronized JsonObject sendSms(String phone, String typeText) {
        if (phone == null || !phone.matches("1\\d{10}")) return error(BAD_REQUEST, "手机号格式不正确");
        int type;
        try {
            type = Integer.parseInt(typeText);
        } catch (NumberFormatException e) {
            return error(BAD_REQUEST, "验证码类型不正确");
        }
        if (type < 1 || type > 3) return error(BAD_REQUEST, "验证码类型不正确");
        long now = System.currentTimeMillis();
        String key = phone + "#" + type;
        Sms old = smsByKey.get(key);
        if (old != null && old.nextAt > now) {
            return error(TOO_FREQUENT, "验证码发送过于频繁，请" + ((old.nextAt - now + 999) / 1000) + "秒后重试");
        }
        Sms sms = new Sms();
        sms.smsId = UUID.randomUUID().toString().replace("-", "");
        sms.phone = phone;
        sms.type = type;
        sms.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        sms.expireAt = now + ttl("smsTtlSeconds", 300);
        sms.nextAt = now + ttl("smsResendSeconds", 60);
        smsByKey.put(key, sms);
        LOG.info("SMS to " + phone + " (type " + type + ", smsId " + sms.smsId + "): code " + sms.code);
        JsonObject info = new JsonObject();
        info.addProperty("phone", phone);
        info.addProperty("smsId", sms.smsId);
        info.addProperty("expire", ttl("smsTtlSeconds", 300) / 1000);
        info.addProperty("next", (int) (ttl("smsResendSeconds", 60) / 1000));
        info.addProperty("type", type);
        info.addProperty("typeName", type == 1 ? "登录" : type == 2 ? "验证" : "绑定");
        return ok(info);
    }

    /** The last code texted to a phone for a SendSmsType (tests read it here instead of the log). */
    public synchronized String lastSmsCode(String phone, int type) {
        Sms s = smsByKey.get(phone + "#" + type);
        return s == null ? null : s.code;
    }

    /** Checks and uses up an SMS code; null when it is right, else the error reply. */
    /** The SMS code of a request body (type, code, smsId), checked for the user's phone; null when it holds. */
    JsonObject checkBodySms(JsonObject user, JsonObject body) {
        int type;
        try {
            type = body.get("type").getAsInt();
        } catch (RuntimeException e) {
            return error(BAD_REQUEST, "验证码类型不正确");
        }
        String code = str(body, "code");
        if (code == null || code.isEmpty()) return error(BAD_REQUEST, "请输入验证码");
        return checkSms(str(user, "phone"), type, code, str(body, "smsId"));
    }

    synchronized JsonObject checkSms(String phone, int type, String code, String smsId) {
        Sms s = smsByKey.get(phone + "#" + type);
        if (s == null || (smsId != null && !smsId.equals(s.smsId))) return error(BAD_REQUEST, "请先获取验证码");
        if (s.expireAt < System.currentTimeMillis()) return error(BAD_REQUEST, "验证码已过期，请重新获取");
        if (++s.attempts > 5) return error(BAD_REQUEST, "验证码错误次数过多，请重新获取");
        if (!s.code.equals(code)) return error(BAD_REQUEST, "验证码错误");
        s.expireAt = 0;
        return null;
    }

    /** Hands out a one-click (nvs) token for the data's oneClickPhone; null when none is set. */
    public synchronized String issueNvsToken() {
        String phone = str(data, "oneClickPhone");
        if (phone == null || phone.isEmpty()) return null;
        String token = "nvs-" + UUID.randomUUID();
        nvsTokens.put(token, phone);
        LOG.info("one-click token for " + phone + ": " + token);
        return token;
    }

    public synchronized String oneClickPhone() {
        return str(data, "oneClickPhone");
    }

    /** POST user/login: identifier, certificate, grantType (sms|nvs), msgId (sms). */
    public synchronized JsonObject login(JsonObject body) {
        String grantType = str(body, "grantType");
        String identifier = str(body, "identifier");
        String certificate = str(body, "certificate");
        String phone;
        if ("sms".equals(grantType)) {
            if (identifier == null || certificate == null) return error(BAD_REQUEST, "请输入手机号和验证码");
            JsonObject bad = checkSms(identifier, 1, certificate, str(body, "msgId"));
            if (bad != null) return bad;
            phone = identifier;
        } else if ("nvs".equals(grantType)) {
            phone = certificate == null ? null : nvsTokens.remove(certificate);
            if (phone == null) return error(BAD_REQUEST, "一键登录失败，请使用验证码登录");
        } else {
            return error(BAD_REQUEST, "不支持的登录方式");
        }
        JsonObject user = userByPhone(phone);
        if (user == null) return error(UNREGISTERED, "该手机号未注册");
        String token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(RANDOM.nextLong());
        long userId = user.get("userId").getAsLong();
        tokens.put(token, new Token(token, userId, System.currentTimeMillis() + ttl("tokenTtlSeconds", 604800)));
        user.addProperty("loginDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        LOG.info("login " + phone + " (" + grantType + ") -> user " + userId);
        JsonObject r = new JsonObject();
        r.addProperty("binding", false);
        r.addProperty("accessToken", token);
        r.add("bindingBody", JsonNull.INSTANCE);
        return ok(r);
    }

    /** GET user/userInfo. */
    public synchronized JsonObject userInfo(JsonObject user) {
        long userId = user.get("userId").getAsLong();
        boolean bound = false;
        for (JsonObject d : devices.values()) bound |= isMember(d, userId);
        JsonObject u = new JsonObject();
        u.addProperty("userId", userId);
        u.addProperty("tenantId", str(data, "tenantId"));
        u.addProperty("tenantName", str(data, "tenantName"));
        u.addProperty("avatar", str(user, "avatar"));
        u.addProperty("nickName", str(user, "nickName"));
        u.addProperty("userName", str(user, "phone"));
        u.addProperty("phonenumber", str(user, "phone"));
        u.add("meetingPrivateNum", JsonNull.INSTANCE);
        u.add("meetingPwd", JsonNull.INSTANCE);
        u.addProperty("email", "");
        u.addProperty("loginDate", str(user, "loginDate") == null ? "" : str(user, "loginDate"));
        u.addProperty("loginIp", "127.0.0.1");
        u.add("meetingShortNum", JsonNull.INSTANCE);
        u.add("meetingUid", JsonNull.INSTANCE);
        u.addProperty("bindWechat", false);
        u.add("bindWechatNickName", JsonNull.INSTANCE);
        u.add("deptName", JsonNull.INSTANCE);
        u.addProperty("imAccId", String.valueOf(userId));
        u.addProperty("imToken", str(user, "imToken"));
        u.addProperty("deviceBind", bound);
        JsonObject model = new JsonObject();
        model.add("user", u);
        model.add("sysSocialVos", new JsonArray());
        return ok(model);
    }

    /** POST user/refresh: extends the token's life; data is the (same) token. */
    public synchronized JsonObject refresh(String token) {
        Token t = tokens.get(token);
        t.expireAt = System.currentTimeMillis() + ttl("tokenTtlSeconds", 604800);
        return ok(GSON.toJsonTree(token));
    }

    /** POST user/logout: the token stops working. */
    public synchronized JsonObject logout(String token) {
        tokens.remove(token);
        return ok(null);
    }

    // endregion

    // region devices/config

    static JsonObject answerConfig(String selected) {
        JsonObject c = new JsonObject();
        JsonArray items = new JsonArray();
        int select = 0;
        for (int i = 0; i < ANSWER_TYPES.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("title", ANSWER_TITLES[i]);
            item.addProperty("type", ANSWER_TYPES[i]);
            item.addProperty("seconds", ANSWER_SECONDS[i]);
            items.add(item);
            if (ANSWER_TYPES[i].equals(selected)) select = i;
        }
        c.addProperty("enabled", !"NEVER".equals(selected));
        c.add("items", items);
        c.addProperty("select", select);
        c.addProperty("tips", ANSWER_TITLES[select]);
        return c;
    }

    static JsonObject deviceConfigs(JsonObject d) {
        JsonObject c = new JsonObject();
        c.addProperty("device", str(d, "uid"));
        c.addProperty("versionName", str(d, "versionName"));
        c.addProperty("versionCode", str(d, "versionCode"));
        c.addProperty("battery", d.get("battery").getAsInt());
        c.add("audioConfig", answerConfig(str(d, "audioConfig")));
        c.add("videoConfig", answerConfig(str(d, "videoConfig")));
        return c;
    }

    /** The configs answered without a session: no device, both auto-answers off. */
    static JsonObject defaultDeviceConfigs() {
        JsonObject d = new JsonObject();
        d.addProperty("uid", "");
        d.addProperty("versionName", "");
        d.addProperty("versionCode", "");
        d.addProperty("battery", 0);
        d.addProperty("audioConfig", "NEVER");
        d.addProperty("videoConfig", "NEVER");
        return deviceConfigs(d);
    }

    /** GET devices/config: currentDeviceUid. */
    public synchronized JsonObject getDeviceConfig(JsonObject user, String deviceUid) {
        JsonObject d = device(deviceUid);
        if (d == null) return error(NOT_FOUND, "设备不存在");
        if (!isMember(d, user.get("userId").getAsLong())) return error(NO_PERMISSION, "无权查看该设备");
        return ok(deviceConfigs(d));
    }

    /** POST devices/config: currentDeviceUid, audioConfig, videoConfig (AutoAnswerType names). */
    public JsonObject setDeviceConfig(JsonObject user, JsonObject body) {
        JsonObject d;
        synchronized (this) {
            d = device(str(body, "currentDeviceUid"));
            if (d == null) return error(NOT_FOUND, "设备不存在");
            if (!isMember(d, user.get("userId").getAsLong())) return error(NO_PERMISSION, "无权设置该设备");
            for (String key : new String[]{"audioConfig", "videoConfig"}) {
                String v = str(body, key);
                if (v == null) continue;
                if (!java.util.Arrays.asList(ANSWER_TYPES).contains(v)) return error(BAD_REQUEST, "自动接听设置不正确");
                d.addProperty(key, v);
            }
        }
        notifyDeviceFamily(d, "SYSTEM_CONFIG_UPDATE", 202, "设备设置已更新", GSON.toJson(deviceConfigs(d)));
        return ok(null);
    }

    /** The auto-answer type stored for a device ("audio" or "video"), e.g. "SECONDS_10". */
    public synchronized String autoAnswer(long deviceUid, boolean video) {
        JsonObject d = devices.get(deviceUid);
        return d == null ? null : str(d, video ? "videoConfig" : "audioConfig");
    }

    // endregion

    // region notifications

    /** A SystemMessage JSON as the app parses custom notifications. */
    public synchronized String systemMessage(String status, int statusCode, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", String.valueOf(msgSeq++));
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("type", "0");
        m.addProperty("unread", 1);
        m.addProperty("status", status);
        m.addProperty("statusCode", statusCode);
        m.addProperty("receipt", false);
        return GSON.toJson(m);
    }

    /** Sends a system message to the device and every user of it (admin and team members). */
    public void notifyDeviceFamily(JsonObject d, String status, int statusCode, String title, String content) {
        java.util.Set<String> to = new java.util.LinkedHashSet<>();
        synchronized (this) {
            to.add(str(d, "uid"));
            to.add(str(d, "admin"));
            for (JsonElement t : d.getAsJsonArray("teams")) {
                for (JsonElement m : t.getAsJsonObject().getAsJsonArray("members")) to.add(m.getAsString());
            }
        }
        String message = systemMessage(status, statusCode, title, content);
        for (String acc : to) relay.sendCustomNotification(str(d, "uid"), acc, message);
    }

    // endregion

    // region upgrade

    /** POST appVersion/checkUpdate: the newest enabled version above appCode, or null data. */
    public synchronized JsonObject checkUpdate(JsonObject body) {
        String pkg = str(body, "appPackage");
        long appCode = body.has("appCode") ? body.get("appCode").getAsLong() : 0;
        String platformType = str(body, "platformType");
        JsonObject best = null;
        for (JsonElement e : data.getAsJsonArray("appVersions")) {
            JsonObject v = e.getAsJsonObject();
            if (pkg != null && !pkg.equals(str(v, "appPackage"))) continue;
            if (platformType != null && v.has("platformType") && !platformType.equals(str(v, "platformType"))) continue;
            if (v.has("enable") && v.get("enable").getAsInt() != 1) continue;
            if (v.get("appCode").getAsLong() <= appCode) continue;
            if (best == null || v.get("appCode").getAsLong() > best.get("appCode").getAsLong()) best = v;
        }
        if (best == null) return ok(null);
        JsonObject r = best.deepCopy();
        r.remove("platformType");
        String name = "app-" + best.get("appCode").getAsString() + ".apk";
        byte[] apk = files.get(name);
        r.addProperty("url", publicBase + "/files/" + name);
        r.addProperty("fileSize", (long) apk.length);
        r.addProperty("md5", md5(apk));
        return ok(r);
    }

    // endregion
}
