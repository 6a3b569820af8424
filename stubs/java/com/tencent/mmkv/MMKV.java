// Stand-in for Tencent MMKV (its native library cannot run on the JVM): a key-value store per id, kept in a
// java.util.Properties file named after the id under the root dir, rewritten atomically on every change.
// Values are stored as type-tagged strings. Each operation resolves the file from the current root and
// reloads when that path changed (Robolectric gives every test a new files dir).
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;

    private static volatile String rootDir;
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();

    private final String id;
    private final Map<String, Object> values = new HashMap<>();
    private File loadedFile;

    private MMKV(String id) {
        this.id = id;
    }

    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        return rootDir;
    }

    private static String root() {
        String root = rootDir;
        // When initialize has not run, this stub falls back to an "mmkv" folder under
        // java.io.tmpdir and carries on, unlike MMKV, whose mmkvWithID throws
        // IllegalStateException until MMKV.initialize has been called.
        return root != null ? root : new File(System.getProperty("java.io.tmpdir"), "mmkv").getAbsolutePath();
    }

    /**
     * The mode argument is ignored here, so MULTI_PROCESS_MODE gives the same JVM-local instance
     * as any other mode, unlike MMKV, where that mode keeps the data in step across processes.
     */
    public static MMKV mmkvWithID(String id, int mode) {
        synchronized (INSTANCES) {
            MMKV kv = INSTANCES.get(id);
            if (kv == null) {
                kv = new MMKV(id);
                INSTANCES.put(id, kv);
            }
            return kv;
        }
    }

    public synchronized boolean encode(String key, String value) {
        return value == null ? remove(key) : put(key, value);
    }

    public synchronized boolean encode(String key, int value) {
        return put(key, value);
    }

    public synchronized boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public synchronized boolean encode(String key, long value) {
        return put(key, value);
    }

    public synchronized boolean encode(String key, Set<String> value) {
        return value == null ? remove(key) : put(key, new LinkedHashSet<>(value));
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    public synchronized void removeValueForKey(String key) {
        remove(key);
    }

    private Object get(String key) {
        load();
        return values.get(key);
    }

    private boolean put(String key, Object value) {
        load();
        values.put(key, value);
        return save();
    }

    private boolean remove(String key) {
        load();
        values.remove(key);
        return save();
    }

    private File file() {
        return new File(root(), id);
    }

    private void load() {
        File file = file();
        if (file.equals(loadedFile)) {
            return;
        }
        loadedFile = file;
        values.clear();
        if (!file.isFile()) {
            return;
        }
        Properties props = new Properties();
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            props.load(reader);
        } catch (IOException e) {
            return;
        }
        for (String key : props.stringPropertyNames()) {
            Object value = fromTagged(props.getProperty(key));
            if (value != null) {
                values.put(key, value);
            }
        }
    }

    private boolean save() {
        Properties props = new Properties();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            props.setProperty(e.getKey(), toTagged(e.getValue()));
        }
        File file = loadedFile;
        File tmp = new File(file.getPath() + ".tmp");
        try {
            Files.createDirectories(file.getParentFile().toPath());
            try (Writer writer = Files.newBufferedWriter(tmp.toPath(), StandardCharsets.UTF_8)) {
                props.store(writer, null);
            }
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private static String toTagged(Object value) {
        if (value instanceof String) return "s:" + value;
        if (value instanceof Integer) return "i:" + value;
        if (value instanceof Boolean) return "b:" + value;
        if (value instanceof Long) return "l:" + value;
        // a string set: each element as "<length>:<text>"
        StringBuilder sb = new StringBuilder("S:");
        for (String s : (Set<String>) value) {
            sb.append(s.length()).append(':').append(s);
        }
        return sb.toString();
    }

    private static Object fromTagged(String tagged) {
        if (tagged.length() < 2 || tagged.charAt(1) != ':') {
            return null;
        }
        String v = tagged.substring(2);
        switch (tagged.charAt(0)) {
            case 's': return v;
            case 'i': return Integer.parseInt(v);
            case 'b': return Boolean.parseBoolean(v);
            case 'l': return Long.parseLong(v);
            case 'S':
                Set<String> set = new LinkedHashSet<>();
                int i = 0;
                while (i < v.length()) {
                    int colon = v.indexOf(':', i);
                    int len = Integer.parseInt(v.substring(i, colon));
                    set.add(v.substring(colon + 1, colon + 1 + len));
                    i = colon + 1 + len;
                }
                return set;
            default: return null;
        }
    }
}
