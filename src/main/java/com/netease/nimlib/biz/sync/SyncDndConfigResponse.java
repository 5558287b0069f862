/*
 * Turns a service 4, command 7 body into a DndConfig built from one property packet, then reads a
 * trailing long time tag. When the network packet is present, it logs the response code and the
 * raw property. The config fields come from property keys 1 through 6, with keys 3 to 6 copied as
 * start and end hour and minute.
 */
package com.netease.nimlib.biz.sync;

import com.netease.nimlib.biz.DndConfig;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketSpec;
import com.netease.nimlib.log.PacketLogger;
import com.netease.nimlib.push.packet.NetPacket;
import com.netease.nimlib.push.packet.model.Packet;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketUtil;

@PacketSpec(serviceId = 4, commandIds = "7")
public class SyncDndConfigResponse extends BaseResponse {

    private DndConfig config;

    private long timeTag;

    @Override
    public PacketReader unpackBody(PacketReader packetReader) throws Exception {

        config = new DndConfig();

        Packet property = PacketUtil.readPacket(packetReader);

        // Key 1 sets the detail flag only when it equals 2, and key 2 marks the config open only
        // when it equals 1. Any other value gives false; for example, a key 1 value of 1 leaves
        // the detail flag false.
        config.setDetailFlag(property.getInteger(1) == 2);
        config.setOpen(property.getInteger(2) == 1);
        config.setStartHour(property.getInteger(3));
        config.setStartMinute(property.getInteger(4));
        config.setEndHour(property.getInteger(5));
        config.setEndMinute(property.getInteger(6));

        // The time tag follows the whole property packet, so it is read only after the packet is
        // consumed.
        timeTag = packetReader.readLong();

        NetPacket netPacket = getNetPacket();
        if (netPacket != null) {

            PacketLogger.logLine("************ SyncDndConfigResponse begin ****************");

            PacketLogger.logMessage(netPacket.getServiceId(), netPacket.getCommandId(), "code = " + getCode());

            PacketLogger.logObject(netPacket.getServiceId(), netPacket.getCommandId(), "property", property);

            PacketLogger.logLine("************ SyncDndConfigResponse end ****************");
        }

        return null;
    }

    public long getTimeTag() {
        return timeTag;
    }

    public DndConfig getConfig() {
        return config;
    }
}
