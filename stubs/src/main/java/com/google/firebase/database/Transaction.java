// Stand-in for the Firebase Realtime Database client: a small in-memory database in this process.
package com.google.firebase.database;

public class Transaction {
    private Transaction() {
    }

    public static Result success(MutableData resultData) {
        return new Result(true, resultData.node());
    }

    public static Result abort() {
        return new Result(false, null);
    }

    public static class Result {
        private final boolean success;
        final Object node;

        private Result(boolean success, Object node) {
            this.success = success;
            this.node = node;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }
}
