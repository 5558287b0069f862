package cn.tallavik.elderly.android.mobile.ui.family

import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.tallavik.elderly.android.mobile.ui.home.HomeActivity

/**
 * Entry to the family member list from a message banner. The family members of the current
 * device are shown on the home screen, so this opens [HomeActivity].
 */
class FamilyMemberActivity private constructor() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, HomeActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
