package c.d.a;

import androidx.annotation.RecentlyNonNull;

/** Represents all possible errors that can occur when requesting an ad. */
public enum a {
  /**
   * Each constant's message is what toString returns, so logging or displaying a value shows the
   * sentence rather than the constant name.
   */
  @RecentlyNonNull
  INVALID_REQUEST("Invalid Ad request."),

  @RecentlyNonNull
  NO_FILL("Ad request successful, but no ad returned due to lack of ad inventory."),

  @RecentlyNonNull
  NETWORK_ERROR("A network error occurred."),

  @RecentlyNonNull
  INTERNAL_ERROR("There was an internal error.");

  private final String f;

  a(String message) {
    this.f = message;
  }

  @Override
  @RecentlyNonNull
  public String toString() {
    return f;
  }
}
