package com.weldenor.eventbus;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int app_name = 2131954808;

    private string() {
    }
  }
}
