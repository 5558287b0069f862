/*
 * Plays the bundled ring sound on a loop from each start command until the service is destroyed,
 * when the player is stopped and released.
 */
package cn.tallavik.elderly.library.im

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import cn.tallavik.elderly.library.ui.R

/**
 * 音频播放服务
 */
class CallRingService : Service() {

  override fun onBind(intent: Intent?): IBinder? = null

  var mediaPlayer: MediaPlayer? = null

  override fun onDestroy() {
    super.onDestroy()
    mediaPlayer?.let {
      if (it.isPlaying) {
        it.stop()
      }
      it.release()
      mediaPlayer = null
    }
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // Stops and releases any earlier player first, so repeated starts restart the ring instead of
    // running two loops.
    mediaPlayer?.let { if (it.isPlaying) it.stop(); it.release() }
    mediaPlayer = MediaPlayer.create(this, R.raw.ring)
    mediaPlayer!!.isLooping = true
    mediaPlayer!!.start()
    // START_STICKY asks the system to recreate the service if it is killed.
    return START_STICKY
  }

  companion object

}
