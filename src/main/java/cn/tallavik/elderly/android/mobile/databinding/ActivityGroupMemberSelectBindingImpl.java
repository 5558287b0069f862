/*
 * Binds the group member selection layout to ActivityGroupMemberSelectBinding by looking up six
 * ids into a seven-slot array and passing five of them to the superclass. The dirty-flag methods
 * record and clear a pending rebind, because no variable is stored.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.tallavik.elderly.android.mobile.R;

public class ActivityGroupMemberSelectBindingImpl extends ActivityGroupMemberSelectBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // sticky_layout at slot 4 is looked up but not passed to the superclass; the other five
        // slots fill the fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_member_selected_count, 2);
        sViewsWithIds.put(R.id.rv_group_member_select, 3);
        sViewsWithIds.put(R.id.sticky_layout, 4);
        sViewsWithIds.put(R.id.rv_contact_member, 5);
        sViewsWithIds.put(R.id.tv_action_transfer_admin, 6);
    }

    public ActivityGroupMemberSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: root at 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityGroupMemberSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, so slot 2 goes first and slot 1
        // (toolbar) fourth.
        super(bindingComponent, root
            , (com.hjq.shape.view.ShapeButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[3]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after every field is set and the root is tagged, so the requested pass sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the single flag used here.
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
        boolean variableSet = true;
        // Every id is reported as accepted and ignored.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; no view state is derived from variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
