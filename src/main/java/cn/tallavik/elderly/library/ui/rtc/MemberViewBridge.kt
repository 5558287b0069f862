/*
 * Base type holding a shared map from member uid to that member's call state.
 */
package cn.tallavik.elderly.library.ui.rtc

import cn.tallavik.elderly.library.data.model.enums.CallState

import java.util.HashMap

abstract class MemberViewBridge {
	val memberUidList : HashMap<Int, CallState> = HashMap()


	companion object {
	}
}
