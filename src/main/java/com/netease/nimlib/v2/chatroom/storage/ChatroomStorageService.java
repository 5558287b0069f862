/*
 * Implements the storage service for one chatroom instance: storage-scene registration and
 * listing, upload task creation, upload and its cancellation, attachment and plain file download,
 * thumbnail and video-cover URL lookup, and short-to-long URL resolution. The asynchronous methods
 * follow one pattern: check login, validate arguments and report bad ones through notifyError,
 * then take a response sender from createResponseSender that carries the result or error back. The
 * instance's FCS flag picks the path: FCS tasks and the media URL helper when set, otherwise plain
 * HTTP downloads and URLs built by NosUrlBuilder. FileTaskRegistry is the shared state: it holds
 * running uploads under their task id, which cancelUploadFile and the upload callbacks remove, and
 * it caches resolved long URLs. Download results come back through the two listener classes
 * calling notifySuccess or notifyFailure.
 */
package com.netease.nimlib.v2.chatroom.storage;

import android.text.TextUtils;

import com.netease.nim.highavailable.enums.HAvailableFCSErrorCode;
import com.netease.nimlib.CurrentAccountProvider;
import com.netease.nimlib.biz.request.misc.ShortUrlRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.misc.ShortUrlResponse;
import com.netease.nimlib.invoke.ResponseSender;
import com.netease.nimlib.log.core.util.LogUtils;
import com.netease.nimlib.util.AppContext;
import com.netease.nimlib.util.FileUtils2;
import com.netease.nimlib.net.transfer.download.ShortUrlChecker;
import com.netease.nimlib.net.transfer.upload.TransferProgressListener;
import com.netease.nimlib.net.transfer.nos.NosUrlBuilder;
import com.netease.nimlib.net.transfer.nos.NosUrlType;
import com.netease.nimlib.sdk.NosTokenSceneConfig;
import com.netease.nimlib.sdk.v2.V2NIMErrorCode;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMProgressCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.message.attachment.V2NIMMessageAttachment;
import com.netease.nimlib.sdk.v2.storage.V2NIMStorageScene;
import com.netease.nimlib.sdk.v2.storage.V2NIMStorageService;
import com.netease.nimlib.sdk.v2.storage.V2NIMUploadFileParams;
import com.netease.nimlib.sdk.v2.storage.V2NIMUploadFileTask;
import com.netease.nimlib.sdk.v2.storage.enums.V2NIMDownloadAttachmentType;
import com.netease.nimlib.sdk.v2.storage.model.V2NIMSize;
import com.netease.nimlib.sdk.v2.storage.params.V2NIMDownloadMessageAttachmentParams;
import com.netease.nimlib.sdk.v2.storage.result.V2NIMGetMediaResourceInfoResult;
import com.netease.nimlib.v2.chatroom.notification.ChatroomNotificationCenter;
import com.netease.nimlib.v2.chatroom.task.ShortUrlTask;
import com.netease.nimlib.v2.download.DownloadTask;
import com.netease.nimlib.v2.download.HttpDownloadTask;
import com.netease.nimlib.v2.fcs.FcsDownloadTask;
import com.netease.nimlib.v2.request.ChatroomRequest;
import com.netease.nimlib.v2.storage.FileTaskRegistry;
import com.netease.nimlib.v2.storage.StorageSceneImpl;
import com.netease.nimlib.v2.storage.media.params.DownloadAttachmentParams;
import com.netease.nimlib.v2.storage.media.params.ImageThumbParams;
import com.netease.nimlib.v2.storage.media.params.VideoCoverParams;
import com.netease.nimlib.v2.storage.media.result.UrlRequest;
import com.netease.nimlib.v2.upload.FileUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatroomStorageService extends ChatroomServiceBase implements V2NIMStorageService {
    /**
     * Used as the log tag here and by both download listeners, and returned as the service name.
     */
    static final String TAG = "V2NIMChatroomStorageService";

    @Override
    public String getServiceName() {
        return TAG;
    }

    @Override
    public V2NIMStorageScene addCustomStorageScene(String sceneName, long ttl) {
        String methodName = "addCustomStorageScene";
        // Unlike the asynchronous methods, this one only needs v2 mode, not a login, and reports
        // failure by returning null.
        if (!checkV2Mode(TAG, methodName)) {
            LogUtils.error(TAG, methodName + " failed, v2 mode invalid");
            return null;
        }

        FileUploader fileUploader;

        // The scene is appended to the account's scene config even when logged out; the login
        // state below only decides whether the running file uploader is handed the updated config
        // now.
        NosTokenSceneConfig config = CurrentAccountProvider.getNosTokenSceneConfig().appendCustomSceneByMilliseconds(sceneName, ttl);

        boolean loginState = checkLoginState("addCustomStorageScene");
        LogUtils.debug(TAG, "addCustomStorageScene loginState:" + loginState);
        if (loginState) {
            fileUploader = chatroomInstance.getFileUploader();
            // With no uploader yet the update is skipped, but the scene stays in the account
            // config appended above.
            if (fileUploader != null) {
                fileUploader.updateSceneConfig(chatroomInstance.getInstanceId(), config);
            }
        }

        // A new scene object is returned for the given name and ttl whenever v2 mode passed,
        // whether or not the uploader was updated.
        return new StorageSceneImpl(sceneName, ttl);
    }

    /**
     * 终止上传文件
     *
     * @param fileTask        上传文件任务
     * @param successCallback 成功回调
     * @param failureCallback 失败回调
     */
    @Override
    public void cancelUploadFile(V2NIMUploadFileTask fileTask,
                                 V2NIMSuccessCallback<Void> successCallback,
                                 V2NIMFailureCallback failureCallback) {
        String methodName = "cancelUploadFile";
        // A failed login check ends the call here, before any of the error reporting below.
        if (!checkLoginState(methodName)) {
            return;
        }
        if (fileTask == null) {
            //回调 报参数校验失败
            LogUtils.error(TAG, methodName + " failed, fileTask is invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
            return;
        }
        // The task id must be non-empty because it is the registry key that uploadFile stored the
        // running upload under.
        if (TextUtils.isEmpty(fileTask.getTaskId())) {
            LogUtils.error(TAG, methodName + " failed, fileTask taskId is invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
            return;
        }
        V2NIMUploadFileParams uploadFileParams = fileTask.getUploadParams();
        if (uploadFileParams == null || !uploadFileParams.isValid()) {
            LogUtils.error(TAG, methodName + " failed, fileTask uploadFileParams is invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
            return;
        }

        // 获取存储的任务缓存
        FileUploader.UploadTask uploadRunnable = FileTaskRegistry.getInstance().removeUploadTask(fileTask.getTaskId());
        if (uploadRunnable == null) {
            LogUtils.error(TAG, methodName + " failed, fileTask uploadRunnable is invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_RESOURCE_NOT_EXIST);
            return;
        }
        // Cancelling the uploader task is separate from the upload's own response sender: if the
        // uploader then calls onCanceled, that sender gets a cancelled error, while this call's
        // sender gets success below.
        chatroomInstance.getFileUploader().cancel(uploadRunnable);
        //回调 成功
        createResponseSender().setCode(V2NIMErrorCode.V2NIM_ERROR_CODE_SUCCESS).send();
    }

    /**
     * 创建一个上传文件任务
     *
     * @param uploadParams 上传文件参数
     */
    @Override
    public V2NIMUploadFileTask createUploadFileTask(V2NIMUploadFileParams uploadParams) {
        String methodName = "createUploadFileTask";
        // Fails by returning null rather than through notifyError, both for a failed login check
        // and for missing or invalid params.
        if (!checkLoginState(methodName)) {
            LogUtils.error(TAG, methodName + " failed, v2 mode invalid");
            return null;
        }
        if (uploadParams == null || !uploadParams.isValid()) {
            LogUtils.error(TAG, methodName + " failed, fileTask uploadFileParams is invalid");
            return null;
        }
        // The generated id becomes the task id that uploadFile registers the running upload under
        // and cancelUploadFile looks up, so the same task object has to be passed to both.
        return new V2NIMUploadFileTask(AppContext.generateId(), uploadParams);
    }

    /**
     * 下载消息附件
     *
     * @param downloadParam   下载消息参数
     * @param successCallback 成功回调
     * @param failureCallback 失败回调
     * @param progressCallback 进度回调
     */
    @Override
    public void downloadAttachment(V2NIMDownloadMessageAttachmentParams downloadParam,
                                   V2NIMSuccessCallback<String> successCallback,
                                   V2NIMFailureCallback failureCallback,
                                   V2NIMProgressCallback progressCallback) {
        String methodName = "downloadAttachment";
        if (!checkLoginState(methodName)) {
            return;
        }
        // Wraps the public params so the save path, url, type and thumbnail size are read from one
        // place; isValid alone decides whether the call goes on.
        DownloadAttachmentParams downloadAttachmentParams = new DownloadAttachmentParams(downloadParam);
        if (!downloadAttachmentParams.isValid()) {
            LogUtils.error(TAG, methodName + " failed, downloadParam is invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
            return;
        }
        // The sender is cast to ChatroomRequest because the listener reads the progress callback
        // from it and hands it back to notifySuccess or notifyFailure.
        ChatroomRequest request = (ChatroomRequest) createResponseSender();
        String downloadPath = downloadAttachmentParams.getSavePath();
        //判断文件是否存在 存在回调成功
        if (downloadPath != null && new File(downloadPath).exists()) {
            request.setFilePath(downloadPath).send();
            return;
        }
        String url = downloadAttachmentParams.getUrl();

        // One listener serves both task types, so progress and results are reported the same way
        // whichever branch runs.
        AttachmentDownloadListener listener = new AttachmentDownloadListener(this, methodName, request);

        if (chatroomInstance.isFcsEnabled()) {
            // With FCS the original URL goes into the task unchanged; the thumbnail or cover size
            // is passed only to the download manager entry point chosen below.
            DownloadTask downloadTask = new FcsDownloadTask(url, downloadPath, listener);
            downloadTask.setTag(getTaskTag());
            V2NIMDownloadAttachmentType type = downloadAttachmentParams.getType();
            switch (type) {
                case V2NIM_DOWNLOAD_ATTACHMENT_TYPE_THUMBNAIL:
                    getCore().getDownloadManager().downloadThumbnail(downloadTask, downloadAttachmentParams.getThumbWidth(), downloadAttachmentParams.getThumbHeight());
                    break;
                case V2NIM_DOWNLOAD_ATTACHMENT_TYPE_VIDEO_COVER:
                    getCore().getDownloadManager().downloadVideoCover(downloadTask, downloadAttachmentParams.getThumbWidth(), downloadAttachmentParams.getThumbHeight());
                    break;
                // Every other type goes through download(), with no size.
                default:
                    getCore().getDownloadManager().download(downloadTask);
            }
        } else {
            // Only the copy is rewritten, so the url read from the params stays as given.
            String url1 = url;
            V2NIMDownloadAttachmentType type = downloadAttachmentParams.getType();
            switch (type) {
            case V2NIM_DOWNLOAD_ATTACHMENT_TYPE_THUMBNAIL:
                // For a thumbnail request the URL is replaced by a NOS thumbnail URL of the
                // requested width and height, built as the Internal URL type, before the task is
                // made.
                String thumbUrl = NosUrlBuilder.buildThumbUrl(url1, NosUrlType.Internal, downloadAttachmentParams.getThumbWidth(), downloadAttachmentParams.getThumbHeight());
                url1 = thumbUrl;
                break;
            case V2NIM_DOWNLOAD_ATTACHMENT_TYPE_VIDEO_COVER:
                String coverUrl = NosUrlBuilder.buildVideoCoverUrl(url1, downloadAttachmentParams.getThumbWidth(), downloadAttachmentParams.getThumbHeight());
                url1 = coverUrl;
                break;
            default:
                break;
            }
            DownloadTask downloadTask1 = new HttpDownloadTask(url1, downloadPath, listener);
            downloadTask1.setTag(getTaskTag());

            // The type is checked again to pick the manager entry point; thumbnail and cover
            // requests still pass the size to the manager, although the URL was already built from
            // it.
            switch (type) {
                case V2NIM_DOWNLOAD_ATTACHMENT_TYPE_THUMBNAIL:
                    getCore().getDownloadManager().downloadThumbnail(downloadTask1, downloadAttachmentParams.getThumbWidth(), downloadAttachmentParams.getThumbHeight());
                    break;
                case V2NIM_DOWNLOAD_ATTACHMENT_TYPE_VIDEO_COVER:
                    getCore().getDownloadManager().downloadVideoCover(downloadTask1, downloadAttachmentParams.getThumbWidth(), downloadAttachmentParams.getThumbHeight());
                    break;
                default:
                    getCore().getDownloadManager().download(downloadTask1);
            }
        }


    }

    /**
     * 下载文件
     *
     * @param url             下载文件地址
     * @param filePath        存储路径
     * @param successCallback 成功回调
     * @param failureCallback 失败回调
     * @param progressCallback 进度回调
     */
    @Override
    public void downloadFile(String url,
                             String filePath,
                             V2NIMSuccessCallback<String> successCallback,
                             V2NIMFailureCallback failureCallback,
                             V2NIMProgressCallback progressCallback) {
        String methodName = "downloadFile";
        if (!checkLoginState(methodName)) {
            return;
        }
        // Unlike downloadAttachment, both url and a non-empty target path are required here.
        if (TextUtils.isEmpty(url)) {
            LogUtils.error(TAG, methodName + " failed, url is invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
            return;
        }
        if (TextUtils.isEmpty(filePath)) {
            LogUtils.error(TAG, methodName + " failed, filePath is invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
            return;
        }
        ChatroomRequest request = (ChatroomRequest) createResponseSender();
        // As with attachments, an existing file is taken as the finished download and is neither
        // fetched again nor overwritten.
        if (new File(filePath).exists()) {
            LogUtils.info(TAG, methodName + " file already exists, filePath: " + filePath);
            request.setFilePath(filePath).send();
            return;
        }
        // The listener reports results and whole-percent progress on this request.
        FileDownloadListener listener = new FileDownloadListener(this, methodName, request);
        DownloadTask downloadTask;
        // Only the transport varies with the FCS flag; there are no thumbnail or cover variants
        // here.
        if (chatroomInstance.isFcsEnabled()) {
            downloadTask = new FcsDownloadTask(url, filePath, listener);
        } else {
            downloadTask = new HttpDownloadTask(url, filePath, listener);
        }
        // Tagged with getTaskTag, like attachment downloads, before being queued with the core
        // download manager.
        downloadTask.setTag(getTaskTag());
        getCore().getDownloadManager().download(downloadTask);
    }

    /**
     * 获取图片的缩略图地址
     *
     * @param attachment 消息附件
     * @param thumbSize  缩略图大小
     * @param successCallback 成功回调
     * @param failureCallback 失败回调
     */
    @Override
    public void getImageThumbUrl(V2NIMMessageAttachment attachment,
                                 V2NIMSize thumbSize,
                                 V2NIMSuccessCallback<V2NIMGetMediaResourceInfoResult> successCallback,
                                 V2NIMFailureCallback failureCallback) {
        String methodName = "getImageThumbUrl";
        if (!checkLoginState(methodName)) {
            return;
        }
        ImageThumbParams imageThumbParams = new ImageThumbParams(attachment, thumbSize);
        // The wrapper validates attachment and size together; any failure gives invalid-parameter.
        if (!imageThumbParams.isValid()) {
            LogUtils.error(TAG, methodName + " failed, getImageThumbUrl params are invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
            return;
        }
        ResponseSender responseSender = createResponseSender();
        // With FCS the media URL helper receives the sender and the size and is left to send the
        // result itself.
        if (chatroomInstance.isFcsEnabled()) {
            getCore().getMediaUrlHelper().getImageThumbUrl(responseSender, imageThumbParams.getUrl(), imageThumbParams.getWidth(), imageThumbParams.getHeight());
        } else {
            String url = imageThumbParams.getUrl();
            // Without FCS the thumbnail URL is built locally and sent at once as a UrlRequest with
            // an empty string map.
            String thumbUrl = NosUrlBuilder.buildThumbUrl(url, NosUrlType.Internal, imageThumbParams.getWidth(), imageThumbParams.getHeight());
            responseSender.setResult(new UrlRequest(thumbUrl, new HashMap<String, String>(0))).send();
        }

    }

    /**
     * 获取存储场景列表
     */
    @Override
    public List<V2NIMStorageScene> getStorageSceneList() {
        String methodName = "getStorageSceneList";
        // Needs only v2 mode and returns null outside it; an account config with no scenes gives
        // an empty list.
        if (!checkV2Mode(TAG, methodName)) {
            LogUtils.error(TAG, methodName + " failed, v2 mode invalid");
            return null;
        }
        HashMap<String, Long> nosTokenScene = CurrentAccountProvider.getNosTokenSceneConfig().getNosTokenScene();
        ArrayList<V2NIMStorageScene> sceneList = new ArrayList<>();
        // Each scene-name to ttl entry becomes one scene object; the list follows HashMap
        // iteration order, which is not defined.
        for (Map.Entry<String, Long> entry : nosTokenScene.entrySet()) {
            sceneList.add(new StorageSceneImpl(entry.getKey(), entry.getValue().longValue()));
        }
        return sceneList;
    }

    /**
     * 获取视频附件的封面地址
     *
     * @param attachment 消息附件
     * @param thumbSize  缩略图大小
     * @param successCallback 成功回调
     * @param failureCallback 失败回调
     */
    @Override
    public void getVideoCoverUrl(V2NIMMessageAttachment attachment,
                                 V2NIMSize thumbSize,
                                 V2NIMSuccessCallback<V2NIMGetMediaResourceInfoResult> successCallback,
                                 V2NIMFailureCallback failureCallback) {
        String methodName = "getVideoCoverUrl";
        if (!checkLoginState(methodName)) {
            return;
        }
        VideoCoverParams videoCoverParams = new VideoCoverParams(attachment, thumbSize);
        if (!videoCoverParams.isValid()) {
            LogUtils.error(TAG, methodName + " failed, getVideoCoverUrl params are invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
            return;
        }
        ResponseSender responseSender = createResponseSender();
        // Same split as getImageThumbUrl: the FCS media helper sends the result, otherwise a cover
        // URL is built with NosUrlBuilder and sent directly.
        if (chatroomInstance.isFcsEnabled()) {
            getCore().getMediaUrlHelper().getVideoCoverUrl(responseSender, videoCoverParams.getUrl(), videoCoverParams.getWidth(), videoCoverParams.getHeight());
        } else {
            String url = videoCoverParams.getUrl();
            String coverUrl = NosUrlBuilder.buildVideoCoverUrl(url, videoCoverParams.getWidth(), videoCoverParams.getHeight());
            responseSender.setResult(new UrlRequest(coverUrl, new HashMap<String, String>(0))).send();
        }
    }

    /**
     * 短链接转长链接
     *
     * @param url             短链接
     * @param successCallback 成功回调
     * @param failureCallback 失败回调
     */
    @Override
    public void shortUrlToLong(String url,
                               V2NIMSuccessCallback<String> successCallback,
                               V2NIMFailureCallback failureCallback) {
        String methodName = "shortUrlToLong";
        if (!checkLoginState(methodName)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            LogUtils.error(TAG, methodName + " failed, url is invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
            return;
        }
        ResponseSender responseSender = createResponseSender();
        // Cached long URLs are answered first, with no check of whether the given url is short.
        String longUrl = FileTaskRegistry.getInstance().getLongUrl(url);
        if (!TextUtils.isEmpty(longUrl)) {
            LogUtils.info(TAG, methodName + " get from cache success, longUrl: " + longUrl);
            responseSender.setResult(longUrl).send();
            return;
        }
        // A url that is not short is its own long form: it is sent back as the result and cached
        // as mapping to itself, so the next call is answered from the cache.
        boolean isShortUrl = ShortUrlChecker.isShortUrl(url);
        if (!isShortUrl) {
            LogUtils.info(TAG, methodName + " url is not short url: " + url);
            responseSender.setResult(url).send();
            FileTaskRegistry.getInstance().putLongUrl(url, url);
            return;
        }
        ShortUrlRequest shortUrlRequest = new ShortUrlRequest(url);
        // Only short urls reach the server; ShortUrlTask is built on this chatroom instance, and
        // the anonymous subclass only adds caching of the answer.
        sendRequest(new ShortUrlTask(chatroomInstance, shortUrlRequest) {
            @Override
            public void onResponse(BaseResponse baseResponse) {
                // The base handling runs first and is kept in full; the cache update after it is
                // skipped for failed responses and for empty long urls, so those are asked for
                // again on the next call.
                super.onResponse(baseResponse);
                if (!baseResponse.isSuccess()) {
                    return;
                }
                if (baseResponse instanceof ShortUrlResponse) {
                    ShortUrlResponse response = (ShortUrlResponse) baseResponse;
                    if (!TextUtils.isEmpty(response.getLongUrl())) {
                        FileTaskRegistry.getInstance().putLongUrl(url, response.getLongUrl());
                    }
                }
            }
        });
    }

    /**
     * 上传文件
     *
     * @param uploadFileTask        上传文件任务
     * @param successCallback 成功回调
     * @param failureCallback 失败回调
     * @param progressCallback 进度回调
     */
    @Override
    public void uploadFile(V2NIMUploadFileTask uploadFileTask,
                           V2NIMSuccessCallback<String> successCallback,
                           V2NIMFailureCallback failureCallback,
                           V2NIMProgressCallback progressCallback) {
        String methodName = "uploadFile";
        if (!checkLoginState(methodName)) {
            return;
        }
        if (uploadFileTask == null) {
            //回调 报参数校验失败
            LogUtils.error(TAG, methodName + " failed, fileTask is invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
            return;
        }
        // The task id must be non-empty since the running upload is registered under it at the
        // end.
        if (TextUtils.isEmpty(uploadFileTask.getTaskId())) {
            LogUtils.error(TAG, methodName + " failed, fileTask taskId is invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
            return;
        }
        V2NIMUploadFileParams uploadFileParams = uploadFileTask.getUploadParams();
        if (uploadFileParams == null || !uploadFileParams.isValid()) {
            LogUtils.error(TAG, methodName + " failed, fileTask uploadFileParams is invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
            return;
        }
        String uploadFilePath = uploadFileParams.getFilePath();
        // Beyond isValid, the path must be non-empty and name an existing file; a missing file is
        // reported with its own file-not-found code.
        if (TextUtils.isEmpty(uploadFilePath)) {
            LogUtils.error(TAG, methodName + " failed, fileTask filePath is invalid");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER);
            return;
        }
        boolean isExistFile = new File(uploadFilePath).exists();
        if (!isExistFile) {
            //回调 报错误码 文件不存在错误
            LogUtils.error(TAG, "uploadFile failed, file not exist");
            notifyError(V2NIMErrorCode.V2NIM_ERROR_CODE_FILE_NOT_FOUND);
            return;
        }
        ResponseSender responseSender = createResponseSender();
        // The FCS flag is the first argument to upload.
        boolean v2Mode = chatroomInstance.isFcsEnabled();
        // The mime type is taken from the file path; the sender and the scene name carry through
        // to the uploader, and the listener below reports back on the same sender.
        FileUploader.UploadTask task = chatroomInstance.getFileUploader().upload(v2Mode, chatroomInstance.getInstanceId(), uploadFilePath, "", FileUtils2.getMimeType(uploadFilePath),
        responseSender, uploadFileParams.getSceneName(), true,
                new TransferProgressListener() {
                    //进度
                    private int lastProgress = -1;
                    // lastProgress belongs to this one upload and starts at -1, so the first
                    // computed percentage, even 0, is posted.
                    @Override
                    public void onProgress(Object o, long current, long total) {
                        LogUtils.debug(TAG, "upload progress: " + current + "/" + total);
                        //进度回调
                        if (responseSender instanceof ChatroomRequest) {
                            //获取进度回调
                            V2NIMProgressCallback progressCallback = ((ChatroomRequest) responseSender).getProgressCallback();
                            // Without a progress callback on the request, nothing is computed or
                            // posted.
                            if (progressCallback == null) {
                                return;
                            }
                            //计算百分比
                            int progress = (int) (current * 100.0f / total);
                            //是否重复跳过
                            if (progress == lastProgress) {
                                return;
                            }
                            // Percentages are floored by the int cast: 300 of 1000 bytes gives 30,
                            // and later events still at 30 return before this assignment, so a
                            // percentage is posted only when it changes.
                            lastProgress = progress;
                            //回调进度
                            ChatroomNotificationCenter.postCallback(() -> progressCallback.onProgress(progress), responseSender);
                        }
                    }

                    //成功
                    @Override
                    public void onSuccess(Object o, String url) {
                        // Each terminal callback (success, failure, cancel) removes the task from
                        // the registry first, so a later cancelUploadFile reports
                        // resource-not-exist.
                        FileTaskRegistry.getInstance().removeUploadTask(uploadFileTask.getTaskId());
                        //成功回调
                        if (responseSender != null) {
                            // The result sent on success is the url given by the uploader.
                            responseSender.setResult(url).send();
                        }
                    }

                    //失败
                    @Override
                    public void onFailure(Object o, int errorCode, HAvailableFCSErrorCode fcsErrorCode, String description) {
                        FileTaskRegistry.getInstance().removeUploadTask(uploadFileTask.getTaskId());
                        //失败回调
                        if (responseSender != null) {
                            //场景无效
                            if (errorCode == 5 || fcsErrorCode == HAvailableFCSErrorCode.kInvalidTag) {
                                // Error code 5 or the FCS kInvalidTag code is reported as invalid
                                // parameter with a scene-invalid message; any other failure
                                // becomes file-upload-failed. Both messages list the source
                                // object, both codes and the description.
                                responseSender.setError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER.getCode(),
                                        String.format("scene invalid: %s %s %s %s", o, errorCode, fcsErrorCode, description)).send();
                            } else {
                                responseSender.setError(V2NIMErrorCode.V2NIM_ERROR_CODE_FILE_UPLOAD_FAILED.getCode(),
                                        String.format("upload onFailure: %s %s %s %s", o, errorCode, fcsErrorCode, description)).send();
                            }
                        }
                    }

                    @Override
                    public void onCanceled(Object o) {
                        FileTaskRegistry.getInstance().removeUploadTask(uploadFileTask.getTaskId());
                        //发送取消回调
                        if (responseSender != null) {
                            // The upload call itself ends with the cancelled code and the source
                            // object in the message.
                            responseSender.setError(V2NIMErrorCode.V2NIM_ERROR_CODE_CANCELLED.getCode(), "onCanceled: " + o).send();
                        }
                    }
                });
        // The returned task is registered under the task id after upload() returns, which is what
        // lets cancelUploadFile find it while it runs.
        FileTaskRegistry.getInstance().putUploadTask(uploadFileTask.getTaskId(), task);
    }
}
