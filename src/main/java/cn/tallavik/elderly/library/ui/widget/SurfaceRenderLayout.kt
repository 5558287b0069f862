/*
 * One member's tile in a call: bound to a member, it shows either a live video surface wired to
 * the RTC engine or the avatar and name, plus volume icons while the microphone is on.
 * initiateMemberInfo runs the info, audio and video updates in turn. toggleMemberVideoView creates
 * and binds a surface only when none exists, so refreshMemberView and refreshVideoCanvas decide
 * whether the current TextureView is dropped first. Taps go through a gesture detector to an
 * optional listener.
 */
package cn.tallavik.elderly.library.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.widget.FrameLayout
import androidx.core.view.isVisible
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.rtc.Call
import cn.tallavik.elderly.library.ui.R
import cn.tallavik.elderly.library.ui.databinding.LayoutRenderViewBinding
import cn.tallavik.elderly.library.ui.ext.loadCircle
import io.agora.rtc2.video.VideoCanvas

/**
 * 成员画面: the member's video (through the RTC engine, into [LayoutRenderViewBinding.container])
 * or, with video off, the avatar; name, device type and microphone state on top.
 */
class SurfaceRenderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * onSingleTapUp defaults to doing nothing, so an implementer may handle double taps only.
     */
    interface OnDoubleClickListener {
        fun onDoubleTap(e: MotionEvent)

        fun onSingleTapUp(e: MotionEvent) {}
    }

    val binding: LayoutRenderViewBinding

    /** 当前显示的成员 */
    var member: GroupMemberInfo? = null

    /** 视频画面, added to the container while the member's video is shown */
    var textureView: TextureView? = null

    private var onDoubleClickListener: OnDoubleClickListener? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Answering true here only when a listener is set makes the layout take the rest of the
        // gesture; without one, the down event is left unhandled here and taps are not tracked.
        override fun onDown(e: MotionEvent): Boolean = onDoubleClickListener != null

        // Confirmed single taps come only after the double-tap timeout passes with no second tap,
        // so this callback lags the release and never fires for a double tap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onDoubleClickListener?.onSingleTapUp(e)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            onDoubleClickListener?.onDoubleTap(e)
            return true
        }
    })

    init {
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // so the id lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_render_view, this, true)
        binding = LayoutRenderViewBinding(
            findViewById(R.id.root_view_), findViewById(R.id.calling_mask), findViewById(R.id.layout_user_info),
            findViewById(R.id.container), findViewById(R.id.iv_bottom_volume), findViewById(R.id.iv_center_volume),
            findViewById(R.id.iv_member_avatar), findViewById(R.id.iv_platform_type), findViewById(R.id.layout_user_info),
            findViewById(R.id.ll_bottom_audio), findViewById(R.id.ll_center_audio), findViewById(R.id.root_view_),
            findViewById(R.id.tv_bottom_small_nick_name), findViewById(R.id.tv_small_nick_name)
        )
    }

    fun setOnDoubleClickListener(listener: OnDoubleClickListener?) {
        onDoubleClickListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)

    /** 绑定成员并显示其信息、音频与视频状态 */
    fun initiateMemberInfo(member: GroupMemberInfo?) {
        // A null member still hides the volume icons and drops the video surface, but leaves the
        // last name and avatar on screen, since basic info is filled only for a non-null member.
        this.member = member
        member?.let { fillMemberBasicInfo(it) }
        toggleMemberAudioStatus(member)
        toggleMemberVideoView(member)
    }

    /** 切换到另一个成员, dropping the previous member's video */
    fun refreshMemberView(member: GroupMemberInfo?) {
        // The surface is kept while the rtcUid stays the same, so updates for one member don't
        // rebuild video; going from uid 5 to 7 with video on drops the old surface and the next
        // step binds a new one to 7. Null to null counts as the same.
        if (this.member?.rtcUid != member?.rtcUid) removeTextureView()
        initiateMemberInfo(member)
    }

    /** 重新绑定视频画面 (e.g. after the view moved to another screen) */
    fun refreshVideoCanvas() {
        // Dropping first forces a new TextureView and a new engine setup even for the same member.
        removeTextureView()
        toggleMemberVideoView(member)
    }

    /** 昵称、头像、设备类型 */
    fun fillMemberBasicInfo(member: GroupMemberInfo) {
        // An empty alias falls back to the nickname.
        val name = member.alias.ifEmpty { member.nickname }
        binding.tvSmallNickName.text = name
        binding.tvBottomSmallNickName.text = name
        binding.ivMemberAvatar.loadCircle(member.avatar)
        binding.ivPlatformType.setImageResource(
            if (member.isDeviceType()) R.drawable.icon_device_type_large_screen else R.drawable.icon_device_type_phone
        )
    }

    /** 视频开启时显示画面，否则显示头像 */
    fun toggleMemberVideoView(member: GroupMemberInfo?) {
        val videoOn = member?.isVideoOn == true
        // With a surface already present nothing is rebound, even if the member changed; switching
        // members goes through refreshMemberView for that reason.
        if (videoOn && textureView == null) {
            val view = TextureView(context)
            textureView = view
            binding.container.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            val call = Call.instance()
            val localUid = call.channelEventHandler?.localUid
            // member is non-null here because videoOn is true only for a non-null member; the
            // local user's canvas uses uid 0, any other member's uses their rtcUid. Without an
            // engine the surface is still added but gets no setup call.
            if (member!!.rtcUid == localUid) {
                call.rtcEngine?.setupLocalVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 0))
            } else {
                call.rtcEngine?.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, member.rtcUid))
            }
        } else if (!videoOn) {
            removeTextureView()
        }
        // The video container and the avatar with its info block are shown in turn, never
        // together.
        binding.container.isVisible = videoOn
        binding.ivMemberAvatar.isVisible = !videoOn
        binding.layoutUserInfo.isVisible = !videoOn
    }

    /** 麦克风状态: the volume icons show only while the microphone is on */
    fun toggleMemberAudioStatus(member: GroupMemberInfo?) {
        val audioOn = member?.isAudioOn == true
        binding.ivBottomVolume.isVisible = audioOn
        binding.ivCenterVolume.isVisible = audioOn
    }

    /** 说话音量 0..100, shown as the volume icons' drawable level */
    fun updateMemberVolume(volume: Int) {
        // Both icons get the same level, without clamping; what shows depends on how their
        // drawables map levels.
        binding.ivBottomVolume.setImageLevel(volume)
        binding.ivCenterVolume.setImageLevel(volume)
    }

    private fun removeTextureView() {
        textureView?.let { binding.container.removeView(it) }
        textureView = null
    }
}
