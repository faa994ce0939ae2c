/*
 * Walks the app from its launcher activity under Robolectric and prints the visible text of each
 * screen, for inspection rather than assertion. The test backend starts first, and if a login
 * property is set, a user is logged in. Each screen is then built, given time for network work,
 * printed, and polled for dialogs to tap and for the next activity it starts. That intent becomes
 * the next screen, up to eight screens. The walk ends when a screen starts no activity with a
 * component within its polling steps.
 */
package com.eltalor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eltalor.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;

/**
 * The app's start here: Robolectric is its host. Starts the backend stand-in, then the manifest's
 * launcher activity with the launcher intent, prints what each screen shows and follows the app
 * to every screen it opens. Texts listed in -Dstart.tap (comma separated, default: the consent
 * dialog's 同意) are tapped when they show, as a user would. With -Dstart.login=MOBILE it first logs
 * in as that seeded user (stored token), so the launcher goes on to the home screen.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("backend stand-in at " + TestServer.start().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        if (!System.getProperty("start.login", "").isEmpty()) {
            TestServer.logIn(System.getProperty("start.login"));
        }
        // Entries are split on commas without trimming, so each one must equal a view's text
        // exactly, spaces included.
        List<String> taps = Arrays.asList(System.getProperty("start.tap", "同意").split(","));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 0; intent != null && screen < 8; screen++) {
            Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
            waitForNetwork();
            System.out.println("== " + activity.getClass().getName());
            print(activity.getWindow().getDecorView(), "  ");
            intent = null;
            // Up to five polls, each running about 3 s of scheduled work; the loop leaves early
            // once an activity intent with a component has been found.
            for (int step = 0; step < 5 && intent == null; step++) {
                if (activity instanceof FragmentActivity) {
                    for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                        if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                            View dialog = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                            System.out.println("  [dialog " + f.getClass().getSimpleName() + "]");
                            print(dialog, "    ");
                            tap(dialog, taps);
                        }
                    }
                }
                TestServer.idleFor(3000);
                waitForNetwork();
                intent = Shadows.shadowOf(app).getNextStartedActivity();
                // An intent without a component cannot be turned into an activity class by
                // classOf, so it is only printed and polling goes on.
                if (intent != null && intent.getComponent() == null) {
                    System.out.println("  [system screen " + intent.getAction() + "]");
                    intent = null;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs pending scheduled work 25 times with a 40 ms real sleep in between, about one second in
     * all, so work that finishes on other threads in that time gets run; an interrupt ends the
     * wait early.
     */
    private static void waitForNetwork() {
        for (int i = 0; i < 25; i++) {
            TestServer.idleFor(0);
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * An invisible view hides its whole subtree, because children are visited only for visible
     * groups.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + idName(view) + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /**
     * Searches depth-first and returns true once a matching view reports a handled click; if
     * performClick returns false, the search goes on to the next sibling.
     */
    private static boolean tap(View view, List<String> taps) {
        if (view instanceof TextView && taps.contains(((TextView) view).getText().toString())) {
            System.out.println("  [tap " + ((TextView) view).getText() + "]");
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), taps)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Falls back to a dash for views without an id, or with an id that the resources cannot name.
     */
    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "-";
        }
    }
}
