/*
 * Gathers many unrelated no-argument callbacks into one Function0: classId picks the body, and
 * captured supplies its receiver. The bodies open a Fuel response body as a stream, build
 * adapters, read dialog arguments, start screens, flip UI state, notify a permission callback or
 * measure screen width. Each branch casts captured to its own type, so each id must come with the
 * capture its branch expects. Any id above 9 or below 0 reaches the screen-width branch.
 */
package cn.tallavik.elderly.library.network

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import cn.tallavik.elderly.android.mobile.adapter.MemberAdapter
import cn.tallavik.elderly.android.mobile.adapter.viewholder.NexRemoteViewHolder
import cn.tallavik.elderly.android.mobile.ui.activity.QRCodeScanActivity
import cn.tallavik.elderly.android.mobile.ui.device.contacts.DeviceContactsActivity
import cn.tallavik.elderly.android.mobile.ui.device.contacts.DeviceContactsGroupAdapter
import cn.tallavik.elderly.android.mobile.ui.dialog.ModifyNameDialogFragment
import cn.tallavik.elderly.android.mobile.ui.invite.InviteMemberActivity
import cn.tallavik.elderly.android.mobile.ui.invite.InviteMemberActivityLambda0
import cn.tallavik.elderly.android.mobile.ui.login.LoginActivity
import cn.tallavik.elderly.android.mobile.ui.login.LoginViewModel
import cn.tallavik.elderly.android.mobile.ui.member.EditMemberInfoActivity
import cn.tallavik.elderly.android.mobile.ui.mine.DeregisterAccountSuccessFragment
import cn.tallavik.elderly.library.toolkit.utils.ScreenUtil
import cn.tallavik.elderly.library.ui.activity.BaseActivity
import cn.tallavik.elderly.library.ui.activity.BaseActivityOnBackPressedCallback
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.github.kittinunf.fuel.core.Response
import com.hjq.permissions.OnPermissionCallback
import kotlin.jvm.functions.Function0

// Shared no-argument callback; classId selects which body runs.
class ApiLambda4(val classId: Int, val captured: Any?) : Function0<Any?> {

    /**
     * Always builds id 8, so invoking it calls onDenied on the callback; the list is not kept.
     */
    constructor(callback: OnPermissionCallback?, list: ArrayList<*>?) : this(8, callback)

    override fun invoke(): Any? {
        return when (classId) {
            // The body stream is opened only when invoke runs, not when this callback is created.
            0 -> (captured as Response).body().toStream()
            1 -> MemberAdapter((captured as NexRemoteViewHolder).onItemClick)
            2 -> {
                val activity = captured as DeviceContactsActivity
                val adapter: GroupedRecyclerViewAdapter = DeviceContactsGroupAdapter(activity, -1, false)
                // The child click listener is attached before the adapter is returned, so callers
                // get it ready to use: a member row opens that member's page, as the main device
                // card does.
                adapter.mOnChildClickListener = GroupedRecyclerViewAdapter.OnChildClickListener { _, _, groupPosition, childPosition ->
                    (adapter as DeviceContactsGroupAdapter).getItem(groupPosition, childPosition)?.let {
                        // Only a non-null item opens the editor; it is passed under
                        // KEY_MEMBER_INFO through the activity's launcher.
                        activity.activityLauncher.launch(Intent(activity, EditMemberInfoActivity::class.java).putExtra("KEY_MEMBER_INFO", it))
                    }
                }
                adapter
            }
            3 -> {
                val arguments = (captured as ModifyNameDialogFragment).arguments
                var config: ModifyNameDialogFragment.InputDialogConfig? = null
                // Without arguments the config stays null.
                if (arguments != null) {
                    // API 33 added the typed getParcelable. Older releases use the untyped call
                    // with a safe cast, so a value of another type gives null instead of throwing.
                    config = if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getParcelable("KEY_PARAMS_CONFIG", ModifyNameDialogFragment.InputDialogConfig::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        arguments.getParcelable<Parcelable>("KEY_PARAMS_CONFIG") as? ModifyNameDialogFragment.InputDialogConfig
                    }
                }
                config
            }
            4 -> {
                val activity = captured as InviteMemberActivity
                // The scan screen gets the given title and reports back through
                // InviteMemberActivityLambda0 with id 3.
                QRCodeScanActivity.start(activity, "邀请设备成员", InviteMemberActivityLambda0(activity, 3))
                Unit
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                (captured as MutableState<String>).value = ""
                Unit
            }
            6 -> {
                (captured as LoginViewModel)._oneClickLogin.value = true
                Unit
            }
            7 -> {
                val fragment = captured as DeregisterAccountSuccessFragment
                fragment.binding?.tvSubTitleName
                // Login is started before the fragment finishes, while the Context from
                // requireContext is still attached.
                LoginActivity.start(fragment.requireContext())
                fragment.finish()
                Unit
            }
            8 -> {
                (captured as OnPermissionCallback?)?.onDenied()
                Unit
            }
            // The back-press callback starts enabled or disabled as the activity's
            // enableBackPressedCallback decides.
            9 -> (captured as BaseActivity<*>).let { BaseActivityOnBackPressedCallback(it, it.enableBackPressedCallback()) }
            else -> ScreenUtil.getScreenWidth(captured as Context)
        }
    }
}
