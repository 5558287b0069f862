/*
 * A centred popup whose body is the dialog_custom_webview layout. When the popup is created it
 * finds the WebView in that layout, stops with an exception if it is absent, turns on JavaScript
 * and then calls loadUrl.
 */
package cn.tallavik.elderly.library.toolkit.view

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.tallavik.elderly.library.toolkit.R
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class TwhCenterDialogView(context: Context) : CenterPopupView(
    context
) {

    /**
     * CenterPopupView inflates this layout as popupImplView, which onCreate reads back.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_custom_webview
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate() {
        val rootView = popupImplView
        // A layout without web_view fails here with the resource name in the message, so that ID
        // must exist in the layout.
        val txtContent = ViewBindings.findChildViewById<WebView>(rootView, R.id.web_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.web_view))
            )
        // 布局根视图必须是 ConstraintLayout
        rootView as ConstraintLayout
        val webSettings = txtContent.settings
        webSettings.javaScriptEnabled = true

        txtContent.loadUrl(null)
    }
}
