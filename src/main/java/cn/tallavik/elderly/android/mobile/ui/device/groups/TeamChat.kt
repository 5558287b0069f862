package cn.tallavik.elderly.android.mobile.ui.device.groups

import android.app.Activity
import android.content.Intent
import standin.im.TeamChatActivity

/**
 * 进入群聊: opens the IM team chat page of the team with this id (the backend's teamId is the IM
 * team id).
 */
fun String.startLaunchTeamChatActivity(activity: Activity) {
    activity.startActivity(Intent(activity, TeamChatActivity::class.java).putExtra(TeamChatActivity.KEY_TEAM_ID, this))
}
