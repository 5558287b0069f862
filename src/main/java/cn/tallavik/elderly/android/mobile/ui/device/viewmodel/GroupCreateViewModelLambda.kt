/*
 * Serves as the ok or fail callback for the create, dismiss and rename requests, choosing by
 * classId which GroupCreateViewModel LiveData to update from a ResultData. Each data cast throws
 * ClassCastException if data has another type, so each id must be paired with an ApiDSL of the
 * matching type: 1 with TeamInfo, 3 with DeviceGroup and 5 with String.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.data.model.bean.DeviceGroup
import cn.tallavik.elderly.library.data.model.bean.MemberGroup
import cn.tallavik.elderly.library.data.model.bean.TeamInfo
import cn.tallavik.elderly.library.network.model.ResultData

class GroupCreateViewModelLambda(private val model: GroupCreateViewModel, private val classId: Int) : Function1<ResultData<*>?, Unit> {

    override fun invoke(res: ResultData<*>?) {
        when (this.classId) {
            0 -> {
                this.model.groupMembersLiveData.value = (res?.data as MemberGroup?)?.list
            }
            1 -> {
                this.model.groupInfoUpdateLiveData.value = (res?.data as TeamInfo?)?.teamName
            }
            2 -> {
                // The !! relies on fail always getting a result; the shown response handlers pass
                // either the parsed body or one built for a FuelError.
                if (res!!.desc != null) {
                    this.model.errorTip.value = res.desc
                }
            }
            3 -> {
                if (res != null && ((res.data as DeviceGroup?) != null)) {
                    this.model.groupHandleLiveData.value = Pair(true, res.desc)
                }
            }
            4 -> {
                if (res!!.desc != null) {
                    this.model.errorTip.value = res.desc
                }
            }
            5 -> {
                if (res != null) {
                    (res.data as String?)?.let {
                        this.model.groupHandleLiveData.value = Pair(true, it)
                    }
                }
            }
            else -> {
                if (res!!.desc != null) {
                    this.model.errorTip.value = res.desc
                }
            }
        }
    }
}
