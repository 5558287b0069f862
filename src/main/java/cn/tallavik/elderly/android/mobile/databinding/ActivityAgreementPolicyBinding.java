/*
 * Declares the views and the one bindable value of the agreement policy screen: a bottom bar, a
 * toolbar, a read-state text and a browser view. It also holds a Boolean that the implementation
 * turns into the bottom bar's visibility.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.library.ui.widget.BrowserView;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityAgreementPolicyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final ShapeTextView tvAlreadyRead;

  @NonNull
  public final BrowserView webView;

  @Bindable
  public Boolean mIsShowReadState;

  public ActivityAgreementPolicyBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayoutCompat llBottom, TitleBar toolBar, ShapeTextView tvAlreadyRead, BrowserView webView) {
    // The 0 reserves no observer slots; the layout reacts only to its variable being set.
    super(_bindingComponent, _root, 0);
    this.llBottom = llBottom;
    this.toolBar = toolBar;
    this.tvAlreadyRead = tvAlreadyRead;
    this.webView = webView;
  }

  public abstract void setIsShowReadState(@Nullable Boolean isShowReadState);

  /**
   * Returns the value last stored by the setter, or null before any call.
   */
  @Nullable
  public Boolean getIsShowReadState() {
    return mIsShowReadState;
  }
}
