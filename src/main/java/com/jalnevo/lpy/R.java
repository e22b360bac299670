package com.jalnevo.lpy;

public final class R {
  private R() {}

  public static final class drawable {
    public static int icon = 0x7f0700d5;
    public static int push = 0x7f0700ed;
    public static int push_small = 0x7f0700ee;

    private drawable() {}
  }

  public static final class string {
    public static int app_name = 0x7f0f001c;

    private string() {}
  }

  public static final class style {
    public static int DCloudActivityTheme = 0x7f1000a4;
    public static int DCloudTranslucentTheme = 0x7f1000a7;

    private style() {}
  }
}
