/*
 * Bundles what a message attachment download needs: the attachment, which form of it to fetch, an
 * optional thumbnail size, the message's client ID and a target path. Values flow from the public
 * builder, which requires the attachment, through optional setters into the private constructor.
 * That constructor fills in the source type when no type was chosen, and the resulting object is
 * immutable.
 */
package com.netease.nimlib.sdk.v2.storage.params;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.v2.message.attachment.V2NIMMessageAttachment;
import com.netease.nimlib.sdk.v2.storage.enums.V2NIMDownloadAttachmentType;
import com.netease.nimlib.sdk.v2.storage.model.V2NIMSize;

public class V2NIMDownloadMessageAttachmentParams {
    /**
     * 附件对象
     */
    private final V2NIMMessageAttachment attachment;
    /**
     *下载的附件类型，为空时使用原始附件类型
     */
    private final V2NIMDownloadAttachmentType type;
    /**
     *缩略图参数
     */
    private final V2NIMSize thumbSize;

    /**
     * 消息客户端唯一ID
     */
    private final String messageClientId;

    /**
     * 下载后的文件保存路径
     */
    private final String saveAs;


    /**
     * Only the builder calls this. The nullness annotations document expectations, and the
     * constructor stores each value without checking it.
     */
    private V2NIMDownloadMessageAttachmentParams(@NonNull V2NIMMessageAttachment attachment, @Nullable V2NIMDownloadAttachmentType type
            , @Nullable V2NIMSize thumbSize, @Nullable String messageClientId, @Nullable String saveAs) {
        this.attachment = attachment;
        // A null type becomes the source type here, so getType never returns null. For example, a
        // builder whose type method was never called yields V2NIM_DOWNLOAD_ATTACHMENT_TYPE_SOURCE,
        // and so does a call of type(null).
        this.type = type==null? V2NIMDownloadAttachmentType.V2NIM_DOWNLOAD_ATTACHMENT_TYPE_SOURCE:type;
        this.thumbSize = thumbSize;
        this.messageClientId = messageClientId;
        this.saveAs = saveAs;
    }

    public V2NIMMessageAttachment getAttachment() {
        return attachment;
    }

    public String getMessageClientId() {
        return messageClientId;
    }

    public String getSaveAs() {
        return saveAs;
    }

    public V2NIMSize getThumbSize() {
        return thumbSize;
    }

    public V2NIMDownloadAttachmentType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "V2NIMDownloadMessageAttachmentParams{" +
            "attachment=" + attachment +
            ", type=" + type +
            ", thumbSize=" + thumbSize +
            ", messageClientId='" + messageClientId + '\'' +
            ", saveAs='" + saveAs + '\'' +
            '}';
    }

    public static final class V2NIMDownloadMessageAttachmentParamsBuilder {
        private V2NIMMessageAttachment attachment;
        private V2NIMDownloadAttachmentType type;
        /**
         * thumbSize, messageClientId and saveAs stay null unless set. Only type is replaced by a
         * default at build time.
         */
        private V2NIMSize thumbSize;
        private String messageClientId;
        private String saveAs;


        public V2NIMDownloadMessageAttachmentParamsBuilder(@NonNull V2NIMMessageAttachment attachment) {
            this.attachment = attachment;
        }

        /**
         * Each call builds a new params object from the builder's current fields, so the builder
         * can be changed and reused.
         */
        public V2NIMDownloadMessageAttachmentParams build() {
            return new V2NIMDownloadMessageAttachmentParams(this.attachment, this.type, this.thumbSize, this.messageClientId, this.saveAs);
        }

        public V2NIMDownloadMessageAttachmentParamsBuilder messageClientId(String messageClientId) {
            this.messageClientId = messageClientId;
            return this;
        }

        public V2NIMDownloadMessageAttachmentParamsBuilder saveAs(String saveAs) {
            this.saveAs = saveAs;
            return this;
        }

        public V2NIMDownloadMessageAttachmentParamsBuilder thumbSize(V2NIMSize thumbSize) {
            this.thumbSize = thumbSize;
            return this;
        }

        public V2NIMDownloadMessageAttachmentParamsBuilder type(V2NIMDownloadAttachmentType type) {
            this.type = type;
            return this;
        }
    }
}
