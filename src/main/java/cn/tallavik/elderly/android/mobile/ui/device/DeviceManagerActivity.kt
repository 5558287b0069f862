/*
 * Device management screen that shows the audio and video auto-answer configs and links to upgrade
 * check, reset and per-media auto-answer settings. The two configs are read from the mmkv cache at
 * construction and reloaded after DeviceViewModel.getDeviceConfigs reports success. They are
 * replaced by SYSTEM_CONFIG_UPDATE notifications and changed through ActivityResultCallback after
 * a setting is confirmed. Each of these paths writes the same two cache keys and calls the
 * matching binding setter, which keeps cache, fields and screen in step. Changing one media sends
 * the other media's current setting type along with the new one.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import android.os.Bundle
import androidx.activity.viewModels
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceManagerBinding
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.AutoAnswerConfig
import cn.tallavik.elderly.library.data.model.bean.DeviceConfigs
import cn.tallavik.elderly.library.data.model.enums.MediaSettingType
import cn.tallavik.elderly.library.data.model.enums.MessageStatus
import cn.tallavik.elderly.library.data.model.event.MessageEvent
import cn.tallavik.elderly.library.data.model.event.SystemNotificationEvent
import cn.tallavik.elderly.library.toolkit.utils.GsonUtils
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.ui.dialog.common.ConfirmCenterPopupView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 设备管理 Activity
 */
class DeviceManagerActivity : AppBaseActivity<ActivityDeviceManagerBinding>(R.layout.activity_device_manager) {
    /**
     * Used here only for the device name shown in the reset confirmation.
     */
    private val deviceViewModel: DeviceViewModel by viewModels()

    /**
     * Public so ActivityResultCallback can update it after a confirmed change. It stays null until
     * a config is read from the cache or received in a notification.
     */
    var mAudioAutoAnswerConfig: AutoAnswerConfig?

    var mVideoAutoAnswerConfig: AutoAnswerConfig?

    init {
        // Reading in init fills both fields before initView binds them, so the screen shows the
        // last cached config before getDeviceConfigs answers.
        mAudioAutoAnswerConfig = GsonUtils.fromJson(
            UserDataManager.mmkv.decodeString("key_user_device_audio_auto_answer_configs"),
            AutoAnswerConfig::class.java
        )
        mVideoAutoAnswerConfig = GsonUtils.fromJson(
            UserDataManager.mmkv.decodeString("key_user_device_video_auto_answer_configs"),
            AutoAnswerConfig::class.java
        )
    }

    companion object {}

    override fun initView(savedInstanceState: Bundle?) {
        //状态栏透明
        ImmersionBar.with(this).run {
            // The toolbar is registered before init so the status bar settings take it into
            // account when they are applied.
            titleBar(binding.toolbar)
            init()
        }
        binding.toolbar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })

        binding.apply {
            clDeviceCheckUpgrade.click {
                DeviceCheckUpgradeActivity.start(this@DeviceManagerActivity)
            }

            // The popup ignores outside touches and the back key, so only Cancel or Confirm can
            // close it.
            clDeviceReset.click {
                XPopup.Builder(this@DeviceManagerActivity)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(ConfirmCenterPopupView(this@DeviceManagerActivity).apply {
                        // The device name comes from the LiveData's current value at click time.
                        contentText =
                            getString(R.string.device_reset_confirm_content, deviceViewModel.deviceInfoLiveData.value?.deviceName)
                        onClickCancel = { dismiss() }
                        // Confirm closes the popup and opens the reset screen for the current
                        // device id.
                        onClickConfirm = {
                            dismiss()
                            DeviceResetActivity.start(this@DeviceManagerActivity, UserDataManager.getCurrentDeviceId())
                        }
                    }).show()
            }

            clDeviceVoiceCallAutoAnswer.click {
                // The settings screen returns the chosen info and its position. The update sends
                // the new audio type together with the video config's currently selected type, or
                // null without a video config. Focus 0 makes ActivityResultCallback apply the
                // choice locally only when the update succeeds. For example, picking the option at
                // position 2 stores that option's title as tips and 2 as selected, while the video
                // config stays unchanged.
                DeviceAutoAnswerSettingsActivity.start(this@DeviceManagerActivity, MediaSettingType.AUDIO, mAudioAutoAnswerConfig, activityCallback = { autoAnswerSettingInfo, selectedPosition ->
                    DeviceViewModel.updateDeviceConfigs(
                        this@DeviceManagerActivity, autoAnswerSettingInfo.settingType, if (mVideoAutoAnswerConfig != null) {
                            mVideoAutoAnswerConfig!!.getSelectedAutoAnswerSettingInfo()?.settingType
                        } else {
                            null
                        }, ActivityResultCallback(this@DeviceManagerActivity, autoAnswerSettingInfo, selectedPosition, 0))
                })
            }

            clDeviceVideoCallAutoAnswer.click {
                // Mirror of the audio case with the arguments swapped: the audio's current type
                // goes first, the new video type second, and focus 1 selects the video branch.
                DeviceAutoAnswerSettingsActivity.start(this@DeviceManagerActivity, MediaSettingType.VIDEO, mVideoAutoAnswerConfig, activityCallback = { autoAnswerSettingInfo, selectedPosition ->
                    DeviceViewModel.updateDeviceConfigs(
                        this@DeviceManagerActivity, if (mAudioAutoAnswerConfig != null) {
                            mAudioAutoAnswerConfig!!.getSelectedAutoAnswerSettingInfo()?.settingType
                        } else {
                            null
                        }, autoAnswerSettingInfo.settingType, ActivityResultCallback(this@DeviceManagerActivity, autoAnswerSettingInfo, selectedPosition, 1))
                })
            }

            // Binds the values read in init; executePendingBindings pushes them to the views at
            // once instead of on the next frame.
            setAudioAutoAnswerConfig(mAudioAutoAnswerConfig)
            setVideoAutoAnswerConfig(mVideoAutoAnswerConfig)
            executePendingBindings()
        }
    }

    override fun initViewModel() {
        // Only a Boolean comes back. On true, both fields are reloaded from the cache keys and
        // rebound; on false, the current values stay on screen.
        DeviceViewModel.getDeviceConfigs {
            if (it) {
                mAudioAutoAnswerConfig = GsonUtils.fromJson(
                    UserDataManager.mmkv.decodeString("key_user_device_audio_auto_answer_configs"),
                    AutoAnswerConfig::class.java
                )
                binding.setAudioAutoAnswerConfig(mAudioAutoAnswerConfig)
                mVideoAutoAnswerConfig = GsonUtils.fromJson(
                    UserDataManager.mmkv.decodeString("key_user_device_video_auto_answer_configs"),
                    AutoAnswerConfig::class.java
                )
                binding.setVideoAutoAnswerConfig(mVideoAutoAnswerConfig)
            }
        }
    }

    override fun onMessageEvent(): MessageEvent {
        // The subscriber runs on the main thread, so it can set binding values directly.
        return object : MessageEvent {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onSystemNotificationEvent(event: SystemNotificationEvent) {
                when (event.message.status) {
                    MessageStatus.SYSTEM_CONFIG_UPDATE -> {
                        // A content that parses to null changes nothing.
                        GsonUtils.fromJson(event.message.content, DeviceConfigs::class.java)?.let { deviceConfigs ->
                            UserDataManager.setDeviceConfigInfo(deviceConfigs)
                            // Each media is replaced only when its part is present, so a
                            // notification carrying only an audio config leaves the video config
                            // as it is. The cache is written first, so a later reload reads the
                            // same value.
                            deviceConfigs.audioConfig?.let {
                                UserDataManager.mmkv.encode("key_user_device_audio_auto_answer_configs", GsonUtils.toJson(it))
                                mAudioAutoAnswerConfig = it
                                binding.setAudioAutoAnswerConfig(mAudioAutoAnswerConfig)
                            }
                            deviceConfigs.videoConfig?.let {
                                UserDataManager.mmkv.encode("key_user_device_video_auto_answer_configs", GsonUtils.toJson(it))
                                mVideoAutoAnswerConfig = it
                                binding.setVideoAutoAnswerConfig(mVideoAutoAnswerConfig)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
