// Stand-in for XPopup (com.lxj.xpopup): on which side of its anchor an attached popup opens.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top,
    Bottom
}
