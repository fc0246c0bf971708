// Stand-in for the Firebase Realtime Database client: a small in-memory database in this process.
package com.google.firebase.database;

import java.util.Map;

/** The value a transaction works on; children share the transaction's one copy. */
public class MutableData {
    private final Object[] holder;
    private final String path;
    private final String key;

    MutableData(Object[] holder, String path, String key) {
        this.holder = holder;
        this.path = path;
        this.key = key;
    }

    Object node() {
        return Tree.get(holder[0], path);
    }

    public Object getValue() {
        return Tree.toPlain(node());
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(Tree.toObject(node(), valueType));
    }

    public void setValue(Object value) {
        holder[0] = Tree.put(holder[0], Tree.segments(path), 0, Tree.toNode(value));
    }

    public String getKey() {
        return key;
    }

    public boolean hasChildren() {
        return node() instanceof Map;
    }

    public MutableData child(String path) {
        String sub = Tree.normalize(path);
        String full = this.path.isEmpty() ? sub : sub.isEmpty() ? this.path : this.path + "/" + sub;
        return new MutableData(holder, full, full.isEmpty() ? key : full.substring(full.lastIndexOf('/') + 1));
    }
}
