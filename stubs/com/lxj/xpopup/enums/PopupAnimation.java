// Stand-in for XPopup (com.lxj.xpopup): the animation kinds a popup may be given.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScrollAlphaFromTop,
    TranslateFromTop
}
