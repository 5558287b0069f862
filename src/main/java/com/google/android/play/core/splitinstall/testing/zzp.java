/*
 * Produces a copy of a session state that carries status 6 and the error code given at
 * construction, keeping the id, byte counts, modules and languages from the input.
 */
package com.google.android.play.core.splitinstall.testing;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;

public final class zzp implements zzr {
    public final int zza;

    public zzp(int i) {
        this.zza = i;
    }

    @Override
    public final SplitInstallSessionState zza(SplitInstallSessionState splitInstallSessionState) {
        int i = FakeSplitInstallManager.$r8$clinit;
        // With no current session there is nothing to mark, so null passes straight through.
        if (splitInstallSessionState == null) {
            return null;
        }
        return SplitInstallSessionState.create(splitInstallSessionState.sessionId(), 6, this.zza, splitInstallSessionState.bytesDownloaded(), splitInstallSessionState.totalBytesToDownload(), splitInstallSessionState.moduleNames(), splitInstallSessionState.languages());
    }
}
