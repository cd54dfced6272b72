package com.king.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * Writes srcPath again as a JPEG of the given quality (0-100) to targetPath and returns
     * targetPath. When the source cannot be decoded or written, srcPath is returned unchanged.
     */
    public static String compressImage(String srcPath, String targetPath, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return srcPath;
        }
        File target = new File(targetPath);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                return srcPath;
            }
        } catch (IOException e) {
            LogUtil.e("BitmapUtil", e.toString());
            return srcPath;
        } finally {
            bitmap.recycle();
        }
        return targetPath;
    }
}
