/*
 * Base binding with no view fields; its constructor reorders the root, the field count and the
 * component into the base class's argument order.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDeviceUpdatingBinding extends ViewDataBinding {
  public FragmentDeviceUpdatingBinding(View _root, int _localFieldCount,
      Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
