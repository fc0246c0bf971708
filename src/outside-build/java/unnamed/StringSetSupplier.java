/*
 * Supplies an already completed signal holding the names. get copies the set into a new ArrayList
 * on each call, in the set's iteration order.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;

public final class StringSetSupplier implements  SignalProvider<Signal<Bundle>> {
  public final Set<String> names;

  public StringSetSupplier(Set<String> names) {
    this.names = names;
  }

  @Override
  public final PendingResult<Signal<Bundle>> get() {
    ArrayList<String> names = new ArrayList<String>();
    for (String value : this.names) {
      names.add(value);
    }
    return FutureUtils.completed(new StringListSignal(names));
  }
}
