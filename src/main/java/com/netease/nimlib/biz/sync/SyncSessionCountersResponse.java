/*
 * Decodes a service 4, command 14 body made of two string-to-long maps and a trailing long time
 * tag, read strictly in that order. The first map, read through a PropertyMap, becomes counts. The
 * second, read through a LongMapHolder, becomes primaryCounts.
 */
package com.netease.nimlib.biz.sync;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketSpec;
import com.netease.nimlib.push.packet.model.LongMapHolder;
import com.netease.nimlib.push.packet.model.PropertyMap;
import com.netease.nimlib.push.packet.codec.PacketReader;

import java.util.Map;

@PacketSpec(serviceId = 4, commandIds = "14")
public class SyncSessionCountersResponse extends BaseResponse {

    private Map<String, Long> counts;
    private Map<String, Long> primaryCounts;
    private long timeTag;

    @Override
    public PacketReader unpackBody(PacketReader packetReader) throws Exception {
        PropertyMap map = new PropertyMap();
        packetReader.unmarshal(map);

        // The map is taken straight from the holder's field, so counts refers to that same map
        // object.
        counts = map.map;

        LongMapHolder counterMap = new LongMapHolder();
        packetReader.unmarshal(counterMap);
        primaryCounts = counterMap.getMap();

        timeTag = packetReader.readLong();

        return null;
    }

    public Map<String, Long> getPrimaryCounts() {
        return primaryCounts;
    }

    public long getTimeTag() {
        return timeTag;
    }

    public Map<String, Long> getCounts() {
        return counts;
    }
}
