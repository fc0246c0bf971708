/*
 * Mutable call-tracking state; hasPending only reports whether the pendingCalls record is set.
 */
package unnamed;

public final class CallTracker {
  public boolean dirty;
  public int count;
  public CallRecord pendingCalls = new CallRecord();
  public CallRecord queue = new CallRecord();
  public long lastTime = -9223372036854775807L;

  public final boolean hasPending() {
    return pendingCalls.isSet();
  }
}
