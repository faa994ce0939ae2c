/*
 * Copies the server.apk bundled in the app's assets to the external APK folder defined in
 * FileLess, but only when AppManage.$aliveApp reports false for PKG_NAME. insetApk builds the
 * destination path, creates its parent folders and passes the byte copy to copyApkFromAssets,
 * which reports whether the whole stream was written. Outcomes are only logged and never thrown to
 * the caller.
 */
package com.eltalor.file;

import android.content.Context;
import android.net.Uri;

import com.eltalor.os.AppManage;
import com.eltalor.tools.LoggerEx;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsManage {
    public static final String FILENAME= "server.apk";
    public static final String PKG_NAME= "com.smart.reshouboxservice";

    public static void insetApk(Context context){
        if (!AppManage.$aliveApp(PKG_NAME)) {
            // The target is "<SD_PATH_APK>/server.apk". This method creates that directory if it
            // is missing.
            String fileName =  String.format("%1$s/%2$s", FileLess.SD_PATH_APK, FILENAME);
            new File(fileName).getParentFile().mkdirs();
            // The asset name and the destination file name are both FILENAME, so the asset must
            // sit at the root of assets.
            if (copyApkFromAssets(context,FILENAME, fileName)) {
                LoggerEx.eLogText("拷贝 assets 内 ‘fileName’ 可用 apk:"+fileName);
            }else {
                LoggerEx.eLogText("文件不可用");
            }
        }else {
            LoggerEx.eLogText("app已安装");
        }


    }
    /*
     *  将assets中的文件 copy 到目标文件
     * @param context
     * @param sourcePath  assets中的源文件
     * @param destFile   目标文件
     * @return
     */
    public static boolean copyApkFromAssets(Context context, String sourcePath, String destFile) {
        // Becomes true only after the whole copy and both closes succeed; any IOException along
        // the way leaves it false.
        boolean res=false;
        InputStream inputStream=null;
        FileOutputStream fileOutputStream=null;
        try {
            inputStream=context.getAssets().open(sourcePath);
            File file = new File(destFile);
            // An existing file is kept here, but the FileOutputStream below truncates it, so an
            // older copy is overwritten.
            file.createNewFile();
            fileOutputStream=new FileOutputStream(file);
            byte[] temp = new byte[1024];
            int i;
            // read returns -1 at end of stream; each pass writes only the i bytes actually read
            // into the 1024-byte buffer.
            while ((i=inputStream.read(temp))>0){
                fileOutputStream.write(temp,0,i);
            }
            fileOutputStream.close();
            inputStream.close();
            res=true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Also runs on the failure path, where the explicit closes above were skipped; closing
            // an already closed stream again has no effect.
            closeQuietly(fileOutputStream);
            closeQuietly(inputStream);
        }
        return res;
    }

    /**
     * Swallows the IOException from close so cleanup cannot change the copy result.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The string is parsed as given; no asset lookup happens and no scheme is added.
     */
    public static Uri getUriFormAssets(String fileName){
        return Uri.parse(fileName);
    }

}
