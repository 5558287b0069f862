/*
 * Immutable holder returned after sending a message, pairing the sent message with the server
 * antispam result string and the client-side antispam result. Values are set once in the
 * constructor and returned as given, in the same shape as the modify result but without an error
 * code.
 */
package com.netease.nimlib.v2.message.impl;

import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.result.V2NIMClientAntispamResult;
import com.netease.nimlib.sdk.v2.message.result.V2NIMSendMessageResult;

/**
 * V2NIMSendMessageResult 发送消息结果接口实现
 */
public class SendMessageResultImpl implements V2NIMSendMessageResult {

    private final V2NIMMessage message;
    private final String antispamResult;
    private final V2NIMClientAntispamResult clientAntispamResult;

    public SendMessageResultImpl(
            V2NIMMessage message,
            String antispamResult,
            V2NIMClientAntispamResult clientAntispamResult
    ) {
        this.message = message;
        this.antispamResult = antispamResult;
        this.clientAntispamResult = clientAntispamResult;
    }


    @Override
    public String getAntispamResult() {
        return antispamResult;
    }

    @Override
    public V2NIMClientAntispamResult getClientAntispamResult() {
        return clientAntispamResult;
    }

    @Override
    public V2NIMMessage getMessage() {
        return message;
    }

    /**
     * Nested objects print through their own toString, and null fields print as null, so the
     * string is built even when the antispam results are absent.
     */
    @Override
    public String toString() {
        return "V2NIMSendMessageResultImpl{" +
                "message=" + message +
                ", antispamResult='" + antispamResult + '\'' +
                ", clientAntispamResult='" + clientAntispamResult + '\'' +
                '}';
    }
}
