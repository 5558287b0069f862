/*
 * Shows a centered popup for a call that arrives while the user is busy, with the caller's name
 * and round avatar, an invitation line built from channelInfo, the other members in a list, and
 * two buttons. All content is read once in onCreate, so channelInfo and the click callbacks must
 * be set before the popup is shown. Each button dismisses the popup first and then runs its
 * callback. The popup's width and maximum height are fractions of the screen size.
 */
package cn.tallavik.elderly.android.mobile.dialog

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import cn.tallavik.elderly.android.mobile.ui.call.PassiveCallWaitMemberAdapter
import cn.tallavik.elderly.library.data.ext.filterInvitees
import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.bean.SignallingCallInfo
import cn.tallavik.elderly.library.data.model.enums.CallType
import cn.tallavik.elderly.library.toolkit.utils.ScreenUtil
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.toolkit.view.landscape
import cn.tallavik.elderly.library.ui.R
import cn.tallavik.elderly.library.ui.databinding.PopupCallOnBusyBinding
import cn.tallavik.elderly.library.ui.ext.isValidGlideContext
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drake.spannable.movement.ClickableMovementMethod
import com.lxj.xpopup.core.CenterPopupView

/**
 * 占线状态
 * An [xpopup.CenterPopupView] dialog implementation.
 */
@StabilityInferred(parameters = 0)
class CallOnBusyPopupView(context: Context) : CenterPopupView(context) {

  /**
   * Both labels are resolved once when the popup is constructed. An empty label hides its button's
   * layout in onCreate.
   */
  private val confirmText: String
  private val cancelText: String
  private lateinit var binding: PopupCallOnBusyBinding

  var channelInfo: ChannelInfo? = null
  var callInfo: SignallingCallInfo? = null
  var onClickConfirm: (() -> Unit)? = null
  var onClickCancel: (() -> Unit)? = null

  init {
    context.getString(R.string.common_dialog_title)
    confirmText = context.getString(R.string.string_call_busy_receipt)
    cancelText = context.getString(R.string.string_call_busy_reject)
  }

  override fun onCreate() {
    binding = PopupCallOnBusyBinding.bind(popupImplView)

    // The caller is the first member whose callType is ACTIVE. With no such member, or no
    // channelInfo, mainPerson is null and the fallback name is shown.
    val mainPerson =
        channelInfo?.members?.find { it.callType == CallType.ACTIVE } // 找到主叫方

    binding.tvDialogCallerName.text = mainPerson?.nickname ?: "主叫方"
    val ivAvatar = binding.ivAvatar
    // Glide loads only into a context that isValidGlideContext accepts. CenterCrop fills the
    // square before CircleCrop cuts it round, and the app logo is used as the placeholder and
    // error image.
    if (ivAvatar.context.isValidGlideContext()) {
      Glide.with(ivAvatar.context)
          .load(mainPerson?.avatar)
          .placeholder(R.drawable.icon_default_app_logo)
          .error(R.drawable.icon_default_app_logo)
          .transform(MultiTransformation(CenterCrop(), CircleCrop()))
          .into(ivAvatar)
    }

    binding.tvDialogCallContent.movementMethod = ClickableMovementMethod()
    binding.tvDialogCallContent.text =
        "邀请你加入“" + channelInfo?.teamName + "”" + channelInfo?.mediaType?.tag + "通话..."

    binding.btnConfirmDialog.text = confirmText
    binding.btnConfirmDialog.click(750L) {
      // dismissWith runs the callback after the dismiss finishes, so the callback never runs while
      // the popup is still on screen.
      dismissWith { onClickConfirm?.invoke() }
    }

    // 设置成员列表
    binding.rvCallMembers.adapter =
        PassiveCallWaitMemberAdapter().apply {
          // A null uid becomes the text "null", and that text is what filterInvitees receives. If
          // members is null, the list gets null instead of a filtered list.
          val mainPersonId = mainPerson?.uid.toString()
          submitList(channelInfo?.members?.let { filterInvitees(mainPersonId, it) })
        }

    // 设置取消和确认按钮的可见性，并保护空值
    binding.layoutCancel.visibility = if (cancelText.isEmpty()) View.GONE else View.VISIBLE
    binding.layoutConfirm.visibility = if (confirmText.isEmpty()) View.GONE else View.VISIBLE
    // 更新分割线的显示逻辑
    binding.btnDivider.visibility =
        if (binding.layoutCancel.isGone || binding.layoutConfirm.isGone) {
          View.GONE
        } else {
          View.VISIBLE
        }
    binding.btnCancelDialog.text = cancelText
    binding.btnCancelDialog.click(750L) {
      dismissWith { onClickCancel?.invoke() }
    }
  }

  override fun getImplLayoutId(): Int = R.layout.popup_call_on_busy

  /**
   * In landscape the width is half the screen height, and in portrait it is 85% of the screen
   * width. For example, a 1080-pixel-wide portrait screen gives 918.
   */
  override fun getPopupWidth(): Int = with(context) {
    if (landscape()) {
      (ScreenUtil.getScreenHeight(this) * 0.5).toInt()
    } else {
      (ScreenUtil.getScreenWidth(this) * 0.85f).toInt()
    }
  }

  /**
   * For example, a 2400-pixel-tall screen caps the popup at 1680.
   */
  override fun getMaxHeight(): Int {
    return (ScreenUtil.getScreenHeight(context) * 0.7).toInt()
  }
}
