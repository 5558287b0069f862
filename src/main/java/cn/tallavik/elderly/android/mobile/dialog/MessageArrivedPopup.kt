/*
 * Positioned popup that announces an arriving message and, when tapped, opens the screen that
 * matches messageType before dismissing itself.
 */
package cn.tallavik.elderly.android.mobile.dialog

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import cn.tallavik.elderly.android.mobile.ui.contacts.ContactsActivity
import cn.tallavik.elderly.android.mobile.ui.family.FamilyMemberActivity
import cn.tallavik.elderly.library.data.model.enums.MessageType
import cn.tallavik.elderly.library.toolkit.ext.CompatActivityExt
import cn.tallavik.elderly.library.toolkit.utils.ScreenUtil
import com.lxj.xpopup.core.PositionPopupView

class MessageArrivedPopup(context: Context) : PositionPopupView(context) {

    /**
     * Read at tap time, so it can be set after the popup is built; null or any other type only
     * dismisses.
     */
    var messageType: MessageType? = null

    init {
        // 添加布局点击监听器
        val clMain = findViewById<ConstraintLayout>(cn.tallavik.elderly.library.ui.R.id.cls_content)
        clMain.setOnClickListener { _ ->
            when (messageType) {
                MessageType.TRANSFER_APPLY -> ContactsActivity.start(context, ContactsActivity.CONTACTS_TAB_CONTACTS)
                MessageType.ADD_FRIENDS -> ContactsActivity.start(context, ContactsActivity.CONTACTS_TAB_FRIENDS)
                // Friend cancellation opens the family member screen through avoidFastBack.
                MessageType.FRIEND_CANCEL -> CompatActivityExt.avoidFastBack { FamilyMemberActivity.start(context) }

                else -> {}
            }
            dismiss()
        }

    }


    override fun getImplLayoutId(): Int {
        return cn.tallavik.elderly.library.ui.R.layout.layout_message_popup
    }

    override fun getPopupWidth(): Int {
        // Screen width minus 12 dp; for example, on a 1080 px screen at density 3 this gives 1080
        // − 36 = 1044 px.
        return ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2Px(context, 12f).toInt()
    }
}
