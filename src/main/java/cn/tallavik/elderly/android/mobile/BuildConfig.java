package cn.tallavik.elderly.android.mobile;

final public class BuildConfig {
}
