/*
 * Fills a call-waiting member row from the bound GroupMemberInfo. setMember, or setVariable with
 * id 23, stores the member and sets bit 0x1, while invalidateAll sets 0x4. executeBindings
 * snapshots the bits, reads nickname, call state and selectable from the member, then writes the
 * name, the call-state text and the status-container visibility. A selectable member hides the
 * status container; a null member shows it, with null texts.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.android.mobile.R;
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public class ItemActiveCallWaitMemberBindingImpl extends ItemActiveCallWaitMemberBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the avatar and the platform icon get table entries, in slots 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.iv_platform_type, 5);
    }

    public ItemActiveCallWaitMemberBindingImpl(DataBindingComponent bindingComponent, View root,
            ShapeConstraintLayout clCallStatus, ShapeableImageView ivAvatar, ShapeImageView ivPlatformType,
            ShapeTextView tvCallState, AppCompatTextView tvName) {
        super(bindingComponent, root, clCallStatus, ivAvatar, ivPlatformType, tvCallState, tvName);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; executeBindings treats it like 0x1 because both
                // fall inside the 0x5 mask.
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
        // binding id of member
        if (23 == variableId) {
            setMember((cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMember(@Nullable GroupMemberInfo Member) {
        this.mMember = Member;
        // The flag is set before requestRebind so the scheduled pass sees the change, and
        // listeners of property 23 are told first.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setMember arriving during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo member = mMember;
        java.lang.String memberCallStateDesc = null;
        java.lang.String memberNickname = null;
        cn.tallavik.elderly.library.data.model.enums.CallState memberCallState = null;
        boolean memberSelectable = false;
        int memberSelectableViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null member every read is skipped, which leaves nickname and state null
                // and selectable false.
                if (member != null) {
                    // read member.callState
                    memberCallState = member.getCallState();
                    // read member.nickname
                    memberNickname = member.getNickname();
                    // read member.selectable
                    memberSelectable = member.isSelectable();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // The 0x10 and 0x8 bits go only into the local copy, recording which branch
                // selectable took.
                if(memberSelectable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                if (memberCallState != null) {
                    // read member.callState.desc
                    memberCallStateDesc = memberCallState.getDesc();
                }
                // read member.selectable ? View.GONE : View.VISIBLE
                memberSelectableViewGONEViewVISIBLE = ((memberSelectable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only when bit 0x1 or 0x4 was pending; flags of 0x4 from invalidateAll
        // pass, since 0x4 & 0x5 is 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

            this.clCallStatus.setVisibility(memberSelectableViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallState, memberCallStateDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, memberNickname);
        }
    }
    public long mDirtyFlags;
}
