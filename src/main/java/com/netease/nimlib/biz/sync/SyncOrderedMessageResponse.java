/*
 * Decodes the body shared by service 4 commands 4, 9 and 17: an int count followed by that many
 * message packets. The packets are sorted ascending by the long at key 7 before getMessages hands
 * them out.
 */
package com.netease.nimlib.biz.sync;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketSpec;
import com.netease.nimlib.push.packet.model.Packet;
import com.netease.nimlib.push.packet.codec.PacketReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@PacketSpec(serviceId = 4, commandIds = {"4", "9", "17"})
public class SyncOrderedMessageResponse extends BaseResponse {

    private List<Packet> messages;

    @Override
    public PacketReader unpackBody(PacketReader packetReader) throws Exception {
        int size = packetReader.readInt();
        messages = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Packet message = new Packet();
            packetReader.unmarshal(message);
            messages.add(message);
        }
        // Sorting runs only after every packet is read, so callers never see the wire order.
        sortMessages(messages);
        return null;
    }

    public List<Packet> getMessages() {
        return messages;
    }

    /**
     * 消息按第 7 号字段从小到大排序
     */
    private void sortMessages(List<Packet> messages) {
        Collections.sort(messages, (o1, o2) -> compareBySequence(o1, o2));
    }

    private static int compareBySequence(Packet o1, Packet o2) {
        // The difference is reduced to -1, 0 or 1; for example, keys 5 and 9 give -4 and so -1,
        // placing the first packet earlier. Collections.sort is stable, so equal keys keep their
        // arrival order.
        long diff = o1.getLong(7) - o2.getLong(7);
        if (diff == 0) {
            return 0;
        } else if (diff > 0) {
            return 1;
        } else {
            return -1;
        }
    }
}
