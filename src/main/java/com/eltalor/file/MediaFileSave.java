/*
 * Saves a Bitmap as a quality-100 JPEG in the shared Pictures collection and reports the result
 * through ViewTool toasts. saveImageToGallery goes through MediaStore: it inserts a row, streams
 * the image into the returned Uri and, on Android 10 and later, marks the row pending during the
 * write and clears the flag afterwards. saveImageToGalleryLegacy instead writes a file directly
 * under the public Pictures folder and asks MediaScannerConnection to index it. Neither method
 * returns a result; failures show only as toasts and printed stack traces.
 */
package com.eltalor.file;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.eltalor.tools.ViewTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MediaFileSave {
    public static void saveImageToGallery(Context context, Bitmap bitmap, String folderName) {
        ContentValues values = new ContentValues();
        // folderName becomes the display name of the image itself, not a folder.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, folderName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

        // Android 10+需要设置相对路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // IS_PENDING=1 hides the item from other apps until it is cleared after the write.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        }

        ContentResolver resolver = context.getContentResolver();
        // A null Uri means the provider refused the row, so nothing is written.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            ViewTool.showToastShort("保存失败");
            return;
        }

        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

            // Android 10+需要更新IS_PENDING状态
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear();
                // Clearing values first makes the update send only IS_PENDING=0, which makes the
                // image visible.
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                resolver.update(uri, values, null, null);
            }

            // 通知媒体库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            context.sendBroadcast(intent);

            ViewTool.showToastShort("图片已保存到相册");
        } catch (IOException e) {
            // 删除无效记录
            if (uri != null) resolver.delete(uri, null, null);
            ViewTool.showToastShort("保存失败: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 直接写入公共图片目录
     * @param context
     * @param bitmap
     * @param folderName 文件名前缀
     */
    public static void saveImageToGalleryLegacy(Context context, Bitmap bitmap, String folderName) {
        // Writing here directly needs storage write permission before Android 10, and scoped
        // storage restricts it from Android 10 on.
        File directory = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "YourAppName");

        if (!directory.exists()) directory.mkdirs();

        // E.g. "shot" gives shot_<millis>.jpg, so repeated saves do not overwrite each other
        // except within the same millisecond.
        String fileName = folderName + "_" + System.currentTimeMillis() + ".jpg";
        File imageFile = new File(directory, fileName);

        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            // 通知媒体库扫描新文件
            MediaScannerConnection.scanFile(context,
                    new String[]{imageFile.getAbsolutePath()},
                    new String[]{"image/jpeg"},
                    null);

            ViewTool.showToastShort("图片已保存到相册");
        } catch (IOException e) {
            ViewTool.showToastShort("保存失败: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
