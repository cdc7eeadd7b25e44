package c.d.a;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdSize;

/**
 * Wraps an AdSize; equality, hash and text all come from the wrapped size, so two instances with
 * equal sizes are interchangeable.
 */
@Deprecated
public final class c_2 {
  /**
   * Built from width -1 and height -2; the type string passed to the constructor is never stored.
   */
  @RecentlyNonNull
  public static final c_2 a = new c_2(-1, -2, "mb");

  @RecentlyNonNull
  public static final c_2 b = new c_2(320, 50, "mb");

  @RecentlyNonNull
  public static final c_2 c = new c_2(300, 250, "as");

  @RecentlyNonNull
  public static final c_2 d = new c_2(468, 60, "as");

  @RecentlyNonNull
  public static final c_2 e = new c_2(728, 90, "as");

  @RecentlyNonNull
  public static final c_2 f = new c_2(160, 600, "as");

  private final AdSize g;

  private c_2(int width, int height, String type) {
    this(new AdSize(width, height));
  }

  public c_2(@RecentlyNonNull AdSize adSize){
    this.g=adSize;
  }

  /**
   * Returns the height, while b returns the width.
   */
  public int a() {
    return g.getHeight();
  }

  public int b() {
    return g.getWidth();
  }

  @Override
  public boolean equals(@RecentlyNonNull Object other) {
    if (!(other instanceof c_2)) {
      return false;
    }
    c_2 that = (c_2) other;
    return g.equals(that.g);
  }

  @Override
  public int hashCode() {
    return g.hashCode();
  }

  @Override
  @RecentlyNonNull
  public String toString() {
    return g.toString();
  }
}
