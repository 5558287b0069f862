/*
 * Fills the name label of a member row from a GroupMemberInfo. setGroupMemberInfo stores the
 * member, sets dirty bit 0x2, announces property 13 and requests a rebind, while invalidateAll
 * sets bit 0x4 instead. When the rebind runs, executeBindings takes and clears the flags under the
 * instance lock, then copies the nickname into tvName if either bit was set. Every access to the
 * dirty flags in this class happens inside synchronized(this).
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.android.mobile.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public class ItemDeviceAdminBindingImpl extends ItemDeviceAdminBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_avatar, 2);
    sViewsWithIds.put(R.id.iv_avatar, 3);
    sViewsWithIds.put(R.id.ivDeviceType, 4);
    sViewsWithIds.put(R.id.tv_role, 5);
  }

  public ItemDeviceAdminBindingImpl(DataBindingComponent bindingComponent, View root,
      ShapeableImageView ivAvatar, ShapeImageView ivDeviceType, ShapeTextView tvName) {
    super(bindingComponent, root, ivAvatar, ivDeviceType, tvName);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This assignment replaces any pending bits rather than OR-ing them in. 0x4 alone already
        // passes the 0x6 test in executeBindings, so the member bit adds nothing.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit means a setter or invalidateAll ran since the last executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setGroupMemberInfo(@Nullable cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo GroupMemberInfo) {
    this.mGroupMemberInfo = GroupMemberInfo;
    synchronized(this) {
      // OR keeps a pending full-rebind bit intact.
      mDirtyFlags |= 0x2L;
    }
    // 13 is the same id that setVariable accepts, so listeners and generic callers name this
    // variable by one number.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, so a caller setting variables by id can tell this layout does
        // not use them. A value of the wrong type fails the cast with ClassCastException.
        if (13 == variableId) {
            setGroupMemberInfo((cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never forces a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen in one locked step. A setter running during the bind then sets
    // fresh bits for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo groupMemberInfo = mGroupMemberInfo;
    java.lang.String groupMemberInfoNickname = null;

    // Mask 0x6 covers both the member bit 0x2 and the full-rebind bit 0x4. For example, after
    // setGroupMemberInfo the flags are 0x2, and 0x2 & 0x6 = 0x2, so the nickname is read. A null
    // member leaves the nickname null, and that null is what tvName receives.
    if ((dirtyFlags & 0x6L) != 0) {
                if (groupMemberInfo != null) {
                    // read groupMemberInfo.nickname
                    groupMemberInfoNickname = groupMemberInfo.getNickname();
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, groupMemberInfoNickname);
    }
  }
  // 0x2L: groupMemberInfo changed, 0x4L: full rebind requested
  public long mDirtyFlags;
}
