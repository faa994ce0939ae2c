package com.eltalor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.eltalor.agree.SplashActivity;
import com.eltalor.db.UserPreferences;
import com.eltalor.testing.TestServer;
import com.elridex.mm.R;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.rong.imlib.ImStore;
import io.rong.message.TextMessage;
import stubserver.BackendServer;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        ImStore.disconnect();
    }

    @Test
    public void messageCentreShowsCategoriesAndConversations() {
        notice(1, 0, "F1 官方通知");
        ImStore.send("3", "1", TextMessage.obtain("在吗"));
        ActivityHomeMain home = messagesTab("13900000001").get();
        assertEquals("F1 官方通知", text(home, R.id.aff_sys_com));
        assertEquals(String.valueOf(unread(1, 0)), text(home, R.id.aff_sys_num));
        assertEquals(View.VISIBLE, home.findViewById(R.id.aff_sys_num).getVisibility());

        ImStore.send("3", "1", TextMessage.obtain("今晚有空吗"));
        TestServer.waitFor(() -> row(home, "糖糖") != null
                && "今晚有空吗".equals(((TextView) row(home, "糖糖").findViewById(R.id.comment)).getText().toString()));
        assertEquals("2", ((TextView) row(home, "糖糖").findViewById(R.id.num)).getText().toString());

        notice(1, 0, "F1 新通知");
        pull(home.findViewById(R.id.swipe_refresh_layout));
        TestServer.waitFor(() -> "F1 新通知".equals(text(home, R.id.aff_sys_com)));
    }

    /** Logs in, launches the app, comes back to home once the user info is stored, opens the messages tab. */
    private ActivityController<ActivityHomeMain> messagesTab(String mobile) {
        TestServer.logIn(mobile);
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        TestServer.idleFor(2100);
        ActivityController<ActivityHomeMain> home = Robolectric.buildActivity(ActivityHomeMain.class, shadowOf(app).getNextStartedActivity()).setup();
        TestServer.waitFor(() -> !UserPreferences.getInstance().getUserInfo().getToken_im().isEmpty());
        home.pause().resume();
        home.get().findViewById(R.id.navigation_cart).performClick();
        TestServer.waitFor(() -> home.get().findViewById(R.id.aff_sys_com) != null && !text(home.get(), R.id.aff_sys_com).isEmpty());
        return home;
    }

    private void notice(int to, int type, String txt) {
        synchronized (server.store) {
            server.store.notify(to, type, 0, txt, 0, 0);
        }
    }

    private int unread(int user, int type) {
        synchronized (server.store) {
            return Store.where(server.store.messagesOf(user, type), m -> m.read == 0).size();
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list row whose name is the given text (scrolling the list to each row in turn), or null. */
    private static View row(android.app.Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recycler_talk_main);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            TestServer.idleFor(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            TextView title = holder == null ? null : holder.itemView.findViewById(R.id.name);
            if (title != null && name.contentEquals(title.getText())) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** A pull to refresh: runs the layout's refresh listener (its drag animation never ends under Robolectric). */
    private static void pull(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
