// Stand-in for the Firebase Realtime Database client: a small in-memory database in this process.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The value at a location as it was when the snapshot was taken. */
public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public boolean exists() {
        return node != null;
    }

    public boolean hasChildren() {
        return node instanceof Map;
    }

    /** The children in key order (integer keys first, by value; then the others, as text). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    /** A String, Long, Double, Boolean, Map&lt;String, Object&gt;, List&lt;Object&gt; or null. */
    public Object getValue() {
        return Tree.toPlain(node);
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(Tree.toObject(node, valueType));
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public DataSnapshot child(String path) {
        DatabaseReference childRef = ref.child(path);
        return new DataSnapshot(childRef, Tree.get(node, Tree.normalize(path)));
    }
}
