/*
 * Lets the user type a phone number and send an invite through InviteMemberViewModel. Tapping
 * confirm starts a loading indicator and calls inviteMember. The result comes back through the
 * LiveData observed in initViewModel. That observer stops loading and either launches
 * InviteMemberResultActivity with the invite data or shows the error tip as a toast. The loading
 * indicator is stopped only by those two observers.
 */
package cn.tallavik.elderly.android.mobile.ui.invite

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityPhoneNumberInviteBinding
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.ui.ext.onFinishCurrentActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener

class PhoneNumberInviteActivity :
    AppBaseActivity<ActivityPhoneNumberInviteBinding>(R.layout.activity_phone_number_invite) {
    private val viewModel by viewModels<InviteMemberViewModel>()
    private val activityLauncher = onFinishCurrentActivity()

    companion object {
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
        ImmersionBar.with(this@PhoneNumberInviteActivity)
            .titleBar(this.toolBar)
            .init()
        this.toolBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })
        this.etPhoneNumber.isFocusable = true
        this.tvConfirm.click {
            startLoading()
            var bean = InviteMemberBean()
            // The number is sent exactly as typed, with no format check here.
            bean.user_phone = etPhoneNumber.text.toString()
            viewModel.inviteMember(bean)
        }
        }
    }

    override fun initViewModel() {
        viewModel.memberInvite.observe(this) {
            stopLoading()
            val intent = Intent(this, InviteMemberResultActivity::class.java)
            // The payload is passed as an extra, so ScanQRCodeResult must be Serializable or
            // Parcelable for this putExtra overload to apply.
            intent.putExtra("KEY_INVITE_INFO", it)
            intent.putExtra("KEY_INVITE_TYPE", 0)
            activityLauncher.launch(intent)
        }
        viewModel.errorTip.observe(this) {
            stopLoading()
            // Assumes a non-null message; a null errorTip value would throw here.
            S.toastError(this, it!!)
        }
    }
}
