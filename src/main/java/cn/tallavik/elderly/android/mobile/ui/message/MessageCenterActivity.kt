/*
 * Hosts one MessageCenterFragment per message type in a ViewPager2 tied to a tab layout.
 * initViewModel registers its observers and then calls fetchMessageType. Each list of types it
 * delivers adds a tab per type, badged when that type has unread messages, and builds a fragment
 * carrying the type and title; it then binds the pager and links it to the tabs. The title bar's
 * right button asks for confirmation and then clears every message of the shown tab's query type,
 * which empties that fragment's list and hides the tab's badge. Tab, fragment and type indexes
 * line up, so the pager's current item selects all three.
 */
package cn.tallavik.elderly.android.mobile.ui.message

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityMessageCenterBinding
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.utils.ScreenUtil
import cn.tallavik.elderly.library.ui.dialog.common.ConfirmCenterPopupView
import cn.tallavik.elderly.library.ui.ext.bindFragment
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.chad.library.adapter4.loadState.LoadState
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.math.abs

class MessageCenterActivity : AppBaseActivity<ActivityMessageCenterBinding>(R.layout.activity_message_center) {

    private val viewModel: MessageViewModel by viewModels()
    /**
     * Filled in type order, so an index here is also a pager position and a tab index.
     */
    private val fragmentList = ArrayList<MessageCenterFragment>()

    override fun initView(savedInstanceState: Bundle?) {
        // Sets up the immersive status bar and offsets the toolbar below it.
        ImmersionBar.with(this)
            .titleBar(binding.toolBar)
            .init()

        binding.toolBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onRightClick() {
                // Outside taps and Back are ignored; the cancel handler dismisses the dialog
                // explicitly.
                val view = XPopup.Builder(this@MessageCenterActivity)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        ConfirmCenterPopupView(this@MessageCenterActivity).apply {
                            val title =
                                viewModel.messageTypeLiveData.value?.get(this@MessageCenterActivity.binding.viewPager.currentItem)?.getTitle()
                            setContentText("确定清空所有$title?")
                            confirmText = "确认"
                            cancelText = "取消"

                            onClickCancel = {
                                this.dismiss()
                            }

                            onClickConfirm = {
                                val fragment =
                                    fragmentList[this@MessageCenterActivity.binding.viewPager.currentItem]
                                if (fragment.adapter.items.isNotEmpty()) {
                                    requestClearAllMessage(fragment)
                                }
                            }
                        }
                    )
                view.show()
            }
        })

        with(binding.tabLayout.tabIndicator) {
            // Indicator width is 24 dp converted to pixels for this screen.
            indicatorWidth = ScreenUtil.dp2Px(this@MessageCenterActivity, 24f).toInt()
        }
        binding.tabLayout.configTabLayoutConfig {
            // Uses the first selected index, and animates only between neighbouring tabs: 1 to 2
            // scrolls smoothly, while 0 to 3 jumps.
            onSelectIndexChange = { fromIndex, selectIndexList, fromReselect, reselect ->
                val toIndex = selectIndexList.first()
                binding.viewPager.setCurrentItem(
                    toIndex,
                    abs(fromIndex - toIndex) == 1
                )
            }
        }


    }

    private fun requestClearAllMessage(fragment: MessageCenterFragment) {
        // The flow runs in the activity's lifecycle scope, so leaving the screen cancels the
        // request.
        lifecycleScope.launch {
            viewModel.requestClearMessage(fragment.messageQueryType)
                .onStart {
                    startLoading()
                }
                .onCompletion {
                    // Runs on success and on failure, so the loading view ends either way.
                    stopLoading()
                }
                .catch { throwable ->
                    stopLoading()
                    S.toastError(
                        this@MessageCenterActivity,
                        throwable.message
                            ?: "客户端: 请求异常"
                    )
                }
                .collect {
                    S.toastSuccess(
                        this@MessageCenterActivity,
                        it
                    )
                    stopLoading()
                    // After success the state view shows the empty layout, trailing loading is set
                    // to None and the list is emptied, so the page reads as cleared; then the
                    // visible tab's badge is removed.
                    fragment.adapter.setStateViewLayout(
                        fragment.requireContext(),
                        R.layout.layout_message_empty_view
                    )
                    fragment.helper.trailingLoadState = LoadState.None
                    fragment.adapter.submitList(emptyList())
                    updateTabBadgeWithCalling(
                        binding.viewPager.currentItem,
                        false
                    )
                }
        }
    }

    override fun initViewModel() {
        viewModel.messageTypeLiveData.observe(this) { messageTypes ->
            fragmentList.clear()
            messageTypes.forEachIndexed { index, messageType ->
                binding.tabLayout.addView(ShapeTextView(this).apply {
                    text = messageType.getTitle()
                    gravity = Gravity.CENTER
                    isSingleLine = true
                    ellipsize = TextUtils.TruncateAt.MARQUEE
                })
                // A tab gets a badge only when its type reports unread messages; index 0 is
                // skipped inside the helper.
                updateTabBadgeWithCalling(index, messageType.getUnreadCount() > 0)
                fragmentList.add(MessageCenterFragment().apply {
                    // Each fragment receives its type number and title under these argument keys.
                    arguments = Bundle().apply {
                        putInt("key_fragment_title_type", messageType.getType())
                        putString("key_fragment_title_name", messageType.getTitle())
                    }
                })
            }
            binding.viewPager.bindFragment(
                supportFragmentManager,
                lifecycle,
                fragmentList
            )
            // Keeps tab selection in step with pager swipes.
            ViewPager2Delegate.install(
                binding.viewPager,
                binding.tabLayout
            )
            binding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Showing a page clears its badge.
                    updateTabBadgeWithCalling(position, false)
                }
            })

            // An int extra "tabIndex" opens that tab at once; a missing extra or 0 keeps the first
            // tab.
            if (intent.getIntExtra("tabIndex", 0) > 0) {
                binding.viewPager.setCurrentItem(intent.getIntExtra("tabIndex", 0), false)
            }
        }

        viewModel.errorTip.observe(this) { value ->
            value?.let { S.toastError(this@MessageCenterActivity, it) }
        }

        // Requested last, after both observers are registered.
        viewModel.fetchMessageType()
    }

    /**
     * An empty badge text shows the badge and null removes it; tab 0 is never changed, e.g. index
     * 0 with true returns at once.
     */
    fun updateTabBadgeWithCalling(index: Int, displayBadge: Boolean) {
        if (index == 0) {
            return
        }
        binding.tabLayout.updateTabBadge(index) {
            badgeText = if (displayBadge) "" else null
        }
    }

    companion object

}
