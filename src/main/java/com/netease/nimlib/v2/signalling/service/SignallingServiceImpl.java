/*
 * Implements the signalling service API by turning each call into a request object, sending it
 * through the shared RequestDispatcher singleton and reporting the asynchronous reply. Each
 * request method runs in the same order. First a checkApiAvailable gate. Then argument checks that
 * log and call notifyError with the invalid-parameter code on failure. Then it captures the
 * MsgCallback from getCallback and dispatches a RequestTask, whose onResponse either builds a
 * result from the typed response for notifySuccess or passes the server result code to
 * notifyFailure. Listener registration goes to SignallingListenerManager, and closing or leaving a
 * room also drops the channel from ChannelManager once the server confirms.
 */
package com.netease.nimlib.v2.signalling.service;

import android.text.TextUtils;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.task.RequestTask;
import com.netease.nimlib.biz.RequestDispatcher;
import com.netease.nimlib.callback.MsgCallback;
import com.netease.nimlib.log.core.util.LogUtils;
import com.netease.nimlib.sdk.v2.V2NIMErrorCode;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.avsignalling.V2NIMSignallingListener;
import com.netease.nimlib.sdk.v2.avsignalling.V2NIMSignallingService;
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingChannelType;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingChannelInfo;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRoomInfo;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingAcceptInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCallParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCallSetupParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCancelInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingJoinParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingRejectInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.result.V2NIMSignallingCallResult;
import com.netease.nimlib.sdk.v2.avsignalling.result.V2NIMSignallingCallSetupResult;
import com.netease.nimlib.v2.signalling.request.AcceptInviteRequest;
import com.netease.nimlib.v2.signalling.request.CallRequest;
import com.netease.nimlib.v2.signalling.request.CallSetupRequest;
import com.netease.nimlib.v2.signalling.request.CancelInviteRequest;
import com.netease.nimlib.v2.signalling.request.CloseRoomRequest;
import com.netease.nimlib.v2.signalling.request.CreateRoomRequest;
import com.netease.nimlib.v2.signalling.request.GetRoomInfoRequest;
import com.netease.nimlib.v2.signalling.request.InviteRequest;
import com.netease.nimlib.v2.signalling.request.JoinRoomRequest;
import com.netease.nimlib.v2.signalling.request.LeaveRoomRequest;
import com.netease.nimlib.v2.signalling.request.RejectInviteRequest;
import com.netease.nimlib.v2.signalling.request.SendControlRequest;
import com.netease.nimlib.v2.signalling.response.RoomInfoResponse;
import com.netease.nimlib.v2.common.BaseService;

/**
 * 信令服务实现类
 */
public class SignallingServiceImpl extends BaseService implements V2NIMSignallingService {

    /**
     * Registration goes through a static call on SignallingListenerManager; this class keeps no
     * listener list or other field of its own, so the manager alone holds the set of listeners.
     */
    @Override
    public void addSignallingListener(V2NIMSignallingListener listener) {
        com.netease.nimlib.v2.signalling.listener.SignallingListenerManager.addListener(listener);
    }

    /**
     * Removal goes to the same static manager used by addSignallingListener, so a listener must be
     * removed there to stop receiving signalling events.
     */
    @Override
    public void removeSignallingListener(V2NIMSignallingListener listener) {
        com.netease.nimlib.v2.signalling.listener.SignallingListenerManager.removeListener(listener);
    }


    /**
     * Starts a call in one round trip and reports a result built from the room info, RTC info and
     * call status in the reply.
     */
    @Override
    public void call(V2NIMSignallingCallParams callParams, V2NIMSuccessCallback<V2NIMSignallingCallResult> successCallback, V2NIMFailureCallback failureCallback) {
        // When the API is not available the method returns at once, so no request is sent and
        // nothing is reported from this method.
        if (!checkApiAvailable("call")) return;

        // The null test runs first and the && short-circuits, so isValid is never called on a null
        // object; what counts as valid is decided by the params class.
        if (callParams != null && callParams.isValid()) {
            // Fetched before sending and held in a final local so the anonymous task, which runs
            // later when the reply arrives, reports to the callback in effect at call time.
            final MsgCallback msgCallback = getCallback();
            CallRequest callAction = new CallRequest(callParams);
            RequestDispatcher.getInstance().send(new RequestTask(callAction) {
                @Override
                public void onResponse(BaseResponse response) {
                    // The base RequestTask handling of the reply runs before this override looks
                    // at the result.
                    super.onResponse(response);
                    if (response.isSuccess()) {
                        // The downcast relies on the dispatcher answering a CallRequest with a
                        // CallResponse; only a successful reply is cast, so failed replies need
                        // not be of that type.
                        com.netease.nimlib.v2.signalling.response.CallResponse callResponse = (com.netease.nimlib.v2.signalling.response.CallResponse) response;
                        // The three response fields are copied into a new SignallingCallResult,
                        // which is the value passed to notifySuccess.
                        com.netease.nimlib.v2.signalling.result.SignallingCallResult callResult = new com.netease.nimlib.v2.signalling.result.SignallingCallResult(callResponse.getRoomInfo(), callResponse.getRtcInfo(), callResponse.getCallStatus());
                        SignallingServiceImpl.this.notifySuccess(msgCallback, callResult);
                    } else {
                        // The server result code is passed through unchanged with a fixed message.
                        // For example, a reply with result code c becomes
                        // notifyFailure(msgCallback, c, "call failed"), so callers tell failures
                        // apart by the code.
                        SignallingServiceImpl.this.notifyFailure(msgCallback, response.getResultCode(), "call failed");
                    }
                }
            });
        } else {
            // Invalid input is logged and reported through notifyError with the invalid-parameter
            // code, and no request is built or sent.
            LogUtils.error("V2NIMSignallingService", "call params is null or invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
        }
    }

    /**
     * Uses the same pipeline as call, but sends a CallSetupRequest and builds a
     * SignallingCallSetupResult from the same three fields of the reply.
     */
    @Override
    public void callSetup(V2NIMSignallingCallSetupParams callSetupParams, V2NIMSuccessCallback<V2NIMSignallingCallSetupResult> successCallback, V2NIMFailureCallback failureCallback) {
        if (!checkApiAvailable("callSetup")) return;

        if (callSetupParams != null && callSetupParams.isValid()) {
            final MsgCallback msgCallback = getCallback();
            CallSetupRequest callSetupAction = new CallSetupRequest(callSetupParams);
            RequestDispatcher.getInstance().send(new RequestTask(callSetupAction) {
                @Override
                public void onResponse(BaseResponse response) {
                    super.onResponse(response);
                    if (response.isSuccess()) {
                        // The cast expects a CallSetupResponse for a CallSetupRequest, and is made
                        // only on success.
                        com.netease.nimlib.v2.signalling.response.CallSetupResponse callSetupResponse = (com.netease.nimlib.v2.signalling.response.CallSetupResponse) response;
                        com.netease.nimlib.v2.signalling.result.SignallingCallSetupResult callSetupResult = new com.netease.nimlib.v2.signalling.result.SignallingCallSetupResult(callSetupResponse.getRoomInfo(), callSetupResponse.getRtcInfo(), callSetupResponse.getCallStatus());
                        SignallingServiceImpl.this.notifySuccess(msgCallback, callSetupResult);
                    } else {
                        SignallingServiceImpl.this.notifyFailure(msgCallback, response.getResultCode(), "callSetup failed");
                    }
                }
            });
        } else {
            LogUtils.error("V2NIMSignallingService", "callSetup params is null or invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
        }
    }


    /**
     * Only channelType is required. channelName and roomExt go into the CreateRoomRequest as
     * given, null or empty included, and any limits on them are applied past this method.
     */
    @Override
    public void createRoom(V2NIMSignallingChannelType channelType, String channelName, String roomExt, V2NIMSuccessCallback<V2NIMSignallingChannelInfo> successCallback, V2NIMFailureCallback failureCallback) {
        if (!checkApiAvailable("createRoom")) return;

        // A null type fails fast with the invalid-parameter code and an early return, so no
        // callback is captured and no request is sent.
        if (channelType == null) {
            LogUtils.error("V2NIMSignallingService", "createRoom channelType is null ");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
            return;
        }

        final MsgCallback msgCallback = getCallback();
        CreateRoomRequest createRoomAction = new CreateRoomRequest(channelType, channelName, roomExt);
        RequestDispatcher.getInstance().send(new RequestTask(createRoomAction) {
            @Override
            public void onResponse(BaseResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    com.netease.nimlib.v2.signalling.response.CreateRoomResponse createRoomResponse = (com.netease.nimlib.v2.signalling.response.CreateRoomResponse) response;
                    // The channel info from the reply is reported as is, without wrapping it in a
                    // result object.
                    SignallingServiceImpl.this.notifySuccess(msgCallback, createRoomResponse.getChannelInfo());
                } else {
                    SignallingServiceImpl.this.notifyFailure(msgCallback, response.getResultCode(), "createRoom failed");
                }
            }
        });
    }

    /**
     * Closes a room by channel id and, only after the server confirms, forgets the channel
     * locally.
     */
    @Override
    public void closeRoom(String channelId, boolean onlyNotifyOnlineUser, String channelExt, V2NIMSuccessCallback<Void> successCallback, V2NIMFailureCallback failureCallback) {
        if (!checkApiAvailable("closeRoom")) return;

        // TextUtils.isEmpty treats both null and "" as missing, so either value is rejected here
        // before any request is made.
        if (TextUtils.isEmpty(channelId)) {
            LogUtils.error("V2NIMSignallingService", "closeRoom channelId is empty ");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
            return;
        }

        final MsgCallback msgCallback = getCallback();
        CloseRoomRequest closeRoomAction = new CloseRoomRequest(channelId, onlyNotifyOnlineUser, channelExt);
        RequestDispatcher.getInstance().send(new RequestTask(closeRoomAction) {
            @Override
            public void onResponse(BaseResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    // The ChannelManager entry is removed only inside the success branch, so a
                    // failed close leaves the local entry in place. The channelId parameter can be
                    // read here because it is never reassigned and so is effectively final.
                    com.netease.nimlib.v2.signalling.channel.ChannelManager.getInstance().removeChannel(channelId);
                    LogUtils.info("V2NIMSignallingService", "closeRoom success , channel id = " + channelId);
                    // The success type is Void, so null is the value reported.
                    SignallingServiceImpl.this.notifySuccess(msgCallback, null);
                } else {
                    SignallingServiceImpl.this.notifyFailure(msgCallback, response.getResultCode(), "closeRoom failed");
                }
            }
        });
    }

    /**
     * Joins a room with the given params and reports the room info carried by the reply.
     */
    @Override
    public void joinRoom(V2NIMSignallingJoinParams joinRoomParams, V2NIMSuccessCallback<V2NIMSignallingRoomInfo> successCallback, V2NIMFailureCallback failureCallback) {
        if (!checkApiAvailable("joinRoom")) return;

        if (joinRoomParams != null && joinRoomParams.isValid()) {
            final MsgCallback msgCallback = getCallback();
            JoinRoomRequest joinRoomAction = new JoinRoomRequest(joinRoomParams);
            RequestDispatcher.getInstance().send(new RequestTask(joinRoomAction) {
                @Override
                public void onResponse(BaseResponse response) {
                    super.onResponse(response);
                    if (response.isSuccess()) {
                        // The reply is held as RoomInfoResponse, the type whose getRoomInfo
                        // supplies the success value; getRoomInfoByChannelName reads its reply the
                        // same way.
                        RoomInfoResponse joinResponse = (com.netease.nimlib.v2.signalling.response.JoinRoomResponse) response;
                        SignallingServiceImpl.this.notifySuccess(msgCallback, joinResponse.getRoomInfo());
                    } else {
                        SignallingServiceImpl.this.notifyFailure(msgCallback, response.getResultCode(), "joinRoom failed");
                    }
                }
            });
        } else {
            LogUtils.error("V2NIMSignallingService", "joinRoom params is null or invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
        }
    }

    /**
     * Mirrors closeRoom, with the same channelId check, the same ChannelManager removal on success
     * and a null success value; only the request sent differs.
     */
    @Override
    public void leaveRoom(String channelId, boolean onlyNotifyOnlineUser, String channelExt, V2NIMSuccessCallback<Void> successCallback, V2NIMFailureCallback failureCallback) {
        if (!checkApiAvailable("leaveRoom")) return;

        if (TextUtils.isEmpty(channelId)) {
            LogUtils.error("V2NIMSignallingService", "leaveRoom channelId is empty ");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
            return;
        }

        final MsgCallback msgCallback = getCallback();
        LeaveRoomRequest leaveRoomAction = new LeaveRoomRequest(channelId, onlyNotifyOnlineUser, channelExt);
        RequestDispatcher.getInstance().send(new RequestTask(leaveRoomAction) {
            @Override
            public void onResponse(BaseResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    // As with closeRoom, the local channel entry is dropped only after the server
                    // accepts the leave.
                    com.netease.nimlib.v2.signalling.channel.ChannelManager.getInstance().removeChannel(channelId);
                    LogUtils.info("V2NIMSignallingService", "leaveRoom success , channel id = " + channelId);
                    SignallingServiceImpl.this.notifySuccess(msgCallback, null);
                } else {
                    SignallingServiceImpl.this.notifyFailure(msgCallback, response.getResultCode(), "leaveRoom failed");
                }
            }
        });
    }

    /**
     * Sends an invitation described by the params; the reply carries no payload, so only success
     * or the failure code is reported.
     */
    @Override
    public void invite(V2NIMSignallingInviteParams inviteParams, V2NIMSuccessCallback<Void> successCallback, V2NIMFailureCallback failureCallback) {
        if (!checkApiAvailable("invite")) return;

        if (inviteParams != null && inviteParams.isValid()) {
            final MsgCallback msgCallback = getCallback();
            InviteRequest inviteAction = new InviteRequest(inviteParams);
            RequestDispatcher.getInstance().send(new RequestTask(inviteAction) {
                @Override
                public void onResponse(BaseResponse response) {
                    super.onResponse(response);
                    if (response.isSuccess()) {
                        // Success reports null because the callback type is Void.
                        SignallingServiceImpl.this.notifySuccess(msgCallback, null);
                    } else {
                        SignallingServiceImpl.this.notifyFailure(msgCallback, response.getResultCode(), "invite failed");
                    }
                }
            });
        } else {
            LogUtils.error("V2NIMSignallingService", "invite params is null or invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
        }
    }

    /**
     * Withdraws an earlier invitation. Validation, dispatch and reporting follow invite exactly,
     * with a CancelInviteRequest in place of the InviteRequest.
     */
    @Override
    public void cancelInvite(V2NIMSignallingCancelInviteParams cancelInviteParams, V2NIMSuccessCallback<Void> successCallback, V2NIMFailureCallback failureCallback) {
        if (!checkApiAvailable("cancelInvite")) return;

        if (cancelInviteParams != null && cancelInviteParams.isValid()) {
            final MsgCallback msgCallback = getCallback();
            CancelInviteRequest cancelInviteAction = new CancelInviteRequest(cancelInviteParams);
            RequestDispatcher.getInstance().send(new RequestTask(cancelInviteAction) {
                @Override
                public void onResponse(BaseResponse response) {
                    super.onResponse(response);
                    if (response.isSuccess()) {
                        SignallingServiceImpl.this.notifySuccess(msgCallback, null);
                    } else {
                        SignallingServiceImpl.this.notifyFailure(msgCallback, response.getResultCode(), "cancelInvite failed");
                    }
                }
            });
        } else {
            LogUtils.error("V2NIMSignallingService", "cancelInvite params is null or invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
        }
    }

    /**
     * Declines a received invitation; the flow matches invite, and a successful reply reports
     * null.
     */
    @Override
    public void rejectInvite(V2NIMSignallingRejectInviteParams rejectInviteParams, V2NIMSuccessCallback<Void> successCallback, V2NIMFailureCallback failureCallback) {
        if (!checkApiAvailable("rejectInvite")) return;

        if (rejectInviteParams != null && rejectInviteParams.isValid()) {
            final MsgCallback msgCallback = getCallback();
            RejectInviteRequest rejectInviteAction = new RejectInviteRequest(rejectInviteParams);
            RequestDispatcher.getInstance().send(new RequestTask(rejectInviteAction) {
                @Override
                public void onResponse(BaseResponse response) {
                    super.onResponse(response);
                    if (response.isSuccess()) {
                        SignallingServiceImpl.this.notifySuccess(msgCallback, null);
                    } else {
                        SignallingServiceImpl.this.notifyFailure(msgCallback, response.getResultCode(), "rejectInvite failed");
                    }
                }
            });
        } else {
            LogUtils.error("V2NIMSignallingService", "rejectInvite params is null or invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
        }
    }

    /**
     * Accepts a received invitation. As with the other invite methods, no local channel state is
     * changed here on success, and the reply only decides success or failure.
     */
    @Override
    public void acceptInvite(V2NIMSignallingAcceptInviteParams params, V2NIMSuccessCallback<Void> successCallback, V2NIMFailureCallback failureCallback) {
        if (!checkApiAvailable("acceptInvite")) return;

        if (params != null && params.isValid()) {
            final MsgCallback msgCallback = getCallback();
            AcceptInviteRequest acceptInviteAction = new AcceptInviteRequest(params);
            RequestDispatcher.getInstance().send(new RequestTask(acceptInviteAction) {
                @Override
                public void onResponse(BaseResponse response) {
                    super.onResponse(response);
                    if (response.isSuccess()) {
                        SignallingServiceImpl.this.notifySuccess(msgCallback, null);
                    } else {
                        SignallingServiceImpl.this.notifyFailure(msgCallback, response.getResultCode(), "acceptInvite failed");
                    }
                }
            });
        } else {
            LogUtils.error("V2NIMSignallingService", "acceptInvite params is null or invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
        }
    }

    /**
     * Sends control content to a channel; receiverAccountId and content go into the request
     * unchecked, so only the channel id can make this method reject its input.
     */
    @Override
    public void sendControl(String channelId, String receiverAccountId, String content, V2NIMSuccessCallback<Void> successCallback, V2NIMFailureCallback failureCallback) {
        if (!checkApiAvailable("sendControl")) return;

        // An empty or null channel id is rejected with the invalid-parameter code before any
        // callback is captured.
        if (TextUtils.isEmpty(channelId)) {
            LogUtils.error("V2NIMSignallingService", "sendControl channelId is empty");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
            return;
        }
        final MsgCallback msgCallback = getCallback();
        SendControlRequest sendControlAction = new SendControlRequest(channelId, receiverAccountId, content);
        RequestDispatcher.getInstance().send(new RequestTask(sendControlAction) {
            @Override
            public void onResponse(BaseResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    // The reply has no payload, so success reports null.
                    SignallingServiceImpl.this.notifySuccess(msgCallback, null);
                } else {
                    SignallingServiceImpl.this.notifyFailure(msgCallback, response.getResultCode(), "sendControl failed");
                }
            }
        });
    }

    /**
     * Looks up room info by channel name rather than by id, reading the reply through the same
     * RoomInfoResponse type as joinRoom.
     */
    @Override
    public void getRoomInfoByChannelName(String channelName, V2NIMSuccessCallback<V2NIMSignallingRoomInfo> successCallback, V2NIMFailureCallback failureCallback) {
        if (!checkApiAvailable("joinRoom")) return;

        // A null or empty name is rejected with the invalid-parameter code, and no request is
        // sent.
        if (TextUtils.isEmpty(channelName)) {
            LogUtils.error("V2NIMSignallingService", "getRoomInfoByChannelName channelName is empty");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
            return;
        }

        final MsgCallback msgCallback = getCallback();
        GetRoomInfoRequest createRoomAction = new GetRoomInfoRequest(channelName);
        RequestDispatcher.getInstance().send(new RequestTask(createRoomAction) {
            @Override
            public void onResponse(BaseResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    // The cast to GetRoomInfoResponse is made only for a successful reply, and its
                    // getRoomInfo value is reported as the success result.
                    RoomInfoResponse roomInfoResponse = (com.netease.nimlib.v2.signalling.response.GetRoomInfoResponse) response;
                    SignallingServiceImpl.this.notifySuccess(msgCallback, roomInfoResponse.getRoomInfo());
                } else {
                    // On failure the server result code is forwarded with a fixed message naming
                    // this method.
                    SignallingServiceImpl.this.notifyFailure(msgCallback, response.getResultCode(), "getRoomInfoByChannelName failed");
                }
            }
        });
    }
}
