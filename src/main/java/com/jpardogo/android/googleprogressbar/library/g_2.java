package com.jpardogo.android.googleprogressbar.library;

public final class g_2 {
  public static final int GoogleProgressBar_colors = 0;

  public static final int GoogleProgressBar_type = 1;

  /**
   * The _colors and _type constants are indexes into this array, so its order must match them.
   */
  public static final int[] GoogleProgressBar = new int[] {
          0x7f0400d1, 0x7f040412
  };
}
