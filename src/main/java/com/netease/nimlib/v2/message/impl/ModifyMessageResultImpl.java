/*
 * Immutable holder returned for a message modification: the modified message, an integer error
 * code, the server antispam result as a raw string and the client-side antispam result. All four
 * values are fixed in the constructor and handed back unchanged by the getters. None of them is
 * checked or derived.
 */
package com.netease.nimlib.v2.message.impl;

import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.result.V2NIMClientAntispamResult;
import com.netease.nimlib.sdk.v2.message.result.V2NIMModifyMessageResult;

/**
 * V2NIMModifyMessageResult 修改消息结果接口实现
 */
public class ModifyMessageResultImpl implements V2NIMModifyMessageResult {
    private final V2NIMMessage message;
    private final int errorCode;
    private final String antispamResult;
    private final V2NIMClientAntispamResult clientAntispamResult;

    public ModifyMessageResultImpl(
            V2NIMMessage message,
            int errorCode,
            String antispamResult,
            V2NIMClientAntispamResult clientAntispamResult
    ) {
        this.message = message;
        this.errorCode = errorCode;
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
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public V2NIMMessage getMessage() {
        return message;
    }

    /**
     * Appends clientAntispamResult through its own toString inside quotes, so a
     * ClientAntispamResultImpl prints nested. A null field prints as null rather than failing.
     */
    @Override
    public String toString() {
        return "V2NIMModifyMessageResult{" +
                "message=" + message +
                ", errorCode=" + errorCode +
                ", antispamResult='" + antispamResult + '\'' +
                ", clientAntispamResult='" + clientAntispamResult + '\'' +
                '}';
    }
}
