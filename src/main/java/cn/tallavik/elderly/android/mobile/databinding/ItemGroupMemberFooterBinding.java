/*
 * Base binding type for the group member footer row, declaring no view fields and forwarding its
 * arguments to ViewDataBinding.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemGroupMemberFooterBinding extends ViewDataBinding {
    public ItemGroupMemberFooterBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
