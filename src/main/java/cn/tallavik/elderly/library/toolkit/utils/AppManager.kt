/*
 * Keeps a shared stack of activities and finishes them in bulk, either every entry or every entry
 * whose class name lacks "MainActivity".
 */
package cn.tallavik.elderly.library.toolkit.utils

import androidx.appcompat.app.AppCompatActivity
import java.util.Stack

class AppManager {
    companion object {
        val activityStack: Stack<AppCompatActivity?> = Stack()
        private val instance = AppManager()
        /**
         * With false, matching activities are finished but stay in the stack; only true clears it.
         */
        fun finishAllActivity(isFinishMainActivity: Boolean) {
            for (activity in activityStack) {
                activity?.apply {
                    if (isFinishMainActivity) {
                        finish()
                        // This skips the name check so the activity is not finished twice.
                        return@apply
                    }
                    // This is a substring test on the fully qualified name, so
                    // "x.MainActivityDetail" is kept too.
                    if (!this::class.java.name.contains("MainActivity")) {
                        finish()
                    }
                }
            }
            if (isFinishMainActivity) {
                activityStack.clear()
            }
        }
    }
}
