// Stand-in for the app backend's own-account endpoints of the "mine" screens: avatar upload
// (user/avatar, multipart part "file"), nickname (user/nickname), call defaults (user/config),
// the deregistration check (user/unregister/check) and the account's deregistration (the
// USER_MOBILE case of POST user/unregister, which DeviceRoutes hands on here).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

public class MineRoutes {

    static int seq = 1;

    public static void register() {
        BackendServer.ROUTES.put("POST user/avatar", (s, user, q, ex) -> avatar(s, user, ex));
        BackendServer.ROUTES.put("PUT user/nickname", (s, user, q, ex) -> nickname(s, user, BackendServer.jsonBody(ex)));
        BackendServer.ROUTES.put("GET user/config", (s, user, q, ex) -> config(s, user, null));
        BackendServer.ROUTES.put("POST user/config", (s, user, q, ex) -> config(s, user, BackendServer.jsonBody(ex)));
        BackendServer.ROUTES.put("GET user/unregister/check", (s, user, q, ex) -> check(s, user));
        DeviceRoutes.accountUnregister = MineRoutes::unregister;
    }

    /** POST user/avatar (multipart, part "file"): data UserAvatarModel{avatar}. */
    static JsonObject avatar(BackendState s, JsonObject user, HttpExchange ex) throws IOException {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return BackendState.error(BackendState.BAD_REQUEST, "请上传图片");
        String boundary = contentType.substring(b + "boundary=".length()).replace("\"", "").trim();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(buf);
        }
        byte[] file = null;
        for (DeviceRoutes.Part p : DeviceRoutes.parts(buf.toByteArray(), boundary)) {
            if ("file".equals(p.name) && p.filename != null) file = p.data;
        }
        if (file == null || file.length == 0) return BackendState.error(BackendState.BAD_REQUEST, "请上传图片");
        String url;
        synchronized (s) {
            String name = "user-avatar-" + GroupRoutes.uid(user) + "-" + (seq++) + ".jpg";
            s.files.put(name, file);
            url = s.publicBase + "/files/" + name;
            user.addProperty("avatar", url);
        }
        JsonObject r = new JsonObject();
        r.addProperty("avatar", url);
        JsonObject ok = BackendState.ok(r);
        ok.addProperty("desc", "头像修改成功");
        return ok;
    }

    /** PUT user/nickname {nickname}: data GroupMemberInfo of the user. */
    static JsonObject nickname(BackendState s, JsonObject user, JsonObject body) {
        String name = BackendState.str(body, "nickname");
        if (name == null || name.trim().isEmpty()) return BackendState.error(BackendState.BAD_REQUEST, "名称不能为空");
        if (name.trim().length() > 20) return BackendState.error(BackendState.BAD_REQUEST, "名称不能超过20个字");
        synchronized (s) {
            user.addProperty("nickName", name.trim());
            JsonObject m = new JsonObject();
            m.addProperty("uid", GroupRoutes.uid(user));
            m.addProperty("nickname", name.trim());
            m.addProperty("avatar", BackendState.str(user, "avatar"));
            m.addProperty("phone", BackendState.str(user, "phone"));
            return BackendState.ok(m);
        }
    }

    /** GET/POST user/config {microphone, camera}: the user's call defaults (both off until set). */
    static JsonObject config(BackendState s, JsonObject user, JsonObject body) {
        synchronized (s) {
            JsonObject c = user.has("callConfig") ? user.getAsJsonObject("callConfig") : new JsonObject();
            if (body != null) {
                for (String k : new String[]{"microphone", "camera"}) {
                    if (!body.has(k)) continue;
                    try {
                        c.addProperty(k, body.get(k).getAsBoolean());
                    } catch (RuntimeException e) {
                        return BackendState.error(BackendState.BAD_REQUEST, "参数错误");
                    }
                }
                user.add("callConfig", c);
            }
            JsonObject r = new JsonObject();
            r.addProperty("microphone", c.has("microphone") && c.get("microphone").getAsBoolean());
            r.addProperty("camera", c.has("camera") && c.get("camera").getAsBoolean());
            return BackendState.ok(r);
        }
    }

    /** Why the user may not deregister (admin of a device others still use), or null. */
    static String refusal(BackendState s, long me) {
        for (JsonObject d : s.devices.values()) {
            if (d.get("admin").getAsLong() != me) continue;
            boolean others = d.has("users") && d.getAsJsonArray("users").size() > 0;
            for (JsonElement t : d.getAsJsonArray("teams")) {
                for (JsonElement m : t.getAsJsonObject().getAsJsonArray("members")) others |= m.getAsLong() != me;
            }
            if (others) return "您是设备“" + BackendState.str(d, "nickname") + "”的管理员，请先转让管理员后再注销账号";
        }
        return null;
    }

    /** GET user/unregister/check: ok when the account may be deregistered, else the reason. */
    static JsonObject check(BackendState s, JsonObject user) {
        synchronized (s) {
            String why = refusal(s, GroupRoutes.uid(user));
            return why == null ? BackendState.ok(null) : BackendState.error(BackendState.NO_PERMISSION, why);
        }
    }

    /**
     * POST user/unregister {userType USER_MOBILE, unregisterUid, code, smsId, type}: checks the
     * SMS code sent to the user's phone, then removes the account from every device and team,
     * ends its sessions and deletes it with its messages.
     */
    static JsonObject unregister(BackendState s, JsonObject user, JsonObject body) {
        long me = GroupRoutes.uid(user);
        synchronized (s) {
            if (!String.valueOf(me).equals(BackendState.str(body, "unregisterUid"))) {
                return BackendState.error(BackendState.NO_PERMISSION, "只能注销自己的账号");
            }
            String why = refusal(s, me);
            if (why != null) return BackendState.error(BackendState.NO_PERMISSION, why);
            JsonObject bad = s.checkBodySms(user, body);
            if (bad != null) return bad;
            for (Iterator<JsonObject> it = s.devices.values().iterator(); it.hasNext(); ) {
                JsonObject d = it.next();
                if (d.get("admin").getAsLong() == me) d.addProperty("admin", 0);
                if (d.has("users")) remove(d.getAsJsonArray("users"), me);
                for (JsonElement t : d.getAsJsonArray("teams")) remove(t.getAsJsonObject().getAsJsonArray("members"), me);
            }
            s.tokens.values().removeIf(t -> t.userId == me);
            JsonArray all = s.data.getAsJsonArray("messages");
            if (all != null) remove(all, me);
            s.users.remove(me);
            JsonObject r = BackendState.ok(null);
            r.addProperty("msg", "账号已注销");
            return r;
        }
    }

    /** Removes the number me, or the objects whose userId is me, from an array. */
    static void remove(JsonArray a, long me) {
        for (Iterator<JsonElement> it = a.iterator(); it.hasNext(); ) {
            JsonElement e = it.next();
            long v = e.isJsonObject() ? (e.getAsJsonObject().has("userId") ? e.getAsJsonObject().get("userId").getAsLong() : -1) : e.getAsLong();
            if (v == me) it.remove();
        }
    }
}
