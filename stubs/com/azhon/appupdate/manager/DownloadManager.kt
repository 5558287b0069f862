// Stand-in for AppUpdate (com.azhon.appupdate.manager.DownloadManager). download() fetches apkUrl
// with HttpURLConnection on a worker thread into the app's cache folder "appUpdate" when
// apkVersionCode is newer than the installed version; installing the APK is a device function
// and is only logged (plain stand-in). The upgrade dialog is a plain AlertDialog (version, size,
// description; 升级 starts the download; no 取消 when the upgrade is forced).
package com.azhon.appupdate.manager

import android.app.Activity
import android.app.AlertDialog
import android.os.Build
import android.util.Log
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class DownloadManager private constructor(builder: Builder) {
    private val activity: Activity = builder.activity
    private val apkUrl: String = builder.apkUrl
    private val apkName: String = builder.apkName
    private val smallIcon: Int = builder.smallIcon
    private val apkVersionCode: Int = builder.apkVersionCode
    private val apkVersionName: String = builder.apkVersionName
    private val apkSize: String = builder.apkSize
    private val apkDescription: String = builder.apkDescription
    private val showLog: Boolean = builder.showLog
    private val jumpInstallPage: Boolean = builder.jumpInstallPage
    /**
     * AppUpdate shows a notification while downloading, colours its own dialog's button and
     * progress bar, and uses dialogImage in that dialog and smallIcon for the notification; here
     * these fields are kept but never read, and no progress is shown.
     */
    private val showNotification: Boolean = builder.showNotification
    private val dialogButtonColor: Int = builder.dialogButtonColor
    private val dialogProgressBarColor: Int = builder.dialogProgressBarColor
    private val dialogImage: Int = builder.dialogImage
    private val forcedUpgrade: Boolean = builder.forcedUpgrade

    @Volatile
    private var worker: Thread? = null

    /** The downloaded APK once download() has finished, else null. */
    @Volatile
    var downloadedApk: File? = null
        private set

    fun download() {
        val installed = activity.packageManager.getPackageInfo(activity.packageName, 0).let {
            if (Build.VERSION.SDK_INT >= 28) it.longVersionCode else @Suppress("DEPRECATION") it.versionCode.toLong()
        }
        if (apkVersionCode.toLong() <= installed) {
            log("no newer version: $apkVersionCode <= $installed")
            return
        }
        if (worker != null || apkUrl.isEmpty()) return
        val dialog = AlertDialog.Builder(activity)
            .setTitle("发现新版本 $apkVersionName")
            .setMessage("新版本大小：$apkSize\n\n$apkDescription")
            .setCancelable(!forcedUpgrade)
            .setPositiveButton("升级") { _, _ -> start() }
        if (!forcedUpgrade) dialog.setNegativeButton("取消", null)
        dialog.show()
    }

    private fun start() {
        if (worker != null) return
        val dir = File(activity.cacheDir, "appUpdate").apply { mkdirs() }
        val target = File(dir, apkName)
        worker = Thread {
            try {
                val connection = URL(apkUrl).openConnection() as HttpURLConnection
                connection.connectTimeout = 30_000
                connection.readTimeout = 30_000
                try {
                    check(connection.responseCode in 200..299) { "HTTP ${connection.responseCode}" }
                    connection.inputStream.use { input ->
                        target.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (!Thread.currentThread().isInterrupted) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                            }
                        }
                    }
                } finally {
                    connection.disconnect()
                }
                if (Thread.currentThread().isInterrupted) {
                    target.delete()
                } else {
                    downloadedApk = target
                    log("downloaded ${target.absolutePath} (${target.length()} bytes)")
                    if (jumpInstallPage) log("install ${target.absolutePath}: installing is not available here")
                }
            } catch (e: Exception) {
                log("download failed: $e")
            } finally {
                worker = null
            }
        }.also { it.start() }
    }

    /** Stops a running download. */
    fun release() {
        worker?.interrupt()
        worker = null
    }

    private fun log(msg: String) {
        if (showLog) Log.d("AppUpdate.DownloadManager", msg)
    }

    class Builder(internal val activity: Activity) {
        internal var apkUrl = ""
        internal var apkName = ""
        internal var smallIcon = -1
        internal var apkVersionCode = Int.MIN_VALUE
        internal var apkVersionName = ""
        internal var apkSize = ""
        internal var apkDescription = ""
        internal var showLog = false
        internal var jumpInstallPage = true
        internal var showNotification = true
        internal var dialogButtonColor = -1
        internal var dialogProgressBarColor = -1
        internal var dialogImage = -1
        internal var forcedUpgrade = false

        fun apkUrl(apkUrl: String?): Builder = apply { this.apkUrl = apkUrl ?: "" }
        fun apkName(apkName: String?): Builder = apply { this.apkName = apkName ?: "" }
        fun smallIcon(smallIcon: Int): Builder = apply { this.smallIcon = smallIcon }
        fun apkVersionCode(apkVersionCode: Int): Builder = apply { this.apkVersionCode = apkVersionCode }
        fun apkVersionName(apkVersionName: String?): Builder = apply { this.apkVersionName = apkVersionName ?: "" }
        fun apkSize(apkSize: String?): Builder = apply { this.apkSize = apkSize ?: "" }
        fun apkDescription(apkDescription: String?): Builder = apply { this.apkDescription = apkDescription ?: "" }
        fun enableLog(showLog: Boolean): Builder = apply { this.showLog = showLog }
        fun jumpInstallPage(jumpInstallPage: Boolean): Builder = apply { this.jumpInstallPage = jumpInstallPage }
        fun showNotification(showNotification: Boolean): Builder = apply { this.showNotification = showNotification }
        fun dialogButtonColor(color: Int): Builder = apply { dialogButtonColor = color }
        fun dialogProgressBarColor(color: Int): Builder = apply { dialogProgressBarColor = color }
        fun dialogImage(image: Int): Builder = apply { dialogImage = image }
        fun forcedUpgrade(forcedUpgrade: Boolean): Builder = apply { this.forcedUpgrade = forcedUpgrade }
        fun build(): DownloadManager = DownloadManager(this)
    }
}
