/*
 * Binds two auto-answer configs to two text views of the device manager screen. Each setter stores
 * its config, ORs its own dirty bit and requests a rebind. executeBindings then snapshots the bits
 * and refreshes only the text whose config changed, while bit 0x4 from invalidateAll refreshes
 * both. The constructor maps sixteen slots, with the root in slot 0 and the two text views in
 * slots 1 and 2, clears their binding tags and invalidates everything once.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.tallavik.elderly.android.mobile.R;
import cn.tallavik.elderly.library.data.model.bean.AutoAnswerConfig;

public class ActivityDeviceManagerBindingImpl extends ActivityDeviceManagerBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 15 are found by view id; slots 0 to 2 hold the root and the two text views
        // the layout marks for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.cl_device_check_upgrade, 4);
        sViewsWithIds.put(R.id.tv_device_check_upgrade_title, 5);
        sViewsWithIds.put(R.id.iv_device_check_upgrade_right_arrow, 6);
        sViewsWithIds.put(R.id.cl_device_voice_call_auto_answer, 7);
        sViewsWithIds.put(R.id.tv_voice_call_auto_answer_title, 8);
        sViewsWithIds.put(R.id.iv_voice_call_auto_answer_right_arrow, 9);
        sViewsWithIds.put(R.id.cl_device_video_call_auto_answer, 10);
        sViewsWithIds.put(R.id.tv_video_call_auto_answer_title, 11);
        sViewsWithIds.put(R.id.iv_video_call_auto_answer_right_arrow, 12);
        sViewsWithIds.put(R.id.cl_device_reset, 13);
        sViewsWithIds.put(R.id.tv_device_reset_title, 14);
        sViewsWithIds.put(R.id.iv_device_reset_right_arrow, 15);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4. The bits are
     * 0x1 for the video config, 0x2 for the audio config and 0x4 for a full refresh.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDeviceManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityDeviceManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[13]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[10]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (com.hjq.bar.TitleBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        androidx.constraintlayout.widget.ConstraintLayout view2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        view2.setTag(null);
        this.tvVideoCallAutoAnswer.setTag(null);
        this.tvVoiceCallAutoAnswer.setTag(null);
        setRootTag(root);
        // Sets only 0x4, which both the 0x5 and 0x6 masks include, so the first pass writes both
        // texts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 27 is the id setVideoAutoAnswerConfig reports and 2 the one setAudioAutoAnswerConfig
     * reports. Any other id returns false, and a value of another type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setVideoAutoAnswerConfig((cn.tallavik.elderly.library.data.model.bean.AutoAnswerConfig) variable);
        }
        else if (2 == variableId) {
            setAudioAutoAnswerConfig((cn.tallavik.elderly.library.data.model.bean.AutoAnswerConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVideoAutoAnswerConfig(@Nullable AutoAnswerConfig VideoAutoAnswerConfig) {
        this.mVideoAutoAnswerConfig = VideoAutoAnswerConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public final void setAudioAutoAnswerConfig(@Nullable AutoAnswerConfig AudioAutoAnswerConfig) {
        this.mAudioAutoAnswerConfig = AudioAutoAnswerConfig;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Neither config is registered for observation, so no slot can report a change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.tallavik.elderly.library.data.model.bean.AutoAnswerConfig videoAutoAnswerConfig = mVideoAutoAnswerConfig;
        cn.tallavik.elderly.library.data.model.bean.AutoAnswerConfig audioAutoAnswerConfig = mAudioAutoAnswerConfig;
        java.lang.String videoAutoAnswerConfigGetTips = null;
        java.lang.String audioAutoAnswerConfigGetTips = null;

        // 0x5 is the video bit plus the refresh bit. Example: after only setAudioAutoAnswerConfig
        // the flags are 0x2, and 0x2 & 0x5 is 0, so the video text keeps its old value.
        if ((dirtyFlags & 0x5l) != 0) {



                // A null config leaves the tips null, which clears the text below.
                if (videoAutoAnswerConfig != null) {
                    // read videoAutoAnswerConfig.getTips()
                    videoAutoAnswerConfigGetTips = videoAutoAnswerConfig.getTips();
                }
        }
        // 0x6 is the audio bit plus the refresh bit: with flags 0x2, 0x2 & 0x6 is 2, so the voice
        // text takes the audio config's tips.
        if ((dirtyFlags & 0x6l) != 0) {



                if (audioAutoAnswerConfig != null) {
                    // read audioAutoAnswerConfig.getTips()
                    audioAutoAnswerConfigGetTips = audioAutoAnswerConfig.getTips();
                }
        }
        // The writes reuse the read masks, so a view is touched only when its value was recomputed
        // in this pass.
        if ((dirtyFlags & 0x5l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoCallAutoAnswer, videoAutoAnswerConfigGetTips);
        }
        if ((dirtyFlags & 0x6l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoiceCallAutoAnswer, audioAutoAnswerConfigGetTips);
        }
    }
}
