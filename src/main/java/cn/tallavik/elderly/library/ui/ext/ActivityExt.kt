/*
 * Helpers for AppBaseActivity. initCommonToolBar applies ImmersionBar to a TitleBar and wires its
 * buttons. The other two helpers register activity-result launchers. onDefaultResultActivity calls
 * back only when the result is RESULT_OK, so cancelled results are dropped.
 * onFinishCurrentActivity finishes this activity whatever result comes back. Both launchers come
 * from registerForActivityResult, so they must be created before the activity reaches STARTED, for
 * example as fields or in onCreate.
 */
package cn.tallavik.elderly.library.ui.ext

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * 初始化通用titleBar样式
 * @receiver AppBaseActivity
 * @param toolBar TitleBar
 * @param function 右侧按钮点击回调
 */
fun AppBaseActivity<*>.initCommonToolBar(toolBar: TitleBar, function: (() -> Unit)? = null) {
    ImmersionBar.with(this).apply {
        // The title bar is handed over before init, which applies the configured settings.
        titleBar(toolBar)
        init()
    }
    toolBar.setOnTitleBarListener(object : OnTitleBarListener {
        override fun onLeftClick() {
            // The left button always closes the current activity.
            finish()
        }

        override fun onRightClick() {
            // When no function was passed, the right button does nothing.
            function?.invoke()
        }


    })
}

/**
 * 默认返回[Activity.RESULT_OK]的ActivityResult回调处理
 * @receiver AppBaseActivity
 * @param function Function1<ActivityResult, Unit>
 * @return ActivityResultLauncher<Intent>
 */
fun AppBaseActivity<*>.onDefaultResultActivity(function: (result: ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result ->
            if (result.resultCode == Activity.RESULT_OK) function(result)
        }
    )

/**
 * 简单封装，结束当前Activity的简写方法
 * @receiver AppBaseActivity
 * @return ActivityResultLauncher<Intent>
 */
fun AppBaseActivity<*>.onFinishCurrentActivity(): ActivityResultLauncher<Intent> =
    this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { this.finish() }
