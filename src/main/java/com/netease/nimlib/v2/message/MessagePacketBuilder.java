/*
 * Assembles the numbered-key Packet sent when an existing message is modified. Identity fields
 * come from the message, and edited content plus per-request push, route and antispam settings
 * come from the params. The local antispam result sets one further flag. Optional content fields
 * are written only when present, while keys 107, 110, 20 and 24 are written on every call, with 0
 * when the related setting is off or absent.
 */
package com.netease.nimlib.v2.message;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.nimlib.push.packet.pack.Packet;
import com.netease.nimlib.session.AccountIdListCodec;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessageAntispamConfig;
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessagePushConfig;
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessageRouteConfig;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMClientAntispamOperateType;
import com.netease.nimlib.sdk.v2.message.params.V2NIMModifyMessageParams;

import java.util.List;

public class MessagePacketBuilder {

    /**
     * Creates a fresh Packet on each call and keeps no state. The message must carry a non-null
     * message config, since isLastMessageUpdateEnabled is read from it without a check.
     */
    public static Packet buildPacket(
            @NonNull V2NIMMessage message,
            @NonNull V2NIMModifyMessageParams params,
            LocalAntiSpamResult localAntiSpamResult) {
        Packet packet = new Packet();

        packet.put(1, message.getReceiverId());
        packet.put(2, message.getSenderId());
        packet.put(7, message.getCreateTime());
        packet.put(11, message.getMessageClientId());
        packet.put(12, message.getMessageServerId());
        packet.put(28, message.getMessageConfig().isLastMessageUpdateEnabled() ? 1 : 0);

        // The boxed subtype is unboxed only after the null check, so an unset subtype leaves key
        // 41 out instead of throwing.
        if (params.getSubType() != null) {
            packet.put(41, params.getSubType().intValue());
        }
        if (params.getText() != null) {
            packet.put(9, params.getText());
        }
        if (params.getAttachment() != null) {
            packet.put(10, params.getAttachment().getRaw());
        }
        if (params.getServerExtension() != null) {
            packet.put(15, params.getServerExtension());
        }
        V2NIMMessagePushConfig pushConfig = params.getPushConfig();
        // A push config that exists but has push disabled takes the else branch, exactly like a
        // null config, so the push detail keys are never written for it.
        if (pushConfig != null && pushConfig.isPushEnabled()) {
            packet.put(107, 1);
            if (!TextUtils.isEmpty(pushConfig.getPushContent())) {
                packet.put(17, pushConfig.getPushContent());// 推送内容
            }
            if (!TextUtils.isEmpty(pushConfig.getPushPayload())) {
                packet.put(16, pushConfig.getPushPayload());// 推送payload
            }
            packet.put(110, pushConfig.isPushNickEnabled() ? 1 : 0);// 是否需要推送昵称
            packet.put(20, pushConfig.isForcePush() ? 1 : 0);// 是否走强推

            // 强推内容
            if (!TextUtils.isEmpty(pushConfig.getForcePushContent())) {
                packet.put(19, pushConfig.getForcePushContent());
            }

            // A null list writes the fixed marker string to key 18. A non-null list, even an empty
            // one, is passed through AccountIdListCodec instead.
            List<String> forcePushAccountIds = pushConfig.getForcePushAccountIds();
            packet.put(18, forcePushAccountIds == null ? "#%@all@%#" : AccountIdListCodec.encode(forcePushAccountIds));// 强推列表，为null表示全员强推
        } else {
            // features: 默认不带推送
            packet.put(107, 0);
            packet.put(110, 0);
            packet.put(20, 0);
        }

        V2NIMMessageRouteConfig routeConfig = params.getRouteConfig();
        // Without a route config neither 105 nor 43 is written. With one, the route environment
        // goes into 43 whether routing is enabled or not.
        if (routeConfig != null) {
            if (routeConfig.isRouteEnabled()) {
                packet.put(105, 1);
            } else {
                packet.put(105, 0);
            }
            packet.put(43, routeConfig.getRouteEnvironment());
        }

        V2NIMMessageAntispamConfig antiSpamConfig = params.getAntispamConfig();
        if (antiSpamConfig != null) {
            if (antiSpamConfig.isAntispamEnabled()) {
                //  features: 是否走安全通
                packet.put(25, 1);
                // 自定义反垃圾内容
                if (!TextUtils.isEmpty(antiSpamConfig.getAntispamCustomMessage())) {
                    // Key 21 tells whether custom antispam content follows in key 22, so it is 0
                    // whenever that content is null or empty.
                    packet.put(21, 1);
                    packet.put(22, antiSpamConfig.getAntispamCustomMessage());
                } else {
                    packet.put(21, 0);
                }
                if (!TextUtils.isEmpty(antiSpamConfig.getAntispamBusinessId())) {
                    packet.put(23, antiSpamConfig.getAntispamBusinessId());
                }
            } else {
                packet.put(25, 0);
            }

            // 配置防刷
            packet.put(42, antiSpamConfig.getAntispamCheating());
            // Keys 42 and 44 are written for any non-null antispam config, including one with
            // antispam disabled.
            packet.put(44, antiSpamConfig.getAntispamExtension());
        }
        // Key 24 is 1 only when the local check chose the server-shield operation; a null result
        // or any other operator writes 0.
        if (localAntiSpamResult != null && localAntiSpamResult.getOperator() == V2NIMClientAntispamOperateType.V2NIM_CLIENT_ANTISPAM_OPERATE_SERVER_SHIELD.getValue()) {
            packet.put(24, 1);
        } else {
            packet.put(24, 0);
        }
        return packet;
    }
}
