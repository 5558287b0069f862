/*
 * Holds the AI settings attached to a message: a required account ID given to the constructor,
 * plus optional content, call messages, model config and prompt variables set afterwards. Unlike
 * the builder-based params, this class is mutable through its setters. isValid() checks the
 * current state, so its result reflects only the values set before it runs.
 */
package com.netease.nimlib.sdk.v2.message.params;

import android.text.TextUtils;

import com.netease.nimlib.common.AppContext;
import com.netease.nimlib.log.core.util.LogUtils;
import com.netease.nimlib.sdk.v2.ai.params.V2NIMAIModelCallContent;
import com.netease.nimlib.sdk.v2.ai.params.V2NIMAIModelCallMessage;
import com.netease.nimlib.sdk.v2.ai.params.V2NIMAIModelConfigParams;

import java.io.Serializable;
import java.util.List;

public class V2NIMMessageAIConfigParams implements Serializable {

    private static final String TAG = "V2NIMMessageAIConfigParams";

    private final String accountId;

    private V2NIMAIModelCallContent content;

    private List<V2NIMAIModelCallMessage> messages;

    private V2NIMAIModelConfigParams modelConfigParams;

    private String promptVariables;

    private V2NIMMessageAIConfigParams() {
        this(null);
    }

    /**
     * The account ID is final and fixed here; every other field starts as null.
     */
    public V2NIMMessageAIConfigParams(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public V2NIMAIModelCallContent getContent() {
        return content;
    }

    public List<V2NIMAIModelCallMessage> getMessages() {
        return messages;
    }

    public V2NIMAIModelConfigParams getModelConfigParams() {
        return modelConfigParams;
    }

    public String getPromptVariables() {
        return promptVariables;
    }

    /**
     * 检查参数是否有效
     */
    public boolean isValid() {
        // Checks stop at the first failure, log the reason under TAG and return false. A null or
        // empty account ID is the first thing that fails.
        if (TextUtils.isEmpty(accountId)) {
            LogUtils.log(TAG, "accountId is empty");
            return false;
        }

        // Content, messages and prompt variables are optional: a null value skips its check, and
        // an empty message list passes.
        if (content != null && !content.isValid()) {
            LogUtils.log(TAG, "content is invalid");
            return false;
        }

        if (messages != null && !messages.isEmpty()) {
            for (V2NIMAIModelCallMessage message : messages) {
                if (!message.isValid()) {
                    LogUtils.log(TAG, "message is invalid");
                    return false;
                }
            }
        }

        // Prompt variables must pass AppContext.isValidFormat when present. The model config is
        // not checked at all.
        if (promptVariables != null && !AppContext.isValidFormat(promptVariables)) {
            LogUtils.log(TAG, "promptVariables is invalid");
            return false;
        }


        return true;
    }

    public void setContent(V2NIMAIModelCallContent content) {
        this.content = content;
    }

    public void setMessages(List<V2NIMAIModelCallMessage> messages) {
        this.messages = messages;
    }

    public void setModelConfigParams(V2NIMAIModelConfigParams modelConfigParams) {
        this.modelConfigParams = modelConfigParams;
    }

    public void setPromptVariables(String promptVariables) {
        this.promptVariables = promptVariables;
    }
}
