/*
 * Shows the app version of an upgrade info object in the current-version text view.
 * setVersionInfo, or setVariable with id 26, stores the object, sets flag 0x1 and requests a
 * rebind; invalidateAll sets flag 0x2 instead. executeBindings then snapshots and clears the
 * flags, and when either bit is set it writes the version string, or null when no info is set.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.android.mobile.R;

import com.hjq.shape.view.ShapeTextView;

public class FragmentDeviceCheckUpgradeBindingImpl extends FragmentDeviceCheckUpgradeBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_device_version_info, 2);
        sViewsWithIds.put(R.id.tv_device_current_version_title, 3);
        sViewsWithIds.put(R.id.tv_action_check_upgrade, 4);
    }

    /**
     * Does not call invalidateAll, so the flags start at zero. The version text stays untouched
     * until a setter or invalidateAll asks for a pass.
     */
    public FragmentDeviceCheckUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, ShapeTextView tvActionCheckUpgrade, AppCompatTextView tvDeviceCurrentVersion) {
        super(bindingComponent, root, tvActionCheckUpgrade, tvDeviceCurrentVersion);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Assigning it drops a pending 0x1, but the 0x3 mask
                // in executeBindings covers both bits, so the same work still runs.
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
        // 26 is the binding id of versionInfo
        if (26 == variableId) {
            // The cast means a value that is not an UpgradeInfo throws ClassCastException here. A
            // null value passes and clears the text on the next pass.
            setVersionInfo((cn.tallavik.elderly.library.upgrade.data.UpgradeInfo) variable);
        }
        else {
            // Any other id is reported as not handled, so callers can tell the variable was not
            // set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVersionInfo(@Nullable cn.tallavik.elderly.library.upgrade.data.UpgradeInfo VersionInfo) {
        this.mVersionInfo = VersionInfo;
        synchronized(this) {
            // ORs the bit in, so an already pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 26 changed before the rebind is queued.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs during the pass
            // then sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.tallavik.elderly.library.upgrade.data.UpgradeInfo versionInfo = mVersionInfo;
        java.lang.String versionInfoAppVersion = null;

        // After setVersionInfo the flags are 0x1, and 0x1 & 0x3 is 1, so the version is read.
        // After invalidateAll they are 0x2, and 0x2 & 0x3 is 2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                if (versionInfo != null) {
                    // read versionInfo.appVersion
                    versionInfoAppVersion = versionInfo.getAppVersion();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs even when versionInfo is null, writing a null string so no stale version stays
            // shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceCurrentVersion, versionInfoAppVersion);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): versionInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
