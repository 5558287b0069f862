/*
 * Holds typed, non-null references to the message center screen's tab layout, title bar and
 * ViewPager2, assigned once by the subclass constructor from its view lookup, and declares no
 * bindable variables.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.hjq.bar.TitleBar;

public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
    @NonNull
    public final DslTabLayout tabLayout;

    @NonNull
    public final TitleBar toolBar;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMessageCenterBinding(DataBindingComponent _bindingComponent, View _root, DslTabLayout tabLayout, TitleBar toolBar, ViewPager2 viewPager) {
        // The 0 tells the base binding that no local observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.viewPager = viewPager;
    }
}
