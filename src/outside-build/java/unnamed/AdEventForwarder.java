/*
 * Forwards both ad click and ad event callbacks to one delegate through notifyClick, synchronized
 * on this as the delegate field's guard requires. A null delegate means nothing is forwarded, and
 * a RemoteException is caught so the callback never throws it.
 */
package unnamed;

import android.os.RemoteException;

import javax.annotation.concurrent.GuardedBy;

public final class AdEventForwarder implements AdClickListener, AdEventListener {
  @GuardedBy("this")
  public RemoteAdListener delegate;

  @Override
  public final synchronized void onAdClicked() {
    RemoteAdListener listener = delegate;
    if (listener != null) {
      try {
        listener.notifyClick();
      } catch (RemoteException e) {
        LogSink logger = AdLogging.DEFAULT;
      }
    }
  }

  @Override
  public final synchronized void onAdEvent() {
    RemoteAdListener listener = delegate;
    if (listener != null) {
      try {
        listener.notifyClick();
      } catch (RemoteException e) {
        LogSink logger = AdLogging.DEFAULT;
      }
    }
  }
}
