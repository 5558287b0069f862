/*
 * Shows the device's legal entries and opens the agreement screen for the terms of service or the
 * privacy policy when one of them is tapped. initViewModel asks the activity's AppConfigModel for
 * the license list. Each click handler later reads the matching license from that same model by
 * AgreementType and hands it to AgreementPolicyActivity.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import android.os.Bundle
import androidx.activity.viewModels
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceLegalInfoBinding
import cn.tallavik.elderly.android.mobile.model.AppConfigModel
import cn.tallavik.elderly.android.mobile.ui.privacy.AgreementPolicyActivity
import cn.tallavik.elderly.library.data.model.enums.AgreementType
import cn.tallavik.elderly.library.toolkit.view.click
import com.gyf.immersionbar.ktx.immersionBar
import com.hjq.bar.OnTitleBarListener

class DeviceLegalInfoActivity : AppBaseActivity<ActivityDeviceLegalInfoBinding>(R.layout.activity_device_legal_info) {
    /**
     * Scoped to this activity through viewModels, so the list requested in initViewModel and the
     * lookups made on click use one instance.
     */
    private val appConfigModel by viewModels<AppConfigModel>()

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar {
            titleBar(binding.toolbar)
            init()
        }

        binding.toolbar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })

        binding.run {
            // The license is looked up inside the click lambda, so it is read at tap time rather
            // than when the listener is set up.
            clDeviceUserAgreement.click {
                AgreementPolicyActivity.start(
                    this@DeviceLegalInfoActivity,
                    licenseInfo = appConfigModel.getLicenseInfo(AgreementType.DEVICE_TERMS_OF_SERVICE)
                )
            }
            clDevicePrivacyPolicy.click {
                AgreementPolicyActivity.start(
                    this@DeviceLegalInfoActivity,
                    licenseInfo = appConfigModel.getLicenseInfo(AgreementType.DEVICE_PRIVACY_POLICY)
                )
            }
        }
    }

    override fun initViewModel() {
        appConfigModel.getLicenseList() // TODO： 未来可以完善加载失败以及loading的提示
    }

    companion object {
    }
}
