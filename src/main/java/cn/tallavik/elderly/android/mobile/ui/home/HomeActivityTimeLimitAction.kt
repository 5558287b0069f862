/*
 * Continues a call after the time-limit popup is confirmed. It launches a coroutine that hands the
 * members and call type to the activity's startCallAfterLimitDialog.
 */
package cn.tallavik.elderly.android.mobile.ui.home

import androidx.lifecycle.lifecycleScope

import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.enums.ChatCallType
import cn.tallavik.elderly.library.ui.dialog.common.ConfirmCenterPopupView

import kotlinx.coroutines.launch

internal class HomeActivityTimeLimitAction(
  val view: ConfirmCenterPopupView,
  val activity: HomeActivity,
  val members: List<*>,
  val chatType: ChatCallType
) : () -> Unit {
  public override fun invoke() {
    // The popup's scope cancels this coroutine when the popup's lifecycle is destroyed.
    view.lifecycleScope.launch {
      // members is typed List<*>, so this cast does not check the element types.
      @Suppress("UNCHECKED_CAST")
      activity.startCallAfterLimitDialog(members as List<GroupMemberInfo>, chatType)
    }
  }
}
