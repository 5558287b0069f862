/*
 * Abstract data binding base for layout_loading that forwards root, field count and component to
 * ViewDataBinding in that class's argument order.
 */
package cn.tallavik.elderly.library.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutLoadingBinding extends ViewDataBinding {
  public LayoutLoadingBinding(View _root, int _localFieldCount, Object _bindingComponent
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
