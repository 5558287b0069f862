/*
 * Shows a legal document (terms or privacy policy) from a LicenseInfo's URL in a web view, with
 * the LicenseInfo's title in the toolbar. Callers launch it through one of the two companion start
 * functions. The plain one only opens the page. The other also sets a read-state flag and
 * registers a callback. When the page reports that it has been scrolled to the end, the read
 * button is enabled. Tapping it finishes with RESULT_OK and a true flag, which the callback
 * variant passes to its caller.
 */
package cn.tallavik.elderly.android.mobile.ui.privacy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.core.content.res.ResourcesCompat
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityAgreementPolicyBinding
import cn.tallavik.elderly.library.data.model.bean.LicenseInfo
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.ui.activity.BaseActivity
import cn.tallavik.elderly.library.ui.widget.BrowserView
import com.gyf.immersionbar.ktx.immersionBar
import com.hjq.bar.OnTitleBarListener

class AgreementPolicyActivity : AppBaseActivity<ActivityAgreementPolicyBinding>(R.layout.activity_agreement_policy) {
    private var licenseInfo: LicenseInfo? = null

    override fun initView(savedInstanceState: Bundle?) {
        // From API 33 the typed getParcelableExtra overload is used and older versions fall back
        // to the untyped one; a missing extra yields null, which leaves the default title and no
        // loaded page.
        licenseInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("params_license_info", LicenseInfo::class.java)
        } else {
            intent.getParcelableExtra("params_license_info")
        }
        // Only the callback start overload puts this extra, so screens opened with the plain
        // overload get false.
        binding.isShowReadState = intent.getBooleanExtra("params_show_read_state", false)
        immersionBar {
            statusBarColor(R.color.transparent)
        }
        binding.toolBar.run {
            // A null LicenseInfo or null title falls back to the generic agreement string.
            val title = licenseInfo?.title ?: getString(R.string.agreement_title)
            setTitle(title)
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick() {
                    finish()
                }
            })
        }

        // This result is what the callback start overload reads: RESULT_OK plus true under
        // KEY_PARAMS_ACTION_READ_RESULT.
        binding.tvAlreadyRead.click {
            setResult(
                Activity.RESULT_OK, Intent().putExtra(KEY_PARAMS_ACTION_READ_RESULT, true)
            )
            finish()
        }

        binding.webView.run {
            settings.run {
                // 隐藏缩放按钮
                displayZoomControls = false
                // 不支持缩放
                setSupportZoom(false)
                // 关闭内置缩放
                builtInZoomControls = false
                // 不使用宽视口
                useWideViewPort = false
                // 加载页面时使用概览模式（可以缩小页面以适应屏幕尺寸）
                loadWithOverviewMode = true
                // 修复文字缩放过大的问题
                textZoom = 100
                // 强制 WebView 使用单列布局
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            }

            // 滚动条置于内边距之外
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_INSET
            // 滚动条保持显示状态
            isScrollbarFadingEnabled = false

            // Painting the web view with the window background color keeps it from showing a
            // different color before the page loads.
            setBackgroundColor(ResourcesCompat.getColor(resources, R.color.common_window_background_color, null))

            // If either the license or its URL is null, nothing is loaded and the web view stays
            // empty.
            licenseInfo?.url?.let { url ->
                loadUrl(url)
            }

            // onPageEnd comes from BrowserView when the scroll reaches the page bottom, and it is
            // what turns the read button on.
            setOnScrollChangedListener(object : BrowserView.OnScrollChangedListener {
                override fun onPageEnd(t: Int) {
                    S.log("onPageEnd -> t = $t")
                    binding.tvAlreadyRead.isEnabled = true
                }
            })
        }
    }

    override fun initViewModel() {

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the stored licenseInfo is replaced here, using the same API-level split as
        // initView.
        licenseInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("params_license_info", LicenseInfo::class.java)
        } else {
            intent.getParcelableExtra("params_license_info")
        }
    }

    companion object {

        const val KEY_PARAMS_ACTION_READ_RESULT = "key_params_action_read_result"

        /**
         * Fire-and-forget launch: it requests no result, so the read button's result goes unused.
         */
        fun start(
            context: Context, licenseInfo: LicenseInfo?
        ) {
            val intent = Intent(context, AgreementPolicyActivity::class.java)
            intent.putExtra("params_license_info", licenseInfo)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent, null)
        }

        fun start(
            activity: AppBaseActivity<*>,
            licenseInfo: LicenseInfo?,
            showReadState: Boolean,
            agreeCallback: ((Boolean) -> Unit)
        ) {
            val intent = Intent(activity, AgreementPolicyActivity::class.java)
            intent.putExtra("params_license_info", licenseInfo)
            intent.putExtra("params_show_read_state", showReadState)
            // The callback fires only for RESULT_OK; leaving via the title-bar back button
            // finishes without setResult, so the result is RESULT_CANCELED and agreeCallback is
            // never called.
            activity.startActivityForResult(
                intent, null, object : BaseActivity.OnActivityCallback {
                    override fun onActivityResult(resultCode: Int, data: Intent?) {
                        if (resultCode == Activity.RESULT_OK) {
                            // If data is null or lacks the flag, agree is false.
                            val agree = data?.getBooleanExtra(KEY_PARAMS_ACTION_READ_RESULT, false) ?: false
                            agreeCallback.invoke(agree)
                        }
                    }
                }
            )
        }
    }
}
