/*
 * Base activity that inflates a data-binding layout from the constructor's layout id. In onCreate
 * it runs initViewModel, then initView, then registers EventBus subscribers supplied by the
 * subclass. mStateEnable tracks whether fragment transactions can still commit: it is true after
 * onStart or onResume and false from onSaveInstanceState or onStop, and showLoading checks it. The
 * activity stays in AppManager.activityStack from onCreate to onDestroy. Back presses go through
 * BaseActivityOnBackPressedCallback, and results are routed to callbacks through random request
 * codes.
 */
package cn.tallavik.elderly.library.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.tallavik.elderly.library.data.model.event.MessageEvent
import cn.tallavik.elderly.library.toolkit.utils.AppManager
import cn.tallavik.elderly.library.toolkit.view.landscape
import cn.tallavik.elderly.library.ui.R
import cn.tallavik.elderly.library.ui.fragment.dialog.LoadingDialog
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import java.util.Random

/**
 * VB must be the binding class generated for layoutId, since DataBindingUtil casts the inflated
 * binding to it.
 */
@Keep
@Suppress("DEPRECATION")
abstract class BaseActivity<VB : ViewDataBinding>(private val layoutId: Int) : AppCompatActivity() {

    /**
     * Assigned in onCreate, so reading it earlier throws. onDestroy unbinds it.
     */
    lateinit var binding: VB
    /**
     * The subscriber instances are kept so that unRegisterEvent unregisters exactly the objects
     * that were registered.
     */
    private var messageEvent: MessageEvent? = null
    private var globalMessage: MessageEvent? = null

    private var immersionBar: ImmersionBar? = null

    /** Dialog对象 */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Activity 状态是否可用（onSaveInstanceState 与 onStop 之后为 false）
     */
    var mStateEnable = false

    /**
     * 创建实例时执行的方法
     */
    abstract fun initViewModel()

    /**
     * 创建实例时执行的方法
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 配置全局
     */
    abstract fun onGlobalEvent(): MessageEvent?

    /**
     * 配置界面独立
     */
    abstract fun onMessageEvent(): MessageEvent?

    /**
     * 注册事件总线
     */
    private fun registerEvent() {
        // Unregistering first means a repeated call drops the old subscribers, and EventBus throws
        // if the same object is registered twice.
        unRegisterEvent()
        // Each hook is called on every registration. Null means no subscriber.
        this.globalMessage = onGlobalEvent()
        this.messageEvent = onMessageEvent()
        if (globalMessage != null) {
            EventBus.getDefault().register(this.globalMessage!!)
        }
        if (messageEvent != null) {
            EventBus.getDefault().register(this.messageEvent!!)
        }
    }

    /**
     * 取消注册事件总线
     */
    private fun unRegisterEvent() {
        if (globalMessage != null) {
            EventBus.getDefault().unregister(this.globalMessage!!)
        }
        if (messageEvent != null) {
            EventBus.getDefault().unregister(this.messageEvent!!)
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this as lifecycle owner, the dispatcher removes the callback on destroy. This first
        // access creates the lazy callback, fixing its enabled state.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // 强制屏幕方向为当前方向
        if (isForceScreenOrientation()) {
            // Locks the orientation the activity opened in. For example, opening in landscape sets
            // SCREEN_ORIENTATION_LANDSCAPE, so later rotation does not switch it.
            requestedOrientation = if (landscape()) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        // 初始化沉浸式状态栏
        if (isStatusBarEnabled()) {
            // getStatusBarConfig builds and caches the config, and init applies it.
            getStatusBarConfig().init()
        }

        if (isHideNavigationBar()) {
            // A separate builder is applied after the status bar setup, hiding only the navigation
            // bar.
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        }

        AppManager.activityStack.add(this)

        binding = DataBindingUtil.setContentView(this, layoutId)
        // The layout's LiveData bindings follow this activity's lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // The view model is set up before initView so views can bind to it.
        initViewModel()
        initView(savedInstanceState)
        val content = window.decorView.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
        // 状态栏沉浸
        if (content != null) {
            // 这个 View 可能是 FrameLayout 或者单独的某个界面布局 View，以实际情况为主
            // 如果不是的话，就去找到这个布局的父 ViewGroup
            content.getChildAt(0) as? ViewGroup
        }

        // Subscribers are registered last, after the views exist.
        registerEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isShowDialog()) {
            hideLoading()
        }
        loadingDialog = null
        // Releases the binding's observers and listeners.
        binding.unbind()

        try {
            // Any exception while removing is printed, not rethrown, so onDestroy still reaches
            // unRegisterEvent.
            AppManager.activityStack.remove(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        unRegisterEvent()
    }

    override fun onResume() {
        mStateEnable = true
        super.onResume()

    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // getIntent then returns the newest intent when an existing instance is reused.
        setIntent(intent)
    }

    /**
     * 返回事件回调，是否启用由 enableBackPressedCallback 决定
     */
    val onBackPressedCallback: OnBackPressedCallback by lazy {
        // Created on first access in onCreate. The enabled flag is read once from
        // enableBackPressedCallback. The default false leaves system back handling untouched.
        BaseActivityOnBackPressedCallback(
            this,
            enableBackPressedCallback()
        )
    }

    /**
     * 启用返回事件回调
     */
    open fun enableBackPressedCallback(): Boolean {
        return false
    }

    /**
     * 拦截返回事件
     * return true 表示不拦截，继续传递
     * return false 拦截事件
     */
    open fun handleOnBackPressedEvent(): Boolean {
        // Only used when the callback is enabled. The default false consumes every back press.
        return false
    }


    open fun getStatusBarConfig(): ImmersionBar {
        // Built once per activity. Later calls return the same instance, so overriding
        // createStatusBarConfig is the way to change it.
        if (immersionBar == null) immersionBar = createStatusBarConfig()
        return immersionBar!!
    }

    /**
     * 初始化沉浸式状态栏
     */
    open fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this) // 默认状态栏字体颜色为黑色
            .statusBarDarkFont(isStatusBarDarkFont())
            .navigationBarColor(R.color.common_background_color) // 指定导航栏背景颜色
            .autoStatusBarDarkModeEnable(true) // 自动状态栏字体变色，必须指定状态栏颜色才可以自动变色
            .autoNavigationBarDarkModeEnable(true, 0.2f) // 自动导航栏图标变色，必须指定导航栏颜色才可以自动变色
    }

    /**
     * 是否隐藏导航栏
     */
    open fun isHideNavigationBar(): Boolean {
        return false
    }

    /**
     * 显示加载
     */
    open fun showLoading(tips: String = "") {
        // Skipped silently when finishing, destroyed or after state is saved. For example, calling
        // it after onStop does nothing because mStateEnable is false.
        if (!this.isFinishing && !this.isDestroyed && mStateEnable) {
            // Reuses the fragment by tag, so repeated calls show one dialog instead of stacking
            // them.
            var fragment = supportFragmentManager.findFragmentByTag("tag_fragment_loading")
            if (fragment == null) {
                fragment = LoadingDialog()
            }
            val loadingFragment = fragment as LoadingDialog
            loadingDialog = loadingFragment
            // An empty tips value keeps the previous text.
            if (tips.isNotEmpty()) {
                loadingFragment.loadingText = tips
            }
            if (loadingFragment.isAdded) {
                supportFragmentManager.beginTransaction().show(loadingFragment).commitAllowingStateLoss()
            } else {
                // showNow commits synchronously, so isAdded is already true for isShowDialog when
                // this returns.
                loadingFragment.showNow(supportFragmentManager, "tag_fragment_loading")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Cleared before super saves state, because later commits would be lost.
        mStateEnable = false
        super.onSaveInstanceState(outState)
    }

    /**
     * 隐藏加载
     */
    open fun hideLoading() {
        if (!this.isFinishing && !this.isDestroyed) {
            // dismissAllowingStateLoss tolerates state that is already saved. A null dialog makes
            // this a no-op.
            loadingDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * 判断 dialog 是否显示
     */
    open fun isShowDialog(): Boolean {
        // True only while a dialog from showLoading is still attached.
        loadingDialog?.let {
            if (it.isAdded) {
                return true
            }
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        mStateEnable = true
    }


    override fun onStop() {
        mStateEnable = false
        super.onStop()
    }

    /**
     * 是否让Activity状态栏透明
     */
    open fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * 状态栏字体深色模式
     */
    open fun isStatusBarDarkFont(): Boolean {
        return true
    }

    /**
     * 是否强制屏幕方向
     */
    open fun isForceScreenOrientation(): Boolean {
        return true
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard() {
        // Does nothing when no view has focus.
        val view = currentFocus
        if (view != null) {
            val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 显示键盘
     */
    fun showKeyboard(view: View?) {
        if (view != null) {
            val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    // === Activity 结果回调 === //
    private val activityCallbacks: SparseArray<OnActivityCallback> by lazy { SparseArray(1) }

    /**
     * 打开 Activity
     */
    open fun startActivityForResult(clazz: Class<out Activity>, callback: OnActivityCallback?) {
        startActivityForResult(Intent(this, clazz), null, callback)
    }

    /**
     * 打开 Activity
     */
    open fun startActivityForResult(intent: Intent, callback: OnActivityCallback?) {
        startActivityForResult(intent, null, callback)
    }

    /**
     * 打开 Activity
     */
    open fun startActivityForResult(intent: Intent, options: Bundle?, callback: OnActivityCallback?) {
        // 2^16 = 65536, so the code is in 0..65535, within the 16 bits FragmentActivity allows for
        // request codes.
        val requestCode = Random().nextInt(Math.pow(2.0, 16.0).toInt())
        // A null callback is stored as well. Its result then falls through to super in
        // onActivityResult.
        activityCallbacks.put(requestCode, callback)
        startActivityForResult(intent, requestCode, options)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // Every start, including subclass calls with explicit codes, hides the keyboard first.
        hideKeyboard()
        super.startActivityForResult(intent, requestCode, options)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A matched code calls the callback once, removes the entry and skips super. Unmatched
        // codes, such as those from fragments, go to super.
        val callback = activityCallbacks.get(requestCode)
        if (callback != null) {
            callback.onActivityResult(resultCode, data)
            activityCallbacks.remove(requestCode)
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Activity 回调接口
     */
    interface OnActivityCallback {

        /**
         * 结果回调
         *
         * @param resultCode        结果码
         * @param data              数据
         */
        fun onActivityResult(resultCode: Int, data: Intent?)
    }
}
