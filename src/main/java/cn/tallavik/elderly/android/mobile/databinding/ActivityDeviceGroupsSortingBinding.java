/*
 * Base binding for a screen with a title bar, a pull-to-refresh layout and a list; it keeps those
 * three views as public final fields for callers.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDeviceGroupsSortingBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMyGroups;

  @NonNull
  public final TitleBar toolbar;

  public ActivityDeviceGroupsSortingBinding(DataBindingComponent _bindingComponent, View _root,
      SmartRefreshLayout refreshLayout, RecyclerView rvMyGroups,
      TitleBar toolbar) {
    // 0 means no observable local fields are watched.
    super(_bindingComponent, _root, 0);
    this.refreshLayout = refreshLayout;
    this.rvMyGroups = rvMyGroups;
    this.toolbar = toolbar;
  }
}
