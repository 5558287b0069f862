package cn.tallavik.elderly.library.ui;

public final class BuildConfig {
}
