/*
 * Base class for data-binding fragments. It inflates the subclass's layout, then calls
 * initViewModel, then initView, then registers event subscribers once the view exists. onResume
 * tells apart three cases: the first resume since the view was created, a resume while the host
 * activity is only STARTED, and any later resume. The two subscriber objects are kept in fields so
 * that the same instances can be unregistered when events are registered again and in onDestroy.
 */
package cn.tallavik.elderly.library.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import cn.tallavik.elderly.library.data.model.event.MessageEvent
import cn.tallavik.elderly.library.toolkit.S
import org.greenrobot.eventbus.EventBus

/**
 * 业务界面Fragment基类，用于通用的生命周期接管、事件注册、DataBinding等
 * @param VB: [ViewDataBinding]类型
 */
@Keep
abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {
    /**
     * 是否已完成首次显示
     */
    private var loading = false

    /**
     * Subscriber returned by onMessageEvent; it is stored so that unRegisterEvent removes the same
     * instance it registered.
     */
    private var messageEvent: MessageEvent? = null

    private var globalMessage: MessageEvent? = null

    /**
     * Assigned in onCreateView; reading it before then throws, because the property is lateinit.
     */
    lateinit var binding: VB

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Resetting here means a recreated view reports its next onResume as a first resume again.
        loading = false
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    /**
     * 关闭当前Fragment所在的Activity
     */
    open fun finish() {
        // Does nothing when there is no host activity or the host is already finishing or
        // destroyed.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.finish()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Returning null skips registration of this subscriber.
     */
    abstract fun onMessageEvent(): MessageEvent?

    abstract fun onGlobalEvent(): MessageEvent?

    abstract fun initViewModel()

    abstract fun initView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initView()
        // registerEvent first unregisters any earlier subscribers, so recreating the view does not
        // leave old instances on the bus.
        registerEvent()
    }

    open fun onActivityResume() {}

    open fun onFragmentResume(firstResume: Boolean) {}

    override fun onResume() {
        super.onResume()
        S.log("Fragment Lifecycle --> ${javaClass.simpleName} onResume")
        // Trace: the first onResume after the view is created gives onFragmentResume(true). A
        // later onResume while the activity state is STARTED gives onActivityResume(). Any other
        // later onResume gives onFragmentResume(false).
        if (!loading) {
            loading = true
            onFragmentResume(true)
            return
        }
        if (activity?.lifecycle?.currentState == Lifecycle.State.STARTED) {
            onActivityResume()
            return
        }
        onFragmentResume(false)
    }

    /**
     * 获取是否已完成首次显示
     */
    open fun isLoading() = loading

    /**
     * 显示键盘
     * @param editText 输入框
     */
    fun showKeyboard(editText: View?) {
        // A null view returns early, so no input method lookup is made.
        if (editText == null) {
            return
        }
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 隐藏键盘
     * @param view EditText
     */
    fun hideKeyboard(view: View) {
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            view.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    override fun onStop() {
        super.onStop()
        S.log("Fragment Lifecycle --> ${javaClass.simpleName} onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscribers stay registered until the fragment is destroyed, not only until its view is
        // destroyed.
        loading = false
        unRegisterEvent()
    }

    /**
     * 注册事件
     */
    private fun registerEvent() {
        //注销全部事件
        unRegisterEvent()
        //全局消息事件
        globalMessage = onGlobalEvent()
        //自定义消息事件
        messageEvent = onMessageEvent()
        // EventBus rejects registering the same object twice, so the global and the custom
        // subscriber must be different instances.
        globalMessage?.apply { EventBus.getDefault().register(this) }
        messageEvent?.apply { EventBus.getDefault().register(this) }
    }

    /**
     * 注销事件
     */
    private fun unRegisterEvent() {
        //注销全局消息事件
        globalMessage?.apply { EventBus.getDefault().unregister(this) }
        //注销自定义消息事件
        messageEvent?.apply { EventBus.getDefault().unregister(this) }
    }
}
