/*
 * Team summary whose fields default to empty strings and zero; only teamName is readable from
 * outside.
 */
package cn.tallavik.elderly.library.data.model.bean

data class TeamInfo(
    private var icon: String = "",
    var teamName: String = "",
    private var teamId: String = "",
    private var ownerUid: String = "",
    private var memberCount: Int = 0,
    private var rank: Int = 0
)
