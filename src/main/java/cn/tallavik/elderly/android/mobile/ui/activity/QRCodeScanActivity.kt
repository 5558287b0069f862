/*
 * Shows a title supplied by the caller and an album row that starts image picking. The picked
 * image's decoded text reaches onScanResult, which passes it to the callback stored by start() and
 * closes the page. The title travels as an Intent extra. The callback sits in the companion object
 * instead, so every instance shares it and each start() replaces the one before.
 */
package cn.tallavik.elderly.android.mobile.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.library.toolkit.view.click

/**
 * 扫码页：标题由调用方给出；「相册」选图识别二维码（相机预览是设备功能，这里不接入），
 * 识别结果交给 start() 传入的回调后关闭页面
 */
class QRCodeScanActivity : AppCompatActivity() {

    /**
     * 系统相册选图，结果由 SplashKeepOnScreenCallback 解析路径并识别
     */
    val imageChooseLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), SplashKeepOnScreenCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleView = TextView(this).apply {
            // A missing title extra shows an empty title instead of failing.
            text = intent.getStringExtra(KEY_TITLE) ?: ""
            textSize = 18f
            gravity = Gravity.CENTER
            setPadding(0, 40, 0, 40)
        }
        val albumView = TextView(this).apply {
            text = "相册"
            textSize = 16f
            gravity = Gravity.CENTER
            setPadding(0, 40, 0, 40)
            click { SplashActivityThunk(this@QRCodeScanActivity, 2).invoke() }
        }
        // The inflated root must be a LinearLayout or the cast throws. The title and album rows
        // are added after the root's own children.
        setContentView((layoutInflater.inflate(R.layout.activity_qrcode_scan, null) as LinearLayout).apply {
            addView(titleView)
            addView(albumView)
        })
    }

    /**
     * 识别成功：把内容交给回调并关闭
     */
    fun onScanResult(result: String) {
        val callback = scanCallback
        // Clearing the field before invoking means a later result finds no callback, so each
        // start() delivers at most one result.
        scanCallback = null
        callback?.invoke(result)
        finish()
    }

    companion object {
        private const val KEY_TITLE = "key_scan_title"

        private var scanCallback: ((String) -> Unit)? = null

        fun start(activity: Activity, title: String, callback: (String) -> Unit) {
            scanCallback = callback
            activity.startActivity(Intent(activity, QRCodeScanActivity::class.java).putExtra(KEY_TITLE, title))
        }
    }
}
