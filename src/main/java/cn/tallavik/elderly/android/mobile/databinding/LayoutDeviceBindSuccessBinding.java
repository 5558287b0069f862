/*
 * Declares the base binding for the device bind success layout. It exposes the
 * clsDeviceBindSuccess ConstraintLayout, the tvConfirm ShapeTextView and the tvPrivacyContent
 * TextView as final fields. The constructor stores each one once and tells ViewDataBinding that no
 * local fields are observed.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

public abstract class LayoutDeviceBindSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clsDeviceBindSuccess;
    @NonNull
    public final ShapeTextView tvConfirm;
    @NonNull
    public final TextView tvPrivacyContent;

    public LayoutDeviceBindSuccessBinding(DataBindingComponent _bindingComponent, View _root,
        ConstraintLayout clsDeviceBindSuccess, ShapeTextView tvConfirm,
        TextView tvPrivacyContent) {
        // The 0 local field count means onFieldChange is never driven by an observed field.
        super(_bindingComponent, _root, 0);
        this.clsDeviceBindSuccess = clsDeviceBindSuccess;
        this.tvConfirm = tvConfirm;
        this.tvPrivacyContent = tvPrivacyContent;
    }
}
