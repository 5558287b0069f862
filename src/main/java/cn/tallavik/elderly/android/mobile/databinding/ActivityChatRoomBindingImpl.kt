/*
 * Binds a chat room screen's views to a ChatRoomViewModel through Android data binding. Setting
 * the view model, or a change in any of its seven registered LiveData values, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under a
 * lock, reads only the LiveData whose bits are dirty, works out texts, selection states and
 * visibilities, and writes them to the views. Bit 0x80 stands for the view model itself and 0x200
 * for a full invalidation. Every section mask includes both bits, so each section is recomputed
 * whenever either one is set.
 */
package cn.tallavik.elderly.android.mobile.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.library.ui.viewmodel.ChatRoomViewModel
import com.hjq.bar.TitleBar
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import me.relex.circleindicator.CircleIndicator3

/**
 * The primary constructor receives the mapped view array and passes the slots at fixed indexes to
 * the base class. Each index must match the slot number that the layout and sViewsWithIds give
 * that view.
 */
class ActivityChatRoomBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : ActivityChatRoomBinding(
    bindingComponent,
    root,
    bindings[16] as ConstraintLayout,
    bindings[14] as CircleIndicator3,
    bindings[5] as ImageView,
    bindings[7] as ImageView,
    bindings[24] as ImageView,
    bindings[23] as ImageView,
    bindings[3] as ImageView,
    bindings[10] as ShapeLinearLayout,
    bindings[18] as LinearLayout,
    bindings[20] as LinearLayout,
    bindings[17] as LinearLayout,
    bindings[19] as LinearLayout,
    bindings[13] as ViewPager2,
    bindings[21] as TitleBar,
    bindings[22] as Chronometer,
    bindings[11] as ShapeTextView,
    bindings[8] as TextView
) {

    /**
     * Builds the 26-slot view array from the inflated root. sViewsWithIds places the id-mapped
     * views in slots 13 to 25, and slots 0 to 12 hold the views that init reads by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds)
    )

    @JvmField
    var mDirtyFlags = -1L

    /**
     * These views are reached only through their slot number. executeBindings writes the speaker
     * selection to this one, speaker text to mboundView2, microphone text to mboundView4, video
     * text to mboundView6, the not-joined visibility to mboundView9, and remaining-time text and
     * visibility to mboundView12.
     */
    @JvmField
    val mboundView1: ImageView

    @JvmField
    val mboundView12: ShapeTextView

    @JvmField
    val mboundView2: TextView

    @JvmField
    val mboundView4: TextView

    @JvmField
    val mboundView6: TextView

    @JvmField
    val mboundView9: TextView

    /**
     * Clears the binding tags on the bound views, attaches this binding to the root with
     * setRootTag, and schedules the first full bind. These steps run after the fields are
     * assigned, so executeBindings can rely on them.
     */
    init {
        ivCamera.setTag(null)
        ivCameraSwitch.setTag(null)
        ivMicrophone.setTag(null)
        layoutDurationLimit.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        mboundView1 = bindings[1] as ImageView
        mboundView1.setTag(null)
        mboundView12 = bindings[12] as ShapeTextView
        mboundView12.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        mboundView4 = bindings[4] as TextView
        mboundView4.setTag(null)
        mboundView6 = bindings[6] as TextView
        mboundView6.setTag(null)
        mboundView9 = bindings[9] as TextView
        mboundView9.setTag(null)
        tvChatDurationLimit.setTag(null)
        tvTotalLimit.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun setVm(mVm: ChatRoomViewModel?) {
        this.mVm = mVm
        synchronized(this) {
            // 0x80 appears in every section mask, so a new or null view model makes
            // executeBindings re-read and re-register all seven LiveData values.
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        // 29 is the same variable id that setVariable routes to this method.
        notifyPropertyChanged(29)
        requestRebind()
    }

    companion object {
        // Views with IDs
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.rvMember, 13)
            put(R.id.indicator, 14)
            put(R.id.fullScreenView, 15)
            put(R.id.bottomBar, 16)
            put(R.id.llSpeaker, 17)
            put(R.id.llAudio, 18)
            put(R.id.llVideo, 19)
            put(R.id.llOffLine, 20)
            put(R.id.topBar, 21)
            put(R.id.tvChatDuration, 22)
            put(R.id.ivInviteAnother, 23)
            put(R.id.ivDurationLimitClose, 24)
            put(R.id.fragmentInvite, 25)
        }
    }

    override fun invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x200 alone is enough: every mask in executeBindings
            // contains it.
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 29 is the only id this binding knows. Returning false for any other id tells the caller
        // the variable does not belong to this layout.
        if (variableId == 29) {
            setVm(variable as ChatRoomViewModel?)
            return true
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // each LiveData of the view model owns one dirty bit; only whole-value changes count
        val flag = when (localFieldId) {
            // Local field ids follow the registration order in executeBindings: 0 is the
            // remaining-seconds flag, 1 speaker, 2 microphone, 3 limit time, 4 remaining time, 5
            // camera and 6 join state. Each id maps to bit 1 shl id.
            0 -> 0x1L
            1 -> 0x2L
            2 -> 0x4L
            3 -> 0x8L
            4 -> 0x10L
            5 -> 0x20L
            6 -> 0x40L
            else -> return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or flag
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var vmFlags = 0L
        // The snapshot and clear use the same lock as the setters. A change that arrives during
        // the bind sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            vmFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = this.mVm

        var microphoneOn = false
        var limitText: String? = null
        var hasLimit = false
        var cameraOn = false
        var joinVisibility = 0
        var microphoneText: String? = null
        var cameraSwitchVisibility = 0
        var videoText: String? = null
        var totalLimitVisibility = 0
        var durationLimitVisibility = 0
        var speakerOn = false
        var speakerText: String? = null
        var totalLimitText: String? = null
        var remainTimeVisibility = 0
        var remainTimeText: String? = null

        // 0x2ff is the union of all section masks. Each section below tests its own LiveData bit
        // together with 0x80 and 0x200.
        if ((vmFlags and 0x2ffL) != 0L) {
            if ((vmFlags and 0x281L) != 0L) {
                val showRemainSecondsData = vm?._showRemainSeconds
                // Registration ties this LiveData to local field 0, so its changes come back
                // through onFieldChange. When vm is null, a null is registered and any earlier
                // observation is dropped.
                updateLiveDataRegistration(0, showRemainSecondsData)
                // safeUnbox turns a null value into false. A missing view model or an unset value
                // therefore hides the remaining-time label.
                val showRemainSeconds = ViewDataBinding.safeUnbox(showRemainSecondsData?.value)
                if ((vmFlags and 0x281L) != 0L) {
                    vmFlags = vmFlags or (if (showRemainSeconds) 0x200000L else 0x100000L)
                }
                // INVISIBLE hides the label but keeps its layout space.
                remainTimeVisibility = if (showRemainSeconds) View.VISIBLE else View.INVISIBLE
            }

            if ((vmFlags and 0x282L) != 0L) {
                val speakerOnData = vm?._speakerOn
                updateLiveDataRegistration(1, speakerOnData)
                speakerOn = ViewDataBinding.safeUnbox(speakerOnData?.value)
                if ((vmFlags and 0x282L) != 0L) {
                    vmFlags = vmFlags or (if (speakerOn) 0x2000000L else 0x1000000L)
                }
                speakerText = mboundView2.resources
                    .getString(if (speakerOn) R.string.chat_speaker_on else R.string.chat_speaker_off)
            }

            if ((vmFlags and 0x284L) != 0L) {
                val microphoneData = vm?._microphone
                updateLiveDataRegistration(2, microphoneData)
                microphoneOn = ViewDataBinding.safeUnbox(microphoneData?.value)
                if ((vmFlags and 0x284L) != 0L) {
                    vmFlags = vmFlags or (if (microphoneOn) 0x20000L else 0x10000L)
                }
                microphoneText = mboundView4.resources
                    .getString(if (microphoneOn) R.string.chat_audio_on else R.string.chat_audio_off)
            }

            if ((vmFlags and 0x288L) != 0L) {
                val limitTime = vm?.limitTime
                updateLiveDataRegistration(3, limitTime)
                // A null limit counts as 0 for hasLimit, so null, 0 or a negative value all hide
                // the limit views. For example, a value of 30 gives hasLimit true, which shows the
                // banner and the total label.
                val limitValue = limitTime?.value as Int?
                totalLimitText = "(${limitValue}分钟)"
                hasLimit = (limitValue ?: 0) > 0
                limitText = "当前为${limitValue}分钟限时通话"
                if ((vmFlags and 0x288L) != 0L) {
                    vmFlags = vmFlags or (if (hasLimit) 0x88000L else 0x44000L)
                }
                durationLimitVisibility = if (hasLimit) View.VISIBLE else View.INVISIBLE
                // Unlike the banner, the total-limit label collapses with GONE when there is no
                // limit.
                totalLimitVisibility = if (hasLimit) View.VISIBLE else View.GONE
            }

            if ((vmFlags and 0x290L) != 0L) {
                val remainOneMinutesTime = vm?._remainOneMinutesTime
                updateLiveDataRegistration(4, remainOneMinutesTime)
                // The raw LiveData value is placed into the text as it is, with no formatting.
                remainTimeText = "剩余时长:${remainOneMinutesTime?.value}"
            }

            if ((vmFlags and 0x2a0L) != 0L) {
                val cameraData = vm?._camera
                updateLiveDataRegistration(5, cameraData)
                cameraOn = ViewDataBinding.safeUnbox(cameraData?.value)
                if ((vmFlags and 0x2a0L) != 0L) {
                    vmFlags = vmFlags or (if (cameraOn) 0x802000L else 0x401000L)
                }
                // The camera switch button is shown only while the camera is on.
                cameraSwitchVisibility = if (cameraOn) View.VISIBLE else View.GONE
                videoText = if (cameraOn) {
                    mboundView6.resources.getString(R.string.chat_video_on)
                } else {
                    mboundView6.resources.getString(R.string.chat_video_off)
                }
            }

            if ((vmFlags and 0x2c0L) != 0L) {
                val joinSuccess = vm?._joinSuccess
                updateLiveDataRegistration(6, joinSuccess)
                // A null joinSuccess counts as 0, so the view in mboundView9 stays visible until
                // the value becomes nonzero.
                val notJoined = (joinSuccess?.value ?: 0) == 0
                if ((vmFlags and 0x2c0L) != 0L) {
                    vmFlags = vmFlags or (if (notJoined) 0x800L else 0x400L)
                }
                joinVisibility = if (notJoined) View.VISIBLE else View.GONE
            }
        }

        // In the apply phase, each block writes to its views only when its section was dirty.
        // Values of clean sections keep their defaults and are never written.
        if ((vmFlags and 0x2a0L) != 0L) {
            ivCamera.setSelected(cameraOn)
            ivCameraSwitch.setVisibility(cameraSwitchVisibility)
            TextViewBindingAdapter.setText(mboundView6, videoText)
        }
        if ((vmFlags and 0x284L) != 0L) {
            ivMicrophone.setSelected(microphoneOn)
            TextViewBindingAdapter.setText(mboundView4, microphoneText)
        }
        if ((vmFlags and 0x288L) != 0L) {
            // The branch just below overrides this visibility at once, setting it to VISIBLE or
            // GONE.
            layoutDurationLimit.setVisibility(durationLimitVisibility)
            // scale and fade the limit banner in when a limit is set, otherwise hide it
            if (hasLimit) {
                // Every pass through this block with hasLimit true restarts the animation, even on
                // a rebind from invalidateAll or a new view model. The banner starts at half scale
                // and full transparency and grows to full size over 500 ms.
                layoutDurationLimit.setVisibility(View.VISIBLE)
                layoutDurationLimit.setScaleX(0.5f)
                layoutDurationLimit.setScaleY(0.5f)
                layoutDurationLimit.setAlpha(0.0f)
                layoutDurationLimit.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(500L)
                    .setInterpolator(DecelerateInterpolator()).start()
            } else {
                layoutDurationLimit.setVisibility(View.GONE)
            }
            TextViewBindingAdapter.setText(tvChatDurationLimit, limitText)
            tvTotalLimit.setVisibility(totalLimitVisibility)
            TextViewBindingAdapter.setText(tvTotalLimit, totalLimitText)
        }
        if ((vmFlags and 0x282L) != 0L) {
            mboundView1.setSelected(speakerOn)
            TextViewBindingAdapter.setText(mboundView2, speakerText)
        }
        if ((vmFlags and 0x290L) != 0L) {
            TextViewBindingAdapter.setText(mboundView12, remainTimeText)
        }
        // The text and the visibility of mboundView12 come from different LiveData values, so each
        // is applied under its own mask.
        if ((vmFlags and 0x281L) != 0L) {
            mboundView12.setVisibility(remainTimeVisibility)
        }
        if ((vmFlags and 0x2c0L) != 0L) {
            mboundView9.setVisibility(joinVisibility)
        }
    }

}
