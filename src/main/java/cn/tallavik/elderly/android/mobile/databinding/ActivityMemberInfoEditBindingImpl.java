/*
 * Binds the member-info edit screen's layout to one nullable Boolean, isEditable. That value shows
 * or hides the two right-arrow icons and switches the nickname text between two colors. The views
 * are collected once through mapBindings into an array whose indexes feed the superclass
 * constructor. Setting the Boolean, or calling invalidateAll, sets a bit in mDirtyFlags under the
 * object's lock and requests a rebind. executeBindings then snapshots and clears those bits, and
 * updates the views only when bit 0x1 (isEditable) or 0x2 (full invalidation) is set.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.android.mobile.R;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

public class ActivityMemberInfoEditBindingImpl extends ActivityMemberInfoEditBinding {

    /**
     * Maps layout view ids to slots 4 to 20 of the bindings array; slots 0 to 3 (the root, both
     * right arrows and the nickname text) are not in this map because they are the views the
     * expressions update.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.gap, 5);
        sViewsWithIds.put(R.id.cl_mine_phone_number, 6);
        sViewsWithIds.put(R.id.tv_mine_phone_number_title, 7);
        sViewsWithIds.put(R.id.tv_mine_phone_number, 8);
        sViewsWithIds.put(R.id.cl_mine_avatar, 9);
        sViewsWithIds.put(R.id.tv_mine_avatar_title, 10);
        sViewsWithIds.put(R.id.iv_mine_avatar, 11);
        sViewsWithIds.put(R.id.cl_mine_nickname, 12);
        sViewsWithIds.put(R.id.tv_mine_nickname_title, 13);
        sViewsWithIds.put(R.id.cl_member_remark_name, 14);
        sViewsWithIds.put(R.id.guideline_horizontal, 15);
        sViewsWithIds.put(R.id.tv_member_remark_name_title, 16);
        sViewsWithIds.put(R.id.tv_member_remark_name_sub_title, 17);
        sViewsWithIds.put(R.id.iv_member_remark_name_right_arrow, 18);
        sViewsWithIds.put(R.id.tv_member_remark_name, 19);
        sViewsWithIds.put(R.id.tv_action_delete_member, 20);
    }

    public ActivityMemberInfoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size, one slot for each index 0 to 20 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private ActivityMemberInfoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots are cast in the order the superclass constructor declares its
        // parameters, so any change to the layout ids or to this list must keep the two in step.
        super(bindingComponent, root
            , (ShapeConstraintLayout) bindings[14]
            , (ShapeConstraintLayout) bindings[6]
            , (ImageView) bindings[11]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (TitleBar) bindings[4]
            , (ShapeButton) bindings[20]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[8]
            );
        // Clearing the tags on the bound views and the root ConstraintLayout removes the markers
        // used to find them, before setRootTag attaches this binding to root.
        this.ivMineAvatarRightArrow.setTag(null);
        this.ivMineNicknameRightArrow.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvMineNickname.setTag(null);
        setRootTag(root);
        // Forces the first pass: mDirtyFlags becomes 0x2, so the first executeBindings applies
        // isEditable even while it is still null, giving hidden arrows and grey text.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x2 already falls inside the 0x3 mask that
                // triggers every view update.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the variable id this binding pairs with isEditable, the same id setIsEditable
        // passes to notifyPropertyChanged; any other id returns false so the caller knows it was
        // not accepted, and a non-Boolean value throws ClassCastException.
        if (16 == variableId) {
            setIsEditable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setIsEditable(@Nullable java.lang.Boolean IsEditable) {
        this.mIsEditable = IsEditable;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // bits in one step, so a change that arrives during a rebind keeps its bit for the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This class registers no observable object, so there is never a field change to turn into
        // a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside one synchronized block means a setter that runs
            // after this point sets a fresh bit and is handled on the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEditable = mIsEditable;
        int   tvMineNicknameAndroidColorRes = 0;
        int ivMineAvatarRightArrowAndroidVisibilityViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if((dirtyFlags & 0x3L) != 0) {
                            dirtyFlags |= 0x14L;
                }

                // read isEditable, null counts as false: the right arrows hidden and the nickname greyed out
                boolean isEditable1 = safeUnbox(isEditable);
                // Both arrows share this one value: when isEditable is true they are VISIBLE,
                // otherwise GONE, so they take up no layout space.
                ivMineAvatarRightArrowAndroidVisibilityViewGONEViewVISIBLE = ((isEditable1) ? (View.VISIBLE) : (View.GONE));
                // setTextColor expects a resolved color rather than a resource id, so the resource
                // is looked up through the nickname view's context: true gives color_333333,
                // anything else color_999999.
                tvMineNicknameAndroidColorRes = tvMineNickname.getContext().getColor((isEditable1) ? (R.color.color_333333) : (R.color.color_999999));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivMineAvatarRightArrow.setVisibility(ivMineAvatarRightArrowAndroidVisibilityViewGONEViewVISIBLE);
            this.ivMineNicknameRightArrow.setVisibility(ivMineAvatarRightArrowAndroidVisibilityViewGONEViewVISIBLE);
            this.tvMineNickname.setTextColor(tvMineNicknameAndroidColorRes);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
