/*
 * Finds the add-member layout's views and hands five of them to ActivityMemberAddBinding; the
 * layout has no binding expressions. The dirty flag only records that a pass is due, and
 * executeBindings just clears it. As a result, hasPendingBindings turns false after each pass
 * while no view is written.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.tallavik.elderly.android.mobile.R;

public class ActivityMemberAddBindingImpl extends ActivityMemberAddBinding {

    /**
     * Maps ids to slots 1 to 16; slot 0 is the RelativeLayout root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title_add, 2);
        sViewsWithIds.put(R.id.cl_qrcode_share, 3);
        sViewsWithIds.put(R.id.cl_qrcode_logo, 4);
        sViewsWithIds.put(R.id.tv_qrcode_share_title, 5);
        sViewsWithIds.put(R.id.iv_qrcode_right_arrow, 6);
        sViewsWithIds.put(R.id.title_invite, 7);
        sViewsWithIds.put(R.id.cl_phone_logo, 8);
        sViewsWithIds.put(R.id.iv_phone_invite_member, 9);
        sViewsWithIds.put(R.id.tv_phone_invite_member, 10);
        sViewsWithIds.put(R.id.iv_phone_invite_right_arrow, 11);
        sViewsWithIds.put(R.id.cl_scan_invite_logo, 12);
        sViewsWithIds.put(R.id.iv_scan_invite_member, 13);
        sViewsWithIds.put(R.id.tv_scan_invite_member, 14);
        sViewsWithIds.put(R.id.iv_scan_invite_arrow, 15);
        sViewsWithIds.put(R.id.fragment_container, 16);
    }

    public ActivityMemberAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivityMemberAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order follows the superclass constructor: slot 8 is clPhoneLogo, 3 is
        // clQrcodeShare, 12 is clScanInviteLogo, 7 is titleInvite and 1 is toolBar.
        super(bindingComponent, root
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[8]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (com.hjq.bar.TitleBar) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it just marks that a pass is due.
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
        // No variables exist, so any id returns true without the value being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change can mark this binding dirty.
        return false;
    }


    @Override
    public final void executeBindings() {
        // Clearing the flags under the lock is the whole pass, since no view depends on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag bits: 0x1 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
