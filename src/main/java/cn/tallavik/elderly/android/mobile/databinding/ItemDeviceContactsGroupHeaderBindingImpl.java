/*
 * Binds the letter of a contacts group header into one text view. The public constructor gathers
 * the layout's two views with mapBindings, clears their tags, attaches itself to the root and
 * calls invalidateAll, so the first frame is bound. setLetter sets bit 0x1 and announces property
 * 21. executeBindings copies mLetter into mboundView1 when bit 0x1 or bit 0x2 is set.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemDeviceContactsGroupHeaderBindingImpl extends ItemDeviceContactsGroupHeaderBinding {

  @NonNull
  public final AppCompatTextView mboundView1;

  public ItemDeviceContactsGroupHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 2-slot array: slot 0 holds the root ConstraintLayout and slot 1 the
    // letter view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private ItemDeviceContactsGroupHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so onFieldChange has nothing to react to.
    super(root, 0, bindingComponent);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    // Links this binding to the root view so it can later be looked up from that view.
    setRootTag(root);
    // Sets the flags to 0x2 and schedules the first bind. Without it, no bind is scheduled until
    // setLetter is called.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setLetter(@Nullable java.lang.String Letter) {
    this.mLetter = Letter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 matches the property announced by setLetter. A non-String value fails the cast.
        if (21 == variableId) {
            setLetter((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and reset happen together under the lock, so a concurrent setLetter marks the next
      // pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String letter = mLetter;

    // Example: on the first bind the flags are 0x2, and 0x2 & 0x3 is nonzero, so the current
    // letter, possibly null, is written.
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, letter);
    }
  }
  // 0x1L: letter changed, 0x2L: full rebind requested
  public long mDirtyFlags = 0xffffffffffffffffL;
}
