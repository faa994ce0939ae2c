/*
 * Robolectric tests of the messages tab: the notice summaries, their category lists, chat
 * conversations and the chat screen. Notices are written into the stub backend's store through
 * notify, and chat messages are injected through ImStore, before or while the screens are open.
 * messagesTab logs in, launches the app, waits for the IM token, connects by pausing and resuming
 * home, and then opens the messages tab. Rows are found with row and shown, which scroll through
 * the list, and pull calls the refresh listener directly.
 */
package com.eltalor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.eltalor.agree.SplashActivity;
import com.eltalor.base.App;
import com.eltalor.db.UserPreferences;
import com.eltalor.home.detail.ActivityRongImTalk;
import com.eltalor.home.detail.ActivityUserDynamicsDetail;
import com.eltalor.home.detail.ActivityUserHotDetail;
import com.eltalor.home.my.ActivitySignPersonList;
import com.eltalor.home.page.ActivityMsgList;
import com.eltalor.testing.TestServer;
import com.elridex.mm.R;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.ImStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import stubserver.BackendServer;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    private BackendServer server;

    /**
     * setUp starts the server, and disconnecting the IM makes each test connect afresh in
     * messagesTab.
     */
    @Before
    public void setUp() {
        server = TestServer.start();
        ImStore.disconnect();
    }

    @Test
    public void messageCentreShowsCategoriesAndConversations() {
        // A type 0 notice to user 1, which the tab shows as its latest system notice.
        notice(1, 0, "F1 官方通知");
        ImStore.send("3", "1", TextMessage.obtain("在吗"));
        ActivityHomeMain home = messagesTab("13900000001").get();
        assertEquals("F1 官方通知", text(home, R.id.aff_sys_com));
        // The badge must equal the count of user 1's unread type 0 messages in the store.
        assertEquals(String.valueOf(unread(1, 0)), text(home, R.id.aff_sys_num));
        assertEquals(View.VISIBLE, home.findViewById(R.id.aff_sys_num).getVisibility());

        ImStore.send("3", "1", TextMessage.obtain("今晚有空吗"));
        // A second message from the same sender updates that conversation's row; num counts both
        // unread messages, giving "2".
        View row = shown(home.findViewById(R.id.recycler_talk_main), R.id.comment, "今晚有空吗");
        assertEquals("糖糖", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.num)).getText().toString());
        // a picture whose remote address is not there yet is listed as a picture
        ImStore.send("3", "1", ImageMessage.obtain(null));
        shown(home.findViewById(R.id.recycler_talk_main), R.id.comment, "[图片]");

        notice(1, 0, "F1 新通知");
        // The pull reloads the summaries, so the newer notice replaces the old text.
        pull(home.findViewById(R.id.swipe_refresh_layout));
        TestServer.waitFor(() -> "F1 新通知".equals(text(home, R.id.aff_sys_com)));
    }

    @Test
    public void categoryListPagesMarksReadOpensAndDeletes() {
        notice(1, 3, "F2 评论");
        // Eleven sign-up notices (type 5, from user 9, activity 305) fill more than one page of
        // ten.
        for (int i = 1; i <= 11; i++) {
            notify(1, 5, 9, "F2 报名 " + i, 0, 305);
        }
        ActivityHomeMain home = messagesTab("13900000001").get();
        home.findViewById(R.id.layoutTalk).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityMsgList.class.getName(), started.getComponent().getClassName());
        ActivityMsgList list = Robolectric.buildActivity(ActivityMsgList.class, started).setup().get();
        assertEquals("搭子消息", text(list, R.id.title));
        RecyclerView rows = list.findViewById(R.id.slideRecycler);
        // The newest notice is on page 1; the older row asserted null here appears only after
        // scrolling to the end loads the next page.
        shown(rows, R.id.comment, "F2 报名 11");
        assertNull(row(rows, R.id.comment, "报名了你的搭子：周日篮球约起来"));
        rows.scrollToPosition(0);
        TestServer.idleFor(50);
        rows.scrollBy(0, 100000);
        shown(rows, R.id.comment, "报名了你的搭子：周日篮球约起来");

        // Tapping a sign-up row opens the sign-up list for its activity id, 305.
        shown(rows, R.id.comment, "F2 报名 11").findViewById(R.id.layout).performClick();
        Intent sign = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivitySignPersonList.class.getName(), sign.getComponent().getClassName());
        assertEquals("305", sign.getStringExtra("final_id"));
        // each mark reloads page 1 (new rows): wait for that reload, or it may bring back a row deleted below
        TestServer.waitFor(() -> message(1, "F2 报名 11").read == 1 && list.keyValue_adapter.size() == 10);
        // Tapping the avatar opens the sender's profile, user 9.
        shown(rows, R.id.comment, "F2 报名 11").findViewById(R.id.head).performClick();
        assertEquals("9", shadowOf(list).getNextStartedActivity().getStringExtra("final_value"));

        // The type 3 count is kept so the test can show that marking all read leaves other
        // categories alone.
        int comments = unread(1, 3);
        list.findViewById(R.id.menu_tv).performClick();
        // Marking all read must clear user 1's unread type 5 messages in the store and in the
        // adapter's rows.
        TestServer.waitFor(() -> unread(1, 5) == 0 && list.keyValue_adapter.size() == 10 && list.keyValue_adapter.stream().allMatch(m -> m.getRead() == 1));
        assertEquals(comments, unread(1, 3));

        // Deleting a row removes the message from the store and its row from the list.
        shown(rows, R.id.comment, "F2 报名 10").findViewById(R.id.del).performClick();
        TestServer.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(message(1, "F2 报名 10"));
        assertNull(row(rows, R.id.comment, "F2 报名 10"));

        list.finish();
        // The list's result goes back to home by hand. Afterwards the sign-up badge is hidden,
        // while the comment badge stays because its notice is still unread.
        shadowOf(home).receiveResult(started, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        TestServer.waitFor(() -> home.findViewById(R.id.talk_num).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.aff_com_num).getVisibility());
    }

    @Test
    public void noticeOpensItsTextAndCommentOpensThePost() {
        notice(1, 0, "F2 通知正文");
        // A type 3 notice from user 3 that refers to article 112.
        notify(1, 3, 3, "F2 评论了你的动态", 112, 0);
        ActivityHomeMain home = messagesTab("13900000001").get();
        home.findViewById(R.id.sys_layout).performClick();
        ActivityMsgList notices = Robolectric.buildActivity(ActivityMsgList.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shown(notices.findViewById(R.id.slideRecycler), R.id.comment, "F2 通知正文").findViewById(R.id.layout).performClick();
        TestServer.idleFor(100);
        // The notice body opens in a dialog fragment tagged "comment", and its text is loaded into
        // a WebView.
        DialogFragment dialog = (DialogFragment) notices.getSupportFragmentManager().findFragmentByTag("comment");
        WebView body = dialog.getDialog().getWindow().getDecorView().findViewById(R.id.wv_content);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("F2 通知正文"));

        home.findViewById(R.id.com_layout).performClick();
        ActivityMsgList comments = Robolectric.buildActivity(ActivityMsgList.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shown(comments.findViewById(R.id.slideRecycler), R.id.comment, "F2 评论了你的动态").findViewById(R.id.layout).performClick();
        // A comment row opens the post detail for its article id, 112.
        Intent post = shadowOf(comments).getNextStartedActivity();
        assertEquals(ActivityUserDynamicsDetail.class.getName(), post.getComponent().getClassName());
        assertEquals("112", post.getStringExtra("final_value"));
    }

    @Test
    public void chatListsAndSendsTextAndOpensTheProfile() {
        ActivityHomeMain home = messagesTab("13900000001").get();
        ImStore.send("4", "1", TextMessage.obtain("F3 在吗"));
        // The chat is opened by tapping user 4's conversation row, which carries that user's name.
        ActivityRongImTalk chat = openChat(home, "林夕");
        assertEquals("林夕", text(chat, R.id.title));
        ListView lines = send(chat, "F3 你好");
        // Each chat line reads "sender name：text"; the peer's message is first, and the sent one
        // ends with the typed text.
        assertEquals("林夕：F3 在吗", lines.getAdapter().getItem(0));
        assertTrue(lines.getAdapter().getItem(1).toString().endsWith("：F3 你好"));
        // The sent text must also reach ImStore in the private conversation between users 4 and 1.
        Message received = last(ImStore.messages("4", Conversation.ConversationType.PRIVATE, "1"));
        assertEquals("F3 你好", ((TextMessage) received.getContent()).getContent());

        // The menu opens the peer's profile, user "4".
        chat.findViewById(R.id.layoutMenu).performClick();
        assertEquals("4", shadowOf(chat).getNextStartedActivity().getStringExtra("final_value"));
        ((ViewGroup) lines.getChildAt(0)).getChildAt(0).performClick();
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(ActivityUserHotDetail.class.getName(), profile.getComponent().getClassName());
        assertEquals("4", profile.getStringExtra("final_value"));

        // With an empty id and avatar, the app shows a toast instead of opening a chat.
        App.getInstance().skipTalk(chat, new Intent().putExtra("final_id", "").putExtra("final_head", ""));
        assertEquals("未找到会话人信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void conversationRowOpensTheChatShowsTheProfileAndSwipeDeletes() {
        ActivityHomeMain home = messagesTab("13900000001").get();
        ImStore.send("5", "1", TextMessage.obtain("F4 你好"));
        RecyclerView talks = home.findViewById(R.id.recycler_talk_main);
        // The row passes the peer's id and name to the chat as "final_id" and "final_title".
        shown(talks, R.id.name, "沐沐").findViewById(R.id.layout).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityRongImTalk.class.getName(), chat.getComponent().getClassName());
        assertEquals("5", chat.getStringExtra("final_id"));
        assertEquals("沐沐", chat.getStringExtra("final_title"));

        shown(talks, R.id.name, "沐沐").findViewById(R.id.head).performClick();
        assertEquals("5", shadowOf(home).getNextStartedActivity().getStringExtra("final_value"));
        // Swipe-delete removes the row and the conversation from ImStore.
        shown(talks, R.id.name, "沐沐").findViewById(R.id.del).performClick();
        assertNull(row(talks, R.id.name, "沐沐"));
        assertNull(ImStore.conversation("1", Conversation.ConversationType.PRIVATE, "5"));
    }

    @Test
    public void imConnectsWithTheStoredTokenAsMeWithMyName() {
        // Logging in as user 2 shows that the IM session uses the stored token as that user, and
        // that lines are prefixed with her nickname.
        ActivityHomeMain home = messagesTab("13900000002").get();
        ImStore.send("1", "2", TextMessage.obtain("F5 你好"));
        ListView lines = send(openChat(home, "阿杰"), "F5 收到");
        assertEquals("小雨：F5 收到", lines.getAdapter().getItem(lines.getCount() - 1));
        Message received = last(ImStore.messages("1", Conversation.ConversationType.PRIVATE, "2"));
        assertEquals("2", received.getSenderUserId());
        assertEquals("F5 收到", ((TextMessage) received.getContent()).getContent());
    }

    /** Logs in, launches the app, comes back to home once the user info is stored, opens the messages tab. */
    private ActivityController<ActivityHomeMain> messagesTab(String mobile) {
        TestServer.logIn(mobile);
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Advances the app clock 2.1 s after the splash, before taking the activity it started.
        TestServer.idleFor(2100);
        ActivityController<ActivityHomeMain> home = Robolectric.buildActivity(ActivityHomeMain.class, shadowOf(app).getNextStartedActivity()).setup();
        // The IM token is stored only after user info loads; pausing and resuming home then
        // connects with it.
        TestServer.waitFor(() -> !UserPreferences.getInstance().getUserInfo().getToken_im().isEmpty());
        home.pause().resume();
        home.get().findViewById(R.id.navigation_cart).performClick();
        // The tab counts as open once the system summary shows text.
        TestServer.waitFor(() -> home.get().findViewById(R.id.aff_sys_com) != null && !text(home.get(), R.id.aff_sys_com).isEmpty());
        return home;
    }

    private void notice(int to, int type, String txt) {
        // A notice has no sender, article or activity.
        notify(to, type, 0, txt, 0, 0);
    }

    private void notify(int to, int type, int from, String txt, int articleId, int activeId) {
        synchronized (server.store) {
            server.store.notify(to, type, from, txt, articleId, activeId);
        }
    }

    private Store.Message message(int user, String txt) {
        synchronized (server.store) {
            // The first store message of the user with that text, or null when there is none.
            return Store.first(server.store.messages, m -> m.user_id == user && m.txt.equals(txt));
        }
    }

    private int unread(int user, int type) {
        synchronized (server.store) {
            // Counts that user's messages of the type that are still unread.
            return Store.where(server.store.messagesOf(user, type), m -> m.read == 0).size();
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row of the list whose view {@code id} shows the text (scrolling to each row in turn), or null. */
    private static View row(RecyclerView list, int id, String text) {
        // Each position is scrolled to and given 50 ms to bind, because only bound holders can be
        // read; unbound ones are skipped.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            TestServer.idleFor(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            TextView view = holder == null ? null : holder.itemView.findViewById(id);
            if (view != null && text.contentEquals(view.getText())) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** Waits for the row of the list whose view {@code id} shows the text. */
    private static View shown(RecyclerView list, int id, String text) {
        View[] found = new View[1];
        // Polls row until a match appears, because rows arrive through asynchronous loads and IM
        // events.
        TestServer.waitFor(() -> (found[0] = row(list, id, text)) != null);
        return found[0];
    }

    /** Taps the conversation row of the named user and opens the chat the app routes to. */
    private static ActivityRongImTalk openChat(ActivityHomeMain home, String name) {
        shown(home.findViewById(R.id.recycler_talk_main), R.id.name, name).findViewById(R.id.layout).performClick();
        return Robolectric.buildActivity(ActivityRongImTalk.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Types the text into the chat's input, taps 发送 and returns the chat's message list. */
    private static ListView send(ActivityRongImTalk chat, String text) {
        // The chat fragment's view holds the message list at child 0 and the input bar at child 1,
        // whose children are the text field and then the send button.
        ViewGroup conversation = (ViewGroup) chat.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        ViewGroup bar = (ViewGroup) conversation.getChildAt(1);
        ((EditText) bar.getChildAt(0)).setText(text);
        bar.getChildAt(1).performClick();
        TestServer.idleFor(100);
        return (ListView) conversation.getChildAt(0);
    }

    private static Message last(List<Message> messages) {
        // The last message in the list; an empty list makes get throw.
        return messages.get(messages.size() - 1);
    }

    /** A pull to refresh: runs the layout's refresh listener (its drag animation never ends under Robolectric). */
    private static void pull(SwipeRefreshLayout layout) {
        try {
            // mListener is private, so the refresh listener is reached by reflection; a reflection
            // failure is rethrown as an AssertionError so the test fails.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
