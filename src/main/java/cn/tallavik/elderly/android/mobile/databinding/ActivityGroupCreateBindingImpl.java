/*
 * Binds the group creation layout to ActivityGroupCreateBinding and keeps the create button's
 * enabled state in step with mEnableNewCreate. setEnableNewCreate and setVariable set dirty bit
 * 0x1, invalidateAll sets bit 0x2, and each requests a rebind. executeBindings then takes and
 * clears the bits under the lock and calls setEnabled when either bit was set.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.tallavik.elderly.android.mobile.R;

public class ActivityGroupCreateBindingImpl extends ActivityGroupCreateBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2 because slot 1, the create button, has no id entry here;
        // mapBindings fills it from the button's binding tag, which the constructor later clears.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.cl_name_group, 3);
        sViewsWithIds.put(R.id.tv_name_group_title, 4);
        sViewsWithIds.put(R.id.tv_name_group_right_arrow, 5);
        sViewsWithIds.put(R.id.rv_group_member, 6);
    }

    public ActivityGroupCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the create button and the five table ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityGroupCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.hjq.bar.TitleBar) bindings[2]
            , (com.hjq.shape.view.ShapeButton) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tag that mapBindings used to find the create button, the same as for
        // the root.
        this.tvActionGroupCreate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2L is the "rebind everything" bit; with the mask 0x3L used in executeBindings,
                // a full invalidate also reapplies enableNewCreate.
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
    public final void setEnableNewCreate(boolean enableNewCreate) {
        this.mEnableNewCreate = enableNewCreate;
        synchronized(this) {
            // ORs in bit 0x1 so a pending full invalidate (0x2) is kept; e.g. 0x2 becomes 0x3 and
            // one pass applies both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 11, the same id that setVariable routes to this setter.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            // The cast unboxes, so a null variable throws NullPointerException, and a non-Boolean
            // throws ClassCastException.
            setEnableNewCreate((boolean) variable);
        }
        else {
            // Returns false for any other id so the caller knows the variable was not applied.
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
            // Takes a snapshot and resets the flag under the lock, so a setter that runs during
            // this pass sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock, so a value written after the snapshot is still applied here, and
        // the later pass applies it again.
        boolean enableNewCreate = mEnableNewCreate;
        // E.g. after setEnableNewCreate(false) the flags are 0x1, 0x1 & 0x3 is non-zero, and the
        // button is disabled; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvActionGroupCreate.setEnabled(enableNewCreate);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enableNewCreate
        flag 1 (0x2L): null
    flag mapping end*/
}
