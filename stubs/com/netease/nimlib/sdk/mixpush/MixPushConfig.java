// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String xmAppId;
    public String xmAppKey;
    public String xmCertificateName;
    public String hwAppId;
    public String hwCertificateName;
    public String honorCertificateName;
    public String vivoCertificateName;
    public String oppoAppId;
    public String oppoAppKey;
    public String oppoAppSercet;
    public String oppoCertificateName;
    public String mzAppId;
    public String mzAppKey;
    public String mzCertificateName;
    public boolean autoSelectPushType;
}
