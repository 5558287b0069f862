/*
 * Holds the single surface render layout of a full-screen dialog and passes zero observed local
 * fields to the base class.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.library.ui.widget.SurfaceRenderLayout;

public abstract class FragmentFullScreenDialogBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceRenderLayout fullScreenVideo;

  /**
   * The layout view is stored exactly as passed in.
   */
  public FragmentFullScreenDialogBinding(DataBindingComponent _bindingComponent, View _root,
      SurfaceRenderLayout fullScreenVideo) {
    super(_bindingComponent, _root, 0);
    this.fullScreenVideo = fullScreenVideo;
  }
}
