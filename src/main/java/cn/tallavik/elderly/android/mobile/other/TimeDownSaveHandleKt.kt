package cn.tallavik.elderly.android.mobile.other
