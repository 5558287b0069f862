/*
 * Base type for a file-transfer manager: subclasses supply upload start, progress, resume, finish
 * and failure handling plus download-task progress and removal. The shared static factory builds
 * the callback an upload component fires. Each upload event is logged and recorded in
 * FileTransferReporter under the transfer key. Progress, success and three failure codes are then
 * relayed to an optional TransferProgressListener along with the caller's task object. Other
 * result codes are only logged and recorded, so the listener hears nothing for them.
 */
package com.netease.nimlib.biz.upload;

import androidx.annotation.NonNull;

import com.netease.nim.highavailable.FCSUploadCallback;
import com.netease.nim.highavailable.enums.HAvailableFCSErrorCode;
import com.netease.nim.highavailable.enums.HAvailableFCSUploadPluginTag;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.desensitize.LogDesensitizer;
import com.netease.nimlib.log.writer.base.LogWriter;
import com.netease.nimlib.net.transfer.listener.TransferProgressListener;
import com.netease.nimlib.report.FileTransferReporter;
import com.netease.nimlib.report.model.UploadPluginType;
import com.netease.nimlib.report.model.UploadResultCode;
import com.netease.nimlib.response.ResponseSender;
import com.netease.nimlib.sdk.misc.model.LogDesensitizationConfig;
import com.netease.nimlib.v2.fcs.DownloadTask;
import com.netease.nimlib.v2.fcs.UploadTask;
import com.netease.nimlib.v2.storage.upload.UploadHandle;

public abstract class AbstractV2FCSManager {

    public abstract void onTaskResume(DownloadTask task, int position, int fileSize);

    public abstract void updateUploadProgress(ResponseSender responseSender, String key, int length, int
            completeLength);

    public abstract void notifyUploadResume(ResponseSender responseSender, String key, int position, int fileSize);

    public abstract void notifyUploadFinished(int code, String key, String url);

    public abstract void setUploadState(int state);

    public abstract void notifyUploadFailed(int errorCode, String key);

    public abstract UploadHandle startUpload(String bucket, String objectName, String key, String uploadFilePath,
                                             Object task, boolean needCompression, TransferProgressListener<Object>
                                                     listener);

    public abstract void registerCallback(UploadTask task);

    public abstract void onTaskProgress(final DownloadTask task, final int current, final int total);

    public abstract void removeTask(DownloadTask task);

    /**
     * The key links all reporter records of one upload, and the task object is handed back to the
     * listener unchanged. A null listener is allowed: the callback then only logs and reports.
     */
    @NonNull
    public static FCSUploadCallback createUploadCallback(String key, Object task,
                                                         TransferProgressListener<Object> listener) {
        return new FCSUploadCallback() {
            @Override
            public void onUploadProgress(long uploadSize, long fileSize) {
                LogWriter.debug("AbstractV2FCSManager", "V2_FCS_UPLOAD onUploadProgress uploadSize = " + uploadSize + ",fileSize = " + fileSize);
                FileTransferReporter.getInstance().recordProgress(key, uploadSize);
                // The reporter gets every progress event, but the listener only gets it when the
                // total size is known. For example, (512, 0) is recorded but not forwarded, while
                // (512, 1024) is forwarded.
                if (null != listener && fileSize > 0) {
                    listener.onProgress(task, uploadSize, fileSize);
                }
            }

            @Override
            public void onUploadSpeed(long parseSpeed) {
                LogWriter.debug("AbstractV2FCSManager", "V2_FCS_UPLOAD onUploadSpeed speed = " + parseSpeed);
            }

            @Override
            public void onUploadResume(long transferred, long fileSize, HAvailableFCSUploadPluginTag uploadPluginTag) {
                LogWriter.info("AbstractV2FCSManager", "AbstractV2FCSManager onUploadResume transferred = " + transferred + ", fileSize = " + fileSize
                        + ", uploadPluginTag = " + uploadPluginTag);
                // Resume is recorded with the plugin tag mapped to its report value, plus the
                // total and transferred byte counts. The listener is not told of a resume.
                FileTransferReporter.getInstance().recordResume(key, UploadPluginType.from(uploadPluginTag).getValue(),fileSize,transferred);
            }

            @Override
            public void onUploadResult(HAvailableFCSErrorCode resultCode, int httpCode, String url) {
                LogDesensitizationConfig logDesensitizationConfig = SdkContext.getSdkOptions().logDesensitizationConfig;
                String urlValue = url;
                // resultCode is dereferenced here, so a null code throws before anything is
                // logged, reported or forwarded.
                int valueCode = resultCode.getValue();
                // only the logged url is desensitized; the report below gets the original url
                urlValue = LogDesensitizer.desensitize(urlValue, logDesensitizationConfig);
                LogWriter.info("AbstractV2FCSManager", "V2_FCS_UPLOAD onUploadResult resultCode = " + valueCode + ",httpCode = " + httpCode + ",url = " + urlValue);
                // The result is recorded for every code, before any listener call, so the report
                // never depends on the listener.
                FileTransferReporter.getInstance().recordResult(key, UploadResultCode.from(resultCode).getValue(),url);
                // Only kOK counts as success; the success call passes the original, undesensitized
                // url.
                if (resultCode == HAvailableFCSErrorCode.kOK) {
                    if (null != listener) {
                        listener.onSuccess(task, url);
                    }
                } else if (resultCode == HAvailableFCSErrorCode.kError
                        || resultCode == HAvailableFCSErrorCode.kErrorMoveFile
                        || resultCode == HAvailableFCSErrorCode.kInvalidTag) {
                    if (null != listener) {
                        // The failure carries the HTTP status and the raw error code, with an
                        // empty message string.
                        listener.onFail(task, httpCode, resultCode, "");
                    }
                }
            }
        };
    }


}
