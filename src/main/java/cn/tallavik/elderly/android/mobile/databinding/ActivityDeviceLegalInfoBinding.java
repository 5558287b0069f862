/*
 * Holds final references to a title bar and two constraint-layout rows of the legal info screen. A
 * subclass supplies them through the constructor, and they are never reassigned.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public abstract class ActivityDeviceLegalInfoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout clDevicePrivacyPolicy;

    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout clDeviceUserAgreement;

    @NonNull
    public final com.hjq.bar.TitleBar toolbar;

    public ActivityDeviceLegalInfoBinding(DataBindingComponent _bindingComponent, View _root
        , com.hjq.shape.layout.ShapeConstraintLayout clDevicePrivacyPolicy
        , com.hjq.shape.layout.ShapeConstraintLayout clDeviceUserAgreement
        , com.hjq.bar.TitleBar toolbar
    ) {
        // Zero reserves no observer slots, because this binding watches no observable fields.
        super(_bindingComponent, _root, 0);
        this.clDevicePrivacyPolicy = clDevicePrivacyPolicy;
        this.clDeviceUserAgreement = clDeviceUserAgreement;
        this.toolbar = toolbar;
    }

}
