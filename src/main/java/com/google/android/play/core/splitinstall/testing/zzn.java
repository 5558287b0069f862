/*
 * Decides whether a new session may start from the current state and, if so, builds its first
 * state from the request's zza module list.
 */
package com.google.android.play.core.splitinstall.testing;

import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class zzn implements Callable {
    public final SplitInstallRequest zzb;
    public final SplitInstallSessionState zza;

    public zzn(SplitInstallSessionState splitInstallSessionState, SplitInstallRequest splitInstallRequest) {
        this.zza = splitInstallSessionState;
        this.zzb = splitInstallRequest;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws SplitInstallException {
        int i = FakeSplitInstallManager.$r8$clinit;
        SplitInstallSessionState splitInstallSessionState = this.zza;
        // A new session is allowed only when there is no state or the last one has a terminal
        // status. Its id is one past the old id, so a finished session 4 gives 5, and with no
        // prior state it is 1; status 1, zero error and bytes, and an empty languages list.
        if (splitInstallSessionState == null || splitInstallSessionState.hasTerminalStatus()) {
            return SplitInstallSessionState.create(splitInstallSessionState != null ? 1 + splitInstallSessionState.sessionId() : 1, 1, 0, 0, 0, this.zzb.zza, new ArrayList());
        }
        // A session that is still active blocks the request with error code -1.
        throw new SplitInstallException(-1);
    }
}
