/*
 * Base binding for a group sorting row. It exposes no views or variables and only forwards its
 * constructor arguments.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDeviceGroupsSortingBinding extends ViewDataBinding {
  public ItemDeviceGroupsSortingBinding(View _root, int _localFieldCount,
      Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
