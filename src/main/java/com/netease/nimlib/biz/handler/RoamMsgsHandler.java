/*
 * Builds messages from the packets of a message query response and delivers them to the callback
 * of the request that asked for them. MsgBuilder turns each packet into an IMMessageImpl under the
 * current account. When the callback is a V2Callback the messages are first converted to
 * V2NIMMessage; otherwise the built list is passed as is. No database or cache is changed.
 */
package com.netease.nimlib.biz.handler;

import com.netease.nimlib.biz.handler.BaseHandler;
import com.netease.nimlib.biz.request.ResultHolder;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.msg.QueryMsgsEvent;
import com.netease.nimlib.observer.MsgCallback;
import com.netease.nimlib.push.packet.marshal.Packet;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgBuilder;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.v2.callback.V2Callback;
import com.netease.nimlib.v2.message.convert.V2MessageConverter;

import java.util.ArrayList;
import java.util.List;

public class RoamMsgsHandler extends BaseHandler {

    @Override
    public void handle(BaseResponse event) {
        if (!event.isSuccess()) {
            dispatch(event, null);
            return;
        }

        if (event instanceof QueryMsgsEvent) {
            handleQueryMsgs((QueryMsgsEvent) event);
        }
    }

    private void handleQueryMsgs(QueryMsgsEvent event) {

        // All packets are built first, whether or not a callback is waiting.
        List<IMMessageImpl> messageList = CollectionUtils.transformToArrayList(event.getProperties(), true, this::buildMessage);

        ResultHolder resultHolder = parseResult(event);
        // Without a result holder there is no request to answer, so the messages are discarded.
        if (resultHolder == null) {
            return;
        }

        if (!(resultHolder.getCallback() instanceof MsgCallback)) {
            return;
        }

        MsgCallback callback = (MsgCallback) (resultHolder.getCallback());

        // A callback that is a V2Callback gets converted messages; any other MsgCallback gets the
        // IMMessageImpl list.
        if (resultHolder.getCallback() instanceof V2Callback) {
            List<V2NIMMessage> v2MessageList = new ArrayList<>();

            v2MessageList.addAll(CollectionUtils.transform(messageList, new CollectionUtils.Transformer() {
                // Null messages map to null so the converter never sees them.
                public V2NIMMessage convertToV2(IMMessageImpl obj) {
                    if (obj == null) {
                        return null;
                    }
                    return V2MessageConverter.toV2Message(obj);
                }

                @Override
                public Object transform(Object obj) {
                    return convertToV2((IMMessageImpl) obj);
                }
            }));

            callback.setResultCode(event.getResCode()).setResult(v2MessageList).invoke();
        } else {
            callback.setResultCode(event.getResCode()).setResult(messageList).invoke();
        }
    }

    /**
     * Built with the current account id.
     */
    private IMMessageImpl buildMessage(Packet attachment) {
        return MsgBuilder.build(attachment, false, false, getAccountId());
    }

}
