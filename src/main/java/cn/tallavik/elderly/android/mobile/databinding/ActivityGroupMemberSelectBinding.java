/*
 * Declares the group member selection screen's binding: the title bar, a selected-count button, a
 * list of selected members, a contact list and a transfer-admin action. The subclass supplies the
 * five views and no variables.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGroupMemberSelectBinding extends ViewDataBinding {

    @NonNull
    public final com.hjq.shape.view.ShapeButton btnMemberSelectedCount;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContactMember;
    /**
     * Selected-member list, a ShapeRecyclerView, distinct from the contact list held in
     * rvContactMember.
     */
    @NonNull
    public final com.hjq.shape.layout.ShapeRecyclerView rvGroupMemberSelect;
    @NonNull
    public final com.hjq.bar.TitleBar toolbar;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvActionTransferAdmin;

    public ActivityGroupMemberSelectBinding(DataBindingComponent _bindingComponent, View _root
        , com.hjq.shape.view.ShapeButton btnMemberSelectedCount
        , androidx.recyclerview.widget.RecyclerView rvContactMember
        , com.hjq.shape.layout.ShapeRecyclerView rvGroupMemberSelect
        , com.hjq.bar.TitleBar toolbar
        , com.hjq.shape.view.ShapeTextView tvActionTransferAdmin
    ) {
        // Zero observable local fields, so this binding only holds views.
        super(_bindingComponent, _root, 0);
        this.btnMemberSelectedCount = btnMemberSelectedCount;
        this.rvContactMember = rvContactMember;
        this.rvGroupMemberSelect = rvGroupMemberSelect;
        this.toolbar = toolbar;
        this.tvActionTransferAdmin = tvActionTransferAdmin;
    }
}
