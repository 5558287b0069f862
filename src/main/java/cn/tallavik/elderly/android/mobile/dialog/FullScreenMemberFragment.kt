/*
 * Fragment that shows one group member's video full screen and forwards its gestures to the
 * hosting ChatRoomActivity. Double tap asks the activity to leave full-screen mode for this
 * member, and a single tap toggles full screen. It also enters with the platform move transition
 * as its shared-element animation.
 */
package cn.tallavik.elderly.android.mobile.dialog

import android.transition.TransitionInflater
import android.view.MotionEvent
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseFragment
import cn.tallavik.elderly.android.mobile.databinding.FragmentFullScreenDialogBinding
import cn.tallavik.elderly.android.mobile.ui.chat.ChatRoomActivity
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.ui.widget.SurfaceRenderLayout

class FullScreenMemberFragment : AppBaseFragment<FragmentFullScreenDialogBinding>() {
    override fun getLayoutId() = R.layout.fragment_full_screen_dialog


    /**
     * Must be set before initView runs, because that is when the video view is given the member.
     */
    var bigMember: GroupMemberInfo? = null

    override fun initView() {
        binding.fullScreenVideo.initiateMemberInfo(bigMember)
        binding.fullScreenVideo.refreshVideoCanvas()
        binding.fullScreenVideo.setOnDoubleClickListener(object : SurfaceRenderLayout.OnDoubleClickListener {

            // Resolved once when the listener is created; if the host is not a ChatRoomActivity,
            // both gestures do nothing.
            val mActivity = activity as? ChatRoomActivity

            override fun onDoubleTap(e: MotionEvent) {
                mActivity?.apply {
                    // Passes the member's rtcUid, or null when bigMember is unset.
                    exitFullScreenMember(bigMember?.rtcUid, false)
                }
            }

            override fun onSingleTapUp(e: MotionEvent) {
                mActivity?.apply {
                    toggleFullScreen()
                }
            }
        })

        // Shared-element enter transition, so the video view animates from its position in the
        // previous layout.
        TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move).also { sharedElementEnterTransition = it }
    }

    override fun initViewModel() {}

}
