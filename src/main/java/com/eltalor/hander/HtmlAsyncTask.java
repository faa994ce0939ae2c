/*
 * Forwards AsyncTask's four steps to abstract hooks for string input and string output.
 */
package com.eltalor.hander;

import android.os.AsyncTask;

/**
 * AsyncTask 模板：onPre 开始前，doIn 后台执行，onProgress 进度，doUpData 结果
 */
public abstract class HtmlAsyncTask extends AsyncTask<String, Integer, String> {

    public abstract void onPre();

    public abstract String doIn(String... args);

    public abstract void onProgress(Integer progress);

    public abstract void doUpData(String result);

    @Override
    protected void onPreExecute() {
        // AsyncTask calls this on the main thread before doIn.
        onPre();
    }

    @Override
    protected String doInBackground(String... args) {
        // Runs on a background thread, so it must not touch views.
        return doIn(args);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Only the first value is forwarded, so each publishProgress call needs at least one
        // value.
        onProgress(values[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread with doIn's return value.
        doUpData(result);
    }
}
