/*
 * Binds a rename dialog layout with no data variables. The public constructor collects nine
 * identified views plus the root into a ten-slot array, hands three of them to the base class, and
 * schedules a first rebind. Rebind passes only clear the dirty flags.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.tallavik.elderly.android.mobile.R;

public class DialogFragmentModifyNameBindingImpl extends DialogFragmentModifyNameBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the id order, and slot 0 is left for the root card. The constructor
        // relies on the input being at 3, cancel at 6 and confirm at 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_dialog_content, 1);
        sViewsWithIds.put(R.id.tv_dialog_title, 2);
        sViewsWithIds.put(R.id.et_user_name, 3);
        sViewsWithIds.put(R.id.horizontal_divider, 4);
        sViewsWithIds.put(R.id.btn_divider, 5);
        sViewsWithIds.put(R.id.layout_cancel, 6);
        sViewsWithIds.put(R.id.btn_cancel_dialog, 7);
        sViewsWithIds.put(R.id.layout_confirm, 8);
        sViewsWithIds.put(R.id.btn_confirm_dialog, 9);
    }

    public DialogFragmentModifyNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must exceed the highest slot number, 9, or the views in the top slots would
        // have nowhere to go.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private DialogFragmentModifyNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views in slots 1, 2, 4, 5, 7 and 9 are located during mapping but not passed on as
        // fields.
        super(bindingComponent, root
            , (cn.tallavik.elderly.library.ui.widget.ClearEditText) bindings[3]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[6]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[8]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single full-rebind flag and requests a pass, so the binding counts as pending
        // right after construction.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; the check runs under the lock that
            // invalidateAll and executeBindings hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since no variable exists to receive the
        // value.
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
            // Clearing the flags is the whole pass here; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
