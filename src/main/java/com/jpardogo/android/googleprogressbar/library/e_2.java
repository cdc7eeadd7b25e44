package com.jpardogo.android.googleprogressbar.library;

/**
 * Holds the resource id of the google_colors entry, for code that refers to it by name.
 */
public final class e_2 {
  public static final int google_colors = 0x7f030000;
}
