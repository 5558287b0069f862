/*
 * Concrete binding for item_meeting_action_bar with no variables or view fields. mDirtyFlags alone
 * tracks whether a rebind is pending: invalidateAll sets it to 0x1 and executeBindings clears it,
 * both under the instance lock.
 */
package cn.tallavik.elderly.library.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ItemMeetingActionBarBindingImpl extends ItemMeetingActionBarBinding  {

    /**
     * Slot table for the mapper. The root is slot 0 and the five child ids take 1 to 5, which is
     * why the mapper asks mapBindings for 6 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.tallavik.elderly.library.ui.R.id.item_view, 1);
        sViewsWithIds.put(cn.tallavik.elderly.library.ui.R.id.tv_option_name, 2);
        sViewsWithIds.put(cn.tallavik.elderly.library.ui.R.id.iv_option_icon, 3);
        sViewsWithIds.put(cn.tallavik.elderly.library.ui.R.id.tv_action_bar_mark, 4);
        sViewsWithIds.put(cn.tallavik.elderly.library.ui.R.id.tag_select, 5);
    }

    public ItemMeetingActionBarBindingImpl(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
