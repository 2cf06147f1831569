package com.solvevel.platemate.android;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
