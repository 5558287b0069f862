// Stand-in for XPopup (com.lxj.xpopup): base of a popup's show/dismiss animation on its target view.
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {
    public View targetView;

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
