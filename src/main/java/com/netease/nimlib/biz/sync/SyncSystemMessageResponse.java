/*
 * Decodes a service 4, command 6 body: an int count followed by that many message packets. When
 * the network packet is present, the list is logged. It is then sorted ascending by the long at
 * key 0 before getMessages hands it out.
 */
package com.netease.nimlib.biz.sync;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketSpec;
import com.netease.nimlib.log.PacketLogger;
import com.netease.nimlib.push.packet.NetPacket;
import com.netease.nimlib.push.packet.model.Packet;
import com.netease.nimlib.push.packet.codec.PacketReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@PacketSpec(serviceId = 4, commandIds = "6")
public class SyncSystemMessageResponse extends BaseResponse {

    private List<Packet> messages;

    @Override
    public PacketReader unpackBody(PacketReader packetReader) throws Exception {
        // A count of zero or below leaves an empty list, which is still logged and sorted without
        // error.
        int size = packetReader.readInt();
        messages = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Packet message = new Packet();
            packetReader.unmarshal(message);
            messages.add(message);
        }

        // Logging comes before sorting, so the log shows the messages in arrival order, not sorted
        // order.
        NetPacket netPacket = getNetPacket();
        if (netPacket != null) {
            PacketLogger.logLine("************ SyncSystemMessageResponse begin ****************");

            PacketLogger.logMessage(netPacket.getServiceId(), netPacket.getCommandId(), "code = " + getCode());

            PacketLogger.logObject(netPacket.getServiceId(), netPacket.getCommandId(), "msgs", messages);

            PacketLogger.logLine("************ SyncSystemMessageResponse end ****************");
        }

        sortMessages(messages);

        return null;
    }

    public List<Packet> getMessages() {
        return messages;
    }

    private void sortMessages(List<Packet> messages) {
        Collections.sort(messages, (o1, o2) -> compareByTime(o1, o2));
    }

    private static int compareByTime(Packet o1, Packet o2) {
        // Each comparison maps the key difference to -1, 0 or 1; for keys 100 and 40 the
        // difference is 60, so it returns 1 and the second packet sorts first. Collections.sort is
        // stable, so equal keys keep their arrival order.
        long diff = o1.getLong(0) - o2.getLong(0);
        if (diff == 0) {
            return 0;
        } else if (diff > 0) {
            return 1;
        } else {
            return -1;
        }
    }
}
