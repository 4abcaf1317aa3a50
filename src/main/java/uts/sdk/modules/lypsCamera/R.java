package uts.sdk.modules.lypsCamera;

public final class R {
  private R() {}
}
