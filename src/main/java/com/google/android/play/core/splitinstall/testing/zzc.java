/*
 * Immutable value holding a nullable default error code and a map keyed by module, with equality,
 * hashing and text all based on both. The map is expected to be non-null, because equals and
 * hashCode dereference it without a check.
 */
package com.google.android.play.core.splitinstall.testing;

import androidx.annotation.Nullable;

import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;

import java.util.Map;

final class zzc extends zzv {
    public final Integer zzb;
    public final Map zzc;

    public zzc(Integer num, Map map) {
        this.zzb = num;
        this.zzc = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any zzv compares equal when both accessors match, not only another zzc; a null default
        // code matches only a null one.
        if (obj instanceof zzv) {
            zzv object = (zzv) obj;
            Integer num = this.zzb;
            if (num != null ? num.equals(object.zza()) : object.zza() == null) {
                if (this.zzc.equals(object.zzb())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.zzb;
        // A null default code hashes as 0; for example, a null code with an empty map gives
        // 1000003 squared, wrapped to int, XOR 0.
        return (((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003) ^ this.zzc.hashCode();
    }

    @Override
    public final String toString() {
        String obj = String.valueOf(this.zzc);
        // The 105 is only a capacity hint for the fixed text plus the default code; the builder
        // grows if it runs short.
        StringBuilder sb = new StringBuilder(String.valueOf(obj).length() + 105);
        sb.append("LocalTestingConfig{defaultSplitInstallErrorCode=");
        sb.append(this.zzb);
        sb.append(", splitInstallErrorCodeByModule=");
        sb.append(obj);
        sb.append("}");
        return sb.toString();
    }

    @Override
    @Nullable
    @SplitInstallErrorCode
    public final Integer zza() {
        return this.zzb;
    }

    @Override
    public final Map zzb() {
        return this.zzc;
    }
}
