/*
 * Shows the groups managed for the current device, loads them from the team/list endpoint and
 * opens a group's chat when one is tapped. requestMyGroups is the single reload path: initView
 * calls it first, the pull-to-refresh listener calls it, and the result launcher calls it when the
 * create or sorting screen returns. Each load builds an ApiDSL with ok and fail callbacks, sends a
 * Fuel GET, parses the body with Gson and dispatches on the response code. The callbacks stop the
 * refresh spinner and fill the adapter.
 */
package cn.tallavik.elderly.android.mobile.ui.device.groups

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.adapter.MyGroupsAdapter
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityMyDeviceGroupsBinding
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.MyGroups
import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.ApiDSL
import cn.tallavik.elderly.library.network.config.NetworkConstants
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.ui.ext.initCommonToolBar
import cn.tallavik.elderly.library.ui.ext.onDefaultResultActivity
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader
import org.greenrobot.eventbus.EventBus

class MyDeviceGroupsActivity : AppBaseActivity<ActivityMyDeviceGroupsBinding>(R.layout.activity_my_device_groups) {

    companion object

    /**
     * The adapter is created on first access with the loading layout as its state view.
     * requestMyGroups swaps this for the empty layout once data arrives, so an empty result then
     * shows the empty message.
     */
    val groupAdapter: MyGroupsAdapter by lazy {
        MyGroupsAdapter().apply {
            isStateViewEnable = true
            setStateViewLayout(this@MyDeviceGroupsActivity, R.layout.common_dialog_fragment_loading)
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let { myGroup ->
                    //进入对应群聊
                    myGroup.teamId.startLaunchTeamChatActivity(activity = this@MyDeviceGroupsActivity)
                }

            }
        }
    }



    /**
     * Its callback reloads the list, so groups created or re-sorted in a launched screen show up
     * on return.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = onDefaultResultActivity {
        requestMyGroups()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initCommonToolBar(binding.toolbar) {
            // With exactly 10 groups loaded, the toolbar action shows a limit toast instead of
            // opening the create screen, while 9 groups still opens it.
            if (groupAdapter.items.size == 10) S.toastError(this,"已达群组上限") else {
                val intent = GroupCreateActivity.launchIntent(this@MyDeviceGroupsActivity)
                activityLauncher.launch(intent)
            }
        }
        binding.apply {
            ivGroupSorting.click {
                activityLauncher.launch(Intent(this@MyDeviceGroupsActivity,DeviceGroupsSortingActivity::class.java))
            }
            ivGroupAdd.click {
                if (groupAdapter.items.size == 10) S.toastError(this@MyDeviceGroupsActivity,"群组最多支持创建10个") else {
                    val intent = GroupCreateActivity.launchIntent(this@MyDeviceGroupsActivity)
                    activityLauncher.launch(intent)
                }
            }
            rvMyGroups.adapter = groupAdapter
            // Passing 0 makes the listener cast its host to this activity and call
            // requestMyGroups.
            refreshLayout.setOnRefreshListener(GroupsRefreshListener( this@MyDeviceGroupsActivity, 0))
        }
        requestMyGroups()
    }

    fun requestMyGroups(){
        // These go out as GET query parameters: the current device id and manage=true.
        val params = arrayListOf<Pair<String, Any?>>(
            "currentDeviceUid" to UserDataManager.currentDeviceId,
            "manage" to true
        )
        val dsl = ApiDSL<MyGroups>()
        dsl.ok {
            val myGroups = it?.data
            if (myGroups != null) {
                // The refresh is finished and the list replaced only when data is non-null.
                binding.refreshLayout.finishRefresh()
                groupAdapter.setStateViewLayout(this@MyDeviceGroupsActivity, R.layout.layout_message_empty_view)
                groupAdapter.stateView?.findViewById<TextView>(R.id.tv_empty_title)?.text = "暂无分组"
                groupAdapter.submitList(myGroups.getList())
            }
        }
        dsl.fail {
            // Network failures always reach here with desc set, so their refresh is finished,
            // while server errors without a desc leave the spinner as it is.
            if (it.desc != null) {
                binding.refreshLayout.finishRefresh()
            }
        }
        val request = Api.genBaseUrl("team/list", null).httpGet(params).header(Api.generateHeader())
        val gson = Gson()
        // The anonymous TypeToken keeps the generic MyGroups argument, so Gson can build
        // ResultData<MyGroups> from the body.
        request.response(object : ResponseDeserializable<ResultData<MyGroups>> {
            override fun deserialize(reader: Reader): ResultData<MyGroups>? =
                gson.fromJson(reader, object : TypeToken<ResultData<MyGroups>>() {}.type)
        }) { request, _, result ->
            S.log("request Url = ${request.url}")
            when (result) {
                is Result.Success -> {
                    val value = result.value
                    S.log("request OK = ${Api.gson.toJson(value)}")
                    // 200003 and 200010 are broadcast over EventBus instead of reaching the fail callback
                    when (value.code) {
                        NetworkConstants.API_RESPONSE_SUCCESS_CODE -> dsl.ok?.invoke(value)
                        NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> EventBus.getDefault().post(value)
                        else -> dsl.fail?.invoke(value)
                    }
                    // This runs for every parsed response after dispatch, whatever its code,
                    // including the auth-expired ones.
                    Api.apiInternalListener?.invoke(value.code, value.msg, value.desc)
                }
                is Result.Failure -> {
                    val error = result.error
                    // Transport errors are wrapped as code -1 with a non-null desc and sent to the
                    // same fail callback.
                    val data = ResultData<MyGroups>(-1, "request failure", "请求异常，请检查网络设置", null)
                    dsl.fail?.invoke(data)
                    S.log("request Error = ${Api.gson.toJson(error)}")
                    Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)
                }
            }
        }
    }

}
