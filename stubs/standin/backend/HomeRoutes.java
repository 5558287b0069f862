// Stand-in for the app's backend (not available here): the home screen's endpoints: the devices of the
// user, the groups of a device (ordered as saved, manage view or own groups), the members of a group with
// their call state, the unread message count and binding a device by its QR code or inviting a relative
// by the relative's code (qr/scan).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeRoutes {

    /** A device QR code's text names the device ("twh://qr?type=...&device=20003...", as qr/create writes it) or is its SN. */
    static final Pattern QR_UID = Pattern.compile("[?&]device=(\\d+)");
    /** A relative's personal QR code names its user ("twh://qr?type=RELATION_ACTIVE&from=10004...", qr/create's from=). */
    static final Pattern QR_FROM = Pattern.compile("[?&]type=RELATION_ACTIVE(&.*)?&from=(\\d+)");
    /** Bind confirmations handed out with SYSTEM_AGREEMENT: data -> "userId#deviceUid". */
    static final Map<String, String> PENDING_BINDS = new HashMap<>();

    public static void register() {
        BackendServer.ROUTES.put("GET devices/list", (s, user, q, ex) -> deviceList(s, user));
        BackendServer.ROUTES.put("GET team/list", (s, user, q, ex) ->
            teamList(s, user, q.get("currentDeviceUid"), "true".equals(q.get("manage"))));
        BackendServer.ROUTES.put("POST team/list", (s, user, q, ex) -> sortTeams(s, user, BackendServer.jsonBody(ex)));
        BackendServer.ROUTES.put("GET team/members", (s, user, q, ex) ->
            teamMembers(s, user, q.get("currentDeviceUid"), q.get("teamId"), "true".equals(q.get("manage"))));
        BackendServer.ROUTES.put("GET message/unreadCount", (s, user, q, ex) -> unreadCount(s, user));
        BackendServer.ROUTES.put("POST qr/scan", (s, user, q, ex) -> scan(s, user, BackendServer.jsonBody(ex)));
    }

    static long uid(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    static boolean isAdmin(JsonObject device, long userId) {
        return device.get("admin").getAsLong() == userId;
    }

    static boolean inTeam(JsonObject team, long userId) {
        for (JsonElement m : team.getAsJsonArray("members")) if (m.getAsLong() == userId) return true;
        return false;
    }

    static JsonObject team(JsonObject device, String teamId) {
        for (JsonElement t : device.getAsJsonArray("teams")) {
            if (t.getAsJsonObject().get("teamId").getAsString().equals(teamId)) return t.getAsJsonObject();
        }
        return null;
    }

    /** A DeviceInfo as the app reads it. */
    static JsonObject deviceInfo(JsonObject d, long userId) {
        JsonObject o = new JsonObject();
        o.addProperty("deviceName", BackendState.str(d, "nickname"));
        o.addProperty("deviceSn", BackendState.str(d, "sn"));
        o.addProperty("operatorType", isAdmin(d, userId) ? "ADMIN" : "MEMBER");
        o.addProperty("updateTime", d.has("updateTime") ? d.get("updateTime").getAsLong() : 0L);
        o.addProperty("avatar", BackendState.str(d, "avatar"));
        o.addProperty("deviceUid", BackendState.str(d, "uid"));
        o.addProperty("isSelected", false);
        return o;
    }

    /** GET devices/list: the devices the user is admin or a group member of. */
    static synchronized JsonObject deviceList(BackendState s, JsonObject user) {
        synchronized (s) {
            JsonArray list = new JsonArray();
            for (JsonObject d : s.devices.values()) {
                if (BackendState.isMember(d, uid(user))) list.add(deviceInfo(d, uid(user)));
            }
            return BackendState.ok(list);
        }
    }

    /** The device of a request when the user belongs to it; else null and the error in err[0]. */
    static JsonObject checkedDevice(BackendState s, JsonObject user, String deviceUid, JsonObject[] err) {
        JsonObject d = s.device(deviceUid);
        if (d == null) err[0] = BackendState.error(BackendState.NOT_FOUND, "设备不存在");
        else if (!BackendState.isMember(d, uid(user))) err[0] = BackendState.error(BackendState.NO_PERMISSION, "您不是该设备的成员");
        return err[0] == null ? d : null;
    }

    static int memberCount(JsonObject team) {
        return team.getAsJsonArray("members").size() + 1;
    }

    /**
     * GET team/list: currentDeviceUid, manage. The groups in the device's saved order; the admin's
     * manage view lists every group, otherwise the groups the user is in.
     */
    static JsonObject teamList(BackendState s, JsonObject user, String deviceUid, boolean manage) {
        synchronized (s) {
            JsonObject[] err = new JsonObject[1];
            JsonObject d = checkedDevice(s, user, deviceUid, err);
            if (d == null) return err[0];
            boolean all = manage && isAdmin(d, uid(user));
            JsonArray list = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("teams")) {
                JsonObject t = e.getAsJsonObject();
                if (!all && !inTeam(t, uid(user))) continue;
                JsonObject g = new JsonObject();
                g.addProperty("icon", BackendState.str(t, "icon") == null ? "" : BackendState.str(t, "icon"));
                g.addProperty("teamName", BackendState.str(t, "teamName"));
                g.addProperty("teamId", BackendState.str(t, "teamId"));
                g.addProperty("memberCount", memberCount(t));
                list.add(g);
            }
            return BackendState.ok(page(list));
        }
    }

    static JsonObject page(JsonArray list) {
        JsonObject p = new JsonObject();
        p.add("list", list);
        p.addProperty("pageNumber", 1);
        p.addProperty("pageSize", Math.max(20, list.size()));
        p.addProperty("totalCount", list.size());
        p.addProperty("hasNextPage", false);
        return p;
    }

    /** POST team/list: currentDeviceUid, list (team ids in the new order); admin only. */
    static JsonObject sortTeams(BackendState s, JsonObject user, JsonObject body) {
        JsonObject d;
        synchronized (s) {
            JsonObject[] err = new JsonObject[1];
            d = checkedDevice(s, user, BackendState.str(body, "currentDeviceUid"), err);
            if (d == null) return err[0];
            if (!isAdmin(d, uid(user))) return BackendState.error(BackendState.NO_PERMISSION, "仅管理员可以排序群组");
            JsonArray order = body.has("list") && body.get("list").isJsonArray() ? body.getAsJsonArray("list") : null;
            if (order == null) return BackendState.error(BackendState.BAD_REQUEST, "排序列表不能为空");
            JsonArray teams = d.getAsJsonArray("teams");
            JsonArray sorted = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonElement id : order) {
                JsonObject t = team(d, id.getAsString());
                if (t == null) return BackendState.error(BackendState.BAD_REQUEST, "群组不存在: " + id.getAsString());
                if (seen.add(id.getAsString())) sorted.add(t);
            }
            // Groups left out of the list keep their order after the listed ones.
            for (JsonElement t : teams) if (!seen.contains(BackendState.str(t.getAsJsonObject(), "teamId"))) sorted.add(t);
            d.add("teams", sorted);
        }
        s.notifyDeviceFamily(d, "SYSTEM_TEAMS_UPDATE", 205, "群组顺序已更新", "");
        return BackendState.ok(null);
    }

    /** Accounts now in a signalling room (a call) of the IM relay. */
    static Set<String> accountsOnCall(BackendState s) {
        Set<String> on = new LinkedHashSet<>();
        for (ImRelay.Room r : s.relay.rooms()) if (r.members.size() > 1) on.addAll(r.members.keySet());
        return on;
    }

    static JsonObject member(String uid, String nickname, String avatar, String phone, boolean device, String callState,
                             boolean online) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", Long.parseLong(uid));
        m.addProperty("nickname", nickname);
        m.addProperty("alias", "");
        m.addProperty("avatar", avatar == null ? "" : avatar);
        m.addProperty("tag", device ? "设备" : "");
        m.addProperty("status", 0);
        m.addProperty("callState", callState);
        m.addProperty("online", online);
        m.addProperty("rtcUid", Integer.parseInt(uid));
        m.addProperty("phoneNumber", phone == null ? "" : phone);
        m.addProperty("userType", device ? "USER_DEVICE" : "USER_MOBILE");
        return m;
    }

    /**
     * GET team/members: currentDeviceUid, teamId, manage. The device first, then the members, each with
     * its call state; onCallCount counts the members in a call and type is ON_CALL while any is.
     * The manage view is the admin's.
     */
    static JsonObject teamMembers(BackendState s, JsonObject user, String deviceUid, String teamId, boolean manage) {
        synchronized (s) {
            JsonObject[] err = new JsonObject[1];
            JsonObject d = checkedDevice(s, user, deviceUid, err);
            if (d == null) return err[0];
            JsonObject t = team(d, teamId);
            if (t == null) return BackendState.error(BackendState.NOT_FOUND, "群组不存在");
            if (manage ? !isAdmin(d, uid(user)) : !(inTeam(t, uid(user)) || isAdmin(d, uid(user)))) {
                return BackendState.error(BackendState.NO_PERMISSION, manage ? "仅管理员可以管理群组" : "您不在该群组中");
            }
            Set<String> onCall = accountsOnCall(s);
            JsonArray list = new JsonArray();
            int calling = 0;
            String du = BackendState.str(d, "uid");
            list.add(member(du, BackendState.str(d, "nickname"), BackendState.str(d, "avatar"), null, true,
                onCall.contains(du) ? "ON_CALL" : "IDLE", true));
            if (onCall.contains(du)) calling++;
            for (JsonElement e : t.getAsJsonArray("members")) {
                JsonObject u = s.users.get(e.getAsLong());
                if (u == null) continue;
                String id = e.getAsString();
                if (onCall.contains(id)) calling++;
                list.add(member(id, BackendState.str(u, "nickName"), BackendState.str(u, "avatar"), BackendState.str(u, "phone"),
                    false, onCall.contains(id) ? "ON_CALL" : "IDLE", s.relay.isOnline(id)));
            }
            JsonObject p = page(list);
            p.addProperty("type", calling > 0 ? "ON_CALL" : "IDLE");
            p.addProperty("onCallCount", calling);
            return BackendState.ok(p);
        }
    }

    /** The stored messages of a user (data "messages": {msgId, userId, ..., unread}). */
    static List<JsonObject> messagesOf(BackendState s, long userId) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = s.data.getAsJsonArray("messages");
        if (all == null) return out;
        for (JsonElement e : all) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("userId") && m.get("userId").getAsLong() == userId) out.add(m);
        }
        return out;
    }

    /** GET message/unreadCount: the user's unread messages. */
    static JsonObject unreadCount(BackendState s, JsonObject user) {
        synchronized (s) {
            int n = 0;
            for (JsonObject m : messagesOf(s, uid(user))) if (m.has("unread") && m.get("unread").getAsInt() == 1) n++;
            return BackendState.ok(new com.google.gson.JsonPrimitive(n));
        }
    }

    /** Stores a system message for a user (the message centre reads data "messages") and sends it over IM. */
    static void message(BackendState s, String sender, long to, String status, int code, String title, String content,
                        JsonObject extra) {
        String json = s.systemMessage(status, code, title, content);
        JsonObject m = BackendState.GSON.fromJson(json, JsonObject.class);
        if (extra != null) for (Map.Entry<String, JsonElement> e : extra.entrySet()) m.add(e.getKey(), e.getValue());
        store(s, to, m);
        s.relay.sendCustomNotification(sender, String.valueOf(to), json);
    }

    /** Keeps a copy of a system message for its receiver in data "messages" (userId, createTime added). */
    public static void store(BackendState s, long to, JsonObject message) {
        synchronized (s) {
            JsonObject m = message.deepCopy();
            m.addProperty("userId", to);
            m.addProperty("createTime", System.currentTimeMillis());
            if (!s.data.has("messages")) s.data.add("messages", new JsonArray());
            s.data.getAsJsonArray("messages").add(m);
        }
    }

    static JsonObject scanResult(String status, int statusCode, String title, String tips, String content) {
        JsonObject r = new JsonObject();
        r.addProperty("msgId", UUID.randomUUID().toString().replace("-", ""));
        r.addProperty("title", title);
        r.addProperty("type", "RELATION_PASSIVE");
        r.addProperty("tips", tips);
        r.addProperty("content", content);
        r.addProperty("status", status);
        r.addProperty("statusCode", statusCode);
        r.addProperty("receipt", false);
        return r;
    }

    /** The device a QR code's text names, or null. */
    static JsonObject qrDevice(BackendState s, String qrcode) {
        if (qrcode == null) return null;
        Matcher m = QR_UID.matcher(qrcode);
        if (m.find()) return s.device(m.group(1));
        for (JsonObject d : s.devices.values()) if (qrcode.trim().equals(BackendState.str(d, "sn"))) return d;
        return null;
    }

    /**
     * POST qr/scan: qrcode, currentDeviceUid, data, type. Binding a device by its QR code: a device with
     * no admin makes the user its admin after the agreements (SYSTEM_AGREEMENT with a confirmation in
     * content, then the same call with that as data → VERIFY_BIND; the device, a stand-in host,
     * confirms: VERIFY_AGREE and a friend event follow); a device with an admin asks the admin
     * (VERIFY_ACTIVE_APPLY to the admin's message centre, answered by message/receipt), and the user waits.
     */
    static JsonObject scan(BackendState s, JsonObject user, JsonObject body) {
        String type = BackendState.str(body, "type");
        if ("RELATION_ACTIVE".equals(type)) return scanToInvite(s, user, body);
        if (type != null && !"RELATION_PASSIVE".equals(type) && !"DEFAULT".equals(type)) {
            return BackendState.error(BackendState.BAD_REQUEST, "不支持的二维码类型");
        }
        long me = uid(user);
        JsonObject d;
        String du;
        synchronized (s) {
            d = qrDevice(s, BackendState.str(body, "qrcode"));
            if (d == null) return BackendState.error(BackendState.BAD_REQUEST, "无效的二维码，请扫描设备上的二维码");
            du = BackendState.str(d, "uid");
            if (BackendState.isMember(d, me)) return BackendState.error(BackendState.BAD_REQUEST, "您已绑定该设备");
        }
        String name = BackendState.str(d, "nickname");
        if (d.get("admin").getAsLong() != 0) {
            String admin = BackendState.str(d, "admin");
            JsonObject m = GroupRoutes.verify(s, "VERIFY_ACTIVE_APPLY", 1, "绑定申请",
                BackendState.str(user, "nickName") + "申请绑定设备“" + name + "”", du, String.valueOf(me), admin, String.valueOf(me));
            m.addProperty("currentDeviceUid", du);
            store(s, Long.parseLong(admin), m);
            s.relay.sendCustomNotification(String.valueOf(me), admin, BackendState.GSON.toJson(m));
            return BackendState.ok(scanResult("VERIFY_ACTIVE_APPLY", 1, "绑定申请", "等待设备管理员确认",
                "已向设备“" + name + "”的管理员发送绑定申请"));
        }
        String data = BackendState.str(body, "data");
        if (data == null) {
            String confirm = "bind-" + UUID.randomUUID();
            synchronized (PENDING_BINDS) {
                PENDING_BINDS.put(confirm, me + "#" + du);
            }
            return BackendState.ok(scanResult("SYSTEM_AGREEMENT", 209, "设备绑定", "请阅读并同意设备绑定协议", confirm));
        }
        synchronized (PENDING_BINDS) {
            if (!(me + "#" + du).equals(PENDING_BINDS.remove(data))) {
                return BackendState.error(BackendState.BAD_REQUEST, "绑定确认已失效，请重新扫码");
            }
        }
        synchronized (s) {
            if (d.get("admin").getAsLong() != 0) return BackendState.error(BackendState.BAD_REQUEST, "该设备已被绑定");
            d.addProperty("admin", me);
            d.addProperty("updateTime", System.currentTimeMillis());
        }
        // The device (a stand-in host) confirms a moment after the reply: the user is told, and the device
        // becomes a friend.
        Thread confirm = new Thread(() -> {
            try {
                Thread.sleep(800);
            } catch (InterruptedException e) {
                return;
            }
            deviceConfirmed(s, d, du, name, me);
        }, "standin-device-confirm");
        confirm.setDaemon(true);
        confirm.start();
        return BackendState.ok(scanResult("VERIFY_BIND", 5, "设备绑定", "等待设备确认", "请在设备“" + name + "”上确认绑定"));
    }

    /**
     * POST qr/scan with type RELATION_ACTIVE: the device admin scans a relative's personal code to invite
     * the relative to the current device; as with an invite by phone, the relative confirms
     * (VERIFY_PASSIVE_APPLY, answered by message/receipt) and the admin waits.
     */
    static JsonObject scanToInvite(BackendState s, JsonObject user, JsonObject body) {
        String qrcode = BackendState.str(body, "qrcode");
        Matcher m = QR_FROM.matcher(qrcode == null ? "" : qrcode);
        JsonObject invited;
        synchronized (s) {
            invited = m.find() ? s.users.get(Long.parseLong(m.group(2))) : null;
        }
        if (invited == null) return BackendState.error(BackendState.BAD_REQUEST, "无效的二维码，请扫描家人的个人二维码");
        JsonObject invite = new JsonObject();
        invite.addProperty("currentDeviceUid", BackendState.str(body, "currentDeviceUid"));
        invite.addProperty("user_phone", BackendState.str(invited, "phone"));
        return GroupRoutes.invitePhone(s, user, invite);
    }

    static void deviceConfirmed(BackendState s, JsonObject d, String du, String name, long me) {
        JsonObject extra = new JsonObject();
        extra.addProperty("deviceUid", du);
        message(s, du, me, "VERIFY_AGREE", 3, "绑定成功", "设备“" + name + "”已同意绑定", extra);
        JsonObject profile = new JsonObject();
        profile.addProperty("accountId", du);
        profile.addProperty("name", name);
        profile.addProperty("avatar", BackendState.str(d, "avatar"));
        JsonObject friend = new JsonObject();
        friend.addProperty("accountId", du);
        friend.add("userProfile", profile);
        JsonObject event = new JsonObject();
        event.addProperty("action", "added");
        event.add("friend", friend);
        s.relay.sendFriendEvent(String.valueOf(me), event);
    }
}
