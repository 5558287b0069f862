/*
 * Runnable that delivers one session state to two places on a manager: run passes the captured
 * state first to zzc on the manager's zzh, then to zzc on its zzi. Both manager fields are read
 * when run executes, not when the task is built.
 */
package com.google.android.play.core.splitinstall.testing;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;

public final class zzf implements Runnable {
    public final FakeSplitInstallManager zza;
    public final SplitInstallSessionState zzb;

    public zzf(FakeSplitInstallManager fakeSplitInstallManager, SplitInstallSessionState splitInstallSessionState) {
        this.zza = fakeSplitInstallManager;
        this.zzb = splitInstallSessionState;
    }

    @Override
    public final void run() {
        FakeSplitInstallManager fakeSplitInstallManager = this.zza;
        com.google.android.play.core.splitinstall.internal.zzt listenerRegistry = fakeSplitInstallManager.zzh;
        SplitInstallSessionState splitInstallSessionState = this.zzb;
        listenerRegistry.zzc(splitInstallSessionState);
        fakeSplitInstallManager.zzi.zzc(splitInstallSessionState);
    }
}
