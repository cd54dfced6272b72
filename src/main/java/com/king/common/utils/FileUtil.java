package com.king.common.utils;

import java.io.File;

public class FileUtil {

    /**
     * The file name inside dir; dir is created when missing, so the file can be written at once.
     */
    public static File getFile(String dir, String name) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, name);
    }

    public static boolean exist(File file) {
        return file != null && file.exists();
    }
}
