/*
 * Binds the active-call waiting screen. The constructor maps views from a 12-slot bindings array
 * and invalidates. setCurrentCountDownTime, or setVariable with id 8, stores a new countdown and
 * marks bit 0x1. executeBindings rewrites the countdown text and the call tip when bit 0x1 or the
 * full-invalidate bit 0x8 is set, and flags are read and cleared under the object lock so changes
 * during a pass are kept for the next one.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.tallavik.elderly.android.mobile.R;

public class ActivityActiveCallWaitBindingImpl extends ActivityActiveCallWaitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to bindings slots; slot 0 (the root), slot 1 (tvCallTips) and slot 2
        // (tvAnswerCountDown) are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.iv_bg_avatar, 3);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_title, 4);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.guideline_horizontal, 5);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.ll_call_members, 6);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.rv_call_members, 7);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.guideline_vertical, 8);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_action_hand_up, 9);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_answer_count_down_tips, 10);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_action_hand_up_now, 11);
    }

    public ActivityActiveCallWaitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityActiveCallWaitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvAnswerCountDown.setTag(null);
        this.tvCallTips.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit; with the value bit 0x1 it forms the 0x9 mask
                // checked in executeBindings.
                mDirtyFlags = 0x8L;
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

    @Override
    public final void setCurrentCountDownTime(@Nullable java.lang.Integer CurrentCountDownTime) {
        this.mCurrentCountDownTime = CurrentCountDownTime;
        // The value is stored before the flag is set under the lock, so a pass that sees bit 0x1
        // also reads the new value.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 8 is the same id that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setCurrentCountDownTime((java.lang.Integer) variable);
        }
        else {
            // Any other id is left unhandled and reported with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a setter call during the pass is either seen now or
        // sets bit 0x1 again for another pass.
        java.lang.Integer currentCountDownTime = mCurrentCountDownTime;
        boolean boolean1 = false;
        java.lang.String tvCallTipsAndroidResourcesStringStringCannotConnectTryLater = null;
        java.lang.String javaLangStringCurrentCountDownTime = null;
        java.lang.String android2 = null;
        int currentCountDownTimeIntValue = 0;

        if ((dirtyFlags & 0x9L) != 0) {

                // A null countdown keeps the int value 0, which passes the < 31 test, while
                // String.valueOf renders it as the text null.
                if (currentCountDownTime != null) {
                    // read currentCountDownTime
                    currentCountDownTimeIntValue = currentCountDownTime.intValue();
                }

                // read java.lang.String.valueOf(currentCountDownTime)
                javaLangStringCurrentCountDownTime = java.lang.String.valueOf(currentCountDownTime);

                // read java.lang.String.valueOf(currentCountDownTime) + ""
                android2 = javaLangStringCurrentCountDownTime + "";

                // read (currentCountDownTime) < (31)
                boolean1 = (currentCountDownTimeIntValue) < (31);
            if((dirtyFlags & 0x9L) != 0) {
                if(boolean1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // Example: a countdown of 30 makes boolean1 true and picks
                // string_cannot_connect_try_later; 31 or more makes it false and picks
                // string_wait_member_accept_invite, while tvAnswerCountDown shows the number.
                tvCallTipsAndroidResourcesStringStringCannotConnectTryLater = ((boolean1) ? (tvCallTips.getResources().getString(R.string.string_cannot_connect_try_later)) : (tvCallTips.getResources().getString(R.string.string_wait_member_accept_invite)));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Both texts are written only when the value changed or everything was invalidated;
            // otherwise the views keep their last text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnswerCountDown, android2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallTips, tvCallTipsAndroidResourcesStringStringCannotConnectTryLater);
        }
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
