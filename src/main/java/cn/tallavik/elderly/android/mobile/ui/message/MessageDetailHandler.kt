/*
 * Applies one page of message results to a MessageCenterFragment. A null result ends the refresh
 * and marks trailing loading as failed. Otherwise the page number is stored, and the list is
 * replaced on the first page or appended on later ones.
 */
package cn.tallavik.elderly.android.mobile.ui.message

import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.library.data.model.bean.MessageDetail
import com.chad.library.adapter4.loadState.LoadState

class MessageDetailHandler(private val fragment: MessageCenterFragment) :
    (MessageDetail?) -> Unit {

    override fun invoke(detail: MessageDetail?) {
        if (detail == null) {
            fragment.binding.refreshLayout.finishRefresh()
            fragment.helper.trailingLoadState = LoadState.Error(Exception())
            return
        }

        fragment.binding.refreshLayout.closeHeaderOrFooter()

        val pageNumber = detail.getPageNumber()
        val pageInfo = fragment.pageInfo
        pageInfo.setPage(pageNumber)

        if (detail.isFirstPage()) {
            if (detail.getList().isEmpty()) {
                // An empty first page clears the list and shows the empty layout with no load-more
                // footer.
                fragment.adapter.submitList(detail.getList())
                fragment.helper.trailingLoadState = LoadState.None
                fragment.adapter.setStateViewLayout(
                    fragment.requireContext(),
                    R.layout.layout_message_empty_view
                )
            } else {
                fragment.adapter.submitList(detail.getList())
                // NotLoading(true) marks the end when there is no next page; nextPage then moves
                // past the loaded page, e.g. page 1 sets up page 2.
                fragment.helper.trailingLoadState = LoadState.NotLoading(!detail.getHasNextPage())
                pageInfo.nextPage()
            }
        } else {
            fragment.adapter.addAll(detail.getList())
            fragment.helper.trailingLoadState = LoadState.NotLoading(!detail.getHasNextPage())
            pageInfo.nextPage()
        }
    }

}
