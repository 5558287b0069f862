/*
 * Packs several small screen actions into one no-argument function type, so each instance runs the
 * branch that classId picks when it is invoked. The receiver and argument are cast to whatever
 * that branch expects. A wrong pairing therefore fails with a ClassCastException only when invoke
 * runs, not when the object is built.
 */
package cn.tallavik.elderly.android.mobile.ui.home

import androidx.fragment.app.FragmentActivity

import cn.tallavik.elderly.android.mobile.databinding.ActivityLoginElderlyBinding
import cn.tallavik.elderly.android.mobile.ui.activity.QRCodeScanActivity
import cn.tallavik.elderly.android.mobile.ui.device.DeviceResetActivity
import cn.tallavik.elderly.android.mobile.ui.login.LoginActivity
import cn.tallavik.elderly.android.mobile.ui.message.MessageCenterFragment
import cn.tallavik.elderly.android.mobile.ui.mine.DeregisterAccountSuccessFragment
import cn.tallavik.elderly.library.data.model.bean.MessageCenter
import cn.tallavik.elderly.library.data.model.enums.SendSmsType
import cn.tallavik.elderly.library.ui.widget.RegexEditText

// classId selects which action this instance performs on its receiver and argument.
internal class HomeActivityAction(val classId: Int, val receiver: Any?, val argument: Any?) : () -> Unit {
  public override fun invoke() {
    // Ids above 4 take the last branch, which writes the integer argument followed by S into the
    // subtitle. A null argument prints as null, and a null binding skips the write.
    when (classId) {
      0 -> {
        val activity = receiver as HomeActivity
        // The callback gets the same activity and the selector 13, and is handed to the scan
        // screen together with the string argument.
        val callback = HomeActivityCallback(activity, 13)
        QRCodeScanActivity.start(activity, argument as String, callback)
      }
      1 -> {
        // The phone text is read when invoke runs, so the code goes to the number typed at that
        // moment.
        val phone: String = (argument as ActivityLoginElderlyBinding).etUsername.text.toString()
        (receiver as LoginActivity).loginViewModel.sendVerifyCode(phone, SendSmsType.LOGIN)
      }
      2 -> {
        // The code is read from the field when invoke runs, not when the action is created.
        val code: String = (argument as RegexEditText).text.toString()
        (receiver as LoginActivity).actionLogin(code)
      }
      3 -> {
        (receiver as LoginActivity).binding.ckAgreement.isChecked = true
        // A null argument just leaves the box ticked with no follow-up.
        val action = argument as Function0<*>?
        action?.invoke()
      }
      4 -> {
        val activity: FragmentActivity = (receiver as MessageCenterFragment).requireActivity()
        // The reset screen opens for the device uid carried by the tapped message.
        DeviceResetActivity.start(activity, (argument as MessageCenter).getCurrentDeviceUid())
      }
      else -> {
        (receiver as DeregisterAccountSuccessFragment).binding?.tvSubTitleName?.text = "退出登录\n" + (argument as Int?) + "S"
      }
    }
  }
}
