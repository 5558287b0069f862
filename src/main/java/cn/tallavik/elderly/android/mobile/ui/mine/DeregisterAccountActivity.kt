/*
 * Shows the account deregistration screen and blocks the back key once deregistration is reported
 * as done. initViewModel observes the view model's deregisterAccountLiveData and passes each
 * emitted value to UserViewModelLambda5. onKeyDown reads the current value of the same LiveData.
 * The toolbar's left button still calls finish, whatever that value is.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeregisterAccountBinding
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener

/**
 * 注销账户页面
 */
class DeregisterAccountActivity : AppBaseActivity<ActivityDeregisterAccountBinding>(
    R.layout.activity_deregister_account
) {
    companion object

    /**
     * Scoped to this activity by viewModels, so the observer and onKeyDown read the same instance.
     */
    private val userViewModel by viewModels<UserViewModel>()
    override fun initViewModel() {
        // A new handler object is built for every emitted value.
        userViewModel.deregisterAccountLiveData.observe(this, Observer { UserViewModelLambda5(5, this).invoke(it) });
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).titleBar(binding.toolBar).init()
        binding.toolBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // When the value is true, the method returns false without calling super, so the
                // activity's default back handling never starts. A null or false value falls
                // through to super as usual.
                return if (userViewModel.deregisterAccountLiveData.value == true) {
                    false
                } else {
                    super.onKeyDown(keyCode, event);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
