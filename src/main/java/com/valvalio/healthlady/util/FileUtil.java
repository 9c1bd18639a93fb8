/*
 * File helpers built on string handling of file names: extension split, image check, recursive
 * delete and stream copy. The alias methods delegate to the main ones.
 */
package com.valvalio.healthlady.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * The text after the last dot of the file name, or "" when there is none.
     */
    public static String getFileExtension(String path) {
        // Takes only the last path segment, so dots in directory names are ignored: "a.b/c" gives
        // "".
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // Uses the last dot: "x.tar.gz" gives "gz", and a trailing dot gives "".
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static String getExtension(String path) {
        return getFileExtension(path);
    }

    public static String getFileNameWithoutExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // A name that starts with a dot, such as ".cfg", gives "".
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static String getFileNameNoExtension(String path) {
        return getFileNameWithoutExtension(path);
    }

    public static boolean isImage(String fileName) {
        // Matching is case-insensitive, so "A.JPG" counts as an image.
        String ext = getFileExtension(fileName).toLowerCase();
        return ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png") || ext.equals("bmp") || ext.equals("gif");
    }

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }

    /**
     * Deletes the directory and everything in it.
     */
    public static void deleteDir(String dir) {
        deleteFile(new File(dir));
    }

    /**
     * Deletes children first, since a directory is removed only once it is empty; the result of
     * delete is not checked.
     */
    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    public static void writeStreamToFile(InputStream in, File file) throws IOException {
        // Creates missing parent directories before the file is opened.
        file.getParentFile().mkdirs();
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            if (out != null) {
                out.close();
            }
            // Closes both streams, including the input stream the caller passed in.
            in.close();
        }
    }
}
