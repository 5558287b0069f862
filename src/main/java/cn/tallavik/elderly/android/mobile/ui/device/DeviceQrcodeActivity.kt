/*
 * Shows the current device's QR code for passive relation binding and lets the user reload it or
 * save it to the photo album. initViewModel observes the view model's QR code LiveData. Each
 * emission switches the loading and status overlays and loads the image with Glide, and the first
 * request is then triggered. The reload button repeats that request. Saving takes the last emitted
 * URL, asks for storage permission, downloads the file to savePath and copies it into the album on
 * the IO dispatcher. The save button stays disabled while the download runs.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceQrcodeBinding
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.enums.QRCodeType
import cn.tallavik.elderly.library.data.model.enums.QrcodeStatus
import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.permission.PermissionUtils
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.ext.saveToAlbum
import cn.tallavik.elderly.library.toolkit.view.click

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener

import java.io.FileInputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 设备二维码页面
 */
class DeviceQrcodeActivity :
    AppBaseActivity<ActivityDeviceQrcodeBinding>(R.layout.activity_device_qrcode) {
    //---------------------------------------------------------------------------------------------前台交互通知静态方法-START

    companion object {

        /**
         * 启动页面
         *
         * @param context 上下文
         */
        fun start(context: Context) {
            val starter = Intent(context, DeviceQrcodeActivity::class.java)
            // A non-Activity context has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK there, or startActivity throws.
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(starter, null)
        }

    }

    //---------------------------------------------------------------------------------------------前台交互通知静态方法-END

    /**
     * 文件保存地址
     */
    private val savePath: String by lazy {
        // The path is built lazily on the first save tap, because it needs this activity as its
        // context.
        FileUtils.deviceInfoSavePathProvider(FileUtils.DEVICE_QRE_CODE, this)
    }

    /**
     * 设备viewModel
     */
    private val deviceViewModel: DeviceViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {

        //定义状态栏
        ImmersionBar.with(this).run {
            titleBar(binding.toolbar)
            init()
        }

        binding.toolbar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })

        // The device info may be null, and the string template then prints the SN as "SN:null".
        val deviceInfo = UserDataManager.getCurrentDeviceInfo()
        // 设置当前设备sn号
        binding.tvDeviceSn.text = "SN:${deviceInfo?.deviceSn}"

        // 重新刷新二维码点击事件
        binding.tvReloadQrCode.click {
            requestQrcode()
        }
        //保存二维码
        binding.tvSaveQrcode.click {
            // The latest LiveData value is null when no request has succeeded, so a missing or
            // empty URL aborts the save with an error toast.
            val qrcodeInfo = deviceViewModel.qrcodeInfoLiveData.value
            val qrcodeUrl = qrcodeInfo?.qrcode
            if (qrcodeUrl.isNullOrEmpty()) {
                S.toastError(this, "二维码保存失败")
                return@click
            }

            // 检查权限后，保存文件
            val destPath = savePath
            PermissionUtils.checkPermission(
                this,
                getString(R.string.common_permission_description_storage),
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                // The download callbacks run in the order start, then ok or fail, then end.
                // Disabling the button in start and re-enabling it in end keeps a second tap from
                // starting a parallel download.
                Api.download(qrcodeUrl, destPath) {
                    start {
                        binding.tvSaveQrcode.isEnabled = false
                    }

                    ok { file ->
                        S.toastSuccess(this@DeviceQrcodeActivity, "二维码保存成功！")
                        // 将下载的文件写入相册
                        lifecycleScope.launch(Dispatchers.IO) {
                            // The copy runs on Dispatchers.IO because reading the file blocks. The
                            // use block closes the stream even if saveToAlbum throws.
                            val context = this@DeviceQrcodeActivity
                            if (file.canRead() && file.exists()) {
                                FileInputStream(file).use { saveToAlbum(it, context) }
                            } else {
                                // An unreadable or missing file only logs a warning, even though
                                // the success toast has already been shown.
                                Log.w("ImageExt", "check: read file error: $file")
                            }
                        }
                    }

                    fail {
                        S.toastError(this@DeviceQrcodeActivity, "二维码保存失败！")
                    }

                    end {
                        binding.tvSaveQrcode.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * A null emission means the fetch failed. The fail overlay is shown, and Glide still runs with
     * a null model, so the default background drawable stays in the image view.
     */
    override fun initViewModel() {
        //监听二维码地址信息
        deviceViewModel.qrcodeInfoLiveData.observe(this) { info ->

            if (info != null) {
                // 二维码获取成功
                updateQrcodeStatus(QrcodeStatus.QRCODE_LOADING_SUCCESS)
            } else {
                // 二维码获取失败
                updateQrcodeStatus(QrcodeStatus.QRCODE_LOADING_FAIL)
            }

            // 加载二维码
            Glide.with(this)
                .load(info?.qrcode)
                .error(R.drawable.icon_qrcode_default_bg) // 加载失败显示默认图片
                .placeholder(R.drawable.icon_qrcode_default_bg)// 占位符设置为一个默认背景
                .into(binding.ivQrCode)
        }

        // The first request is made only after the observer is registered, so its result always
        // reaches the UI.
        requestQrcode()
    }

    /**
     * 请求二维码地址
     */
    private fun requestQrcode() {
        deviceViewModel.fetchDeviceQrCode(QRCodeType.RELATION_PASSIVE)
        // The overlay changes to the progress view on every call, including reloads, until the
        // observer switches it to success or fail.
        updateQrcodeStatus(QrcodeStatus.QRCODE_LOADING)
    }

    /**
     * 更新二维码显示状态
     */
    private fun updateQrcodeStatus(qrCodeStatus: QrcodeStatus) {
        // Only four statuses change the views. The scan-success and fail branches also set the
        // icon and the title text from the status's description, and any other status leaves the
        // UI unchanged.
        when (qrCodeStatus) {
            QrcodeStatus.QRCODE_LOADING -> {
                // 二维码加载中
                binding.llProgressLoading.visibility = View.VISIBLE
                binding.llQrcodeStatus.visibility = View.GONE
            }
            QrcodeStatus.QRCODE_LOADING_SUCCESS -> {
                // 二维码加载成功
                binding.llProgressLoading.visibility = View.GONE
                binding.llQrcodeStatus.visibility = View.GONE
            }
            QrcodeStatus.QRCODE_SCAN_SUCCESS -> {
                // 二维码扫码成功
                binding.llQrcodeStatus.visibility = View.VISIBLE
                binding.llProgressLoading.visibility = View.GONE
                binding.ivQrcodeStatus.setImageResource(R.drawable.icon_qrcode_status_success)
                binding.tvQrcodeStatusTitle.setText(qrCodeStatus.description)
            }
            QrcodeStatus.QRCODE_LOADING_FAIL -> {
                // 二维码加载失败
                binding.llQrcodeStatus.visibility = View.VISIBLE
                binding.llProgressLoading.visibility = View.GONE
                binding.ivQrcodeStatus.setImageResource(R.drawable.icon_qrcode_status_error)
                binding.tvQrcodeStatusTitle.setText(qrCodeStatus.description)
            }
            else -> {
            }
        }
    }

}
