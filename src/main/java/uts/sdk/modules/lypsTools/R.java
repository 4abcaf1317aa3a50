package uts.sdk.modules.lypsTools;

public final class R {
  private R() {}
}
