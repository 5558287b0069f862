/*
 * Declares the views and the two AutoAnswerConfig variables of the device manager screen, and
 * leaves the setters abstract. A subclass passes in seven views, which stay fixed, and implements
 * the setters so that each stores a config, marks it dirty and schedules a rebind. The getters
 * return whatever was last stored, which is null until a setter runs.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.library.data.model.bean.AutoAnswerConfig;

public abstract class ActivityDeviceManagerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout clDeviceCheckUpgrade;

    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout clDeviceReset;

    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout clDeviceVideoCallAutoAnswer;

    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout clDeviceVoiceCallAutoAnswer;

    @NonNull
    public final com.hjq.bar.TitleBar toolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvVideoCallAutoAnswer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvVoiceCallAutoAnswer;

    /**
     * The subclass's executeBindings reads this config to fill tvVideoCallAutoAnswer with its
     * tips.
     */
    @Bindable
    public AutoAnswerConfig mVideoAutoAnswerConfig;
    /**
     * Fills tvVoiceCallAutoAnswer in the same way, so the voice text view is driven by the audio
     * config.
     */
    @Bindable
    public AutoAnswerConfig mAudioAutoAnswerConfig;

    public ActivityDeviceManagerBinding(DataBindingComponent _bindingComponent, View _root
        , com.hjq.shape.layout.ShapeConstraintLayout clDeviceCheckUpgrade
        , com.hjq.shape.layout.ShapeConstraintLayout clDeviceReset
        , com.hjq.shape.layout.ShapeConstraintLayout clDeviceVideoCallAutoAnswer
        , com.hjq.shape.layout.ShapeConstraintLayout clDeviceVoiceCallAutoAnswer
        , com.hjq.bar.TitleBar toolbar
        , androidx.appcompat.widget.AppCompatTextView tvVideoCallAutoAnswer
        , androidx.appcompat.widget.AppCompatTextView tvVoiceCallAutoAnswer
    ) {
        // Zero observer slots: the configs are read when they are set, not observed, so changing a
        // config object in place does not refresh the text until a setter is called again.
        super(_bindingComponent, _root, 0);
        this.clDeviceCheckUpgrade = clDeviceCheckUpgrade;
        this.clDeviceReset = clDeviceReset;
        this.clDeviceVideoCallAutoAnswer = clDeviceVideoCallAutoAnswer;
        this.clDeviceVoiceCallAutoAnswer = clDeviceVoiceCallAutoAnswer;
        this.toolbar = toolbar;
        this.tvVideoCallAutoAnswer = tvVideoCallAutoAnswer;
        this.tvVoiceCallAutoAnswer = tvVoiceCallAutoAnswer;
    }
    /**
     * The shown implementation stores the value, marks its own dirty bit and requests a rebind, so
     * setting the same object again refreshes its tips.
     */
    public abstract void setVideoAutoAnswerConfig(@Nullable AutoAnswerConfig videoAutoAnswerConfig);

    @Nullable
    public AutoAnswerConfig getVideoAutoAnswerConfig() {
      return mVideoAutoAnswerConfig;
    }
    public abstract void setAudioAutoAnswerConfig(@Nullable AutoAnswerConfig audioAutoAnswerConfig);

    @Nullable
    public AutoAnswerConfig getAudioAutoAnswerConfig() {
      return mAudioAutoAnswerConfig;
    }

}
