// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.avsignalling.params;

import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingConfig;

public class V2NIMSignallingJoinParams {
    private final String channelId;
    private final V2NIMSignallingConfig signallingConfig;

    private V2NIMSignallingJoinParams(String channelId, V2NIMSignallingConfig signallingConfig) {
        this.channelId = channelId;
        this.signallingConfig = signallingConfig;
    }

    public String getChannelId() { return channelId; }
    public V2NIMSignallingConfig getSignallingConfig() { return signallingConfig; }

    public static class Builder {
        private final String channelId;
        private V2NIMSignallingConfig signallingConfig;

        public Builder(String channelId) { this.channelId = channelId; }

        public Builder signallingConfig(V2NIMSignallingConfig config) {
            this.signallingConfig = config;
            return this;
        }

        public V2NIMSignallingJoinParams build() {
            return new V2NIMSignallingJoinParams(channelId, signallingConfig);
        }
    }
}
