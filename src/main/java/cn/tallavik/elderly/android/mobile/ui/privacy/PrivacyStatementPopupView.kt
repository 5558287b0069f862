/*
 * Shows a centered privacy-consent popup whose statement paragraphs embed the two agreement titles
 * as highlighted, clickable links. Callers set agreementType, agreementPolicyType and the
 * callbacks before the popup is created, because onCreate reads them once to build the text.
 * Tapping a title passes its LicenseInfo to onClickAgreementEvent. The confirm and cancel buttons
 * dismiss the popup, record the choice in MMKV and then call onClickConfirm or onClickCancel.
 */
package cn.tallavik.elderly.android.mobile.ui.privacy

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.databinding.PopupCenterPrivacyStatementBinding
import cn.tallavik.elderly.library.data.model.bean.LicenseInfo
import cn.tallavik.elderly.library.toolkit.utils.ScreenUtil
import cn.tallavik.elderly.library.toolkit.view.click
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.mmkv.MMKV

class PrivacyStatementPopupView(context: Context) : CenterPopupView(context) {

    val mmkv: MMKV = MMKV.defaultMMKV()
    private lateinit var binding: PopupCenterPrivacyStatementBinding
    /**
     * Read only in onCreate; when null, a built-in default title is shown and a click on that
     * title passes null.
     */
    var agreementType: LicenseInfo? = null
    var agreementPolicyType: LicenseInfo? = null
    var onClickCancel: (() -> Unit)? = null
    var onClickConfirm: (() -> Unit?)? = null
    var onClickAgreementEvent: ((agreementInfo: LicenseInfo?) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_center_privacy_statement
    }

    /**
     * Sized from the screen, so a 2400 px tall screen gives 2400 * 0.7 = 1680 px.
     */
    override fun getPopupHeight(): Int {
        return (ScreenUtil.getScreenHeight(context) * 0.7).toInt()
    }

    /**
     * A 1080 px wide screen gives 1080 * 0.85 = 918 px.
     */
    override fun getPopupWidth(): Int {
        return (ScreenUtil.getScreenWidth(context) * 0.85).toInt()
    }

    override fun onCreate() {
        binding = PopupCenterPrivacyStatementBinding.bind(popupImplView)

        // The bracketed title is both inserted into the format strings and used as the pattern to
        // find, so the two must stay identical for the link to appear.
        val agreementTypeText = "《${this.agreementType?.title ?: "示例会议用户协议"}》"
        val agreementPolicyTypeText = "《${this.agreementPolicyType?.title ?: "示例会议隐私政策"}》"

        binding.apply {
            tvPrivacyStatementDescription.apply {
                val str = resources.getString(
                    R.string.app_privacy_statement_description_text,
                    agreementTypeText,
                    agreementPolicyTypeText
                )
                // Without this movement method, the HighlightSpan click handlers would not receive
                // taps.
                movementMethod = ClickableMovementMethod()
                val spanContent = str.onSpanPrivacyContent(agreementTypeText, this@PrivacyStatementPopupView.agreementType)
                text = spanContent.onSpanPrivacyContent(agreementPolicyTypeText, agreementPolicyType)
            }
            // This paragraph and the fourth carry no title, so they get plain text and no movement
            // method.
            tvPrivacyStatementSub1.text = tvPrivacyStatementSub1.resources.getString(R.string.app_privacy_statement_sub_1)
            tvPrivacyStatementSub2.apply {
                movementMethod = ClickableMovementMethod()
                val str = resources.getString(R.string.app_privacy_statement_sub_2, agreementPolicyTypeText)
                text = str.onSpanPrivacyContent(agreementPolicyTypeText, agreementPolicyType)
            }
            tvPrivacyStatementSub3.apply {
                movementMethod = ClickableMovementMethod()
                val str = resources.getString(R.string.app_privacy_statement_sub_3, agreementPolicyTypeText)
                text = str.onSpanPrivacyContent(agreementPolicyTypeText, agreementPolicyType)
            }
            tvPrivacyStatementSub4.text = tvPrivacyStatementSub4.resources.getString(R.string.app_privacy_statement_sub_4)
            tvPrivacyStatementSub5.apply {
                movementMethod = ClickableMovementMethod()
                val str = resources.getString(R.string.app_privacy_statement_sub_5, agreementPolicyTypeText)
                text = str.onSpanPrivacyContent(agreementPolicyTypeText, agreementPolicyType)
            }

            // The flag write and the callback are passed to dismissWith, so they are tied to the
            // dismissal rather than run directly on the tap.
            binding.btnConfirmDialog.click {
                dismissWith {
                    // Consent is stored under key_agree_privacy, true here and false on cancel.
                    mmkv.encode("key_agree_privacy", true)
                    onClickConfirm?.invoke()
                }
            }
            binding.btnCancelDialog.click {
                dismissWith {
                    mmkv.encode("key_agree_privacy", false)
                    onClickCancel?.invoke()
                }
            }
        }
    }

    /**
     * 高亮协议名称并处理其点击事件
     */
    private fun CharSequence.onSpanPrivacyContent(
        spanContent: String,
        agreementInfo: LicenseInfo?
    ): CharSequence {
        // The title text is turned into a regex, and each match becomes a span in the theme color
        // whose click forwards agreementInfo to onClickAgreementEvent.
        return replaceSpan(spanContent.toRegex()) {
            HighlightSpan(
                ResourcesCompat.getColor(
                    this@PrivacyStatementPopupView.resources,
                    R.color.common_theme_color,
                    null
                ), onClick = { view ->
                    onClickAgreementEvent?.let { it -> it(agreementInfo) }
                })
        }
    }

}
