// Stand-in for the app backend's call endpoints: POST channel/create (one signalling room per team,
// named by its teamId, in the IM relay), GET channel/members and GET channel/groupMembers (the in-call
// invite list), whose members carry callType ACTIVE for the room's creator; the free-call time of
// calls with no device (channelType NO_DEVICE_JOINED) is counted here per device, after the device's
// earlier use (its "freeUsedMs"); a device's "maxCallMembers" overrides the call size limit.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CallRoutes {

    /** Free call time of a device per day for calls no device joins (ms). */
    static final long FREE_MS = 10 * 60_000L;
    static final int MAX_MEMBERS = 8;

    /** Limited calls: room → {deviceUid, start, end}. */
    static final Map<ImRelay.Room, long[]> LIMITED = new LinkedHashMap<>();

    public static void register() {
        LIMITED.clear();
        BackendServer.ROUTES.put("POST channel/create", (s, u, q, ex) -> create(s, u, BackendServer.jsonBody(ex)));
        BackendServer.ROUTES.put("GET channel/members", (s, u, q, ex) -> members(s, u, q.get("teamId"), false));
        BackendServer.ROUTES.put("GET channel/groupMembers", (s, u, q, ex) -> members(s, u, q.get("teamId"), true));
    }

    /** The device holding the team, and the team. */
    static JsonObject[] deviceTeam(BackendState s, String teamId) {
        for (JsonObject d : s.devices.values()) {
            JsonObject t = HomeRoutes.team(d, teamId);
            if (t != null) return new JsonObject[]{d, t};
        }
        return null;
    }

    static ImRelay.Room roomOf(BackendState s, String teamId) {
        for (ImRelay.Room r : s.relay.rooms()) if (r.channelName.equals(teamId)) return r;
        return null;
    }

    /** A member of a team's call; its callType is ACTIVE when it created the call's room ([creator]). */
    static JsonObject memberOf(BackendState s, JsonObject d, String id, String callState, String creator) {
        JsonObject m;
        if (id.equals(BackendState.str(d, "uid"))) {
            m = HomeRoutes.member(id, BackendState.str(d, "nickname"), BackendState.str(d, "avatar"), null, true, callState, true);
        } else {
            JsonObject u = s.users.get(Long.parseLong(id));
            if (u == null) return null;
            m = HomeRoutes.member(id, BackendState.str(u, "nickName"), BackendState.str(u, "avatar"), BackendState.str(u, "phone"),
                false, callState, s.relay.isOnline(id));
        }
        m.addProperty("callType", id.equals(creator) ? "ACTIVE" : "DEFAULT");
        return m;
    }

    /**
     * Free time used by a device: its earlier use and its limited calls (ms); a call counts until its room
     * closes (as it does when its last person leaves), but not past when it was last seen without the device.
     */
    static long usedMs(BackendState s, String deviceUid) {
        JsonObject d = s.devices.get(Long.parseLong(deviceUid));
        long used = d != null && d.has("freeUsedMs") ? d.get("freeUsedMs").getAsLong() : 0, now = System.currentTimeMillis();
        for (Map.Entry<ImRelay.Room, long[]> e : LIMITED.entrySet()) {
            long[] v = e.getValue();
            ImRelay.Room r = e.getKey();
            if (!r.members.containsKey(deviceUid)) v[2] = r.endTime > 0 ? r.endTime : now;
            if (String.valueOf(v[0]).equals(deviceUid)) used += v[2] - v[1];
        }
        return used;
    }

    /** Accounts of the room and its open invites. */
    static Set<String> roomAccounts(ImRelay relay, ImRelay.Room r) {
        Set<String> all = new LinkedHashSet<>(r.members.keySet());
        synchronized (relay) {
            for (ImRelay.Invite i : r.invites) all.add(i.invitee);
        }
        return all;
    }

    /**
     * POST channel/create {currentDeviceUid, uids, teamId, teamName, mediaType}: with no room of the team
     * a new room (type INVITE, the uids its invitees); with a room the caller's view of it (ON_CALL when a
     * call runs in it, else JOIN_ROOM).
     */
    static JsonObject create(BackendState s, JsonObject user, JsonObject body) {
        String teamId = BackendState.str(body, "teamId");
        synchronized (s) {
            JsonObject[] dt = teamId == null ? null : deviceTeam(s, teamId);
            if (dt == null) return BackendState.error(BackendState.NOT_FOUND, "群组不存在");
            JsonObject d = dt[0], t = dt[1];
            long me = HomeRoutes.uid(user);
            if (!HomeRoutes.inTeam(t, me) && !HomeRoutes.isAdmin(d, me)) return BackendState.error(BackendState.NO_PERMISSION, "您不在该群组中");
            String du = BackendState.str(d, "uid");
            int max = d.has("maxCallMembers") ? d.get("maxCallMembers").getAsInt() : MAX_MEMBERS;
            String self = String.valueOf(me);
            ImRelay.Room r = roomOf(s, teamId);
            String type;
            Set<String> ids = new LinkedHashSet<>();
            if (r == null) {
                JsonArray uids = body.has("uids") && body.get("uids").isJsonArray() ? body.getAsJsonArray("uids") : new JsonArray();
                if (uids.isEmpty()) return BackendState.error(BackendState.NOT_FOUND, "当前没有进行中的通话");
                if (uids.size() > max) return BackendState.error(BackendState.BAD_REQUEST, "最多邀请" + max + "人");
                for (JsonElement e : uids) ids.add(e.getAsString());
                String media = BackendState.str(body, "mediaType");
                if (!ids.contains(du) && FREE_MS - usedMs(s, du) <= 0) {
                    return BackendState.error(BackendState.BAD_REQUEST, "今日免费通话时长已用完");
                }
                r = s.relay.createRoom(teamId, media == null ? "AUDIO" : media, self);
                if (!ids.contains(du)) LIMITED.put(r, new long[]{Long.parseLong(du), System.currentTimeMillis(), System.currentTimeMillis()});
                type = "INVITE";
            } else {
                ids.addAll(roomAccounts(s.relay, r));
                type = r.members.size() > 1 ? "ON_CALL" : "JOIN_ROOM";
            }
            ids.remove(self);
            boolean limited = LIMITED.containsKey(r) && !r.members.containsKey(du);
            long available = Math.max(0, FREE_MS - usedMs(s, du));
            JsonObject o = new JsonObject();
            o.addProperty("createTime", r.createTime);
            o.addProperty("startTime", r.createTime);
            o.addProperty("totalDuration", (int) FREE_MS);
            o.addProperty("usedDuration", (int) (FREE_MS - available));
            o.addProperty("availableDuration", (int) available);
            if (limited) o.addProperty("expireTime", String.valueOf(System.currentTimeMillis() + available));
            o.addProperty("remainTime", limited ? (int) (available / 1000) : -1);
            o.addProperty("maxMembers", max);
            o.addProperty("channelId", r.channelId);
            o.addProperty("callType", r.creatorAccountId.equals(self) ? "ACTIVE" : "DEFAULT");
            o.addProperty("creator", r.creatorAccountId);
            o.addProperty("teamName", BackendState.str(t, "teamName"));
            o.addProperty("mediaType", r.channelExtension);
            JsonArray members = new JsonArray();
            for (String id : ids) {
                JsonObject m = memberOf(s, d, id, r.members.containsKey(id) ? "ON_CALL" : "IDLE", r.creatorAccountId);
                if (m != null) members.add(m);
            }
            o.add("members", members);
            o.addProperty("ownerUid", t.has("owner") ? BackendState.str(t, "owner") : BackendState.str(d, "admin"));
            o.addProperty("teamId", teamId);
            o.addProperty("type", type);
            o.addProperty("channelType", limited ? "NO_DEVICE_JOINED" : "DEFAULT");
            JsonObject rtc = new JsonObject();
            rtc.addProperty("rtcChannelId", r.channelId);
            rtc.addProperty("rtcUid", (int) me);
            rtc.addProperty("rtcToken", UUID.randomUUID().toString());
            o.add("rtc", rtc);
            o.add("oneself", memberOf(s, d, self, "ON_CALL", r.creatorAccountId));
            return BackendState.ok(o);
        }
    }

    /**
     * GET channel/members {teamId, currentDeviceUid}: the accounts in the team's call and invited to it;
     * GET channel/groupMembers (wholeTeam): the team's device and members, ON_CALL while in its call.
     */
    static JsonObject members(BackendState s, JsonObject user, String teamId, boolean wholeTeam) {
        synchronized (s) {
            JsonObject[] dt = teamId == null ? null : deviceTeam(s, teamId);
            if (dt == null) return BackendState.error(BackendState.NOT_FOUND, "群组不存在");
            long me = HomeRoutes.uid(user);
            if (!HomeRoutes.inTeam(dt[1], me) && !HomeRoutes.isAdmin(dt[0], me)) return BackendState.error(BackendState.NO_PERMISSION, "您不在该群组中");
            ImRelay.Room r = roomOf(s, teamId);
            Set<String> ids = new LinkedHashSet<>();
            if (wholeTeam) {
                ids.add(BackendState.str(dt[0], "uid"));
                for (JsonElement e : dt[1].getAsJsonArray("members")) ids.add(e.getAsString());
            } else if (r != null) {
                ids.addAll(roomAccounts(s.relay, r));
            }
            JsonArray list = new JsonArray();
            for (String id : ids) {
                if (id.equals(String.valueOf(me))) continue;
                JsonObject m = memberOf(s, dt[0], id, r != null && r.members.containsKey(id) ? "ON_CALL" : "IDLE",
                    r == null ? null : r.creatorAccountId);
                if (m != null) list.add(m);
            }
            return BackendState.ok(list);
        }
    }
}
