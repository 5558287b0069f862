// Stand-in for com.netease.yunxin.kit.chatkit.ui.view.ai.AiTranslateView, the AI translate bar of yunxin ChatKit UI (not served):
// a plain FrameLayout that the yunxin view bindings' layouts inflate; constructors only.
package com.netease.yunxin.kit.chatkit.ui.view.ai;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AiTranslateView extends FrameLayout {
    public AiTranslateView(Context context) {
        super(context);
    }

    public AiTranslateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AiTranslateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
