/*
 * Counts down five seconds after a successful deregistration, showing the seconds left in the
 * subtitle, then opens the login screen and closes every activity.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import androidx.lifecycle.lifecycleScope
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseFragment
import cn.tallavik.elderly.android.mobile.databinding.FragmentDeregisterAccountSuccessBinding
import cn.tallavik.elderly.android.mobile.ui.login.LoginActivity
import cn.tallavik.elderly.library.toolkit.utils.AppManager
import cn.tallavik.elderly.library.toolkit.utils.CountDownUtil

class DeregisterAccountSuccessFragment: AppBaseFragment<FragmentDeregisterAccountSuccessBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_deregister_account_success

    override fun initView() {
        val count = 5
        // The first callback writes the fixed count of 5. The second writes the value it receives
        // on each call. The third navigates away.
        CountDownUtil(lifecycleScope).startCountDown(count, {
            binding.tvSubTitleName.text = "将在$count 秒后返回app登录页"
        }, {
            binding.tvSubTitleName.text = "将在$it 秒后返回app登录页"
        },{
            // The user data is already cleared, so every screen closes and login opens.
            LoginActivity.start(requireActivity())
            // Runs after LoginActivity.start, so the login screen has already been requested when
            // the open activities are finished.
            AppManager.finishAllActivity(false)

        })
    }

    override fun initViewModel() {

    }
}
