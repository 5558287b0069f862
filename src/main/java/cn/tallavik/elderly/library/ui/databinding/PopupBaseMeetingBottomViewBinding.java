/*
 * Abstract data binding base for popup_base_meeting_bottom_view, forwarding root, field count and
 * component to ViewDataBinding in that class's argument order.
 */
package cn.tallavik.elderly.library.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PopupBaseMeetingBottomViewBinding extends ViewDataBinding {
  public PopupBaseMeetingBottomViewBinding(View _root, int _localFieldCount,
      Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
