/*
 * Enumerates the attendance states a registration can show, from Na through Absent, along with an
 * empty companion holder.
 */
package app.daycare.api.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CheckInState {
  Na, NotCheckedIn, CheckIn, CheckOut, Absent;

  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
