/*
 * Builder that collects an optional default error code and a required per-module error-code map;
 * zzb stores the map and zzd reads it back, failing while it is still unset.
 */
package com.google.android.play.core.splitinstall.testing;

import java.util.Map;

final class zza extends zzu {
    public Integer zza;
    public Map zzb;

    public zza() {
    }

    /**
     * Rejects null and returns this same builder so calls can chain.
     */
    public final zza zzb(Map map) {
        if (map == null) {
            throw new NullPointerException("Null splitInstallErrorCodeByModule");
        }
        this.zzb = map;
        return this;
    }

    public final Map zzd() {
        Map map = this.zzb;
        if (map != null) {
            return map;
        }
        throw new IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set");
    }
}
