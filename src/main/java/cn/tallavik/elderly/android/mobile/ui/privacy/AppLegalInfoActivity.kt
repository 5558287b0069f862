/*
 * Shows a legal-info screen whose two rows each open AgreementPolicyActivity with the LicenseInfo
 * that AppConfigModel returns for the app terms of service or the app privacy policy.
 * initViewModel asks the model for the license list. Each row looks up its entry only when tapped,
 * not when the screen opens.
 */
package cn.tallavik.elderly.android.mobile.ui.privacy

import android.os.Bundle
import androidx.activity.viewModels
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityAppLegalInfoBinding
import cn.tallavik.elderly.android.mobile.model.AppConfigModel
import cn.tallavik.elderly.library.data.model.enums.AgreementType
import cn.tallavik.elderly.library.toolkit.view.click
import com.gyf.immersionbar.ktx.immersionBar
import com.hjq.bar.OnTitleBarListener

class AppLegalInfoActivity : AppBaseActivity<ActivityAppLegalInfoBinding>(R.layout.activity_app_legal_info) {

    /**
     * The model is scoped to this activity by viewModels, so the list requested in initViewModel
     * is the one the click handlers read.
     */
    private val appConfigModel: AppConfigModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar {
            this.titleBar(binding.toolbar)
        }

        binding.run {
            toolbar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick() {
                    finish()
                }
            })

            // This uses the plain start overload, so the agreement screen opens without the read
            // button's result being requested.
            clDeviceUserAgreement.click {
                AgreementPolicyActivity.start(
                    this@AppLegalInfoActivity, appConfigModel.getLicenseInfo(AgreementType.APP_TERMS_OF_SERVICE)
                )
            }
            clDevicePrivacyPolicy.click {
                AgreementPolicyActivity.start(
                    this@AppLegalInfoActivity, appConfigModel.getLicenseInfo(AgreementType.APP_PRIVACY_POLICY)
                )
            }
        }
    }

    override fun initViewModel() {
        // This loads the license list that getLicenseInfo reads later in the row click handlers.
        appConfigModel.getLicenseList()
    }

    companion object
}
