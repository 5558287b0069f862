/*
 * Bridges the SDK to the native high-availability file service (HighAvailableFCSService). It
 * initializes the service lazily, answers the service's requests to reach the IM server, and runs
 * uploads, downloads and resource-URL lookups through it. Upload, download and lookup entry points
 * check isInit; when the service isn't ready, they call init and continue in a WhenReady or
 * OnReady helper once the init result arrives. State shared across threads is kept per room:
 * appInfoByRoom supplies the app key and secret pushed into the service, currentRoomClientId picks
 * where outgoing requests are queued, and downloadTasksByRoom lets all of a room's downloads be
 * cancelled together. Init and release run in order on one handler thread, while download listener
 * callbacks and deferred init results are posted to the main thread.
 */
package com.netease.nimlib.v2.fcs;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.netease.nim.highavailable.FCSChannelResponseCallback;
import com.netease.nim.highavailable.FCSCustomAuthTokenCallback;
import com.netease.nim.highavailable.FCSDownloadCallback;
import com.netease.nim.highavailable.FcsGetResourceInfoCallback;
import com.netease.nim.highavailable.HighAvailableFCSCallback;
import com.netease.nim.highavailable.HighAvailableFCSService;
import com.netease.nim.highavailable.HighAvailableObject;
import com.netease.nim.highavailable.enums.HAvailableDownloadAuthType;
import com.netease.nim.highavailable.enums.HAvailableFCSChannelFunID;
import com.netease.nim.highavailable.enums.HAvailableFCSDownloadType;
import com.netease.nim.highavailable.enums.HAvailableFCSErrorCode;
import com.netease.nimlib.AppStatus;
import com.netease.nimlib.CurrentAccountProvider;
import com.netease.nimlib.SdkConfig;
import com.netease.nimlib.async.Callback;
import com.netease.nimlib.async.handler.HandlerFactory;
import com.netease.nimlib.biz.TaskDispatcher;
import com.netease.nimlib.biz.request.fcs.BackSourceTokenRequest;
import com.netease.nimlib.biz.request.fcs.FcsAuthorizationRequest;
import com.netease.nimlib.biz.request.fcs.FcsPolicyRequest;
import com.netease.nimlib.biz.request.fcs.QuickTransferRequest;
import com.netease.nimlib.biz.request.fcs.ServerTimeRequest;
import com.netease.nimlib.biz.request.fcs.ShortUrlRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.fcs.BackSourceTokenResponse;
import com.netease.nimlib.biz.response.fcs.FcsAuthorizationResponse;
import com.netease.nimlib.biz.response.fcs.FcsPolicyResponse;
import com.netease.nimlib.biz.response.fcs.QuickTransferResponse;
import com.netease.nimlib.biz.response.fcs.ServerTimeResponse;
import com.netease.nimlib.biz.response.fcs.ShortUrlResponse;
import com.netease.nimlib.biz.task.RequestCallback;
import com.netease.nimlib.biz.task.SendTask;
import com.netease.nimlib.biz.upload.AbstractV2FCSManager;
import com.netease.nimlib.invocation.ResponseSender;
import com.netease.nimlib.log.desensitize.LogDesensitizer;
import com.netease.nimlib.log.sdk.util.LogUtils;
import com.netease.nimlib.net.transfer.download.DownloadListener;
import com.netease.nimlib.net.transfer.upload.TransferProgressListener;
import com.netease.nimlib.plugin.interact.IV2ChatRoomInteract;
import com.netease.nimlib.plugin.interact.InteractManager;
import com.netease.nimlib.push.packet.marshal.PacketWriter;
import com.netease.nimlib.report.DownloadStatsReporter;
import com.netease.nimlib.report.model.DownloadStatus;
import com.netease.nimlib.report.model.ResourceDownloadWay;
import com.netease.nimlib.sdk.FcsDownloadAuthStrategy;
import com.netease.nimlib.sdk.v2.V2NIMErrorCode;
import com.netease.nimlib.v2.storage.resource.model.UrlRequest;
import com.netease.nimlib.v2.transfer.task.TransferTask;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

public class FcsManager extends AbstractV2FCSManager {
    private static final String TAG = "V2FCSLegacyManager";

    /**
     * Main-looper handler used to deliver deferred init results and every download listener
     * callback.
     */
    private final Handler mainHandler;
    /**
     * Handler for initService and releaseService; posts on one handler run in order, so a release
     * queued after an init runs only after that init's posting has run.
     */
    private final Handler fcsHandler;
    /**
     * Cached from serviceHolder and null until init has produced a service; isInit requires it
     * non-null, and download, upload and getResourceInfo call it directly, so the entry points
     * guard them with isInit or an init result.
     */
    private HighAvailableFCSService fcsService;
    private FcsServiceHolder serviceHolder;

    /**
     * Holds one permit, taken in initService and given back in onInitCallback or on the
     * already-initialized path, so a second queued init waits for the first instead of starting
     * another native init.
     */
    private Semaphore initSemaphore;
    /**
     * Room whose link carries channel requests and whose app info is pushed to the service; 0
     * means no chat room, and requests then go through the global dispatcher.
     */
    private int currentRoomClientId;
    /**
     * Download tasks per room client id, in CopyOnWriteArrayLists so the download callback can
     * remove a task while setUploadState is iterating the same list.
     */
    private final Map<Integer, List<DownloadTask>> downloadTasksByRoom;
    /**
     * Per room client id, first is the app key and second is the secret key handed to setAppInfo.
     */
    private final Map<Integer, Pair<String, String>> appInfoByRoom;

    public FcsManager() {
        mainHandler = new Handler(Looper.getMainLooper());
        fcsHandler = HandlerFactory.getInstance().createHandler("v2_fcs_handler");
        fcsService = null;
        serviceHolder = null;
        initSemaphore = new Semaphore(1);
        downloadTasksByRoom = new ConcurrentHashMap<>();
        appInfoByRoom = new ConcurrentHashMap<>();
        serviceHolder = new FcsServiceHolder();
    }

    /**
     * Three outcomes: FCS disabled for the account gives false, and an already-initialized service
     * gives true, both synchronously on the caller's thread; otherwise the work is queued on
     * fcsHandler and the result is posted later to the main thread. Callers must therefore accept
     * the callback on either thread.
     */
    public void init(final Callback<Boolean> callback) {
        LogUtils.debug(TAG, "start init");
        if (!CurrentAccountProvider.isFcsEnabled()) {
            LogUtils.debug(TAG, "enableFcs not open");
            if (callback != null) {
                callback.onCallback(false);
            }
            return;
        }
        fcsService = serviceHolder.getService();
        if (serviceHolder.isInitialized() && fcsService != null) {
            LogUtils.debug(TAG, "already init");
            if (callback != null) {
                callback.onCallback(true);
            }
            return;
        }

        fcsHandler.post(new Runnable() {
            @Override
            public void run() {
                initService(callback);
            }
        });
    }

    /**
     * Runs on fcsHandler and blocks that thread while another init holds the permit.
     */
    private void initService(final Callback<Boolean> callback) {
        LogUtils.debug(TAG, "start initPri");
        try {
            initSemaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Re-checks after acquiring: an init that held the permit may have finished meanwhile, in
        // which case the permit is returned at once and true is posted without touching the native
        // side.
        fcsService = serviceHolder.getService();
        if (serviceHolder.isInitialized() && fcsService != null) {
            LogUtils.debug(TAG, "initPri already init");
            initSemaphore.release();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.debug(TAG, "already init, post callback");
                    if (callback != null) {
                        callback.onCallback(true);
                    }
                }
            });
            return;
        }
        // Retries loading the native library when the earlier load failed; init is attempted
        // afterwards whatever the retry's outcome.
        boolean isLoad = HighAvailableObject.isLoadLibSuccess();
        if (!isLoad) {
            LogUtils.debug(TAG, "init load lib failed,retry");
            HighAvailableObject.loadLibrary();
        }
        LogUtils.debug(TAG, "start initFCSService");
        // Init completes asynchronously through onInitCallback; the same callback object also
        // serves the service's channel requests and auth-token queries for as long as the service
        // uses it.
        serviceHolder.init(new HighAvailableFCSCallback() {
            @Override
            public void fcsChannelRequest(HAvailableFCSChannelFunID funId, int code, long sn, byte[] body, final FCSChannelResponseCallback responser) {
                final int value = funId.getValue();
                LogUtils.debug(TAG, new StringBuilder("fcsChannelRequest: fun_id = ")
                        .append(value)
                        .append(", code = ")
                        .append(code)
                        .append(", sn = ")
                        .append(sn)
                        .toString());
                switch (funId) {
                    case kGET_SAFE_URL: { // Get safe url
                        // A missing body is answered at once with 414 and nothing is sent; the
                        // quick-transfer, policy, authorization and back-source-token cases below
                        // guard their bodies the same way.
                        if (body == null) {
                            LogUtils.info(TAG, "[SID 6,CID 22] request body == null,error code = 414");
                            responser.fcsChannelResponse(funId.getValue(), 414, sn, null);
                            return;
                        }
                        final ShortUrlRequest shortUrlRequest = new ShortUrlRequest(body);
                        addSendTask(new RequestCallback(shortUrlRequest) {
                            @Override
                            public void onResponse(BaseResponse baseResponse) {
                                if (baseResponse.isSuccess()) {
                                    byte[] data = ((ShortUrlResponse) baseResponse).getBody();
                                    StringBuilder sb = new StringBuilder("[SID 6,CID 22] response: fun_id = ");
                                    sb.append(value).append(", code = ").append(baseResponse.getErrorCode()).append(", sn = ");
                                    LogUtils.debug(TAG, sb
                                            .append(sn)
                                            .append(", body.length = ")
                                            .append(data == null ? null : data.length)
                                            .toString());
                                    // The success reply always uses 200 rather than the response's
                                    // own code, which appears only in the log.
                                    responser.fcsChannelResponse(funId.getValue(), 200, sn, data);
                                } else {
                                    StringBuilder sb = new StringBuilder("[SID 6,CID 22] response: fun_id = ");
                                    sb.append(value).append(", code = ").append(baseResponse.getErrorCode()).append(", sn = ");
                                    LogUtils.debug(TAG, sb
                                            .append(sn)
                                            .append(", body = null")
                                            .toString());
                                    responser.fcsChannelResponse(funId.getValue(), baseResponse.getErrorCode(), sn, null);
                                }
                            }
                        });
                        break;
                    }
                    case kFILE_QUICK_TRANSFER:
                        if (body == null) {
                            LogUtils.info(TAG, "[SID 6,CID 18] request body == null,error code = 414");
                            responser.fcsChannelResponse(funId.getValue(), 414, sn, null);
                            return;
                        }
                        final QuickTransferRequest request = new QuickTransferRequest(body);
                        addSendTask(new RequestCallback(request) {
                            @Override
                            public void onResponse(BaseResponse baseResponse) {
                                if (baseResponse.isSuccess()) {
                                    byte[] data = ((QuickTransferResponse) baseResponse).getBody();
                                    StringBuilder sb = new StringBuilder("[SID 6,CID 18] response: fun_id = ");
                                    sb.append(value).append(", code = ").append(baseResponse.getErrorCode()).append(", sn = ");
                                    LogUtils.debug(TAG, sb
                                            .append(sn)
                                            .append(", body.length = ")
                                            .append(data == null ? null : data.length)
                                            .toString());
                                    responser.fcsChannelResponse(funId.getValue(), 200, sn, data);
                                } else {
                                    StringBuilder sb = new StringBuilder("[SID 6,CID 18] response: fun_id = ");
                                    sb.append(value).append(", code = ").append(baseResponse.getErrorCode()).append(", sn = ");
                                    LogUtils.debug(TAG, sb
                                            .append(sn)
                                            .append(", body = null")
                                            .toString());
                                    responser.fcsChannelResponse(funId.getValue(), baseResponse.getErrorCode(), sn, null);
                                }
                            }
                        });
                        break;
                    case kGET_SERVER_TIME:
                        LogUtils.debug(TAG, "[SID 6 , CID 23] request kGET_SERVER_TIME");
                        // This request is built without the channel body, so there is no null
                        // check here.
                        ServerTimeRequest serverTimeRequest = new ServerTimeRequest();
                        addSendTask(new RequestCallback(serverTimeRequest) {
                            @Override
                            public void onResponse(BaseResponse baseResponse) {
                                if (baseResponse.isSuccess()) {
                                    long serverTime = ((ServerTimeResponse) baseResponse).getServerTime();
                                    LogUtils.debug(TAG, "[SID 6 , CID 23] kGET_SERVER_TIME onSuccess " + serverTime);
                                    // The server time is written as a single long with
                                    // PacketWriter, and the buffer's backing array is copied out
                                    // as the reply body.
                                    PacketWriter writer = new PacketWriter();
                                    writer.writeLong(serverTime);
                                    byte[] data = writer.getBuffer().array();
                                    responser.fcsChannelResponse(funId.getValue(), 200, sn, Arrays.copyOf(data, data.length));
                                } else {
                                    LogUtils.debug(TAG, "[SID 6 , CID 23] kGET_SERVER_TIME onFailed code = " + code + " ");
                                    responser.fcsChannelResponse(funId.getValue(), code, sn, null);
                                }
                            }
                        });
                        break;
                    case kFCS_POLICY:
                        if (body == null) {
                            LogUtils.info(TAG, "[SID 6,CID 28] request body == null,error code = 414");
                            responser.fcsChannelResponse(funId.getValue(), 414, sn, null);
                            return;
                        }
                        final FcsPolicyRequest fcsPolicyRequest = new FcsPolicyRequest(body);
                        addSendTask(new RequestCallback(fcsPolicyRequest) {
                            @Override
                            public void onResponse(BaseResponse baseResponse) {
                                if (baseResponse.isSuccess()) {
                                    byte[] data = ((FcsPolicyResponse) baseResponse).getBody();
                                    StringBuilder sb = new StringBuilder("[SID 6,CID 28] response: fun_id = ");
                                    sb.append(value).append(", code = ").append(baseResponse.getErrorCode()).append(", sn = ");
                                    LogUtils.debug(TAG, sb
                                            .append(sn)
                                            .append(", body.length = ")
                                            .append(data == null ? null : data.length)
                                            .toString());
                                    responser.fcsChannelResponse(funId.getValue(), 200, sn, data);
                                } else {
                                    StringBuilder sb = new StringBuilder("[SID 6,CID 28] response: fun_id = ");
                                    sb.append(value).append(", code = ").append(baseResponse.getErrorCode()).append(", sn = ");
                                    LogUtils.debug(TAG, sb
                                            .append(sn)
                                            .append(", body = null")
                                            .toString());
                                    responser.fcsChannelResponse(funId.getValue(), baseResponse.getErrorCode(), sn, null);
                                }
                            }
                        });
                        break;
                    case kFCS_AUTHORIZATION:
                        if (body == null) {
                            LogUtils.info(TAG, "[SID 6,CID 29] request body == null,error code = 414");
                            responser.fcsChannelResponse(funId.getValue(), 414, sn, null);
                            return;
                        }
                        final FcsAuthorizationRequest fcsAuthorizationRequest = new FcsAuthorizationRequest(body);
                        addSendTask(new RequestCallback(fcsAuthorizationRequest) {
                            @Override
                            public void onResponse(BaseResponse baseResponse) {
                                if (baseResponse.isSuccess()) {
                                    byte[] data = ((FcsAuthorizationResponse) baseResponse).getBody();
                                    StringBuilder sb = new StringBuilder("[SID 6,CID 29] response: fun_id = ");
                                    sb.append(value).append(", code = ").append(baseResponse.getErrorCode()).append(", sn = ");
                                    LogUtils.debug(TAG, sb
                                            .append(sn)
                                            .append(", body.length = ")
                                            .append(data == null ? null : data.length)
                                            .toString());
                                    responser.fcsChannelResponse(funId.getValue(), 200, sn, data);
                                } else {
                                    StringBuilder sb = new StringBuilder("[SID 6,CID 29] response: fun_id = ");
                                    sb.append(value).append(", code = ").append(baseResponse.getErrorCode()).append(", sn = ");
                                    LogUtils.debug(TAG, sb
                                            .append(sn)
                                            .append(", body = null")
                                            .toString());
                                    responser.fcsChannelResponse(funId.getValue(), baseResponse.getErrorCode(), sn, null);
                                }
                            }
                        });
                        break;
                    case kFCS_BACK_SOURCE_TOKEN:
                        if (body == null) {
                            LogUtils.info(TAG, "[SID 6,CID 30] request body == null,error code = 414");
                            responser.fcsChannelResponse(funId.getValue(), 414, sn, null);
                            return;
                        }
                        final BackSourceTokenRequest backSourceTokenRequest = new BackSourceTokenRequest(body);
                        addSendTask(new RequestCallback(backSourceTokenRequest) {
                            @Override
                            public void onResponse(BaseResponse baseResponse) {
                                if (baseResponse.isSuccess()) {
                                    byte[] data = ((BackSourceTokenResponse) baseResponse).getBody();
                                    StringBuilder sb = new StringBuilder("[SID 6,CID 30] response: fun_id = ");
                                    sb.append(value).append(", code = ").append(baseResponse.getErrorCode()).append(", sn = ");
                                    LogUtils.debug(TAG, sb
                                            .append(sn)
                                            .append(", body.length = ")
                                            .append(data == null ? null : data.length)
                                            .toString());
                                    responser.fcsChannelResponse(funId.getValue(), 200, sn, data);
                                } else {
                                    StringBuilder sb = new StringBuilder("[SID 6,CID 30] response: fun_id = ");
                                    sb.append(value).append(", code = ").append(baseResponse.getErrorCode()).append(", sn = ");
                                    LogUtils.debug(TAG, sb
                                            .append(sn)
                                            .append(", body = null")
                                            .toString());
                                    responser.fcsChannelResponse(funId.getValue(), baseResponse.getErrorCode(), sn, null);
                                }
                            }
                        });
                        break;
                    // Function IDs not listed above are not answered by this method.
                    default:
                        break;
                }
            }

            @Override
            public void getCustomAuthToken(String url, FCSCustomAuthTokenCallback authTokenCallback) {
                LogUtils.info(TAG, "getCustomAuthToken: url = " + url);
                FcsDownloadAuthStrategy strategy = CurrentAccountProvider.getDownloadAuthStrategy();
                if (strategy == null) {
                    authTokenCallback.onToken(null);
                } else {
                    authTokenCallback.onToken(strategy.getCustomAuthToken(url));
                }
            }

            @Override
            public void onInitCallback(final boolean result) {
                LogUtils.debug(TAG, "onInitCallback: result = " + result);
                fcsService = serviceHolder.getService();
                refreshConfig();
                initSemaphore.release();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.debug(TAG, "onInitCallback post callback");
                        if (callback != null) {
                            callback.onCallback(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Pushes app info and download auth settings into the running service; it is called after init
     * and does nothing until isInit holds and fcsService is set.
     */
    public void refreshConfig() {
        if (!isInit()) {
            return;
        }
        if (fcsService == null) {
            return;
        }
        // Only the current room's keys are applied; when currentRoomClientId is 0, this looks up
        // key 0, which holds nothing unless a room with id 0 was recorded.
        Pair<String, String> appKey = appInfoByRoom.get(currentRoomClientId);
        if (appKey != null) {
            fcsService.setAppInfo(appKey.first, appKey.second);
        }
        FcsDownloadAuthStrategy authStrategy = CurrentAccountProvider.getDownloadAuthStrategy();
        if (authStrategy != null) {
            HAvailableDownloadAuthType type = authStrategy.getDownloadAuthType();
            if (type != null) {
                LogUtils.info(TAG, "V2_FCS_INIT refreshConfig download auth type = " + type.getValue());
            } else {
                LogUtils.info(TAG, "V2_FCS_INIT refreshConfig download auth type = null");
            }
            // The auth type is passed on even when the strategy returns null; refer and UA are set
            // only when the strategy supplies the pair.
            fcsService.setAuthType(type);
            Pair<String, String> referAndUa = authStrategy.getAuthRefer();
            if (referAndUa != null) {
                LogUtils.info(TAG, "V2_FCS_INIT refreshConfig refer = " + referAndUa.first
                        + " ,ua = " + referAndUa.second);
                fcsService.setUA(referAndUa.first, referAndUa.second);
            } else {
                LogUtils.info(TAG, "V2_FCS_INIT refreshConfig refer = null ,ua = null ");
            }
        }
    }

    @Override
    public void notifyUploadFinished(int roomClientId, String appKey, String secretKey) {
        currentRoomClientId = roomClientId;
        appInfoByRoom.put(roomClientId, new Pair<>(appKey, secretKey));
        if (fcsService != null) {
            fcsService.setAppInfo(appKey, secretKey);
        }
    }

    @Override
    public synchronized void notifyUploadFailed(int roomClientId, String msg) {
        LogUtils.debug(TAG, "removeRoomClientId roomClientId = " + roomClientId);
        appInfoByRoom.remove(roomClientId);
        // Reset first so that, when no positive id remains, channel requests fall back to the
        // global dispatcher.
        currentRoomClientId = 0;
        if (!appInfoByRoom.isEmpty()) {
            for (Integer id : appInfoByRoom.keySet()) {
                if (id != null && id > 0) {
                    currentRoomClientId = id;
                    break;
                }
            }
        }
        LogUtils.debug(TAG, "removeRoomClientId currentRoomClientId = " + currentRoomClientId);
        if (appInfoByRoom.isEmpty()) {
            unInit();
        } else {
            Pair<String, String> appKey = appInfoByRoom.get(currentRoomClientId);
            if (appKey != null) {
                if (fcsService != null) {
                    fcsService.setAppInfo(appKey.first, appKey.second);
                }
            }
        }
    }

    /**
     * Routes a request by currentRoomClientId: 0 sends it through the global TaskDispatcher, while
     * any other id queues it on that chat room's link through the chat room plugin. If the plugin
     * isn't available, the global dispatcher is used instead.
     */
    private void addSendTask(SendTask sendTask) {
        LogUtils.debug(TAG, "addSendTask: roomClientId = " + currentRoomClientId
                + ", status = " + AppStatus.getStatus());
        if (currentRoomClientId == 0) {
            TaskDispatcher.getInstance().dispatch(sendTask);
        } else {
            IV2ChatRoomInteract interact = (IV2ChatRoomInteract) InteractManager.getInstance()
                    .getInteract(IV2ChatRoomInteract.class);
            if (interact != null) {
                interact.addSendTask(currentRoomClientId, sendTask);
            } else {
                TaskDispatcher.getInstance().dispatch(sendTask);
            }
        }
    }

    /**
     * Wraps the runnable so any Throwable it throws is caught and only debug-logged rather than
     * propagating out of the main-thread post.
     */
    private void runOnUiThread(Runnable runnable) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable exception) {
                    LogUtils.debug(TAG, "runOnUIThread exception: " + exception.getMessage());
                }
            }
        });
    }

    /**
     * True only when the holder reports initialized and fcsService has been cached; logs on every
     * call, and it is called often.
     */
    public boolean isInit() {
        boolean result = serviceHolder.isInitialized() && fcsService != null;
        LogUtils.debug(TAG, "V2_FCS_INIT isInit  " + result);
        return result;
    }

    /**
     * Only queues the release on fcsHandler, so the second log line is written before
     * releaseService has actually run.
     */
    public void unInit() {
        LogUtils.debug(TAG, "start unInit");
        fcsHandler.post(new Runnable() {
            @Override
            public void run() {
                releaseService();
            }
        });
        LogUtils.debug(TAG, "unInit success");
    }

    private void releaseService() {
        LogUtils.debug(TAG, "start unInitPri");
        serviceHolder.release();
        LogUtils.debug(TAG, "unInitPri success");
    }

    /**
     * Returns the task immediately in both paths. When init is still pending, the task has no id
     * until uploadFile runs later, and uploadWhenReady skips the upload if the task was cancelled
     * in between.
     */
    public UploadTask upload(String path, String fileType, String sourceType, String appKey, Object userTag, boolean isVideo, TransferProgressListener<Object> listener) {
        final UploadTask uploadTask = new UploadTask(this, userTag, listener);
        if (!isInit()) {
            LogUtils.debug(TAG, "V2_FCS_UPLOAD upload  highavailable is not init ");
            init(callback -> uploadWhenReady(uploadTask, path, fileType, sourceType, appKey,
                    userTag, isVideo, listener, callback));
        } else {
            return uploadFile(path, fileType, sourceType, appKey, userTag, isVideo, listener, uploadTask);
        }
        return uploadTask;
    }

    /**
     * Receives the init result on the main thread when init had to run, or on the caller's thread
     * otherwise. A cancelled task is dropped silently, and a failed init reports -1 with kError
     * and a fixed message to the listener.
     */
    private void uploadWhenReady(final UploadTask uploadTask,
                                 String path,
                                 String fileType,
                                 String sourceType,
                                 String appKey,
                                 Object userTag,
                                 boolean isVideo,
                                 TransferProgressListener callback,
                                 Boolean result) {

        if (uploadTask.isCanceled()) {
            return;
        }
        if (Boolean.TRUE.equals(result)) {
            uploadFile(path, fileType, sourceType, appKey, userTag, isVideo, callback, uploadTask);
        } else {
            if (callback != null) {
                callback.onError(userTag, -1, HAvailableFCSErrorCode.kError, "FCS init failed");
            }
        }
    }

    /**
     * Starts the thumbnail download at once when initialized, otherwise after init through
     * downloadWhenReady. Either way, the task is added to its room's list afterwards so
     * setUploadState can cancel it, even while it still waits for init.
     */
    public void downloadThumbnail(int roomClientId, String url, String path, int width, int height, DownloadListener listener) {
        DownloadTask downloadTask = new DownloadTask(url, path, listener);
        downloadTask.setRoomClientId(roomClientId);
        HAvailableFCSDownloadType type = HAvailableFCSDownloadType.kThumbnail;
        LogUtils.debug(TAG, "V2_FCS_DOWNLOAD downloadThumbnail");
        if (!isInit()) {
            LogUtils.debug(TAG, "V2_FCS_DOWNLOAD downloadThumbnail highavailable is not init ");
            init(callback -> downloadWhenReady(url, path, type, width, height, downloadTask, callback));
        } else {
            download(url, path, type, width, height, downloadTask);
        }
        // The list for a room is created on first use and kept for later tasks of the same room.
        List<DownloadTask> downloadInfoList = downloadTasksByRoom.get(downloadTask.getRoomClientId());
        if (downloadInfoList == null) {
            downloadInfoList = new CopyOnWriteArrayList<>();
            downloadTasksByRoom.put(downloadTask.getRoomClientId(), downloadInfoList);
        }
        downloadInfoList.add(downloadTask);
    }

    /**
     * Same flow as downloadThumbnail with kVideoCover, except that the deferred path goes through
     * downloadOnReady, which hands the task to download without reading the init result.
     */
    public void downloadVideoCover(int roomClientId, String url, String path, int width, int height, DownloadListener listener) {
        DownloadTask downloadTask = new DownloadTask(url, path, listener);
        downloadTask.setRoomClientId(roomClientId);
        HAvailableFCSDownloadType type = HAvailableFCSDownloadType.kVideoCover;
        LogUtils.debug(TAG, "V2_FCS_DOWNLOAD downloadVideoCover");
        if (!isInit()) {
            LogUtils.debug(TAG, "V2_FCS_DOWNLOAD downloadVideoCover highavailable is not init ");
            init(callback -> downloadOnReady(url, path, type, width, height, downloadTask, callback));
        } else {
            download(url, path, type, width, height, downloadTask);
        }
        List<DownloadTask> downloadInfoList = downloadTasksByRoom.get(downloadTask.getRoomClientId());
        if (downloadInfoList == null) {
            downloadInfoList = new CopyOnWriteArrayList<>();
            downloadTasksByRoom.put(downloadTask.getRoomClientId(), downloadInfoList);
        }
        downloadInfoList.add(downloadTask);
    }

    @Override
    public void removeTask(DownloadTask downloadTask) {
        HAvailableFCSDownloadType type = HAvailableFCSDownloadType.kSource;
        LogUtils.debug(TAG, "V2_FCS_DOWNLOAD downloadSource");
        if (!isInit()) {
            LogUtils.debug(TAG, "V2_FCS_DOWNLOAD downloadSource highavailable is not init ");
            init(callback -> downloadSourceWhenReady(downloadTask, type, callback));
        } else {
            download(downloadTask.getUrl(), downloadTask.getFilePath(), type, 0, 0, downloadTask);
        }
        List<DownloadTask> downloadInfoList = downloadTasksByRoom.get(downloadTask.getRoomClientId());
        if (downloadInfoList == null) {
            downloadInfoList = new CopyOnWriteArrayList<>();
            downloadTasksByRoom.put(downloadTask.getRoomClientId(), downloadInfoList);
        }
        downloadInfoList.add(downloadTask);
    }

    @Override
    public TransferTask startUpload(String filePath, String sourceType, String featureName, String appKey, Object userTag, boolean isVideo, TransferProgressListener progressListener) {
        return upload(filePath, sourceType, featureName, appKey, userTag, isVideo, progressListener);
    }

    /**
     * On a failed init the listener's onFail is posted to the main thread unless the task was
     * cancelled meanwhile; on success, download still re-checks cancellation itself.
     */
    private void downloadSourceWhenReady(final DownloadTask downloadTask, HAvailableFCSDownloadType type,
                                         Boolean result) {
        if (!Boolean.TRUE.equals(result)) {
            final DownloadListener listener = downloadTask.getListener();
            if (listener != null && !downloadTask.isCanceled()) {
                runOnUiThread(() -> listener.onFail(downloadTask, "FCS init failed"));
            }
            return;
        }
        download(downloadTask.getUrl(), downloadTask.getFilePath(), type, 0, 0, downloadTask);
    }

    @Override
    public void notifyUploadResume(ResponseSender responseSender, String url, int width, int height) {
        LogUtils.debug(TAG, "FCS_GET_RESOURCE getVideoCoverUrl");
        HAvailableFCSDownloadType type = HAvailableFCSDownloadType.kVideoCover;
        if (!isInit()) {
            LogUtils.debug(TAG, "FCS_GET_RESOURCE getVideoCoverUrl highavailable is not init ");
            init(callback -> getResourceWhenReady(responseSender, url, type, width, height, callback));
        } else {
            getResourceInfo(responseSender, url, type, width, height);
        }
    }

    @Override
    public void updateUploadProgress(ResponseSender responseSender, String url, int width, int height) {
        LogUtils.debug(TAG, "FCS_GET_RESOURCE getImageThumbUrl");
        HAvailableFCSDownloadType type = HAvailableFCSDownloadType.kThumbnail;
        if (!isInit()) {
            LogUtils.debug(TAG, "FCS_GET_RESOURCE getImageThumbUrl highavailable is not init ");
            init(callback -> getVideoCoverWhenReady(responseSender, url, type, width, height, callback));
        } else {
            getResourceInfo(responseSender, url, type, width, height);
        }
    }

    @Override
    public void onTaskResume(DownloadTask downloadTask, int width, int height) {
        if (downloadTask == null) {
            return;
        }
        downloadVideoCover(downloadTask.getRoomClientId(), downloadTask.getUrl(),
                downloadTask.getFilePath(), width, height, downloadTask.getListener());
    }

    @Override
    public void onTaskProgress(DownloadTask downloadTask, int width, int height) {
        if (downloadTask == null) {
            return;
        }
        downloadThumbnail(downloadTask.getRoomClientId(), downloadTask.getUrl(),
                downloadTask.getFilePath(), width, height, downloadTask.getListener());
    }

    /**
     * Same behaviour as getResourceWhenReady: an init result other than TRUE, null included, is
     * answered with V2NIM_ERROR_CODE_INTERNAL, and otherwise the lookup runs for the given type.
     */
    private void getVideoCoverWhenReady(ResponseSender responseSender, final String urlPrefix, HAvailableFCSDownloadType type,
                                        final int width, final int height, Boolean result) {
        if (!Boolean.TRUE.equals(result)) {
            responseSender.createError(V2NIMErrorCode.V2NIM_ERROR_CODE_INTERNAL).send();
            return;
        }
        getResourceInfo(responseSender, urlPrefix, type, width, height);
    }

    private void getResourceWhenReady(ResponseSender responseSender, final String urlPrefix, HAvailableFCSDownloadType type,
                                      final int w, final int h, Boolean result) {
        if (!Boolean.TRUE.equals(result)) {
            responseSender.createError(V2NIMErrorCode.V2NIM_ERROR_CODE_INTERNAL).send();
            return;
        }
        getResourceInfo(responseSender, urlPrefix, type, w, h);
    }

    /**
     * The result parameter is not read; cancellation is still honoured inside download.
     */
    private void downloadOnReady(String prefixUrl, String filePath, HAvailableFCSDownloadType type, int width, int height,
                                 final DownloadTask downloadTask, Boolean result) {
        download(prefixUrl, filePath, type, width, height, downloadTask);
    }

    /**
     * On a failed init the listener's onFail is posted to the main thread unless the task was
     * cancelled meanwhile; on success, download re-checks cancellation itself.
     */
    private void downloadWhenReady(String prefixUrl, String filePath, HAvailableFCSDownloadType type, int width,
                                   int height, final DownloadTask downloadTask, Boolean result) {
        if (!Boolean.TRUE.equals(result)) {
            final DownloadListener listener = downloadTask.getListener();
            if (listener != null && !downloadTask.isCanceled()) {
                runOnUiThread(() -> listener.onFail(downloadTask, "FCS init failed"));
            }
            return;
        }
        download(prefixUrl, filePath, type, width, height, downloadTask);
    }

    @NonNull
    private void download(String prefixUrl, final String filePath, HAvailableFCSDownloadType type, final int width,
                          final int heigth, final DownloadTask downloadTask) {
        if (downloadTask.isCanceled()) {
            LogUtils.debug(TAG, "V2_FCS_DOWNLOAD download is canceled");
            return;
        }
        // The URL is logged only after desensitization with the SDK's log desensitization config;
        // the file path is logged as is.
        LogUtils.info(TAG, new StringBuilder("V2_FCS_DOWNLOAD download url = ")
                .append(LogDesensitizer.desensitize(prefixUrl, SdkConfig.getInstance().logDesensitizationConfig))
                .append(",filePath = ")
                .append(filePath)
                .append(",type = ")
                .append(type)
                .append(",thumbnailSizeWidth = ")
                .append(width)
                .append(",thumbnailSizeHeigth = ")
                .append(heigth)
                .toString());
        final DownloadListener listener = downloadTask.getListener();
        // Stats are attributed to the current IM account, or for a chat room task to the account
        // that room was entered with, when the chat room plugin is present.
        final int roomId = downloadTask.getRoomClientId();
        String accountId = CurrentAccountProvider.getCurrentAccountId();
        if (roomId != 0) {
            IV2ChatRoomInteract interact = (IV2ChatRoomInteract) InteractManager.getInstance()
                    .getInteract(IV2ChatRoomInteract.class);
            if (interact != null) {
                accountId = interact.getAccountByRoomClientId(roomId);
            }
        }

        DownloadStatsReporter.getInstance().reportStart(
                accountId,
                prefixUrl,
                ResourceDownloadWay.kResourceDownlaodWayFCS.getValue());
        // The id returned here is stored on the task only after the call returns; setUploadState
        // later passes it to stopDownload.
        long downloadTaskId = fcsService.download(prefixUrl, filePath, 30, type, width,
                heigth, new FCSDownloadCallback() {
                    @Override
                    public void onDownloadResult(HAvailableFCSErrorCode resultCode, int responseCode, String filePrah,
                                                 HashMap<String, String> responseHeaders) {
                        LogUtils.debug(TAG, "V2_FCS_DOWNLOAD onDownloadResult resultCode = " + resultCode.getValue()
                                + ",httpCode = " + responseCode
                                + ",filePath = " + filePrah
                                + ",headers = " + responseHeaders);
                        List<DownloadTask> downloadInfoList = downloadTasksByRoom.get(downloadTask.getRoomClientId());
                        if (downloadInfoList != null) {
                            downloadInfoList.remove(downloadTask);
                        }
                        runOnUiThread(() -> {
                            if (resultCode == HAvailableFCSErrorCode.kOK) {
                                if (listener != null) {
                                    listener.onOK(downloadTask);
                                }
                                DownloadStatsReporter.getInstance().reportResult(
                                        prefixUrl,
                                        DownloadStatus.kSucceed.getValue());
                            } else if (resultCode == HAvailableFCSErrorCode.kError
                                    || resultCode == HAvailableFCSErrorCode.kErrorMoveFile) {
                                if (listener != null) {
                                    listener.onFail(downloadTask, responseCode + "");
                                }
                                DownloadStatsReporter.getInstance().reportResult(prefixUrl,
                                        DownloadStatus.kFailed.getValue());
                            }
                        });
                    }

                    @Override
                    public void onDownloadProgress(long downloadSize, long fileSize) {
                        LogUtils.info(TAG, new StringBuilder("V2_FCS_DOWNLOAD onDownloadProgress downloadSize = ")
                                .append(downloadSize)
                                .append(",fileSize = ")
                                .append(fileSize)
                                .toString());
                        runOnUiThread(() -> {
                            if (downloadTask.getFileSize() == 0) {
                                downloadTask.setFileSize(fileSize);
                                if (listener != null && fileSize > 0) {
                                    listener.onGetLength(downloadTask, fileSize);
                                    listener.onStart(downloadTask);
                                    listener.onProgress(downloadTask, downloadSize);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onProgress(downloadTask, downloadSize);
                                }
                            }

                        });
                        // Progress stats are reported on the callback thread for every callback,
                        // whether or not a listener is set.
                        DownloadStatsReporter.getInstance().reportProgress(prefixUrl, downloadSize, fileSize);
                    }

                    @Override
                    public void onDownloadSpeed(long speed) {
                        LogUtils.info(TAG, "V2_FCS_DOWNLOAD onDownloadSpeed speed = " + speed);
                    }
                });
        LogUtils.info(TAG, "V2_FCS_DOWNLOAD downloadTaskId =  " + downloadTaskId);
        downloadTask.setTaskId(downloadTaskId);
    }

    /**
     * Looks up the final URL and request headers for a resource and answers through
     * responseSender. The answer is sent from the service's callback thread, not posted to the
     * main thread.
     */
    private void getResourceInfo(ResponseSender responseSender, String urlPrefix, HAvailableFCSDownloadType type,
                                 int width, int height) {
        LogUtils.info(TAG, "FCS_GET_RESOURCE getResourceInfo url = " + urlPrefix
                + "resourceType = " + type
                + ",thumbWidth = " + width
                + ",thumbHeight = " + height);
        // A null URL is sent to the service as an empty string.
        final String prefixUrl = urlPrefix == null ? "" : urlPrefix;
        int resourceType = type.getValue();
        fcsService.getResourceInfo(prefixUrl, resourceType, width, height, new FcsGetResourceInfoCallback() {
            @Override
            public void onGetResourceInfo(int bizCode, String targetUrl, HashMap<String, String> header) {
                // Result mapping: kOK succeeds with a UrlRequest of the target URL and headers,
                // kCancel becomes CANCELLED, kInvalidTag becomes INVALID_PARAMETER, and every
                // other code becomes INTERNAL.
                if (bizCode == HAvailableFCSErrorCode.kOK.getValue()) {
                    UrlRequest urlRequest = new UrlRequest(targetUrl, header);
                    responseSender.createSuccess(urlRequest).send();
                } else {
                    V2NIMErrorCode errorCode;
                    if (bizCode == HAvailableFCSErrorCode.kCancel.getValue()) {
                        errorCode = V2NIMErrorCode.V2NIM_ERROR_CODE_CANCELLED;
                    } else if (bizCode == HAvailableFCSErrorCode.kInvalidTag.getValue()) {
                        errorCode = V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER;
                    } else {
                        errorCode = V2NIMErrorCode.V2NIM_ERROR_CODE_INTERNAL;
                    }
                    responseSender.createError(errorCode).send();
                }
            }
        });
    }

    /**
     * Starts the upload with the progress callback built by the inherited createUploadCallback and
     * stores the returned id on the task, which registerCallback later uses to stop it.
     */
    private TransferTask uploadFile(final String path, String fileType, String sourceType, String appKey,
                                    final Object fileTag, boolean isVideo, final TransferProgressListener<Object> callback,
                                    final UploadTask uploadTask) {
        // isVideo is logged as forceUpload and passed in that position to the service's upload.
        LogUtils.info(TAG, new StringBuilder("V2_FCS_UPLOAD upload filePath = ")
                .append(path)
                .append(",sceneKey = ")
                .append(sourceType)
                .append(",forceUpload = ")
                .append(isVideo)
                .append(",mimeType = ").append(fileType).toString());
        long uploadTaskId = fcsService.upload(path, fileType, sourceType, 30,
                appKey, isVideo, createUploadCallback(appKey, fileTag, callback));
        LogUtils.info(TAG, "V2_FCS_UPLOAD uploadTaskId =  " + uploadTaskId);
        uploadTask.setTaskId(uploadTaskId);
        return uploadTask;
    }

    @Override
    public void registerCallback(UploadTask uploadTask) {
        if (!isInit()) {
            LogUtils.debug(TAG, "V2_FCS_UPLOAD cancelUpload  highavailable is not init do nothing ");
        } else {
            LogUtils.debug(TAG, "V2_FCS_UPLOAD cancelUpload stopUpload");
            fcsService.stopUpload(uploadTask.getTaskId());
        }
    }

    @Override
    public void setUploadState(int roomClientId) {
        List<DownloadTask> downloadInfoList = downloadTasksByRoom.get(roomClientId);
        if (downloadInfoList == null) {
            LogUtils.debug(TAG, "V2_FCS_DOWNLOAD cancelAllDownload downloadInfoList is null");
            return;
        }
        if (downloadInfoList.isEmpty()) {
            LogUtils.debug(TAG, "V2_FCS_DOWNLOAD cancelAllDownload downloadInfoList is empty");
            return;
        }
        if (!isInit()) {
            LogUtils.debug(TAG, "V2_FCS_DOWNLOAD cancelAllDownload highavailable is not init ");
            for (DownloadTask downloadTask : downloadInfoList) {
                if (downloadTask != null) {
                    LogUtils.debug(TAG, "V2_FCS_DOWNLOAD cancelAllDownload stopDownload downloadTaskId = " + downloadTask.getTaskId());
                    downloadTask.cancel();
                }
            }
        } else {
            for (DownloadTask downloadTask : downloadInfoList) {
                if (downloadTask != null) {
                    long taskId = downloadTask.getTaskId();
                    LogUtils.debug(TAG, "V2_FCS_DOWNLOAD cancelAllDownload stopDownload downloadTaskId = " + taskId);
                    fcsService.stopDownload(taskId);
                    downloadTask.cancel();
                }
            }
        }
        // Clearing drops the room's tracking. A download callback that arrives later finds the
        // task already gone and its remove does nothing.
        downloadInfoList.clear();
    }
}
