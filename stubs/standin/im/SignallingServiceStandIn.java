// Stand-in for the NetEase IM SDK's signalling service implementation (com.netease.nimlib, not served):
// what NIMClient.getService(V2NIMSignallingService.class) returns; runs every call on the IM relay.
package standin.im;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRoomInfo;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingAcceptInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCancelInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingJoinParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingRejectInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.V2NIMSignallingListener;
import com.netease.nimlib.sdk.v2.avsignalling.V2NIMSignallingService;

/** Signalling rooms, relayed between accounts by the IM relay (POST /im/signal). */
public class SignallingServiceStandIn implements V2NIMSignallingService {

    private static JsonObject args(String channelId) {
        JsonObject o = new JsonObject();
        o.addProperty("channelId", channelId);
        return o;
    }

    @Override
    public void joinRoom(V2NIMSignallingJoinParams params, V2NIMSuccessCallback<V2NIMSignallingRoomInfo> success,
                         V2NIMFailureCallback failure) {
        JsonObject o = args(params.getChannelId());
        o.addProperty("offlineEnabled", params.getSignallingConfig() == null
            || !Boolean.FALSE.equals(params.getSignallingConfig().getOfflineEnabled()));
        ImRelayClient.get().signal("join", o, V2NIMSignallingRoomInfo.class, success, failure);
    }

    @Override
    public void invite(V2NIMSignallingInviteParams params, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        JsonObject o = args(params.getChannelId());
        o.addProperty("inviteeAccountId", params.getInviteeAccountId());
        o.addProperty("requestId", params.getRequestId());
        ImRelayClient.get().signal("invite", o, Void.class, success, failure);
    }

    @Override
    public void acceptInvite(V2NIMSignallingAcceptInviteParams params, V2NIMSuccessCallback<Void> success,
                             V2NIMFailureCallback failure) {
        JsonObject o = args(params.getChannelId());
        o.addProperty("inviterAccountId", params.getInviterAccountId());
        o.addProperty("requestId", params.getRequestId());
        ImRelayClient.get().signal("accept", o, Void.class, success, failure);
    }

    @Override
    public void rejectInvite(V2NIMSignallingRejectInviteParams params, V2NIMSuccessCallback<Void> success,
                             V2NIMFailureCallback failure) {
        JsonObject o = args(params.getChannelId());
        o.addProperty("inviterAccountId", params.getInviterAccountId());
        o.addProperty("requestId", params.getRequestId());
        ImRelayClient.get().signal("reject", o, Void.class, success, failure);
    }

    @Override
    public void cancelInvite(V2NIMSignallingCancelInviteParams params, V2NIMSuccessCallback<Void> success,
                             V2NIMFailureCallback failure) {
        JsonObject o = args(params.getChannelId());
        o.addProperty("inviteeAccountId", params.getInviteeAccountId());
        o.addProperty("requestId", params.getRequestId());
        ImRelayClient.get().signal("cancel", o, Void.class, success, failure);
    }

    @Override
    public void closeRoom(String channelId, boolean offlineEnabled, String serverExtension,
                          V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        JsonObject o = args(channelId);
        o.addProperty("offlineEnabled", offlineEnabled);
        o.addProperty("serverExtension", serverExtension);
        ImRelayClient.get().signal("close", o, Void.class, success, failure);
    }

    @Override
    public void leaveRoom(String channelId, boolean offlineEnabled, String serverExtension,
                          V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        JsonObject o = args(channelId);
        o.addProperty("offlineEnabled", offlineEnabled);
        o.addProperty("serverExtension", serverExtension);
        ImRelayClient.get().signal("leave", o, Void.class, success, failure);
    }

    @Override
    public void getRoomInfoByChannelName(String channelName, V2NIMSuccessCallback<V2NIMSignallingRoomInfo> success,
                                         V2NIMFailureCallback failure) {
        JsonObject o = new JsonObject();
        o.addProperty("channelName", channelName);
        ImRelayClient.get().signal("query", o, V2NIMSignallingRoomInfo.class, success, failure);
    }

    @Override
    public void addSignallingListener(V2NIMSignallingListener listener) {
        ImRelayClient.get().signallingListeners.add(listener);
    }

    @Override
    public void removeSignallingListener(V2NIMSignallingListener listener) {
        ImRelayClient.get().signallingListeners.remove(listener);
    }
}
