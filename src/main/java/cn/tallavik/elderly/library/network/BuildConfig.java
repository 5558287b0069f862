package cn.tallavik.elderly.library.network;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  // the app's version code (the same number the app passes to its upgrade checks)
  public static final int APP_VERSION_CODE = 2025040916;
}
