package com.jpardogo.android.googleprogressbar.library;

/**
 * Holds the resource id of the default_type entry, for code that refers to it by name.
 */
public final class f_2 {
  public static final int default_type = 0x7f0b0007;
}
