// Stand-in for HMS push's com.huawei.hms.support.common.ActivityMgr; push is a device service,
// so init does nothing here.
package com.huawei.hms.support.common;

import android.app.Application;

public enum ActivityMgr {
    INST;

    public void init(Application application) {
    }
}
