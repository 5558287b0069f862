/*
 * Binds the device settings layout to ActivityDeviceSettingsBinding. A 15-id table assigns slots
 * in a 16-entry array filled by mapBindings, and the constructor picks seven of those slots for
 * the superclass's view fields. Titles and arrows get slots but no fields. The rebind cycle only
 * sets and clears a single dirty flag, because no variable is stored.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.tallavik.elderly.android.mobile.R;

public class ActivityDeviceSettingsBindingImpl extends ActivityDeviceSettingsBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Row ids are grouped as container, title, arrow and divider, so each container's slot is
        // the one the constructor casts: 2, 6, 10 and 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cl_device_info, 2);
        sViewsWithIds.put(R.id.tv_device_legal_info_title, 3);
        sViewsWithIds.put(R.id.iv_device_info_right_arrow, 4);
        sViewsWithIds.put(R.id.view_line_info, 5);
        sViewsWithIds.put(R.id.cl_device_contacts, 6);
        sViewsWithIds.put(R.id.tv_device_contacts_title, 7);
        sViewsWithIds.put(R.id.iv_device_contacts_right_arrow, 8);
        sViewsWithIds.put(R.id.lineContact, 9);
        sViewsWithIds.put(R.id.cl_device_manager, 10);
        sViewsWithIds.put(R.id.tv_device_manager_title, 11);
        sViewsWithIds.put(R.id.iv_device_manager_right_arrow, 12);
        sViewsWithIds.put(R.id.cl_device_check_upgrade, 13);
        sViewsWithIds.put(R.id.tv_device_check_upgrade_title, 14);
        sViewsWithIds.put(R.id.iv_device_check_upgrade_right_arrow, 15);
    }

    public ActivityDeviceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is slot 0 for the root plus the 15 ids listed, so a new id needs both a table entry
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityDeviceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the superclass parameters, which are alphabetical, not slot order:
        // bindings[13] (check upgrade) comes first and bindings[1] (toolbar) is sixth.
        super(bindingComponent, root
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[13]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[6]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[2]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[10]
            , (android.view.View) bindings[9]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.view.View) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches the binding to root before invalidateAll requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag this class uses.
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
        // Returns true without storing anything, so callers cannot tell an unknown id from a known
        // one.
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
            // Clears the flag under the lock; there are no views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
