/*
 * Answers paged message-list queries for one conversation, choosing between the local session
 * cache and the server. getMessageList validates the V2 option and converts it into a v1
 * MessageQueryOption. It then returns cache contents when only local data is asked for, or goes
 * straight to the server when the SDK config demands remote-only. Otherwise it tries the cache
 * first and falls back to a remote query when cached data cannot satisfy the limit or range.
 * Cached results are converted back to V2 messages before being committed. Remote queries get the
 * callback plus a boolean that is true while no local result has been committed.
 */
package com.netease.nimlib.v2.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nimlib.callback.MsgCallback;
import com.netease.nimlib.log.core.base.LogUtils;
import com.netease.nimlib.push.PushContext;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.GetMessageDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.v2.V2NIMErrorCode;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageQueryDirection;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType;
import com.netease.nimlib.sdk.v2.message.option.V2NIMMessageListOption;
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MessageQueryMode;
import com.netease.nimlib.session.query.MessageQueryOption;
import com.netease.nimlib.session.query.MessageRange;
import com.netease.nimlib.session.query.SessionCache;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.v2.message.convert.V2MessageConverter;
import com.netease.nimlib.v2.message.model.V2MessageHolder;
import com.netease.nimlib.v2.validation.ParamValidator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 消息查询相关
 */
public class V2MessageGetter {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile V2MessageGetter instance;

    private V2MessageGetter() {
    }

    public static V2MessageGetter getInstance() {
        if (instance == null) {
            synchronized (V2MessageGetter.class) {
                if (instance == null) {
                    instance = new V2MessageGetter();
                }
            }
        }
        return instance;
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure. On failure it commits an
     * invalid-parameter error to the callback and returns false, so callers must return without
     * committing again. The callback must be non-null.
     */
    private boolean validateOption(MsgCallback callback, V2NIMMessageListOption option) {
        if (option == null) {
            callback.setError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER.getCode(), "invalid option: null").commit();
            return false;
        }

        String conversationId = option.getConversationId();
        if (conversationId == null || !V2NIMConversationIdUtil.isConversationIdValid(conversationId)) {
            callback.setError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER.getCode(), "invalid conversationId: " + conversationId).commit();
            return false;
        }

        // 检查查询类型列表
        List<V2NIMMessageType> queryMsgTypeList = option.getMessageTypes();
        // A null or empty type list passes; only a null entry inside a non-empty list is rejected.
        if (CollectionUtils.isNotEmpty(queryMsgTypeList)) {
            if (queryMsgTypeList.contains(null)) {
                callback.setError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER.getCode(), "invalid messageType: null").commit();
                return false;
            }
        }

        // 检查时间参数
        if (option.getBeginTime() < 0) {
            callback.setError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER.getCode(), "invalid beginTime: " + option.getBeginTime()).commit();
            return false;
        }

        if (option.getEndTime() < 0) {
            callback.setError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER.getCode(), "invalid endTime" + option.getEndTime()).commit();
            return false;
        }

        // An endTime of 0 skips the ordering check. For example, begin 100 with end 0 passes,
        // while begin 100 with end 50 fails.
        if (option.getEndTime() > 0 && option.getBeginTime() > option.getEndTime()) {
            callback.setError(
                    V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER.getCode(),
                    "beginTime larger than endTime. beginTime: " + option.getBeginTime() + " endTime: " + option.getEndTime()
            ).commit();
            return false;
        }

        // 检查数量
        int limit = option.getLimit();
        if (limit <= 0) {
            callback.setError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER.getCode(), "invalid limit: " + limit).commit();
            return false;
        }

        // 锚点消息参数检测
        V2NIMMessage anchorMessage = option.getAnchorMessage();
        // An anchor must belong to the queried conversation, have a non-empty client id, and match
        // any time boundary set on the side the query starts from.
        if (anchorMessage != null) {
            if (!ParamValidator.validateMessage(callback, anchorMessage)) {
                return false;
            }

            V2MessageHolder anchor = (V2MessageHolder) anchorMessage;
            // 检测是否同一个会话
            String anchorConversationId = anchor.getConversationId();
            if (!conversationId.equals(anchorConversationId)) {
                callback.setError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER.getCode(),
                        "conversationId of anchorMessage must be the same with conversationId. conversationId of anchorMessage: "
                                + anchorConversationId + ", conversationId: " + conversationId).commit();
                return false;
            }

            // 检测clientId
            String anchorClientId = anchor.getMessageClientId();
            if (anchorClientId == null || anchorClientId.isEmpty()) {
                callback.setError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER.getCode(),
                        "invalid clientId: " + anchorClientId).commit();
                return false;
            }

            // 如果有beginTime，检测beginTime是否和anchorMessage的相同
            long anchorMessageTime = anchor.getCreateTime();
            V2NIMMessageQueryDirection direction = option.getDirection();
            // For an ascending query with a non-zero beginTime, the anchor's creation time must
            // equal beginTime. For example, anchor 1000 with beginTime 1000 passes, but beginTime
            // 999 fails. The endTime check that follows treats a null direction as descending.
            if (option.getBeginTime() > 0 && direction == V2NIMMessageQueryDirection.V2NIM_QUERY_DIRECTION_ASC && anchorMessageTime != option.getBeginTime()) {
                callback.setError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER.getCode(),
                        "time of anchorMessage is not equal to beginTime. anchor time: " + anchorMessageTime + ", beginTime: " + option.getBeginTime()).commit();
                return false;
            }

            // 如果有endTime，检测endTime是否和anchorMessage的相同
            if (option.getEndTime() > 0 && (direction == null || direction == V2NIMMessageQueryDirection.V2NIM_QUERY_DIRECTION_DESC) && anchorMessageTime != option.getEndTime()) {
                callback.setError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER.getCode(),
                        "time of anchorMessage is not equal to endTime. anchor time: " + anchorMessageTime + ", endTime: " + option.getEndTime()).commit();
                return false;
            }
        }

        return true;
    }

    public void getMessageList(@NonNull MsgCallback callback, @Nullable V2NIMMessageListOption option) {
        if (!validateOption(callback, option)) {
            return;
        }

        // Can still be null after validation when the conversation id yields no target id or
        // session type.
        MessageQueryOption opt = buildQueryOption(option);
        if (opt == null) {
            callback.setError(V2NIMErrorCode.V2NIM_ERROR_CODE_INVALID_PARAMETER.getCode(), "invalid option").commit();
            return;
        }
        String sessionId = opt.getSessionId();
        SessionTypeEnum sessionType = opt.getSessionType();
        long beginTime = opt.getBeginTime();
        long endTime = opt.getEndTime();
        final int limit = opt.getLimit();
        GetMessageDirectionEnum getMessageDirection = opt.getDirection();
        // An unset direction defaults to FORWARD. time then holds the starting boundary: endTime
        // for FORWARD (descending), beginTime for BACKWARD (ascending).
        if (getMessageDirection == null) {
            getMessageDirection = GetMessageDirectionEnum.FORWARD;
        }
        long time = endTime;
        final GetMessageDirectionEnum direction = getMessageDirection;
        if (direction == GetMessageDirectionEnum.BACKWARD) {
            time = beginTime;
        }

        // 是否查询本地缓存
        if (option.isOnlyQueryLocal()) {
            // Local-only queries commit whatever the cache holds, even an empty list or fewer than
            // limit, and never fall back to the server.
            ArrayList<IMMessage> cache = SessionCache.getInstance().queryCache(opt);
            callback.setResult(convertMessages(cache)).commit();
            return;
        }

        // REMOTE_ONLY bypasses the cache entirely; every other mode takes the default branch.
        MessageQueryMode queryModel = MessageQueryMode.from(PushContext.getConfig());
        switch (queryModel) {
            case REMOTE_ONLY:
                // 直接走网络
                SessionCache.getInstance().queryRemote(opt, callback, true);
                return;

            default:
                // Once a cached result is committed here, execution continues into the range logic
                // below. That logic may still query the cache or the server, but it passes false
                // as the last queryRemote argument and skips a second local commit.
                boolean handledByLocal = false; // 是否由来自本地的数据满足了业务层的接口调用时的消息查询诉求
                // Only a non-strict descending query with no end time is tried against the cache
                // first. An ascending query whose begin time is still 0 goes straight to the
                // server. For example, ASC with beginTime 0 and no anchor has time 0 and goes
                // remote, while an anchor at 1000 makes beginTime 1000, so that query skips both
                // branches.
                if (!opt.isStrictMode() && direction == GetMessageDirectionEnum.FORWARD && endTime == 0) {
                    // 查本地
                    ArrayList<IMMessage> cache = SessionCache.getInstance().queryCache(opt);
                    if (CollectionUtils.isNotEmpty(cache)) {
                        callback.setResult(convertMessages(cache)).commit();
                        handledByLocal = true;
                    }
                } else if (direction == GetMessageDirectionEnum.BACKWARD && time <= 0) {
                    // 直接走远程查询
                    SessionCache.getInstance().queryRemote(opt, callback, true);
                    return;
                }

                // A null range means the cache knows no range for this query. The code then either
                // fetches the last message first, when shouldFetchLastMessage allows, or queries
                // the server.
                MessageRange historyCtx = SessionCache.getInstance().getQueryRange(opt);
                boolean localDataNotAvailable = !handledByLocal;
                if (historyCtx == null) {
                    if (SessionCache.getInstance().shouldFetchLastMessage(opt)) {
                        // Inside the callback the session range is read again, because the fetched
                        // last message may have changed it. The cache is then queried within that
                        // range.
                        SessionCache.getInstance().fetchLastMessage(sessionId, sessionType, lastMessage -> {
                            if (lastMessage == null) {
                                LogUtils.info("V2MessageGetter", "on getLastMessage calllback, lastMessage: null");
                                SessionCache.getInstance().queryRemote(opt, callback, localDataNotAvailable);
                                return null;
                            }
                            LogUtils.info("V2MessageGetter", "on getLastMessage calllback, lastMessage: (uuid: " + lastMessage.getUuid()
                                    + ", serverId: " + lastMessage.getServerId()
                                    + ", time: " + lastMessage.getTime() + ", content: " + lastMessage.getContent() + ")");
                            MessageRange updated = SessionCache.getInstance().getSessionRange(sessionId, sessionType);
                            ArrayList<IMMessage> cache = SessionCache.getInstance().queryInRange(opt, updated);
                            List<V2NIMMessage> queryResult = convertMessages(cache);
                            // For example, with limit 20, twenty cached messages are committed,
                            // but only if nothing was committed earlier; nineteen trigger a remote
                            // query instead.
                            if (CollectionUtils.size(queryResult) >= limit) {
                                if (callback != null && localDataNotAvailable) {
                                    callback.setResult(queryResult).commit();
                                }
                            } else {
                                SessionCache.getInstance().queryRemote(opt, callback, localDataNotAvailable);
                            }
                            return null;
                        });
                        // Returns at once; the result, if any, is delivered from the fetch
                        // callback.
                        return;
                    }
                    // 走远程查询
                    SessionCache.getInstance().queryRemote(opt, callback, localDataNotAvailable);
                    return;
                }

                // 走本地查询，数据不足且范围未覆盖时走远程查询
                ArrayList<IMMessage> cache = SessionCache.getInstance().queryInRange(opt, historyCtx);
                MessageRange lastQueryProto = MessageRange.from(opt);
                int queriedSize = CollectionUtils.size(cache);
                if (queriedSize < limit && !historyCtx.covers(lastQueryProto)) {
                    SessionCache.getInstance().queryRemote(opt, callback, localDataNotAvailable);
                    return;
                }
                // Skips the commit when the early cache branch already committed, so this path
                // commits at most once.
                if (callback != null && !handledByLocal) {
                    callback.setResult(convertMessages(cache)).commit();
                }

                return;
        }
    }

    /**
     * Maps the V2 option to the v1 query form, filling any missing time boundary on the starting
     * side from the anchor.
     */
    @Nullable
    private MessageQueryOption buildQueryOption(@Nullable V2NIMMessageListOption src) {
        if (src == null) {
            return null;
        }

        String cid = src.getConversationId();
        String sid = V2NIMConversationIdUtil.conversationTargetId(cid);
        // Returns null when the conversation id yields no target id or no v1 session type.
        SessionTypeEnum sessionType = V2NIMConversationIdUtil.sessionTypeV1(V2NIMConversationIdUtil.conversationType(cid));

        if (sid == null || sessionType == null) {
            return null;
        }

        // 如果有AnchorMessage，优先使用AnchorMessage的messageClientID
        V2NIMMessage anchorMessage = src.getAnchorMessage();
        String anchorClientId = null;
        long anchorServerId = 0;
        long anchorTime = 0;
        // Anchor fields are read only from a V2MessageHolder. Any other implementation leaves the
        // client id null and the server id and time at 0.
        if (anchorMessage instanceof V2MessageHolder) {
            V2MessageHolder anchor = (V2MessageHolder) anchorMessage;
            anchorClientId = anchor.getMessageClientId();
            anchorServerId = anchor.getServerIdV1();
            anchorTime = anchorMessage.getCreateTime();
        }

        V2NIMMessageQueryDirection order = src.getDirection();
        // ASC maps to BACKWARD; DESC and a null direction both map to FORWARD.
        GetMessageDirectionEnum direction = (order == V2NIMMessageQueryDirection.V2NIM_QUERY_DIRECTION_ASC) ? GetMessageDirectionEnum.BACKWARD : GetMessageDirectionEnum.FORWARD;

        // 转换查询的消息类型
        List<V2NIMMessageType> queryMsgTypeList = src.getMessageTypes();
        ArrayList<MsgTypeEnum> msgTypeList = CollectionUtils.toArrayList(queryMsgTypeList, arg -> convertMsgType(arg));

        // 未指定时间时以锚点消息的时间作为边界
        long beginTime = src.getBeginTime();
        // An unset starting boundary takes the anchor's time. For example, ASC with anchor 1000
        // and beginTime 0 gives beginTime 1000, and DESC with anchor 1000 and endTime 0 gives
        // endTime 1000. Without an anchor the value stays 0, and Math.max keeps a negative anchor
        // time at 0.
        if (beginTime == 0 && direction == GetMessageDirectionEnum.BACKWARD) {
            beginTime = Math.max(0, anchorTime);
        }
        long endTime = src.getEndTime();
        if (endTime == 0 && direction != GetMessageDirectionEnum.BACKWARD) {
            endTime = Math.max(0, anchorTime);
        }

        return new MessageQueryOption(
                sid, sessionType, beginTime, endTime, anchorServerId,
                anchorClientId, src.getLimit(), direction, msgTypeList, src.isStrictMode(),
                src.isOnlyQueryLocal(), true
        );
    }

    /**
     * A null type maps to null; otherwise the lookup goes by the shared integer value.
     */
    private static MsgTypeEnum convertMsgType(V2NIMMessageType type) {
        if (type == null) {
            return null;
        }
        int value = type.getValue();
        return MsgTypeEnum.typeOfValue(value);
    }

    private List<V2NIMMessage> convertMessages(Collection<? extends IMMessage> sourceList) {
        return CollectionUtils.toList(sourceList, true, V2MessageGetter::convertMessage);
    }

    /**
     * Only IMMessageImpl instances are converted; any other IMMessage yields null.
     */
    private static V2NIMMessage convertMessage(IMMessage v1Msg) {
        if (!(v1Msg instanceof IMMessageImpl)) {
            return null;
        }

        IMMessageImpl imMessage = (IMMessageImpl) v1Msg;
        return V2MessageConverter.toV2Message(imMessage);
    }

}
