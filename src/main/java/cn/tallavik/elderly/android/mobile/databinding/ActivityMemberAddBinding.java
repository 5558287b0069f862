/*
 * Holds five views of the add-member layout, assigned once by the constructor: a TitleBar, a
 * TextView heading and three ShapeConstraintLayout panels.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;

public abstract class ActivityMemberAddBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout clPhoneLogo;

  @NonNull
  public final ShapeConstraintLayout clQrcodeShare;

  @NonNull
  public final ShapeConstraintLayout clScanInviteLogo;

  @NonNull
  public final TextView titleInvite;

  @NonNull
  public final TitleBar toolBar;

  public ActivityMemberAddBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeConstraintLayout clPhoneLogo,
      ShapeConstraintLayout clQrcodeShare, ShapeConstraintLayout clScanInviteLogo,
      TextView titleInvite, TitleBar toolBar) {
    // Zero observable slots, because this layout binds no variables and nothing is watched for
    // changes.
    super(_bindingComponent, _root, 0);
    this.clPhoneLogo = clPhoneLogo;
    this.clQrcodeShare = clQrcodeShare;
    this.clScanInviteLogo = clScanInviteLogo;
    this.titleInvite = titleInvite;
    this.toolBar = toolBar;
  }
}
