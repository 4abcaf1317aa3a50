package com.mimevio.camera_view;

public final class R {
  private R() {}
    public static final class layout {
    private layout() {}
    public static int camera_view = 0x7f0a001e;
  }

  public static final class id {
    private id() {}
    public static int texture_view = 0x7f07014a;
  }
}
