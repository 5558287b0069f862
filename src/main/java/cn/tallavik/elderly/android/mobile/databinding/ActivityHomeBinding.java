/*
 * Declares the home screen's binding: toolbar-style icon buttons, empty-device and home view
 * groups, a refresh button, a network-error container, a trail container and a nested
 * LayoutHomeBinding for the included home layout. A HomeViewModel is held as the bindable variable
 * mVm, set through the abstract setVm and read back by getVm. The superclass is told to track five
 * observable local fields, so the subclass can observe values from the view model.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final com.hjq.shape.view.ShapeButton btnRefresh;
    /**
     * Constraint layout Group shown when there is no device; toggling a Group's visibility applies
     * to every view it references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupEmptyDevice;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupHome;
    @NonNull
    public final com.hjq.shape.view.ShapeImageView ivAdd;
    @NonNull
    public final android.widget.ImageView ivDeviceAdd;
    @NonNull
    public final com.hjq.shape.view.ShapeImageView ivMessage;
    @NonNull
    public final com.hjq.shape.view.ShapeImageView ivMore;
    @NonNull
    public final com.hjq.shape.view.ShapeImageView ivSettings;
    @NonNull
    public final cn.tallavik.elderly.android.mobile.databinding.LayoutHomeBinding layoutHome;
    /**
     * Container for the network error state, next to btnRefresh.
     */
    @NonNull
    public final android.widget.FrameLayout layoutNetworkError;
    @NonNull
    public final android.widget.LinearLayout layoutTrail;
    /**
     * View model for the screen; null until setVm is called, and the subclass reads it when it
     * rebinds.
     */
    @Bindable
    public cn.tallavik.elderly.android.mobile.ui.home.HomeViewModel mVm;

    public ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root
        , com.hjq.shape.view.ShapeButton btnRefresh
        , androidx.constraintlayout.widget.Group groupEmptyDevice
        , androidx.constraintlayout.widget.Group groupHome
        , com.hjq.shape.view.ShapeImageView ivAdd
        , android.widget.ImageView ivDeviceAdd
        , com.hjq.shape.view.ShapeImageView ivMessage
        , com.hjq.shape.view.ShapeImageView ivMore
        , com.hjq.shape.view.ShapeImageView ivSettings
        , cn.tallavik.elderly.android.mobile.databinding.LayoutHomeBinding layoutHome
        , android.widget.FrameLayout layoutNetworkError
        , android.widget.LinearLayout layoutTrail
    ) {
        // 5 is the number of observable local fields the subclass may register, more than the zero
        // used by the screens that hold no variable.
        super(_bindingComponent, _root, 5);
        this.btnRefresh = btnRefresh;
        this.groupEmptyDevice = groupEmptyDevice;
        this.groupHome = groupHome;
        this.ivAdd = ivAdd;
        this.ivDeviceAdd = ivDeviceAdd;
        this.ivMessage = ivMessage;
        this.ivMore = ivMore;
        this.ivSettings = ivSettings;
        this.layoutHome = layoutHome;
        this.layoutNetworkError = layoutNetworkError;
        this.layoutTrail = layoutTrail;
    }

    /**
     * Implementations are expected to store vm and schedule a rebind; null is allowed by the
     * annotation.
     */
    public abstract void setVm(@Nullable cn.tallavik.elderly.android.mobile.ui.home.HomeViewModel vm);

    @Nullable
    public cn.tallavik.elderly.android.mobile.ui.home.HomeViewModel getVm() {
      return mVm;
    }
}
