/*
 * Binds a dialog layout that holds a list and two text views and has no data variables. The public
 * constructor gathers the inflated views into numbered slots, hands three of them to the base
 * class, and marks the binding dirty so a first rebind runs. Each rebind pass only clears the
 * dirty flags, because no expression reads data.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.tallavik.elderly.android.mobile.R;

public class DialogFamilyGroupMoreBindingImpl extends DialogFamilyGroupMoreBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root layout, so the ids take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvGroup, 1);
        sViewsWithIds.put(R.id.tv_my_group, 2);
        sViewsWithIds.put(R.id.tv_device_contacts, 3);
    }

    public DialogFamilyGroupMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the slot array: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogFamilyGroupMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views are passed as slot 3 and then slot 2. So the tv_device_contacts view
        // fills the second parameter and tv_my_group the third, and renumbering the map would
        // change which view each parameter gets.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((com.hjq.shape.layout.ShapeLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after the root tag is set, so the new binding already reports pending work.
        // This also replaces the field's initial all-ones value with the single flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind. It is assigned, not ORed in.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use, so a concurrent invalidateAll
            // or rebind is seen whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for every id, as the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flags; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
