/*
 * Handles the reply to joining a room. The room info of a successful reply is stored by
 * V2RoomResponse, so parseResponse only logs the packet and keeps nothing extra.
 */
package com.netease.nimlib.v2.signalling.response;

import com.netease.nimlib.abtest.c$$ExternalSyntheticOutline0;
import com.netease.nimlib.biz.response.PacketSpec;
import com.netease.nimlib.log.PacketLogger;
import com.netease.nimlib.push.packet.NetPacket;
import com.netease.nimlib.push.packet.model.Packet;

@PacketSpec(service = 18, command = "4#2")
public class V2JoinRoomResponse extends V2RoomResponse {

    @Override
    public void parseResponse(Packet response) {
        // With no packet the logging block is skipped and the method does nothing.
        final NetPacket packet = getPacket();
        if (packet != null) {
            PacketLogger.info("************ V2JoinRoomResponse begin ****************");
            PacketLogger.logPacket(packet.getServiceId(), packet.getCommandId(), "code = " + getResultCode());
            c$$ExternalSyntheticOutline0.m(packet, packet.getServiceId(), "property", response,"************ V2JoinRoomResponse end ****************");
        }
    }
}
