/*
 * Clickable span that passes the device privacy-policy type to the constructor lambda.
 */
package cn.tallavik.elderly.android.mobile.other.state

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import cn.tallavik.elderly.library.data.model.enums.AgreementType

class ReadPrivacyStateSpanText2 (private val readPrivacy: (int: AgreementType) -> Unit): ClickableSpan() {
    override fun onClick(view: View) {
        readPrivacy(AgreementType.DEVICE_PRIVACY_POLICY)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super sets the link color and underline; clearing the flag afterwards keeps the color
        // but drops the underline.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
