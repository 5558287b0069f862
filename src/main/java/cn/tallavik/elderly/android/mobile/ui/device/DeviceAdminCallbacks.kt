/*
 * Implements three unrelated listener roles on one object, each casting the stored host to the
 * activity it needs. Refresh reloads the device admin list, crop starts UCrop from a
 * DeviceInfoActivity, and item click marks the chosen auto-answer option and finishes
 * DeviceAutoAnswerSettingsActivity with it as the result. A role invoked with a different host
 * fails at its cast with ClassCastException.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import android.content.Intent
import android.net.Uri
import android.view.View
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.library.data.model.bean.AutoAnswerSettingInfo
import cn.tallavik.elderly.library.ui.engine.SelectorEngine
import com.chad.library.adapter4.BaseQuickAdapter
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yalantis.ucrop.UCrop

// Callbacks shared by several device screens; each one expects its own host activity.
class DeviceAdminCallbacks(private val host: AppBaseActivity<*>) : OnRefreshListener,
    BaseQuickAdapter.OnItemClickListener<AutoAnswerSettingInfo>, CropFileEngine {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val deviceAdminActivity = host as DeviceAdminActivity
        deviceAdminActivity.deviceViewModel.getDeviceAdminList(deviceAdminActivity)
    }

    override fun onStartCrop(
        fragment: Fragment?,
        srcUri: Uri?,
        destinationUri: Uri?,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val deviceInfoActivity = host as DeviceInfoActivity
        // Crop options and image engine both come from SelectorEngine rather than being built
        // here.
        val cropOptions: UCrop.Options = SelectorEngine.UCropOptions
        val uCrop: UCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.setImageEngine(SelectorEngine.UCropEngine)
        uCrop.withOptions(cropOptions)
        uCrop.start(deviceInfoActivity, fragment, requestCode)
    }

    override fun onClick(
        adapter: BaseQuickAdapter<AutoAnswerSettingInfo, *>,
        view: View,
        position: Int
    ) {
        val deviceAutoAnswerSettingsActivity = host as DeviceAutoAnswerSettingsActivity
        // If no item comes back for this position, nothing is marked and the loop below clears
        // every item whose title is not null.
        val selectedInfo: AutoAnswerSettingInfo? = adapter.getItem(position)
        selectedInfo?.let {
            if (!it.isChecked) {
                it.isChecked = true
            }
            adapter[position] = it
        }
        // Leaves only the selected option checked; items sharing its title keep their flag. Each
        // item is written back so the adapter updates its row.
        adapter.items.forEachIndexed { index, autoAnswerSettingInfo ->
            if (autoAnswerSettingInfo.title != selectedInfo?.title) {
                autoAnswerSettingInfo.isChecked = false
            }
            adapter[index] = autoAnswerSettingInfo
        }
        val intent = Intent()
        intent.putExtra(DeviceAutoAnswerSettingsActivity.KEY_SELECTED_AUTO_ANSWER_CONFIG, selectedInfo)
        intent.putExtra(DeviceAutoAnswerSettingsActivity.KEY_SELECTED_AUTO_ANSWER_CONFIG_INDEX, position)
        // -1 is Activity.RESULT_OK, which the callback in DeviceAutoAnswerSettingsActivity.start
        // requires before reading the two extras set above.
        deviceAutoAnswerSettingsActivity.setResult(-1, intent)
        deviceAutoAnswerSettingsActivity.finish()
    }
}
