/*
 * Declares the device reset screen's binding, which holds only its title bar as toolBar.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDeviceResetBinding extends ViewDataBinding {

    @NonNull
    public final com.hjq.bar.TitleBar toolBar;

    public ActivityDeviceResetBinding(DataBindingComponent _bindingComponent, View _root
        , com.hjq.bar.TitleBar toolBar) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.toolBar = toolBar;
    }
}
