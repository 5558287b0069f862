/*
 * Handles the reply to a room info query. The room info callers need comes from getRoomInfo, which
 * V2RoomResponse fills before calling parseResponse. This subclass adds only logging.
 */
package com.netease.nimlib.v2.signalling.response;

import com.netease.nimlib.abtest.c$$ExternalSyntheticOutline0;
import com.netease.nimlib.biz.response.PacketSpec;
import com.netease.nimlib.log.PacketLogger;
import com.netease.nimlib.push.packet.NetPacket;
import com.netease.nimlib.push.packet.model.Packet;

/**
 * 获取房间信息
 */
@PacketSpec(service = 18, command = "15#2")
public class V2GetRoomInfoResponse extends V2RoomResponse {

    @Override
    public void parseResponse(Packet response) {
        // A null packet skips the logging; the room info is already stored either way.
        final NetPacket packet = getPacket();
        if (packet != null) {
            PacketLogger.info("************ V2GetRoomInfoResponse begin ****************");
            PacketLogger.logPacket(packet.getServiceId(), packet.getCommandId(), "code = " + getResultCode());
            c$$ExternalSyntheticOutline0.m(packet, packet.getServiceId(), "property", response,"************ V2GetRoomInfoResponse end ****************");
        }

    }
}
