/*
 * Subclass of Android Service that supplies only the required onBind override.
 */
package cn.tallavik.elderly.android.mobile.other

import android.app.Service
import android.content.Intent
import android.os.IBinder

class CallingService : Service() {
    override fun onBind(intent: Intent?): IBinder?  = TODO("Not yet implemented")
}
