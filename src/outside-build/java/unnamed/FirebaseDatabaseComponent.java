package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the application context taken from a required app object, plus a set of names that starts
 * empty.
 */
public class FirebaseDatabaseComponent implements xw {
    public final Context context;
    public final rg app;
    public final Set<String> names = new HashSet<>();

    public FirebaseDatabaseComponent(rg app) {
        this.app = app;
        // The null check runs before app.b() or app.a are touched, so a missing app fails with
        // this message and not with a NullPointerException.
        if(app == null) {
            throw new RuntimeException("You need to call FirebaseApp.initializeApp() before using Firebase Database.");
        }
        app.b();
        this.context = app.a;
    }
}
