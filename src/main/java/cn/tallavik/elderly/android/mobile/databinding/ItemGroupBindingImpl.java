/*
 * Concrete group row binding with nothing to bind. The static table pairs the group name and
 * member count view ids with slots 1 and 2. Dirty bit 0x1 records a requested rebind,
 * executeBindings only clears it, and setVariable accepts any id without storing it. As a result,
 * nothing in this class writes to the views.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.android.mobile.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public class ItemGroupBindingImpl extends ItemGroupBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvGroupName, 1);
    sViewsWithIds.put(R.id.tvMemberCount, 2);
  }

  public ItemGroupBindingImpl(DataBindingComponent bindingComponent, View root,
      ShapeLinearLayout llContainer, TextView tvGroupName) {
    super(bindingComponent, root, llContainer, tvGroupName);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id while storing nothing.
        return variableSet;
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  public long mDirtyFlags;
}
