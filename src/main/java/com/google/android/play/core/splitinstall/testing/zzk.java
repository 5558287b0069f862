/*
 * Holds one install request and, given the current session state, builds a zzn from both and runs
 * it through zzbx.zzc, returning the result as the next session state.
 */
package com.google.android.play.core.splitinstall.testing;

import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.internal.zzbx;

public final class zzk implements zzr {
    public final SplitInstallRequest zza;

    public zzk(SplitInstallRequest splitInstallRequest) {
        this.zza = splitInstallRequest;
    }

    @Override
    public final SplitInstallSessionState zza(SplitInstallSessionState splitInstallSessionState) {
        return (SplitInstallSessionState) zzbx.zzc(new zzn(splitInstallSessionState, this.zza));
    }
}
