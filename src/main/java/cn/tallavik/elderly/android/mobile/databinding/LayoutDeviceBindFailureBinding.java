/*
 * Declares the base binding for the device bind failure layout. It exposes the
 * clsDeviceBindFailure ConstraintLayout and the tvCancel and tvRebind ShapeTextViews as final
 * fields. The constructor stores each view handed to it and registers no observable fields.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

public abstract class LayoutDeviceBindFailureBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clsDeviceBindFailure;
    @NonNull
    public final ShapeTextView tvCancel;
    @NonNull
    public final ShapeTextView tvRebind;

    public LayoutDeviceBindFailureBinding(DataBindingComponent _bindingComponent, View _root,
        ConstraintLayout clsDeviceBindFailure, ShapeTextView tvCancel,
        ShapeTextView tvRebind) {
        // The 0 tells ViewDataBinding that no local fields are observed.
        super(_bindingComponent, _root, 0);
        this.clsDeviceBindFailure = clsDeviceBindFailure;
        this.tvCancel = tvCancel;
        this.tvRebind = tvRebind;
    }
}
