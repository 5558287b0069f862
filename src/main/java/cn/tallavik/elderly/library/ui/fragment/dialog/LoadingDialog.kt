/*
 * Loading dialog that neither an outside touch nor the back key can dismiss. It shows loadingText,
 * or the default loading string when that text is null.
 */
package cn.tallavik.elderly.library.ui.fragment.dialog

import androidx.annotation.Keep
import cn.tallavik.elderly.library.ui.R
import cn.tallavik.elderly.library.ui.databinding.CommonDialogFragmentLoadingBinding

/**
 * 显示加载Dialog
 */
@Keep
class LoadingDialog: BaseDialogFragment<CommonDialogFragmentLoadingBinding>() {

    /**
     * Read only in initView, so it must be set before the view is created; later changes do not
     * update the label.
     */
    var loadingText: String? = null
    override fun getLayoutId() = R.layout.common_dialog_fragment_loading

    override fun dismissTouchOutside() = false

    override fun dismissBackPressed() = false


    override fun initViewModel() {

    }

    override fun initView() {
        binding.tvLoading.text = loadingText?: getString(R.string.common_status_loading_text)
    }

    companion object {
        /**
         * Tag under which this dialog can be added to and found in a fragment manager.
         */
        const val TAG_FRAGMENT_LOADING = "tag_fragment_loading"
    }
}
