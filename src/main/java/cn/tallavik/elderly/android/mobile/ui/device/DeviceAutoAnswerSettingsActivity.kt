/*
 * Lets the user pick one auto-answer option for audio or video and hands the choice back to the
 * caller. start packs the current config and the media type name into the intent and registers a
 * result callback. initViewModel reads them back, loads that type's stored option list from MMKV
 * as JSON and checks the entry whose index equals the config's selected value. A tap is handled by
 * DeviceAdminCallbacks, which returns the tapped item and its position with RESULT_OK, and start's
 * callback unpacks them.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import android.content.Intent
import android.os.Build
import android.os.Bundle
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.adapter.AutoAnswerSettingsAdapter
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceAutoAnswerSettingsBinding
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.AutoAnswerConfig
import cn.tallavik.elderly.library.data.model.bean.AutoAnswerSettingInfo
import cn.tallavik.elderly.library.data.model.enums.MediaSettingType
import cn.tallavik.elderly.library.toolkit.utils.GsonUtils
import cn.tallavik.elderly.library.ui.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener

class DeviceAutoAnswerSettingsActivity :
    AppBaseActivity<ActivityDeviceAutoAnswerSettingsBinding>(R.layout.activity_device_auto_answer_settings) {
    companion object {
        /**
         * activityCallback runs only on RESULT_OK with a readable item. index is null only when no
         * intent comes back; otherwise a missing extra reads as 0.
         */
        fun start(
            activity: AppBaseActivity<*>,
            mediaSettingType: MediaSettingType,
            config: AutoAnswerConfig?,
            activityCallback: ((info: AutoAnswerSettingInfo, index: Int?) -> Unit)?
        ) {
            val intent = Intent(activity, DeviceAutoAnswerSettingsActivity::class.java)
            intent.putExtra(KEY_CURRENT_AUTO_ANSWER_CONFIG, config)
            intent.putExtra(KEY_MEDIA_SETTING_TYPE, mediaSettingType.name)
            activity.startActivityForResult(intent, null, object : BaseActivity.OnActivityCallback {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    if (resultCode == -1) {
                        val selectedInfo: AutoAnswerSettingInfo? = data?.let {
                            // On Android 13 (API 33) and later the typed getParcelableExtra
                            // overload is used. Older versions use the untyped one with a safe
                            // cast, giving null on a type mismatch.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                it.getParcelableExtra(
                                    KEY_SELECTED_AUTO_ANSWER_CONFIG,
                                    AutoAnswerSettingInfo::class.java
                                )
                            } else {
                                it.getParcelableExtra(KEY_SELECTED_AUTO_ANSWER_CONFIG) as? AutoAnswerSettingInfo
                            }
                        }
                        val index = data?.getIntExtra(KEY_SELECTED_AUTO_ANSWER_CONFIG_INDEX, 0)
                        selectedInfo?.let {
                            activityCallback?.invoke(it, index)
                        }
                    }
                }
            })
        }

        /**
         * Public because DeviceAdminCallbacks writes the result under these keys.
         */
        const val KEY_SELECTED_AUTO_ANSWER_CONFIG = "key_selected_auto_answer_config"
        const val KEY_SELECTED_AUTO_ANSWER_CONFIG_INDEX =
            "key_selected_auto_answer_config_index"
        private const val KEY_CURRENT_AUTO_ANSWER_CONFIG = "key_current_auto_answer_config"
        private const val KEY_MEDIA_SETTING_TYPE = "key_media_setting_type"
        /**
         * MMKV keys for each type's option list stored as AutoAnswerConfig JSON; only its items
         * are used.
         */
        private const val KEY_USER_DEVICE_AUDIO_AUTO_ANSWER_CONFIGS =
            "key_user_device_audio_auto_answer_configs"
        private const val KEY_USER_DEVICE_VIDEO_AUTO_ANSWER_CONFIGS =
            "key_user_device_video_auto_answer_configs"
    }

    private val autoAnswerSettingsAdapter by lazy { AutoAnswerSettingsAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).titleBar(binding.toolbar).init()
        binding.toolbar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })
        // The listener casts its host to this activity to set the result and finish it.
        autoAnswerSettingsAdapter.setOnItemClickListener(DeviceAdminCallbacks(this))
        binding.rvAutoAnswerSettings.adapter = autoAnswerSettingsAdapter
    }

    override fun initViewModel() {
        val settingTypeName = intent?.getStringExtra(KEY_MEDIA_SETTING_TYPE)
        // A missing extra gives null and an empty list; a name that is no MediaSettingType makes
        // valueOf throw IllegalArgumentException.
        val settingType = settingTypeName?.let { MediaSettingType.valueOf(it) }
        val config = intent?.let {
            // Same version split as in start. A null config leaves every option unchecked below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(
                    KEY_CURRENT_AUTO_ANSWER_CONFIG,
                    AutoAnswerConfig::class.java
                )
            } else {
                it.getParcelableExtra(KEY_CURRENT_AUTO_ANSWER_CONFIG) as? AutoAnswerConfig
            }
        }
        autoAnswerSettingsAdapter.submitList(when (settingType) {
            MediaSettingType.AUDIO -> {
                val configs = GsonUtils.fromJson(
                    UserDataManager.mmkv.decodeString(KEY_USER_DEVICE_AUDIO_AUTO_ANSWER_CONFIGS),
                    AutoAnswerConfig::class.java
                )
                // If decoding yields null, the list is empty.
                configs?.items ?: mutableListOf()
            }

            MediaSettingType.VIDEO -> {
                val configs = GsonUtils.fromJson(
                    UserDataManager.mmkv.decodeString(KEY_USER_DEVICE_VIDEO_AUTO_ANSWER_CONFIGS),
                    AutoAnswerConfig::class.java
                )
                configs?.items ?: mutableListOf()
            }

            else -> mutableListOf()
        }.mapIndexed { index: Int, autoAnswerSettingInfo: AutoAnswerSettingInfo ->
            autoAnswerSettingInfo.isChecked = config?.selected == index
            autoAnswerSettingInfo
        })
    }
}
