/*
 * Robolectric tests drive the wallet screens of the user with mobile GIRL against a stub backend:
 * the money box, the withdrawal form, the withdrawal records and the bank cards. Each test reaches
 * a screen by tapping through from the my page, using helpers shared with VipJobsTest. It then
 * waits with TestServer.waitFor until the screen or an adapter matches the stub's store, and
 * asserts on both. Every read or write of server.store happens inside synchronized(server.store).
 * Rows a test seeds, and the withdrawal it submits, are removed again afterwards, so each test
 * leaves the store as it found it.
 */
package com.eltalor.my.money;

import static com.eltalor.vip.VipJobsTest.mine;
import static com.eltalor.vip.VipJobsTest.open;
import static com.eltalor.vip.VipJobsTest.row;
import static com.eltalor.vip.VipJobsTest.started;
import static com.eltalor.vip.VipJobsTest.tap;
import static com.eltalor.vip.VipJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalor.my.bank.ActivityBankInfo;
import com.eltalor.testing.TestServer;
import com.elridex.mm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {
    /**
     * Mobile of the user whose screens are opened; girl() finds that user in the store by this
     * number.
     */
    private static final String GIRL = "13900000002";
    /**
     * Obtained in setUp before every test; its store field holds the data the app's requests read
     * and change.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    /**
     * Scrolls far beyond any real list height so the last row comes into view and the next page is
     * requested, then idles 100 ms so the request can complete.
     */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100_000);
        TestServer.idleFor(100);
    }

    /**
     * Looks the user up again on every call; every caller in this class calls it while holding the
     * store lock.
     */
    private Store.User girl() {
        return server.store.userByMobile(GIRL);
    }

    /**
     * Seeds ten extra earnings rows and checks the three balance labels against the store. The log
     * must first show ten rows and grow to the user's full count after a scroll.
     */
    @Test
    public void moneyBoxShowsBalancesAndPagesTheEarningsLog() {
        List<Store.Profit> added = new ArrayList<>();
        synchronized (server.store) {
            for (int i = 0; i < 10; i++) {
                Store.Profit p = new Store.Profit();
                p.id = server.store.newId();
                p.user_id = girl().id;
                p.money = new BigDecimal("1.50");
                p.memo = "邀请奖励" + i;
                // 86400 * 400 is 34,560,000 seconds, so each row is 400 days old. The last-row
                // check expects 邀请奖励9 at position total - 1, so these old dates must place the
                // seeded rows after the user's existing ones.
                p.createtime = Store.now() - 86400 * 400;
                added.add(p);
            }
            // The same list object is removed in the finally block, so cleanup takes away exactly
            // these ten rows and nothing else.
            server.store.profits.addAll(added);
        }
        try {
            ActivityMoneyBox box = open(ActivityMoneyBox.class, tap(mine(GIRL), R.id.my_money_box));
            String[] money;
            synchronized (server.store) {
                // Balance snapshot taken under the lock and formatted with Store.money: index 0 is
                // money_all, 1 is money and 2 is money_use, matching the three labels checked
                // below.
                money = new String[]{Store.money(girl().money_all), Store.money(girl().money), Store.money(girl().money_use)};
            }
            // Waits only until the current balance is shown; the other two labels are then
            // asserted without waiting.
            TestServer.waitFor(() -> money[1].equals(text(box, R.id.money_has_num)));
            assertEquals(money[0], text(box, R.id.money_all_num));
            assertEquals(money[2], text(box, R.id.money_out_num));
            int total;
            synchronized (server.store) {
                // Counts every earnings row the user has, the ten seeded plus any existing ones;
                // the fully paged log must list exactly that many.
                total = Store.where(server.store.profits, p -> p.user_id == girl().id).size();
            }
            // Ten rows are expected before any scroll; total is at least ten here, so this marks
            // the first page having loaded.
            TestServer.waitFor(() -> box.keyValue_adapter.size() == 10);
            RecyclerView log = box.findViewById(R.id.recycler);
            scrollToEnd(log);
            TestServer.waitFor(() -> box.keyValue_adapter.size() == total);
            // Index total - 1 is the last row; an earning is shown with a leading plus sign, so
            // 1.50 reads +1.50.
            View last = row(log, total - 1);
            assertEquals("邀请奖励9", text(last, R.id.name));
            assertEquals("+1.50", text(last, R.id.money));
        } finally {
            // Runs even when an assertion fails, so the seeded rows never reach later tests.
            synchronized (server.store) {
                server.store.profits.removeAll(added);
            }
        }
    }

    /**
     * An empty amount and then a missing card are each refused with a toast. Then a 20.00 request
     * to the chosen card is stored and the form closes. Finally the test removes the request and
     * restores the balances.
     */
    @Test
    public void withdrawChecksAmountAndCardThenStoresTheRequest() {
        ActivityMoneyBox box = open(ActivityMoneyBox.class, tap(mine(GIRL), R.id.my_money_box));
        ActivityMoneyWithdrawSub sub = open(ActivityMoneyWithdrawSub.class, tap(box, R.id.layout_me));
        String balance;
        synchronized (server.store) {
            balance = Store.money(girl().money);
        }
        // Both the balance and the fee label must be filled before the fixed 10% fee and the rule
        // page are checked.
        TestServer.waitFor(() -> balance.equals(text(sub, R.id.money_has_num)) && text(sub, R.id.money_tax).startsWith("手续费："));
        assertEquals("手续费：10%", text(sub, R.id.money_tax));
        WebView rule = sub.findViewById(R.id.web_test_wap);
        // The WebView shadow records the data passed to loadDataWithBaseURL, which must contain
        // the 10% fee rule.
        assertTrue(Shadows.shadowOf(rule).getLastLoadDataWithBaseURL().data.contains("提现收取10%手续费"));
        sub.findViewById(R.id.sub_withdraw).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // The take-all button copies the whole balance into the amount field.
        sub.findViewById(R.id.money_all_has).performClick();
        assertEquals(balance, text(sub, R.id.edit_withdraw_num));
        ((EditText) sub.findViewById(R.id.edit_withdraw_num)).setText("20");
        TestServer.idleFor(600);
        sub.findViewById(R.id.sub_withdraw).performClick();
        assertEquals("请选提现择银行卡", ShadowToast.getTextOfLatestToast());

        // The intent the form started is kept so the chosen card can be handed back to the form as
        // that request's result.
        Intent choose = tap(sub, R.id.money_withdraw_bank);
        ActivityBankInfo cards = open(ActivityBankInfo.class, choose);
        RecyclerView list = cards.findViewById(R.id.recycler);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        row(list, 0).findViewById(R.id.layout).performClick();
        // Tapping a card row finishes the card list and carries the choice in its result.
        assertTrue(cards.isFinishing());
        // Activities built separately do not pass results to each other here, so the card list's
        // result code and intent are delivered to the form by hand.
        Shadows.shadowOf(sub).receiveResult(choose, Shadows.shadowOf(cards).getResultCode(), Shadows.shadowOf(cards).getResultIntent());
        // The bank label holds the card number after two tab characters; that part must match the
        // stored request's card_num.
        String cardNum = text(sub, R.id.money_withdraw_bank).split("\t\t")[1];

        int before;
        synchronized (server.store) {
            // Size before submitting, so the check below can prove exactly one request was added.
            before = server.store.withdrawals.size();
        }
        TestServer.idleFor(600);
        sub.findViewById(R.id.sub_withdraw).performClick();
        // The form finishing signals that the server accepted the request.
        TestServer.waitFor(sub::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        synchronized (server.store) {
            // The newest request is the last entry in the list.
            Store.Withdrawal w = server.store.withdrawals.get(server.store.withdrawals.size() - 1);
            assertEquals(before + 1, server.store.withdrawals.size());
            assertEquals(girl().id, w.user_id);
            assertEquals("20.00", Store.money(w.money));
            assertEquals(cardNum, w.card_num);
            // Removes the request, adds its amount back to money and takes it off money_use, so
            // later tests start from the same balances.
            server.store.withdrawals.remove(w);
            girl().money = girl().money.add(w.money);
            girl().money_use = girl().money_use.subtract(w.money);
        }
    }

    /**
     * Seeds ten old withdrawal records and opens the records screen from the withdrawal form. The
     * list must grow from ten rows to the user's full count, and the last row shows bank, card
     * tail, amount and status.
     */
    @Test
    public void withdrawalRecordsArePaged() {
        List<Store.Withdrawal> added = new ArrayList<>();
        synchronized (server.store) {
            for (int i = 0; i < 10; i++) {
                Store.Withdrawal w = new Store.Withdrawal();
                w.id = server.store.newId();
                w.user_id = girl().id;
                w.money = new BigDecimal("12.00");
                w.bank = "招商银行";
                w.card_num = "6225880000001234";
                // Status 1 is the value whose row the test expects to read 已到账.
                w.status = 1;
                w.createtime = Store.now() - 86400 * 400;
                added.add(w);
            }
            server.store.withdrawals.addAll(added);
        }
        try {
            ActivityMoneyBox box = open(ActivityMoneyBox.class, tap(mine(GIRL), R.id.my_money_box));
            ActivityMoneyWithdrawSub sub = open(ActivityMoneyWithdrawSub.class, tap(box, R.id.layout_me));
            ActivityMoneyWithdrawList records = open(ActivityMoneyWithdrawList.class, tap(sub, R.id.layout_me));
            assertEquals("提现记录", text(records, R.id.title));
            int total;
            synchronized (server.store) {
                total = Store.where(server.store.withdrawals, w -> w.user_id == girl().id).size();
            }
            TestServer.waitFor(() -> records.keyValue_adapter.size() == 10);
            RecyclerView list = records.findViewById(R.id.recycler_talk_main);
            scrollToEnd(list);
            TestServer.waitFor(() -> records.keyValue_adapter.size() == total);
            View last = row(list, total - 1);
            // The name joins the bank with the last four digits of card_num: 6225880000001234
            // gives 尾号1234.
            assertEquals("招商银行(尾号1234)", text(last, R.id.name));
            // A withdrawal amount is shown with a minus sign, so 12.00 reads -12.00.
            assertEquals("-12.00", text(last, R.id.msg_num));
            assertEquals("已到账", text(last, R.id.comment));
        } finally {
            synchronized (server.store) {
                server.store.withdrawals.removeAll(added);
            }
        }
    }

    /**
     * The delete checks compare this result with null to tell that the card is gone from the
     * store.
     */
    private Store.Card card(String num) {
        synchronized (server.store) {
            return Store.first(server.store.cards, c -> c.card_num.equals(num));
        }
    }

    /**
     * Adds a card through the form and checks each required field's message in turn. The card is
     * then made the default, edited across a re-creation of the edit screen, and deleted through
     * the confirm prompt.
     */
    @Test
    public void bankCardsAddWithChecksSetDefaultEditAndDelete() {
        ActivityBankInfo bank = open(ActivityBankInfo.class, tap(mine(GIRL), R.id.seven));
        RecyclerView list = bank.findViewById(R.id.recycler);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Card count before adding; the new card is expected at index count.
        int count = list.getAdapter().getItemCount();

        Intent addIntent = tap(bank, R.id.sub);
        ActivityBankInfo add = open(ActivityBankInfo.class, addIntent);
        int[] fields = {R.id.bank_user_name, R.id.bank_name, R.id.bank_margin_name, R.id.bank_ic_num};
        String[] values = {"小雨", "招商银行", "成都分行", "6225881234567890"};
        String[] messages = {"请输入姓名", "请输入开户行", "请输入开户支行名称", "请输入开户银行卡号"};
        // Field i is still empty at each submit, so messages[i] must appear; filling it moves the
        // failure to the next field. The four checks therefore also fix the order of validation.
        for (int i = 0; i < 4; i++) {
            TestServer.idleFor(600);
            add.findViewById(R.id.sub).performClick();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            ((EditText) add.findViewById(fields[i])).setText(values[i]);
        }
        TestServer.idleFor(600);
        add.findViewById(R.id.sub).performClick();
        TestServer.waitFor(add::isFinishing);
        Store.Card added = card(values[3]);
        // A newly added card is not the default: is_def is 0.
        assertEquals(0, added.is_def);
        Shadows.shadowOf(bank).receiveResult(addIntent, Shadows.shadowOf(add).getResultCode(), Shadows.shadowOf(add).getResultIntent());
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == count + 1);

        // The new card is the last row, at index count; its set-default button flips is_def to 1
        // in the store.
        row(list, count).findViewById(R.id.ic_set_use).performClick();
        TestServer.waitFor(() -> card(values[3]).is_def == 1);

        // Once it is the default, the card moves to row 0.
        TestServer.waitFor(() -> text(row(list, 0), R.id.ic_num).equals(values[3]));
        View first = row(list, 0);
        // The edit screen is built from the intent that the edit tap started, so the test holds
        // its controller and can call recreate on it.
        ActivityController<ActivityBankInfo> editing = Robolectric.buildActivity(ActivityBankInfo.class,
                started(bank, () -> first.findViewById(R.id.edit_ic_msg).performClick())).setup();
        // the system may re-create the edit screen (a rotation): the card's form comes back
        editing.recreate();
        ActivityBankInfo edit = editing.get();
        assertEquals("招商银行", text(edit, R.id.bank_name));
        ((EditText) edit.findViewById(R.id.bank_name)).setText("");
        ((EditText) edit.findViewById(R.id.bank_margin_name)).setText("高新支行");
        edit.findViewById(R.id.sub).performClick();
        TestServer.waitFor(edit::isFinishing);
        assertEquals("招商银行", card(values[3]).bank);
        assertEquals("高新支行", card(values[3]).bank_sub);

        // The card list lives in the fragment in fl_main; its confirm prompt is a child dialog
        // fragment tagged comment.
        Fragment host = bank.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        row(list, 0).findViewById(R.id.edit_ic_del).performClick();
        // A short idle lets the prompt fragment be added before it is looked up.
        TestServer.idleFor(100);
        DialogFragment prompt = (DialogFragment) host.getChildFragmentManager().findFragmentByTag("comment");
        View dialog = prompt.getDialog().getWindow().getDecorView();
        assertEquals("是否确定删除！", text(dialog, R.id.aff_prompt_content));
        dialog.findViewById(R.id.aff_prompt_ok).performClick();
        // Waits until the card is gone from the store and the list is back to its count from
        // before the add.
        TestServer.waitFor(() -> card(values[3]) == null && list.getAdapter().getItemCount() == count);
    }

    // A card the server no longer holds: its refusal is shown and the progress dialog closes.
    @Test
    public void deletingACardTheServerNoLongerHasClosesTheProgress() {
        ActivityBankInfo bank = open(ActivityBankInfo.class, tap(mine(GIRL), R.id.seven));
        RecyclerView list = bank.findViewById(R.id.recycler);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Takes the card shown in row 0 and removes it from the store, keeping its index so the
        // finally block can put it back in the same place.
        Store.Card gone = card(text(row(list, 0), R.id.ic_num));
        int at;
        synchronized (server.store) {
            at = server.store.cards.indexOf(gone);
            server.store.cards.remove(at);
        }
        try {
            Fragment host = bank.getSupportFragmentManager().findFragmentById(R.id.fl_main);
            row(list, 0).findViewById(R.id.edit_ic_del).performClick();
            TestServer.idleFor(100);
            DialogFragment prompt = (DialogFragment) host.getChildFragmentManager().findFragmentByTag("comment");
            prompt.getDialog().findViewById(R.id.aff_prompt_ok).performClick();
            TestServer.waitFor(() -> "银行卡不存在".equals(ShadowToast.getTextOfLatestToast()));
            // No ProgressDialog shown so far may still be showing once the refusal toast has
            // appeared.
            assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        } finally {
            synchronized (server.store) {
                server.store.cards.add(at, gone);
            }
        }
    }
}
