// Stand-in for the Firebase Realtime Database client: a small in-memory database in this process.
package com.google.firebase.database;

/** A location that value listeners can watch. */
public class Query {
    final String path;

    Query(String path) {
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.getInstance().listen(path, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        FirebaseDatabase.getInstance().listen(path, listener, true);
    }

    /** Removes the listener where it was added at this same location. */
    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.getInstance().unlisten(path, listener);
    }
}
