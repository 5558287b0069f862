/*
 * Lets the signed-in user factory-reset a device after confirming an SMS code sent to their stored
 * phone number. A code is requested once the observers are set up, and again on each tap of the
 * resend label. Every successful send restarts a countdown on that label, and its remaining
 * seconds are carried across stop and start. The reset button is enabled only while the typed code
 * passes CheckUtil.regexCode. A reset tap uses the smsId from the last send response, and on
 * success it clears the stored current device and navigates on.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.base.AppBaseFragment
import cn.tallavik.elderly.android.mobile.databinding.FragmentResetDeviceBinding
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import cn.tallavik.elderly.android.mobile.ui.login.LoginViewModel
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.UserInfo
import cn.tallavik.elderly.library.data.model.enums.SendSmsType
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.utils.CheckUtil
import cn.tallavik.elderly.library.toolkit.utils.CountDownUtil
import cn.tallavik.elderly.library.toolkit.utils.ViewUtil
import cn.tallavik.elderly.library.toolkit.view.click
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ResetDeviceFragment : AppBaseFragment<FragmentResetDeviceBinding>(){
    private val deviceViewModel by activityViewModels<DeviceViewModel>()

    private val loginViewModel by activityViewModels<LoginViewModel>()

    private val userInfo: UserInfo? by lazy { UserDataManager.getUserInfo() }

    /**
     * Lives as long as the fragment and is cancelled only in onDestroy; the Main dispatcher lets
     * countdown callbacks write to views directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var countTimeJob: Job? = null

    /**
     * -1 means no countdown is running; otherwise it holds the last seconds value shown on the
     * resend label.
     */
    private var recordCountDown: Int = -1
    /**
     * Wall-clock time of the last onStop; stays 0 until the fragment has been stopped once.
     */
    private var lastStoreTimeMillis: Long = 0L

    override fun getLayoutId() = R.layout.fragment_reset_device

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // 账号安全提示
        binding.tvResetDeviceTips.text = getString(R.string.user_account_safe_tips_text, userInfo?.phoneNumber)

        // 恢复出厂设置按钮状态
        checkActionButton()

        // 验证码
        binding.etVerifyCode.run {
            requestFocus()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    checkActionButton()
                }
            })
        }

        // 发送验证码
        binding.tvVerifyCode.click {
            loginViewModel.sendVerifyCode(userInfo?.phoneNumber.orEmpty(), SendSmsType.VERIFY)
        }

        // 点击恢复设备
        binding.tvActionResetDevice.click {
            // The device id is read from the default value of a graph-level argument, not from
            // this fragment's own arguments; a missing key yields an empty string.
            val deviceId = (findNavController().graph.arguments["key_fragment_argument"]
                ?.defaultValue as Bundle).getString("key_device_id") ?: ""
            S.log("dev-> deviceId: $deviceId")
            // If no send response with data has arrived yet, the tap does nothing; smsId is taken
            // from that response.
            loginViewModel.verifyCodeLiveData.value?.data?.apply {
                lifecycleScope.launch {
                    DeviceViewModel.resetDevice(
                        deviceId,
                        binding.etVerifyCode.text.toString(), smsId, SendSmsType.VERIFY
                    ).onStart {
                        (activity as? AppBaseActivity<*>)?.startLoading()
                    }.collect {
                        (activity as? AppBaseActivity<*>)?.stopLoading()
                        // first is the success flag and second is the message toasted in either
                        // branch.
                        if (it.first) {
                            S.toastSuccess(requireActivity(), it.second.toString())
                            // Drops the persisted current device before leaving, since it has just
                            // been reset.
                            UserDataManager.mmkv.removeValueForKey("key_user_current_device")
                            findNavController().navigate(R.id.action_resetDeviceSuccessFragment)
                        } else {
                            S.toastError(requireActivity(), it.second.toString())
                        }
                    }
                }
            }
        }
    }

    fun checkActionButton() {
        // Called on every text change through the watcher, so the button tracks the field as the
        // user types.
        binding.tvActionResetDevice.isEnabled = CheckUtil.regexCode(binding.etVerifyCode.text.toString())
    }

    override fun initViewModel() {
        loginViewModel.verifyCodeLiveData.observe(viewLifecycleOwner) {
            // A successful send restarts the countdown from the server's next value.
            if (it.isSuccess) {
                // 发送成功
                updateVerifyCodeButton(it.data?.next)
            } else {
                it.desc?.run { S.toastError(requireActivity(), this) }
            }
        }

        // Sends a code automatically as soon as this screen starts observing.
        loginViewModel.sendVerifyCode(userInfo?.phoneNumber.orEmpty(), SendSmsType.VERIFY)
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Example: a countdown last showed 45 and onStop was 10,500 ms ago, so deltaSec is 10 and
        // the countdown resumes at 35. On the first start, lastStoreTimeMillis is 0 and
        // recordCountDown is -1, so the difference is hugely negative and the button is reset
        // through the 0 branch.
        if (lastStoreTimeMillis != 0L || recordCountDown == -1) {
            val deltaMillis = System.currentTimeMillis() - lastStoreTimeMillis
            val deltaSec = deltaMillis / 1000
            val countDown = recordCountDown - deltaSec
            if (countDown > 0) {
                updateVerifyCodeButton(countDown.toInt())
            } else {
                updateVerifyCodeButton(0)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        lastStoreTimeMillis = System.currentTimeMillis()
    }

    /**
     * 更新按钮UI
     */
    @SuppressLint("SetTextI18n")
    fun updateVerifyCodeButton(countDown: Int?) {
        // Cancels any running countdown so that only one job drives the label at a time.
        countTimeJob?.cancel()
        countTimeJob = CountDownUtil(scope)
            .startCountDown(countDown, {
                binding.tvVerifyCode.apply {
                    with(ViewUtil) { clearFocusView() }
                    isEnabled = false
                }
            }, {
                binding.tvVerifyCode.text = "${it}S后重新发送"
                recordCountDown = it
            }, {
                recordCountDown = -1
                binding.tvVerifyCode.apply {
                    isEnabled = true
                    text = "重新获取"
                }
            })
    }
}
