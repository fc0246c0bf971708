// Stand-in for the Firebase Realtime Database client: a small in-memory database in this process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/** One database per process: a tree of values, value listeners, and events posted to the main looper. */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private Object root;
    private final List<Listening> listenings = new CopyOnWriteArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(Tree.normalize(path));
    }

    /** For tests: empties the tree and forgets every listener. */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.root = null;
            INSTANCE.listenings.clear();
        }
    }

    synchronized Object read(String path) {
        return Tree.get(root, path);
    }

    /** Stores a node (already converted) at path and tells each listener whose value changed. */
    synchronized void write(String path, Object node) {
        Object before = root;
        root = Tree.put(root, Tree.segments(path), 0, node);
        for (Listening l : listenings) {
            if (Tree.related(l.path, path)) {
                Object now = Tree.get(root, l.path);
                if (!Objects.equals(Tree.get(before, l.path), now)) {
                    deliver(l, now);
                }
            }
        }
    }

    synchronized void listen(String path, ValueEventListener listener, boolean once) {
        Listening l = new Listening(path, listener);
        if (!once) {
            listenings.add(l);
        }
        Object now = Tree.get(root, path);
        post(() -> {
            if (once || listenings.contains(l)) {
                listener.onDataChange(new DataSnapshot(new DatabaseReference(path), now));
            }
        });
    }

    synchronized void unlisten(String path, ValueEventListener listener) {
        listenings.removeIf(l -> l.path.equals(path) && l.listener == listener);
    }

    private void deliver(Listening l, Object node) {
        DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(l.path), node);
        post(() -> {
            if (listenings.contains(l)) {
                l.listener.onDataChange(snapshot);
            }
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static final class Listening {
        final String path;
        final ValueEventListener listener;

        Listening(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
