/*
 * Abstract binding for a contacts group header that shows one letter. getLetter returns mLetter,
 * and subclasses implement setLetter to store the letter and refresh the view.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDeviceContactsGroupHeaderBinding extends ViewDataBinding {
  @Bindable
  public String mLetter;

  public ItemDeviceContactsGroupHeaderBinding(View _root, int _localFieldCount,
      Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLetter(@Nullable String letter);

  @Nullable
  public String getLetter() {
    return mLetter;
  }
}
