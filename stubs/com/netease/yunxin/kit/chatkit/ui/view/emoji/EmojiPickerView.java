// Stand-in for com.netease.yunxin.kit.chatkit.ui.view.emoji.EmojiPickerView, the emoji picker of yunxin ChatKit UI (not served):
// a plain FrameLayout that the yunxin view bindings' layouts inflate; constructors only.
package com.netease.yunxin.kit.chatkit.ui.view.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EmojiPickerView extends FrameLayout {
    public EmojiPickerView(Context context) {
        super(context);
    }

    public EmojiPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
