// Stand-in for the app's backend server (https://backend.example/api/ and the upgrade base
// https://api.example/saas, not available here) and for the NetEase IM cloud (its IM relay): a plain JDK
// HttpServer on loopback. Paths: /api/<path> (the Api base), /saas/appVersion/checkUpdate (upgrade base),
// /files/<name> (downloads), /legal/<name> (licence pages), /im/* (IM relay, see ImRelay), /standin/* (helpers
// for tests and manual runs).
// Point the app at it with the system property elderly.backend.url=http://127.0.0.1:<port>.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BackendServer {

    /** The setting the app and the IM stand-in read their base from. */
    public static final String SETTING = "elderly.backend.url";
    /** Optional path of another data file. */
    public static final String DATA_SETTING = "standin.backend.data";

    private static HttpServer server;
    private static ExecutorService pool;
    private static ScheduledExecutorService timer;
    private static BackendState state;

    /** Starts the server on loopback (port 0 = a free port) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) stop();
        state = new BackendState(loadData());
        registerRoutes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-standin");
            t.setDaemon(true);
            return t;
        });
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "backend-standin-devices");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", BackendServer::handle);
        server.start();
        int bound = server.getAddress().getPort();
        state.publicBase = "http://127.0.0.1:" + bound;
        state.relay.setInviteWatcher(BackendServer::deviceInvited);
        state.relay.setCallStateWatcher(BackendServer::callStateChanged);
        BackendState.LOG.info("backend stand-in listening on " + state.publicBase);
        return bound;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            timer.shutdownNow();
            server = null;
        }
    }

    /** "http://127.0.0.1:<port>", the value for the elderly.backend.url setting. */
    public static synchronized String url() {
        return state == null ? null : state.publicBase;
    }

    /** The running server's state (SMS codes, one-click tokens, relay) for tests. */
    public static synchronized BackendState state() {
        return state;
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend stand-in: -D" + SETTING + "=http://127.0.0.1:" + port);
    }

    static JsonObject loadData() throws IOException {
        String path = System.getProperty(DATA_SETTING);
        if (path != null) return read(Files.newInputStream(new File(path).toPath()));
        InputStream in = BackendServer.class.getResourceAsStream("/standin/backend/backend-data.json");
        if (in != null) return read(in);
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/standin/backend/backend-data.json");
            if (f.isFile()) return read(Files.newInputStream(f.toPath()));
        }
        throw new IOException("backend-data.json not found (set -D" + DATA_SETTING + ")");
    }

    private static JsonObject read(InputStream in) throws IOException {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // region http

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            String k = i < 0 ? part : part.substring(0, i);
            String v = i < 0 ? "" : part.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(buf);
        }
        String text = buf.toString(StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private static void json(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", BackendState.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static String token(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) return auth.substring(7).trim();
        String t = ex.getRequestHeaders().getFirst("token");
        return t == null ? null : t.trim();
    }

    private static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/api/")) {
                json(ex, api(ex, method, path.substring("/api/".length())));
            } else if (path.equals("/saas/appVersion/checkUpdate") && method.equals("POST")) {
                json(ex, state.checkUpdate(body(ex)));
            } else if (path.equals("/saas/appVersion/currentVersion") && method.equals("POST")) {
                json(ex, DeviceRoutes.currentVersion(state, state.authUser(token(ex)), body(ex)));
            } else if (path.startsWith("/files/")) {
                byte[] f = state.files.get(path.substring("/files/".length()));
                if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/vnd.android.package-archive", f);
            } else if (path.startsWith("/legal/") && method.equals("GET")) {
                String page = AccountRoutes.legalPage(state, path);
                if (page == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/im/")) {
                json(ex, im(ex, method, path.substring("/im/".length())));
            } else if (path.startsWith("/standin/")) {
                json(ex, helper(ex, method, path.substring("/standin/".length())));
            } else {
                send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            BackendState.LOG.warning(method + " " + path + " failed: " + e);
            json(ex, BackendState.error(500000, "服务器内部错误"));
        }
    }

    private static JsonObject api(HttpExchange ex, String method, String path) throws IOException {
        Map<String, String> q = query(ex);
        String route = method + " " + path;
        switch (route) {
            case "GET system/license":
                return state.licenses();
            case "GET user/sms":
                return state.sendSms(q.get("phones"), q.get("type"));
            case "POST user/login":
                return state.login(body(ex));
            case "GET devices/config": {
                // A first start asks for the configs right after 同意, before any login: the defaults.
                String t = token(ex);
                if (t == null || t.isEmpty()) return BackendState.ok(BackendState.defaultDeviceConfigs());
                break;
            }
            default:
                break;
        }
        String token = token(ex);
        JsonObject user = state.authUser(token);
        if (user == null) return BackendState.error(BackendState.TOKEN_INVALID, "登录已失效，请重新登录");
        switch (route) {
            case "GET user/userInfo":
                return state.userInfo(user);
            case "POST user/refresh":
                return state.refresh(token);
            case "POST user/logout":
                return state.logout(token);
            case "GET devices/config":
                return state.getDeviceConfig(user, q.get("currentDeviceUid"));
            case "POST devices/config":
                return state.setDeviceConfig(user, body(ex));
            default:
                Route r = ROUTES.get(route);
                if (r != null) return r.handle(state, user, q, ex);
                return BackendState.error(BackendState.NOT_FOUND, "接口不存在: " + route);
        }
    }

    /** An endpoint of a logged-in user, registered by an area's routes class under "METHOD path". */
    public interface Route {
        JsonObject handle(BackendState state, JsonObject user, Map<String, String> query, HttpExchange ex) throws IOException;
    }

    static final Map<String, Route> ROUTES = new java.util.concurrent.ConcurrentHashMap<>();

    /** Registers the endpoints of each area's routes class. */
    private static void registerRoutes() {
        HomeRoutes.register();
        GroupRoutes.register();
        DeviceRoutes.register();
        CallRoutes.register();
        MessageRoutes.register();
        MineRoutes.register();
    }

    /** The JSON body of a request, for routes. */
    public static JsonObject jsonBody(HttpExchange ex) throws IOException {
        return body(ex);
    }

    private static JsonObject im(HttpExchange ex, String method, String path) throws Exception {
        switch (method + " " + path) {
            case "POST login":
                return state.relay.login(body(ex));
            case "POST logout":
                return state.relay.logout(body(ex));
            case "GET poll": {
                Map<String, String> q = query(ex);
                String t = q.get("timeout");
                return state.relay.poll(q.get("session"), t == null ? 20_000 : Long.parseLong(t));
            }
            case "POST signal":
                return state.relay.signal(body(ex));
            case "GET team":
                return GroupRoutes.imTeamInfo(state, query(ex).get("teamId"));
            default: {
                JsonObject o = new JsonObject();
                o.addProperty("code", ImRelay.NOT_FOUND);
                o.addProperty("desc", "no relay route " + path);
                return o;
            }
        }
    }

    /**
     * Helpers: GET sms?phone=&type= (last SMS code), GET nvs/token (one-click token for the data's
     * oneClickPhone), POST notify {accountId, content, senderId?} (a custom notification to an account),
     * POST call {from, to, teamId?, mediaType?} (a call placed from a device or relative, see placeCall),
     * POST appVersion {appVersion?, changeLog?, forceUpdate?} (publishes a new app version, see AccountRoutes).
     */
    private static JsonObject helper(HttpExchange ex, String method, String path) throws IOException {
        Map<String, String> q = query(ex);
        switch (method + " " + path) {
            case "GET sms": {
                String code = state.lastSmsCode(q.get("phone"), q.get("type") == null ? 1 : Integer.parseInt(q.get("type")));
                return code == null ? BackendState.error(BackendState.NOT_FOUND, "没有验证码")
                    : BackendState.ok(BackendState.GSON.toJsonTree(code));
            }
            case "GET nvs/token": {
                String token = state.issueNvsToken();
                if (token == null) return BackendState.error(BackendState.NOT_FOUND, "一键登录不可用");
                JsonObject o = new JsonObject();
                o.addProperty("token", token);
                o.addProperty("phone", state.oneClickPhone());
                return BackendState.ok(o);
            }
            case "POST call":
                return placeCall(body(ex));
            case "POST appVersion":
                return AccountRoutes.publishVersion(state, body(ex));
            case "POST notify": {
                JsonObject b = body(ex);
                state.relay.sendCustomNotification(BackendState.str(b, "senderId"), BackendState.str(b, "accountId"),
                    BackendState.str(b, "content"));
                return BackendState.ok(null);
            }
            default:
                return BackendState.error(BackendState.NOT_FOUND, "no helper " + path);
        }
    }

    // endregion

    // region call devices

    /**
     * POST /standin/call {from, to, teamId?, mediaType? ("AUDIO"/"VIDEO")}: account "from" (a device or a
     * relative) opens a signalling room named after the team (the app names rooms by teamId), joins it and
     * invites "to". teamId defaults to the first team of device "from" that "to" is in.
     */
    public static JsonObject placeCall(JsonObject b) {
        String from = BackendState.str(b, "from");
        String to = BackendState.str(b, "to");
        String teamId = BackendState.str(b, "teamId");
        if (from == null || to == null) return BackendState.error(BackendState.BAD_REQUEST, "from/to required");
        if (teamId == null) {
            JsonObject d = state.device(from);
            if (d != null) {
                for (JsonElement t : d.getAsJsonArray("teams")) {
                    for (JsonElement m : t.getAsJsonObject().getAsJsonArray("members")) {
                        if (teamId == null && m.getAsString().equals(to)) teamId = BackendState.str(t.getAsJsonObject(), "teamId");
                    }
                }
            }
        }
        String mediaType = BackendState.str(b, "mediaType");
        ImRelay.Room room = state.relay.createRoom(teamId, mediaType == null ? "AUDIO" : mediaType, from);
        JsonObject join = new JsonObject();
        join.addProperty("op", "join");
        join.addProperty("channelId", room.channelId);
        state.relay.signalAs(from, join);
        String requestId = java.util.UUID.randomUUID().toString();
        JsonObject invite = new JsonObject();
        invite.addProperty("op", "invite");
        invite.addProperty("channelId", room.channelId);
        invite.addProperty("inviteeAccountId", to);
        invite.addProperty("requestId", requestId);
        JsonObject r = state.relay.signalAs(from, invite);
        if (r.get("code").getAsInt() != ImRelay.OK) return BackendState.error(BackendState.BAD_REQUEST, BackendState.str(r, "desc"));
        JsonObject o = ImRelay.roomInfo(state.relay.room(room.channelId));
        o.addProperty("requestId", requestId);
        return BackendState.ok(o);
    }

    /** A member joined or left the call of a team (room named by its teamId): SYSTEM_TEAM_ON_CALL to the device's family. */
    private static void callStateChanged(String teamId, JsonObject status) {
        JsonObject[] dt;
        synchronized (state) {
            dt = CallRoutes.deviceTeam(state, teamId);
        }
        if (dt == null) return;
        status.addProperty("teamId", teamId);
        state.notifyDeviceFamily(dt[0], "SYSTEM_TEAM_ON_CALL", 204, "通话状态", BackendState.GSON.toJson(status));
    }

    /**
     * A call device (an account with no client) was invited: it answers by its auto-answer setting
     * (devices/config): NEVER leaves the invite ringing, otherwise it joins and accepts after the delay.
     */
    private static void deviceInvited(String accountId, JsonObject event) {
        long uid;
        try {
            uid = Long.parseLong(accountId);
        } catch (NumberFormatException e) {
            return;
        }
        BackendState s = state;
        JsonObject channel = event.getAsJsonObject("channelInfo");
        String ext = BackendState.str(channel, "channelExtension");
        String type = s.autoAnswer(uid, ext != null && ext.contains("VIDEO"));
        if (type == null || type.equals("NEVER")) return;
        int seconds = type.equals("IMMEDIATELY") ? 0 : type.equals("SECONDS_10") ? 10 : 20;
        timer.schedule(() -> {
            JsonObject join = new JsonObject();
            join.addProperty("op", "join");
            join.addProperty("channelId", BackendState.str(channel, "channelId"));
            if (s.relay.signalAs(accountId, join).get("code").getAsInt() != ImRelay.OK) return;
            JsonObject accept = new JsonObject();
            accept.addProperty("op", "accept");
            accept.addProperty("channelId", BackendState.str(channel, "channelId"));
            accept.addProperty("inviterAccountId", BackendState.str(event, "inviterAccountId"));
            accept.addProperty("requestId", BackendState.str(event, "requestId"));
            if (s.relay.signalAs(accountId, accept).get("code").getAsInt() != ImRelay.OK) {
                JsonObject leave = new JsonObject();
                leave.addProperty("op", "leave");
                leave.addProperty("channelId", BackendState.str(channel, "channelId"));
                s.relay.signalAs(accountId, leave);
            } else {
                BackendState.LOG.info("device " + accountId + " auto-answered (" + type + ")");
            }
        }, seconds, TimeUnit.SECONDS);
    }

    // endregion
}
