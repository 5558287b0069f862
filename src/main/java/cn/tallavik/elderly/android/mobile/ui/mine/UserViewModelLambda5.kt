/*
 * Bundles many unrelated click and result handlers into one Function1 that picks its behavior by
 * classId. captured carries the object the chosen branch works on, and arg carries the event
 * value. Each instance must therefore pair a classId with a captured value of the matching type,
 * or the casts throw ClassCastException. Branches cover popup buttons, deregistration results,
 * agreement confirmation, app update downloads and device version results, and every branch, like
 * any unknown classId, returns Unit.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.navigation.findNavController

import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeregisterAccountBinding
import cn.tallavik.elderly.android.mobile.databinding.FragmentDeregisterAccountSuccessBinding
import cn.tallavik.elderly.android.mobile.dialog.DeviceSelectorPopupView
import cn.tallavik.elderly.android.mobile.ui.device.DeviceVersionResult
import cn.tallavik.elderly.android.mobile.ui.device.add.DeviceNewAddActivityLambda1
import cn.tallavik.elderly.android.mobile.ui.invite.InviteMemberActivity
import cn.tallavik.elderly.android.mobile.ui.privacy.AgreementPolicyActivity
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.ui.dialog.common.MeetingSingleButtonHDPopupView
import cn.tallavik.elderly.library.ui.dialog.common.MeetingSingleButtonPopupView
import cn.tallavik.elderly.library.ui.dialog.common.MeetingTipPopupView
import cn.tallavik.elderly.library.ui.dialog.common.MeetingTipPopupViewHD
import cn.tallavik.elderly.library.upgrade.R as UpgradeR
import cn.tallavik.elderly.library.upgrade.data.UpgradeInfo
import cn.tallavik.elderly.library.upgrade.manager.AppVersionManager

import com.azhon.appupdate.manager.DownloadManager
import com.hjq.shape.view.ShapeTextView

import java.util.Locale

import kotlin.math.log10
import kotlin.math.pow

class UserViewModelLambda5(
    val classId: Int,
    val captured: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (classId) {
            // Reports completion to the captured callback as Pair(true, "") without using arg.
            0 -> {
                (captured as (Pair<Boolean, String>) -> Unit).invoke(Pair(true, ""))
                return Unit
            }
            // Dismisses first and only then passes the clicked TextView's text to addDevice, if
            // that callback is set.
            1 -> {
                val view = arg as TextView
                val popup = captured as DeviceSelectorPopupView
                // The clicked view (add device) runs its follow-up once the popup is dismissed.
                popup.dismissWith { popup.operationDSL.addDevice?.invoke(view.text.toString()) }
                return Unit
            }
            // Cases 2 and 3 behave the same: both just run the captured
            // DeviceNewAddActivityLambda1 and ignore arg.
            2 -> {
                (captured as DeviceNewAddActivityLambda1).invoke()
                return Unit
            }
            3 -> {
                (captured as DeviceNewAddActivityLambda1).invoke()
                return Unit
            }
            // Finishes the host activity of the captured fragment; nothing happens if the fragment
            // has no activity.
            4 -> {
                (captured as InviteMemberActivity.ScanResultFragment).activity?.finish()
                return Unit
            }
            // Handles the deregistration result: on true the toolbar's left view is hidden and the
            // nav graph moves to the success fragment; on false an error toast is shown and the
            // screen stays.
            5 -> {
                val success = arg as Boolean
                val activity = captured as DeregisterAccountActivity
                if (success) {
                    val leftView = (activity.binding as ActivityDeregisterAccountBinding).toolBar.leftView
                    leftView.visibility = View.GONE
                    activity.findNavController(R.id.nav_graph_deregister_account)
                        .navigate(R.id.action_deregisterAccountSuccessFragment, null, null)
                } else {
                    S.toastError(activity, "账号注销失败!")
                }
                return Unit
            }
            // arg is a number of seconds; e.g. 5 sets the subtitle's second line to "5S".
            6 -> {
                val fData = arg as Int
                (captured as DeregisterAccountSuccessFragment).binding.let { _it ->
                    val fRefreshActivity = _it as FragmentDeregisterAccountSuccessBinding
                    fRefreshActivity.tvSubTitleName.text = "退出登录\n" + fData + "S"
                }
                return Unit
            }
            // Accepting the agreement returns RESULT_OK with key_params_action_read_result set to
            // true to the caller that started this activity for a result, then closes it.
            7 -> {
                val view = arg as ShapeTextView
                var agreed = true
                val intent = Intent()
                intent.putExtra("key_params_action_read_result", agreed)
                val activity = captured as AgreementPolicyActivity
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                return Unit
            }
            // Only dismisses; unlike case 9, no confirm callback runs.
            8 -> {
                val view = arg as TextView
                val popup = captured as MeetingSingleButtonHDPopupView
                popup.dismiss()
                return Unit
            }
            // Runs onClickConfirm before dismissing, while cases 10 and 11 dismiss first and run
            // it in dismissWith's completion.
            9 -> {
                val view = arg as TextView
                val popup = captured as MeetingSingleButtonPopupView
                popup.onClickConfirm?.invoke()
                popup.dismiss()
                return Unit
            }
            10 -> {
                val view = arg as TextView
                val popup = captured as MeetingTipPopupView
                popup.dismissWith { popup.onClickConfirm?.invoke() }
                return Unit
            }
            11 -> {
                val view = arg as TextView
                val popup = captured as MeetingTipPopupViewHD
                popup.dismissWith { popup.onClickConfirm?.invoke() }
                return Unit
            }
            // Starts an app update download when arg holds a ResultData whose data is an
            // UpgradeInfo; a null result or null data does nothing.
            12 -> {
                val rsp = (arg as ResultData<*>?)?.data as UpgradeInfo?
                if (rsp != null) {
                    // The previous manager is released and then replaced in
                    // AppVersionManager.downloadManager, so only the newest one is kept there.
                    AppVersionManager.downloadManager?.release()
                    val activity = captured as Activity
                    val manager = DownloadManager.Builder(activity).run {
                        apkUrl(rsp.url)
                        apkName("twh_elderly_android_app.apk")
                        smallIcon(UpgradeR.mipmap.icon_app_launcher)
                        apkVersionCode(rsp.appCode)
                        apkVersionName(rsp.appVersion)
                        // File size as text with a binary unit, e.g. "12.34 MB"
                        val fileSize = rsp.fileSize
                        val sizeText = if (fileSize <= 0L) {
                            "0 B"
                        } else {
                            val units = arrayOf("B", "KB", "MB", "GB", "TB")
                            val size = fileSize.toDouble()
                            // The unit index is floor(log1024(size)); e.g. 12,939,428 bytes gives
                            // 7.11 / 3.01 = 2.36, so index 2, and 12,939,428 / 1024² yields "12.34
                            // MB", while 1023 bytes stays "1023.00 B".
                            val unitIndex = (log10(size) / log10(1024.0)).toInt()
                            String.format(
                                Locale.getDefault(),
                                "%.2f %s",
                                size / 1024.0.pow(unitIndex),
                                units[unitIndex],
                            )
                        }
                        apkSize(sizeText)
                        apkDescription(rsp.changeLog)
                        enableLog(true)
                        jumpInstallPage(true)
                        showNotification(true)
                        dialogButtonColor(activity.resources.getColor(UpgradeR.color.common_theme_color, null))
                        dialogProgressBarColor(activity.resources.getColor(UpgradeR.color.common_theme_color, null))
                        dialogImage(UpgradeR.drawable.app_update_dialog_top)
                        // The update is forced only when forceUpdate equals 1; any other value
                        // leaves it optional.
                        forcedUpgrade(rsp.forceUpdate == 1)
                        build()
                    }
                    // Stored before download() so a later run of this branch can release it.
                    AppVersionManager.downloadManager = manager
                    manager.download()
                }
                return Unit
            }
            // Cases 13 and 14 are identical: both pass the UpgradeInfo, or null when arg or its
            // data is null, to the captured DeviceVersionResult.
            13 -> {
                val info = (arg as ResultData<*>?)?.data as UpgradeInfo?
                (captured as DeviceVersionResult).invoke(info)
                return Unit
            }
            14 -> {
                val info = (arg as ResultData<*>?)?.data as UpgradeInfo?
                (captured as DeviceVersionResult).invoke(info)
                return Unit
            }
            else -> {
                return Unit
            }
        }
    }
}
