/*
 * Abstract configuration with a nullable default error code and a per-module error-code map; its
 * static initializer builds the shared default instance.
 */
package com.google.android.play.core.splitinstall.testing;

import androidx.annotation.Nullable;

import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class zzv {
    public static final zzv zza;

    static {
        zza errorCodeConfigBuilder = new zza();
        // The map must be set before zzd is read, or zzd throws; it is then replaced by an
        // unmodifiable view, and the default code stays null.
        errorCodeConfigBuilder.zzb = new HashMap();
        errorCodeConfigBuilder.zzb(Collections.unmodifiableMap(errorCodeConfigBuilder.zzd()));
        Map map = errorCodeConfigBuilder.zzb;
        if (map == null) {
            throw new IllegalStateException("Missing required properties: splitInstallErrorCodeByModule");
        }
        zza = new zzc(errorCodeConfigBuilder.zza, map);
    }

    @Nullable
    @SplitInstallErrorCode
    public abstract Integer zza();

    public abstract Map zzb();
}
