package cn.tallavik.elderly.library.toolkit;

public final class BuildConfig {
}
