/*
 * Concrete binding for the message item. It hands the seven views to the base class and runs a
 * binding cycle built on one dirty bit. invalidateAll sets the bit and requests a rebind, and
 * executeBindings clears it without writing any view. setVariable and onFieldChange accept input
 * but never change state, so the bit is the only thing that decides whether a rebind is pending.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.hjq.shape.view.ShapeButton;

public class ItemMessageBindingImpl extends ItemMessageBinding {

    /**
     * Maps nine layout view ids to slots 1 through 9 and is filled once when the class loads.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.ivAvatar, 1);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tvUserName, 2);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tvContent, 3);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.csl_right_receipt, 4);
        // The space id takes slot 5 but has no matching field on the base class.
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.space, 5);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tvReceiptStatus, 6);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.ll_receipt, 7);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.btn_agree, 8);
        // btn_reject takes slot 9 but, like space, has no field, so neither can be reached through
        // this binding.
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.btn_reject, 9);
    }

    public ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root
            , ShapeButton btnAgree
            , ConstraintLayout cslRightReceipt
            , ImageView ivAvatar
            , LinearLayout llReceipt
            , TextView tvContent
            , TextView tvReceiptStatus
            , TextView tvUserName
            ) {
        // The arguments follow the base constructor's parameter order, not the slot order in
        // sViewsWithIds; swapping two views of the same type would compile but assign the wrong
        // field.
        super(bindingComponent, root, btnAgree, cslRightReceipt, ivAvatar, llReceipt, tvContent,
                tvReceiptStatus, tvUserName);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the only flag this class uses; the requestRebind call that follows
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locked so the flag written by invalidateAll on any thread is visible here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id returns true and nothing is stored, as the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes are ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag finishes the pass, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
