/*
 * Completes the wait-for-device-reply binding. With no variables, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags, and a rebind writes
 * to no view.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.android.mobile.R;

import com.hjq.shape.view.ShapeButton;

public class LayoutWaitDeviceReplyBindingImpl extends LayoutWaitDeviceReplyBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps the title, confirm and content ids to indexes 1, 2 and 3; the container has no entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_wait_title, 1);
    sViewsWithIds.put(R.id.tv_confirm, 2);
    sViewsWithIds.put(R.id.tv_bind_content, 3);
  }

  public LayoutWaitDeviceReplyBindingImpl(DataBindingComponent bindingComponent, View root,
      ConstraintLayout clsWaitDeviceReply, TextView tvBindContent, ShapeButton tvConfirm,
      TextView tvWaitTitle) {
    super(bindingComponent, root, clsWaitDeviceReply, tvBindContent, tvConfirm, tvWaitTitle);
  }

  @Override
  public final void invalidateAll() {
    // Setting 0x1 makes hasPendingBindings return true until the next executeBindings clears it.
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

  /**
   * Always false: with no observed slots, there is no field change to act on.
   */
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
