/*
 * Converts a chat message to and from a compact JSON string whose keys are numeric strings, so
 * that a message can be kept as text and rebuilt later. messageSerialization reads the fields of a
 * V2MessageHolder and flattens its push, antispam, message, thread, robot, route and AI settings
 * into top-level keys, then returns the JSON text. messageDeserialization reads those keys back
 * into a new V2MessageHolder. Reading is all or nothing: a key that is present but cannot be read
 * as its expected type makes the whole call log the error and return null, while an absent key
 * leaves the holder's default. The session id is not stored; on reading, sessionIdOfMsg recomputes
 * it from the session type, sender, receiver and the account signed in at that moment, so the same
 * text can give different session ids under different accounts.
 */
package com.netease.nimlib.sdk.v2.message;

import android.text.TextUtils;

import com.netease.nimlib.CurrentAccountProvider;
import com.netease.nimlib.log.core.util.LogUtils;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessageAIConfig;
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessageAntispamConfig;
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessageConfig;
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessagePushConfig;
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessageRobotConfig;
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessageRouteConfig;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageAIStatus;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType;
import com.netease.nimlib.session.AccountIdListCodec;
import com.netease.nimlib.session.ClientExtensionParser;
import com.netease.nimlib.v2.message.MessageAttachmentParser;
import com.netease.nimlib.v2.message.converter.V2MessageConverter;
import com.netease.nimlib.v2.message.model.MessageThreadInfoImpl;
import com.netease.nimlib.v2.message.model.V2MessageHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static methods and one constant, so no instance is ever created or needed.
 */
public class V2NIMMessageConverter {
    /**
     * Tag passed to every LogUtils call in this class.
     */
    private static final String TAG = "V2NIMMessageConverter";

    /**
     * Rebuilds a message from text produced by messageSerialization. It returns null for null or
     * empty input, for text that is not a JSON object, or when any present key holds a value of
     * the wrong type. For example, {"0":"x"} fails at getInt and gives null, not a message without
     * a conversation type. The session id of the result depends on the account current at call
     * time.
     */
    public static V2NIMMessage messageDeserialization(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        JSONObject jsonObject;
        try {
            // The JSONObject constructor needs the text to be a JSON object; a JSON array or a
            // bare value throws and is caught below.
            jsonObject = new JSONObject(msg);
        } catch (Throwable throwable) {
            LogUtils.e(TAG, "messageDeserialization exception, msg format error, msg = " + msg,
                    throwable);
            return null;
        }
        // Fields are set on the holder as they are read. A failure later on throws the holder
        // away, so a caller never receives a partly filled message.
        V2MessageHolder message = new V2MessageHolder();
        String messageSessionId;

        String senderId = null;
        String receiverId = null;
        V2NIMConversationType conversationType = null;
        // -1 marks a missing key "0"; sessionIdOfMsg then takes its else branch and uses the
        // receiver id as the session id.
        int sessionType = -1;
        try {
            // Each block below follows one pattern: has() lets an absent key keep the default, and
            // a strict getter makes a value of the wrong type throw, which logs and returns null.
            if (jsonObject.has("0")) {
                sessionType = jsonObject.getInt("0");
                SessionTypeEnum sessionTypeEnum = SessionTypeEnum.typeOfValue(sessionType);
                // The conversation type is also kept in a local variable because both thread infos
                // built further down need it.
                conversationType = V2MessageConverter.fromSessionType(sessionTypeEnum);
                message.setConversationType(conversationType);

            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, conversationType error, conversationType = "
                            + jsonObject.optString("0"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("1")) {
                // The receiver and sender ids are kept in local variables because sessionIdOfMsg
                // needs them after they have been read.
                receiverId = jsonObject.getString("1");
                message.setReceiverId(receiverId);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, receiverId error, receiverId = "
                            + jsonObject.optString("1"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("2")) {
                senderId = jsonObject.getString("2");
                message.setSenderId(senderId);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, senderId error,senderId = "
                            + jsonObject.optString("2"), throwable);
            return null;
        }
        // This must run after keys 0, 1 and 2 are read, since it uses all three. If any of those
        // keys is missing, it receives -1 or null in its place.
        messageSessionId = sessionIdOfMsg(sessionType, senderId, receiverId,
                CurrentAccountProvider.getCurrentAccountId());
        message.setSessionId(messageSessionId);

        try {
            if (jsonObject.has("4")) {
                // getInt in org.json also accepts a numeric string, so "3" reads as 3, while a
                // non-numeric string throws and discards the message.
                message.setFromClientType(jsonObject.getInt("4"));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, fromClientType error, fromClientType = "
                            + jsonObject.optString("4"), throwable);
            return null;
        }

        try {
            if (jsonObject.has("6")) {
                message.setFromNick(jsonObject.getString("6"));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, fromNick error, fromNick = "
                            + jsonObject.optString("6"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("7")) {
                // The create time is read as a long, matching the long that messageSerialization
                // writes unchanged.
                message.setCreateTime(jsonObject.getLong("7"));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, createTime error, createTime = "
                            + jsonObject.optString("7"), throwable);
            return null;
        }
        // msgType stays null when key 8 is absent, and it is then passed to the attachment parser
        // as null.
        V2NIMMessageType msgType = null;
        try {
            if (jsonObject.has("8")) {
                // The int under key 8 is mapped by V2NIMMessageType.typeOfValue. It is the
                // counterpart of getValue(), which is used when writing.
                msgType = V2NIMMessageType.typeOfValue(jsonObject.getInt("8"));
                message.setMessageType(msgType);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, messageType error, messageType = "
                            + jsonObject.optString("8"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("9")) {
                message.setText(jsonObject.getString("9"));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, text error, text = "
                            + jsonObject.optString("9"), throwable);
            return null;
        }
        // Subtype key 41 is read before attachment key 10 because the attachment parser needs both
        // the message type and the subtype; when key 41 is absent the parser receives 0.
        int subType = 0;
        try {
            if (jsonObject.has("41")) {
                subType = jsonObject.getInt("41");
                message.setSubType(subType);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, subtype error, subtype = "
                            + jsonObject.optString("41"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("10")) {
                // A JSON string is required under key 10. messageSerialization writes the
                // attachment text there only when it is non-empty.
                String attachmentStr = jsonObject.getString("10");
                // 解析附件
                message.setAttachment(MessageAttachmentParser.getInstance()
                        .parse(msgType, subType, attachmentStr));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, attachment error, attachment = "
                            + jsonObject.optString("10"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("11")) {
                // The client id is read as a string and the server id below as a long, matching
                // what messageSerialization puts under keys 11 and 12.
                message.setMessageClientId(jsonObject.getString("11"));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, messageClientId error, messageClientId = "
                            + jsonObject.optString("11"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("12")) {
                message.setMessageServerId(jsonObject.getLong("12"));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, messageServerId error, messageServerId = "
                            + jsonObject.optString("12"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("15")) {
                message.setServerExtension(jsonObject.getString("15"));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, serverExtension error, serverExtension = "
                            + jsonObject.optString("15"), throwable);
            return null;
        }
        // pushConfig
        V2NIMMessagePushConfig.V2NIMMessagePushConfigBuilder pushConfigBuilder = V2NIMMessagePushConfig.V2NIMMessagePushConfigBuilder.builder();
        // The push config is built and set even when none of its keys is present, in which case it
        // holds only the builder's defaults. Each flag is true only when its value equals 1, so 0,
        // 2 or -1 all read as false.
        try {
            if (jsonObject.has("107")) {
                pushConfigBuilder.withPushEnabled(jsonObject.getInt("107") == 1);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, pushConfig error, pushEnable = "
                            + jsonObject.optString("107"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("16")) {
                pushConfigBuilder.withPayload(jsonObject.getString("16"));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, pushConfig error, pushPayload = "
                            + jsonObject.optString("16"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("17")) {
                pushConfigBuilder.withContent(jsonObject.getString("17"));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, pushConfig error, pushContent = "
                            + jsonObject.optString("17"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("110")) {
                pushConfigBuilder.withPushNickEnabled(jsonObject.getInt("110") == 1);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, pushConfig error, needPushNick = "
                            + jsonObject.optString("110"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("19")) {
                // Force push content under key 19 is a plain string, unlike the account list under
                // key 18, which is encoded.
                pushConfigBuilder.withForcePushContent(jsonObject.getString("19"));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, pushConfig error, forcePushContent = "
                            + jsonObject.optString("19"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("20")) {
                pushConfigBuilder.withForcePush(jsonObject.getInt("20") == 1);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, pushConfig error, isForcePush = "
                            + jsonObject.optString("20"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("18")) {
                // Key 18 uses optString, and an empty string is skipped so the builder keeps its
                // default list. A non-empty string is turned into a list by
                // AccountIdListCodec.decode, the counterpart of the encode call used when writing.
                String forcePushList = jsonObject.optString("18");
                if (!TextUtils.isEmpty(forcePushList)) {
                    pushConfigBuilder.withForcePushAccountIds(
                            AccountIdListCodec.decode(forcePushList));
                }
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, pushConfig error, forcePushList = "
                            + jsonObject.optString("18"), throwable);
            return null;
        }
        // Building happens only after all push keys are read, so one bad push key leaves no push
        // config on a message that is discarded anyway.
        V2NIMMessagePushConfig pushConfig = pushConfigBuilder.build();
        message.setPushConfig(pushConfig);

        // antispamConfig
        V2NIMMessageAntispamConfig.V2NIMMessageAntispamConfigBuilder antispamConfigBuilder = V2NIMMessageAntispamConfig.V2NIMMessageAntispamConfigBuilder.builder();
        // Like the push config, the antispam config is always set, holding builder defaults for
        // any of keys 22, 23, 25, 42 and 44 that are absent.
        try {
            if (jsonObject.has("22")) {
                antispamConfigBuilder.withAntispamCustomMessage(jsonObject.getString("22"));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, antispamConfig error, antispamCustomMessage = "
                            + jsonObject.optString("22"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("25")) {
                // The enabled flag under key 25 is true only for the value 1.
                antispamConfigBuilder.withAntispamEnabled(jsonObject.getInt("25") == 1);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, antispamConfig error, antispamEnabled = "
                            + jsonObject.optString("25"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("23")) {
                antispamConfigBuilder.withAntispamBusinessId(jsonObject.getString("23"));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, antispamConfig error, antispamBusinessId = "
                            + jsonObject.optString("23"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("42")) {
                antispamConfigBuilder.withAntispamCheating(jsonObject.getString("42"));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, antispamConfig error, antispamCheating = "
                            + jsonObject.optString("42"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("44")) {
                antispamConfigBuilder.withAntispamExtension(jsonObject.getString("44"));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, antispamConfig error, antispamExtension = "
                            + jsonObject.optString("44"), throwable);
            return null;
        }
        V2NIMMessageAntispamConfig antispamConfig = antispamConfigBuilder.build();
        message.setAntispamConfig(antispamConfig);

        // messageConfig
        V2NIMMessageConfig.V2NIMMessageConfigBuilder messageConfigBuilder = V2NIMMessageConfig.V2NIMMessageConfigBuilder.builder();
        // messageSerialization writes key 26 only when read receipts are on, so when the key is
        // absent the builder's default applies.
        try {
            if (jsonObject.has("26")) {
                messageConfigBuilder.withReadReceiptEnabled(jsonObject.getInt("26") == 1);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, messageConfig error, readReceiptEnabled = "
                            + jsonObject.optString("26"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("28")) {
                messageConfigBuilder.withLastMessageUpdateEnabled(jsonObject.getInt("28") == 1);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, messageConfig error, lastMessageUpdateEnabled = "
                            + jsonObject.optString("28"), throwable);
            return null;
        }
        try {
            // Keys 100, 101, 102, 108 and 109 are always written as 1 or 0 while the message
            // config exists, so each one normally sets its flag explicitly.
            if (jsonObject.has("100")) {
                messageConfigBuilder.withHistoryEnabled(jsonObject.getInt("100") == 1);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, messageConfig error, historyEnable = "
                            + jsonObject.optString("100"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("101")) {
                messageConfigBuilder.withRoamingEnabled(jsonObject.getInt("101") == 1);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, messageConfig error, roamingEnable = "
                            + jsonObject.optString("101"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("102")) {
                messageConfigBuilder.withOnlineSyncEnabled(jsonObject.getInt("102") == 1);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, messageConfig error, onlineSyncEnabled = "
                            + jsonObject.optString("102"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("108")) {
                messageConfigBuilder.withOfflineEnabled(jsonObject.getInt("108") == 1);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, messageConfig error, offlineEnabled = "
                            + jsonObject.optString("108"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("109")) {
                messageConfigBuilder.withUnreadEnabled(jsonObject.getInt("109") == 1);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, messageConfig error, unreadEnabled = "
                            + jsonObject.optString("109"), throwable);
            return null;
        }
        V2NIMMessageConfig messageConfig = messageConfigBuilder.build();
        message.setMessageConfig(messageConfig);
        // threadRoot
        boolean parsedThreadRoot = false;
        // Any one of keys 34 to 38 sets parsedThreadRoot. Fields whose keys are absent stay null
        // or 0 and are passed on that way.
        String threadRootSenderId = null;
        String threadRootReceiverId = null;
        String threadRootMessageClientId = null;
        long threadRootMessageServerId = 0L;
        long threadRootCreateTime = 0L;
        try {
            if (jsonObject.has("34")) {
                parsedThreadRoot = true;
                threadRootSenderId = jsonObject.getString("34");
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, threadRootSenderId error, threadRoot senderId = "
                            + jsonObject.optString("34"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("35")) {
                parsedThreadRoot = true;
                threadRootReceiverId = jsonObject.getString("35");
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, threadRootReceiverId error, threadRoot receiverId = "
                            + jsonObject.optString("35"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("36")) {
                parsedThreadRoot = true;
                threadRootCreateTime = jsonObject.getLong("36");
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, threadRootCreateTime error, threadRoot createTime = "
                            + jsonObject.optString("36"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("37")) {
                parsedThreadRoot = true;
                threadRootMessageServerId = jsonObject.getLong("37");
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, threadRootMessageServerId error, threadRoot messageServerId = "
                            + jsonObject.optString("37"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("38")) {
                parsedThreadRoot = true;
                threadRootMessageClientId = jsonObject.getString("38");
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, threadRootMessageClientId error, threadRoot messageClientId = "
                            + jsonObject.optString("38"), throwable);
            return null;
        }
        if (parsedThreadRoot) {
            // The thread root reuses this message's conversation type and session id, since
            // neither is stored per thread entry. For example, if only key 37 = 9001 is present,
            // the root has server id 9001, a null sender, receiver and client id, and create time
            // 0.
            MessageThreadInfoImpl threadInfo = new MessageThreadInfoImpl(threadRootSenderId,
                    threadRootReceiverId, threadRootMessageClientId, threadRootMessageServerId,
                    conversationType, messageSessionId, threadRootCreateTime);
            message.setThreadRoot(threadInfo);
        }
        // threadReply
        boolean parsedThreadReply = false;
        // Thread reply fields come from keys 29 to 33 and follow the same any-key-present rule as
        // the root.
        String threadReplySenderId = null;
        String threadReplyReceiverId = null;
        String threadReplyMessageClientId = null;
        long threadReplyMessageServerId = 0L;
        long threadReplyCreateTime = 0L;
        try {
            if (jsonObject.has("29")) {
                parsedThreadReply = true;
                threadReplySenderId = jsonObject.getString("29");
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, threadReplySenderId error, threadReply senderId = "
                            + jsonObject.optString("29"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("30")) {
                parsedThreadReply = true;
                threadReplyReceiverId = jsonObject.getString("30");
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, threadReplyReceiverId error, threadReply receiverId = "
                            + jsonObject.optString("30"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("31")) {
                parsedThreadReply = true;
                threadReplyCreateTime = jsonObject.getLong("31");
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, threadReplyCreateTime error, threadReply createTime = "
                            + jsonObject.optString("31"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("32")) {
                parsedThreadReply = true;
                threadReplyMessageServerId = jsonObject.getLong("32");
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, threadReplyMessageServerId error, threadReply messageServerId = "
                            + jsonObject.optString("32"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("33")) {
                parsedThreadReply = true;
                threadReplyMessageClientId = jsonObject.getString("33");
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, threadReplyMessageClientId error, threadReply messageClientId = "
                            + jsonObject.optString("33"), throwable);
            return null;
        }
        if (parsedThreadReply) {
            // The reply is built the same way as the root, with the same conversation type and
            // session id as the message itself.
            MessageThreadInfoImpl threadInfo = new MessageThreadInfoImpl(threadReplySenderId,
                    threadReplyReceiverId, threadReplyMessageClientId, threadReplyMessageServerId,
                    conversationType, messageSessionId, threadReplyCreateTime);
            message.setThreadReply(threadInfo);
        }
        try {
            if (jsonObject.has("39")) {
                // Key 39 is always written, so stored text normally sets the delete flag
                // explicitly, to true only for the value 1.
                message.setDelete(jsonObject.getInt("39") == 1);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, delete error, delete = "
                            + jsonObject.optString("39"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("40")) {
                // The callback extension is stored as a plain string under key 40; a null value on
                // writing leaves the key out, and the holder default is kept.
                message.setCallbackExtension(jsonObject.getString("40"));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, callbackExt error, callbackExt = "
                            + jsonObject.optString("40"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("46")) {
                // Key 46 holds JSON text produced by toJson in messageSerialization. If
                // ClientExtensionParser.parse throws, the message is discarded like any other bad
                // field.
                ClientExtensionParser parser = ClientExtensionParser.parse(
                        jsonObject.getString("46"));
                message.setTimeConsumingStatistics(parser);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, clientExt error, clientExt = "
                            + jsonObject.optString("46"), throwable);
            return null;
        }
        // robotConfig
        boolean hasRobotConfig = false;

        // Any one of keys 47 to 50 marks a robot config as present.
        String function = null;
        try {
            if (jsonObject.has("47")) {
                hasRobotConfig = true;
                function = jsonObject.getString("47");
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, robotConfig error, function = "
                            + jsonObject.optString("47"), throwable);
            return null;
        }

        // Each robot field defaults to null and stays null when its key is absent.
        String topic = null;
        try {
            if (jsonObject.has("48")) {
                hasRobotConfig = true;
                topic = jsonObject.getString("48");
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, robotConfig error, topic = "
                            + jsonObject.optString("48"), throwable);
            return null;
        }

        String customContent = null;
        try {
            if (jsonObject.has("49")) {
                hasRobotConfig = true;
                customContent = jsonObject.getString("49");
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, robotConfig error, customContent = "
                            + jsonObject.optString("49"), throwable);
            return null;
        }

        String accountId = null;
        try {
            if (jsonObject.has("50")) {
                hasRobotConfig = true;
                accountId = jsonObject.getString("50");
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, robotConfig error, accountId = "
                            + jsonObject.optString("50"), throwable);
            return null;
        }
        // All four values are passed to the builder even when only some keys were present, so the
        // missing ones are set as null. If none of keys 47 to 50 appears, the message gets no
        // robot config at all.
        if (hasRobotConfig) {
            V2NIMMessageRobotConfig.V2NIMMessageRobotConfigBuilder robotConfigBuilder = V2NIMMessageRobotConfig.V2NIMMessageRobotConfigBuilder.builder();
            robotConfigBuilder.withFunction(function);
            robotConfigBuilder.withTopic(topic);
            robotConfigBuilder.withCustomContent(customContent);
            robotConfigBuilder.withAccountId(accountId);
            V2NIMMessageRobotConfig robotConfig = robotConfigBuilder.build();
            message.setRobotConfig(robotConfig);
        }
        // routeConfig
        V2NIMMessageRouteConfig.V2NIMMessageRouteConfigBuilder routeConfigBuilder = V2NIMMessageRouteConfig.V2NIMMessageRouteConfigBuilder.builder();
        // The route config is always set. Key 105 carries the enabled flag as 1 or 0, and key 43
        // the environment string.
        try {
            if (jsonObject.has("105")) {
                routeConfigBuilder.withRouteEnabled(jsonObject.getInt("105") == 1);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, routeConfig error, routeEnable = "
                            + jsonObject.optString("105"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("43")) {
                routeConfigBuilder.withRouteEnvironment(jsonObject.getString("43"));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, routeConfig error, routeEnvironment = "
                            + jsonObject.optString("43"), throwable);
            return null;
        }
        V2NIMMessageRouteConfig routeConfig = routeConfigBuilder.build();
        message.setRouteConfig(routeConfig);
        try {
            if (jsonObject.has("106")) {
                // The blacklist flag under key 106 is always written by messageSerialization, as 1
                // or 0.
                message.setBlackListed(jsonObject.getInt("106") == 1);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, isBlackListed error, isBlackListed = "
                            + jsonObject.optString("106"), throwable);
            return null;
        }
        try {
            if (jsonObject.has("56")) {
                // An AI config exists only when key 56 is present. Its status comes from key 55
                // through optInt, so a 55 that is absent or not numeric gives 0, which is handed
                // to V2NIMMessageAIStatus.typeOfValue.
                V2NIMMessageAIConfig aiConfig = new V2NIMMessageAIConfig();
                aiConfig.setAccountId(jsonObject.optString("56"));
                aiConfig.setAIStatus(V2NIMMessageAIStatus.typeOfValue(jsonObject.optInt("55")));
                message.setAIConfig(aiConfig);
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, ai_agent_account error, ai_agent_account = " + jsonObject.optString("56"),
                    throwable);
            return null;
        }
        try {
            if (jsonObject.has("61")) {
                // Keys 61 to 63 use opt getters, which give 0 or a converted value instead of
                // throwing. A non-numeric 61, for example, becomes error code 0 rather than
                // causing a null result.
                message.setAiErrorCode(jsonObject.optInt("61"));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, ai_agent_error_code error, ai_agent_error_code = " + jsonObject.optInt("61"),
                    throwable);
            return null;
        }
        try {
            if (jsonObject.has("62")) {
                // This pairs with getModifyTime in messageSerialization, which writes key 62 only
                // when that time is positive.
                message.setModifyTimetag(jsonObject.optLong("62"));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, modifyTimetag error, modifyTimetag = " + jsonObject.optLong("62"),
                    throwable);
            return null;
        }
        try {
            if (jsonObject.has("63")) {
                message.setModifyAccid(jsonObject.optString("63"));
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG,
                    "messageDeserialization exception, modifyAccid error, modifyAccid = " + jsonObject.optString("63"),
                    throwable);
            return null;
        }

        // Reaching this line means every present key was read successfully.
        return message;
    }

    /**
     * Writes the fields of the message under the numeric keys that messageDeserialization reads,
     * and returns null for a null message. The message must be a V2MessageHolder, or the cast
     * throws ClassCastException.
     */
    public static String messageSerialization(V2NIMMessage message) {
        if (message == null) {
            return null;
        }
        V2MessageHolder messageHolder = (V2MessageHolder) message;
        // put in org.json drops the key when the value is null. A null string such as a missing
        // nick or extension therefore leaves its key out, and reading it back keeps the holder
        // default.
        JSONObject jsonObject = new JSONObject();
        try {
            // Key 0 takes the value of the type returned by getConversationTypeV1. Reading maps it
            // back through SessionTypeEnum.typeOfValue and V2MessageConverter.fromSessionType.
            jsonObject.put("0", messageHolder.getConversationTypeV1().getValue());
            jsonObject.put("1", messageHolder.getReceiverId());
            jsonObject.put("2", messageHolder.getSenderId());
            jsonObject.put("4", messageHolder.getFromClientType());
            jsonObject.put("6", messageHolder.getFromNick());
            jsonObject.put("7", messageHolder.getCreateTime());
            if (messageHolder.getMessageType() != null) {
                jsonObject.put("8", messageHolder.getMessageType().getValue());
            }
            jsonObject.put("9", messageHolder.getText());
            String attachmentStr = messageHolder.getAttachmentText();
            // An empty attachment text is left out, so on reading the parser is skipped instead of
            // being given an empty string.
            if (!TextUtils.isEmpty(attachmentStr)) {
                jsonObject.put("10", attachmentStr);
            }
            jsonObject.put("11", messageHolder.getMessageClientId());
            jsonObject.put("12", messageHolder.getMessageServerId());
            jsonObject.put("15", messageHolder.getServerExtension());
            V2NIMMessagePushConfig pushConfig = messageHolder.getPushConfig();
            if (pushConfig != null) {
                // Flags are written as 1 or 0 to match the == 1 checks on reading.
                jsonObject.put("107", pushConfig.isPushEnabled() ? 1 : 0);
                jsonObject.put("16", pushConfig.getPushPayload());
                jsonObject.put("17", pushConfig.getPushContent());
                jsonObject.put("110", pushConfig.isPushNickEnabled() ? 1 : 0);
                List<String> forcePushAccountIds = pushConfig.getForcePushAccountIds();
                // A null account list writes no key 18, and on reading an empty string under that
                // key is skipped as well.
                if (forcePushAccountIds != null) {
                    jsonObject.put("18", AccountIdListCodec.encode(forcePushAccountIds));
                }
                jsonObject.put("19", pushConfig.getForcePushContent());
                jsonObject.put("20", pushConfig.isForcePush() ? 1 : 0);
            }
            V2NIMMessageAntispamConfig antispamConfig = messageHolder.getAntispamConfig();
            if (antispamConfig != null) {
                // Key 21 records whether a custom message exists: 1 together with the message
                // under key 22, otherwise 0 and no key 22.
                if (antispamConfig.getAntispamCustomMessage() != null) {
                    jsonObject.put("21", 1);
                    jsonObject.put("22", antispamConfig.getAntispamCustomMessage());
                } else {
                    jsonObject.put("21", 0);
                }
                jsonObject.put("23", antispamConfig.getAntispamBusinessId());
                jsonObject.put("25", antispamConfig.isAntispamEnabled() ? 1 : 0);
                jsonObject.put("42", antispamConfig.getAntispamCheating());
                jsonObject.put("44", antispamConfig.getAntispamExtension());
            }
            V2NIMMessageConfig messageConfig = messageHolder.getMessageConfig();
            if (messageConfig != null) {
                // Only a true read-receipt flag is written. A false flag leaves key 26 out, and
                // reading then keeps the builder default.
                if (messageConfig.isReadReceiptEnabled()) {
                    jsonObject.put("26", 1);
                }
                jsonObject.put("28", messageConfig.isLastMessageUpdateEnabled() ? 1 : 0);
                jsonObject.put("100", messageConfig.isHistoryEnabled() ? 1 : 0);
                jsonObject.put("101", messageConfig.isRoamingEnabled() ? 1 : 0);
                jsonObject.put("102", messageConfig.isOnlineSyncEnabled() ? 1 : 0);
                jsonObject.put("108", messageConfig.isOfflineEnabled() ? 1 : 0);
                jsonObject.put("109", messageConfig.isUnreadEnabled() ? 1 : 0);
            }
            // The casts require thread infos to be MessageThreadInfoImpl, the type that
            // messageDeserialization creates; any other implementation throws ClassCastException.
            // The thread's session id and conversation type are not written, because reading
            // rebuilds them from the message.
            MessageThreadInfoImpl reply = (MessageThreadInfoImpl) messageHolder.getThreadReply();
            if (reply != null) {
                jsonObject.put("29", reply.getSenderId());
                jsonObject.put("30", reply.getReceiverId());
                jsonObject.put("31", reply.getCreateTime());
                jsonObject.put("32", reply.getMessageServerId());
                jsonObject.put("33", reply.getMessageClientId());
            }
            MessageThreadInfoImpl root = (MessageThreadInfoImpl) messageHolder.getThreadRoot();
            if (root != null) {
                jsonObject.put("34", root.getSenderId());
                jsonObject.put("35", root.getReceiverId());
                jsonObject.put("36", root.getCreateTime());
                jsonObject.put("37", root.getMessageServerId());
                jsonObject.put("38", root.getMessageClientId());
            }
            // Delete, callback extension and subtype are written unconditionally, unlike the AI
            // error code and modify fields at the end.
            jsonObject.put("39", messageHolder.isDelete() ? 1 : 0);
            jsonObject.put("40", messageHolder.getCallbackExtension());
            jsonObject.put("41", messageHolder.getSubType());
            ClientExtensionParser parser = messageHolder.getTimeConsumingStatistics();
            if (parser != null) {
                // The statistics are stored as a JSON string, which reading passes to
                // ClientExtensionParser.parse.
                jsonObject.put("46", parser.toJson().toString());
            }

            V2NIMMessageRobotConfig robotConfig = messageHolder.getRobotConfig();
            // Robot fields that are null drop their keys. If all four are null, none of keys 47 to
            // 50 exists, and reading leaves the robot config unset.
            if (robotConfig != null) {
                jsonObject.put("47", robotConfig.getFunction());
                jsonObject.put("48", robotConfig.getTopic());
                jsonObject.put("49", robotConfig.getCustomContent());
                jsonObject.put("50", robotConfig.getAccountId());
            }

            V2NIMMessageRouteConfig routeConfig = messageHolder.getRouteConfig();
            if (routeConfig != null) {
                // The route flag is written as 1 or 0 under key 105; a null environment leaves key
                // 43 out.
                jsonObject.put("105", routeConfig.isRouteEnabled() ? 1 : 0);
                jsonObject.put("43", routeConfig.getRouteEnvironment());
            }
            jsonObject.put("106", messageHolder.isBlackListed() ? 1 : 0);
            V2NIMMessageAIConfig aiConfig = messageHolder.getAIConfig();
            if (aiConfig != null) {
                // Key 56 is what reading checks to create an AI config. A null account id drops
                // it, so that config is not rebuilt.
                jsonObject.put("56", aiConfig.getAccountId());
                V2NIMMessageAIStatus aiStatus = aiConfig.getAIStatus();
                // A null status leaves key 55 out, and reading then passes 0 from optInt to
                // typeOfValue.
                if (aiStatus != null) {
                    jsonObject.put("55", aiStatus.getValue());
                }
            }
            int aiErrorCode = messageHolder.getAiErrorCode();
            // Only a positive error code is written; 0 or a negative code leaves key 61 out.
            if (aiErrorCode > 0) {
                jsonObject.put("61", aiErrorCode);
            }
            long modifyTime = messageHolder.getModifyTime();
            // Key 62 is written only for a positive time, and key 63 below only for a non-empty
            // account id. Absent keys leave the holder defaults on reading.
            if (modifyTime > 0) {
                jsonObject.put("62", modifyTime);
            }
            String modifyAccid = messageHolder.getModifyAccountId();
            if (!TextUtils.isEmpty(modifyAccid)) {
                jsonObject.put("63", modifyAccid);
            }
        } catch (JSONException e) {
            // A JSONException stops writing at the failing key, but the object built so far is
            // still returned, so the text may lack the keys that come after it.
            LogUtils.f(TAG, "messageSerialization JSONException: " + e.getMessage());
        }
        return jsonObject.toString();
    }

    /**
     * Chooses the session id of a message as seen by owner, and returns null when owner is null or
     * empty.
     */
    private static String sessionIdOfMsg(int sessionType, String fromId, String toId,
            String owner) {
        if (TextUtils.isEmpty(owner)) {
            return null;
        }
        // for session types 0 and 2 the session id is the other party of the message
        if (sessionType == 0 || sessionType == 2) {
            // Owner must be the sender or the receiver; otherwise there is no other party and null
            // is returned. For example, owner "c" with from "a" and to "b" gives null.
            if (!owner.equals(fromId) && !owner.equals(toId)) {
                return null;
            }
            // For example, owner "a" with from "a" and to "b" gives "b", and with from "b" and to
            // "a" it also gives "b". When owner equals both ids, toId is returned.
            return TextUtils.equals(owner, fromId) ? toId : fromId;
        } else {
            // Every other type, including -1 for a missing key "0", uses the receiver id: from "a"
            // and to "g1" gives "g1" whoever owner is.
            return toId;
        }
    }
}
