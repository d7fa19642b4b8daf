/*
 * Holds the platform permission name for interacting across users as a string constant.
 */
package com.galveno.discover;

public final class Manifest {
  public static final class permission {
    public static final String INTERACT_ACROSS_USERS =
        "android.permission.INTERACT_ACROSS_USERS";
  }
}
