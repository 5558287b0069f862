/*
 * Abstract data binding base for item_meeting_action_bar; it reorders its constructor arguments
 * into ViewDataBinding's component, root, field-count order.
 */
package cn.tallavik.elderly.library.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMeetingActionBarBinding extends ViewDataBinding {
  public ItemMeetingActionBarBinding(View _root, int _localFieldCount, Object _bindingComponent
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
