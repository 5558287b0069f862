/*
 * Holds final references to the container, title, content text and confirm button of the
 * wait-for-device-reply layout, assigned once in the constructor from views the caller has already
 * found.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeButton;

public abstract class LayoutWaitDeviceReplyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clsWaitDeviceReply;

  @NonNull
  public final TextView tvBindContent;

  @NonNull
  public final ShapeButton tvConfirm;

  @NonNull
  public final TextView tvWaitTitle;

  public LayoutWaitDeviceReplyBinding(DataBindingComponent component, View view,
      ConstraintLayout clsWaitDeviceReply, TextView tvBindContent, ShapeButton tvConfirm,
      TextView tvWaitTitle) {
    // Zero observed slots: the layout declares no variables, so nothing here is watched for
    // changes.
    super(component, view, 0);
    this.clsWaitDeviceReply = clsWaitDeviceReply;
    this.tvBindContent = tvBindContent;
    this.tvConfirm = tvConfirm;
    this.tvWaitTitle = tvWaitTitle;
  }
}
