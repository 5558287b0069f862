/*
 * Holds the two views of a message screen, a pull-to-refresh layout and the message list it wraps,
 * so callers can reach them without looking them up. Subclasses add the binding logic.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMessageBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvMessage;
    public FragmentMessageBinding(DataBindingComponent _bindingComponent, View _root,
        SmartRefreshLayout refreshLayout, RecyclerView rvMessage) {
      // The 0 means no observable local fields are tracked.
      super(_bindingComponent, _root, 0);
      this.refreshLayout = refreshLayout;
      this.rvMessage = rvMessage;
    }
  }
