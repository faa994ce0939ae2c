package com.eltalor.testing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.eltalor.db.UserPreferences;
import com.eltalor.file.FileLess;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.rong.imlib.ImStore;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.BackendServer;

/**
 * Starts the backend stand-in once per Robolectric sandbox and points the app at it, and waits for
 * the app's network calls by idling the main looper.
 */
public final class TestServer {

    private static BackendServer server;

    private TestServer() {
    }

    private static Application app;

    /**
     * Call before the app makes its first request: BHCValue reads the address once. Each test (a
     * new Application) starts from the seed data, an empty IM service and its own file paths.
     */
    public static BackendServer start() {
        if (server == null) {
            server = BackendServer.start();
            System.setProperty("mm.api.base", server.baseUrl());
            System.setProperty("mm.wx.api.base", server.baseUrl());
        } else if (app != RuntimeEnvironment.getApplication()) {
            server.reset();
            ImStore.reset();
            // FileLess fixed its paths from the first test's data dir; FileProvider maps this one's.
            Shadow.directInitialize(FileLess.class);
        }
        app = RuntimeEnvironment.getApplication();
        return server;
    }

    /**
     * Logs in as a seeded user the way the SMS login does (code, then checkAcc) and stores consent
     * and the api token as the app does, so a test can start at the home screen. Returns the token.
     */
    public static String logIn(String mobile) {
        OkHttpClient client = new OkHttpClient();
        try {
            client.newCall(new Request.Builder().url(start().baseUrl() + "api/sms/sendCode")
                    .post(new FormBody.Builder().add("mobile", mobile).build()).build()).execute().close();
            Request check = new Request.Builder().url(server.baseUrl() + "api/user/checkAcc?mobile=" + mobile
                    + "&captcha=" + server.lastSmsCode(mobile)).build();
            try (Response response = client.newCall(check).execute()) {
                String token = JsonParser.parseString(response.body().string()).getAsJsonObject()
                        .getAsJsonObject("data").getAsJsonObject("userinfo").get("token").getAsString();
                UserPreferences.getInstance().saveFirstTimeOpen(true);
                UserPreferences.getInstance().saveApiToken(token);
                return token;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper a frame (16 ms of the app's clock) at a time until the condition holds,
     * so that posted work and layout passes happen while the network answers; fails after 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            idleFor(16);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the app to start an activity of this class (others started before, and permission requests, are passed over). */
    public static Intent started(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; found[0] == null && (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs the app's own timers (postDelayed) that fall within the given time. */
    public static void idleFor(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
