/*
 * Holds the title text view of an auto-answer settings row and the AutoAnswerSettingInfo bound to
 * it. The setter is left to subclasses so that storing a value can also schedule a view refresh;
 * the getter returns the stored value, which is null before anything is set.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.library.data.model.bean.AutoAnswerSettingInfo;

import com.hjq.shape.view.ShapeTextView;

public abstract class ItemAutoAnswerSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView tvAvatarTitle;
  @Bindable
  public AutoAnswerSettingInfo mAutoAnswerSettingInfo;
    public ItemAutoAnswerSettingsBinding(DataBindingComponent _bindingComponent, View _root,
        ShapeTextView tvAvatarTitle) {
      // No observable fields are watched, so 0 is passed.
      super(_bindingComponent, _root, 0);
      this.tvAvatarTitle = tvAvatarTitle;
    }
    public abstract void setAutoAnswerSettingInfo(@Nullable AutoAnswerSettingInfo autoAnswerSettingInfo);

    @Nullable
    public AutoAnswerSettingInfo getAutoAnswerSettingInfo() {
      return mAutoAnswerSettingInfo;
    }
  }
