/*
 * Turns the packets of a query-by-id response into messages and hands them to the callback waiting
 * on the request. Each packet is built into an IMMessageImpl with MsgBuilder under the current
 * account. A V2Callback receives the list converted to V2NIMMessage, and any other MsgCallback
 * receives the built messages as they are. Nothing is written locally.
 */
package com.netease.nimlib.biz.handler;

import com.netease.nimlib.biz.handler.BaseHandler;
import com.netease.nimlib.biz.request.ResultHolder;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.msg.QueryMsgsByIdEvent;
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

public class RoamMsgsByIdHandler extends BaseHandler {

    @Override
    public void handle(BaseResponse event) {
        if (!event.isSuccess()) {
            dispatch(event, null);
            return;
        }

        if (event instanceof QueryMsgsByIdEvent) {
            handleQueryMsgsById((QueryMsgsByIdEvent) event);
        }
    }

    private void handleQueryMsgsById(QueryMsgsByIdEvent event) {

        // Messages are built before the callback is checked, so they are built even when no
        // callback will receive them.
        List<IMMessageImpl> messageList = CollectionUtils.transformToArrayList(
                event.getProperties(), true, this::buildMessage);

        ResultHolder resultHolder = parseResult(event);
        // Without a result holder or a MsgCallback, the built messages are dropped.
        if (resultHolder == null) {
            return;
        }

        if (!(resultHolder.getCallback() instanceof MsgCallback)) {
            return;
        }

        MsgCallback callback = (MsgCallback) (resultHolder.getCallback());

        // The same callback is tested again; V2Callback takes priority over the plain message
        // list.
        if (resultHolder.getCallback() instanceof V2Callback) {
            List<V2NIMMessage> v2MessageList = new ArrayList<>();

            v2MessageList.addAll(CollectionUtils.transform(messageList, new CollectionUtils.Transformer() {
                // A null entry stays null instead of being passed to the converter.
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
     * Each message is built for the current account id.
     */
    private IMMessageImpl buildMessage(Packet attachment) {
        return MsgBuilder.build(attachment, false, false, getAccountId());
    }
}
