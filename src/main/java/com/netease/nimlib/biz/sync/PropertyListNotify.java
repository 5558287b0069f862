/*
 * Decodes a service 4, command 21 notification whose body is an int count followed by that many
 * property packets. The packets are kept in arrival order and exposed through getProperties.
 */
package com.netease.nimlib.biz.sync;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketSpec;
import com.netease.nimlib.push.packet.model.Packet;
import com.netease.nimlib.push.packet.codec.PacketReader;

import java.util.ArrayList;
import java.util.List;

@PacketSpec(serviceId = 4, commandIds = "21")
public class PropertyListNotify extends BaseResponse {

    private List<Packet> properties;

    @Override
    public PacketReader unpackBody(PacketReader packetReader) throws Exception {
        // A count of zero or below yields an empty list. The field stays null only if unpackBody
        // never ran.
        int size = packetReader.readInt();

        properties = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Packet pt = new Packet();
            packetReader.unmarshal(pt);
            properties.add(pt);
        }
        return null;
    }

    public List<Packet> getProperties() {
        return properties;
    }
}
