/*
 * Binder interface exposing an ID token and a refresh token as strings.
 */
package unnamed;

import android.os.IInterface;

public interface TokenProvider extends IInterface {
    String getIdToken();
    String getRefreshToken();
}
