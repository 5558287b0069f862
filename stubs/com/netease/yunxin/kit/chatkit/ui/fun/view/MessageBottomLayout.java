// Stand-in for com.netease.yunxin.kit.chatkit.ui.fun.view.MessageBottomLayout, the message input bar (fun style) of yunxin ChatKit UI (not served):
// a plain FrameLayout that the yunxin view bindings' layouts inflate; constructors only.
package com.netease.yunxin.kit.chatkit.ui.fun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MessageBottomLayout extends FrameLayout {
    public MessageBottomLayout(Context context) {
        super(context);
    }

    public MessageBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
