/*
 * Base class for frameless data-binding dialogs. onCreate sets the style, and onCreateView
 * inflates the binding. onCreateView also adds a focus listener that draws a shared outline on
 * focused views, and it applies the transparent window and the cancel rules. onStart sizes the
 * window from the overridable width and height getters, and onViewCreated calls initViewModel and
 * then initView. The loading helpers pass the call to the host activity, which must be a
 * BaseActivity, or the cast throws.
 */
package cn.tallavik.elderly.library.ui.fragment.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import cn.tallavik.elderly.library.ui.R
import cn.tallavik.elderly.library.ui.activity.BaseActivity

/**
 * 业务界面Dialog基类，用于通用的生命周期接管、DataBinding等
 * @param VB: [ViewDataBinding]类型
 */
@Keep
abstract class BaseDialogFragment<VB: ViewDataBinding>: DialogFragment() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initViewModel()

    abstract fun initView()

    lateinit var binding: VB

    open fun getTitle(): String = ""

    /**
     * 查询宿主Activity的Dialog状态，始终返回false
     * @return Boolean
     */
    open fun isShowDialog(): Boolean {
        // The host's answer is ignored; this method returns false in every case.
        if (activity != null) {
            (activity as BaseActivity<*>).isShowDialog()
        }
        return false
    }

    open fun showLoading(tips: String = "") {
        if (activity != null) {
            (activity as BaseActivity<*>).showLoading(tips)
        }
    }

    open fun hideLoading() {
        if (activity != null) {
            (activity as BaseActivity<*>).hideLoading()
        }
    }

    /**
     * Read in onStart and written to the window's layout params; MATCH_PARENT fills the window in
     * this direction.
     */
    open fun getDialogFragmentWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    open fun getDialogFragmentHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * Passed to setCanceledOnTouchOutside in onCreateView.
     */
    open fun dismissTouchOutside(): Boolean = true

    /**
     * Assigned to isCancelable; when it is false, the back key does not cancel the dialog.
     */
    open fun dismissBackPressed(): Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //无边框样式
        setStyle(STYLE_NO_FRAME, R.style.TwhDialogFragmentStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        val root = binding.root
        //获得焦点的控件显示焦点框
        context?.resources?.getDrawable(R.drawable.shape_stroke_focus_white_color, null)?.apply {
            root.viewTreeObserver?.run {
                // A newly focused view without a background gets the shared focus drawable; the
                // view losing focus has the drawable removed, and other backgrounds stay untouched.
                val listener = ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
                    if (oldFocus?.background === this@apply) {
                        oldFocus?.background = null
                    }
                    if (newFocus != null && newFocus.background == null) {
                        newFocus.background = this@apply
                    }
                }
                addOnGlobalFocusChangeListener(listener)
            }
        }
        // DialogFragment has already built the dialog by the time onCreateView runs, so these
        // settings apply to the dialog that is shown.
        dialog?.run {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //是否点击区域外关闭，默认true
            setCanceledOnTouchOutside(dismissTouchOutside())
            isCancelable = dismissBackPressed()
        }
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes?.run {
                //宽高
                width = this@BaseDialogFragment.getDialogFragmentWidth()
                height = this@BaseDialogFragment.getDialogFragmentHeight()
                // The params are assigned back to the window so that the new width and height take
                // effect. This runs on every onStart.
                dialog?.window?.attributes = this
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs after initViewModel, so views can read the state that initViewModel
        // prepares.
        initViewModel()
        initView()
    }
}
