/*
 * Transforms a session state by running a zzo on it through zzbx.zzc and casting the returned
 * object back to a session state.
 */
package com.google.android.play.core.splitinstall.testing;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.internal.zzbx;

public final class zzh implements zzr {
    public zzh() {
    }

    @Override
    public final SplitInstallSessionState zza(SplitInstallSessionState splitInstallSessionState) {
        return (SplitInstallSessionState) zzbx.zzc(new zzo(splitInstallSessionState));
    }
}
