// Stand-in for com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView, the contact avatar view of yunxin common UI (not served):
// a plain FrameLayout that the yunxin view bindings' layouts inflate; constructors only.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ContactAvatarView extends FrameLayout {
    public ContactAvatarView(Context context) {
        super(context);
    }

    public ContactAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
