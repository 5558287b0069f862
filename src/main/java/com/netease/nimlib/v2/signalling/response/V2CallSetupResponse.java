/*
 * Reads the reply for service 18, command "17#2" in the same way as the call reply. After
 * V2RoomResponse stores the room info of a successful reply, parseResponse logs the packet and
 * keeps the RTC info plus an optional integer code. A failed reply leaves code at -1 and rtcInfo
 * null.
 */
package com.netease.nimlib.v2.signalling.response;

import com.netease.nimlib.abtest.c$$ExternalSyntheticOutline0;
import com.netease.nimlib.biz.response.PacketSpec;
import com.netease.nimlib.log.PacketLogger;
import com.netease.nimlib.push.packet.NetPacket;
import com.netease.nimlib.push.packet.model.Packet;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRtcInfo;
import com.netease.nimlib.v2.signalling.parser.SignallingModelParser;

@PacketSpec(service = 18, command = "17#2")
public class V2CallSetupResponse extends V2RoomResponse {

    /**
     * Keeps -1 when the reply failed or has no key 30.
     */
    private int code = -1;

    private V2NIMSignallingRtcInfo rtcInfo;

    /**
     * Runs only for successful replies, after the room info has been stored.
     */
    @Override
    public void parseResponse(Packet response) {
        final NetPacket packet = getPacket();
        if (packet != null) {
            PacketLogger.info("************ V2CallSetupResponse begin ****************");
            PacketLogger.logPacket(packet.getServiceId(), packet.getCommandId(), "code = " + getResultCode());
            c$$ExternalSyntheticOutline0.m(packet, packet.getServiceId(), "property", response,"************ V2CallSetupResponse end ****************");
        }
        // Parsed before the key 30 check, so it does not depend on that key.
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
