/*
 * Decodes a service 4, command 22 acknowledgement whose body is an int count followed by that many
 * property packets. The packets are kept in arrival order and exposed through getProperties.
 */
package com.netease.nimlib.biz.sync;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketSpec;
import com.netease.nimlib.push.packet.model.Packet;
import com.netease.nimlib.push.packet.codec.PacketReader;

import java.util.ArrayList;
import java.util.List;

@PacketSpec(serviceId = 4, commandIds = "22")
public class PropertyListAck extends BaseResponse {

    private List<Packet> properties;

    @Override
    public PacketReader unpackBody(PacketReader packetReader) throws Exception {
        // A count of zero or below yields an empty list. The field stays null only if unpackBody
        // never ran.
        final int length = packetReader.readInt();
        properties = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            Packet property = new Packet();
            packetReader.unmarshal(property);
            properties.add(property);
        }
        return null;
    }

    public List<Packet> getProperties() {
        return properties;
    }
}
