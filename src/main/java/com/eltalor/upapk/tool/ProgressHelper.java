/*
 * Wraps every response body that passes the added network interceptor in a counting body. As the
 * caller reads the body, each read adds its byte count and sends a ProgressBean on the reading
 * thread. The bean carries the running total, the declared length and a done flag. The handler
 * lives in a static field read on every call, so it is shared by all clients built here and may be
 * set or changed at any time.
 */
package com.eltalor.upapk.tool;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Adds a network interceptor that counts the bytes of each response body as they are read and
 * reports them to the current ProgressHandler.
 */
public class ProgressHelper {
    /**
     * One handler for all transfers; while it is null, reads are counted but not reported.
     */
    private static ProgressHandler progressHandler;

    /**
     * Returns the builder (a new one when null) with the progress interceptor added.
     */
    public static OkHttpClient.Builder addProgress(OkHttpClient.Builder builder) {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        return builder.addNetworkInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            // newBuilder keeps the response's status and headers and swaps in only the counting
            // body.
            return response.newBuilder().body(new ProgressResponseBody(response.body())).build();
        });
    }

    public static void setProgressHandler(ProgressHandler progressHandler) {
        ProgressHelper.progressHandler = progressHandler;
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and reused, so repeated source() calls share one stream and one running
            // total.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long bytesRead;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // A return of -1 marks the end of the stream and is not added, and that
                        // read sends the final bean with done set. A 5000-byte body read as 2048,
                        // 2048 and 904 bytes, for example, reports 2048, 4096, 5000, then 5000
                        // done.
                        if (read != -1) {
                            bytesRead += read;
                        }
                        if (progressHandler != null) {
                            progressHandler.sendMessage(new ProgressBean(bytesRead, contentLength(), read == -1));
                        }
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
