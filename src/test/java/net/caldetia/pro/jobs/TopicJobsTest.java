/*
 * Robolectric tests drive the main screen's first tab and the detail, notice and history screens
 * against the in-process server store, covering the update dialog, the unread icon, the paged
 * topic list and its banner, the user's own history and a topic's detail. main() logs in, builds
 * MainActivity and waits until the tab's fragment view and list adapter exist, leaving that view
 * in tab for the tests. row and column scroll a list and read bound rows, installer steps the main
 * looper until an install intent appears, and detail builds a detail screen and waits for its
 * header and first row. Several tests edit server.store() before main() so the app reads the
 * changed data on its first requests.
 */
package net.caldetia.pro.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import net.caldetia.pro.AppTest;
import net.caldetia.pro.R;
import net.caldetia.pro.ui.MainActivity;
import net.caldetia.pro.ui.main.activity.BlushDeatilActivity;
import net.caldetia.pro.ui.main.activity.NewsMessageActivity;
import net.caldetia.pro.ui.main.activity.UserBlushActivity;
import net.caldetia.pro.ui.main.fragment.BlushFragment;
import net.caldetia.pro.utils.AppPrefsUtils;
import net.caldetia.pro.widget.dialog.AppUploadDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of tab 观点: update check, unread indicator, topics, my topics and a topic's detail. */
public class TopicJobsTest extends AppTest {

    /**
     * Root view of the BlushFragment, set only inside main()'s wait; JUnit makes a new instance
     * per test, so it starts null in every test.
     */
    private View tab;

    /** MainActivity as lin, with tab 观点 (shown first) loaded. */
    private ActivityController<MainActivity> main() throws Exception {
        // The login comes before the build because setup() runs the whole create-to-resume
        // sequence at once.
        loggedIn("lin", "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Each poll scans all fragments, because the fragment and its view can appear after
        // setup() returns.
        waitFor(() -> {
            for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof BlushFragment && f.getView() != null) {
                    tab = f.getView();
                }
            }
            // The adapter check matters because callers use rv(tab).getAdapter() right away
            // without a null check.
            return tab != null && rv(tab).getAdapter() != null;
        });
        return main;
    }

    private static RecyclerView rv(View screen) {
        // The same list id is used on the tab, the history screen and the detail screen, so this
        // one lookup serves all three.
        return screen.findViewById(R.id.newest_rv);
    }

    /** The laid-out row at an adapter position (scrolled to), null while the list is changing. */
    private static View row(RecyclerView rv, int position) {
        // RecyclerView binds holders only for laid-out positions, so scrolling and idling come
        // before the lookup, and the lookup still gives null while adapter updates are pending.
        rv.scrollToPosition(position);
        idleFor(100);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The text of view id in each row (null where there is none yet). */
    private static List<String> column(RecyclerView rv, int id) {
        // One entry per adapter item, in adapter order; an item whose view lacks the id yields
        // null, so an empty view still takes a slot.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            texts.add(row == null || row.findViewById(id) == null ? null : text(row, id));
        }
        return texts;
    }

    private static AppUploadDialog shownUpdateDialog() {
        // The isShowing filter keeps only a dialog that is still open, which lets the first test
        // expect null once the download finishes.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AppUploadDialog && dialog.isShowing()) {
                return (AppUploadDialog) dialog;
            }
        }
        return null;
    }

    /** The update dialog's window, once it shows. */
    private static View updateDialog() {
        // Waiting first keeps the second lookup from returning null; the decor view lets tests
        // find the dialog's widgets by id.
        waitFor(() -> shownUpdateDialog() != null);
        return shownUpdateDialog().getWindow().getDecorView();
    }

    /**
     * Runs the main looper one task at a time (the clock moving on to each) while the APK downloads, until the
     * app hands it to the installer; checks that the bar reached 100 on the way and that the file is the served APK.
     */
    private static void installer(ProgressBar bar) throws Exception {
        // The highest progress seen is kept, so the check against 100 does not depend on the bar's
        // value at the moment the loop ends.
        int top = 0;
        Intent install = null;
        // Wall-clock limit; on timeout install is still null and the first assertion below throws.
        long end = System.currentTimeMillis() + 10000;
        while (install == null && System.currentTimeMillis() < end) {
            // Each step runs one queued main-looper task, and the short sleep gives the download
            // time to post more progress.
            shadowOf(Looper.getMainLooper()).runOneTask();
            top = Math.max(top, bar.getProgress());
            install = nextStarted();
            Thread.sleep(5);
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(100, top);
        // The path comes from the "download.path" preference, so the app must store it before the
        // hand-off; the bytes must equal the server's stored APK.
        File apk = new File(AppPrefsUtils.getString("download.path"));
        // Only the file name is compared, so the URI's scheme and directory do not affect the
        // check.
        assertTrue(install.getData().toString().endsWith(apk.getName()));
        assertArrayEquals(server.store().fileData.get("app-release.apk"), Files.readAllBytes(apk.toPath()));
    }

    /** BlushDeatilActivity for a topic, once its header and first row (not the empty view) are in. */
    private static View detail(int id, String title) {
        // The "id" extra selects the topic; the activity is set up straight away instead of being
        // reached through the list.
        BlushDeatilActivity detail = Robolectric.buildActivity(BlushDeatilActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlushDeatilActivity.class).putExtra("id", id)).setup().get();
        View screen = detail.getWindow().getDecorView();
        // Waiting for a row that has a name view tells real viewpoint rows apart from the empty
        // view, which has no such view.
        waitFor(() -> title.equals(text(screen, R.id.title)) && rv(screen).findViewHolderForAdapterPosition(0) != null
                && rv(screen).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name) != null);
        // Extra idle time lets the rest of the header and the list settle before callers read
        // them.
        idleFor(100);
        return screen;
    }

    @Test
    public void updateDialogDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        // The install permission is granted up front so the click goes straight to the download
        // rather than to the settings prompt of the third test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        main();
        View dialog = updateDialog();
        assertEquals("(V1.1.0)", text(dialog, R.id.tv_app_version));
        assertEquals("1.新增语音观点\n2.优化咨询预约流程\n3.修复已知问题", text(dialog, R.id.tv_app_upload_msg));
        dialog.findViewById(R.id.app_upload_btn).performClick();
        // The start button hides once the download begins, so a second click is not possible.
        assertEquals(View.GONE, dialog.findViewById(R.id.app_upload_btn).getVisibility());
        installer(dialog.findViewById(R.id.progress_bar));
        // Once the installer intent is out, no update dialog is still showing.
        assertNull(shownUpdateDialog());
    }

    @Test
    public void forcedUpdateStartsByItselfAndLeavesTheApp() throws Exception {
        // With update_type "1" the dialog shows the forced notice, hides both the start and stop
        // buttons, and downloads without a click.
        server.store().update.update_type = "1";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        ActivityController<MainActivity> main = main();
        View dialog = updateDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_is_upload).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.app_upload_btn).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_app_upload_stop).getVisibility());
        installer(dialog.findViewById(R.id.progress_bar));
        // After a forced hand-off the main activity is finishing, so the old version cannot be
        // used.
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void updateWithoutUnknownSourcesPermissionGoesThroughSettingsFirst() throws Exception {
        // No install permission is granted here, so the start click raises the permission alert
        // instead of downloading.
        ActivityController<MainActivity> main = main();
        View dialog = updateDialog();
        dialog.findViewById(R.id.app_upload_btn).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("安装应用需要打开未知来源权限，请去设置中开启权限", shadowOf(ask).getMessage().toString());
        // The positive button must open the unknown-sources settings screen for this package.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(10);
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:net.caldetia.pro", settings.getDataString());
        // Granting the permission and then delivering the result stands for the user coming back
        // from settings; the download starts only after that.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main.get()).receiveResult(settings, Activity.RESULT_OK, null);
        installer(dialog.findViewById(R.id.progress_bar));
    }

    @Test
    public void newestVersionShowsNoDialogAndNoToast() throws Exception {
        // With the server reporting 1.0.0, the app must stay silent: no dialog and no toast.
        server.store().update.version = "1.0.0";
        main();
        // Four list items show the first responses have arrived; the extra half second gives the
        // update reply time to come back before the absence checks.
        waitFor(() -> rv(tab).getAdapter().getItemCount() == 4);
        long answered = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertNull(shownUpdateDialog());
        assertNull(toast());
    }

    @Test
    public void unreadIndicatorTurnsPlainAfterTheNoticesAreRead() throws Exception {
        ActivityController<MainActivity> main = main();
        ImageView msg = main.get().getMsgView();
        // The icon is checked by its source resource id, first the unread variant.
        waitFor(() -> shadowOf(msg.getDrawable()).getCreatedFromResId() == R.mipmap.ic_main_msg_unread);
        msg.performClick();
        Intent news = nextStarted();
        assertEquals(NewsMessageActivity.class.getName(), news.getComponent().getClassName());
        // Pausing before the notice screen runs and resuming afterwards makes the main screen go
        // through onResume again, where the icon is expected to refresh.
        main.pause();
        Robolectric.buildActivity(NewsMessageActivity.class, news).setup();
        // Opening the notice screen must mark every notice for uid "1001" as read on the server.
        waitFor(() -> server.store().notices.stream().filter(n -> n.uid.equals("1001")).allMatch(n -> n.read_flag == 1));
        main.resume();
        waitFor(() -> shadowOf(msg.getDrawable()).getCreatedFromResId() == R.mipmap.ic_main_message);
    }

    @Test
    public void topicsListPagesShowsTheBannerAndOpensATopic() throws Exception {
        // Adding eight topics to the four seeded items gives 12: the first page shows 10, and
        // scrolling to row 9 loads the remaining 2.
        for (int i = 0; i < 8; i++) {
            Store.Topic t = new Store.Topic();
            t.id = 900 + i;
            t.title = "话题" + i;
            t.add_time = "2024-01-0" + (i + 1);
            // Status 2 gives the "已结束" prefix, as on the last row checked below.
            t.status = 2;
            server.store().topics.add(t);
        }
        main();
        RecyclerView rv = rv(tab);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        View first = row(rv, 0);
        assertEquals("进行中 异地恋到底能不能坚持下去？", text(first, R.id.title));
        assertEquals(View.VISIBLE, first.findViewById(R.id.type2).getVisibility());
        // A 2-to-1 split shows as percentages: 2/3 → 66.7% and 1/3 → 33.3%.
        assertEquals("66.7%", text(first, R.id.left_ratio));
        assertEquals("33.3%", text(first, R.id.right_ratio));
        // Three child images sit in the stacked image frame.
        assertEquals(3, ((FrameLayout) first.findViewById(R.id.frame_images)).getChildCount());
        View second = row(rv, 1);
        assertEquals("已参与 年轻人该不该先买房再结婚？", text(second, R.id.title));
        assertEquals(View.VISIBLE, second.findViewById(R.id.type1).getVisibility());
        // Rows showing type1 show raw counts for each side instead of percentages.
        assertEquals("1", text(second, R.id.left_ratio_type1));
        assertEquals("1", text(second, R.id.right_ratio_type1));
        assertEquals("已结束 三十五岁转行还来得及吗？", text(row(rv, 3), R.id.title));
        // Scrolling to the last row of the first page is what triggers the next page request.
        row(rv, 9);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals("已结束 话题7", text(row(rv, 11), R.id.title));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_num).getVisibility());
        // The banner counts the logged-in user's published viewpoints, one here.
        assertEquals("您有1个观点已发表", text(tab, R.id.num));
        row(rv, 0).performClick();
        Intent detail = nextStarted();
        assertEquals(BlushDeatilActivity.class.getName(), detail.getComponent().getClassName());
        // The first row is topic 301, passed as the "id" extra.
        assertEquals(301, detail.getIntExtra("id", -1));
    }

    @Test
    public void myTopicHistoryListsOnlyTopicsIPostedIn() throws Exception {
        main();
        // The banner is visible only when the user has a viewpoint; clicking it opens the history
        // screen.
        waitFor(() -> tab.findViewById(R.id.rl_num).getVisibility() == View.VISIBLE);
        tab.findViewById(R.id.rl_num).performClick();
        Intent mine = nextStarted();
        assertEquals(UserBlushActivity.class.getName(), mine.getComponent().getClassName());
        UserBlushActivity history = Robolectric.buildActivity(UserBlushActivity.class, mine).setup().get();
        RecyclerView rv = rv(history.getWindow().getDecorView());
        // The history list must have a bound row with a title before column() reads it.
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null && rv.getChildAt(0).findViewById(R.id.title) != null);
        idleFor(100);
        // Only topic 302 appears, because the user posted only there.
        assertEquals(List.of("已参与 年轻人该不该先买房再结婚？"), column(rv, R.id.title));
        row(rv, 0).performClick();
        assertEquals(302, nextStarted().getIntExtra("id", -1));
    }

    @Test
    public void deletingMyOnlyViewpointDropsItFromMyHistoryAndTheBanner() throws Exception {
        main();
        waitFor(() -> tab.findViewById(R.id.rl_num).getVisibility() == View.VISIBLE);
        tab.findViewById(R.id.rl_num).performClick();
        // The history screen is opened first so the test can watch its list refresh after the
        // delete on the detail screen.
        RecyclerView mine = rv(Robolectric.buildActivity(UserBlushActivity.class, nextStarted()).setup().get()
                .getWindow().getDecorView());
        waitFor(() -> mine.findViewHolderForAdapterPosition(0) != null && mine.getChildAt(0).findViewById(R.id.title) != null);
        View screen = detail(302, "年轻人该不该先买房再结婚？");
        RecyclerView answers = rv(screen);
        // Topic 302 holds a single viewpoint, the user's own, so its row offers delete in its
        // menu.
        assertEquals(List.of("林晓"), column(answers, R.id.name));
        row(answers, 0).findViewById(R.id.more).performClick();
        // The "more" button opens a popup, read as the latest one the application created.
        View more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("删除观点", text(more, R.id.tv_order_rm));
        more.findViewById(R.id.tv_order_rm).performClick();
        // Confirming in the follow-up dialog sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitForToast("删除成功");
        // The history then shows a single child without a title, which is its empty view.
        waitFor(() -> mine.getChildCount() == 1 && mine.getChildAt(0).findViewById(R.id.title) == null);
        // With no viewpoints left, the banner on the tab hides as well.
        waitFor(() -> tab.findViewById(R.id.rl_num).getVisibility() == View.GONE);
    }

    @Test
    public void topicDetailShowsTheHeaderAndReloadsBySideAndOrder() throws Exception {
        // Only the login is needed here, since the detail screen is built directly without
        // MainActivity.
        loggedIn("lin", "123456");
        View screen = detail(301, "异地恋到底能不能坚持下去？");
        RecyclerView rv = rv(screen);
        assertEquals("进行中", text(screen, R.id.state));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.push_blush).getVisibility());
        assertEquals("(还剩5天结束)", text(screen, R.id.over_time));
        assertEquals(3, ((FrameLayout) screen.findViewById(R.id.frame_images)).getChildCount());
        // The count of three matches the two viewpoints on the left side plus one on the right.
        assertEquals("3位专家已发表观点", text(screen, R.id.answer_top_title));
        assertEquals("2024-06-01 09:30", text(screen, R.id.time));
        assertEquals("能坚持", text(screen, R.id.left_title));
        assertEquals("66.7%", text(screen, R.id.left_radio));
        assertEquals("33.3%", text(screen, R.id.right_radio));
        // the content holds an image: the summary with 展开, which opens the rich text
        assertEquals(View.VISIBLE, screen.findViewById(R.id.abridge_text).getVisibility());
        // Clicking append expands the summary into the rich text and hides the summary.
        screen.findViewById(R.id.append).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rich_text).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.abridge_text).getVisibility());
        // side 1 (能坚持), hottest first
        assertEquals(List.of("刘洋", "王芳"), column(rv, R.id.name));
        // The type button opens the order popup; choosing tv_order_time switches to newest first
        // and reverses the two rows.
        screen.findViewById(R.id.type).performClick();
        PopupWindow order = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        order.getContentView().findViewById(R.id.tv_order_time).performClick();
        assertEquals("最新排序", text(screen, R.id.type));
        waitFor(() -> List.of("王芳", "刘洋").equals(column(rv, R.id.name)));
        // Choosing the right side changes the chooser image and reloads the list with that side's
        // single viewpoint.
        screen.findViewById(R.id.rl_right).performClick();
        assertEquals(R.mipmap.ic_blush_detail_red,
                shadowOf(screen.findViewById(R.id.iv_choose).getBackground()).getCreatedFromResId());
        waitFor(() -> List.of("赵磊").equals(column(rv, R.id.name)));
    }

    @Test
    public void detailHeaderFollowsTheTopicsStateAndShowType() throws Exception {
        loggedIn("lin", "123456");
        // I posted in 302: 已参与, no publish bar; a short text without images is shown as rich text
        View joined = detail(302, "年轻人该不该先买房再结婚？");
        assertEquals("已参与", text(joined, R.id.state));
        assertEquals(View.GONE, joined.findViewById(R.id.push_blush).getVisibility());
        assertEquals(View.VISIBLE, joined.findViewById(R.id.rich_text).getVisibility());
        assertEquals(View.GONE, joined.findViewById(R.id.abridge_text).getVisibility());
        assertEquals(View.GONE, joined.findViewById(R.id.append).getVisibility());
        // The filter bar stays visible here because topic 302 has sides, unlike 303 below.
        assertEquals(View.VISIBLE, joined.findViewById(R.id.rl_show).getVisibility());
        // 303 has no sides: the filter bar hides and the list holds every viewpoint
        View open = detail(303, "你怎么看职场里的“内卷”？");
        assertEquals(View.GONE, open.findViewById(R.id.rl_show).getVisibility());
        // With no sides the header counts every viewpoint, one here, and the list shows it.
        assertEquals("1位专家已发表观点", text(open, R.id.answer_top_title));
        assertEquals(List.of("赵磊"), column(rv(open), R.id.name));
        // An ended topic shows "已结束" and hides the publish bar.
        View ended = detail(304, "三十五岁转行还来得及吗？");
        assertEquals("已结束", text(ended, R.id.state));
        assertEquals(View.GONE, ended.findViewById(R.id.push_blush).getVisibility());
    }
}
