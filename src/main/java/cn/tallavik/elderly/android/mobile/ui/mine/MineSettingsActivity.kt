/*
 * Runs the user's settings screen: two call-setting switches, avatar and nickname changes, an
 * about page, logout and account deregistration. initView attaches click and change handlers, and
 * nearly all of them hand the work to UserViewModel. initViewModel observes that view model's
 * LiveData streams and writes the results back into the binding, so each action's outcome reaches
 * the screen through an observer rather than a return value. The switches first show the locally
 * cached call settings; once the server's config arrives, the binding's callSettingsInfo is
 * replaced with it.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityMineSettingsBinding
import cn.tallavik.elderly.android.mobile.ui.dialog.ModifyNameDialogFragment
import cn.tallavik.elderly.android.mobile.ui.login.LoginActivity
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.GeneralConfigItem
import cn.tallavik.elderly.library.permission.PermissionUtils
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.utils.AppManager
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.ui.dialog.common.ConfirmCenterPopupView
import cn.tallavik.elderly.library.ui.engine.GlideEngine
import cn.tallavik.elderly.library.ui.engine.SelectorEngine
import cn.tallavik.elderly.library.ui.ext.loadOrigin
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.permissions.XXPermissions
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.launch

/**
 * Hosts the settings layout; AppBaseActivity supplies the binding, and the two overridden init
 * methods split the work between view wiring and view-model observation.
 */
class MineSettingsActivity : AppBaseActivity<ActivityMineSettingsBinding>(R.layout.activity_mine_settings) {


    companion object {
    }

    private val userViewModel by viewModels<UserViewModel>()

    /**
     * Read from UserDataManager only on first access, which is the assignment to
     * binding.callSettingsInfo in initView, and reused after that.
     */
    private val currentCallSettingInfo: GeneralConfigItem by lazy { UserDataManager.getCurrentCallSettingInfo() }

    override fun initView(savedInstanceState: Bundle?) {
        with(ImmersionBar.with(this)) {
            titleBar(binding.toolbar)
            init()
        }
        binding.toolbar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                this@MineSettingsActivity.finish()
            }
        })

        binding.callSettingsInfo = currentCallSettingInfo

        // Either switch sends the current state of both switches, so every update carries the full
        // microphone/camera pair, not just the one that changed.
        binding.switchCamera.setOnCheckedChangeListener { _, _ ->
            userViewModel.updateGeneralConfig(binding.switchMicrophone.isChecked, binding.switchCamera.isChecked)
        }

        binding.switchMicrophone.setOnCheckedChangeListener { _, _ ->
            userViewModel.updateGeneralConfig(binding.switchMicrophone.isChecked, binding.switchCamera.isChecked)
        }

        binding.clMineAvatar.click {

            // Checks the media-images permission with a description string; the trailing lambda
            // opens the single-image picker.
            PermissionUtils.checkPermission(
                this@MineSettingsActivity,
                this.getString(R.string.common_permission_description_media),
                Manifest.permission.READ_MEDIA_IMAGES
            ) {

                PictureSelector.create(this@MineSettingsActivity).openGallery(SelectMimeType.ofImage())
                    .apply {
                        //配置最大选择数量
                        setMaxSelectNum(1)
                        //相册权限拦截
                        setPermissionsInterceptListener(object : OnPermissionsInterceptListener {

                            // Handles the picker's own permission requests by asking through
                            // PermissionUtils.requestCamera, then reports the whole requested
                            // array as granted to the picker from that callback.
                            override fun requestPermission(
                                fragment: Fragment,
                                permissionArray: Array<out String>,
                                permissionResult: OnRequestPermissionListener
                            ) {
                                val context = fragment.requireContext()
                                PermissionUtils.requestCamera(
                                    context,
                                    { permissionResult.onCall(permissionArray, true) }
                                )
                            }

                            // Tells the picker whether every permission it asks for is already
                            // held, checked by XXPermissions against this activity rather than the
                            // picker fragment.
                            override fun hasPermissions(
                                fragment: Fragment,
                                permissionArray: Array<out String>
                            ): Boolean {
                                return XXPermissions.isGranted(
                                    this@MineSettingsActivity,
                                    permissionArray
                                )

                            }

                        })
                        //图片加载引擎
                        setImageEngine(GlideEngine.createGlideEngine())
                        //配置裁剪
                        setCropEngine(
                            CropFileEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                                UCrop.of(srcUri, destinationUri, dataSource)
                                    .start(this@MineSettingsActivity, fragment, requestCode)
                            })
                        //压缩图片（设置压缩引擎即开启自动压缩）
                        setCompressEngine(SelectorEngine.CompressEngine)
                        //图片选择的回调
                    }.forResult(object : OnResultCallbackListener<LocalMedia> {

                        // The selection limit is one, so only the first item's availablePath is
                        // used; a null result or null path skips the upload.
                        override fun onResult(result: ArrayList<LocalMedia>?) {

                            result?.first()?.availablePath?.let { localFileDir ->
                                S.log("onResult = $localFileDir")
                                // modifyAvatar runs in lifecycleScope, so it is cancelled if the
                                // activity is destroyed. The new avatar appears only when
                                // userInfoLiveData emits.
                                lifecycleScope.launch {
                                    userViewModel.modifyAvatar(this@MineSettingsActivity, localFileDir)
                                }
                            }
                        }

                        // Cancelling the picker leaves the avatar unchanged.
                        override fun onCancel() {
                        }
                    })
            }
        }

        binding.clMineNickname.click {

            // Puts the new name into the text view before calling modifyUserName, so the screen
            // shows it whatever the request returns.
            val processNameCallback: (String) -> Unit = { _nickname ->
                binding.tvMineNickname.text = _nickname

                userViewModel.modifyUserName(this@MineSettingsActivity, _nickname)

            }

            val processNameConfig = ModifyNameDialogFragment.InputDialogConfig()
                .apply {
                    title = "修改名称"
                    // Fills the dialog with the nickname as currently displayed, which may be a
                    // name set by an earlier edit in this session.
                    content = binding.tvMineNickname.text.toString()
                }

            // The callback is attached after newInstance because it cannot go through the config
            // object.
            val inputDialog = ModifyNameDialogFragment.newInstance(processNameConfig).apply {
                this.modifyCallback = processNameCallback
            }

            if (!inputDialog.isAdded) {
                inputDialog.show(supportFragmentManager, "tag_fragment_modify_name")
            }
        }

        binding.clAboutUs.click {
            startActivity(Intent(this@MineSettingsActivity, AboutUsActivity::class.java))
        }

        // Logout runs only after confirmation; its success or failure comes back through
        // logoutLiveData in initViewModel.
        binding.tvActionLogout.click {
            XPopup.Builder(this@MineSettingsActivity)
                .asCustom(
                    ConfirmCenterPopupView(this@MineSettingsActivity).apply {
                        this.contentText =
                            this@MineSettingsActivity.getString(R.string.user_logout_tips_content_text)
                        this.onClickConfirm = {
                            userViewModel.logout()
                        }
                    }
                ).show()
        }

        binding.tvActionDeregisterAccount.click {

            // The callback receives a pair: first tells whether deregistration may go ahead,
            // second holds the message to show when it may not.
            userViewModel.checkDeregisterAccount(this@MineSettingsActivity) {

                if (it.first) {
                    // When allowed, the user still has to confirm before DeregisterAccountActivity
                    // starts.
                    XPopup.Builder(this@MineSettingsActivity)
                        .asCustom(
                            ConfirmCenterPopupView(this@MineSettingsActivity).apply {
                                this.contentText =
                                    this@MineSettingsActivity.getString(R.string.user_delete_account_tips_content_text)
                                this.onClickConfirm = {
                                    startActivity(
                                        Intent(
                                            this@MineSettingsActivity,
                                            DeregisterAccountActivity::class.java
                                        )
                                    )
                                }
                            }
                        ).show()
                } else {
                    val message = it.second
                    // When not allowed, shows the returned message with a single acknowledge
                    // button that only dismisses the popup.
                    XPopup.Builder(this@MineSettingsActivity)
                        .asCustom(
                            ConfirmCenterPopupView(this@MineSettingsActivity).apply {
                                this.setContentText(message)
                                this.cancelText = ""
                                this.confirmText =
                                    this@MineSettingsActivity.getString(R.string.common_knew_text)
                                this.onClickConfirm = {
                                    this.dismiss()
                                }
                            }
                        ).show()
                }
            }
        }

    }

    override fun initViewModel() {
        // Every user-info emission reloads the avatar image, and a null user or avatar is passed
        // straight to loadOrigin.
        userViewModel.userInfoLiveData.observe(this) {

            binding.ivMineAvatar.loadOrigin(it?.avatar)

        }

        // A true value opens the login screen and then closes all tracked activities; a false
        // value keeps the user here with an error toast.
        userViewModel.logoutLiveData.observe(this) { isOk ->
            if (isOk) {
                LoginActivity.start(this)
                AppManager.finishAllActivity(false)
            } else {
                S.toastError(
                    this,
                    getString(R.string.user_logout_failed_tips_text)
                )
            }
        }

        // The switches show the call defaults the server holds once they are read.
        userViewModel.generalConfigLiveData.observe(this) { binding.callSettingsInfo = it }
        // Called after the observer is registered so the fetched config is written into the
        // binding.
        userViewModel.fetchGeneralConfig()

        // Gives the layout's data-binding expressions access to the view model.
        binding.vm = userViewModel
    }


}
