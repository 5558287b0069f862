/*
 * Handles the result of three different operations, picked by the integer focus. Focus 0 and 1
 * apply a confirmed audio or video auto-answer choice to DeviceManagerActivity, rebind it and
 * cache it as JSON under a per-media key. Any other focus treats the result as a MessageResult
 * from a busy-call popup and either opens the chat room or reports its message. Every cast depends
 * on the caller passing the activity and params that match the focus.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.dialog.CallOnBusyPopupView
import cn.tallavik.elderly.android.mobile.ui.call.PassiveCallWaitActivity
import cn.tallavik.elderly.android.mobile.ui.chat.ChatRoomActivity
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.AutoAnswerSettingInfo
import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.im.callback.MessageResult
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.utils.GsonUtils

/**
 * The types of param1 and param2 are fixed by focus. For 0 and 1 they are the chosen
 * AutoAnswerSettingInfo and its list position; otherwise they are a CallOnBusyPopupView and a
 * ChannelInfo. A mismatch throws ClassCastException only when invoke runs.
 */
class ActivityResultCallback(private val activity: AppBaseActivity<*>, private val param1: Any?, private val param2: Any?, private val focus: Int) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (focus) {
            0 -> {
                // result is the Boolean outcome of the config update; false leaves the in-memory
                // config, the screen and the cache as they were.
                if (result as Boolean) {
                    (activity as DeviceManagerActivity).run {
                        // The safe calls skip both assignments when no audio config had been
                        // loaded.
                        mAudioAutoAnswerConfig?.tips = (param1 as AutoAnswerSettingInfo).title
                        mAudioAutoAnswerConfig?.selected = param2 as Int
                        // The same object that is bound is then cached, so the next
                        // DeviceManagerActivity construction reads this selection back.
                        binding.setAudioAutoAnswerConfig(mAudioAutoAnswerConfig)
                        //修改本地缓存
                        UserDataManager.mmkv.encode(
                            "key_user_device_audio_auto_answer_configs",
                            GsonUtils.toJson(mAudioAutoAnswerConfig)
                        )
                    }
                }
            }

            // Same steps as focus 0, but for the video config and its own cache key.
            1 -> {
                if (result as Boolean) {
                    (activity as DeviceManagerActivity).run {
                        mVideoAutoAnswerConfig?.tips = (param1 as AutoAnswerSettingInfo).title
                        mVideoAutoAnswerConfig?.selected = param2 as Int
                        binding.setVideoAutoAnswerConfig(mVideoAutoAnswerConfig)
                        //修改本地缓存
                        UserDataManager.mmkv.encode(
                            "key_user_device_video_auto_answer_configs",
                            GsonUtils.toJson(mVideoAutoAnswerConfig)
                        )
                    }
                }
            }

            else -> {
                (result as MessageResult<*>).run {
                    // Reached for every focus other than 0 and 1. On success the chat room opens
                    // with the popup's context and the channel.
                    if (isSuccess) {
                        (activity as PassiveCallWaitActivity).activityDefaultLauncher.launch(
                            ChatRoomActivity.launchIntent((param1 as CallOnBusyPopupView).context, param2 as ChannelInfo)
                        )
                    } else {
                        // message is asserted non-null, so a failed result without a message
                        // throws.
                        S.toastError(activity as PassiveCallWaitActivity, message!!)
                    }
                }
            }
        }
    }
}
