/*
 * Describes a team and the TeamAction applied to it; id may be null.
 */
package cn.tallavik.elderly.library.data.model.event

import cn.tallavik.elderly.library.data.model.enums.TeamAction

data class TeamInfo(
    val action: TeamAction,
    val id: String?,
    val name:String,
    val avatar:String,
    val memberCount:Int
){
    /**
     * Shorter form sets name and avatar to empty strings and memberCount to 0.
     */
    constructor(action: TeamAction,id: String?):this(action,id,"","",0)
}
