/*
 * Copies an InputStream into a file, either in the app's internal files folder or in a cache
 * folder on external storage. writeFile reports success as a boolean. write2SDFromInput and
 * writeImages2SDFromInput hand back the File and delete it when the copy throws. All three go
 * through copy, which creates missing parent folders, streams in 8 KB chunks and closes the stream
 * it was given.
 */
package com.calnovex.cms.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes downloaded streams to files. "SD" is external storage, under UrlConstants.CACHE_FOLDER.
 */
public class FileUtils {
    /** storePlace 0 keeps the file in the app's own files folder, any other value on external storage. */
    public static boolean writeFile(Context ctx, String fileFolder, String fileName, InputStream in, int storePlace) {
        // When external storage is not mounted this falls back to the internal files folder, so
        // storePlace 1 on such a device still writes internally.
        File root = storePlace == 0 || !ExistSDCard() ? ctx.getFilesDir() : getSDFolder();
        File folder = new File(root, fileFolder);
        try {
            copy(in, new File(folder, fileName));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static File write2SDFromInput(String fileName, InputStream in) {
        return writeTo(getSDFolder(), fileName, in);
    }

    public static File writeImages2SDFromInput(String fileName, InputStream in) {
        return writeTo(new File(getSDFolder(), "images"), fileName, in);
    }

    public static boolean ExistSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static File getSDFolder() {
        return new File(Environment.getExternalStorageDirectory(), UrlConstants.CACHE_FOLDER);
    }

    /** Returns the file, which does not exist when writing failed. */
    private static File writeTo(File folder, String fileName, InputStream in) {
        File file = new File(folder, fileName);
        try {
            copy(in, file);
        } catch (IOException e) {
            file.delete();
        }
        return file;
    }

    private static void copy(InputStream in, File file) throws IOException {
        // mkdirs lets callers name subfolders, such as images, that may not exist yet.
        file.getParentFile().mkdirs();
        // Try-with-resources closes the caller's input stream as well as the output, even when
        // reading fails.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
