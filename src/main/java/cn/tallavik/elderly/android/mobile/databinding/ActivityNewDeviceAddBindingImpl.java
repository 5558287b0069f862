/*
 * Concrete binding that receives its three views already resolved instead of mapping them from a
 * root. Its dirty flag starts at zero and the constructor does not invalidate, so
 * hasPendingBindings stays false until invalidateAll runs. executeBindings only clears the flag
 * because nothing is bound.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.android.mobile.R;

import com.hjq.bar.TitleBar;

public class ActivityNewDeviceAddBindingImpl extends ActivityNewDeviceAddBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.state_container, 2);
  }

  public long mDirtyFlags;

  public ActivityNewDeviceAddBindingImpl(DataBindingComponent bindingComponent, View root,
      LinearLayout container, FrameLayout stateContainer, TitleBar toolBar) {
    super(bindingComponent, root, container, stateContainer, toolBar);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings report true, and requestRebind schedules
      // executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
