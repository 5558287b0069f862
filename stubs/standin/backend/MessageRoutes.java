// Stand-in for the app backend's message centre endpoints (message/type, message/list,
// message/receipt, message/clear). Messages are the per-user store in data "messages" that
// HomeRoutes.store writes and GET message/unreadCount counts ({msgId, userId, status, statusCode,
// title, content, unread, receipt, ...}).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MessageRoutes {

    static final String[][] TYPES = {{"SYSTEM", "系统消息"}, {"VERIFY", "验证消息"}, {"CALL", "通话消息"}};

    public static void register() {
        BackendServer.ROUTES.put("GET message/type", (s, user, q, ex) -> types(s, user));
        BackendServer.ROUTES.put("GET message/list", (s, user, q, ex) -> list(s, user, q));
        BackendServer.ROUTES.put("POST message/receipt", (s, user, q, ex) -> receipt(s, user, BackendServer.jsonBody(ex)));
        BackendServer.ROUTES.put("GET message/clear", (s, user, q, ex) -> clear(s, user, q.get("type")));
    }

    /** Stores a message for a user and sends it to the user's app as a custom notification. */
    public static void addMessage(BackendState s, long toUserId, JsonObject message) {
        HomeRoutes.store(s, toUserId, message);
        String sender = BackendState.str(message, "currentDeviceUid");
        s.relay.sendCustomNotification(sender == null ? "0" : sender, String.valueOf(toUserId), BackendState.GSON.toJson(message));
    }

    /** The stored messages of a user (copies), oldest first. */
    public static List<JsonObject> messagesOf(BackendState s, long userId) {
        synchronized (s) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : HomeRoutes.messagesOf(s, userId)) out.add(m.deepCopy());
            return out;
        }
    }

    /** The tab (MessageType 0 system, 1 verify, 2 call) of a message by its status code. */
    static int category(JsonObject m) {
        int code = m.has("statusCode") ? m.get("statusCode").getAsInt() : 0;
        return code >= 1 && code < 100 ? 1 : code >= 300 && code < 400 ? 2 : 0;
    }

    static boolean unread(JsonObject m) {
        return m.has("unread") && m.get("unread").getAsInt() == 1;
    }

    /** GET message/type: the tabs with their unread counts. */
    static JsonObject types(BackendState s, JsonObject user) {
        synchronized (s) {
            int[] counts = new int[TYPES.length];
            for (JsonObject m : HomeRoutes.messagesOf(s, GroupRoutes.uid(user))) if (unread(m)) counts[category(m)]++;
            JsonArray out = new JsonArray();
            for (int i = 0; i < TYPES.length; i++) {
                JsonObject t = new JsonObject();
                t.addProperty("name", TYPES[i][0]);
                t.addProperty("title", TYPES[i][1]);
                t.addProperty("type", i);
                t.addProperty("unreadCount", counts[i]);
                out.add(t);
            }
            return BackendState.ok(out);
        }
    }

    /** A stored message as the app's MessageCenter. */
    static JsonObject view(JsonObject m) {
        JsonObject o = new JsonObject();
        String device = BackendState.str(m, "currentDeviceUid");
        o.addProperty("currentDeviceUid", device == null ? "" : device);
        o.addProperty("content", BackendState.str(m, "content") == null ? "" : BackendState.str(m, "content"));
        o.addProperty("msgId", BackendState.str(m, "msgId"));
        o.addProperty("read", !unread(m));
        o.addProperty("receipt", m.has("receipt") && m.get("receipt").getAsBoolean());
        o.addProperty("status", BackendState.str(m, "status"));
        o.addProperty("statusCode", m.has("statusCode") ? m.get("statusCode").getAsInt() : 0);
        o.addProperty("avatar", BackendState.str(m, "avatar") == null ? "" : BackendState.str(m, "avatar"));
        o.addProperty("title", BackendState.str(m, "title") == null ? "" : BackendState.str(m, "title"));
        o.addProperty("type", String.valueOf(category(m)));
        o.addProperty("updateTime", m.has("createTime") ? m.get("createTime").getAsLong() : 0L);
        return o;
    }

    /** GET message/list {type, size, page (from 1)}: newest first; the page's messages become read. */
    static JsonObject list(BackendState s, JsonObject user, java.util.Map<String, String> q) {
        int type, size, page;
        try {
            type = Integer.parseInt(q.get("type"));
            size = Integer.parseInt(q.get("size"));
            page = Integer.parseInt(q.get("page"));
        } catch (NumberFormatException e) {
            return BackendState.error(BackendState.BAD_REQUEST, "参数错误");
        }
        if (size < 1 || page < 1) return BackendState.error(BackendState.BAD_REQUEST, "参数错误");
        synchronized (s) {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject m : HomeRoutes.messagesOf(s, GroupRoutes.uid(user))) if (category(m) == type) all.add(0, m);
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                items.add(view(all.get(i)));
                all.get(i).addProperty("unread", 0);
            }
            JsonObject r = new JsonObject();
            r.add("list", items);
            r.addProperty("pageNumber", page);
            r.addProperty("pageSize", size);
            r.addProperty("total", all.size());
            r.addProperty("hasNextPage", page * size < all.size());
            return BackendState.ok(r);
        }
    }

    static JsonObject find(BackendState s, long userId, String msgId) {
        for (JsonObject m : HomeRoutes.messagesOf(s, userId)) if (msgId != null && msgId.equals(BackendState.str(m, "msgId"))) return m;
        return null;
    }

    /**
     * POST message/receipt {msgId, operation AGREE|REFUSE, reason}: answers a message that waits
     * for the user (receipt true). Verify messages pending in GroupRoutes take effect there; a
     * seeded verify request adds its requester to the device on agree; a device reset request
     * refused becomes SYSTEM_RESET_REFUSE (agreeing goes through the device reset screen).
     */
    static JsonObject receipt(BackendState s, JsonObject user, JsonObject body) {
        String msgId = BackendState.str(body, "msgId");
        String op = BackendState.str(body, "operation");
        if (!"AGREE".equals(op) && !"REFUSE".equals(op)) return BackendState.error(BackendState.BAD_REQUEST, "不支持的操作");
        long me = GroupRoutes.uid(user);
        JsonObject m;
        synchronized (s) {
            m = find(s, me, msgId);
            if (m == null) return BackendState.error(BackendState.NOT_FOUND, "消息不存在");
            if (!m.has("receipt") || !m.get("receipt").getAsBoolean()) return BackendState.error(BackendState.BAD_REQUEST, "该消息已处理");
        }
        boolean agree = "AGREE".equals(op);
        JsonObject answered = GroupRoutes.receipt(s, user, msgId, op);
        if (answered != null && answered.get("code").getAsInt() != BackendState.OK) return answered;
        String status = BackendState.str(m, "status");
        String device = BackendState.str(m, "currentDeviceUid");
        if (answered == null) {
            if ("SYSTEM_RESET".equals(status)) {
                if (agree) return BackendState.error(BackendState.BAD_REQUEST, "请在恢复出厂设置页面确认");
                status = "SYSTEM_RESET_REFUSE";
                if (device != null) s.relay.sendCustomNotification(String.valueOf(me), device,
                    s.systemMessage(status, 201, BackendState.str(m, "title"), "管理员已拒绝恢复出厂设置"));
            } else if (status != null && status.startsWith("VERIFY_")) {
                JsonObject d = s.device(device);
                String requester = BackendState.str(m, "requester");
                if (agree && d != null && requester != null) {
                    synchronized (s) {
                        long target = Long.parseLong(requester);
                        if (!BackendState.isMember(d, target)) {
                            if (!d.has("users")) d.add("users", new JsonArray());
                            d.getAsJsonArray("users").add(target);
                        }
                    }
                }
                status = agree ? "VERIFY_AGREE" : "VERIFY_REFUSE";
                if (requester != null) s.relay.sendCustomNotification(String.valueOf(me), requester,
                    s.systemMessage(status, agree ? 3 : 4, BackendState.str(m, "title"), agree ? "对方已同意" : "对方已拒绝"));
            } else if (status != null && status.startsWith("CALL_")) {
                status = agree ? "CALL_AGREE" : "CALL_REFUSE";
            } else {
                return BackendState.error(BackendState.BAD_REQUEST, "该消息无需处理");
            }
        } else {
            status = BackendState.str(answered.getAsJsonObject("data"), "status");
        }
        synchronized (s) {
            m.addProperty("receipt", false);
            m.addProperty("status", status);
            m.addProperty("statusCode", statusCode(status));
            m.addProperty("content", m.get("content").getAsString() + (agree ? "（已同意）" : "（已拒绝）"));
            m.addProperty("unread", 0);
            return BackendState.ok(view(m));
        }
    }

    static int statusCode(String status) {
        switch (status) {
            case "VERIFY_AGREE": return 3;
            case "VERIFY_REFUSE": return 4;
            case "SYSTEM_RESET_REFUSE": return 201;
            case "CALL_REFUSE": return 300;
            default: return 303;
        }
    }

    /** GET message/clear {type}: removes the user's messages of that tab; data is the toast text. */
    static JsonObject clear(BackendState s, JsonObject user, String typeText) {
        int type;
        try {
            type = Integer.parseInt(typeText);
        } catch (NumberFormatException e) {
            return BackendState.error(BackendState.BAD_REQUEST, "参数错误");
        }
        long me = GroupRoutes.uid(user);
        synchronized (s) {
            JsonArray all = s.data.getAsJsonArray("messages");
            int n = 0;
            if (all != null) for (Iterator<JsonElement> it = all.iterator(); it.hasNext(); ) {
                JsonObject m = it.next().getAsJsonObject();
                if (m.has("userId") && m.get("userId").getAsLong() == me && category(m) == type) {
                    it.remove();
                    n++;
                }
            }
            return BackendState.ok(new com.google.gson.JsonPrimitive(n == 0 ? "暂无消息" : "已清空" + n + "条消息"));
        }
    }
}
