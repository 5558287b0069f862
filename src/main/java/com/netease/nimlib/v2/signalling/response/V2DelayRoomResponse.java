/*
 * Handles the reply that refreshes a room's expiry time. V2RoomResponse has already stored the
 * room info of a successful reply, so parseResponse only logs the packet and keeps nothing of its
 * own.
 */
package com.netease.nimlib.v2.signalling.response;

import com.netease.nimlib.abtest.c$$ExternalSyntheticOutline0;
import com.netease.nimlib.biz.response.PacketSpec;
import com.netease.nimlib.log.PacketLogger;
import com.netease.nimlib.push.packet.NetPacket;
import com.netease.nimlib.push.packet.model.Packet;

/**
 * 刷新过期时间
 */
@PacketSpec(service = 18, command = "2#2")
public class V2DelayRoomResponse extends V2RoomResponse {

    @Override
    public void parseResponse(Packet response) {
        // When getPacket returns null the logging is skipped; nothing else here depends on it.
        final NetPacket packet = getPacket();
        if (packet != null) {
            PacketLogger.info("************ V2DelayRoomResponse begin ****************");
            PacketLogger.logPacket(packet.getServiceId(), packet.getCommandId(), "code = " + getResultCode());
            c$$ExternalSyntheticOutline0.m(packet, packet.getServiceId(), "property", response,"************ V2DelayRoomResponse end ****************");
        }
    }
}
