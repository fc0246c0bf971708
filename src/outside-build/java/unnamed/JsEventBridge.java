package unnamed;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a b12 target and forwards listener registration to it, while keeping a local set of the
 * (name, listener) pairs it has added. Event sends go through m2: s and c use m2.l with JSON, and
 * J0 and N0 use m2.m with a string.
 */
public final class JsEventBridge implements f02, b12 {
    public final HashSet<AbstractMap.SimpleEntry<String, ay1<? super b12>>> listeners;
    public final b12 target;

   @Override
   public final void e0(String name, ay1<? super b12> listener) {
      this.target.e0(name, listener);
      // SimpleEntry compares key and value, so registering the same pair twice keeps one entry,
      // and f can remove it with a new, equal pair.
      this.listeners.add(new AbstractMap.SimpleEntry<>(name, listener));
   }

   @Override
   public final void s(String name, JSONObject data) {
      m2.l(this, name, data);
   }

   @Override
   public final void c(String name, Map params) {
      JSONObject data;
      try {
         // On JSONException a message is logged through m83.g and nothing is sent, so a bad map is
         // dropped without an error for the caller.
         data = ji5.B.c.F(params);
      } catch (JSONException e) {
            m83.g("Could not convert parameters to JSON.");
            return;
      }

      m2.l(this, name, data);
   }

   @Override
   public final void a(String name) {
      this.target.a(name);
   }

   @Override
   public final void f(String name, ay1<? super b12> listener) {
      this.target.f(name, listener);
      this.listeners.remove(new AbstractMap.SimpleEntry<>(name, listener));
   }

   public JsEventBridge(b12 target) {
      this.target = target;
      this.listeners = new HashSet<>();
   }

   @Override
   public final void J0(String name, String data) {
      m2.m(this, name, data);
   }

   @Override
   public final void N0(String name, JSONObject data) {
            // The JSON is turned into a string first so it takes the same m2.m path as J0.
            m2.m(this, name, data.toString());
   }
}
