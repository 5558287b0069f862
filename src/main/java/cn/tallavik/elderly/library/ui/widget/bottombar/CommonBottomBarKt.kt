package cn.tallavik.elderly.library.ui.widget.bottombar
