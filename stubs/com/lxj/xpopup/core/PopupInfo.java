// Stand-in for XPopup (com.lxj.xpopup): the settings of one popup, filled by XPopup.Builder or directly.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isCenterHorizontal = false;
    public Lifecycle hostLifecycle;
    public XPopupCallback xPopupCallback;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    /** Anchor of an attached popup: a view, or a point on screen. */
    public View atView;
    public PointF touchPoint;
    public int offsetX;
    public int offsetY;
}
