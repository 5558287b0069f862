/*
 * Completes a local modify-message request from the server's response and reports the outcome
 * through the request's MsgCallback. Checks run in order: a client antispam result with the
 * server-shield operation ends with an antispam error; the message is then loaded by uuid or
 * rebuilt from the request packet, with an internal error if neither works; server antispam info
 * ends with a server antispam error. Only past these checks are the new fields written, saved,
 * shown in the recent contact when the message is the latest, and returned to the callback.
 */
package com.netease.nimlib.biz.handler;

import com.netease.nimlib.biz.handler.BaseHandler;
import com.netease.nimlib.biz.request.msg.AntispamResult;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.msg.MsgResponseEvent;
import com.netease.nimlib.observer.MsgCallback;
import com.netease.nimlib.observer.MsgNotifier;
import com.netease.nimlib.push.packet.marshal.Packet;
import com.netease.nimlib.sdk.v2.V2NIMErrorCode;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMClientAntispamOperateType;
import com.netease.nimlib.session.AccountIdListCodec;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgBuilder;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.util.AppContext;
import com.netease.nimlib.v2.message.convert.V2MessageConverter;
import com.netease.nimlib.v2.message.model.V2MessageHolder;
import com.netease.nimlib.v2.message.impl.ClientAntispamResultImpl;
import com.netease.nimlib.v2.message.impl.ModifyMessageResultImpl;

/**
 * 消息回调
 */
public class ModifyMsgResponseHandler extends BaseHandler {

    @Override
    public void handle(BaseResponse response) {
        if (!response.isSuccess()) {
            dispatch(response, null);
            return;
        }

        MsgResponseEvent event = (MsgResponseEvent) response;
        // The parsed result carries the callback and the client antispam result used by every exit
        // below.
        AntispamResult msgResult = (AntispamResult) parseResult(response);
        MsgCallback msgCallback = (MsgCallback) msgResult.getCallback();
        ClientAntispamResultImpl clientAntispamResult = msgResult.getClientAntispamResult();


        // This check comes first, so a shielded modification never touches local data.
        if (clientAntispamResult != null
                && V2NIMClientAntispamOperateType.V2NIM_CLIENT_ANTISPAM_OPERATE_SERVER_SHIELD == clientAntispamResult.getOperateType()) {
            if (msgCallback != null) {
                msgCallback.setResult(new ModifyMessageResultImpl(null,
                        V2NIMErrorCode.V2NIM_ERROR_CODE_CLIENT_ANTISPAM.getCode(),
                        null,
                        clientAntispamResult));

                // The result holds the antispam error code, but the result code set is the
                // response's own.
                msgCallback.setResultCode(response.getResCode()).invoke();
            }
            return;
        }

        Packet resultProperties = msgResult.getProperty();
        Packet requestProperties = event.getProperty();


        // The uuid comes from the result packet, while the new field values come from the event
        // packet.
        String msgUuid = resultProperties.getString(11);
        IMMessageImpl msg = MsgDBHelper.queryMessageByUuid(msgUuid);
        boolean exist = true;
        if (msg == null) {
            // A message missing locally is rebuilt from the request and marked as not existing, so
            // the save treats it as new.
            msg = MsgBuilder.build(requestProperties, false, false, getAccountId());
            exist = false;
        }

        if (msg == null) {
            if (msgCallback != null) {
                msgCallback.setResult(new ModifyMessageResultImpl(null,
                        V2NIMErrorCode.V2NIM_ERROR_CODE_INTERNAL.getCode(),
                        null,
                        clientAntispamResult));
                msgCallback.setResultCode(response.getResCode()).invoke();
            }
            return;
        }

        // This is the same packet used to rebuild the message above.
        Packet responseProperties = event.getProperty();
        int subtype = responseProperties.getInteger(41);
        String content = responseProperties.getString(9);
        String attach = responseProperties.getString(10);
        String extension = responseProperties.getString(15);
        long modifyTime = responseProperties.getLong(62);
        String fromAccountId = responseProperties.getString(63);
        String antispamInfo = responseProperties.getString(45);
        int code = response.getResCode();


        // A non-empty antispam string means the server rejected the content; the message is left
        // unchanged.
        if (AppContext.isNotEmpty(antispamInfo)) {
            int serverAntispamCode = V2NIMErrorCode.V2NIM_ERROR_CODE_SERVER_ANTISPAM.getCode();
            if (msgCallback != null) {
                msgCallback.setResult(new ModifyMessageResultImpl(null,
                        serverAntispamCode, antispamInfo, clientAntispamResult));
                msgCallback.setResultCode(response.getResCode()).invoke();
            }

            return;
        }

        msg.setSubtype(subtype);
        msg.setContent(content);
        msg.setAttachStr(attach);
        msg.setRemoteExtensionStr(extension);
        msg.setModifyTime(modifyTime);
        msg.setModifyAccountId(fromAccountId);

        // The exist flag set above decides whether the message is updated or inserted.
        MsgDBHelper.insertOrUpdateMessage(msg, exist);

        IMMessageImpl latestMsg = MsgDBHelper.queryLatestMessage(msg.getSessionId(), msg.getSessionType().getValue());
        if (latestMsg != null && msgUuid.equals(latestMsg.getUuid())) {
            MsgNotifier.notifyRecentContactUpdated(AccountIdListCodec.fromMessage(msg));
        }


        // Without a callback, the local update and recent contact refresh still stand.
        if (msgCallback == null) {
            return;
        }
        V2MessageHolder v2Message = V2MessageConverter.toV2Message(msg);
        // If conversion gives null, the callback still runs with the result code but no result.
        if (v2Message != null) {
            msgCallback.setResult(new ModifyMessageResultImpl(v2Message, code, antispamInfo, clientAntispamResult));
        }
        msgCallback.setResultCode(response.getResCode()).invoke();
    }
}
