package cn.tallavik.elderly.library.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 网页浏览视图: loads pages in place and reports when the page has been scrolled to its end.
 */
class BrowserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    interface OnScrollChangedListener {
        /** 滑动到页面底部, [t] is the vertical scroll position */
        fun onPageEnd(t: Int)
    }

    private var onScrollChangedListener: OnScrollChangedListener? = null

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        webViewClient = WebViewClient()
    }

    fun setOnScrollChangedListener(listener: OnScrollChangedListener?) {
        onScrollChangedListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The end is reached when the visible bottom meets the scaled content height.
        if (contentHeight * scale - (height + t) <= 1) {
            onScrollChangedListener?.onPageEnd(t)
        }
    }
}
