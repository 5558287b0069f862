/*
 * Base binding for a layout with no named views. Its constructor reorders its arguments into the
 * base class's component, root, field-count order.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {

  public ActivitySplashBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
