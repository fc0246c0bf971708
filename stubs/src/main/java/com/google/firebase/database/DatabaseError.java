// Stand-in for the Firebase Realtime Database client: a small in-memory database in this process.
package com.google.firebase.database;

/** The in-memory database never fails, so it hands out no errors; the type is here for callbacks. */
public class DatabaseError {
    private final int code;
    private final String message;

    private DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
