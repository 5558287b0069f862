/*
 * File filter that accepts only files whose names end in ".apk"; matching is case-sensitive, so
 * "a.APK" is rejected. One shared instance sits in zza.
 */
package com.google.android.play.core.splitinstall.testing;

import java.io.File;
import java.io.FileFilter;

public final class zzl implements FileFilter {
    public static final zzl zza;

    @Override
    public final boolean accept(File file) {
        int i = FakeSplitInstallManager.$r8$clinit;
        return file.getName().endsWith(".apk");
    }

    static {
        zzl apkFileFilter = new zzl();
        zza = apkFileFilter;
    }
}
