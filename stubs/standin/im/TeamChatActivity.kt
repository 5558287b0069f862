// Stand-in for the IM UI kit's team chat page (vendor chat UI, not available here): a plain page
// that names the team whose chat was opened.
package standin.im

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class TeamChatActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "群聊 ${intent.getStringExtra(KEY_TEAM_ID)}" })
    }

    companion object {
        const val KEY_TEAM_ID = "key_team_id"
    }
}
