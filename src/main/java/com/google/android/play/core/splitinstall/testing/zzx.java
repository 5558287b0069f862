/*
 * Paired by zzy with the name "split-install-errors": reads the current element's attributes
 * first, then hands the name "split-install-error" and a zzw sharing this same context to the
 * context's zze.
 */
package com.google.android.play.core.splitinstall.testing;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class zzx implements zzz {
    public final zzaa zza_2;

    public zzx(zzaa parserContext) {
        this.zza_2 = parserContext;
    }

    @Override
    public final void zza() throws IOException, XmlPullParserException {
        int i = 0;
        while (true) {
            zzaa parserContext = this.zza_2;
            if (i < parserContext.zzb.getAttributeCount()) {
                XmlPullParser xmlPullParser = parserContext.zzb;
                // Only defaultErrorCode is read, and other attributes are skipped. Its value is
                // looked up by name in model.zza.zzc, and the matched number goes into the zza
                // field of the context's zzc.
                if ("defaultErrorCode".equals(xmlPullParser.getAttributeName(i))) {
                    String attributeValue = xmlPullParser.getAttributeValue(i);
                    Integer num = (Integer) com.google.android.play.core.splitinstall.model.zza.zzc.get(attributeValue);
                    if (num != null) {
                        parserContext.zzc.zza = num;
                    } else {
                        String valueOf = String.valueOf(attributeValue);
                        // A value missing from the table, such as "FOO", fails with "FOO is
                        // unknown error." and stops the parse.
                        throw new IllegalArgumentException(valueOf.concat(" is unknown error."));
                    }
                }
                i++;
            } else {
                parserContext.zze("split-install-error", new zzw(parserContext));
                return;
            }
        }
    }
}
