package unnamed;

/**
 * Second message type built on the same pattern as AuthRequestMessage, with a bit field and two
 * String fields. Its default instance is registered through ik4.o. In v, method 1 gives the byte
 * 1, 3 a vl4 over the default instance with a three-element array, 4 a new message, 5 a new
 * b21(0), 6 the default instance, and any other value null.
 */
public final class ClientInfoMessage extends ik4<ClientInfoMessage, b21> implements ll4 {
   private static final ClientInfoMessage DEFAULT_INSTANCE;
   private int bitField;
   private String name = "";
   private String value = "";

   static {
      ClientInfoMessage instance = new ClientInfoMessage();
      DEFAULT_INSTANCE = instance;
      ik4.o(ClientInfoMessage.class, instance);
   }

   public static ClientInfoMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object v(int method, Object arg, Object arg2) {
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
                  return new b21(0);
               }
            } else {
               return new ClientInfoMessage();
            }
         } else {
            // The array has three elements here and one in AuthRequestMessage.
            Object[] objects = new Object[]{"", "", ""};
            ClientInfoMessage instance = DEFAULT_INSTANCE;
            return new vl4(instance, "", objects);
         }
      } else {
         return (byte) 1;
      }
   }
}
