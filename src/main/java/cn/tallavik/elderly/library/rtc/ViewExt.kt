package cn.tallavik.elderly.library.rtc
