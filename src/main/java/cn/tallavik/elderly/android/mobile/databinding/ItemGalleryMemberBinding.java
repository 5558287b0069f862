/*
 * Holds a single SurfaceRenderLayout for one member tile in a gallery. The class declares no
 * bindable variables.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.library.ui.widget.SurfaceRenderLayout;

public abstract class ItemGalleryMemberBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceRenderLayout memberSurfaceView;

  public ItemGalleryMemberBinding(DataBindingComponent _bindingComponent, View _root,
      SurfaceRenderLayout memberSurfaceView) {
    // Zero local observable fields, so nothing here triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.memberSurfaceView = memberSurfaceView;
  }
}
