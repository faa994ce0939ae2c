/*
 * Holds the app's storage paths and general file helpers. All static paths are computed once at
 * class initialization from $.sAppContext, so that field must be set before FileLess is first
 * used. Unique file names come from MD5.encryptToString applied to the current time plus the given
 * name, keeping the original suffix. Other helpers delete trees while keeping their folders, count
 * files through the shared static counter all_num, sum folder sizes, format byte counts, and read
 * or write text files.
 */
package com.eltalor.file;

import com.eltalor.convert.ConvertToString;
import com.eltalor.os.AppLess;
import com.eltalor.rsa.MD5;
import com.eltalor.tools.$;
import com.eltalor.tools.LoggerEx;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/*
* 文件与目录工具
*
* AppLess.$pkgName()											应用包名
*/
public class FileLess {

    /*****************************************************************************************************
     * app path
     *****************************************************************************************************/

    public static final String SD_DIR = $.sAppContext.getExternalFilesDir(null).getAbsolutePath(); 	//获取程序在SDCARD下的目录
    /**
     * Internal files directory; only APP_CACHE_GLIDE below builds on it.
     */
    public static final String APP_DIR = $.sAppContext.getFilesDir().getPath();                      //APP 存储路径

    /*****************************************************************************************************
     * path name
     *****************************************************************************************************/
    public final static String APP_PATH_APK  = "res";   //apk文件路径
    public static final String APP_PATH_DOWN = "down";  //下载文件路径
    public static final String APP_PATH_AUDIO= "audio"; //录音文件路径
    public static final String APP_CACHE_IMG = "img";   //图片文件路径
    /**
     * Nests a folder named after the package inside the external files directory; every SD_PATH_*
     * constant below hangs off it.
     */
    public static final String SD_PATH       = String.format("%1$s/%2$s", SD_DIR, AppLess.$pkgName());                   // APP在SDCARD下的目录
    public static final String SD_PATH_DOWN  = String.format("%1$s/%2$s",SD_PATH, APP_PATH_DOWN);                //下载文件
    public static final String SD_PATH_AUDIO = String.format("%1$s/%2$s",SD_PATH, APP_PATH_AUDIO);               //录音文件
    public static final String APP_CACHE_VIDEO = "video";
    public static final String SD_PATH_VIDEO = String.format("%1$s/%2$s",SD_PATH, APP_CACHE_VIDEO);              //视频文件
    /**
     * Built from APP_PATH_APK, so APK files land in <SD_PATH>/res; AssetsManage copies there.
     */
    public static final String SD_PATH_APK   = String.format("%1$s/%2$s",SD_PATH, APP_PATH_APK);
    public static final String SD_PATH_IMG   = String.format("%1$s/%2$s",SD_PATH, APP_CACHE_IMG);
    public final static String APP_CACHE_GLIDE=String.format("%1$s/%2$s", APP_DIR, AppLess.$pkgName());


    /*****************************************************************************************************
     * File
     *****************************************************************************************************/

    public static String createFilePng(){
        // Returns only a path named by the current millisecond with a .jpg suffix; the folder is
        // not created, and two calls within one millisecond give the same path.
        return String.format("%1$s/%2$s.jpg", SD_PATH_IMG, System.currentTimeMillis());
    }

    public static File createFilePng(String fileName ){
        // The suffix is taken before hashing so it survives, e.g. photo.png keeps .png while the
        // base name becomes the hash of time plus "photo.png".
        String fileSuffixName = getFileSuffixName(fileName);
        fileName = MD5.encryptToString(System.currentTimeMillis() + fileName);

        // getFile creates the parent folders and an empty file, so the returned File exists on
        // disk unless creation failed.
        return FileLess.getFile(ConvertToString.stringToGetFileAbPath(SD_PATH_IMG,fileName,fileSuffixName));
    }
    /***
     * 创建唯一文件路径
     * @param fileName
     * @param content
     * @return
     */
    public static String getFilePathName(String fileName,String content ){
        // Mixing in the current time gives repeated calls with the same fileName different names,
        // unless they fall in the same millisecond.
        fileName = MD5.encryptToString(System.currentTimeMillis() + fileName);
        return ConvertToString.stringToGetFileAbPath(APP_CACHE_GLIDE,fileName,content);
    }

    /***
     * 创建文件
     * @param fileName
     * @return
     */
    public static String createFile(String fileName ){
        String fileSuffixName = getFileSuffixName(fileName);
        fileName = MD5.encryptToString(System.currentTimeMillis() + fileName);

        // Only a name is returned, e.g. <hash>.txt for notes.txt; nothing is created on disk,
        // unlike createFile(File).
        return String.format("%1$s%2$s", fileName,fileSuffixName);
    }

    /***
     * 创建文件夹
     * @param path 文件路径
     */
    public static void createDirectory(String path ){
        //创建目录
        File f = new File(path);
        if (!f.exists()){
            f.mkdirs();
        }
    }
    /***
     * 创建文件
     * @param file 文件
     */
    public static void createFile(File file){
        try {
            // Parents come first, because createNewFile throws IOException when the folder is
            // missing.
            if(!file.getParentFile().exists()){// 判断目录是否存在
                file.getParentFile().mkdirs();
            }

            // An existing file is left untouched, not truncated; failures are only printed, so
            // callers cannot tell.
            if(!file.exists()){
                file.createNewFile();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /***
     *
     * @param pathFile
     * @return  文件或者文件夹
     */
    public static File getFile(String pathFile){
        // A missing path is always created as an empty file, never as a folder.
        File file = new File(pathFile);
        createFile(file);
        return file;
    }

    /**
     * 递归删除文件，保留文件夹
     * @param file 文件   和文件夹
     */
    public static void $del(File file) {
        $del(file, false);
    }

    public static void $del(String pathFile) {
        File file = new File(pathFile);
        if(file.exists())
            $del(file, false);
    }

    /***
     *
     * @param file 文件目录
     * @param all 未使用
     */
    public static void $del(File file, boolean all) {
        // A null or missing path is a no-op.
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                $del(f, false);
            }
        } else if (file.exists()) {
            // The result of delete is ignored.
            file.delete();
        }
    }


    /**
     * Only regular files are renamed; a missing source or a folder is rejected before renameTo,
     * and the outcome is logged, not returned.
     */
    public static void renameFile(String oldPath, String newPath) {
        File oleFile = new File(oldPath);
        //判断源文件是否存在
        if (!oleFile.exists() || oleFile.isDirectory()) {   //文件不存在或者是目录时不修改
            LoggerEx.eLogText("文件重名");
            return;
        }
        File newFile = new File(newPath);
        //修改文件名
        if (oleFile.renameTo(newFile)) {
            LoggerEx.eLogText("文件名修改成功");
        } else {
            LoggerEx.eLogText("文件名修改失败");
        }
    }

    /***
     * 判断文件是否存在
     * @param strFile
     * @return
     */
    public static boolean fileIsExists(String strFile) {
        // True only when the path exists; any exception from the check, including the
        // NullPointerException from new File(null), yields false.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * A missing path yields an empty string rather than its name part.
     */
    public static String getFileName(String strFile) {
        File f = new File(strFile);
        if (!f.exists()) {
            return "";
        }else{
            return f.getName();
        }
    }

    public static String getFileSuffixName(String fileName){
        // Cuts from the last dot and keeps the dot, e.g. archive.tar.gz gives .gz; with no dot the
        // result is an empty string.
        if(ConvertToString.booleanToInclude(fileName,".")){
            fileName = fileName.substring(fileName.lastIndexOf("."));
            return fileName;
        }
        return "";
    }

    /***
     * @param pathFile 文件路径
     * @return
     */
    public static int getFileNum(String pathFile){
        // Counts direct entries only, files and folders alike.
        File file = new File(pathFile);
        File[] files = file.listFiles(); //当前目录文件
        if(files!=null)   //避免路径不是目录时出错
            return files.length;
        return 0;
    }
    /**
     * Shared by both getAllFileNum overloads; the one-argument form never resets it, so totals
     * pile up across calls unless the two-argument form is used to reseed it.
     */
    public static int all_num =0;
    /**
     *
     * @param file 总文件
     * @param num 计算器
     * @return
     */
    public static int getAllFileNum(File file, int num){
        // Pass 0 to start a fresh count.
        all_num=num;
        return getAllFileNum(file);
    }

    public static int getAllFileNum(File file){
        File[] listFiles = file.listFiles();

        // Goes on only for readable folders and regular files, so a missing path adds nothing.
        // Each regular file adds one and folders add none: a folder holding x.txt and sub/y.txt
        // raises the count by 2.
        if(listFiles!=null || file.isFile()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int j = 0; j < files.length; j++) {
                    getAllFileNum(files[j]);
                }
            } else {
                all_num++;
            }
        }
        return all_num;
    }

    /**
     * An instance method, unlike the rest of the class. Returns two parallel lists for direct
     * subfolders only: index 0 holds full paths, index 1 bare names, in the same order; plain
     * files are skipped, and a missing path gives two empty lists.
     */
    public  List<List<String>>getAllFile(String path){
        File res_f = new File(path);
        File[] listFiles = res_f.listFiles();
        if (listFiles == null) {
            listFiles = new File[0];
        }
        List<List<String>>list_data=new ArrayList<>();
        List<String>list_data1=new ArrayList<>();
        List<String>list_data2=new ArrayList<>();
        for (int i = 0; i < listFiles.length; i++) {
            if(listFiles[i].isDirectory()) {                          //查看是不是文件夹
                list_data1.add(listFiles[i].toString());
                list_data2.add(listFiles[i].getName());
            }
        }
        list_data.add(list_data1);
        list_data.add(list_data2);
        return list_data;
    }

    /**
     * 取得文件夹大小
     * @param f
     * @return
     */
    public static long getFolderSize(File f){
        long size = 0;
        // Adds the lengths of all regular files in the tree; a plain file or unreadable folder
        // passed as f returns 0, not its length.
        File flist[] = f.listFiles();
        if (flist == null) {
            return size;
        }
        for (File file:flist ) {
            if (file.isDirectory()){
                size = size + getFolderSize(file);
            }else{
                size = size + getFileSize(file);
            }
        }
        return size;
    }

    /**
     * 取得文件大小
     * @param f
     * @return
     */
    public static long getFileSize(File f){
        // Stays 0 when the file is missing.
        long size = 0;
        if (f.exists()){
            size = f.length();
        }
        return size;
    }

    /*****转换文件大小
     *
     * @param fileS
     * @return 超过1024G时为null
     */
    public static String convertBytesToOther(long fileS){ //转换文件大小
        DecimalFormat df = new DecimalFormat(".0");
        DecimalFormat df2 = new DecimalFormat(".00");
        String fileSizeString;
        // Negative sizes also take this branch, e.g. -5 gives "-5B".
        if (fileS < 1024){
            fileSizeString = fileS + "B";
        }else {
            // Long division drops the leftover bytes before the float conversion, e.g. 1536 bytes
            // gives sizeKb 1.0 and "1.0KB".
            float sizeKb = fileS / 1024L;
            if (sizeKb < 1024){
                fileSizeString = df.format(sizeKb) + "KB";
            }else {
                // Float division from here on: 1572864 bytes gives 1536 KB, then 1.5 and "1.50M".
                float sizeMb = sizeKb / 1024;
                if (sizeMb < 1024){
                    fileSizeString = df2.format(sizeMb) + "M";
                }else {
                    float sizeGb = sizeMb / 1024;
                    // null starts at 2^40 bytes, where the truncated KB count reaches
                    // 1024*1024*1024.
                    fileSizeString = sizeGb < 1024 ? df2.format(sizeGb) + "G" : null;
                }
            }
        }
        return fileSizeString;
    }

    /**
     * 读取文件内容
     * @param file
     * @return
     * @throws IOException
     */
    public static String $read(File file) throws IOException {
        // The stream is closed here and again when the inner $read closes its reader; the second
        // close has no effect.
        InputStream input = null;
        try {
            input = new FileInputStream(file);
            return $read(input);
        } finally {
            if(null != input) {
                input.close();
            }
        }
    }

    /**
     * 读取字符串
     * @param input
     * @return
     * @throws IOException
     */
    public static String $read(InputStream input) throws IOException {
        BufferedReader bis = null;
        StringBuffer buffer = new StringBuffer();
        try {
            // Decodes with the platform's default charset.
            bis = new BufferedReader(new InputStreamReader(input));
            String line = null;
            while (null != (line = bis.readLine())) {
                // Every line gets \r\n whatever its original separator, so non-empty input always
                // ends with \r\n and empty input gives "".
                buffer.append(line).append("\r\n");
            }
            return buffer.toString();
        } finally {
            if(null != bis) {
                // Closing the reader also closes the caller's stream.
                bis.close();
            }
        }
    }

    /**
     * 文件写入
     * @param file
     * @param content
     * @throws IOException
     */
    public static void $write(File file, String content) throws IOException {
        DataOutputStream out = null;
        try {
            // Truncates any existing file; the parent folder must already exist, or
            // FileNotFoundException is thrown.
            out = new DataOutputStream(new FileOutputStream(file));
            // getBytes uses the default charset, matching what $read decodes with.
            out.write(content.getBytes());
        } finally {
            if(null != out) {
                out.close();
            }
        }
    }

}
