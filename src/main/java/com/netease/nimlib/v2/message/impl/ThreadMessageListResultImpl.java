/*
 * Immutable holder for a thread query result: the thread's root message, a timestamp, a reply
 * count and the list of replies. Every value is returned exactly as it was passed to the
 * constructor.
 */
package com.netease.nimlib.v2.message.impl;

import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.result.V2NIMThreadMessageListResult;

import java.util.List;

/**
 * V2NIMThreadMessageListResult 话题消息回复列表对象
 */
public class ThreadMessageListResultImpl implements V2NIMThreadMessageListResult {

    private final V2NIMMessage message;
    private final long timestamp;
    private final int replyCount;
    private final List<V2NIMMessage> replyList;

    /**
     * replyList is kept by reference, not copied, so later changes to the caller's list show
     * through getReplyList. replyCount is stored separately and is not derived from the list's
     * size.
     */
    public ThreadMessageListResultImpl(V2NIMMessage message, long timestamp, int replyCount, List<V2NIMMessage> replyList) {
        this.message = message;
        this.timestamp = timestamp;
        this.replyCount = replyCount;
        this.replyList = replyList;
    }

    @Override
    public V2NIMMessage getMessage() {
        return message;
    }

    @Override
    public int getReplyCount() {
        return replyCount;
    }

    @Override
    public List<V2NIMMessage> getReplyList() {
        return replyList;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "V2NIMThreadMessageListResult{" +
                "message=" + message +
                ", timestamp=" + timestamp +
                ", replyCount=" + replyCount +
                ", replyList=" + replyList +
                '}';
    }
}
