/*
 * Binds the device QR code screen's layout to the view fields declared in
 * ActivityDeviceQrcodeBinding. A static table maps each view id to a slot in an array that
 * mapBindings fills by walking the inflated view tree. The constructor passes the typed views from
 * those slots to the superclass. No variable is stored, so the dirty-flag cycle only marks a
 * rebind as pending in invalidateAll and clears it in executeBindings, and hasPendingBindings
 * reports whether the flag is still set.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.tallavik.elderly.android.mobile.R;

import com.hjq.shape.layout.ShapeConstraintLayout;

public class ActivityDeviceQrcodeBindingImpl extends ActivityDeviceQrcodeBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 is the root layout; ids such as
        // tv_qrcode_sub_tips or guideline_horizontal get a slot even though the constructor below
        // never passes them on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_qrcode_sub_tips, 2);
        sViewsWithIds.put(R.id.iv_qr_code, 3);
        sViewsWithIds.put(R.id.tv_device_sn, 4);
        sViewsWithIds.put(R.id.ll_qrcode_status, 5);
        sViewsWithIds.put(R.id.guideline_horizontal, 6);
        sViewsWithIds.put(R.id.iv_qrcode_status, 7);
        sViewsWithIds.put(R.id.tv_qrcode_status_title, 8);
        sViewsWithIds.put(R.id.tv_reload_qr_code, 9);
        sViewsWithIds.put(R.id.ll_progress_loading, 10);
        sViewsWithIds.put(R.id.qrcode_loading, 11);
        sViewsWithIds.put(R.id.tv_save_qrcode, 12);
        sViewsWithIds.put(R.id.tv_tips_title, 13);
        sViewsWithIds.put(R.id.tv_tips_content, 14);
    }

    public ActivityDeviceQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: slot 0 for the root plus the 14 ids in the table, so every table
        // value must stay below 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityDeviceQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that the table gives the id, e.g. bindings[3] is iv_qr_code and
        // bindings[1] is toolbar, and the argument order must match the superclass constructor's
        // parameter order.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[12]
            );
        ((ShapeConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Called last so the first rebind is requested only after every view field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value with the single
                // bit this class uses to mean rebind everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use when they write the
        // flag.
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
        // Returns true for every id and stores nothing, so any variable set on this binding is
        // silently accepted.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so the pass only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
