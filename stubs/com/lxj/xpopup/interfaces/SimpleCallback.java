// Stand-in for XPopup (com.lxj.xpopup): an XPopupCallback with empty bodies; onDismiss(popupView) hands on to onDismiss().
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void onShow(BasePopupView popupView) {
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        onDismiss();
    }

    public void onDismiss() {
    }
}
