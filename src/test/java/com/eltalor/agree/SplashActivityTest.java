package com.eltalor.agree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.eltalor.db.UserPreferences;
import com.eltalor.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void launcherIntentOpensSplashAndStoresTheAgreementTexts() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        TestServer.waitFor(() -> !UserPreferences.getInstance().agreeUserGet("agree_user").isEmpty());

        assertFalse(UserPreferences.getInstance().agreeUserGet("read_agree_check_phone").isEmpty());
        assertFalse(splash.isFinishing());
    }
}
