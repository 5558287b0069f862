// Stand-in for com.netease.yunxin.kit.chatkit.ui.normal.view.RecordView, the voice record view (normal style) of yunxin ChatKit UI (not served):
// a plain FrameLayout that the yunxin view bindings' layouts inflate; constructors only.
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RecordView extends FrameLayout {
    public RecordView(Context context) {
        super(context);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
