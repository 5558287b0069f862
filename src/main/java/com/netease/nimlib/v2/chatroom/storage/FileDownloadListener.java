/*
 * Turns download-manager events for a plain file download into replies on one chatroom request:
 * cancel, expiry and failure go to the storage service's notifyFailure, and completion passes the
 * downloaded path to notifySuccess. onGetLength must come before progress is reported, since
 * fileLength stays 0 until then and progress events are dropped. Progress is sent as whole
 * percentages through the chatroom notification center, and only when the percentage changes;
 * lastProgress starts at -1 so the first value, even 0, goes out.
 */
package com.netease.nimlib.v2.chatroom.storage;

import com.netease.nimlib.log.core.util.LogUtils;
import com.netease.nimlib.net.transfer.download.DownloadListener;
import com.netease.nimlib.net.transfer.download.DownloadRequest;
import com.netease.nimlib.sdk.v2.V2NIMErrorCode;
import com.netease.nimlib.sdk.v2.V2NIMProgressCallback;
import com.netease.nimlib.v2.chatroom.notification.ChatroomNotificationCenter;
import com.netease.nimlib.v2.request.ChatroomRequest;

class FileDownloadListener implements DownloadListener {
    final String methodName;
    final ChatroomRequest request;
    final ChatroomStorageService storageService;
    private long fileLength;
    private int lastProgress;

    public FileDownloadListener(ChatroomStorageService storageService, String methodName, ChatroomRequest request) {
        this.storageService = storageService;
        this.methodName = methodName;
        this.request = request;
        lastProgress = -1;
    }

    //取消
    @Override
    public void onCancel(DownloadRequest downLoadRequest) {
        storageService.notifyFailure(request, V2NIMErrorCode.V2NIM_ERROR_CODE_CANCELLED.getCode(),
                V2NIMErrorCode.V2NIM_ERROR_CODE_CANCELLED.getDescription());
    }

    //链接过期
    @Override
    public void onExpire(DownloadRequest downloadRequest, String messageAttachmentPath) {
        // Expiry and failure share the download-failed code, with the path the manager supplies as
        // the message.
        storageService.notifyFailure(request, V2NIMErrorCode.V2NIM_ERROR_CODE_FILE_DOWNLOAD_FAILED.getCode(), messageAttachmentPath);
    }

    //下载失败
    @Override
    public void onFail(DownloadRequest downloadRequest, String messageAttachmentPath) {
        storageService.notifyFailure(request, V2NIMErrorCode.V2NIM_ERROR_CODE_FILE_DOWNLOAD_FAILED.getCode(), messageAttachmentPath);
    }

    //获取文件大小
    @Override
    public void onGetLength(DownloadRequest downloadRequest, long length) {
        LogUtils.info(ChatroomStorageService.TAG, methodName + " onGetLength length: " + length);
        fileLength = length;
    }

    //下载成功
    @Override
    public void onOK(DownloadRequest downloadRequest) {
        storageService.notifySuccess(request, downloadRequest.getFilePath());
    }

    //下载进度
    @Override
    public void onProgress(DownloadRequest downloadRequest, long progressLength) {
      //进度回调
        V2NIMProgressCallback progressCallback = request.getProgressCallback();
        if (progressCallback == null) {
            return;
        }
        if (fileLength == 0) {
            return;
        }
        // The float product is floored by the cast: 1500 of 4000 bytes gives 37, and 3999 of 4000
        // gives 99, not 100.
        int progress = (int) (progressLength * 100.0f / fileLength);
        if (progress == lastProgress) {
            return;
        }
        lastProgress = progress;
        //回调进度
        ChatroomNotificationCenter.postCallback(() -> progressCallback.onProgress(progress), request);
    }

    //开始下载
    @Override
    public void onStart(DownloadRequest downloadRequest) {
        LogUtils.info(ChatroomStorageService.TAG, methodName + " onStart");
    }
}
