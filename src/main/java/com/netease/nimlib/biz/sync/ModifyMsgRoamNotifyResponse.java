/*
 * Decodes a service 4, command 27 notification body into a list of property packets followed by a
 * long time tag. When the network packet is present, it also writes the code, count, properties
 * and time tag to the packet log between begin and end banners. The getters return null and zero
 * until unpackBody has run.
 */
package com.netease.nimlib.biz.sync;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketSpec;
import com.netease.nimlib.log.PacketLogger;
import com.netease.nimlib.push.packet.NetPacket;
import com.netease.nimlib.push.packet.model.Packet;
import com.netease.nimlib.push.packet.codec.PacketReader;

import java.util.ArrayList;
import java.util.List;

@PacketSpec(serviceId = 4, commandIds = "27")
public class ModifyMsgRoamNotifyResponse extends BaseResponse {
    private long timeTag;

    private List<Packet> properties;

    @Override
    public PacketReader unpackBody(PacketReader packetReader) throws Exception {
        // The body starts with an int count. A count of zero or below leaves an empty list, not
        // null.
        int size = packetReader.readInt();
        properties = new ArrayList<>();
        for (int i=0; i<size; i++) {
            Packet packet = new Packet();
            packetReader.unmarshal(packet);
            properties.add(packet);
        }

        // The time tag follows the last property, so it can only be read after the loop has
        // consumed every packet.
        timeTag = packetReader.readLong();
        NetPacket netPacket = getNetPacket();
        if (netPacket != null) {

            PacketLogger.logLine("************ " + getNotifyName() + " begin ****************");

            PacketLogger.logMessage(netPacket.getServiceId(), netPacket.getCommandId(), "code = " + getCode());

            PacketLogger.logMessage(netPacket.getServiceId(), netPacket.getCommandId(), "size = " + size);

            PacketLogger.logObject(netPacket.getServiceId(), netPacket.getCommandId(), "property list", properties);

            PacketLogger.logMessage(netPacket.getServiceId(), netPacket.getCommandId(), "timeTag = " + timeTag);

            PacketLogger.logLine("************ " + getNotifyName() + " end ****************");
        }
        return null;
    }

    public long getTimeTag() {
        return timeTag;
    }

    /**
     * Supplies the label that appears in both log banners.
     */
    public String getNotifyName() {
        return "ModifyMsgRoamNotify";
    }

    public List<Packet> getProperties() {
        return properties;
    }
}
