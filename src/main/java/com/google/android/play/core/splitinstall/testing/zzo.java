/*
 * Computes the state that results from cancelling a session, or fails when the current state does
 * not allow it.
 */
package com.google.android.play.core.splitinstall.testing;

import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

import java.util.concurrent.Callable;

public final class zzo implements Callable {
    public final SplitInstallSessionState zza;

    public zzo(SplitInstallSessionState splitInstallSessionState) {
        this.zza = splitInstallSessionState;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws SplitInstallException {
        int i = FakeSplitInstallManager.$r8$clinit;
        SplitInstallSessionState splitInstallSessionState = this.zza;
        // Accepted only for session id 0 in status 1, 2, 7, 8 or 9; the copy switches to status 7
        // and keeps the error code, byte counts, modules and languages. Status 7 therefore maps to
        // itself, while a null state, any other id or any other status falls through.
        if (splitInstallSessionState != null && splitInstallSessionState.sessionId() == 0) {
            int status = splitInstallSessionState.status();
            if (status == 1 || status == 2 || status == 8 || status == 9 || status == 7) {
                return SplitInstallSessionState.create(0, 7, splitInstallSessionState.errorCode(), splitInstallSessionState.bytesDownloaded(), splitInstallSessionState.totalBytesToDownload(), splitInstallSessionState.moduleNames(), splitInstallSessionState.languages());
            }
        }
        // Every rejected case raises error code -3.
        throw new SplitInstallException(-3);
    }
}
