/*
 * Holds the pull-to-refresh layout and the recycler view of a family group list screen, and passes
 * zero observed local fields to the base class.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFamilyGroupListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFamilyGroup;

  /**
   * Both views are stored exactly as passed in.
   */
  public FragmentFamilyGroupListBinding(DataBindingComponent _bindingComponent, View _root,
      SmartRefreshLayout refreshLayout, RecyclerView rvFamilyGroup) {
    super(_bindingComponent, _root, 0);
    this.refreshLayout = refreshLayout;
    this.rvFamilyGroup = rvFamilyGroup;
  }
}
