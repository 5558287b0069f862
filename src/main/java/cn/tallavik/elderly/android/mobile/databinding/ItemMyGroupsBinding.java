/*
 * Base binding for a groups list row that holds no view fields and forwards root, field count and
 * component to ViewDataBinding.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMyGroupsBinding extends ViewDataBinding {
    public ItemMyGroupsBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
