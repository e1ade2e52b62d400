/*
 * Drives the earnings tab of MainActivity, and the withdraw and records screens it opens, under
 * Robolectric against the fake server, whose store the tests seed and read back. Most tests reach
 * the tab through openProfitTab, which sets the main field. openWithdraw and openRecords take the
 * intent main started and build the next screen from it, so they must run after it. The withdraw
 * intent is kept in a field because the result fed back to main has to carry that same intent.
 * Assertions read both the widgets and the store, so each change is checked on screen and on the
 * server side.
 */
package net.caldetia.pro.jobs;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import net.caldetia.pro.AppTest;
import net.caldetia.pro.R;
import net.caldetia.pro.ui.MainActivity;
import net.caldetia.pro.ui.base.activity.H5Activity;
import net.caldetia.pro.ui.other.activity.WithDrawActivity;
import net.caldetia.pro.ui.other.activity.WithDrawRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 13, the tab 收益: earnings (J27), withdrawing (J28) and the records (J29). */
public class ProfitJobsTest extends AppTest {

    /**
     * Set by openProfitTab and used by money, openWithdraw and openRecords; it stays null in the
     * tests that build a screen directly.
     */
    private MainActivity main;
    /**
     * Kept by openWithdraw so that receiveResult can hand the screen's result back against the
     * intent main actually started.
     */
    private Intent withdrawIntent;

    private void openProfitTab() throws Exception {
        loggedIn("lin", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_search);
        // The tabs arrive asynchronously, so index 3 only exists once all five are in; getTabAt
        // would return null before that and select would throw.
        waitFor(() -> tabs.getTabCount() == 5);
        tabs.getTabAt(3).select();
        // The seeded balance appearing is the sign that the earnings request has finished, so
        // every test built on this helper starts from ￥1280.50.
        waitFor(() -> "￥1280.50".equals(money().getText().toString()));
    }

    private TextView money() {
        return main.findViewById(R.id.money);
    }

    /** A pull: the swipe layout hands its end to the listener that the screen set. */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        // Reaches the private listener by reflection and calls onRefresh directly, the same call a
        // finished pull gesture makes; getDeclaredField throws NoSuchFieldException if the support
        // library in use names the field otherwise.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void earningsShowBalanceAndBannersAndRefresh() throws Exception {
        openProfitTab();
        ViewGroup banners = main.findViewById(R.id.fl);
        // The store seeds two activity banners, so the frame holds two children and the child at
        // index 1 maps to activities.get(1).
        assertEquals(2, banners.getChildCount());
        banners.getChildAt(1).performClick();
        Intent h5 = nextStarted();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(server.store().activities.get(1).url, h5.getStringExtra("url"));

        // The balance changes only on the server side, so ￥1000.00 can reach the tab only through
        // the refresh that the pull triggers.
        server.store().user("1001").available_amount = "1000.00";
        pull(main.findViewById(R.id.swipe));
        waitFor(() -> "￥1000.00".equals(money().getText().toString()));
    }

    /** Taps 提现 on the tab and opens the withdraw screen that it starts. */
    private WithDrawActivity openWithdraw() {
        main.findViewById(R.id.withdraw).performClick();
        // The tab starts the screen for a result, so its intent is taken from the for-result
        // queue; built from it, the screen shows the same balance as the tab.
        withdrawIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(WithDrawActivity.class, withdrawIntent).setup().get();
    }

    /**
     * Empty strings leave a field blank, which lets the tests check the validation order one field
     * at a time.
     */
    private static void fill(WithDrawActivity screen, String account, String name, String amount) {
        ((EditText) screen.findViewById(R.id.et_account)).setText(account);
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_nomey)).setText(amount);
        screen.findViewById(R.id.commit).performClick();
    }

    @Test
    public void withdrawWithinBalanceLowersItOnTheTab() throws Exception {
        openProfitTab();
        WithDrawActivity screen = openWithdraw();
        assertEquals("￥1280.50", ((TextView) screen.findViewById(R.id.money)).getText().toString());
        fill(screen, "lin@example.com", "林晓", "80.5");
        waitForToast("提交成功");
        assertTrue(screen.isFinishing());
        // The screen finishes with result code 102, and that same code is handed to main below to
        // trigger the reload.
        assertEquals(102, shadowOf(screen).getResultCode());
        // 1280.50 − 80.5 = 1200.00, and the store keeps the new balance with two decimals.
        assertEquals("1200.00", server.store().user("1001").available_amount);

        // Robolectric delivers the result to onActivityResult only for an intent that was started
        // for a result, which is why withdrawIntent is kept.
        shadowOf(main).receiveResult(withdrawIntent, 102, null);
        waitFor(() -> "￥1200.00".equals(money().getText().toString()));
    }

    @Test
    public void withdrawChecksEachFieldAndFiltersTheAmount() {
        // Built directly with the balance extra and no login; the refusals below come from the
        // screen itself, as the unchanged withdrawal count shows.
        WithDrawActivity screen = Robolectric.buildActivity(WithDrawActivity.class,
                new Intent().putExtra("amount", "1280.50")).setup().get();
        // A single space is refused like an empty account, so whitespace-only input counts as
        // missing.
        fill(screen, " ", "", "");
        assertEquals("请填写您的支付宝账号", toast());
        fill(screen, "lin@example.com", "", "");
        assertEquals("请填写您的账号姓名", toast());
        fill(screen, "lin@example.com", "林晓", "");
        assertEquals("请填写您的取现金额", toast());
        // Still the two seeded withdrawals, so none of the refused commits reached the server.
        assertEquals(2, server.store().withdrawals.size());

        EditText amount = screen.findViewById(R.id.et_nomey);
        // Typed key by key, the filter yields: 0.5 → 5, 12.345 → 12.34 (third decimal refused),
        // 1.2.3 → 1.23 (second dot refused) and 21474836470 → 2147483647 (eleventh digit refused).
        assertEquals("5", type(amount, "0.5"));
        assertEquals("12.34", type(amount, "12.345"));
        assertEquals("1.23", type(amount, "1.2.3"));
        assertEquals("2147483647", type(amount, "21474836470"));
        amount.setText("1.2.3");   // pasted at once: refused
        assertEquals("", amount.getText().toString());
        amount.setText("1.5");
        amount.getText().append(new SpannableStringBuilder("."));   // a keyboard's styled text
        // The dot is refused even when it arrives as a styled span.
        assertEquals("1.5", amount.getText().toString());
    }

    /** Types the keys one by one into the emptied field, as the keyboard does. */
    private static String type(EditText field, String keys) {
        // Emptying the field first keeps each run independent, and each append passes one
        // character at a time through the field's input filters, unlike a single setText of the
        // whole string.
        field.setText("");
        for (char key : keys.toCharArray()) {
            field.getText().append(String.valueOf(key));
        }
        return field.getText().toString();
    }

    @Test
    public void withdrawAboveBalanceIsRefusedAndChangesNothing() throws Exception {
        loggedIn("lin", "123456");
        WithDrawActivity screen = Robolectric.buildActivity(WithDrawActivity.class,
                new Intent().putExtra("amount", "1280.50")).setup().get();
        // One cent above the balance: the screen stays open, and neither the balance nor the
        // withdrawal list changes.
        fill(screen, "lin@example.com", "林晓", "1280.51");
        waitForToast("余额不足");
        assertFalse(screen.isFinishing());
        assertEquals("1280.50", server.store().user("1001").available_amount);
        assertEquals(2, server.store().withdrawals.size());
    }

    /** The rows of a records page once n of them show. */
    private static RecyclerView rows(Fragment page, int n) {
        RecyclerView list = page.getView().findViewById(R.id.newest_rv);
        // The rows are laid out on the next frames.
        waitForFrames(() -> list.getChildCount() == n);
        return list;
    }

    /**
     * Checks a withdrawal row's amount, description and status text, and its status colour, which
     * is given as a hex string and parsed so it can be compared with the TextView's int colour.
     */
    private static void assertWithdrawal(View row, String amount, String desc, String record, String colour) {
        assertEquals(amount, text(row, R.id.amount));
        assertEquals(desc, text(row, R.id.desc));
        assertEquals(record, text(row, R.id.record));
        assertEquals(Color.parseColor(colour), ((TextView) row.findViewById(R.id.record)).getCurrentTextColor());
    }

    private WithDrawRecordActivity openRecords() {
        // Drops the withdraw screen started earlier in the test, so getNextStartedActivity returns
        // the records screen and not a stale intent.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.rl_withdraw).performClick();
        return Robolectric.buildActivity(WithDrawRecordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void recordsListIncomeAndWithdrawalsNewestFirst() throws Exception {
        openProfitTab();
        fill(openWithdraw(), "lin@example.com", "林晓", "80.5");
        waitForToast("提交成功");
        WithDrawRecordActivity records = openRecords();
        // The pager holds two pages in order: income at index 0 and withdrawals at index 1.
        List<Fragment> pages = records.getSupportFragmentManager().getFragments();

        RecyclerView income = rows(pages.get(0), 3);
        assertEquals("刘洋", text(income.getChildAt(0), R.id.name));
        assertEquals("+99.00", text(income.getChildAt(0), R.id.amount));
        // The income description keeps its leading space.
        assertEquals(" 咨询收入", text(income.getChildAt(0), R.id.desc));
        assertEquals("wang", text(income.getChildAt(2), R.id.name));

        ((TabLayout) records.findViewById(R.id.tab_search)).getTabAt(1).select();
        // The 80.50 just submitted heads the list, so withdrawals show newest first, and each
        // status has its own text and colour.
        RecyclerView withdrawals = rows(pages.get(1), 3);
        assertWithdrawal(withdrawals.getChildAt(0), "80.50", "申请提现处理中", "处理中", "#3881ea");
        assertWithdrawal(withdrawals.getChildAt(1), "200.00", "申请提现成功", "提现成功", "#3c9500");
        assertWithdrawal(withdrawals.getChildAt(2), "100.00", "申请提现失败", "已全额退款", "#f03e46");
    }

    @Test
    public void recordsShowEmptyIncomeAndAFailedWithdrawal() throws Exception {
        loggedIn("chen", "123456");
        // Built in place with only status and type set, for user 1002; unlike the seeded failed
        // withdrawal, its row reads 提现失败 rather than 已全额退款.
        Store.Record failed = new Store.Record();
        failed.uid = "1002";
        failed.amount = "50.00";
        failed.consume_status = "2";
        failed.consume_type = "2";
        server.store().withdrawals.add(failed);
        WithDrawRecordActivity records = Robolectric.buildActivity(WithDrawRecordActivity.class).setup().get();
        List<Fragment> pages = records.getSupportFragmentManager().getFragments();

        // A single child without an amount view is the empty view, because this user has no
        // income.
        assertNull(rows(pages.get(0), 1).getChildAt(0).findViewById(R.id.amount));
        ((TabLayout) records.findViewById(R.id.tab_search)).getTabAt(1).select();
        assertWithdrawal(rows(pages.get(1), 1).getChildAt(0), "50.00", "申请提现失败", "提现失败", "#f03e46");
    }
}
