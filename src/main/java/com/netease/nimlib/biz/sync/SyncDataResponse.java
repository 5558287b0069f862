/*
 * Decodes a service 4, command 13 body holding a single packet, read by PacketUtil.readPacket,
 * followed by a long time tag. Both are exposed through getters.
 */
package com.netease.nimlib.biz.sync;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketSpec;
import com.netease.nimlib.push.packet.model.Packet;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketUtil;

@PacketSpec(serviceId = 4, commandIds = "13")
public class SyncDataResponse extends BaseResponse {

    Packet packet;
    long timeTag;

    @Override
    public PacketReader unpackBody(PacketReader packetReader) throws Exception {

        packet = PacketUtil.readPacket(packetReader);

        // The time tag sits after the packet on the wire, so it must be read second or both values
        // would be misread.
        timeTag = packetReader.readLong();

        return null;
    }

    public long getTimeTag() {
        return timeTag;
    }

    public Packet getPacket() {
        return packet;
    }
}
