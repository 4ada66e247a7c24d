package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import userdata.ParsedData;

// Stand-in for Cloud Firestore's storage: the documents by path ("collection/id/collection/id"),
// in memory for the life of the process. Stored values are copies, with whole numbers kept as
// Long and decimals as Double, as Firestore hands them back.
public final class MemoryStore {
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();

    /** Parses the data of a merge write. The field mask is not used: every given field merges. */
    public ParsedData z(Map data, Object fieldMask) {
        return new ParsedData(copy(data), true);
    }

    /** Parses the data of a write that replaces the document. */
    public ParsedData A(Map data) {
        return new ParsedData(copy(data), false);
    }

    /** Applies the writes of a committed batch, all at once. */
    public Task<Void> b(ArrayList writes) {
        synchronized (documents) {
            for (Object write : writes) {
                ParsedData parsed = (ParsedData) write;
                put(parsed.key, parsed.data, parsed.merge);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> set(String path, Map data) {
        Map<String, Object> values = copy(data);
        synchronized (documents) {
            put(path, values, false);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete(String path) {
        synchronized (documents) {
            documents.remove(path);
        }
        return Tasks.forResult(null);
    }

    /** A copy of the document's data, or null when there is no document at path. */
    public Map<String, Object> read(String path) {
        synchronized (documents) {
            Map<String, Object> data = documents.get(path);
            return data == null ? null : copy(data);
        }
    }

    /** The documents directly in the collection whose fields equal the given values, by id. */
    public List<Map.Entry<String, Map<String, Object>>> query(String collectionPath, Map<String, Object> equalTo) {
        List<Map.Entry<String, Map<String, Object>>> found = new ArrayList<>();
        String prefix = collectionPath + "/";
        synchronized (documents) {
            for (Map.Entry<String, Map<String, Object>> entry : documents.tailMap(prefix).entrySet()) {
                if (!entry.getKey().startsWith(prefix)) {
                    break;
                }
                String id = entry.getKey().substring(prefix.length());
                if (id.contains("/") || !matches(entry.getValue(), equalTo)) {
                    continue;
                }
                found.add(new java.util.AbstractMap.SimpleImmutableEntry<>(id, copy(entry.getValue())));
            }
        }
        return found;
    }

    private static boolean matches(Map<String, Object> data, Map<String, Object> equalTo) {
        for (Map.Entry<String, Object> filter : equalTo.entrySet()) {
            Object value = data.get(filter.getKey());
            if (!data.containsKey(filter.getKey()) || (value == null ? filter.getValue() != null : !value.equals(filter.getValue()))) {
                return false;
            }
        }
        return true;
    }

    private void put(String path, Map<String, Object> values, boolean merge) {
        Map<String, Object> existing = documents.get(path);
        if (merge && existing != null) {
            // Only top-level fields merge: a nested map replaces the stored one, while a Firestore
            // merge write merges nested fields too.
            existing.putAll(values);
        } else {
            documents.put(path, values);
        }
    }

    /** A path without its leading and trailing slashes. */
    public static String trimPath(String path) {
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') {
            start++;
        }
        while (end > start && path.charAt(end - 1) == '/') {
            end--;
        }
        return path.substring(start, end);
    }

    public static Map<String, Object> copy(Map data) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Object key : data.keySet()) {
            copy.put((String) key, value(data.get(key)));
        }
        return copy;
    }

    /** The value as it is stored and read back. */
    public static Object value(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Map) {
            return copy((Map) value);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List) value) {
                list.add(value(item));
            }
            return list;
        }
        return value;
    }
}
