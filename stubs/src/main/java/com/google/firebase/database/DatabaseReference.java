// Stand-in for the Firebase Realtime Database client: a small in-memory database in this process.
package com.google.firebase.database;

import java.util.Random;

/** A location in the in-memory tree ("" is the root). */
public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static final int[] lastRandom = new int[12];
    private static long lastPushTime;

    DatabaseReference(String path) {
        super(path);
    }

    /** Accepts a path of several segments ("a/b"). */
    public DatabaseReference child(String pathString) {
        String sub = Tree.normalize(pathString);
        return new DatabaseReference(path.isEmpty() ? sub : sub.isEmpty() ? path : path + "/" + sub);
    }

    /** A child with a new unique key: 8 characters of the time, then 12 that keep keys of one millisecond in order. */
    public DatabaseReference push() {
        char[] key = new char[20];
        synchronized (lastRandom) {
            long now = System.currentTimeMillis();
            if (now == lastPushTime) {
                int i = 11;
                while (lastRandom[i] == 63) {
                    lastRandom[i--] = 0;
                }
                lastRandom[i]++;
            } else {
                lastPushTime = now;
                for (int i = 0; i < 12; i++) {
                    lastRandom[i] = RANDOM.nextInt(64);
                }
            }
            for (int i = 7; i >= 0; i--) {
                key[i] = PUSH_CHARS.charAt((int) (now % 64));
                now /= 64;
            }
            for (int i = 0; i < 12; i++) {
                key[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
            }
        }
        return child(new String(key));
    }

    /** The last segment of the path, or null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Stores a value: a String, number, Boolean, Map, List or an object with getters / public fields; null removes. */
    public void setValue(Object value) {
        setValue(value, null);
    }

    public void setValue(Object value, CompletionListener listener) {
        FirebaseDatabase.getInstance().write(path, Tree.toNode(value));
        if (listener != null) {
            FirebaseDatabase.post(() -> listener.onComplete(null, this));
        }
    }

    public void removeValue() {
        setValue(null);
    }

    /** Runs the handler once on the current value and commits its result, all under the database lock. */
    public void runTransaction(Transaction.Handler handler) {
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        boolean committed;
        Object now;
        synchronized (db) {
            Transaction.Result result = handler.doTransaction(new MutableData(new Object[]{db.read(path)}, "", getKey()));
            committed = result.isSuccess();
            if (committed) {
                db.write(path, result.node);
            }
            now = db.read(path);
        }
        DataSnapshot snapshot = new DataSnapshot(this, now);
        FirebaseDatabase.post(() -> handler.onComplete(null, committed, snapshot));
    }

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }
}
