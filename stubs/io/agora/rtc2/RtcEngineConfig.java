// Stand-in for the Agora RTC engine (io.agora.rtc2), a plain stand-in: its native engine cannot
// load here. Settings for RtcEngine.create().
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
}
