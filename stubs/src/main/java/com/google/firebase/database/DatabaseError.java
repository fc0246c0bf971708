// Stand-in for the Firebase Realtime Database client: a small in-memory database in this process.
package com.google.firebase.database;

/** The in-memory database never fails, so it hands out no errors; the type is here for callbacks. */
public class DatabaseError {
    private DatabaseError() {
    }
}
