/*
 * Fills the name and call state labels of a family member row from a GroupMemberInfo.
 * setGroupMember stores the member, sets dirty bit 0x1, announces property 12 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings swaps out the flags under the instance
 * lock and reads the nickname and the call state's description. It writes both to the labels when
 * either bit was set.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.android.mobile.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public class ItemFamilyBindingImpl extends ItemFamilyBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.csl_member, 3);
    sViewsWithIds.put(R.id.ivMemberAvatar, 4);
    sViewsWithIds.put(R.id.ivDeviceType, 5);
    sViewsWithIds.put(R.id.viewMask, 6);
    sViewsWithIds.put(R.id.ivSelect, 7);
    sViewsWithIds.put(R.id.group, 8);
  }

  public ItemFamilyBindingImpl(DataBindingComponent bindingComponent, View root,
      ConstraintLayout cslMember, Group group, ShapeImageView ivDeviceType,
      ShapeableImageView ivMemberAvatar, ShapeTextView tvCallState, TextView tvMemberName) {
    super(bindingComponent, root, cslMember, group, ivDeviceType, ivMemberAvatar, tvCallState,
        tvMemberName);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits, because 0x2 alone already passes the 0x3 test in
        // executeBindings.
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
  public final void setGroupMember(@Nullable cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo GroupMember) {
    this.mGroupMember = GroupMember;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 12 is also the id that setVariable routes to setGroupMember.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false. A value that is not a GroupMemberInfo fails the cast with
        // ClassCastException.
        if (12 == variableId) {
            setGroupMember((cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo) variable);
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
      // Taking and zeroing the flags in one locked step keeps a setter that runs mid-bind from
      // being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo groupMember = mGroupMember;
    java.lang.String groupMemberCallStateDesc = null;
    java.lang.String groupMemberNickname = null;
    cn.tallavik.elderly.library.data.model.enums.CallState groupMemberCallState = null;

    // Example: after setGroupMember the flags are 0x1, and 0x1 & 0x3 = 0x1, so the nickname and
    // call state are read. A null member leaves all three values null.
    if ((dirtyFlags & 0x3L) != 0) {
                if (groupMember != null) {
                    // read groupMember.nickname
                    groupMemberNickname = groupMember.getNickname();
                    // read groupMember.callState
                    groupMemberCallState = groupMember.getCallState();
                }

                // The description is read only when a call state exists. A member with no call
                // state still gets its nickname shown, but the state label receives null.
                if (groupMemberCallState != null) {
                    // read groupMember.callState.desc
                    groupMemberCallStateDesc = groupMemberCallState.getDesc();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Both labels are written in the same step, so a null member sets both of them to null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallState, groupMemberCallStateDesc);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberName, groupMemberNickname);
    }
  }
  // 0x1L: groupMember changed, 0x2L: full rebind requested
  public long mDirtyFlags;
}
