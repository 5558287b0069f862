/*
 * Holds non-null references to the device-groups screen's add and sort icons, pull-to-refresh
 * container, groups RecyclerView and title bar, all assigned once in the constructor, and declares
 * no bindable variables.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMyDeviceGroupsBinding extends ViewDataBinding {
    @NonNull
    public final ShapeImageView ivGroupAdd;

    @NonNull
    public final ShapeImageView ivGroupSorting;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvMyGroups;

    @NonNull
    public final TitleBar toolbar;

    public ActivityMyDeviceGroupsBinding(DataBindingComponent _bindingComponent, View _root, ShapeImageView ivGroupAdd, ShapeImageView ivGroupSorting, SmartRefreshLayout refreshLayout, RecyclerView rvMyGroups, TitleBar toolbar) {
        // The 0 means no local observable fields are tracked, so this binding requests no rebind
        // on its own.
        super(_bindingComponent, _root, 0);
        this.ivGroupAdd = ivGroupAdd;
        this.ivGroupSorting = ivGroupSorting;
        this.refreshLayout = refreshLayout;
        this.rvMyGroups = rvMyGroups;
        this.toolbar = toolbar;
    }
}
