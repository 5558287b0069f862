/*
 * Holds the device admin screen's toolbar, SmartRefreshLayout and RecyclerView as fields. The
 * layout declares no bindable variables, and the 0 passed to the base means no observable fields
 * are watched.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDeviceAdminBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDeviceManager;

  @NonNull
  public final TitleBar toolbar;

  public ActivityDeviceAdminBinding(DataBindingComponent _bindingComponent, View _root,
      SmartRefreshLayout refreshLayout, RecyclerView rvDeviceManager, TitleBar toolbar) {
    super(_bindingComponent, _root, 0);
    this.refreshLayout = refreshLayout;
    this.rvDeviceManager = rvDeviceManager;
    this.toolbar = toolbar;
  }
}
