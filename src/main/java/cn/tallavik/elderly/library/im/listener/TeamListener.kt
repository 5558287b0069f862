/*
 * Translates NIM team callbacks into TeamInfoChangeEvent posts on the default EventBus and logs
 * them. Creation, dismissal, info updates, joining and leaving by this account convert the whole
 * team through convert, so the TeamInfo holds ID, name, avatar and member count. Member joins and
 * kicks post only the action and a team ID taken from the first member. Member info updates,
 * voluntary member leaves, join-action info and sync callbacks post nothing.
 */
package cn.tallavik.elderly.library.im.listener

import cn.tallavik.elderly.library.data.model.enums.TeamAction
import cn.tallavik.elderly.library.data.model.event.TeamInfo
import cn.tallavik.elderly.library.data.model.event.TeamInfoChangeEvent
import cn.tallavik.elderly.library.toolkit.S
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.team.V2NIMTeamListener
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember
import org.greenrobot.eventbus.EventBus

class TeamListener:V2NIMTeamListener {
    override fun onTeamCreated(team: V2NIMTeam?) {
        team?.also {
            S.log("TeamListener", "群组创建成功 teamName = ${it.name}")
            EventBus.getDefault().post(TeamInfoChangeEvent(it.convert(TeamAction.TEAM_ACTION_CREATE)))
        }
    }

    override fun onTeamDismissed(team: V2NIMTeam?) {
        team?.also {
            S.log("TeamListener", "群组解散成功 teamName = ${it.name}")
            EventBus.getDefault().post(TeamInfoChangeEvent(it.convert(TeamAction.TEAM_ACTION_DISMISSED)))
        }
    }

    override fun onTeamInfoUpdated(team: V2NIMTeam?) {
        S.log("TeamListener", "群组信息更新 teamName = ${team?.name}")
        team?.also {
            EventBus.getDefault().post(TeamInfoChangeEvent(it.convert(TeamAction.TEAM_ACTION_INFO_CHANGED)))
        }
    }

    override fun onTeamJoined(team: V2NIMTeam?) {
        S.log("TeamListener", "群组本端成员加入 teamName = ${team?.name}")
        team?.also {
            EventBus.getDefault().post(TeamInfoChangeEvent(it.convert(TeamAction.TEAM_ACTION_JOINED)))
        }
    }

    /**
     * Kicked or not, the post is TEAM_ACTION_LEFT, because isKicked is not forwarded.
     */
    override fun onTeamLeft(team: V2NIMTeam?, isKicked: Boolean) {
        S.log("TeamListener", "群组成员移除 teamName = ${team?.name}")
        team?.also {
            EventBus.getDefault().post(TeamInfoChangeEvent(it.convert(TeamAction.TEAM_ACTION_LEFT)))
        }
    }

    override fun onTeamMemberInfoUpdated(teamMembers: List<V2NIMTeamMember>?) {
        S.log("TeamListener", "群组成员信息更新 size = ${teamMembers?.size}")
    }

    override fun onTeamMemberJoined(teamMembers: List<V2NIMTeamMember>?) {
        S.log("TeamListener", "群组成员加入 size = ${teamMembers?.size}")
        teamMembers?.also {
            // The team ID comes from the first member only. An empty list still posts, with a null
            // team ID.
            EventBus.getDefault().post(TeamInfoChangeEvent(TeamInfo(TeamAction.TEAM_ACTION_MEMBER_JOINED,it.firstOrNull()?.teamId)))
        }
    }

    override fun onTeamMemberKicked(kickedBy: String?, members: List<V2NIMTeamMember>?) {
        S.log("TeamListener", "群组成员移除 size = ${members?.size}")
        members?.also {
            // Kicks are reported as TEAM_ACTION_MEMBER_LEFT and the kicker is not forwarded.
            // Voluntary leaves below post nothing, so only kicks produce this action.
            EventBus.getDefault().post(TeamInfoChangeEvent(TeamInfo(TeamAction.TEAM_ACTION_MEMBER_LEFT,it.firstOrNull()?.teamId)))
        }
    }

    override fun onTeamMemberLeft(teamMembers: List<V2NIMTeamMember>?) {
        S.log("TeamListener", "群组成员离开 size = ${teamMembers?.size}")
    }

    /**
     * Sync progress and failure are not reported to subscribers.
     */
    override fun onSyncStarted() {
    }

    override fun onSyncFinished() {
    }

    override fun onSyncFailed(error: V2NIMError?) {
    }

    override fun onReceiveTeamJoinActionInfo(actionInfo: V2NIMTeamJoinActionInfo?) {
        S.log("TeamListener", "onReceiveTeamJoinActionInfo 群组成员动作信息 size = ${actionInfo?.actionType}")
    }

    companion object{
        /**
         * Tags the team's ID, name, avatar and member count with the given action. Sitting in the
         * companion makes it usable as an extension inside the listener methods.
         */
        fun V2NIMTeam.convert(action:TeamAction):TeamInfo{
            return TeamInfo(action,teamId,name,avatar, memberCount)
        }
    }
}
