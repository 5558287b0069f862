/*
 * Screen for deregistering the account after SMS verification. A code is requested for the user's
 * stored phone number when the view model is set up, and again whenever the resend button is
 * tapped. Each response on verifyCodeLiveData either starts a countdown on the resend button or
 * shows its error as a toast. The deregister button is enabled only while the typed code passes
 * CheckUtil.regexCode, and it sends that code together with the smsId from the latest response.
 * The remaining countdown is saved in onStop and resumed in onStart.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseFragment
import cn.tallavik.elderly.android.mobile.databinding.FragmentDeregisterAccountBinding
import cn.tallavik.elderly.android.mobile.ui.login.LoginViewModel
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

/**
 * 注销的页面
 */
class DeregisterAccountFragment : AppBaseFragment<FragmentDeregisterAccountBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_deregister_account
    }

    private val userViewModel by activityViewModels<UserViewModel>()
    private val loginViewModel by activityViewModels<LoginViewModel>()
    /**
     * Read once on first access, so later changes to userInfoLiveData are not picked up here.
     */
    private val userInfo by lazy {
        userViewModel.userInfoLiveData.value
    }
    /**
     * Set when the fragment stops, so onStart can work out how many seconds have passed.
     */
    private var lastStoreTimeMillis = 0L
    /**
     * Remaining countdown seconds, or -1 when no countdown is running.
     */
    private var recordCountDown = -1
    /**
     * Runs on the main thread so the callbacks can touch views; it is cancelled in onDestroy, not
     * when the view is destroyed.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var countTimeJob: Job? = null

    /**
     * The deregister button stays disabled until the typed code matches the pattern in
     * CheckUtil.regexCode.
     */
    private fun checkActionButton() {
        binding.tvActionDeregisterAccount.isEnabled =
            CheckUtil.regexCode(binding.etVerifyCode.text.toString())
    }

    override fun initView() {
        binding.tvDeregisterAccountTips.text =
            "为了您的账号安全，需要验证您的身份 验证码已发送至您的手机${userInfo?.phoneNumber}"

        checkActionButton()
        /**
         * 文字变化
         */
        binding.etVerifyCode.requestFocus()
        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Re-evaluates the button after every edit.
            override fun afterTextChanged(editable: Editable?) {
                checkActionButton()
            }

        })


        binding.tvVerifyCode.click {
            loginViewModel.sendVerifyCode(
                userInfo?.phoneNumber.orEmpty(),
                SendSmsType.VERIFY
            )
        }


        binding.tvActionDeregisterAccount.click {
            // If no response data has arrived yet, the tap does nothing.
            loginViewModel.verifyCodeLiveData.value?.data?.let {
                userViewModel.deregisterAccount(
                    requireActivity(),
                    binding.etVerifyCode.text.toString(),
                    it.smsId,
                    SendSmsType.VERIFY
                )
            }
        }
    }

    override fun initViewModel() {
        loginViewModel.verifyCodeLiveData.observe(viewLifecycleOwner) {
            // On failure, a toast is shown only when desc is non-null.
            if (it.isSuccess) {
                updateVerifyCodeButton(it.data?.next)

            } else {
                it.desc?.let { msg ->
                    S.toastError(requireActivity(), msg)
                }
            }
        }


        // Requests a code as soon as the screen opens.
        loginViewModel.sendVerifyCode(userInfo?.phoneNumber.orEmpty(), SendSmsType.VERIFY)
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Example: the fragment stopped with 50 seconds left and restarted 20 seconds later, so
        // passTime is 20 and the countdown resumes at 30; if nothing remains, it calls with 0
        // instead.
        if (lastStoreTimeMillis != 0L || recordCountDown == -1) {
            val passTime = (System.currentTimeMillis() - lastStoreTimeMillis) / 1000
            if (recordCountDown - passTime > 0) {
                updateVerifyCodeButton((recordCountDown - passTime).toInt())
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
     * Cancels any running countdown so only one job updates the button at a time.
     */
    private fun updateVerifyCodeButton(integer: Int?) {
        countTimeJob?.cancel()
        countTimeJob =
            CountDownUtil(scope).startCountDown(
                downTime = integer,
                onStart = {
                    with(ViewUtil) { binding.tvVerifyCode.clearFocusView() }
                    binding.tvVerifyCode.isEnabled = false
                },
                onTick = {
                    binding.tvVerifyCode.text = "${it}S后重新发送"
                    recordCountDown = it
                },
                onFinish = {
                    recordCountDown = -1
                    binding.tvVerifyCode.isEnabled = true
                    binding.tvVerifyCode.text = "重新获取"
                }
            )
    }


}
