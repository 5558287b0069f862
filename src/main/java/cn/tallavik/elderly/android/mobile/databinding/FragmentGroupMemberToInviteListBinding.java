/*
 * Holds direct references to the views of a screen for picking group members to invite: an invite
 * button, a call area, a pull-to-refresh wrapper around a list, a title bar and a selected-members
 * label. The constructor only stores the views it is given, and subclasses supply the binding
 * steps.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentGroupMemberToInviteListBinding extends ViewDataBinding {
    @NonNull
    public final ShapeButton btnInvite;
    @NonNull
    public final ShapeRelativeLayout layoutCall;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvFamilyGroup;
    @NonNull
    public final TitleBar toolbar;
    @NonNull
    public final TextView tvMembersSelected;
    public FragmentGroupMemberToInviteListBinding(DataBindingComponent _bindingComponent, View _root,
        ShapeButton btnInvite, ShapeRelativeLayout layoutCall, SmartRefreshLayout refreshLayout,
        RecyclerView rvFamilyGroup, TitleBar toolbar, TextView tvMembersSelected) {
      // The 0 tells ViewDataBinding that this layout has no observable local fields to track, so
      // no field-change listeners are set up.
      super(_bindingComponent, _root, 0);
      this.btnInvite = btnInvite;
      this.layoutCall = layoutCall;
      this.refreshLayout = refreshLayout;
      this.rvFamilyGroup = rvFamilyGroup;
      this.toolbar = toolbar;
      this.tvMembersSelected = tvMembersSelected;
    }
  }
