/*
 * Event object that wraps one TeamInfo describing a team change.
 */
package cn.tallavik.elderly.library.data.model.event

data class TeamInfoChangeEvent(
    val teamInfo: TeamInfo
)
