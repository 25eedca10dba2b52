/*
 * Caches strings, serialized objects and PNG bitmaps as files in a folder under the app cache
 * directory, one file per key, named by the key's hashCode. Every write prefixes the data with a
 * text line holding the expiry time in milliseconds. read strips that line, and once the time has
 * passed it deletes the file and returns null. get hands out one instance per folder path, and
 * write and read are synchronized on that instance, so threads sharing it do not see a
 * half-written file.
 */
package com.calnovex.cms.core.cache;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * A key/value cache on disk. Each value is one file in the cache folder, beginning with a line
 * that holds the time it expires (0 = never).
 */
public class ACache {
    /**
     * Keyed by absolute folder path, so every Context of the same app gets the same instance.
     */
    private static final HashMap<String, ACache> instances = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    public void put(String key, String value) {
        // Strings and serialized objects are written with saveTime 0 and so never expire.
        write(key, value.getBytes(StandardCharsets.UTF_8), 0);
    }

    public void put(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // A value that cannot be serialized returns before write, leaving any earlier entry
            // for the key untouched.
            return;
        }
        write(key, bytes.toByteArray(), 0);
    }

    public void put(String key, Bitmap value, int saveTime) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect.
        value.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        write(key, bytes.toByteArray(), saveTime);
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean remove(String key) {
        // Returns false when no file existed for the key.
        return file(key).delete();
    }

    public void clear() {
        File[] files = dir.listFiles();
        // listFiles gives null when the folder is missing, and then there is nothing to clear.
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    private synchronized void write(String key, byte[] data, int saveTime) {
        // saveTime is in seconds: 3600 stores now plus 3,600,000 ms, while 0 or a negative value
        // stores 0, meaning never.
        long expires = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0;
        // Recreates the folder in case clear or the system removed it after construction.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write((expires + "\n").getBytes(StandardCharsets.UTF_8));
            out.write(data);
        } catch (IOException e) {
            // A failed write deletes the partial file, so later reads miss instead of returning
            // truncated data.
            file(key).delete();
        }
    }

    private synchronized byte[] read(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        byte[] all = new byte[(int) f.length()];
        try (FileInputStream in = new FileInputStream(f)) {
            int off = 0;
            // Fills the array up to the length the file had when read began, and stops early if
            // the stream ends sooner.
            while (off < all.length) {
                int n = in.read(all, off, all.length - off);
                if (n < 0) break;
                off += n;
            }
        } catch (IOException e) {
            return null;
        }
        int nl = 0;
        while (nl < all.length && all[nl] != '\n') nl++;
        // Everything before the first newline is the expiry, for example "0" for a value that
        // never expires.
        long expires = Long.parseLong(new String(all, 0, nl, StandardCharsets.UTF_8));
        if (expires > 0 && System.currentTimeMillis() > expires) {
            f.delete();
            return null;
        }
        // The data starts right after the newline: for a file holding "0\nabc", nl is 1 and data
        // is the 3 bytes abc.
        byte[] data = new byte[all.length - nl - 1];
        System.arraycopy(all, nl + 1, data, 0, data.length);
        return data;
    }
}
