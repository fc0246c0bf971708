package unnamed;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.quiz.worldflags.multiplayer.User;

/** Keeps the new player's record as the local session once the database has stored it. */
public final class NewUserHandler implements DatabaseReference.CompletionListener {
    public final User user;
    public final UserSessionReader session;

    public NewUserHandler(User user, UserSessionReader session) {
        this.user = user;
        this.session = session;
    }

    @Override
    public void onComplete(DatabaseError error, DatabaseReference ref) {
        if (error == null) {
            session.save(user);
        }
    }
}
