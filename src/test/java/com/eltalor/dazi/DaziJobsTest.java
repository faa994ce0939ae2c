/*
 * Drives the app's dazi screens under Robolectric against a shared in-process backend: the list,
 * both detail pages, sign-up, publish, edit, delete, the sign-up list and the map address picker.
 * setUp snapshots the server's dazi and orders as JSON, and restore() parses them back, so tests
 * that add, edit, delete or clear dazi don't leak into each other. Every read or write of the
 * store is done inside synchronized(server.store), because the server uses the same object. Most
 * tests call home() to log in, optionally pay VIP and start the home screen, then move on with
 * click(), which waits out a debounce window. Each activity that gets started is then caught by
 * next() and built by open(). Answers from other screens (map picker, photo picker, permission
 * prompt) are fed back by hand, and server replies and toasts are awaited by polling with
 * TestServer.waitFor.
 */
package com.eltalor.dazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.elridex.mm.R;
import com.eltalor.add.ActivityDaZiAdd;
import com.eltalor.add.ActivityDaZiEdit;
import com.eltalor.add.ActivityUserSugeList;
import com.eltalor.db.UserPreferences;
import com.eltalor.home.ActivityHomeMain;
import com.eltalor.home.detail.ActivityMyDaZiDetail;
import com.eltalor.home.detail.ActivityUserDaZiDetail;
import com.eltalor.home.detail.ActivityUserHotDetail;
import com.eltalor.home.dynamics.FragmentDynamicsDaZi;
import com.eltalor.home.my.ActivityMyDaZi;
import com.eltalor.home.my.ActivitySignPersonList;
import com.eltalor.home.my.FragmentMyDaZi;
import com.eltalor.home.my.FragmentMySign;
import com.eltalor.map.BDMapPoiActivity;
import com.eltalor.testing.TestServer;
import com.eltalor.tools.ViewTool;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.photo.boxing.Boxing;
import com.smart.photo.boxing.model.entity.BaseMedia;
import com.smart.photo.boxing_impl.ui.BoxingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.BackendServer;
import stubserver.Store;

/** Dazi and the address picker, from the dazi tab and the my page, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h914dp") // a phone's height: the dynamics tab stacks its header above the list
public class DaziJobsTest {
    /**
     * Serializing to JSON and parsing back yields new Dazi and Order objects, so edits to the live
     * objects during a test cannot reach the snapshot.
     */
    private static final Gson GSON = new Gson();
    private final Application app = ApplicationProvider.getApplicationContext();
    private BackendServer server;
    /**
     * JSON text taken before the test runs; strings can't be mutated, so the snapshot survives
     * members being added or images cleared on the live records.
     */
    private String savedDazi, savedOrders;

    @Before
    public void setUp() {
        server = TestServer.start();
        synchronized (server.store) {
            // Both lists are read under the lock so the snapshot is consistent with any request
            // the server is handling.
            savedDazi = GSON.toJson(server.store.dazi);
            savedOrders = GSON.toJson(server.store.orders);
        }
    }

    /**
     * The server is shared by every test: put back the dazi and orders (a paid VIP order) as they were. The app's one
     * progress dialog is static: close it while its window still lives, or the next test's request closes a dead one.
     */
    @After
    public void restore() {
        ViewTool.dismissProgressDialog();
        synchronized (server.store) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson rebuilds
            // Store.Dazi objects rather than generic maps.
            server.store.dazi = GSON.fromJson(savedDazi, new TypeToken<List<Store.Dazi>>() { }.getType());
            server.store.orders = GSON.fromJson(savedOrders, new TypeToken<List<Store.Order>>() { }.getType());
        }
    }

    @Test
    public void browseDaziOpensMapReportAndDetailAndPublishNeedsVip() {
        // A non-VIP login, which is what makes the publish button refuse at the end of this test.
        View tab = daziTab(home("13900000001", false));
        RecyclerView list = tab.findViewById(R.id.recycler_talk_main);
        int approved;
        synchronized (server.store) {
            // Only status 1 rows are expected in the list, so the count of approved dazi, plus one
            // footer, is the item count to wait for.
            approved = Store.where(server.store.dazi, d -> d.status == 1).size();
        }
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == approved + 1); // rows and the load-more footer
        View row = row(list, 0);
        Store.Dazi shown;
        synchronized (server.store) {
            // The first row's order comes from the server's sort, so the record is matched by the
            // title shown instead of assuming which seed is first.
            String title = ((TextView) row.findViewById(R.id.comment)).getText().toString();
            shown = Store.first(server.store.dazi, d -> d.title.equals(title));
        }
        assertEquals("地址：" + shown.address, ((TextView) row.findViewById(R.id.address)).getText().toString());

        // Each getNextStartedActivity pops one intent, so every tap must be followed by its own
        // check before the next tap.
        click(row.findViewById(R.id.address_icon));
        assertGeo(shown);
        click(row.findViewById(R.id.menu));
        // The menu opens the publisher's list keyed by user_id, passed as a string extra.
        assertEquals(shown.user_id + "", next(ActivityUserSugeList.class).getStringExtra("final_id"));
        click(row);
        assertEquals(shown.id + "", next(ActivityUserDaZiDetail.class).getStringExtra("final_value"));

        // For a non-VIP user the publish button only toasts and starts nothing.
        click(tab.findViewById(R.id.drag_button));
        toast("请先开通会员");
        // Null proves no activity was queued after the three intents above were consumed.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void daziListLoadsTheNextPageWhenScrolledToTheEnd() {
        int approved;
        synchronized (server.store) {
            // Eight more approved rows make the total exceed one page, which the first wait below
            // confirms by expecting exactly PAGE_SIZE rows plus the footer.
            for (int i = 0; i < 8; i++) {
                Store.Dazi d = new Store.Dazi();
                // newId keeps the added rows from clashing with seeded ids.
                d.id = server.store.newId();
                d.user_id = 3;
                d.title = "第二页的搭子" + i;
                d.num = 4;
                d.status = 1;
                server.store.dazi.add(d);
            }
            approved = Store.where(server.store.dazi, d -> d.status == 1).size();
        }
        RecyclerView list = daziTab(home("13900000001", false)).findViewById(R.id.recycler_talk_main);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == BackendServer.PAGE_SIZE + 1);
        // A scroll far larger than any list height reaches the end and triggers the load-more
        // request.
        list.scrollBy(0, 100_000);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == approved); // every row; the last page drops the footer
    }

    @Test
    public void daziDetailShowsItAndSignUpChecksPhoneAndName() {
        ActivityHomeMain home = home("13900000001", false);
        Store.Dazi d;
        int members;
        synchronized (server.store) {
            // Picks an approved dazi of another user with a sex rule, at least two images for the
            // carousel check, a free place, and no existing sign-up by user 1, so the sign-up
            // below is accepted.
            d = Store.first(server.store.dazi, x -> x.status == 1 && x.user_id != 1 && x.sex != 0 && x.images.size() > 1
                    && x.members.size() < x.num && Store.first(x.members, m -> m.user_id == 1) == null);
            // Member count taken before signing up, to check it grows by one.
            members = d.members.size();
        }
        ActivityUserDaZiDetail.startToActivity(home, d.id + "");
        ActivityUserDaZiDetail detail = open(ActivityUserDaZiDetail.class);
        // The title appearing marks the detail request as answered; the other fields are checked
        // only after it.
        TestServer.waitFor(() -> d.title.equals(text(detail, R.id.dazi_title)));
        // The expected label maps sex 1 to one text and every other nonzero value to the other.
        assertEquals("性别要求：  " + (d.sex == 1 ? "男" : "不限"), text(detail, R.id.sex));
        assertEquals(d.timelong, text(detail, R.id.date).replace("活动时间：  ", ""));
        assertEquals(d.content, text(detail, R.id.dazi_content));
        assertEquals("已有" + members + "/" + d.num + "人报名", text(detail, R.id.sign_person_num));
        // One child view per current member.
        assertEquals(members, ((ViewGroup) detail.findViewById(R.id.daview)).getChildCount());
        Fragment carousel = detail.getSupportFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);
        // The carousel pager holds two more pages than images, e.g. 3 images give 5 pages.
        assertEquals(d.images.size() + 2, find(carousel.getView(), ViewPager.class).getAdapter().getCount());
        click(detail.findViewById(R.id.layout_address));
        assertGeo(d);

        // The sign-up dialog is a DialogFragment tagged "comment" in the activity's manager.
        click(detail.findViewById(R.id.sub));
        FragmentManager fm = detail.getSupportFragmentManager();
        // With both fields empty the phone is checked first; the name is checked only once a phone
        // is present.
        click(inDialog(fm, R.id.ok));
        toast("请输入电话号码");
        ((EditText) inDialog(fm, R.id.sign_phone)).setText("13912345678");
        click(inDialog(fm, R.id.ok));
        toast("请输入姓名");
        ((EditText) inDialog(fm, R.id.sign_name)).setText("阿杰");
        click(inDialog(fm, R.id.ok));
        // The count label is polled because the sign-up request is asynchronous; e.g. 2 of 6 must
        // become 3 of 6.
        TestServer.waitFor(() -> text(detail, R.id.sign_person_num).equals("已有" + (members + 1) + "/" + d.num + "人报名"));
        // A successful sign-up closes the dialog.
        assertNull(fm.findFragmentByTag("comment"));
        synchronized (server.store) {
            // The dazi is looked up again by id, reading the member the server stored, to check
            // both entered fields went through.
            Store.Member me = Store.first(server.store.dazi(d.id).members, m -> m.user_id == 1);
            assertEquals("阿杰 13912345678", me.name + " " + me.phone);
        }
    }

    @Test
    public void publishDaziAsVipChecksEachFieldInOrderAndStoresItForReview() throws IOException {
        // VIP login, so the publish button opens the form instead of toasting.
        View tab = daziTab(home("13900000001", true));
        click(tab.findViewById(R.id.drag_button));
        ActivityDaZiAdd add = open(ActivityDaZiAdd.class);
        // Each submit expects the toast for the first missing field; the steps follow the form's
        // check order: picture, title, type, address, count, duration, fee, content.
        submit(add, "上传活动图片");
        addPicture(add);

        submit(add, "请输入搭子标题");
        ((EditText) add.findViewById(R.id.dz_add_title)).setText("周末飞盘");
        submit(add, "请选择搭子类型");
        // choose confirms the picker's first entry; for both pickers this is stored as 1, as
        // asserted below.
        choose(add, R.id.dzAddType);
        submit(add, "请选择搭子活动地址");
        click(add.findViewById(R.id.dzAddAddress));
        // The picked place's intent is kept to compare the stored address and coordinates later.
        Intent place = pickPlace(add);
        assertEquals(place.getStringExtra("address"), text(add, R.id.dzAddAddress));
        submit(add, "请输入搭子活动最大人数");
        ((EditText) add.findViewById(R.id.dz_add_person_num)).setText("6");
        submit(add, "请输入搭子活动时长");
        ((EditText) add.findViewById(R.id.dz_add_time)).setText("3小时");
        submit(add, "请选择搭子费用类型");
        choose(add, R.id.dzAddPlay);
        submit(add, "请输入活动内容");
        ((EditText) add.findViewById(R.id.dazi_content)).setText("公园草坪，新手也来");
        // performClick directly, without click()'s debounce wait; the record is then stored with
        // sex 0.
        add.findViewById(R.id.gri).performClick();
        submit(add, "上传成功，等待审核");
        assertTrue(add.isFinishing());
        synchronized (server.store) {
            Store.Dazi d = Store.first(server.store.dazi, x -> x.title.equals("周末飞盘"));
            assertEquals(1, d.user_id);
            // A new dazi is stored with status 0, unlike the status 1 rows the list shows.
            assertEquals(0, d.status);
            assertEquals("1 1 0 6 3小时 公园草坪，新手也来", d.type + " " + d.fee_type + " " + d.sex + " " + d.num + " " + d.timelong + " " + d.content);
            assertEquals(place.getStringExtra("address"), d.address);
            // Coordinates are compared as text, so the picker's string extras must read the same
            // as the store's printed numbers.
            assertEquals(place.getStringExtra("latitude") + "," + place.getStringExtra("longitude"), d.lat + "," + d.lng);
            assertEquals(1, d.images.size());
            // The uploaded image's path must be a key of the server's files map, i.e. the file
            // itself reached the server.
            assertTrue(server.store.files.containsKey(d.images.get(0)));
        }
    }

    @Test
    public void myDaziTabsAndMenuOpenSignUpsEditAndDeleteAfterThePrompt() {
        ActivityHomeMain home = home("13900000001", false);
        // A dazi owned by user 1 that this test deletes; restore() brings back the list without
        // it.
        Store.Dazi doomed = new Store.Dazi();
        synchronized (server.store) {
            doomed.id = server.store.newId();
            doomed.user_id = 1;
            doomed.title = "临时取消的搭子";
            doomed.num = 2;
            doomed.createtime = Store.now() + 60; // newest: the first row
            server.store.dazi.add(doomed);
            Store.Member me = new Store.Member();
            me.user_id = 1;
            me.name = "阿杰";
            me.phone = "13911112222";
            // Signing user 1 up for dazi 303 gives the my-sign tab a row to check.
            server.store.dazi(303).members.add(me);
        }
        ActivityMyDaZi.startToActivity(home);
        ActivityMyDaZi my = open(ActivityMyDaZi.class);
        RecyclerView list = my.findViewById(R.id.recycler_talk_main);
        // More than two items means rows beyond the footer have loaded, so row 0 can be read.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 2);
        View row = row(list, 0);
        assertEquals(doomed.title, ((TextView) row.findViewById(R.id.comment)).getText().toString());
        click(row);
        assertEquals(doomed.id + "", next(ActivityMyDaZiDetail.class).getStringExtra("final_value"));

        // The row menu's dialogs live in the fragment's child manager, not the activity's.
        FragmentManager fm = fragment(my, FragmentMyDaZi.class).getChildFragmentManager();
        // The menu is opened anew before each action.
        click(row.findViewById(R.id.menu));
        click(inDialog(fm, R.id.suge));
        assertEquals(doomed.id + "", next(ActivitySignPersonList.class).getStringExtra("final_id"));
        click(row.findViewById(R.id.menu));
        click(inDialog(fm, R.id.jail));
        assertEquals(doomed.id + "", next(ActivityDaZiEdit.class).getStringExtra("final_id"));
        click(row.findViewById(R.id.menu));
        click(inDialog(fm, R.id.del));
        // The prompt appears first and the record is still stored until it is confirmed.
        assertEquals("是否要删除搭子", ((TextView) inDialog(fm, R.id.aff_prompt_content)).getText().toString());
        synchronized (server.store) {
            assertNotNull(server.store.dazi(doomed.id));
        }
        click(inDialog(fm, R.id.aff_prompt_ok));
        toast("删除成功");
        synchronized (server.store) {
            assertNull(server.store.dazi(doomed.id));
        }

        my.findViewById(R.id.mySign).performClick(); // a radio button: the group hears the check
        // Gives the tab switch time to attach the sign-up fragment before it is looked up.
        TestServer.idleFor(50);
        RecyclerView signed = fragment(my, FragmentMySign.class).getView().findViewById(R.id.recycler_talk_main);
        TestServer.waitFor(() -> signed.getAdapter().getItemCount() > 1);
        View mine = row(signed, 0);
        assertEquals("剧本杀六人本缺人", ((TextView) mine.findViewById(R.id.title)).getText().toString());
        // Name and phone are the values from the sign-up, separated by tabs.
        assertEquals("报名人：阿杰\t\t\t联系电话：13911112222", ((TextView) mine.findViewById(R.id.content)).getText().toString());
        click(mine.findViewById(R.id.layout));
        assertEquals("303", next(ActivityMyDaZiDetail.class).getStringExtra("final_value"));
    }

    @Test
    public void signPersonListShowsEachMemberAndOpensTheirProfile() {
        ActivityHomeMain home = home("13900000001", false);
        // Dazi 303 is seeded with members.
        ActivitySignPersonList.startToActivity(home, "303");
        ActivitySignPersonList signs = open(ActivitySignPersonList.class);
        assertEquals("查看报名", text(signs, R.id.title));
        RecyclerView list = signs.findViewById(R.id.recycler_talk_main);
        List<Store.Member> members;
        synchronized (server.store) {
            // The members are copied so the loop can use them outside the lock.
            members = new ArrayList<>(server.store.dazi(303).members);
        }
        // The list shows exactly one row per member, with no footer.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == members.size());
        for (int i = 0; i < members.size(); i++) {
            View row = row(list, i);
            Store.Member m = members.get(i);
            synchronized (server.store) {
                // The row's name is the user's nickname, while the two lines below show the name
                // and phone given at sign-up.
                assertEquals(server.store.user(m.user_id).nickname, ((TextView) row.findViewById(R.id.name)).getText().toString());
            }
            assertEquals("姓名：" + m.name, ((TextView) row.findViewById(R.id.account_name)).getText().toString());
            assertEquals("联系方式：" + m.phone, ((TextView) row.findViewById(R.id.account_tell)).getText().toString());
        }
        // Tapping the avatar opens that member's profile, keyed by user_id.
        click(row(list, 0).findViewById(R.id.head));
        assertEquals(members.get(0).user_id + "", next(ActivityUserHotDetail.class).getStringExtra("final_value"));
    }

    @Test
    public void myDaziDetailMapCarriesItsOwnPointAndSignUpNeedsVip() {
        ActivityHomeMain home = home("13900000001", false);
        // Dazi 305 belongs to user 1, as the server's refusal in the VIP test below shows.
        ActivityMyDaZiDetail.startToActivity(home, "305");
        ActivityMyDaZiDetail detail = open(ActivityMyDaZiDetail.class);
        Store.Dazi d;
        synchronized (server.store) {
            d = server.store.dazi(305);
        }
        TestServer.waitFor(() -> d.title.equals(text(detail, R.id.dazi_title)));
        click(detail.findViewById(R.id.layout_address));
        assertGeo(d);
        click(detail.findViewById(R.id.sub));
        // A non-VIP user only gets a toast; no sign-up dialog is added.
        toast("报名搭子需要成为会员");
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("comment"));
    }

    @Test
    public void vipSignUpFromMyDetailShowsTheServerRefusalAndKeepsTheDialog() {
        ActivityHomeMain home = home("13900000001", true);
        ActivityMyDaZiDetail.startToActivity(home, "305");
        ActivityMyDaZiDetail detail = open(ActivityMyDaZiDetail.class);
        TestServer.waitFor(() -> "周日篮球约起来".equals(text(detail, R.id.dazi_title)));
        click(detail.findViewById(R.id.sub));
        FragmentManager fm = detail.getSupportFragmentManager();
        ((EditText) inDialog(fm, R.id.sign_phone)).setText("13912345678");
        ((EditText) inDialog(fm, R.id.sign_name)).setText("阿杰");
        click(inDialog(fm, R.id.ok));
        // The server's refusal message is shown as the toast.
        toast("不能报名自己发布的搭子");
        // On refusal the dialog stays open so the form can be corrected.
        assertTrue(((DialogFragment) fm.findFragmentByTag("comment")).getDialog().isShowing());
        synchronized (server.store) {
            // Nothing was stored for user 1.
            assertNull(Store.first(server.store.dazi(305).members, m -> m.user_id == 1));
        }
    }

    @Test
    public void editDaziLoadsTheFormAndSavesChangesWithTheNewPlace() throws IOException {
        ActivityHomeMain home = home("13900000001", false);
        ActivityDaZiEdit.startToActivity(home, "305");
        ActivityDaZiEdit edit = open(ActivityDaZiEdit.class);
        TestServer.waitFor(() -> "周日篮球约起来".equals(text(edit, R.id.dz_add_title)));
        // The form is filled in from the stored dazi before any change.
        assertEquals("运动健身 免费 成都市高新区天府软件园篮球场", text(edit, R.id.dzAddType) + " " + text(edit, R.id.dzAddPlay)
                + " " + text(edit, R.id.dzAddAddress));
        assertEquals("8 2小时", text(edit, R.id.dz_add_person_num) + " " + text(edit, R.id.dz_add_time));
        assertTrue(((RadioButton) edit.findViewById(R.id.no)).isChecked());

        ((EditText) edit.findViewById(R.id.dz_add_title)).setText("周日篮球改到晚上");
        click(edit.findViewById(R.id.dzAddAddress));
        Intent place = pickPlace(edit);
        addPicture(edit); // the stored picture stays beside the new one
        submit(edit, "上传成功，等待审核");
        synchronized (server.store) {
            Store.Dazi d = server.store.dazi(305);
            // Saving an edit puts the dazi back to status 0 and keeps the count at 8.
            assertEquals("周日篮球改到晚上 0 8", d.title + " " + d.status + " " + d.num);
            assertEquals(2, d.images.size());
            // The stored picture keeps the first place; the new upload is appended after it.
            assertEquals("/uploads/seed/dazi305a.png", d.images.get(0));
            assertTrue(server.store.files.containsKey(d.images.get(1)));
            assertEquals(place.getStringExtra("address"), d.address);
            assertEquals(place.getStringExtra("latitude") + "," + place.getStringExtra("longitude"), d.lat + "," + d.lng);
        }
    }

    @Test
    public void daziWithoutPicturesStillOpensBothDetailPages() {
        ActivityHomeMain home = home("13900000001", false);
        synchronized (server.store) {
            // The live record is emptied; restore() puts the images back after the test.
            server.store.dazi(305).images.clear();
        }
        ActivityUserDaZiDetail.startToActivity(home, "305");
        ActivityUserDaZiDetail detail = open(ActivityUserDaZiDetail.class);
        TestServer.waitFor(() -> "周日篮球约起来".equals(text(detail, R.id.dazi_title)));
        ActivityMyDaZiDetail.startToActivity(home, "305");
        ActivityMyDaZiDetail mine = open(ActivityMyDaZiDetail.class);
        TestServer.waitFor(() -> "周日篮球约起来".equals(text(mine, R.id.dazi_title)));
    }

    @Test
    public void mapPickerCentresOnThePassedPointFollowsTheFixSearchesAndReturnsThePick() {
        ActivityHomeMain home = home("13900000001", false); // located at 春熙路, Chengdu
        ActivityDaZiEdit.startToActivity(home, "305");
        ActivityDaZiEdit edit = open(ActivityDaZiEdit.class);
        click(edit.findViewById(R.id.dzAddAddress));
        // The launch intent is kept and used twice to build the picker under two location states.
        Intent launch = shadowOf(edit).getNextStartedActivityForResult().intent;

        locate(null); // no fix: the map stays at the passed point
        BDMapPoiActivity map = Robolectric.buildActivity(BDMapPoiActivity.class, launch).setup().get();
        // With no fix, the first nearby place is the one at the passed point.
        assertEquals("春熙路", firstPlace(map));

        locate(new double[]{39.9034, 116.3975}); // the fix: 天安门
        map = Robolectric.buildActivity(BDMapPoiActivity.class, launch).setup().get();
        // With a fix, the picker moves to it and lists places there instead.
        assertEquals("天安门广场", firstPlace(map));
        EditText search = map.findViewById(R.id.clearEt);
        // A search with no result only toasts.
        search.setText("火星基地");
        toast("未找到结果");
        search.setText("外滩");
        // A final copy for the lambda below, since map was reassigned.
        BDMapPoiActivity shown = map;
        TestServer.waitFor(() -> "外滩".equals(firstPlace(shown)));
        // Tapping a row ends the picker with that place as its result.
        click(row(map.findViewById(R.id.recycler), 0).findViewById(R.id.layout));
        assertTrue(map.isFinishing());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals("黄浦区中山东一路 31.243671 121.501076", result.getStringExtra("address") + " "
                + result.getStringExtra("latitude") + " " + result.getStringExtra("longitude"));
        // The detail extra ends with the place's name.
        assertTrue(result.getStringExtra("address_detail").endsWith("外滩"));
    }

    @Test
    public void editAddressOpensTheMapOnceLocationIsGrantedAtThePrompt() {
        ActivityHomeMain home = home("13900000001", false);
        ActivityDaZiEdit.startToActivity(home, "305");
        ActivityDaZiEdit edit = open(ActivityDaZiEdit.class);
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // Location is denied first so the tap asks for it instead of opening the map.
        shadowOf(app).denyPermissions(location);
        click(edit.findViewById(R.id.dzAddAddress));
        ShadowActivity.IntentForResult prompt = shadowOf(edit).getNextStartedActivityForResult(); // the system's, not the map
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, prompt.intent.getAction());
        shadowOf(app).grantPermissions(location);
        // Grants in the shadow and then delivers the answer with the prompt's own request code, as
        // the system would.
        edit.onRequestPermissionsResult(prompt.requestCode, location, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Only after the grant does the screen start the map picker.
        assertEquals(BDMapPoiActivity.class.getName(), shadowOf(edit).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    // ---- helpers ----

    /** Grants location and media, puts the device at 春熙路 (GPS), logs in, pays VIP if asked, starts home and waits for the stored user. */
    private ActivityHomeMain home(String mobile, boolean vip) {
        // Media permissions let the photo picker open without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        locate(new double[]{30.6571, 104.0807});
        String token = TestServer.logIn(mobile);
        if (vip) {
            // Creates an order over HTTP, carrying the login token in the header.
            Request order = new Request.Builder().url(server.baseUrl() + "api/order/createOrder?id=1").header("token", token).build();
            try (Response response = new OkHttpClient().newCall(order).execute()) {
                assertEquals(200, response.code());
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            synchronized (server.store) {
                // The order just created is the last one in the list, and it is marked paid.
                Store.Order o = server.store.orders.get(server.store.orders.size() - 1);
                o.status = 1; // paid: only a test does this
                o.paytime = Store.now();
            }
        }
        ActivityHomeMain home = Robolectric.buildActivity(ActivityHomeMain.class).setup().get();
        // A non-empty stored user id shows the app has fetched the logged-in user.
        TestServer.waitFor(() -> !UserPreferences.getInstance().getUserInfo().getId().isEmpty());
        // The VIP level must be positive exactly when an order was paid.
        assertEquals(vip, UserPreferences.getInstance().getUserInfo().getVip_level() > 0);
        return home;
    }

    /** The device's last known location (GPS coordinates), or none. */
    private void locate(double[] latLng) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers get the same fix, or both get none, so the answer doesn't depend on which
        // one the app asks.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = null;
            if (latLng != null) {
                l = new Location(provider);
                l.setLatitude(latLng[0]);
                l.setLongitude(latLng[1]);
                // The fix is stamped with the current time.
                l.setTime(System.currentTimeMillis());
            }
            shadowOf(lm).setLastKnownLocation(provider, l);
        }
    }

    /** Bottom tab 动态, then its 搭子 tab: the dazi fragment's view. */
    private static View daziTab(ActivityHomeMain home) {
        click(home.findViewById(R.id.navigation_business));
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // The third tab, index 2, holds the dazi fragment.
        tabs.getTabAt(2).view.performClick();
        // Lets the fragment attach before its view is returned.
        TestServer.idleFor(100);
        return fragment(home, FragmentDynamicsDaZi.class).getView();
    }

    /**
     * Breadth-first search: children are appended while the loop runs by index, so nested
     * fragments are visited too; it throws when none matches.
     */
    private static Fragment fragment(FragmentActivity activity, Class<?> cls) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (cls.isInstance(all.get(i))) return all.get(i);
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The given position of a list, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling lets the list lay out the row; findViewByPosition returns null
        // for rows not laid out.
        list.scrollToPosition(position);
        TestServer.idleFor(50);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String firstPlace(BDMapPoiActivity map) {
        RecyclerView places = map.findViewById(R.id.recycler);
        // Waits for the nearby list to fill before reading its first title.
        TestServer.waitFor(() -> places.getAdapter().getItemCount() > 0);
        return ((TextView) row(places, 0).findViewById(R.id.map_title)).getText().toString();
    }

    /** Runs the map picker that the screen started for its result, picks the first nearby place and hands the answer back. */
    private static Intent pickPlace(Activity screen) {
        Intent launch = shadowOf(screen).getNextStartedActivityForResult().intent;
        BDMapPoiActivity map = Robolectric.buildActivity(BDMapPoiActivity.class, launch).setup().get();
        // Called only to wait until the nearby places are listed.
        firstPlace(map);
        click(row(map.findViewById(R.id.recycler), 0).findViewById(R.id.layout));
        Intent result = shadowOf(map).getResultIntent();
        // Delivers the picker's code and intent to the screen, as its activity result.
        shadowOf(screen).receiveResult(launch, shadowOf(map).getResultCode(), result);
        return result;
    }

    /** Taps the grid's add cell and hands a new 8x8 PNG back from the photo picker. */
    private void addPicture(Activity screen) throws IOException {
        ViewGroup grid = screen.findViewById(R.id.multi_layout);
        // The grid's last child is the add cell.
        click(grid.getChildAt(grid.getChildCount() - 1));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(BoxingActivity.class.getName(), picker.intent.getComponent().getClassName());
        File png = new File(app.getCacheDir(), "dazi.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An empty 8x8 bitmap written as PNG gives a real image file; PNG ignores the quality
            // value.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<BaseMedia> picked = new ArrayList<>();
        picked.add(new BaseMedia(png.getPath()));
        // The picked file is returned under the library's result key, as the picker itself would.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, picked));
    }

    /** Opens a type picker and confirms its first entry. */
    private static void choose(FragmentActivity screen, int field) {
        click(screen.findViewById(field));
        // The confirm button's id comes from the library module's R class.
        click(inDialog(screen.getSupportFragmentManager(), com.eltalor.lib.R.id.dialog_picker_ok));
    }

    /**
     * Taps the submit button and waits for the expected toast.
     */
    private static void submit(Activity screen, String message) {
        click(screen.findViewById(R.id.sub));
        toast(message);
    }

    /**
     * Every dialog in these screens is looked up by the tag "comment"; the short idle lets it show
     * first.
     */
    private static View inDialog(FragmentManager fm, int id) {
        TestServer.idleFor(50);
        return ((DialogFragment) fm.findFragmentByTag("comment")).getDialog().findViewById(id);
    }

    /** A tap after the debounce window. */
    private static void click(View view) {
        // 600 ms of idle clears the debounce window; the 50 ms after lets the tap's work run.
        TestServer.idleFor(600);
        assertTrue(view.performClick());
        TestServer.idleFor(50);
    }

    private static void toast(String message) {
        try {
            // If the toast never arrives, assertEquals fails with the expected and actual text.
            TestServer.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(message, ShadowToast.getTextOfLatestToast());
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private <T extends Activity> T open(Class<T> cls) {
        // Builds and fully starts the activity from the intent that next() checked.
        return Robolectric.buildActivity(cls, next(cls)).setup().get();
    }

    private Intent next(Class<?> cls) {
        // Pops the next started activity, so calls must follow the order the activities were
        // started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The external map intent points at the dazi's own latitude and longitude. */
    private void assertGeo(Store.Dazi d) {
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The geo URI must begin with the dazi's latitude and longitude, then repeat them as the
        // query before the label.
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:" + d.lat + "," + d.lng + "?q=" + d.lat + "," + d.lng + "("));
    }

    private static <T extends View> T find(View root, Class<T> cls) {
        // Depth-first search returning the first view of the type, or null.
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }
}
