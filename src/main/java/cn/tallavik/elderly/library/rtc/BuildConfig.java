package cn.tallavik.elderly.library.rtc;

public final class BuildConfig {
}
