/*
 * Unpacks the reply to room creation and keeps the channel info it carries. Unlike the other
 * replies here, this class extends BaseResponse directly, so unpackBody reads the body without
 * checking isSuccess and fills no room info. The body is logged first, then the channel info is
 * parsed from the same Packet.
 */
package com.netease.nimlib.v2.signalling.response;

import com.netease.nimlib.abtest.c$$ExternalSyntheticOutline0;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketSpec;
import com.netease.nimlib.log.PacketLogger;
import com.netease.nimlib.push.packet.NetPacket;
import com.netease.nimlib.push.packet.model.Packet;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketUtil;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingChannelInfo;
import com.netease.nimlib.v2.signalling.parser.SignallingModelParser;

/**
 * 创建room
 */
@PacketSpec(service = 18, command = "1#2")
public class V2CreateRoomResponse extends BaseResponse {

    /**
     * Null until unpackBody runs; getChannelInfo returns whatever SignallingModelParser produced
     * from the body.
     */
    private V2NIMSignallingChannelInfo channelInfo;

    @Override
    public PacketReader unpackBody(PacketReader packetReader) throws Exception {
        // Unpacked once and reused by both the logging block and the parser.
        final Packet baseResponse = PacketUtil.unpack(packetReader);
        final NetPacket packet = getPacket();
        // Logging is skipped when getPacket returns null, but parsing still happens.
        if (packet != null) {
            PacketLogger.info("************ V2CreateRoomResponse begin ****************");
            PacketLogger.logPacket(packet.getServiceId(), packet.getCommandId(), "code = " + getResultCode());
            c$$ExternalSyntheticOutline0.m(packet, packet.getServiceId(), "property", baseResponse,"************ V2CreateRoomResponse end ****************");
        }
        channelInfo = SignallingModelParser.parseChannelInfo(baseResponse);
        return null;
    }

    public V2NIMSignallingChannelInfo getChannelInfo() {
        return channelInfo;
    }
}
