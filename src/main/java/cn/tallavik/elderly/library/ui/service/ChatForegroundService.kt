/*
 * Runs a started service that keeps itself in the foreground with a persistent low-priority
 * notification. All work happens in onCreate: it builds a tap intent, then the notification, then
 * on Android O and later registers the notification channel before calling startForeground. The
 * foreground service type passed depends on the SDK level.
 */
package cn.tallavik.elderly.library.ui.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat

import cn.tallavik.elderly.library.ui.R

class ChatForegroundService : Service() {
	private val NOTIFICATION_CHANNEL_ID = "cn.tallavik.elderly.android.mobile.service"
	private val NOTIFICATION_ID = 2
	private val NOTIFICATION_CHANNEL_NAME =
		"cn.tallavik.elderly.android.mobile.service.meeting"
	private val NOTIFICATION_CHANNEL_DESC =
		"cn.tallavik.elderly.android.mobile.service.meeting_desc"

	override fun onBind(intent: Intent?): IBinder {
		throw UnsupportedOperationException("Not yet implemented")
	}

	override fun onCreate() {
		super.onCreate()
		// Tapping the notification brings the app's task back to the front.
		val notificationIntent = packageManager.getLaunchIntentForPackage(packageName) ?: Intent()

	    // FLAG_IMMUTABLE is required on Android 12 and later. Request code 0 with
	    // FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its extras.
	    val pendingIntent: PendingIntent = PendingIntent.getActivity(
	        this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE or  PendingIntent.FLAG_UPDATE_CURRENT
	    )

		val notification: Notification = NotificationCompat.Builder(this,NOTIFICATION_CHANNEL_ID)
				.setContentTitle("亲享通")
				.setContentText("亲享通正在运行中...")
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentIntent(pendingIntent)
				.setPriority(NotificationCompat.PRIORITY_LOW)
				.build()


		// From Android O a notification must name an existing channel, so the channel is created
		// before the service goes foreground.
		when{
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.O->{
				val channel = NotificationChannel(
						NOTIFICATION_CHANNEL_ID,
						NOTIFICATION_CHANNEL_NAME,
						NotificationManager.IMPORTANCE_LOW
				)
				channel.setDescription(NOTIFICATION_CHANNEL_DESC)
				val notificationManager = this.getSystemService(
						Context.NOTIFICATION_SERVICE
				) as NotificationManager
				// Creating a channel whose id already exists updates its name and description but
				// keeps the existing importance.
				notificationManager.createNotificationChannel(channel)

				ServiceCompat.startForeground(
					    this,
				    	NOTIFICATION_ID,
				    	notification,
				    when{
				        // On R and later both playback and microphone types are declared. On Q
				        // only playback is declared. Below Q the type argument is 0.
				        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
				        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
				        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
				        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
				        else->0
				    }
				)

			}
			else->{
				// Before Android O there are no channels or service types, so the plain
				// two-argument call is used.
				startForeground(NOTIFICATION_ID,notification)
			}
		}
	}
}
