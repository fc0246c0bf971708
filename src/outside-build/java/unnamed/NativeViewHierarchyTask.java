/*
 * Builds a string in the background and, after completion, sends it to registered entries whose
 * key is in the inherited collection c, marking each one so it is sent only once. After
 * updateViews, the String form of onPostExecute clears c on the inherited parent a, when there is
 * one, and calls its b().
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

public final class NativeViewHierarchyTask extends y04 {
    public NativeViewHierarchyTask(s04 params, HashSet<String> packageNameWhitelist, JSONObject nativeViewBlacklist, long timestamp) {
        super(params, packageNameWhitelist, nativeViewBlacklist, timestamp);
    }

    @Override
    public final Object doInBackground(Object[] args) {
        // Result is the string form of the inherited field d.
        return d.toString();
    }

    @Override
    public final void onPostExecute(String hierarchy) {
       updateViews(hierarchy);
       a14 parent = this.a;
       if (parent != null) {
           parent.c = null;
           parent.b();
       }
    }

    public final void updateViews(String hierarchy) {
        yz3 registry = yz3.c;
        if (registry != null) {
            for (vz3 entry : registry.b()) {
                if(this.c.contains(entry.g)) {
                    l04 state = entry.d;
                    // Sends only when the inherited e has reached state.b and state.c is not yet
                    // 3. For example e = 100, state.b = 90 and state.c = 1 sends and sets 3, and a
                    // second run then skips the entry.
                    if(e >= state.b && state.c != 3) {
                        state.c = 3;
                        ud4.m(state.a(), "setNativeViewHierarchy", hierarchy);
                    }
                }
            }
        }
    }

   @Override
   public final void onPostExecute(Object result) {
      String hierarchy = (String) result;
      this.updateViews(hierarchy);
      // Pushes the hierarchy to the views here, then hands the same string to the superclass.
      super.onPostExecute(hierarchy);
   }
}
