/*
 * Finds the about-us views in the inflated tree, hands them to ActivityAboutUsBinding and sets the
 * version text. The constructor calls mapBindings to fill a 10-slot array, using sViewsWithIds for
 * id-to-slot lookup. invalidateAll then marks bit 0x2 and requests a rebind. executeBindings later
 * takes and clears the flags under the object lock and writes the text when that bit is set.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to a slot of the bindings array; slots 0 and 1, read in the
        // constructor as the root layout and tvAppVersion, are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.toolbar, 2);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.iv_app_about_logo, 3);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.cl_app_check_upgrade, 4);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_app_check_upgrade_title, 5);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.iv_about_us_right_arrow, 6);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.cl_app_legal_info, 7);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_app_legal_info_title, 8);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.iv_app_legal_info_right_arrow, 9);
    }

    public ActivityAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, one more than the highest slot 9 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (com.hjq.bar.TitleBar) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvAppVersion.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set by its initializer; invalidateAll replaces that
        // with 0x2, the only bit executeBindings reads.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Copying and clearing in one locked step means an invalidation arriving after the
            // copy stays set for the next pass, and hasPendingBindings reports it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextViewVvAppversion = null;

        if ((dirtyFlags & 0x2L) != 0) {
            androidTextViewVvAppversion = "v1.0.0";
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppVersion, androidTextViewVvAppversion);
        }
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
