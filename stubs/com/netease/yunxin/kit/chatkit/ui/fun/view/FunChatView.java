// Stand-in for com.netease.yunxin.kit.chatkit.ui.fun.view.FunChatView, the chat view (fun style) of yunxin ChatKit UI (not served):
// a plain FrameLayout that the yunxin view bindings' layouts inflate; constructors only.
package com.netease.yunxin.kit.chatkit.ui.fun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FunChatView extends FrameLayout {
    public FunChatView(Context context) {
        super(context);
    }

    public FunChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FunChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
