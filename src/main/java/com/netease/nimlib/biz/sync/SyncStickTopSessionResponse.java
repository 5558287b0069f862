/*
 * Decodes a service 4, command 23 body: a long time tag, a boolean enabled flag and, only when
 * enabled, a count read by PacketUtil.readCount. That count is followed by that many packets, and
 * each is wrapped as a StickTopSessionInfoWrapper.
 */
package com.netease.nimlib.biz.sync;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketSpec;
import com.netease.nimlib.push.packet.model.Packet;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketUtil;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.session.StickTopSessionInfoWrapper;

import java.util.ArrayList;

@PacketSpec(serviceId = 4, commandIds = "23")
public class SyncStickTopSessionResponse extends BaseResponse {

    private long timeTag;

    private boolean enabled;

    private ArrayList<StickTopSessionInfo> sessions;

    @Override
    public PacketReader unpackBody(PacketReader packetReader) throws Exception {

        // Unlike the other sync bodies here, the time tag comes first, so it must be read before
        // the flag.
        timeTag = packetReader.readLong();

        enabled = packetReader.readBoolean();

        // When disabled the body ends here. Sessions is set to an empty list, so getSessions
        // returns an empty list rather than null.
        if (!enabled) {
            sessions = new ArrayList<>(0);
            return null;
        }

        int size = PacketUtil.readCount(packetReader);
        sessions = new ArrayList<>();
        for (int i=0; i<size; i++) {
            Packet p = PacketUtil.readPacket(packetReader);
            sessions.add(new StickTopSessionInfoWrapper(p));
        }

        return null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ArrayList<StickTopSessionInfo> getSessions() {
        return sessions;
    }

    public long getTimeTag() {
        return timeTag;
    }
}
