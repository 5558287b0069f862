package cn.tallavik.elderly.android.mobile.ui.home

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

import cn.tallavik.elderly.android.mobile.databinding.ActivityHomeBinding

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

// The target is a GroupMemberListFragment when used as refresh listener and a HomeActivity when used as result listener.
internal class HomeActivityRefreshAndResultListener(val target: Any) : OnRefreshListener, FragmentResultListener {
  /**
   * Throws ClassCastException unless the target is a GroupMemberListFragment.
   */
  public override fun onRefresh(refreshLayout: RefreshLayout) {
    (target as GroupMemberListFragment).fetchGroupMembers()
  }

  public override fun onFragmentResult(requestKey: String, bundle: Bundle) {
    val activity = target as HomeActivity
    // -1 marks an absent selected count, so the selection label keeps its current value.
    val selectCount: Int = bundle.getInt("key_bundle_member_count_selected", -1)
    // A result without a calling count leaves the shown value as it is.
    val callingCount: Int = bundle.getInt("key_bundle_member_count_calling", -1)
    if (selectCount != -1) {
      activity.currentMemberSelectCount = selectCount
      activity.binding.layoutHome.tvMemberSelectCount.text = "已选（${activity.currentMemberSelectCount}）"
    }
    if (callingCount != -1) {
      activity.binding.layoutHome.setCallingMemberCount(callingCount)
    }
  }
}
