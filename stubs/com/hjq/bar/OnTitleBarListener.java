// Stand-in for TitleBar's com.hjq.bar.OnTitleBarListener: taps on the bar's left, title and right views.
package com.hjq.bar;

public interface OnTitleBarListener {
    default void onLeftClick() {
    }

    default void onTitleClick() {
    }

    default void onRightClick() {
    }
}
