/*
 * Exposes a custom permission name as a string constant for use in code.
 */
package com.welsatro.keji.gamego;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.welsatro.keji.gamegoa69.permission.JPUSH_MESSAGE";
  }
}
