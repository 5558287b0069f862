/*
 * Declares the base binding for a local view item with two SurfaceRenderLayout views, bigView and
 * smallView, which the constructor captures once and exposes as final fields.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.library.ui.widget.SurfaceRenderLayout;

public abstract class ItemLocalViewBinding extends ViewDataBinding {
    @NonNull
    public final SurfaceRenderLayout bigView;
    @NonNull
    public final SurfaceRenderLayout smallView;

    public ItemLocalViewBinding(DataBindingComponent _bindingComponent, View _root
        , SurfaceRenderLayout bigView
        , SurfaceRenderLayout smallView
    ) {
        // Passes 0 as the local field count because nothing in this layout is observed.
        super(_bindingComponent, _root, 0);
        this.bigView = bigView;
        this.smallView = smallView;
    }
}
