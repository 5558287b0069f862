// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2;

import java.util.Map;

public class V2NIMError {
    private final int code;
    private final String desc;
    private final Map<String, Object> detail;

    public V2NIMError(int code, String desc, Map<String, Object> detail) {
        this.code = code;
        this.desc = desc;
        this.detail = detail;
    }

    public int getCode() { return code; }
    public String getDesc() { return desc; }
    public Map<String, Object> getDetail() { return detail; }
}
