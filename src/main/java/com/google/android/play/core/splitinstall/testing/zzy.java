/*
 * Starts the error-config handling chain by handing the name "split-install-errors" and a zzx
 * sharing this same parser context to the context's zze.
 */
package com.google.android.play.core.splitinstall.testing;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class zzy implements zzz {
    public final zzaa zza;

    public zzy(zzaa parserContext) {
        this.zza = parserContext;
    }

    @Override
    public final void zza() throws IOException, XmlPullParserException {
        zzaa parserContext = this.zza;
        parserContext.zze("split-install-errors", new zzx(parserContext));
    }
}
