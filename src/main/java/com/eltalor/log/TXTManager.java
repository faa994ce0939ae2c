/*
 * Keeps one crash log in the app's private files directory, reached through $.sAppContext, which
 * must be set before either method runs. Writes append one UTF-8 line, and reads return the whole
 * file as text.
 */
package com.eltalor.log;

import com.eltalor.tools.$;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 崩溃日志文件：追加写入异常信息，读出全部内容
 */
public class TXTManager {
    private static final String FILE_NAME = "crash_log.txt";

    private static File logFile() {
        return new File($.sAppContext.getFilesDir(), FILE_NAME);
    }

    /**
     * 追加一条日志
     */
    public static void writeToXML(String message) {
        // Append mode keeps earlier entries, and the stream is closed after each line, so nothing
        // stays buffered between calls.
        try (OutputStream out = new FileOutputStream(logFile(), true)) {
            out.write((message + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读出全部日志；没有日志时返回 ""
     */
    public static String readFromXML() {
        File file = logFile();
        if (!file.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, len);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
