// Stand-in for the NetEase IM SDK's connection (com.netease.nimlib, not served): the client side of
// the IM relay kept by the backend stand-in (standin.backend.ImRelay). The NIM stand-in services
// (V2NIMLoginService, V2NIMSignallingService, ...) call it; it logs in over loopback HTTP, long-polls
// the relay on its own thread and hands every event to the registered listeners on the main looper.
// The relay's base URL is the system property "elderly.backend.url" (same setting as the backend).
package standin.im;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginListener;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus;
import com.netease.nimlib.sdk.v2.auth.model.V2NIMKickedOfflineDetail;
import com.netease.nimlib.sdk.v2.avsignalling.V2NIMSignallingListener;
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingEventType;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingEvent;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingMember;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRoomInfo;
import com.netease.nimlib.sdk.v2.friend.V2NIMFriend;
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendAddApplication;
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendListener;
import com.netease.nimlib.sdk.v2.friend.enums.V2NIMFriendDeletionType;
import com.netease.nimlib.sdk.v2.notification.V2NIMBroadcastNotification;
import com.netease.nimlib.sdk.v2.notification.V2NIMCustomNotification;
import com.netease.nimlib.sdk.v2.notification.V2NIMNotificationListener;
import com.netease.nimlib.sdk.v2.team.V2NIMTeamListener;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember;
import io.agora.rtc2.RtcEngine;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImRelayClient {

    /** System property holding the stand-in server's base, e.g. "http://127.0.0.1:18080". */
    public static final String SETTING = "elderly.backend.url";
    /** Error codes the relay client makes itself (the relay's own codes pass through). */
    public static final int CODE_NOT_LOGGED_IN = 401;
    public static final int CODE_UNREACHABLE = 408;
    public static final int CODE_NOT_CONFIGURED = 503;

    private static final String TAG = "ImRelayClient";
    private static final ImRelayClient INSTANCE = new ImRelayClient();

    public static ImRelayClient get() {
        return INSTANCE;
    }

    public final List<V2NIMLoginListener> loginListeners = new CopyOnWriteArrayList<>();
    public final List<V2NIMNotificationListener> notificationListeners = new CopyOnWriteArrayList<>();
    public final List<V2NIMTeamListener> teamListeners = new CopyOnWriteArrayList<>();
    public final List<V2NIMFriendListener> friendListeners = new CopyOnWriteArrayList<>();
    public final List<V2NIMSignallingListener> signallingListeners = new CopyOnWriteArrayList<>();

    private final Gson gson = new Gson();
    private final ExecutorService io = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "im-relay-io");
        t.setDaemon(true);
        return t;
    });
    private Handler main;
    private volatile V2NIMLoginStatus status = V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT;
    private volatile String session;
    private volatile String account;
    /** Callbacks of login calls made while a login of the same account is in flight. */
    private final List<Object[]> pendingLogins = new ArrayList<>();
    private Context context;
    private SDKOptions options;

    private ImRelayClient() {
    }

    public void init(Context context, SDKOptions options) {
        this.context = context;
        this.options = options;
    }

    /** For tests sharing one JVM: forgets the session (its poller stops), the status and all listeners. */
    public synchronized void reset() {
        session = null;
        account = null;
        status = V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT;
        pendingLogins.clear();
        main = null;
        loginListeners.clear();
        notificationListeners.clear();
        teamListeners.clear();
        friendListeners.clear();
        signallingListeners.clear();
    }

    public V2NIMLoginStatus getLoginStatus() {
        return status;
    }

    public String getAccount() {
        return account;
    }

    // region transport

    private static String base() {
        String b = System.getProperty(SETTING);
        if (b == null || b.isEmpty()) return null;
        return b.endsWith("/") ? b.substring(0, b.length() - 1) : b;
    }

    private JsonObject http(String method, String path, JsonObject body, int readTimeoutMs) throws IOException {
        String b = base();
        if (b == null) throw new IOException("system property " + SETTING + " is not set");
        HttpURLConnection c = (HttpURLConnection) new URL(b + path).openConnection();
        c.setRequestMethod(method);
        c.setConnectTimeout(10_000);
        c.setReadTimeout(readTimeoutMs);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(gson.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        }
        int httpCode = c.getResponseCode();
        InputStream in = httpCode >= 400 ? c.getErrorStream() : c.getInputStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream s = in) {
                byte[] chunk = new byte[8192];
                int n;
                while ((n = s.read(chunk)) > 0) buf.write(chunk, 0, n);
            }
        }
        c.disconnect();
        String text = buf.toString("UTF-8");
        JsonElement e = text.isEmpty() ? null : JsonParser.parseString(text);
        if (e == null || !e.isJsonObject()) throw new IOException("relay answered HTTP " + httpCode + ": " + text);
        return e.getAsJsonObject();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int code(JsonObject o) {
        JsonElement e = o.get("code");
        return e == null || e.isJsonNull() ? -1 : e.getAsInt();
    }

    private void onMain(Runnable r) {
        synchronized (this) {
            if (main == null) main = new Handler(Looper.getMainLooper());
        }
        main.post(r);
    }

    private void fail(V2NIMFailureCallback failure, V2NIMError error) {
        if (failure != null) onMain(() -> failure.onFailure(error));
    }

    // endregion

    // region login

    @SuppressWarnings("unchecked")
    public void login(String accountId, String token, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        if (base() == null) {
            fail(failure, new V2NIMError(CODE_NOT_CONFIGURED, "IM relay not configured (" + SETTING + ")", null));
            return;
        }
        String old;
        synchronized (this) {
            if (accountId != null && accountId.equals(account)) {
                if (status == V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINED) {
                    if (success != null) onMain(() -> success.onSuccess(null));
                    return;
                }
                if (status == V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINING) {
                    pendingLogins.add(new Object[]{success, failure});
                    return;
                }
            }
            old = session;
            session = null;
            account = accountId;
            pendingLogins.add(new Object[]{success, failure});
        }
        setStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINING);
        io.execute(() -> {
            V2NIMError error;
            try {
                if (old != null) {
                    JsonObject out = new JsonObject();
                    out.addProperty("session", old);
                    http("POST", "/im/logout", out, 10_000);
                }
                JsonObject req = new JsonObject();
                req.addProperty("accountId", accountId);
                req.addProperty("token", token);
                JsonObject resp = http("POST", "/im/login", req, 10_000);
                if (code(resp) == 200) {
                    String s = str(resp, "session");
                    List<Object[]> callbacks;
                    synchronized (this) {
                        session = s;
                        callbacks = new ArrayList<>(pendingLogins);
                        pendingLogins.clear();
                    }
                    Log.i(TAG, "logged in " + accountId);
                    onMain(() -> {
                        setStatusNow(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINED);
                        for (Object[] cb : callbacks) {
                            if (cb[0] != null) ((V2NIMSuccessCallback<Void>) cb[0]).onSuccess(null);
                        }
                    });
                    startPolling(s);
                    return;
                }
                error = new V2NIMError(code(resp), str(resp, "desc"), null);
            } catch (IOException e) {
                error = new V2NIMError(CODE_UNREACHABLE, "IM relay unreachable: " + e.getMessage(), null);
            }
            List<Object[]> callbacks;
            synchronized (this) {
                account = null;
                callbacks = new ArrayList<>(pendingLogins);
                pendingLogins.clear();
            }
            V2NIMError err = error;
            Log.w(TAG, "login failed " + err.getCode() + " " + err.getDesc());
            onMain(() -> {
                setStatusNow(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT);
                for (V2NIMLoginListener l : loginListeners) l.onLoginFailed(err);
                for (Object[] cb : callbacks) {
                    if (cb[1] != null) ((V2NIMFailureCallback) cb[1]).onFailure(err);
                }
            });
        });
    }

    public void logout(V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        String s;
        synchronized (this) {
            s = session;
            session = null;
            account = null;
        }
        io.execute(() -> {
            if (s != null) {
                try {
                    JsonObject out = new JsonObject();
                    out.addProperty("session", s);
                    http("POST", "/im/logout", out, 10_000);
                } catch (IOException e) {
                    Log.w(TAG, "logout: relay unreachable, session dropped locally");
                }
            }
            onMain(() -> {
                setStatusNow(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT);
                if (success != null) success.onSuccess(null);
            });
        });
    }

    private void setStatus(V2NIMLoginStatus s) {
        status = s;
        onMain(() -> {
            for (V2NIMLoginListener l : loginListeners) l.onLoginStatus(s);
        });
    }

    private void setStatusNow(V2NIMLoginStatus s) {
        if (status == s && s == V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT) return;
        status = s;
        for (V2NIMLoginListener l : loginListeners) l.onLoginStatus(s);
    }

    private void kicked(String s, String reason) {
        synchronized (this) {
            if (!s.equals(session)) return;
            session = null;
            account = null;
        }
        status = V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT;
        Log.w(TAG, "kicked offline: " + reason);
        onMain(() -> {
            V2NIMKickedOfflineDetail detail = new V2NIMKickedOfflineDetail(reason);
            for (V2NIMLoginListener l : loginListeners) l.onKickedOffline(detail);
            for (V2NIMLoginListener l : loginListeners) l.onLoginStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT);
        });
    }

    // endregion

    // region polling and dispatch

    private void startPolling(String s) {
        Thread t = new Thread(() -> pollLoop(s), "im-relay-poll");
        t.setDaemon(true);
        t.start();
    }

    private void pollLoop(String s) {
        int failures = 0;
        while (s.equals(session)) {
            try {
                JsonObject resp = http("GET", "/im/poll?session=" + enc(s) + "&timeout=20000", null, 35_000);
                failures = 0;
                if (code(resp) != 200) {
                    kicked(s, str(resp, "desc"));
                    return;
                }
                JsonArray events = resp.getAsJsonArray("events");
                if (events != null && events.size() > 0) dispatch(s, events);
            } catch (IOException e) {
                // relay restarting or gone: retry, then give the session up
                if (++failures > 30) {
                    kicked(s, "IM relay unreachable");
                    return;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    return;
                }
            }
        }
    }

    private void dispatch(String s, JsonArray events) {
        List<V2NIMSignallingEvent> offline = new ArrayList<>();
        List<Runnable> online = new ArrayList<>();
        for (JsonElement e : events) {
            JsonObject o = e.getAsJsonObject();
            String kind = str(o, "kind");
            if ("kicked".equals(kind)) {
                kicked(s, str(o, "reasonDesc"));
                return;
            }
            if ("signal".equals(kind)) {
                V2NIMSignallingEvent event = gson.fromJson(o.get("event"), V2NIMSignallingEvent.class);
                V2NIMSignallingEventType type = event.getEventType();
                if (type == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_JOIN
                    || type == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_LEAVE) {
                    rtcUser(event.getChannelInfo().getChannelId(), event.getOperatorAccountId(),
                        type == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_JOIN);
                }
                JsonElement off = o.get("offline");
                if (off != null && off.getAsBoolean()) {
                    offline.add(event);
                } else {
                    online.add(() -> {
                        for (V2NIMSignallingListener l : signallingListeners) l.onOnlineEvent(event);
                    });
                }
            } else {
                Runnable r = toRunnable(kind, o);
                if (r != null) online.add(r);
            }
        }
        onMain(() -> {
            if (!s.equals(session)) return;
            if (!offline.isEmpty()) {
                for (V2NIMSignallingListener l : signallingListeners) l.onOfflineEvent(new ArrayList<>(offline));
            }
            for (Runnable r : online) r.run();
        });
    }

    private Runnable toRunnable(String kind, JsonObject o) {
        if (kind == null) return null;
        switch (kind) {
            case "custom": {
                V2NIMCustomNotification n = gson.fromJson(o, V2NIMCustomNotification.class);
                List<V2NIMCustomNotification> list = Collections.singletonList(n);
                return () -> {
                    for (V2NIMNotificationListener l : notificationListeners) l.onReceiveCustomNotifications(list);
                    NIMClient.getService(MsgServiceObserve.class)
                        .dispatchCustomNotification(new CustomNotification(n.getSenderId(), n.getContent()));
                };
            }
            case "broadcast": {
                List<V2NIMBroadcastNotification> list =
                    Collections.singletonList(gson.fromJson(o, V2NIMBroadcastNotification.class));
                return () -> {
                    for (V2NIMNotificationListener l : notificationListeners) l.onReceiveBroadcastNotifications(list);
                };
            }
            case "system": {
                SystemMessage m = new SystemMessage(str(o, "senderId"), str(o, "content"));
                return () -> NIMClient.getService(SystemMessageObserver.class).dispatch(m);
            }
            case "message": {
                String from = str(o, "senderId");
                String content = str(o, "content");
                IMMessage m = new IMMessage() {
                    @Override
                    public String getFromAccount() {
                        return from;
                    }

                    @Override
                    public String getContent() {
                        return content;
                    }
                };
                return () -> NIMClient.getService(MsgServiceObserve.class).dispatchMessages(Collections.singletonList(m));
            }
            case "team":
                return teamEvent(o);
            case "friend":
                return friendEvent(o);
            default:
                Log.w(TAG, "unknown relay event " + o);
                return null;
        }
    }

    private Runnable teamEvent(JsonObject o) {
        String action = str(o, "action");
        V2NIMTeam team = o.has("team") ? gson.fromJson(o.get("team"), V2NIMTeam.class) : null;
        List<V2NIMTeamMember> members = o.has("members")
            ? gson.fromJson(o.get("members"), new TypeToken<List<V2NIMTeamMember>>() {}.getType())
            : new ArrayList<>();
        String operator = str(o, "operatorAccountId");
        boolean isKicked = o.has("isKicked") && o.get("isKicked").getAsBoolean();
        V2NIMTeamJoinActionInfo joinAction = o.has("joinActionInfo")
            ? gson.fromJson(o.get("joinActionInfo"), V2NIMTeamJoinActionInfo.class) : null;
        return () -> {
            for (V2NIMTeamListener l : teamListeners) {
                switch (String.valueOf(action)) {
                    case "created": l.onTeamCreated(team); break;
                    case "dismissed": l.onTeamDismissed(team); break;
                    case "infoUpdated": l.onTeamInfoUpdated(team); break;
                    case "joined": l.onTeamJoined(team); break;
                    case "left": l.onTeamLeft(team, isKicked); break;
                    case "memberJoined": l.onTeamMemberJoined(members); break;
                    case "memberKicked": l.onTeamMemberKicked(operator, members); break;
                    case "memberLeft": l.onTeamMemberLeft(members); break;
                    case "memberInfoUpdated": l.onTeamMemberInfoUpdated(members); break;
                    case "joinAction": l.onReceiveTeamJoinActionInfo(joinAction); break;
                    default: Log.w(TAG, "unknown team action " + action);
                }
            }
        };
    }

    private Runnable friendEvent(JsonObject o) {
        String action = str(o, "action");
        V2NIMFriend friend = o.has("friend") ? gson.fromJson(o.get("friend"), V2NIMFriend.class) : null;
        V2NIMFriendAddApplication application = o.has("application")
            ? gson.fromJson(o.get("application"), V2NIMFriendAddApplication.class) : null;
        String accountId = str(o, "accountId");
        V2NIMFriendDeletionType deletionType = o.has("deletionType")
            ? gson.fromJson(o.get("deletionType"), V2NIMFriendDeletionType.class) : null;
        return () -> {
            for (V2NIMFriendListener l : friendListeners) {
                switch (String.valueOf(action)) {
                    case "added": l.onFriendAdded(friend); break;
                    case "deleted": l.onFriendDeleted(accountId, deletionType); break;
                    case "infoChanged": l.onFriendInfoChanged(friend); break;
                    case "addApplication": l.onFriendAddApplication(application); break;
                    case "addRejected": l.onFriendAddRejected(application); break;
                    default: Log.w(TAG, "unknown friend action " + action);
                }
            }
        };
    }

    // endregion

    // region signalling

    /**
     * The RTC stand-in's remote users are the members the signalling room reports (an account's RTC uid is
     * its uid): the room's members when this client joins it, then each member joining or leaving.
     */
    private static void rtcUser(String channelId, String accountId, boolean joined) {
        if (joined) RtcEngine.remoteUserJoined(channelId, Integer.parseInt(accountId));
        else RtcEngine.remoteUserLeft(channelId, Integer.parseInt(accountId));
    }

    /** A team's info from the relay (the UI kit's chat page stand-in shows its name). */
    public void teamInfo(String teamId, V2NIMSuccessCallback<V2NIMTeam> success, V2NIMFailureCallback failure) {
        io.execute(() -> {
            try {
                JsonObject resp = http("GET", "/im/team?teamId=" + enc(teamId), null, 10_000);
                if (code(resp) == 200) {
                    V2NIMTeam team = gson.fromJson(resp.get("team"), V2NIMTeam.class);
                    onMain(() -> success.onSuccess(team));
                } else {
                    fail(failure, new V2NIMError(code(resp), str(resp, "desc"), null));
                }
            } catch (IOException e) {
                fail(failure, new V2NIMError(CODE_UNREACHABLE, "IM relay unreachable: " + e.getMessage(), null));
            }
        });
    }

    /** Runs one signalling operation on the relay; the result (room info or nothing) goes to success. */
    public <T> void signal(String op, JsonObject args, Class<T> resultType, V2NIMSuccessCallback<T> success,
                           V2NIMFailureCallback failure) {
        String s = session;
        if (s == null || status != V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINED) {
            fail(failure, new V2NIMError(CODE_NOT_LOGGED_IN, "not logged in", null));
            return;
        }
        args.addProperty("session", s);
        args.addProperty("op", op);
        io.execute(() -> {
            try {
                JsonObject resp = http("POST", "/im/signal", args, 10_000);
                if (code(resp) == 200) {
                    T result = resultType == Void.class || !resp.has("room") ? null : gson.fromJson(resp.get("room"), resultType);
                    if (op.equals("join") && result instanceof V2NIMSignallingRoomInfo) {
                        V2NIMSignallingRoomInfo room = (V2NIMSignallingRoomInfo) result;
                        for (V2NIMSignallingMember m : room.getMembers()) rtcUser(room.getChannelInfo().getChannelId(), m.getAccountId(), true);
                    }
                    if (success != null) onMain(() -> success.onSuccess(result));
                } else {
                    fail(failure, new V2NIMError(code(resp), str(resp, "desc"), null));
                }
            } catch (IOException e) {
                fail(failure, new V2NIMError(CODE_UNREACHABLE, "IM relay unreachable: " + e.getMessage(), null));
            }
        });
    }

    // endregion
}
