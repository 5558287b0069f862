/*
 * Builds the client-side antispam outcome exposed through V2NIMClientAntispamResult from a
 * LocalAntiSpamResult. The static factory maps the local result's operator to an operate type and
 * chooses which text to keep. The instance then only carries those two values back to callers.
 */
package com.netease.nimlib.v2.message.impl;

import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMClientAntispamOperateType;
import com.netease.nimlib.sdk.v2.message.result.V2NIMClientAntispamResult;

/**
 * V2NIMClientAntispamResult 客户端反垃圾结果的实现类
 */
public class ClientAntispamResultImpl implements V2NIMClientAntispamResult {

    private final V2NIMClientAntispamOperateType operateType;
    private final String replacedText;

    public ClientAntispamResultImpl(V2NIMClientAntispamOperateType operateType, String replacedText) {
        this.operateType = operateType;
        this.replacedText = replacedText;
    }

    /**
     * Returns null when there is no local result. Only the REPLACE type takes the local result's
     * content as replacedText, and every other operate type keeps the caller's original text
     * unchanged.
     */
    public static ClientAntispamResultImpl fromLocalAntiSpamResult(LocalAntiSpamResult result, String text) {
        if (result == null) {
            return null;
        }
        V2NIMClientAntispamOperateType operateType = V2NIMClientAntispamOperateType.typeOfValue(result.getOperator());
        if (operateType == V2NIMClientAntispamOperateType.V2NIM_CLIENT_ANTISPAM_OPERATE_REPLACE) {
            return new ClientAntispamResultImpl(operateType, result.getContent());
        }
        return new ClientAntispamResultImpl(operateType, text);
    }

    @Override
    public V2NIMClientAntispamOperateType getOperateType() {
        return operateType;
    }

    @Override
    public String getReplacedText() {
        return replacedText;
    }

    @Override
    public String toString() {
        return "V2NIMClientAntispamResultImpl{" +
                "operateType=" + operateType +
                ", replacedText='" + replacedText + '\'' +
                '}';
    }
}
