/*
 * Declares the group creation screen's binding: a member list, the title bar, the create button
 * and a right-arrow text view, plus one bindable flag. The subclass implements the setter, which
 * stores the flag and schedules a rebind that applies it to the create button.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGroupCreateBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGroupMember;
    @NonNull
    public final com.hjq.bar.TitleBar toolbar;
    @NonNull
    public final com.hjq.shape.view.ShapeButton tvActionGroupCreate;
    @NonNull
    public final android.widget.TextView tvNameGroupRightArrow;
    /**
     * Last value given through setEnableNewCreate; the subclass copies it into the create button's
     * enabled state during a rebind.
     */
    @Bindable
    public boolean mEnableNewCreate;

    public ActivityGroupCreateBinding(DataBindingComponent _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView rvGroupMember
        , com.hjq.bar.TitleBar toolbar
        , com.hjq.shape.view.ShapeButton tvActionGroupCreate
        , android.widget.TextView tvNameGroupRightArrow
    ) {
        // Zero observable local fields; the boolean flag is tracked through dirty bits in the
        // subclass instead.
        super(_bindingComponent, _root, 0);
        this.rvGroupMember = rvGroupMember;
        this.toolbar = toolbar;
        this.tvActionGroupCreate = tvActionGroupCreate;
        this.tvNameGroupRightArrow = tvNameGroupRightArrow;
    }
    /**
     * Implementations must store the value in mEnableNewCreate and request a rebind so the button
     * picks it up.
     */
    public abstract void setEnableNewCreate(boolean newCreate);

    /**
     * Returns the stored field, which stays false until a value is set.
     */
    public boolean getEnableNewCreate() {
      return mEnableNewCreate;
    }
}
