/*
 * Concrete loading-state binding with no variables and no observed fields. Its whole job is to set
 * and clear one dirty-flag word under the object lock.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import cn.tallavik.elderly.android.mobile.R;

public class LayoutRelationStateLoadingBindingImpl extends LayoutRelationStateLoadingBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps three view ids to indexes 1 to 3; none of them has a field in the base class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_privacy_content, 1);
    sViewsWithIds.put(R.id.tv_confirm, 2);
    sViewsWithIds.put(R.id.tv_add_content, 3);
  }

  public LayoutRelationStateLoadingBindingImpl(View view, int localFieldCount,
      Object bindingComponent) {
    // Passes the arguments through in the same order the base constructor declares them.
    super(view, localFieldCount, bindingComponent);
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
    // This layout declares no variables.
    return false;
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
