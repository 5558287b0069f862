/*
 * Tracks one member's call state within a team.
 */
package cn.tallavik.elderly.library.data.model.bean

import cn.tallavik.elderly.library.data.model.enums.CallState

data class MemberCallStatus(
    val uid: Long? = null,
    var state: CallState? = null,
    val teamId: String? = null,
) {
    fun verifyBusyState(otherTeamId: String?) {
        // An ON_CALL member whose teamId differs from otherTeamId, including null against
        // non-null, becomes BUSY.
        if (otherTeamId != teamId && state == CallState.ON_CALL) {
            state = CallState.BUSY
        }
    }

    companion object
}
