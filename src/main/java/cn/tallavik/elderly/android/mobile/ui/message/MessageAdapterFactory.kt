/*
 * Supplies a new MessageAdapter each time it is invoked, with its state view on, the loading
 * layout as that view, and agree and reject button clicks in items sent to the fragment.
 */
package cn.tallavik.elderly.android.mobile.ui.message

import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.adapter.MessageAdapter

class MessageAdapterFactory(private val fragment: MessageCenterFragment) : () -> Any {

    override fun invoke(): Any {
        return MessageAdapter().apply {
            isStateViewEnable = true
            setStateViewLayout(
                fragment.requireContext(),
                R.layout.common_dialog_fragment_loading
            )

            addOnItemChildClickListener(
                R.id.btn_agree,
                fragment
            )
            addOnItemChildClickListener(
                R.id.btn_reject,
                fragment
            )
        }
    }

}
