/*
 * Applies a server notification that a message was modified. The notification is dropped when the
 * message carries a delete tag, is absent locally, or its local modify time is not older than the
 * server's. Otherwise subtype, content, attachment, remote extension, modify time and modifier are
 * overwritten and saved. The session's recent contact is refreshed if this is its latest message,
 * and listeners get the changed message.
 */
package com.netease.nimlib.biz.handler;

import com.netease.nimlib.biz.handler.BaseHandler;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.msg.ModifyMsgNotifyEvent;
import com.netease.nimlib.log.core.util.LogUtils;
import com.netease.nimlib.observer.MsgNotifier;
import com.netease.nimlib.push.packet.marshal.Packet;
import com.netease.nimlib.session.AccountIdListCodec;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;

import java.util.Collections;

/**
 * 消息修改通知
 */
public class ModifyMsgNotifyHandler extends BaseHandler {

    @Override
    public void handle(BaseResponse response) {
        if (!response.isSuccess()) {
            dispatch(response, null);
            return;
        }

        // The cast assumes a ModifyMsgNotifyEvent; the packet read here supplies every modified
        // field below.
        Packet responseProperties = ((ModifyMsgNotifyEvent) response).getProperty();
        String msgUuid = responseProperties.getString(11);

        // A message deleted locally is not brought back by a later modification.
        boolean isDeleted = MsgDBHelper.hasDeleteTag(msgUuid);
        LogUtils.d("ModifyMsgNotifyHandler", "ModifyMsgNotifyHandler processResponse uuid:" + msgUuid + " isDeleted:" + isDeleted);
        if (isDeleted) {
            return;
        }

        IMMessageImpl msg = MsgDBHelper.queryMessageByUuid(msgUuid);
        boolean exist = true;

        if (msg == null) {
            return;
        }

        long modifyTime = msg.getModifyTime();
        int subtype = responseProperties.getInteger(41);
        String content = responseProperties.getString(9);
        String attach = responseProperties.getString(10);
        String extension = responseProperties.getString(15);
        long respModifyTime = responseProperties.getLong(62);
        String fromAccountId = responseProperties.getString(63);

        // Equal times are ignored; e.g. local 1000 with server 1000 is skipped, server 1001 is
        // applied.
        if (modifyTime >= respModifyTime) {
            LogUtils.d("ModifyMsgNotifyHandler", msg.getUuid() + " modify msg time:" + modifyTime +
                    " is newer than server:" + respModifyTime + ", ignore it.");
            return;
        }

        msg.setSubtype(subtype);
        msg.setContent(content);
        msg.setAttachStr(attach);
        msg.setRemoteExtensionStr(extension);
        msg.setModifyTime(respModifyTime);
        msg.setModifyAccountId(fromAccountId);

        // The message was loaded from the database, so it is passed as existing.
        MsgDBHelper.insertOrUpdateMessage(msg, exist);

        IMMessageImpl latestMsg = MsgDBHelper.queryLatestMessage(msg.getSessionId(), msg.getSessionType().getValue());
        // Only a change to the session's newest message can change how the recent contact shows.
        if (latestMsg != null && msgUuid.equals(latestMsg.getUuid())) {
            MsgNotifier.notifyRecentContactUpdated(AccountIdListCodec.fromMessage(msg));
        }

        //通知本地消息修改
        MsgNotifier.notifyMessagesModified(Collections.singletonList(msg));
    }
}
