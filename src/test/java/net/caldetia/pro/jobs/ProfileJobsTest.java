/*
 * Robolectric tests of the profile tab, the notification list and the settings screen, run against
 * the AppTest server with WeChat installed before each test. meTab logs in as uid 1001, opens
 * MainActivity on the fifth tab and returns MeFragment's view. page and rows then read the two
 * lists on screen, and pull and tap feed raw touch events. Tests change server.store(), act on the
 * UI, then check the views, the store and WeChat.miniPrograms(), which records each mini-program
 * launch as user name, path and type. The tall screen qualifier lets more rows lay out at once.
 * One notification test overrides it with a shorter screen so scrolling is needed.
 */
package net.caldetia.pro.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.suke.widget.SwitchButton;

import net.caldetia.pro.AppTest;
import net.caldetia.pro.R;
import net.caldetia.pro.WeChat;
import net.caldetia.pro.ui.MainActivity;
import net.caldetia.pro.ui.base.activity.H5Activity;
import net.caldetia.pro.ui.main.activity.NewsMessageActivity;
import net.caldetia.pro.ui.main.activity.SettingActivity;
import net.caldetia.pro.ui.main.fragment.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ApiServer;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab 我, notifications and settings: J30–J35. */
@Config(qualifiers = "w360dp-h1200dp")
public class ProfileJobsTest extends AppTest {

    @Before
    public void installWeChat() throws Exception {
        WeChat.install();
    }

    /** Opens MainActivity as lin and taps the tab 我; returns the profile's view once the head is filled. */
    private View meTab() throws Exception {
        // The login must come before MainActivity is built, since the screen loads the profile
        // with the stored login.
        loggedIn("lin", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_search);
        // The tabs arrive asynchronously. Child 0 of the TabLayout is its tab strip, and child 4
        // of that strip is the fifth tab.
        waitFor(() -> tabs.getTabCount() == 5);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(4).performClick();
        View me = null;
        // Keeps the last MeFragment found. If there is none, me stays null and the lookup below
        // fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                me = f.getView();
            }
        }
        TextView name = me.findViewById(R.id.name);
        // The head counts as filled once the name view shows the profile's name.
        waitFor(() -> "林晓".equals(name.getText().toString()));
        return me;
    }

    /** The text of view id in each row of the list on screen. */
    private static List<String> rows(RecyclerView list, int id) {
        // Only rows currently laid out are children, so rows off screen are missing until the list
        // scrolls to them. Rows without the id, or whose view is not a TextView, are skipped.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Page 0 is the list whose adapter's simple class name starts with UserContent, and page 1 is
     * any other list that has an adapter. Lists with no adapter yet are skipped, and finding
     * neither throws.
     */
    private static RecyclerView page(View me, int index) {
        ViewGroup pager = me.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.recycle);
            if (list.getAdapter() != null && (index == 0) == (list.getAdapter().getClass().getSimpleName().startsWith("UserContent"))) {
                return list;
            }
        }
        throw new AssertionError("no page " + index);
    }

    /**
     * A finger pulling the list down from the top. The spinner then reports the refresh when its view animation
     * ends, which happens at draw time and so never under Robolectric: its listener is called here instead.
     */
    private static void pull(SwipeRefreshLayout view) throws Exception {
        // All events share downTime t. The moves run from y 120 to 900 in steps of 60, which is 14
        // moves, and each event time is t plus its y, so time rises with the finger.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 60) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
        // The spinner is refreshing only if the pull went past its trigger distance, which checks
        // that the gesture itself worked.
        assertTrue(view.isRefreshing());
        // Reads the private field by name, so renaming it in SwipeRefreshLayout breaks this
        // helper.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }

    /** A finger tapping the view. */
    private static void tap(View view) {
        // A down and an up at the same point 50 ms apart form a tap. Idling 1000 ms afterwards
        // lets the view finish handling it.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idleFor(1000);
    }

    /**
     * A comment on uid 1001 written by uid 1003, with satisfaction as the string 3.0.
     */
    private static Store.Comment comment(String evaluation) {
        Store.Comment c = new Store.Comment();
        c.uid = "1001";
        c.from_uid = "1003";
        c.evaluation = evaluation;
        c.satisfaction = "3.0";
        return c;
    }

    @Test
    public void j30_profileShowsHeadContentAndCommentsAndPullReloadsThem() throws Exception {
        // The 11 extra comments go after the seeded ones, so the last one only appears once a
        // later page loads.
        for (int i = 1; i <= 11; i++) {
            server.store().comments.add(comment("评价" + i));
        }
        View me = meTab();
        assertEquals("执业8年", text(me, R.id.work_year));
        assertEquals("国家二级心理咨询师", text(me, R.id.job));
        assertEquals("晓声心理工作室", text(me, R.id.office));
        assertEquals("126", text(me, R.id.service_num));
        assertEquals("96%", text(me, R.id.opin_num));
        assertEquals("328", text(me, R.id.fans_num));
        assertTrue(text(me, R.id.desc).contains("专注情感关系与职场压力疏导"));
        // The online marker starts hidden. It is shown later, after online_status changes and a
        // pull.
        assertEquals(View.GONE, me.findViewById(R.id.iv_online).getVisibility());
        ViewGroup tags = me.findViewById(R.id.fl);
        assertEquals("情感", ((TextView) tags.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals(3, tags.getChildCount());

        RecyclerView contents = page(me, 0);
        waitFor(() -> rows(contents, R.id.tv_content).size() == 3);
        assertEquals("如何走出失恋的阴影？", rows(contents, R.id.tv_content).get(0));
        View article = contents.getChildAt(1);   // an article without answers shows its author
        assertEquals(View.VISIBLE, article.findViewById(R.id.rl_head).getVisibility());
        assertEquals("林晓", text(article, R.id.name));
        // Tapping a content row launches the question page for content 1101 with type 0.
        contents.getChildAt(0).performClick();
        assertEquals(Arrays.asList("gh_question", "pages/question/detail?id=1101", "0"), WeChat.miniPrograms().get(0));

        ViewGroup tabs = me.findViewById(R.id.slid_tab_layout);
        // Tapping the second tab shows the comments page, which then loads.
        tabs.getChildAt(1).performClick();
        RecyclerView comments = page(me, 1);
        waitFor(() -> rows(comments, R.id.content).contains("老师很专业，给了很多实用的建议。"));
        waitFor(() -> {   // scrolling down to the end loads the next page
            comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
            return rows(comments, R.id.content).contains("评价11");
        });
        comments.scrollToPosition(0);
        // After the extra pages load, scrolling back to the top still shows the seeded comment
        // first, so no page was inserted ahead of it.
        waitFor(() -> rows(comments, R.id.content).indexOf("老师很专业，给了很多实用的建议。") == 0);

        // Online status, a new comment and a new content are all changed on the server before one
        // pull. The single pull must then reload the head, the comments and the contents.
        lin().online_status = "2";
        server.store().comments.add(0, comment("新的评价"));
        Store.Content c = new Store.Content();
        c.id = "1199";
        c.uid = "1001";
        c.show_type = "1";
        c.question_content = "新的问题";
        server.store().contents.add(0, c);
        SwipeRefreshLayout refresh = me.findViewById(R.id.refresh_layout);
        pull(refresh);
        waitFor(() -> me.findViewById(R.id.iv_online).getVisibility() == View.VISIBLE);
        waitFor(() -> rows(comments, R.id.content).contains("新的评价"));
        waitFor(() -> rows(contents, R.id.tv_content).contains("新的问题"));
        // The spinner stops once the reload ends, and nothing else clears it.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void j30_itemsOpenMiniProgramsOnlyForOthersAndConsultants() throws Exception {
        View me = meTab();
        RecyclerView contents = page(me, 0);
        waitFor(() -> rows(contents, R.id.tv_content).size() == 3);
        // Tapping the head of the user's own answer launches nothing, so the second tap's launch
        // is entry 0.
        contents.getChildAt(0).findViewById(R.id.head).performClick();   // my own last answer
        assertTrue(WeChat.miniPrograms().isEmpty());
        contents.getChildAt(2).findViewById(R.id.head).performClick();   // 刘洋's, type 2
        assertEquals(Arrays.asList("gh_question", "pages/answer/detail?id=1103", "2"), WeChat.miniPrograms().get(0));

        ((ViewGroup) me.findViewById(R.id.slid_tab_layout)).getChildAt(1).performClick();
        RecyclerView comments = page(me, 1);
        waitFor(() -> rows(comments, R.id.content).size() == 3);
        // A row from a non-consultant launches nothing, leaving only the earlier launch. The
        // consultant's row then adds entry 1, the advisor home for uid 1005.
        comments.getChildAt(0).performClick();   // 王芳, not a consultant
        assertEquals(1, WeChat.miniPrograms().size());
        comments.getChildAt(2).performClick();   // 刘洋, a consultant
        assertEquals(Arrays.asList("gh_advisor", "pages/advisor/home?uid=1005", "0"), WeChat.miniPrograms().get(1));
    }

    @Test
    public void j31_shareDrawsTheHeadIntoAMiniProgramShare() throws Exception {
        View me = meTab();
        me.findViewById(R.id.share).performClick();
        idleFor(2000);   // the head is drawn two seconds later
        // A one-slot array lets the lambda keep the intent it finds. Each poll takes one started
        // intent and ignores any whose class is not the WeChat entry activity.
        Intent[] toWeChat = new Intent[1];
        waitFor(() -> {   // the SDK hands the share to WeChat's activity
            Intent started = nextStarted();
            if (started != null && started.getComponent().getClassName().endsWith("WXEntryActivity")) {
                toWeChat[0] = started;
            }
            return toWeChat[0] != null;
        });
        Bundle card = toWeChat[0].getExtras();
        // The share card carries the mini-program name with an @app suffix, the share path for uid
        // 1001, the profile's webpageUrl, the name as title and a PNG thumbnail.
        assertEquals("gh_advisor@app", card.getString("_wxminiprogram_username"));
        assertEquals("pages/advisor/share.html?uid=1001", card.getString("_wxminiprogram_path"));
        assertEquals(lin().webpageUrl, card.getString("_wxminiprogram_webpageurl"));
        assertEquals("林晓", card.getString("_wxobject_title"));
        byte[] image = card.getByteArray("_wxobject_thumbdata");
        assertEquals((byte) 0x89, image[0]);   // a PNG
        assertEquals('P', image[1]);
    }

    @Test
    public void j32_certificationOpensMyMiniProgram() throws Exception {
        View me = meTab();
        // The certification entry launches the user's own advisor home, uid 1001, with type 0.
        me.findViewById(R.id.tv_auth).performClick();
        assertEquals(Arrays.asList("gh_advisor", "pages/advisor/home?uid=1001", "0"), WeChat.miniPrograms().get(0));
    }

    @Test
    public void j33_notificationsListThenAllReadClearsTheUnreadIcon() throws Exception {
        loggedIn("lin", "123456");
        // The controller is kept so MainActivity can be stopped while the list is open and
        // restarted afterwards.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ImageView icon = main.findViewById(R.id.image_header_msg);
        // The unread icon appears only after the notices load, so the test waits for the exact
        // drawable.
        waitFor(() -> icon.getDrawable() != null && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.ic_main_msg_unread);

        icon.performClick();
        Intent intent = nextStarted();
        assertEquals(NewsMessageActivity.class.getName(), intent.getComponent().getClassName());
        // Stopping MainActivity before building the list mirrors Android covering it with the new
        // screen, so restart later runs the resume path.
        controller.pause().stop();
        ActivityController<NewsMessageActivity> news = Robolectric.buildActivity(NewsMessageActivity.class, intent).setup();
        RecyclerView list = news.get().findViewById(R.id.newest_rv);
        // Uid 1001 has six notices, shown newest first. Row 0 has the selected dot and row 3 the
        // unselected one, which separates unread from read.
        waitFor(() -> rows(list, R.id.msg_tv_center).size() == 6);
        List<String> texts = rows(list, R.id.msg_tv_center);
        assertEquals("王芳邀请您回答：分手后总是忍不住联系前任怎么办？", texts.get(0));
        assertEquals("您成功预约了顾问林晓，订单号C20240602001，咨询服务开始时间：6月5日 20:00", texts.get(1));
        assertEquals("赵磊赞同了你在问题中孩子沉迷手机怎么办？中的回复", texts.get(2));
        assertEquals("您在2024-05-30 10:00成功提现200.00元", texts.get(3));
        assertEquals("您在2024-05-20 10:00提现失败，由于支付宝账号有误原因退款100.00元", texts.get(4));
        assertEquals("欢迎入驻，完善资料后即可接受咨询预约。", texts.get(5));
        assertEquals("2024-06-02 21:15", rows(list, R.id.msg_tv_title).get(0));
        ImageView unreadDot = list.getChildAt(0).findViewById(R.id.image_msg_dian);
        ImageView readDot = list.getChildAt(3).findViewById(R.id.image_msg_dian);
        assertEquals(R.mipmap.setting_msg_select, shadowOf(unreadDot.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.setting_msg_unselect, shadowOf(readDot.getDrawable()).getCreatedFromResId());
        // Opening the list marks every notice for uid 1001 as read on the server.
        waitFor(() -> server.store().notices.stream().filter(n -> n.uid.equals("1001")).allMatch(n -> n.read_flag == 1));

        list.getChildAt(0).performClick();
        // The first row is an answer invitation, and tapping it launches the question page for id
        // 501.
        assertEquals(Arrays.asList("gh_question", "pages/question/detail?id=501", "0"), WeChat.miniPrograms().get(0));

        // After the list is destroyed and MainActivity resumes, the icon switches to the plain
        // message drawable because nothing is unread.
        news.pause().stop().destroy();
        controller.restart().resume();
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.ic_main_message);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void j33_scrollingToTheEndBindsEachRowAndLoadsTheNextPage() throws Exception {
        loggedIn("lin", "123456");
        // Uid 1001 now has 15 notices, the 6 seeded plus these 9. The adapter first holds 10, and
        // scrolling to position 9 brings in the remaining 5.
        for (int i = 1; i <= 9; i++) {
            Store.Notice n = new Store.Notice();
            n.uid = "1001";
            n.action_type = 100;
            n.content = "通知" + i;
            server.store().notices.add(n);
        }
        RecyclerView list = Robolectric.buildActivity(NewsMessageActivity.class).setup().get().findViewById(R.id.newest_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Reaching the last item triggers the next page, which lifts the count from 10 to 15.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        // On the shorter screen, rows bound after scrolling to the end show the last four added
        // notices in order.
        list.scrollToPosition(14);
        waitFor(() -> rows(list, R.id.msg_tv_center).contains("通知9"));
        List<String> texts = rows(list, R.id.msg_tv_center);
        assertEquals(Arrays.asList("通知6", "通知7", "通知8", "通知9"), texts.subList(texts.size() - 4, texts.size()));
    }

    @Test
    public void j33_failedLoadShowsErrorViewWhoseRetryReloads() throws Exception {
        loggedIn("lin", "123456");
        // The port is kept so the restarted server listens where the app already sends its
        // requests.
        int port = server.port();
        server.stop();
        NewsMessageActivity news = Robolectric.buildActivity(NewsMessageActivity.class).setup().get();
        View retry = news.findViewById(R.id.tv_error_refresh);
        // The restart sits in finally, so later tests get a running server even if the error view
        // never shows.
        try {
            waitFor(() -> retry.isShown());
        } finally {
            server = ApiServer.start(port);
        }
        // Logs in again against the restarted server before retry. The reload must then swap the
        // error view for the list with all six notices.
        loggedIn("lin", "123456");
        retry.performClick();
        RecyclerView list = news.findViewById(R.id.newest_rv);
        waitFor(() -> list.isShown() && rows(list, R.id.msg_tv_center).size() == 6);
    }

    private ActivityController<SettingActivity> settings() {
        // The settings count as loaded once the price label ends with its per-minute unit.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        TextView price = controller.get().findViewById(R.id.tv_jg);
        waitFor(() -> price.getText().toString().endsWith("元/分钟"));
        return controller;
    }

    /** Waits for the n-th toast, which says the settings were saved. */
    private static void waitForSaved(int n) {
        // shownToastCount counts every toast in the test, so n must count any earlier toast too.
        waitFor(() -> ShadowToast.shownToastCount() == n);
        assertEquals("修改成功", toast());
    }

    @Test
    public void j34_settingsSaveSwitchPriceAndTimeAndShowThemAgain() throws Exception {
        loggedIn("lin", "123456");
        SettingActivity screen = settings().get();
        SwitchButton order = screen.findViewById(R.id.setting_check);
        assertEquals("99元/分钟", text(screen.getWindow().getDecorView(), R.id.tv_jg));
        assertEquals("20:00", text(screen.getWindow().getDecorView(), R.id.tv_time));
        assertTrue(order.isChecked());

        // The switch is driven through touch events rather than performClick. Turning it off saves
        // is_order as 0.
        tap(order);
        waitForSaved(1);
        assertEquals("0", lin().is_order);

        screen.findViewById(R.id.lin_zx_jg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.ed_alert_input);
        // The price dialog is prefilled with the current price, 99.
        assertEquals("99", input.getText().toString());
        input.setText("120");
        dialog.findViewById(R.id.tv_alert_success).performClick();
        waitForSaved(2);
        assertEquals("120", lin().consult_price);
        assertEquals("120元/分钟", text(screen.getWindow().getDecorView(), R.id.tv_jg));
        assertFalse(dialog.isShowing());

        screen.findViewById(R.id.lin_zx_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.hour)).setCurrentItem(21);
        ((WheelView) picker.findViewById(R.id.min)).setCurrentItem(30);
        picker.findViewById(R.id.time_picker_success).performClick();
        assertEquals("21:30", text(screen.getWindow().getDecorView(), R.id.tv_time));
        waitForSaved(3);
        assertEquals("21:30", lin().best_time);

        // A fresh settings screen reads all three values back from the server.
        SettingActivity again = settings().get();
        assertEquals("120元/分钟", text(again.getWindow().getDecorView(), R.id.tv_jg));
        assertEquals("21:30", text(again.getWindow().getDecorView(), R.id.tv_time));
        assertFalse(((SwitchButton) again.findViewById(R.id.setting_check)).isChecked());
    }

    @Test
    public void j34_priceDialogRefusesAnEmptyPriceAndDropsLeadingZeros() throws Exception {
        loggedIn("lin", "123456");
        SettingActivity screen = settings().get();
        screen.findViewById(R.id.lin_zx_jg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.ed_alert_input);
        input.setText("");
        dialog.findViewById(R.id.tv_alert_success).performClick();
        // An empty price only toasts and keeps the dialog open, and the label keeps 99.
        assertEquals("请输入金额", toast());
        assertTrue(dialog.isShowing());
        assertEquals("99元/分钟", text(screen.getWindow().getDecorView(), R.id.tv_jg));

        // Leading zeros are dropped, so 0150 becomes 150. The empty-price toast was number 1, so
        // this save is toast 2.
        input.setText("0150");
        dialog.findViewById(R.id.tv_alert_success).performClick();
        assertEquals("150元/分钟", text(screen.getWindow().getDecorView(), R.id.tv_jg));
        waitForSaved(2);
        assertEquals("150", lin().consult_price);
    }

    @Test
    public void j35_rulesNotesAndAboutOpenTheirPages() throws Exception {
        loggedIn("lin", "123456");
        SettingActivity screen = settings().get();
        // The rows, urls and titles arrays are index-aligned. Each row must open H5Activity with
        // its page's url and title.
        int[] rows = {R.id.relative_zy, R.id.relative_gz, R.id.relative_gy_me};
        String[] urls = {server.store().pages.attention, server.store().pages.rules, server.store().pages.about};
        String[] titles = {"规则和注意事项", "珍珠的规则", "关于我们"};
        Intent intent = null;
        for (int i = 0; i < 3; i++) {
            screen.findViewById(rows[i]).performClick();
            intent = nextStarted();
            assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(urls[i], intent.getStringExtra("url"));
            assertEquals(titles[i], intent.getStringExtra("title"));
        }
        // The last intent, the about page, is opened to check the title bar and the URL loaded
        // into the WebView.
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals("关于我们", text(page.getWindow().getDecorView(), R.id.mTitleTv));
        WebView web = findWebView(page.getWindow().getDecorView());
        assertEquals(urls[2], shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void j35_missingPagesToast() throws Exception {
        // With every page URL empty, each row shows its own toast and starts nothing.
        server.store().pages.attention = "";
        server.store().pages.rules = "";
        server.store().pages.about = "";
        loggedIn("lin", "123456");
        SettingActivity screen = settings().get();
        screen.findViewById(R.id.relative_zy).performClick();
        assertEquals("暂无注意", toast());
        screen.findViewById(R.id.relative_gz).performClick();
        assertEquals("暂无规则", toast());
        screen.findViewById(R.id.relative_gy_me).performClick();
        assertEquals("暂无关于", toast());
        assertNull(nextStarted());
    }
}
