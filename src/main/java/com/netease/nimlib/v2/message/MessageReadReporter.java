/*
 * Reports read state for single messages, message refers and whole conversations to the server. A
 * lazily created singleton exposes four methods that share one flow. Each validates its input
 * through ParamValidator and returns on failure. It then builds the matching request, attaches the
 * caller's callback, sets retry and hands the request to RequestSender. Apart from the singleton
 * instance, no state is kept between calls.
 */
package com.netease.nimlib.v2.message;

import com.netease.nimlib.CurrentAccountProvider;
import com.netease.nimlib.biz.RequestSender;
import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.biz.request.message.ConversationReadRequest;
import com.netease.nimlib.biz.request.message.MessageReceiptRequest;
import com.netease.nimlib.biz.request.message.ReadReceiptRequest;
import com.netease.nimlib.biz.request.message.ReferReceiptRequest;
import com.netease.nimlib.callback.MsgCallback;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageRefer;
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil;
import com.netease.nimlib.session.MsgBuilder;
import com.netease.nimlib.v2.message.convert.V2MessageConverter;
import com.netease.nimlib.v2.message.model.V2MessageHolder;
import com.netease.nimlib.v2.message.model.V2MessageReferHolder;
import com.netease.nimlib.v2.validation.ParamValidator;

public class MessageReadReporter {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile MessageReadReporter instance;

    private MessageReadReporter() {
    }

    /**
     * The first, unlocked check avoids taking the lock once the instance exists. The second check
     * inside the lock stops two threads that both passed the first check from each creating an
     * instance.
     */
    public static MessageReadReporter getInstance() {
        if (instance == null) {
            synchronized (MessageReadReporter.class) {
                if (instance == null) {
                    instance = new MessageReadReporter();
                }
            }
        }
        return instance;
    }

    /**
     * The cast to V2MessageHolder assumes every message that passes validation is that
     * implementation; any other V2NIMMessage type would throw ClassCastException here.
     */
    public void sendReadReceipt(MsgCallback callback, V2NIMMessage message, String conversationId) {
        if (!ParamValidator.validateMessage(callback, message, true)) {
            return;
        }

        V2MessageHolder holder = (V2MessageHolder) message;
        // The receiver is resolved through MsgBuilder from the holder and the current account
        // rather than read from the message directly. The refer variant below does read it
        // directly.
        BaseRequest request = new ReadReceiptRequest(
                holder.getConversationTypeV1(),
                holder.getSenderId(),
                MsgBuilder.getReceiverId(holder, CurrentAccountProvider.getAccount()),
                holder.getCreateTime(),
                holder.getServerIdV1(),
                holder.getMessageClientId(),
                conversationId
        );
        request.setCallback(callback);
        request.setRetry(true);
        RequestSender.getInstance().send(request);
    }

    /**
     * Uses the same fields, validation and send flow as sendReadReceipt; only the request class
     * differs.
     */
    public void sendMessageReceipt(MsgCallback callback, V2NIMMessage message, String conversationId) {
        if (!ParamValidator.validateMessage(callback, message, true)) {
            return;
        }

        V2MessageHolder holder = (V2MessageHolder) message;
        BaseRequest request = new MessageReceiptRequest(
                holder.getConversationTypeV1(),
                holder.getSenderId(),
                MsgBuilder.getReceiverId(holder, CurrentAccountProvider.getAccount()),
                holder.getCreateTime(),
                holder.getServerIdV1(),
                holder.getMessageClientId(),
                conversationId
        );
        request.setCallback(callback);
        request.setRetry(true);
        RequestSender.getInstance().send(request);
    }

    /**
     * Needs only a refer, not a full message, so the receiver id is taken straight from the refer
     * holder.
     */
    public void sendReceiptByRefer(MsgCallback callback, V2NIMMessageRefer refer, String conversationId) {
        if (!ParamValidator.validateMessageRefer(callback, refer, true, false)) {
            return;
        }

        V2MessageReferHolder holder = (V2MessageReferHolder) refer;
        BaseRequest request = new ReferReceiptRequest(
                holder.getConversationTypeV1(),
                holder.getSenderId(),
                holder.getReceiverId(),
                holder.getCreateTime(),
                holder.getServerIdV1(),
                holder.getMessageClientId(),
                conversationId
        );
        request.setCallback(callback);
        request.setRetry(true);
        RequestSender.getInstance().send(request);
    }

    public void markConversationRead(MsgCallback callback, String conversationId) {
        if (!ParamValidator.validateConversationId(callback, conversationId)) {
            return;
        }

        // Both the target id and the conversation type are parsed out of the conversation id. The
        // type is then mapped to the v1 session type the request expects.
        String targetId = V2NIMConversationIdUtil.conversationTargetId(conversationId);
        SessionTypeEnum sessionType = V2MessageConverter.toSessionType(V2NIMConversationIdUtil.conversationType(conversationId));
        BaseRequest request = new ConversationReadRequest(targetId, sessionType, 0L);
        request.setCallback(callback);
        request.setRetry(true);
        RequestSender.getInstance().send(request);
    }
}
