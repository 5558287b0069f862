package cn.tallavik.elderly.library.permission;

public final class BuildConfig {
}
