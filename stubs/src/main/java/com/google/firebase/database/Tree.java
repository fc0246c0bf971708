// Stand-in for the Firebase Realtime Database client: a small in-memory database in this process.
package com.google.firebase.database;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stored form of values: a node is null, a String, Long, Double, Boolean, or a TreeMap of child
 * nodes (never empty). Nodes are never changed once stored: a write copies the maps along its path,
 * so snapshots keep the value they were given. Objects go in and out the way Firebase maps them.
 */
final class Tree {
    /** Firebase's key order: keys that are 32-bit integers first, by value; then the others, as text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asIndex(a);
        Integer y = asIndex(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        return x != null ? -1 : y != null ? 1 : a.compareTo(b);
    };

    private Tree() {
    }

    private static Integer asIndex(String key) {
        try {
            int n = Integer.parseInt(key);
            return String.valueOf(n).equals(key) ? n : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String normalize(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return String.join("/", parts);
    }

    static List<String> segments(String path) {
        return path.isEmpty() ? Collections.emptyList() : Arrays.asList(path.split("/"));
    }

    /** True when one path lies at or below the other. */
    static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    static Object get(Object node, String path) {
        for (String key : segments(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    /** Returns a copy of node with value put at path[i..]; the maps on the path are copied, not changed. */
    static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            map.putAll(castMap(node));
        }
        String key = path.get(i);
        Object child = put(map.get(key), path, i + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object node) {
        return (Map<String, Object>) node;
    }

    /** Converts what a caller stores into a node. */
    static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        // Any Number is taken here, Short and Byte included, whereas Firebase refuses to serialize
        // numbers of those types and asks for int, long, float or double.
        if (value instanceof Number) {
            if (value instanceof Double || value instanceof Float) {
                double d = ((Number) value).doubleValue();
                return d == Math.rint(d) && Math.abs(d) < 9.0e18 ? (Object) (long) d : (Object) d;
            }
            return ((Number) value).longValue();
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Map keys of any type are turned into text with String.valueOf, whereas Firebase
                // only accepts Maps with String keys.
                putChild(map, String.valueOf(e.getKey()), e.getValue());
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                putChild(map, String.valueOf(i), list.get(i));
            }
        } else if (value instanceof Collection || value.getClass().isArray()) {
            throw new DatabaseException("Only Lists are supported, not " + value.getClass().getName());
        } else {
            // Annotations such as @Exclude and @PropertyName are not looked at here or in toBean,
            // unlike Firebase's class mapper, which skips or renames the properties they mark.
            for (Field f : value.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    putChild(map, f.getName(), invoke(f, value));
                }
            }
            for (Method m : value.getClass().getMethods()) {
                String name = propertyOfGetter(m);
                if (name != null) {
                    putChild(map, name, invoke(m, value));
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(Map<String, Object> map, String key, Object value) {
        Object node = toNode(value);
        if (node != null) {
            map.put(key, node);
        }
    }

    private static String propertyOfGetter(Method m) {
        String n = m.getName();
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getDeclaringClass() == Object.class
                || m.getReturnType() == void.class) {
            return null;
        }
        boolean isBoolean = m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class;
        int prefix = n.startsWith("get") ? 3 : n.startsWith("is") && isBoolean ? 2 : 0;
        if (prefix == 0 || n.length() == prefix) {
            return null;
        }
        return Character.toLowerCase(n.charAt(prefix)) + n.substring(prefix + 1);
    }

    private static Object invoke(Object member, Object target, Object... args) {
        try {
            ((AccessibleObject) member).setAccessible(true);
            if (member instanceof Field) {
                Field f = (Field) member;
                if (args.length == 0) {
                    return f.get(target);
                }
                f.set(target, args[0]);
                return null;
            }
            return ((Method) member).invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not reach " + member, e);
        }
    }

    /** A node as getValue() hands it out: a Map, or a List where the keys are mostly the indexes 0..n-1. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = castMap(node);
        int max = -1;
        for (String key : map.keySet()) {
            Integer index = asIndex(key);
            if (index == null || index < 0) {
                max = Integer.MAX_VALUE;
                break;
            }
            max = Math.max(max, index);
        }
        if (max < 2 * map.size()) {
            List<Object> list = new ArrayList<>(Collections.nCopies(max + 1, null));
            map.forEach((k, v) -> list.set(Integer.parseInt(k), toPlain(v)));
            return list;
        }
        Map<String, Object> plain = new HashMap<>();
        map.forEach((k, v) -> plain.put(k, toPlain(v)));
        return plain;
    }

    /**
     * Reads a node back as the given type: Object (the plain value), String, Boolean, numbers, enums,
     * Lists and Maps (by their generic type), or a class with a no-argument constructor whose setters
     * or public fields take the children (children without one are skipped).
     */
    static Object toObject(Object node, Type type) {
        if (node == null) {
            return null;
        }
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : null;
        if (raw == Object.class) {
            return toPlain(node);
        }
        if (raw == String.class || raw == Boolean.class || raw == boolean.class) {
            return expect(node, raw == String.class ? String.class : Boolean.class, raw);
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            Number n = (Number) expect(node, Number.class, raw);
            // A number out of the target's range is cut down silently by intValue and the like,
            // whereas Firebase throws when a value read as an int lies outside the 32-bit range.
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == long.class || raw == Long.class) return n.longValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            // Short and byte targets are accepted here, whereas Firebase refuses to deserialize
            // values to short or byte.
            if (raw == short.class || raw == Short.class) return n.shortValue();
            if (raw == byte.class || raw == Byte.class) return n.byteValue();
            throw new DatabaseException("Cannot read a value as " + raw.getName());
        }
        if (raw.isEnum()) {
            for (Object constant : raw.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(node)) {
                    return constant;
                }
            }
            throw new DatabaseException("No " + raw.getName() + " named " + node);
        }
        Map<String, Object> map = castMap(expect(node, Map.class, raw));
        if (Collection.class.isAssignableFrom(raw) && raw.isAssignableFrom(ArrayList.class)) {
            List<Object> list = new ArrayList<>();
            for (Object child : map.values()) {
                list.add(toObject(child, args != null ? args[0] : Object.class));
            }
            return list;
        }
        if (Map.class.isAssignableFrom(raw) && raw.isAssignableFrom(HashMap.class)) {
            Map<String, Object> result = new HashMap<>();
            map.forEach((k, v) -> result.put(k, toObject(v, args != null ? args[1] : Object.class)));
            return result;
        }
        return toBean(map, raw);
    }

    private static Object toBean(Map<String, Object> map, Class<?> type) {
        Object bean;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + type.getName() + " needs a constructor without arguments", e);
        }
        for (Map.Entry<String, Object> e : map.entrySet()) {
            String key = e.getKey();
            String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
            Object member = null;
            for (Method m : type.getMethods()) {
                if (m.getName().equals(setter) && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())) {
                    member = m;
                }
            }
            if (member == null) {
                try {
                    Field f = type.getField(key);
                    member = Modifier.isStatic(f.getModifiers()) ? null : f;
                } catch (NoSuchFieldException ignored) {
                    // Firebase skips a child that has neither setter nor field.
                }
            }
            if (member instanceof Method) {
                invoke(member, bean, toObject(e.getValue(), ((Method) member).getGenericParameterTypes()[0]));
            } else if (member != null) {
                invoke(member, bean, toObject(e.getValue(), ((Field) member).getGenericType()));
            }
        }
        return bean;
    }

    private static Object expect(Object node, Class<?> kind, Class<?> target) {
        if (!kind.isInstance(node)) {
            throw new DatabaseException("Failed to convert a value of type " + node.getClass().getName()
                    + " to " + target.getName());
        }
        return node;
    }
}
