/*
 * Shows the about-us screen, where one row runs an app upgrade check and another opens the legal
 * information screen. All wiring happens in initView: ImmersionBar fits the toolbar under the
 * status bar, the toolbar's left button closes the activity, and click handlers are attached to
 * both rows. The version code passed to the upgrade check comes from the network library's
 * BuildConfig.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import android.content.Intent
import android.os.Bundle
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityAboutUsBinding
import cn.tallavik.elderly.android.mobile.ui.privacy.AppLegalInfoActivity
import cn.tallavik.elderly.library.data.model.enums.PlatformType
import cn.tallavik.elderly.library.network.BuildConfig
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.upgrade.manager.AppVersionManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener

class AboutUsActivity : AppBaseActivity<ActivityAboutUsBinding>(
    R.layout.activity_about_us
) {
    companion object {}

    /**
     * Left empty because this screen observes no view model data.
     */
    override fun initViewModel() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).titleBar(binding.toolbar).init()
        binding.toolbar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })
        binding.clAppCheckUpgrade.click {
            // Passes this activity, the Android platform type, the build's version code and a true
            // flag to the shared upgrade manager.
            AppVersionManager.checkAppUpgrade(
                this@AboutUsActivity,
                PlatformType.ANDROID,
                BuildConfig.APP_VERSION_CODE,
                true
            )
        }
        binding.clAppLegalInfo.click {
            val intent = Intent(this@AboutUsActivity, AppLegalInfoActivity::class.java)
            // The null argument means the activity starts without an options bundle.
            startActivity(intent, null)
        }
    }


}
