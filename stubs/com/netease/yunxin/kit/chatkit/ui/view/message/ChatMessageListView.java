// Stand-in for com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView, the message list of yunxin ChatKit UI (not served):
// a plain RecyclerView that the yunxin view bindings' layouts inflate; constructors only.
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class ChatMessageListView extends RecyclerView {
    public ChatMessageListView(Context context) {
        super(context);
    }

    public ChatMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatMessageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
