/*
 * Base for room replies. unpackBody unpacks the body only on success, stores the room info, then
 * passes the same Packet to the subclass's parseResponse. On failure neither step runs, so
 * getRoomInfo returns null and subclass fields keep their defaults.
 */
package com.netease.nimlib.v2.signalling.response;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.push.packet.model.Packet;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketUtil;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRoomInfo;
import com.netease.nimlib.v2.signalling.parser.SignallingModelParser;

public abstract class V2RoomResponse extends BaseResponse {

    private V2NIMSignallingRoomInfo roomInfo;


    /**
     * Called only for successful replies, after roomInfo is set.
     */
    public abstract void parseResponse(Packet response);

    @Override
    public PacketReader unpackBody(PacketReader packetReader) throws Exception {
        // 仅在请求成功时解析房间信息及具体响应内容
        if (isSuccess()) {
            final Packet response = PacketUtil.unpack(packetReader);
            // Stored before parseResponse runs, so getRoomInfo already holds it during that call.
            roomInfo = SignallingModelParser.parseRoomInfo(response);
            parseResponse(response);
        }
        return null;
    }

    public V2NIMSignallingRoomInfo getRoomInfo() {
        return roomInfo;
    }
}
