// Stand-in for the app backend's group and invite endpoints (team/create, team/dismiss,
// team/update, team/invite, team/kick, devices/invitePhone) and the agree/refuse of the verify
// messages the invites create.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GroupRoutes {

    /** At most this many groups per device, as the app says ("群组最多支持创建10个"). */
    static final int MAX_GROUPS = 10;

    /** Pending verify requests by msgId: {msgId, deviceUid, requester, confirmer, targetUid, status}. */
    public static final Map<String, JsonObject> PENDING = new LinkedHashMap<>();

    public static void register() {
        PENDING.clear();
        BackendServer.ROUTES.put("POST team/create", (state, user, q, ex) -> create(state, user, BackendServer.jsonBody(ex)));
        BackendServer.ROUTES.put("POST team/dismiss", (state, user, q, ex) -> dismiss(state, user, BackendServer.jsonBody(ex)));
        BackendServer.ROUTES.put("POST team/update", (state, user, q, ex) -> rename(state, user, BackendServer.jsonBody(ex)));
        BackendServer.ROUTES.put("POST team/invite", (state, user, q, ex) -> members(state, user, BackendServer.jsonBody(ex), true));
        BackendServer.ROUTES.put("POST team/kick", (state, user, q, ex) -> members(state, user, BackendServer.jsonBody(ex), false));
        BackendServer.ROUTES.put("POST devices/invitePhone", (state, user, q, ex) -> invitePhone(state, user, BackendServer.jsonBody(ex)));
    }

    // region teams

    static long uid(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    static JsonObject team(JsonObject d, String teamId) {
        for (JsonElement t : d.getAsJsonArray("teams")) {
            if (t.getAsJsonObject().get("teamId").getAsString().equals(teamId)) return t.getAsJsonObject();
        }
        return null;
    }

    /** TeamInfo as the app parses it; the device counts as a member. */
    static JsonObject teamInfo(JsonObject d, JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("icon", BackendState.str(t, "icon") == null ? "" : BackendState.str(t, "icon"));
        o.addProperty("teamName", BackendState.str(t, "teamName"));
        o.addProperty("teamId", BackendState.str(t, "teamId"));
        o.addProperty("ownerUid", t.has("owner") ? BackendState.str(t, "owner") : BackendState.str(d, "admin"));
        o.addProperty("memberCount", t.getAsJsonArray("members").size() + 1);
        o.addProperty("rank", d.getAsJsonArray("teams").asList().indexOf(t));
        return o;
    }

    /** The team as the IM cloud holds it (V2NIMTeam); the device counts as a member. */
    static JsonObject imTeam(JsonObject t) {
        JsonObject team = new JsonObject();
        team.addProperty("teamId", BackendState.str(t, "teamId"));
        team.addProperty("name", BackendState.str(t, "teamName"));
        team.addProperty("avatar", BackendState.str(t, "icon"));
        team.addProperty("memberCount", t.getAsJsonArray("members").size() + 1);
        return team;
    }

    /** The IM relay's GET /im/team?teamId=: {code, team} (the UI kit's chat page shows the team's name). */
    static JsonObject imTeamInfo(BackendState state, String teamId) {
        JsonObject o = new JsonObject();
        synchronized (state) {
            for (JsonObject d : allDevices(state)) {
                JsonObject t = team(d, teamId);
                if (t != null) o.add("team", imTeam(t));
            }
        }
        o.addProperty("code", o.has("team") ? ImRelay.OK : ImRelay.NOT_FOUND);
        return o;
    }

    /** Sends the team event (action of ImRelay.sendTeamEvent) to the device and the given accounts. */
    static void teamEvent(BackendState state, JsonObject d, JsonObject t, String action, Iterable<String> to, JsonArray members, String operator) {
        for (String acc : to) {
            JsonObject e = new JsonObject();
            e.addProperty("action", action);
            e.add("team", imTeam(t));
            if (members != null) {
                JsonArray ms = new JsonArray();
                for (JsonElement m : members) {
                    JsonObject o = new JsonObject();
                    o.addProperty("teamId", BackendState.str(t, "teamId"));
                    o.addProperty("accountId", m.getAsString());
                    ms.add(o);
                }
                e.add("members", ms);
            }
            if (operator != null) e.addProperty("operatorAccountId", operator);
            if (action.equals("left")) e.addProperty("isKicked", true);
            state.relay.sendTeamEvent(acc, e);
        }
    }

    static Set<String> accounts(JsonObject d, JsonObject t) {
        Set<String> to = new LinkedHashSet<>();
        to.add(BackendState.str(d, "uid"));
        for (JsonElement m : t.getAsJsonArray("members")) to.add(m.getAsString());
        return to;
    }

    /** The device the user belongs to, or an error reply in its place. */
    static Object checkDevice(BackendState state, JsonObject user, JsonObject body) {
        JsonObject d = state.device(BackendState.str(body, "currentDeviceUid"));
        if (d == null) return BackendState.error(BackendState.NOT_FOUND, "设备不存在");
        if (!BackendState.isMember(d, uid(user))) return BackendState.error(BackendState.NO_PERMISSION, "您不是该设备的成员");
        return d;
    }

    /** Only the group's creator or the device admin may change a group. */
    static boolean mayManage(JsonObject d, JsonObject t, JsonObject user) {
        long u = uid(user);
        return d.get("admin").getAsLong() == u || (t.has("owner") && t.get("owner").getAsLong() == u);
    }

    /** POST team/create {currentDeviceUid, teamName, uids[]} → DeviceGroup{teamInfo}. */
    static JsonObject create(BackendState state, JsonObject user, JsonObject body) {
        Set<String> to;
        JsonObject d, t;
        synchronized (state) {
            Object c = checkDevice(state, user, body);
            if (!(c instanceof JsonObject) || ((JsonObject) c).has("code")) return (JsonObject) c;
            d = (JsonObject) c;
            String name = BackendState.str(body, "teamName");
            if (name == null || name.trim().isEmpty()) return BackendState.error(BackendState.BAD_REQUEST, "群组名称不能为空");
            JsonArray teams = d.getAsJsonArray("teams");
            if (teams.size() >= MAX_GROUPS) return BackendState.error(BackendState.BAD_REQUEST, "群组最多支持创建" + MAX_GROUPS + "个");
            long max = 30000;
            for (JsonObject dev : allDevices(state)) {
                for (JsonElement e : dev.getAsJsonArray("teams")) max = Math.max(max, e.getAsJsonObject().get("teamId").getAsLong());
            }
            JsonArray members = new JsonArray();
            members.add(uid(user));
            JsonArray uids = body.has("uids") ? body.getAsJsonArray("uids") : new JsonArray();
            for (JsonElement e : uids) {
                long m = e.getAsLong();
                if (m == d.get("uid").getAsLong() || members.contains(e) || members.asList().stream().anyMatch(x -> x.getAsLong() == m)) continue;
                if (!BackendState.isMember(d, m)) return BackendState.error(BackendState.BAD_REQUEST, "成员不是该设备的联系人: " + m);
                members.add(m);
            }
            t = new JsonObject();
            t.addProperty("teamId", String.valueOf(max + 1));
            t.addProperty("teamName", name.trim());
            t.addProperty("icon", "");
            t.addProperty("owner", uid(user));
            t.add("members", members);
            teams.add(t);
            to = accounts(d, t);
        }
        teamEvent(state, d, t, "created", to, null, String.valueOf(uid(user)));
        JsonObject g = new JsonObject();
        g.add("teamInfo", teamInfo(d, t));
        return BackendState.ok(g);
    }

    static Iterable<JsonObject> allDevices(BackendState state) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        out.addAll(state.devices.values());
        return out;
    }

    /** Finds the device and team of the body and checks the user may manage it: [device, team] or an error reply. */
    static Object[] checkTeam(BackendState state, JsonObject user, JsonObject body) {
        Object c = checkDevice(state, user, body);
        if (((JsonObject) c).has("code")) return new Object[]{c};
        JsonObject d = (JsonObject) c;
        JsonObject t = team(d, String.valueOf(BackendState.str(body, "teamId")));
        if (t == null) return new Object[]{BackendState.error(BackendState.NOT_FOUND, "群组不存在")};
        if (!mayManage(d, t, user)) return new Object[]{BackendState.error(BackendState.NO_PERMISSION, "只有群主或设备管理员可以管理群组")};
        return new Object[]{d, t};
    }

    /** POST team/dismiss {currentDeviceUid, teamId} → String. */
    static JsonObject dismiss(BackendState state, JsonObject user, JsonObject body) {
        Object[] r;
        Set<String> to;
        synchronized (state) {
            r = checkTeam(state, user, body);
            if (r.length == 1) return (JsonObject) r[0];
            ((JsonObject) r[0]).getAsJsonArray("teams").remove((JsonObject) r[1]);
            to = accounts((JsonObject) r[0], (JsonObject) r[1]);
        }
        teamEvent(state, (JsonObject) r[0], (JsonObject) r[1], "dismissed", to, null, String.valueOf(uid(user)));
        return BackendState.ok(new com.google.gson.JsonPrimitive("群组已解散"));
    }

    /** POST team/update {currentDeviceUid, teamId, teamName} → TeamInfo. */
    static JsonObject rename(BackendState state, JsonObject user, JsonObject body) {
        Object[] r;
        Set<String> to;
        JsonObject info;
        synchronized (state) {
            r = checkTeam(state, user, body);
            if (r.length == 1) return (JsonObject) r[0];
            String name = BackendState.str(body, "teamName");
            if (name == null || name.trim().isEmpty()) return BackendState.error(BackendState.BAD_REQUEST, "群组名称不能为空");
            ((JsonObject) r[1]).addProperty("teamName", name.trim());
            to = accounts((JsonObject) r[0], (JsonObject) r[1]);
            info = teamInfo((JsonObject) r[0], (JsonObject) r[1]);
        }
        teamEvent(state, (JsonObject) r[0], (JsonObject) r[1], "infoUpdated", to, null, String.valueOf(uid(user)));
        return BackendState.ok(info);
    }

    /** POST team/invite or team/kick {currentDeviceUid, teamId, uids[]} → DeviceGroup{teamInfo}. */
    static JsonObject members(BackendState state, JsonObject user, JsonObject body, boolean invite) {
        Object[] r;
        Set<String> before;
        JsonArray changed = new JsonArray();
        JsonObject g = new JsonObject();
        synchronized (state) {
            r = checkTeam(state, user, body);
            if (r.length == 1) return (JsonObject) r[0];
            JsonObject d = (JsonObject) r[0], t = (JsonObject) r[1];
            JsonArray members = t.getAsJsonArray("members");
            JsonArray uids = body.has("uids") ? body.getAsJsonArray("uids") : new JsonArray();
            if (uids.isEmpty()) return BackendState.error(BackendState.BAD_REQUEST, "请选择成员");
            before = accounts(d, t);
            for (JsonElement e : uids) {
                long m = e.getAsLong();
                int at = -1;
                for (int i = 0; i < members.size(); i++) if (members.get(i).getAsLong() == m) at = i;
                if (invite) {
                    if (!BackendState.isMember(d, m)) return BackendState.error(BackendState.BAD_REQUEST, "成员不是该设备的联系人: " + m);
                    if (at < 0 && m != d.get("uid").getAsLong()) {
                        members.add(m);
                        changed.add(String.valueOf(m));
                    }
                } else {
                    if (m == d.get("uid").getAsLong()) return BackendState.error(BackendState.BAD_REQUEST, "设备不能移出群组");
                    if (at >= 0) {
                        members.remove(at);
                        changed.add(String.valueOf(m));
                    }
                }
            }
            g.add("teamInfo", teamInfo(d, t));
        }
        JsonObject d = (JsonObject) r[0], t = (JsonObject) r[1];
        String op = String.valueOf(uid(user));
        if (invite) {
            teamEvent(state, d, t, "memberJoined", before, changed, op);
            java.util.List<String> joined = new java.util.ArrayList<>();
            for (JsonElement e : changed) joined.add(e.getAsString());
            teamEvent(state, d, t, "joined", joined, null, op);
        } else {
            teamEvent(state, d, t, "memberKicked", accounts(d, t), changed, op);
            java.util.List<String> kicked = new java.util.ArrayList<>();
            for (JsonElement e : changed) kicked.add(e.getAsString());
            teamEvent(state, d, t, "left", kicked, null, op);
        }
        return BackendState.ok(g);
    }

    // endregion

    // region invites

    /** POST devices/invitePhone {currentDeviceUid, user_phone} → ScanQRCodeResult; the invited user must agree. */
    static JsonObject invitePhone(BackendState state, JsonObject user, JsonObject body) {
        JsonObject d, invited;
        synchronized (state) {
            Object c = checkDevice(state, user, body);
            if (((JsonObject) c).has("code")) return (JsonObject) c;
            d = (JsonObject) c;
            if (d.get("admin").getAsLong() != uid(user)) return BackendState.error(BackendState.NO_PERMISSION, "只有设备管理员可以邀请成员");
            String phone = BackendState.str(body, "user_phone");
            if (phone == null || !phone.matches("1\\d{10}")) return BackendState.error(BackendState.BAD_REQUEST, "手机号格式不正确");
            invited = state.userByPhone(phone);
            if (invited == null) return BackendState.error(BackendState.NOT_FOUND, "该手机号尚未注册");
            if (BackendState.isMember(d, uid(invited))) return BackendState.error(BackendState.BAD_REQUEST, "该用户已是设备成员");
        }
        String content = BackendState.str(user, "nickName") + "邀请您成为" + BackendState.str(d, "nickname") + "的家庭成员";
        JsonObject msg = verify(state, "VERIFY_PASSIVE_APPLY", 2, "成员邀请", content,
                BackendState.str(d, "uid"), String.valueOf(uid(user)), String.valueOf(uid(invited)), String.valueOf(uid(invited)));
        HomeRoutes.store(state, uid(invited), msg);
        state.relay.sendCustomNotification(BackendState.str(d, "uid"), String.valueOf(uid(invited)), BackendState.GSON.toJson(msg));
        JsonObject r = msg.deepCopy();
        r.addProperty("content", BackendState.str(invited, "nickName") + "(" + BackendState.str(invited, "phone") + ")");
        return BackendState.ok(r);
    }

    /**
     * Creates a verify message (VERIFY_PASSIVE_APPLY: the invited user confirms; VERIFY_ACTIVE_APPLY:
     * the device admin confirms) and keeps it pending until {@link #receipt} answers it.
     */
    public static JsonObject verify(BackendState state, String status, int statusCode, String title, String content,
                                    String deviceUid, String requester, String confirmer, String targetUid) {
        JsonObject m = BackendState.GSON.fromJson(state.systemMessage(status, statusCode, title, content), JsonObject.class);
        m.addProperty("receipt", true);
        m.addProperty("type", "RELATION_" + (statusCode == 2 ? "PASSIVE" : "ACTIVE"));
        JsonObject p = new JsonObject();
        p.addProperty("deviceUid", deviceUid);
        p.addProperty("requester", requester);
        p.addProperty("confirmer", confirmer);
        p.addProperty("targetUid", targetUid);
        p.add("message", m);
        synchronized (PENDING) {
            PENDING.put(BackendState.str(m, "msgId"), p);
        }
        return m;
    }

    /**
     * The confirmer's answer to a pending verify message (for POST message/receipt, operation
     * AGREE or REFUSE): agree adds the target user to the device; the requester is notified with
     * VERIFY_AGREE / VERIFY_REFUSE. Returns null when msgId is no pending verify message.
     */
    public static JsonObject receipt(BackendState state, JsonObject user, String msgId, String operation) {
        JsonObject p;
        synchronized (PENDING) {
            p = PENDING.get(msgId);
            if (p == null) return null;
            if (!String.valueOf(uid(user)).equals(BackendState.str(p, "confirmer"))) {
                return BackendState.error(BackendState.NO_PERMISSION, "无权处理该消息");
            }
            PENDING.remove(msgId);
        }
        boolean agree = "AGREE".equals(operation);
        JsonObject d = state.device(BackendState.str(p, "deviceUid"));
        if (agree && d != null) {
            synchronized (state) {
                long target = Long.parseLong(BackendState.str(p, "targetUid"));
                if (!BackendState.isMember(d, target)) {
                    if (!d.has("users")) d.add("users", new JsonArray());
                    d.getAsJsonArray("users").add(target);
                }
            }
        }
        JsonObject m = p.getAsJsonObject("message");
        String answer = state.systemMessage(agree ? "VERIFY_AGREE" : "VERIFY_REFUSE", agree ? 3 : 4,
                BackendState.str(m, "title"), agree ? "对方已同意" : "对方已拒绝");
        HomeRoutes.store(state, Long.parseLong(BackendState.str(p, "requester")), BackendState.GSON.fromJson(answer, JsonObject.class));
        state.relay.sendCustomNotification(BackendState.str(p, "confirmer"), BackendState.str(p, "requester"), answer);
        m.addProperty("receipt", false);
        m.addProperty("status", agree ? "VERIFY_AGREE" : "VERIFY_REFUSE");
        m.addProperty("statusCode", agree ? 3 : 4);
        return BackendState.ok(m);
    }

    // endregion
}
