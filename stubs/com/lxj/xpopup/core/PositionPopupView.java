// Stand-in for XPopup (com.lxj.xpopup): a popup at the top of the window, moved by offsetX/offsetY and
// centred horizontally when isCenterHorizontal is set.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.TOP | (popupInfo != null && popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (popupImplView != null && popupInfo != null) {
            popupImplView.offsetLeftAndRight(popupInfo.offsetX);
            popupImplView.offsetTopAndBottom(popupInfo.offsetY);
        }
    }
}
