// Stand-in for the NetEase IM cloud (not available here): the IM relay kept by the backend stand-in.
// Accounts are the users' and devices' imAccId/imToken from the data file. Clients (standin.im.ImRelayClient)
// log in, long-poll for events, and run signalling operations; a second login of an account kicks the first.
// The backend sends custom notifications (SystemMessage JSON) through send*(); events for an account
// that is offline wait in its offline queue and are delivered at its next login.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.logging.Logger;

public class ImRelay {

    /** Relay answer codes (the "code" field of every relay reply). */
    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_LOGGED_IN = 401;
    public static final int AUTH_FAILED = 302;
    public static final int NOT_FOUND = 404;
    /** Signalling room does not exist or is already closed (the app tests this code). */
    public static final int ROOM_NOT_EXIST = 118404;

    private static final Logger LOG = Logger.getLogger("standin.im");
    private static final int OFFLINE_LIMIT = 200;

    private static class Session {
        final String id;
        final String accountId;
        final Deque<JsonObject> queue = new ArrayDeque<>();
        boolean closed;

        Session(String id, String accountId) {
            this.id = id;
            this.accountId = accountId;
        }
    }

    static class Invite {
        final String inviter;
        final String invitee;
        final String requestId;

        Invite(String inviter, String invitee, String requestId) {
            this.inviter = inviter;
            this.invitee = invitee;
            this.requestId = requestId;
        }
    }

    public static class Room {
        public final String channelId;
        public final String channelName;
        public final String channelExtension;
        public final String creatorAccountId;
        public final long createTime = System.currentTimeMillis();
        /** When the room closed (0 while open). */
        public volatile long endTime;
        public final Map<String, Long> members = new LinkedHashMap<>();
        final List<Invite> invites = new ArrayList<>();

        Room(String channelId, String channelName, String channelExtension, String creatorAccountId) {
            this.channelId = channelId;
            this.channelName = channelName;
            this.channelExtension = channelExtension;
            this.creatorAccountId = creatorAccountId;
        }
    }

    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Session> active = new HashMap<>();
    private final Map<String, Deque<JsonObject>> offline = new HashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    /** Called (outside the lock) with (room, invite event) when an account that has no client is invited. */
    private volatile BiConsumer<String, JsonObject> inviteWatcher;
    private volatile BiConsumer<String, JsonObject> callStateWatcher;

    /** Adds or replaces an account's IM token. */
    public synchronized void putAccount(String accountId, String token) {
        tokens.put(accountId, token);
    }

    public synchronized boolean isOnline(String accountId) {
        return active.containsKey(accountId);
    }

    /** Lets the backend answer invites sent to accounts without a client (the call devices). */
    public void setInviteWatcher(BiConsumer<String, JsonObject> watcher) {
        this.inviteWatcher = watcher;
    }

    /** Lets the backend tell the families when an account joins or leaves a room: (room's channelName, {uid, state}). */
    public void setCallStateWatcher(BiConsumer<String, JsonObject> watcher) {
        this.callStateWatcher = watcher;
    }

    private static JsonObject callState(String accountId, boolean onCall) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", Long.parseLong(accountId));
        o.addProperty("state", onCall ? "ON_CALL" : "IDLE");
        return o;
    }

    private static JsonObject reply(int code, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("desc", desc);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // region login / poll

    public JsonObject login(JsonObject req) {
        String accountId = str(req, "accountId");
        String token = str(req, "token");
        synchronized (this) {
            if (accountId == null || token == null || !token.equals(tokens.get(accountId))) {
                LOG.info("IM login refused for " + accountId);
                return reply(AUTH_FAILED, "账号或令牌错误");
            }
            Session old = active.remove(accountId);
            if (old != null) {
                JsonObject kick = new JsonObject();
                kick.addProperty("kind", "kicked");
                kick.addProperty("reasonDesc", "账号已在其他设备登录");
                old.queue.add(kick);
                old.closed = true;
                LOG.info("IM account " + accountId + " kicked by a new login");
            }
            Session s = new Session(UUID.randomUUID().toString(), accountId);
            Deque<JsonObject> waiting = offline.remove(accountId);
            if (waiting != null) {
                for (JsonObject e : waiting) {
                    e.addProperty("offline", true);
                    s.queue.add(e);
                }
            }
            sessions.put(s.id, s);
            active.put(accountId, s);
            notifyAll();
            LOG.info("IM login " + accountId);
            JsonObject ok = reply(OK, "ok");
            ok.addProperty("session", s.id);
            return ok;
        }
    }

    public synchronized JsonObject logout(JsonObject req) {
        Session s = sessions.remove(str(req, "session"));
        if (s != null) {
            s.closed = true;
            if (active.get(s.accountId) == s) active.remove(s.accountId);
            notifyAll();
        }
        return reply(OK, "ok");
    }

    /** Waits up to timeoutMs for events of the session and returns all that are queued. */
    public synchronized JsonObject poll(String sessionId, long timeoutMs) throws InterruptedException {
        Session s = sessions.get(sessionId);
        if (s == null) return reply(NOT_LOGGED_IN, "会话无效");
        long end = System.currentTimeMillis() + Math.max(0, Math.min(timeoutMs, 60_000));
        while (s.queue.isEmpty() && !s.closed) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) break;
            wait(left);
        }
        if (s.queue.isEmpty() && s.closed) {
            sessions.remove(sessionId);
            return reply(NOT_LOGGED_IN, "会话已结束");
        }
        JsonArray events = new JsonArray();
        while (!s.queue.isEmpty()) events.add(s.queue.poll());
        if (s.closed) sessions.remove(sessionId);
        JsonObject ok = reply(OK, "ok");
        ok.add("events", events);
        return ok;
    }

    // endregion

    // region delivery

    /** Queues an event for an account: to its client if online, else to its offline queue. */
    public synchronized void deliver(String accountId, JsonObject event) {
        Session s = active.get(accountId);
        if (s != null) {
            s.queue.add(event);
            notifyAll();
        } else {
            Deque<JsonObject> q = offline.computeIfAbsent(accountId, k -> new ArrayDeque<>());
            q.add(event);
            while (q.size() > OFFLINE_LIMIT) q.poll();
        }
    }

    /** Sends a custom notification (the app reads content as SystemMessage JSON). */
    public void sendCustomNotification(String senderId, String receiverId, String content) {
        JsonObject e = new JsonObject();
        e.addProperty("kind", "custom");
        e.addProperty("senderId", senderId);
        e.addProperty("receiverId", receiverId);
        e.addProperty("content", content);
        e.addProperty("timestamp", System.currentTimeMillis());
        LOG.info("IM custom notification to " + receiverId + ": " + content);
        deliver(receiverId, e);
    }

    /** Sends a team event (kind "team"; action created/dismissed/infoUpdated/joined/left/memberJoined/...). */
    public void sendTeamEvent(String receiverId, JsonObject event) {
        event.addProperty("kind", "team");
        deliver(receiverId, event);
    }

    /** Sends a friend event (kind "friend"; action added/deleted/infoChanged/addApplication/addRejected). */
    public void sendFriendEvent(String receiverId, JsonObject event) {
        event.addProperty("kind", "friend");
        deliver(receiverId, event);
    }

    // endregion

    // region signalling

    public synchronized Room createRoom(String channelName, String channelExtension, String creatorAccountId) {
        String id = UUID.randomUUID().toString().replace("-", "");
        Room room = new Room(id, channelName == null || channelName.isEmpty() ? id : channelName, channelExtension,
            creatorAccountId);
        rooms.put(id, room);
        LOG.info("signalling room " + id + " (" + room.channelName + ") created");
        return room;
    }

    public synchronized Room room(String channelId) {
        return channelId == null ? null : rooms.get(channelId);
    }

    /** The open signalling rooms (for the members' call state). */
    public synchronized List<Room> rooms() {
        return new ArrayList<>(rooms.values());
    }

    private static JsonObject channelInfo(Room r) {
        JsonObject c = new JsonObject();
        c.addProperty("channelId", r.channelId);
        c.addProperty("channelName", r.channelName);
        c.addProperty("channelExtension", r.channelExtension);
        c.addProperty("creatorAccountId", r.creatorAccountId);
        c.addProperty("createTime", r.createTime);
        return c;
    }

    public static JsonObject roomInfo(Room r) {
        JsonObject o = new JsonObject();
        o.add("channelInfo", channelInfo(r));
        JsonArray members = new JsonArray();
        for (Map.Entry<String, Long> m : r.members.entrySet()) {
            JsonObject mo = new JsonObject();
            mo.addProperty("accountId", m.getKey());
            mo.addProperty("joinTime", m.getValue());
            members.add(mo);
        }
        o.add("members", members);
        return o;
    }

    private static JsonObject signalEvent(String type, Room r, String operator, String inviter, String invitee,
                                          String requestId, String ext) {
        JsonObject ev = new JsonObject();
        ev.addProperty("eventType", "V2NIM_SIGNALLING_EVENT_TYPE_" + type);
        ev.add("channelInfo", channelInfo(r));
        ev.addProperty("operatorAccountId", operator);
        ev.addProperty("serverExtension", ext);
        ev.addProperty("time", System.currentTimeMillis());
        ev.addProperty("inviterAccountId", inviter);
        ev.addProperty("inviteeAccountId", invitee);
        ev.addProperty("requestId", requestId);
        JsonObject e = new JsonObject();
        e.addProperty("kind", "signal");
        e.add("event", ev);
        return e;
    }

    /** A signalling operation from a client session (POST /im/signal). */
    public JsonObject signal(JsonObject req) {
        String accountId;
        synchronized (this) {
            Session s = sessions.get(str(req, "session"));
            if (s == null || s.closed) return reply(NOT_LOGGED_IN, "未登录");
            accountId = s.accountId;
        }
        return signalAs(accountId, req);
    }

    /**
     * Runs a signalling operation as the given account (also used by the backend for the call devices,
     * which have no client). op: create/join/invite/accept/reject/cancel/close/leave/query/control.
     */
    public JsonObject signalAs(String accountId, JsonObject req) {
        String op = String.valueOf(str(req, "op"));
        String channelId = str(req, "channelId");
        String requestId = str(req, "requestId");
        String ext = str(req, "serverExtension");
        JsonObject watched = null;
        String watchedInvitee = null;
        String stateRoom = null;
        List<JsonObject> states = new ArrayList<>();
        JsonObject result;
        synchronized (this) {
            if (op.equals("create")) {
                Room r = createRoom(str(req, "channelName"), str(req, "channelExtension"), accountId);
                result = reply(OK, "ok");
                result.add("room", roomInfo(r));
                return result;
            }
            if (op.equals("query")) {
                String name = str(req, "channelName");
                for (Room r : rooms.values()) {
                    if (r.channelName.equals(name)) {
                        result = reply(OK, "ok");
                        result.add("room", roomInfo(r));
                        return result;
                    }
                }
                return reply(ROOM_NOT_EXIST, "房间不存在");
            }
            Room r = rooms.get(channelId);
            if (r == null) return reply(ROOM_NOT_EXIST, "房间不存在或已关闭");
            stateRoom = r.channelName;
            switch (op) {
                case "join": {
                    r.members.put(accountId, System.currentTimeMillis());
                    states.add(callState(accountId, true));
                    for (String m : r.members.keySet()) {
                        if (!m.equals(accountId)) deliver(m, signalEvent("JOIN", r, accountId, null, null, null, ext));
                    }
                    result = reply(OK, "ok");
                    result.add("room", roomInfo(r));
                    break;
                }
                case "invite": {
                    String invitee = str(req, "inviteeAccountId");
                    if (invitee == null) return reply(BAD_REQUEST, "缺少被邀请者");
                    r.invites.add(new Invite(accountId, invitee, requestId));
                    JsonObject e = signalEvent("INVITE", r, accountId, accountId, invitee, requestId, ext);
                    deliver(invitee, e);
                    if (!active.containsKey(invitee)) {
                        watched = e;
                        watchedInvitee = invitee;
                    }
                    result = reply(OK, "ok");
                    break;
                }
                case "accept":
                case "reject": {
                    String inviter = str(req, "inviterAccountId");
                    Invite inv = takeInvite(r, inviter, accountId, requestId);
                    if (inv == null) return reply(NOT_FOUND, "邀请不存在");
                    deliver(inviter, signalEvent(op.equals("accept") ? "ACCEPT" : "REJECT", r, accountId, inviter,
                        accountId, requestId, ext));
                    result = reply(OK, "ok");
                    break;
                }
                case "cancel": {
                    String invitee = str(req, "inviteeAccountId");
                    Invite inv = takeInvite(r, accountId, invitee, requestId);
                    if (inv == null) return reply(NOT_FOUND, "邀请不存在");
                    deliver(invitee, signalEvent("CANCEL_INVITE", r, accountId, accountId, invitee, requestId, ext));
                    result = reply(OK, "ok");
                    break;
                }
                case "leave": {
                    boolean left = r.members.remove(accountId) != null;
                    if (left) states.add(callState(accountId, false));
                    for (String m : r.members.keySet()) deliver(m, signalEvent("LEAVE", r, accountId, null, null, null, ext));
                    // The last person left: a room in which only call devices (accounts with no client) remain ends.
                    if (left && r.members.keySet().stream().noneMatch(active::containsKey)) close(r, accountId, ext, states);
                    result = reply(OK, "ok");
                    break;
                }
                case "close": {
                    close(r, accountId, ext, states);
                    result = reply(OK, "ok");
                    break;
                }
                case "control": {
                    String receiver = str(req, "receiverAccountId");
                    for (String m : r.members.keySet()) {
                        if (!m.equals(accountId) && (receiver == null || receiver.equals(m))) {
                            deliver(m, signalEvent("CONTROL", r, accountId, null, null, null, ext));
                        }
                    }
                    result = reply(OK, "ok");
                    break;
                }
                default:
                    return reply(BAD_REQUEST, "未知操作 " + op);
            }
        }
        BiConsumer<String, JsonObject> w = inviteWatcher;
        if (watched != null && w != null) w.accept(watchedInvitee, watched.getAsJsonObject("event"));
        BiConsumer<String, JsonObject> c = callStateWatcher;
        for (JsonObject state : states) if (c != null) c.accept(stateRoom, state);
        return result;
    }

    /** Closes a room: its members' call states go to [states], its members and invitees but [accountId] are told. */
    private void close(Room r, String accountId, String ext, List<JsonObject> states) {
        rooms.remove(r.channelId);
        r.endTime = System.currentTimeMillis();
        for (String m : r.members.keySet()) states.add(callState(m, false));
        List<String> told = new ArrayList<>(r.members.keySet());
        for (Invite i : r.invites) if (!told.contains(i.invitee)) told.add(i.invitee);
        for (String m : told) {
            if (!m.equals(accountId)) deliver(m, signalEvent("CLOSE", r, accountId, null, null, null, ext));
        }
        LOG.info("signalling room " + r.channelId + " closed by " + accountId);
    }

    private static Invite takeInvite(Room r, String inviter, String invitee, String requestId) {
        for (Iterator<Invite> it = r.invites.iterator(); it.hasNext(); ) {
            Invite i = it.next();
            if (i.inviter.equals(inviter) && i.invitee.equals(invitee)
                && (requestId == null || requestId.equals(i.requestId))) {
                it.remove();
                return i;
            }
        }
        return null;
    }

    // endregion
}
