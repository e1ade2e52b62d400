/*
 * Exercises the consultation tab of the main screen against the API server's store. It covers the
 * home, with its count, its order and online icons and its list of open requests; confirming a
 * request at one of its offered times; refusing one with a reason; the four status tabs of the
 * appointment list; and opening attachments. Most tests log in, pick the third of five tabs, wait
 * until the count text has loaded, and read rows laid out at a fixed 480 by 800. Several tests
 * first add records to the store by copying existing ones through Gson and changing their ids.
 * Checks read both the screen and the store once the app's calls have returned.
 */
package net.caldetia.pro.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import net.caldetia.pro.AppTest;
import net.caldetia.pro.R;
import net.caldetia.pro.ui.MainActivity;
import net.caldetia.pro.ui.main.activity.ConsultListActivity;
import net.caldetia.pro.ui.main.activity.ConsultRefuseActivity;
import net.caldetia.pro.ui.main.activity.FileDisplayActivity;
import net.caldetia.pro.ui.main.activity.SettingActivity;
import net.caldetia.pro.ui.main.fragment.ConsultationFragment;
import net.caldetia.pro.ui.other.ShareDataDisplayImgActivity;
import net.caldetia.pro.widget.BaseLayoutView;
import net.caldetia.pro.widget.BaseViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 咨询 tab: the home and its state, confirming and refusing requests, the appointments and attachments. */
public class ConsultJobsTest extends AppTest {

    /**
     * The controller is kept so that a test can destroy the main screen and check that it no
     * longer follows later changes.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    /**
     * The root view of the consultation fragment, set by openConsultTab and read by most tests.
     */
    private View home;

    /** Logs lin in, opens the main screen and taps its 咨询 tab until the home has loaded. */
    private void openConsultTab() throws Exception {
        loggedIn("lin", "123456");
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        TabLayout tabs = main.findViewById(R.id.tab_search);
        // The tabs are added after setup, so the test waits until all five exist before picking
        // the third.
        waitFor(() -> tabs.getTabCount() == 5);
        tabs.getTabAt(2).select();
        // Takes the view of the consultation fragment among the main screen's fragments; if none
        // is found, home stays null and the wait below fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConsultationFragment) {
                home = f.getView();
            }
        }
        // The count reads 您已有… only once the server's answer has landed, which marks the home as
        // loaded.
        waitFor(() -> text(home, R.id.consult_num).startsWith("您已有"));
    }

    private static int icon(View parent, int id) {
        // The resource id the image's drawable was created from, compared against mipmap ids.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private RecyclerView list(View parent) {
        // Each list screen here keeps its RecyclerView inside a BaseLayoutView.
        return ((BaseLayoutView) parent.findViewById(R.id.base_layout)).getNewest_rv();
    }

    /** The row at position, laid out. */
    private View row(RecyclerView rv, int position) {
        // The RecyclerView gets no size of its own in the test, so it is measured and laid out at
        // 480×800 on each turn of the wait until a holder for the position exists.
        rv.scrollToPosition(position);
        waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 800);
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row at position, reached as a finger scrolls down a little at a time, so that rows are reused. */
    private View scrolledTo(RecyclerView rv, int position) {
        // Scrolls 200 px per turn instead of jumping, so rows leave the screen and their holders
        // are rebound to later positions; a row reached this way is drawn in a reused holder.
        waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 800);
            if (rv.findViewHolderForAdapterPosition(position) == null) {
                rv.scrollBy(0, 200);
                return false;
            }
            return true;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view as a finger does: down, then up at once. */
    private static void tap(View v) {
        // Both events share one down time and event time at point (5,5) of the view, so the pair
        // reads as a quick tap.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Follows the next activity that the app started: checks its class and launches it from that intent. */
    private static <A extends Activity> A follow(Class<A> cls) {
        // nextStarted takes the intent off the queue, so each call follows a different start; if
        // nothing was started it returns null, and getComponent then throws.
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens 咨询预约 from the count on the home. */
    private ConsultListActivity openConsultList() {
        // Tapping the count opens the appointment list.
        home.findViewById(R.id.consult_num).performClick();
        return follow(ConsultListActivity.class);
    }

    /** Shows a tab of 咨询预约 and gives its page once loaded. */
    private View tab(ConsultListActivity list, int tab) {
        BaseViewPager pager = list.findViewById(R.id.view_pager);
        pager.getTab_search().getTabAt(tab).select();
        // The one-element array lets the lambda hand out the page it found.
        View[] page = new View[1];
        waitFor(() -> {
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                // The shown page is the fragment with the user-visible hint and a view; the wait
                // also needs at least one item in its adapter, so an empty tab would run into the
                // time limit.
                if (f.getUserVisibleHint() && f.getView() != null) {
                    page[0] = f.getView();
                }
            }
            return page[0] != null && list(page[0]).getAdapter() != null
                    && ((BaseQuickAdapter) list(page[0]).getAdapter()).getData().size() > 0;
        });
        return page[0];
    }

    @Test
    public void homeShowsCountStateAndRequestsAndTogglesState() throws Exception {
        openConsultTab();
        // Store as loaded: one booked appointment, orders open, offline.
        assertEquals("您已有1个咨询预约", text(home, R.id.consult_num));
        assertEquals(R.mipmap.ic_consult_open, icon(home, R.id.consult_state));
        assertEquals(R.mipmap.ic_consult_offline, icon(home, R.id.consult_online));
        RecyclerView rv = list(home);
        // Two open requests on the home.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("王芳", text(row(rv, 0), R.id.name));
        assertEquals("¥99/分钟", text(row(rv, 0), R.id.tv_money));
        assertEquals("赵磊", text(row(rv, 1), R.id.name));

        // Going online sets online_status to 2 on the server and leaves orders open (is_order 1).
        home.findViewById(R.id.consult_online).performClick();
        waitFor(() -> icon(home, R.id.consult_online) == R.mipmap.ic_consult_online);
        assertEquals("2", lin().online_status);
        assertEquals("1", lin().is_order);

        // Closing orders sets is_order to 0 and keeps the online state.
        home.findViewById(R.id.consult_state).performClick();
        waitFor(() -> icon(home, R.id.consult_state) == R.mipmap.ic_consult_close);
        assertEquals("0", lin().is_order);
        assertEquals("2", lin().online_status);

        // The settings switch takes orders again: the home's order icon follows it.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The settings screen counts as loaded once the price shows.
        waitFor(() -> text(setting.getWindow().getDecorView(), R.id.tv_jg).equals("99元/分钟"));
        SwitchButton check = setting.findViewById(R.id.setting_check);
        // The switch starts off, in step with is_order 0.
        assertFalse(check.isChecked());
        tap(check);
        // While the main screen is alive, the home icon follows the switch.
        waitFor(() -> icon(home, R.id.consult_state) == R.mipmap.ic_consult_open);
        waitFor(() -> "1".equals(lin().is_order));

        // A closed main screen no longer follows the switch.
        mainController.pause().stop().destroy();
        tap(check);
        waitFor(() -> "0".equals(lin().is_order));
        assertEquals(R.mipmap.ic_consult_open, icon(home, R.id.consult_state));
    }

    @Test
    public void confirmRequestAtChosenTime() throws Exception {
        openConsultTab();
        RecyclerView rv = list(home);
        // Picks the second offered time: its hour text turns white and the first goes back to
        // grey.
        row(rv, 0).findViewById(R.id.ll_time2).performClick();
        waitFor(() -> ((TextView) row(rv, 0).findViewById(R.id.hour2)).getCurrentTextColor() == Color.WHITE);
        assertEquals(Color.parseColor("#8790a4"), ((TextView) row(rv, 0).findViewById(R.id.hour1)).getCurrentTextColor());
        row(rv, 0).findViewById(R.id.confirm).performClick();
        waitForToast("确认成功");
        // A confirmed request leaves the home list and raises the count from 1 to 2.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("赵磊", text(row(rv, 0), R.id.name));
        assertEquals("您已有2个咨询预约", text(home, R.id.consult_num));

        // The new appointment comes first in the booked tab, at the chosen second time.
        RecyclerView bookedList = list(tab(openConsultList(), 0));
        assertEquals(2, bookedList.getAdapter().getItemCount());
        View first = row(bookedList, 0);
        assertEquals("王芳", text(first, R.id.name));
        assertEquals("6月11日 19:30", text(first, R.id.time));
        assertEquals("将与您电话咨询", text(first, R.id.state));
    }

    @Test
    public void refuseRequestWithReason() throws Exception {
        openConsultTab();
        RecyclerView rv = list(home);
        row(rv, 1).findViewById(R.id.refuse).performClick();
        // peek leaves the intent in the queue for follow and gives the intent sent for a result,
        // which receiveResult needs below.
        Intent toRefuse = shadowOf(main).peekNextStartedActivityForResult().intent;
        ConsultRefuseActivity refuse = follow(ConsultRefuseActivity.class);
        // The second reason row; the server then stores status 2 and reject_reason 2 for that
        // request.
        refuse.findViewById(R.id.rl2).performClick();
        refuse.findViewById(R.id.refuse).performClick();
        waitForToast("拒绝咨询成功");
        assertTrue(refuse.isFinishing());
        assertEquals(1023, shadowOf(refuse).getResultCode());
        assertEquals(2, server.store().consult("702").status);
        assertEquals(2, server.store().consult("702").reject_reason);

        // The result is handed back by hand with the same code the refuse screen set; the home
        // then drops the refused request.
        shadowOf(main).receiveResult(toRefuse, 1023, null);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("王芳", text(row(rv, 0), R.id.name));

        // The refused tab lists this request first, ahead of the one that was already refused.
        RecyclerView refusedList = list(tab(openConsultList(), 1));
        assertEquals(2, refusedList.getAdapter().getItemCount());
        assertEquals("赵磊", text(row(refusedList, 0), R.id.name));
        assertEquals("的电话咨询您已拒绝！", text(row(refusedList, 0), R.id.state));
    }

    @Test
    public void appointmentsByStatus() throws Exception {
        openConsultTab();
        ConsultListActivity list = openConsultList();
        // For each status tab: its title, the name on its only row, the state text, and the time,
        // or null where the row hides its time block.
        String[][] tabs = {
                {"预约中", "刘洋", "将与您电话咨询", "6月5日 20:00"},
                {"已拒绝", "赵磊", "的电话咨询您已拒绝！", null},
                {"已取消", "王芳", "的电话咨询已取消！", null},
                {"已完成", "刘洋", "的电话咨询已完成！", "5月8日 20:00"}};
        BaseViewPager pager = list.findViewById(R.id.view_pager);
        for (int i = 0; i < 4; i++) {
            assertEquals(tabs[i][0], pager.getTab_search().getTabAt(i).getText().toString());
            RecyclerView rv = list(tab(list, i));
            assertEquals(1, rv.getAdapter().getItemCount());
            View row = row(rv, 0);
            assertEquals(tabs[i][1], text(row, R.id.name));
            assertEquals(tabs[i][2], text(row, R.id.state));
            if (tabs[i][3] == null) {
                assertEquals(View.GONE, row.findViewById(R.id.ll_time).getVisibility());
            } else {
                assertEquals(tabs[i][3], text(row, R.id.time));
            }
        }

        // The finished one has an attachment: shown only while the content is spread.
        RecyclerView rv = list(tab(list, 3));
        // Folded, the button offers 展开内容, the attachments are gone and the description is held to
        // 3 lines; spreading it shows fl and lifts the limit to 20, and folding again restores
        // both.
        assertEquals("展开内容", text(row(rv, 0), R.id.btn_zk));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.datum).getVisibility());
        row(rv, 0).findViewById(R.id.btn_zk).performClick();
        waitFor(() -> text(row(rv, 0), R.id.btn_zk).equals("收起内容"));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.fl).getVisibility());
        assertEquals(20, ((TextView) row(rv, 0).findViewById(R.id.desc)).getMaxLines());
        row(rv, 0).findViewById(R.id.btn_zk).performClick();
        waitFor(() -> text(row(rv, 0), R.id.btn_zk).equals("展开内容"));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.fl).getVisibility());
        assertEquals(3, ((TextView) row(rv, 0).findViewById(R.id.desc)).getMaxLines());
    }

    @Test
    public void openAttachments() throws Exception {
        openConsultTab();
        // The first home row has two attachments, in file_list order: a png and then a pdf.
        ViewGroup fl = row(list(home), 0).findViewById(R.id.fl);
        assertEquals(2, fl.getChildCount());
        assertEquals("聊天截图.png", text(fl.getChildAt(0), R.id.doc_name));
        assertEquals("1KB", text(fl.getChildAt(0), R.id.doc_size));

        // The png opens the image viewer with the file URL; tapping the picture closes it.
        fl.getChildAt(0).performClick();
        ShareDataDisplayImgActivity image = follow(ShareDataDisplayImgActivity.class);
        assertEquals(server.store().consult("701").file_list.get(0).url, image.getIntent().getStringExtra("fileUrl"));
        ImageView picture = image.findViewById(R.id.pv_img);
        // The picture loads asynchronously.
        waitFor(() -> picture.getDrawable() != null);
        picture.performClick();
        assertTrue(image.isFinishing());

        // The pdf opens the file viewer, titled with the file name, which loads the file URL in
        // its WebView.
        fl.getChildAt(1).performClick();
        FileDisplayActivity file = follow(FileDisplayActivity.class);
        assertEquals("情况说明.pdf", text(file.getWindow().getDecorView(), R.id.mTitleTv));
        WebView web = findWebView(file.getWindow().getDecorView());
        assertEquals(server.store().consult("701").file_list.get(1).url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aRecycledRowShowsNothingOfTheRequestItShowedBefore() throws Exception {
        // Adds records that are blank where the stored ones are full: a client with no avatar or
        // names, and for each of requests 701 and 703 eight copies, the last of which belongs to
        // that client and has no content, no price and no third time.
        Store s = server.store();
        // The copy goes through Gson, so changing it leaves the stored user as it was.
        Store.User client = new Gson().fromJson(new Gson().toJson(s.user("1005")), Store.User.class);
        client.uid = "1009";
        client.avatar_file = client.true_name = client.user_name = "";
        s.users.add(client);
        for (String id : new String[]{"701", "703"}) {   // rows enough to scroll, then a bare request
            for (int i = 0; i < 8; i++) {
                Store.Consult c = new Gson().fromJson(new Gson().toJson(s.consult(id)), Store.Consult.class);
                c.id = id + i;
                s.consults.add(c);
            }
            // The last of the eight copies is the bare one.
            Store.Consult bare = s.consults.get(s.consults.size() - 1);
            bare.client_uid = "1009";
            bare.content = bare.consult_price = "";
            bare.appoint_time3 = null;
        }
        openConsultTab();
        // Home order is 701, 702 and then the eight copies, so the bare copy sits at index 2+7=9;
        // in the booked tab 703 comes first, so it sits at 1+7=8.
        View home = scrolledTo(list(this.home), 9);   // after 701 and 702
        View booked = scrolledTo(list(tab(openConsultList(), 0)), 8);   // after 703
        for (View row : new View[]{home, booked}) {
            // Both bare rows sit in reused holders and must show the default head and empty texts,
            // not what their earlier request left.
            assertEquals(R.mipmap.ic_head_default, icon(row, R.id.head));
            for (int id : new int[]{R.id.name, R.id.desc, R.id.tv_money}) {
                assertEquals("", text(row, id));
            }
        }
        // With no third time, the third slot's month and hour are empty as well.
        assertEquals("", text(home, R.id.month3) + text(home, R.id.hour3));
    }

    @Test
    public void homeLoadsMorePagesUntilAnEmptyOne() throws Exception {
        // Ten extra requests fill the first page, so the home shows 10 and its last row asks for
        // more.
        for (int i = 0; i < 10; i++) {
            Store.Consult c = new Gson().fromJson(new Gson().toJson(server.store().consult("702")), Store.Consult.class);
            c.id = String.valueOf(800 + i);
            c.client_uid = "1005";
            server.store().consults.add(c);
        }
        openConsultTab();
        RecyclerView rv = list(home);
        assertEquals(10, rv.getAdapter().getItemCount());
        // Binding row 9 asks for the next page, which brings the two requests from the store as
        // loaded: 12 in all.
        row(rv, 9);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals("刘洋", text(row(rv, 11), R.id.name));
        // Reaching row 11 asks again; that page is empty, so after 100 ms the count is still 12.
        row(rv, 11);
        idleFor(100);
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void homeWithoutRequestsShowsEmpty() throws Exception {
        // Statuses 3 and 4 take both requests off the home.
        server.store().consult("701").status = 3;
        server.store().consult("702").status = 4;
        openConsultTab();
        RecyclerView rv = list(home);
        assertEquals(1, rv.getAdapter().getItemCount());
        // The single item is the empty view, whose second child holds 暂无数据.
        assertEquals("暂无数据", ((TextView) ((ViewGroup) row(rv, 0)).getChildAt(1)).getText().toString());
    }

    @Test
    public void confirmSendsTheFirstSlotUnlessAnotherIsChosen() throws Exception {
        openConsultTab();
        RecyclerView rv = list(home);
        // The last row asks for the next page: its count must land before a confirm adds one to the count shown.
        row(rv, 1);
        // An always-true condition simply waits until the load-more call has finished.
        waitFor(() -> true);
        // With no slot chosen, the first offered time is sent.
        row(rv, 0).findViewById(R.id.confirm).performClick();
        waitFor(() -> server.store().consult("701").status == 1);
        assertEquals("6月10日 20:00", server.store().consult("701").appoint_time);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // On the remaining request, the third slot is chosen before confirming.
        row(rv, 0).findViewById(R.id.ll_time3).performClick();
        row(rv, 0).findViewById(R.id.confirm).performClick();
        waitFor(() -> server.store().consult("702").status == 1);
        assertEquals("6月15日 10:00", server.store().consult("702").appoint_time);
        // Two confirms raise the count from 1 to 3.
        waitFor(() -> text(home, R.id.consult_num).equals("您已有3个咨询预约"));
    }

    @Test
    public void confirmOfARequestHandledMeanwhileIsRefused() throws Exception {
        openConsultTab();
        // Changed on the server after the list has loaded, so the screen still offers the request.
        server.store().consult("701").status = 3;
        RecyclerView rv = list(home);
        row(rv, 0).findViewById(R.id.confirm).performClick();
        // The server turns the confirm down, and the list and count stay as they were.
        waitForToast("该咨询已处理");
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("您已有1个咨询预约", text(home, R.id.consult_num));
    }

    @Test
    public void refuseAsksForAReasonAndTheOtherReasonText() throws Exception {
        openConsultTab();
        row(list(home), 0).findViewById(R.id.refuse).performClick();
        ConsultRefuseActivity refuse = follow(ConsultRefuseActivity.class);
        // With no reason picked, the refuse is blocked by a toast.
        refuse.findViewById(R.id.refuse).performClick();
        assertEquals("请选择原因", toast());
        // The third row is the free-text reason, and text made only of spaces counts as empty.
        refuse.findViewById(R.id.rl3).performClick();
        ((EditText) refuse.findViewById(R.id.ed)).setText("  ");
        refuse.findViewById(R.id.refuse).performClick();
        assertEquals("请填写其他原因", toast());
        // After 100 ms the request is still at status 0 and the screen still open, so nothing
        // reached the server.
        idleFor(100);
        assertEquals(0, server.store().consult("701").status);
        assertFalse(refuse.isFinishing());

        ((EditText) refuse.findViewById(R.id.ed)).setText("近期出差");
        refuse.findViewById(R.id.refuse).performClick();
        waitForToast("拒绝咨询成功");
        // The typed text is stored in other_reason together with reject_reason 3.
        assertEquals(3, server.store().consult("701").reject_reason);
        assertEquals("近期出差", server.store().consult("701").other_reason);
    }

    @Test
    public void jpegAttachmentOpensAsPicture() throws Exception {
        Store s = server.store();
        // The jpeg entry reuses the png's bytes under a new name, and its URL differs only in the
        // file name; added at the front of file_list, it becomes the row's first attachment.
        s.fileData.put("scan.jpeg", s.fileData.get("attach_701.png"));
        Store.FileItem jpeg = new Store.FileItem();
        jpeg.file_name = "扫描件.jpeg";
        jpeg.size = "1KB";
        jpeg.url = s.consult("701").file_list.get(0).url.replace("attach_701.png", "scan.jpeg");
        s.consult("701").file_list.add(0, jpeg);
        openConsultTab();
        ViewGroup fl = row(list(home), 0).findViewById(R.id.fl);
        fl.getChildAt(0).performClick();
        ShareDataDisplayImgActivity image = follow(ShareDataDisplayImgActivity.class);
        // A .jpeg name opens the image viewer just as .png does.
        assertEquals(jpeg.url, image.getIntent().getStringExtra("fileUrl"));
    }
}
