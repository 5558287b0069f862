/*
 * Reads the reply for service 18, command "16#2". V2RoomResponse first unpacks a successful reply
 * and stores its room info, then calls parseResponse. parseResponse logs the packet and keeps the
 * RTC info and an optional integer code for the getters. A failed reply never reaches
 * parseResponse, so both fields keep their defaults.
 */
package com.netease.nimlib.v2.signalling.response;

import com.netease.nimlib.abtest.c$$ExternalSyntheticOutline0;
import com.netease.nimlib.biz.response.PacketSpec;
import com.netease.nimlib.log.PacketLogger;
import com.netease.nimlib.push.packet.NetPacket;
import com.netease.nimlib.push.packet.model.Packet;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRtcInfo;
import com.netease.nimlib.v2.signalling.parser.SignallingModelParser;

@PacketSpec(service = 18, command = "16#2")
public class V2CallResponse extends V2RoomResponse {

    /**
     * Stays -1 unless a successful reply carries key 30.
     */
    private int code = -1;

    private V2NIMSignallingRtcInfo rtcInfo;

    /**
     * Receives the same unpacked Packet that V2RoomResponse already used for the room info.
     */
    @Override
    public void parseResponse(Packet response) {
        final NetPacket packet = getPacket();
        if (packet != null) {
            PacketLogger.info("************ V2CallResponse begin ****************");
            PacketLogger.logPacket(packet.getServiceId(), packet.getCommandId(), "code = " + getResultCode());
            c$$ExternalSyntheticOutline0.m(packet, packet.getServiceId(), "property", response,"************ V2CallResponse end ****************");
        }
        // Parsed whether or not key 30 is present.
        rtcInfo = SignallingModelParser.parseRtcInfo(response);
        if (response.has(30)) {
            code = response.getInteger(30);
        }
    }

    public int getCode() {
        return code;
    }

    public V2NIMSignallingRtcInfo getRtcInfo() {
        return rtcInfo;
    }
}
