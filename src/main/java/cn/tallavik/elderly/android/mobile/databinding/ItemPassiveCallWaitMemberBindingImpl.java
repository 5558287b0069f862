/*
 * Binds one GroupMemberInfo to a call-wait row by setting the clCallStatus visibility from the
 * member's isOnCalling value. setMember stores the member, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x4. executeBindings takes and clears the flags under the
 * lock, and when either bit in mask 0x5 is set it reads the member and shows or hides the layout.
 * A null member counts as not on a call.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;

public class ItemPassiveCallWaitMemberBindingImpl extends ItemPassiveCallWaitMemberBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2 in this table, and clCallStatus has no entry in it.
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.iv_avatar, 2);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.iv_platform_type, 3);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.iv_call_status_hand_up, 4);
    }

    public ItemPassiveCallWaitMemberBindingImpl(DataBindingComponent bindingComponent, View root
            , ShapeConstraintLayout clCallStatus
            , ShapeableImageView ivAvatar
            , ShapeImageView ivPlatformType
            ) {
        super(bindingComponent, root, clCallStatus, ivAvatar, ivPlatformType);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; it lies inside the 0x5 mask, so the next pass
                // refreshes the visibility even if no member was ever set.
                mDirtyFlags = 0x4L;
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
        // Id 23 is the one this binding treats as the member variable. The cast throws
        // ClassCastException for an object that is not a GroupMemberInfo, while null passes
        // through.
        if (23 == variableId) {
            setMember((GroupMemberInfo) variable);
        }
        else {
            // Any other id returns false, telling the caller the value was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setMember(@Nullable GroupMemberInfo Member) {
        // The field is written outside the lock, before the flag is raised.
        this.mMember = Member;
        synchronized(this) {
            // ORing keeps a pending 0x4 from invalidateAll, so both bits survive until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers under the same id 23 that setVariable accepts.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing in one locked step means a setMember arriving during this
            // pass raises the flag again and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass uses one member even if setMember
        // runs meanwhile.
        GroupMemberInfo member = mMember;
        boolean memberIsOnCalling = false;
        int clCallStatusVisibility = 0;

        // 0x5 combines 0x1 (member set) and 0x4 (invalidateAll). After only setMember the flags
        // are 0x1, and 0x1 & 0x5 = 0x1, so the member is read. When the flags are 0, the view is
        // left alone.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null member leaves memberIsOnCalling false, which yields GONE.
                if (member != null) {
                    // read member.isOnCalling
                    memberIsOnCalling = member.isOnCalling();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(memberIsOnCalling) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the call status is shown only while the member is on a call
                clCallStatusVisibility = memberIsOnCalling ? View.VISIBLE : View.GONE;
        }
        // This uses the same mask as the check above, so visibility is written only in passes that
        // computed it.
        if ((dirtyFlags & 0x5L) != 0) {
            this.clCallStatus.setVisibility(clCallStatusVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
