/*
 * Shows a fixed-width dialog where the user edits one text value and confirms or cancels.
 * newInstance puts an InputDialogConfig into the arguments, and the lazy config reads it back.
 * initView then fills the field, opens the keyboard and wires the two buttons. Confirm passes the
 * new text to modifyCallback only when it is non-blank and differs from config.content. Build the
 * dialog through newInstance, because getTitle and confirm dereference config with !!.
 */
package cn.tallavik.elderly.android.mobile.ui.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.databinding.DialogFragmentModifyNameBinding
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.ui.fragment.dialog.BaseDialogFragment
import kotlinx.parcelize.Parcelize

class ModifyNameDialogFragment : BaseDialogFragment<DialogFragmentModifyNameBinding>() {


    companion object {

        fun newInstance(config: InputDialogConfig): ModifyNameDialogFragment {
            val params = Bundle().apply {
                // This key must match the one read by the lazy config below, or config comes back
                // null.
                putParcelable("KEY_PARAMS_CONFIG", config)
            }

            return ModifyNameDialogFragment().apply {
                arguments = params
            }
        }

    }

    override fun getDialogFragmentWidth(): Int = resources.getDimension(R.dimen.dp_320).toInt()

    override fun getDialogFragmentHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Throws if the fragment was created without newInstance arguments.
     */
    override fun getTitle(): String = config!!.title

    override fun getLayoutId(): Int = R.layout.dialog_fragment_modify_name

    /**
     * With outside touches ignored, only the cancel and confirm buttons close the dialog.
     */
    override fun dismissTouchOutside(): Boolean = false

    /***
     * 获取配置参数
     */
    private val config: InputDialogConfig? by lazy {
        // Lazy, so the arguments are read on first use after newInstance has set them; it is null
        // when there are no arguments.
        arguments?.getParcelable("KEY_PARAMS_CONFIG")
    }

    /*** 昵称修改回调 */
    var modifyCallback: ((String) -> Unit)? = null

    override fun initView() {

        /*** 立即弹出键盘 **/
        binding.etUserName.post {
            //弹出键盘
            binding.etUserName.requestFocus()
            // Runs inside post so the field is attached and focused before the keyboard is asked
            // to show.
            val inputMethodManager = binding.etUserName.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(binding.etUserName, InputMethodManager.SHOW_IMPLICIT)
        }

        config?.apply {
            binding.etUserName.hint = hint
            if (content.isNotEmpty()) {
                binding.etUserName.setText(content)
                val selectionIndex = binding.etUserName.text.toString().lastIndex
                val contentLength = content.length
                S.log("selectionIndex:$selectionIndex  VS  contentLength:$contentLength")
                // Puts the cursor after the prefilled text, e.g. content "Tom" gives selection
                // index 3.
                binding.etUserName.setSelection(contentLength)

            }
        }

        binding.layoutCancel.click {
            this.dismiss()
        }
        binding.layoutConfirm.click {
            // Trimming rejects whitespace-only input such as "  " with a toast and a shake.
            if (binding.etUserName.text.toString().trim().isEmpty()) {
                S.toastError(requireContext(), getString(R.string.user_nick_name_hint_text))
                binding.etUserName.requestFocus()
                binding.etUserName.startAnimation(
                    AnimationUtils.loadAnimation(
                        binding.etUserName.context,
                        cn.tallavik.elderly.library.toolkit.R.anim.item_view_shake
                    )
                )

            } else {
                // Compares the untrimmed text, so "Tom " against "Tom" counts as a change and the
                // callback receives "Tom " as typed.
                if (config!!.content != binding.etUserName.text.toString()) {
                    modifyCallback?.invoke(binding.etUserName.text.toString())
                    this.dismiss()
                } else {
                    binding.etUserName.startAnimation(
                        AnimationUtils.loadAnimation(
                            binding.etUserName.context,
                            cn.tallavik.elderly.library.toolkit.R.anim.item_view_shake
                        )
                    )

                    S.genericToast("您没有做出修改")
                }

            }
        }

    }

    override fun initViewModel() {
    }

    override fun onStart() {
        super.onStart()
        /*** 设置键盘弹出模式 **/
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    /**
     * Parcelable so newInstance can store it in the fragment's argument Bundle.
     */
    @Parcelize
    data class InputDialogConfig(
        var title: String = "",
        var content: String = "",
        var hint: String = "",
        var maxLength: Int? = null,
        val inputType: Int = InputType.TYPE_CLASS_TEXT
    ) : Parcelable

}
