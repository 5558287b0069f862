/*
 * Handles receipt events: the result of sending a receipt, one incoming message receipt, and a
 * batch of read receipts. A sent receipt is stored with the earlier of two times and pushed to
 * ReceiptManager. Incoming receipts all pass through saveReceipts, which keeps only receipts newer
 * by server time than the stored receipt for their session, then saves them, caches them and
 * notifies listeners. Read receipts also save the event's timetag through MsgCommandSender.
 */
package com.netease.nimlib.biz.handler;

import com.netease.nimlib.biz.MsgCommandSender;
import com.netease.nimlib.biz.handler.BaseHandler;
import com.netease.nimlib.biz.request.msg.SendMsgResult;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.msg.MessageReceiptEvent;
import com.netease.nimlib.biz.response.msg.ReadReceiptEvent;
import com.netease.nimlib.biz.response.msg.SendReceiptEvent;
import com.netease.nimlib.observer.MsgNotifier;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.session.MsgReceiptInfo;
import com.netease.nimlib.session.ReceiptManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageReceiptHandler extends BaseHandler {

    /**
     * Returns null for a null or empty list; otherwise keeps each info's session id and time,
     * dropping its server time.
     */
    private List<MessageReceipt> toReceipts(List<MsgReceiptInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return null;
        }

        List<MessageReceipt> list = new ArrayList<>(infos.size());
        for (MsgReceiptInfo info : infos) {
            list.add(new MessageReceipt(info.sessionId, info.time));
        }
        return list;
    }

    @Override
    public void handle(BaseResponse event) {
        if (!event.isSuccess()) {
            dispatch(event, null);
            return;
        }

        if (event instanceof SendReceiptEvent) {
            SendMsgResult sendMsgResult = (SendMsgResult) parseResult(event);
            SendReceiptEvent receiptEvent = (SendReceiptEvent) event;
            // The earlier time wins; e.g. a result time of 5000 and an event time of 4800 give
            // 4800.
            MessageReceipt receipt = new MessageReceipt(sendMsgResult.getSessionId(), Math.min(sendMsgResult.getTime(), receiptEvent.getTime()));
            MsgDBHelper.saveSendReceiptRecord(receipt);
            ReceiptManager.getInstance().updateSendReceipt(receipt);
            // Dispatch runs only after the receipt is stored and cached.
            dispatch(event, null);
        } else if (event instanceof MessageReceiptEvent) {
            handleMsgReceipt((MessageReceiptEvent) event);
        } else if (event instanceof ReadReceiptEvent) {
            handleReadReceipt((ReadReceiptEvent) event);
        }
    }

    private void handleMsgReceipt(MessageReceiptEvent event) {
        String sessionId = event.getSessionId();
        String msgId = event.getMsgUuid();
        long serverMsgTimetag = event.getServerTime();

        // A value of 0 or less means no usable local time for the message, so the server time is
        // used instead.
        long createTime = MsgDBHelper.getMessageTimeByUuid(msgId);
        //时间容错
        if (createTime <= 0) {
            createTime = serverMsgTimetag;
        }

        MsgReceiptInfo msgReceiptInfo = new MsgReceiptInfo(sessionId, createTime, serverMsgTimetag);
        ArrayList<MsgReceiptInfo> msgReceiptInfoList = new ArrayList<>(1);
        msgReceiptInfoList.add(msgReceiptInfo);
        saveReceipts(msgReceiptInfoList);
    }

    private void handleReadReceipt(ReadReceiptEvent event) {
        saveReceipts(event.getReceiptInfos());
        // The timetag is saved even when saveReceipts returns early on an empty list.
        MsgCommandSender.saveReadReceiptTime(event.getTimetag());
    }

    private void saveReceipts(List<MsgReceiptInfo> msgReceiptInfoList) {
        if (msgReceiptInfoList == null || msgReceiptInfoList.isEmpty()) {
            return;
        }

        //保存已读回执或消息回执
        List<MsgReceiptInfo> toSaveInfoList = new ArrayList<>(msgReceiptInfoList.size());
        List<String> sessionIdList = new ArrayList<>(msgReceiptInfoList.size());
        for (MsgReceiptInfo payloadInfo : msgReceiptInfoList) {
            // All session ids are collected so stored receipts are fetched in one query.
            sessionIdList.add(payloadInfo.sessionId);
        }
        //从数据库查找
        Map<String, MsgReceiptInfo> dbInfoMap = MsgDBHelper.queryMessageReceipt(sessionIdList);
        for (MsgReceiptInfo payloadReceiptInfo : msgReceiptInfoList) {
            MsgReceiptInfo dbReceiptInfo = dbInfoMap.get(payloadReceiptInfo.sessionId);
            // Only a strictly newer server time replaces a stored receipt; e.g. stored 2000 skips
            // payload 2000 and saves 2100. Two payload entries for one session are each compared
            // with the same stored entry.
            if (dbReceiptInfo == null || payloadReceiptInfo.serverTime > dbReceiptInfo.serverTime) {
                // A receipt without a time takes the server time; a create time set in
                // handleMsgReceipt is kept.
                if (payloadReceiptInfo.time <= 0) {
                    payloadReceiptInfo.time = payloadReceiptInfo.serverTime;
                }
                toSaveInfoList.add(payloadReceiptInfo);
            }
        }

        // When nothing is newer, no save, cache update or notification happens.
        if (toSaveInfoList.isEmpty()) {
            return;
        }

        //保存到数据库
        MsgDBHelper.saveMessageReceipt(toSaveInfoList);
        //放入缓存
        ReceiptManager.getInstance().updateReceipts(toSaveInfoList);
        // Listeners hear only about the receipts that were saved.
        MsgNotifier.notifyMessageReceipts(toReceipts(toSaveInfoList));
    }

}
