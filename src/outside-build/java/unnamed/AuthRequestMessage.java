/*
 * Message type with one String field. A static initializer creates the one default instance and
 * registers it, with the class, through rr5.e. i answers a numbered request: 1 gives the byte 1, 3
 * builds a qt0 around the default instance, 4 builds an empty message, 5 a y05, 6 the default
 * instance, and any other value, 2 included, gives null. For example method 4 gives index 3, which
 * takes the new-instance branch.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzyi;

public final class AuthRequestMessage extends rr5 implements us0 {
   private static final AuthRequestMessage DEFAULT_INSTANCE;
   private String value = "";

   static {
      AuthRequestMessage instance = new AuthRequestMessage();
      DEFAULT_INSTANCE = instance;
      rr5.e(AuthRequestMessage.class, instance);
   }

   /**
    * Same singleton as getDefaultInstance.
    */
   public static AuthRequestMessage defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static AuthRequestMessage parseFrom(zzyi data, pq5 registry) {
      // rr5.l is given the default instance together with the data and registry, and its result is
      // cast back to this type.
      return (AuthRequestMessage) rr5.l(DEFAULT_INSTANCE, data, registry);
   }

   public static AuthRequestMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object i(int method, Object arg, Object arg2) {
      // Shifting by one makes the nested checks compare against 0 to 5 rather than 1 to 6.
      int index = method - 1;
      if(index != 0) {
         if(index != 2) {
            if(index != 3) {
               if(index != 4) {
                  if(index != 5) {
                     return null;
                  }
                  return DEFAULT_INSTANCE;
               } else {
                  return new y05();
               }
            } else {
               return new AuthRequestMessage();
            }
         } else {
            Object[] objects = new Object[]{""};
            AuthRequestMessage instance = DEFAULT_INSTANCE;
            return new qt0(instance, "", objects);
         }
      } else {
         return (byte) 1;
      }
   }

   public final String getValue() {
      return this.value;
   }
}
