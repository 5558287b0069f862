/*
 * Abstract base for a loading-state binding; it forwards its view, its slot count and its
 * component object to ViewDataBinding.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutRelationStateLoadingBinding extends ViewDataBinding {
  public LayoutRelationStateLoadingBinding(View view, int localFieldCount,
      Object bindingComponent) {
    super(bindingComponent, view, localFieldCount);
  }
}
