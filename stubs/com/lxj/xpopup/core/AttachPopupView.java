// Stand-in for XPopup (com.lxj.xpopup): a popup opened next to an anchor (popupInfo.atView or touchPoint),
// below it unless popupPosition is Top; centred on the anchor when isCenterHorizontal is set,
// otherwise aligned to its nearer screen side; kept inside the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return android.view.Gravity.TOP | android.view.Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (popupImplView == null || popupInfo == null) return;
        int[] self = new int[2];
        getLocationInWindow(self);
        Rect anchor;
        if (popupInfo.atView != null) {
            int[] at = new int[2];
            popupInfo.atView.getLocationInWindow(at);
            anchor = new Rect(at[0] - self[0], at[1] - self[1],
                    at[0] - self[0] + popupInfo.atView.getWidth(), at[1] - self[1] + popupInfo.atView.getHeight());
        } else if (popupInfo.touchPoint != null) {
            int x = (int) popupInfo.touchPoint.x - self[0];
            int y = (int) popupInfo.touchPoint.y - self[1];
            anchor = new Rect(x, y, x, y);
        } else {
            return;
        }
        int w = popupImplView.getMeasuredWidth();
        int h = popupImplView.getMeasuredHeight();
        int width = right - left;
        int height = bottom - top;
        int x;
        if (popupInfo.isCenterHorizontal) {
            x = anchor.centerX() - w / 2;
        } else if (anchor.centerX() > width / 2) {
            x = anchor.right - w;
        } else {
            x = anchor.left;
        }
        x += popupInfo.offsetX;
        // The stub puts the popup above the anchor only when popupPosition is Top, while the
        // library also opens it above when the space below the anchor is too small.
        int y = popupInfo.popupPosition == PopupPosition.Top
                ? anchor.top - h - popupInfo.offsetY
                : anchor.bottom + popupInfo.offsetY;
        x = Math.max(0, Math.min(x, width - w));
        y = Math.max(0, Math.min(y, height - h));
        popupImplView.layout(x, y, x + w, y + h);
    }
}
