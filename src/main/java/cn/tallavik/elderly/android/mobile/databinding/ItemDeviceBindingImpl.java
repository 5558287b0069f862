/*
 * Concrete form of the device row binding, which has no data to bind. invalidateAll and
 * hasPendingBindings use the single dirty bit 0x1, executeBindings only clears it, and setVariable
 * stores nothing. The static table pairs four layout view ids with slot numbers 1 to 4.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.android.mobile.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public class ItemDeviceBindingImpl extends ItemDeviceBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivDeviceIcon, 1);
    sViewsWithIds.put(R.id.tvDeviceName, 2);
    sViewsWithIds.put(R.id.tv_member_admin_tag, 3);
    sViewsWithIds.put(R.id.ivDeviceSelect, 4);
  }

  public ItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root,
      ImageView ivDeviceIcon, ImageView ivDeviceSelect, ShapeLinearLayout llContainer,
      TextView tvDeviceName, ShapeTextView tvMemberAdminTag) {
    super(bindingComponent, root, ivDeviceIcon, ivDeviceSelect, llContainer, tvDeviceName,
        tvMemberAdminTag);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit, and it records only that a rebind was requested.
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
        // Returns true for every id while storing nothing, so no variable set by id reaches the
        // views.
        boolean variableSet = true;
        return variableSet;
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There is nothing to copy into the views, so the pass only resets the flags. Afterwards
      // hasPendingBindings reports false.
      mDirtyFlags = 0;
    }
  }
  public long mDirtyFlags;
}
