/*
 * Declares the device settings screen's binding: the title bar, four tappable rows (device info,
 * contacts, device manager and check upgrade) and two divider views. Subclasses supply these views
 * from the inflated layout through the constructor and never reassign them.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDeviceSettingsBinding extends ViewDataBinding {

    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout clDeviceCheckUpgrade;
    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout clDeviceContacts;
    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout clDeviceInfo;
    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout clDeviceManager;
    /**
     * Divider view next to the contacts row, declared as a plain View.
     */
    @NonNull
    public final android.view.View lineContact;
    @NonNull
    public final com.hjq.bar.TitleBar toolbar;
    @NonNull
    public final android.view.View viewLineInfo;

    public ActivityDeviceSettingsBinding(DataBindingComponent _bindingComponent, View _root
        , com.hjq.shape.layout.ShapeConstraintLayout clDeviceCheckUpgrade
        , com.hjq.shape.layout.ShapeConstraintLayout clDeviceContacts
        , com.hjq.shape.layout.ShapeConstraintLayout clDeviceInfo
        , com.hjq.shape.layout.ShapeConstraintLayout clDeviceManager
        , android.view.View lineContact
        , com.hjq.bar.TitleBar toolbar
        , android.view.View viewLineInfo
    ) {
        // Zero observable local fields, so only the views passed in are held.
        super(_bindingComponent, _root, 0);
        this.clDeviceCheckUpgrade = clDeviceCheckUpgrade;
        this.clDeviceContacts = clDeviceContacts;
        this.clDeviceInfo = clDeviceInfo;
        this.clDeviceManager = clDeviceManager;
        this.lineContact = lineContact;
        this.toolbar = toolbar;
        this.viewLineInfo = viewLineInfo;
    }
}
