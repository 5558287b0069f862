/*
 * Shows one group member's profile and lets a device admin rename the member's alias or remove the
 * member. The member comes from the launching intent's parcelable extra, and the views are filled
 * from it first; a later "team/member/profile" request adds the phone number. Alias edits change
 * the same memberInfo object in place and are sent through DeviceViewModel. Removal posts to
 * "team/remove" after a confirm popup. Toolbar back, the hardware back key and a successful
 * removal all finish with RESULT_OK and memberInfo in the result, so the caller receives any alias
 * change.
 */
package cn.tallavik.elderly.android.mobile.ui.member

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityMemberInfoEditBinding
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import cn.tallavik.elderly.android.mobile.ui.dialog.ModifyNameDialogFragment
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.ui.dialog.common.ConfirmCenterPopupView
import cn.tallavik.elderly.library.ui.ext.loadCircle
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.lxj.xpopup.XPopup

class EditMemberInfoActivity : AppBaseActivity<ActivityMemberInfoEditBinding>(R.layout.activity_member_info_edit) {

    private val deviceViewModel: DeviceViewModel by viewModels()

    companion object {
        const val KEY_MEMBER_INFO: String = "KEY_MEMBER_INFO"
    }

    /**
     * Read once from the intent: API 33+ uses the typed overload and older versions cast. A
     * missing or wrong-typed extra gives null, and the views then show blanks.
     */
    val memberInfo: GroupMemberInfo? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(KEY_MEMBER_INFO, GroupMemberInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(KEY_MEMBER_INFO) as? GroupMemberInfo
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()
        // Returns the same result as the back key in onKeyDown, so an edited alias reaches the
        // caller either way.
        binding.toolbar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                val intent = Intent()
                intent.putExtra(KEY_MEMBER_INFO, memberInfo)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        binding.clMinePhoneNumber.visibility = if (memberInfo?.isDeviceType() == true) View.GONE else View.VISIBLE
        binding.setIsEditable(false)
        binding.ivMineAvatar.loadCircle(memberInfo?.avatar)
        binding.tvMineNickname.text = memberInfo?.nickname
        binding.tvMemberRemarkName.text = memberInfo?.alias.orEmpty()
        // Visible only when the current user is device admin, the member is not the current device
        // and isSelf() is false. A null memberInfo makes isSelf() != false true, so the button
        // stays hidden.
        binding.tvActionDeleteMember.visibility = if (UserDataManager.isDeviceAdmin()) {
            val currentDeviceId = UserDataManager.getCurrentDeviceId()
            if (currentDeviceId == memberInfo?.uid.toString()) { // 成员即当前设备
                View.GONE
            } else {
                if (memberInfo?.isSelf() != false) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        } else {
            View.GONE
        }
        binding.clMemberRemarkName.click {
            // The row stays clickable for everyone, but the click does nothing unless the user is
            // device admin.
            if (UserDataManager.isDeviceAdmin()) {
                val config = ModifyNameDialogFragment.InputDialogConfig().also {
                    it.title = "修改名称"
                    it.content = binding.tvMemberRemarkName.text.toString()
                }
                val modifyNameDialogFragment = ModifyNameDialogFragment.newInstance(config)
                // The alias is set on memberInfo before the request, so the result intent carries
                // the new alias whatever the server answers.
                modifyNameDialogFragment.modifyCallback = {
                    memberInfo?.alias = it
                    binding.tvMemberRemarkName.text = it
                    // 发送请求，修改用户备注名称
                    deviceViewModel.modifyRemarkName(
                        memberInfo?.uid.toString(),
                        it
                    )
                }
                if (!modifyNameDialogFragment.isAdded) {
                    modifyNameDialogFragment.show(supportFragmentManager, "tag_fragment_modify_name")
                }
            }
        }
        binding.tvActionDeleteMember.click {
            val confirmCenterPopupView = ConfirmCenterPopupView(this@EditMemberInfoActivity)
            // The popup can't be closed by touching outside or pressing back, only by its buttons.
            // Confirm shows loading, and requestRemoveMember hides it on both success and failure.
            XPopup.Builder(this@EditMemberInfoActivity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(confirmCenterPopupView.also {
                    it.setContentText("确认删除成员 “${memberInfo?.nickname}” ?")
                    it.confirmText = "确认"
                    it.cancelText = "取消"
                    it.onClickCancel = {
                        confirmCenterPopupView.dismiss()
                    }
                    it.onClickConfirm = {
                        startLoading()
                        requestRemoveMember()
                    }
                }).show()
        }
        // Runs after the views were filled from the extra. On failure the extra's data simply
        // stays shown without a phone number.
        requestMemberInfo()
    }

    private fun requestMemberInfo() {
        Api.get<GroupMemberInfo>(
            "team/member/profile",
            arrayListOf("targetUid" to memberInfo?.uid.toString())
        ) {
            ok {
                // Only the phone number is taken from the response; avatar and nickname are drawn
                // again from memberInfo.
                it?.data?.let { info ->
                    binding.tvMinePhoneNumber.text = info.phoneNumber
                    binding.ivMineAvatar.loadCircle(memberInfo?.avatar)
                    binding.tvMineNickname.text = memberInfo?.nickname
                }
            }
            fail { }
        }
    }

    private fun requestRemoveMember() {
        val params = mutableMapOf<String, Any>()
        params["currentDeviceUid"] = UserDataManager.getCurrentDeviceId()
        // When memberInfo or its uid is null, "uid" is left out and only currentDeviceUid is sent.
        memberInfo?.uid?.let { params["uid"] = it }
        Api.post<Any>("team/remove", params) {
            ok {
                stopLoading()
                val intent = Intent()
                intent.putExtra(KEY_MEMBER_INFO, memberInfo)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            fail {
                stopLoading()
            }
        }
    }

    /**
     * Returning true consumes the back key so the default handling doesn't run; finish() is called
     * here after the result is set.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                val intent = Intent()
                intent.putExtra(KEY_MEMBER_INFO, memberInfo)
                setResult(Activity.RESULT_OK, intent)
                finish()
                return true
            }

            else -> return super.onKeyDown(keyCode, event)
        }
    }
}
