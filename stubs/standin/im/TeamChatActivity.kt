// Stand-in for the IM UI kit's team chat page (vendor chat UI, not available here): a plain page
// that names the team whose chat was opened, with the kit's title bar entry to the group settings
// (the app's GroupCreateActivity in manage mode for this team, named as the IM relay has it).
package standin.im

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cn.tallavik.elderly.android.mobile.ui.device.groups.GroupCreateActivity

class TeamChatActivity : Activity() {

    private var teamName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val teamId = intent.getStringExtra(KEY_TEAM_ID)
        val pad = (16 * resources.displayMetrics.density).toInt()
        val title = TextView(this).apply { textSize = 18f }
        val settings = TextView(this).apply {
            text = "群设置"
            setPadding(pad, 0, 0, 0)
            setOnClickListener {
                teamName?.let { startActivity(GroupCreateActivity.launchIntent(this@TeamChatActivity, 2, teamId!!.toLong(), it)) }
            }
        }
        val bar = LinearLayout(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(title, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(settings)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(TextView(this@TeamChatActivity).apply {
                text = "群聊 $teamId"
                setPadding(pad, 0, pad, pad)
            })
        })
        ImRelayClient.get().teamInfo(teamId, { team ->
            teamName = team.name
            title.text = team.name
        }, null)
    }

    companion object {
        const val KEY_TEAM_ID = "key_team_id"
    }
}
