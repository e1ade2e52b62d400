/*
 * Drives the topic detail, reply and text-publishing screens under Robolectric and checks both
 * what they show and what the test server's store holds afterwards. detail() builds the detail
 * screen for a topic id and stores its recycler view in list, which row() then scans, so row()
 * works only after detail() and always reads the screen of the latest detail() call. Each test
 * logs in first through the base class, then clicks views and waits on toasts, labels and store
 * contents. Editor input goes through type(), which calls the editor's JavaScript bridge by
 * reflection. Voice tests move the clock with idleFor and read the mp3 files under the external
 * Record folder.
 */
package net.caldetia.pro.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;


import cafe.adriel.androidaudioconverter.AndroidAudioConverter;

import net.caldetia.pro.AppTest;
import net.caldetia.pro.R;
import net.caldetia.pro.WeChat;
import net.caldetia.pro.ui.main.activity.BlushDeatilActivity;
import net.caldetia.pro.ui.main.activity.BlushReplyActivity;
import net.caldetia.pro.ui.main.activity.BlushWordActivity;
import net.caldetia.pro.ui.main.activity.UserBlushActivity;
import net.caldetia.pro.utils.DateUtils;
import net.caldetia.pro.utils.RxBus;
import net.caldetia.pro.utils.audiorecordutil.MediaHelper;
import net.caldetia.pro.widget.BaseLayoutView;
import net.caldetia.pro.widget.BaseViewPager;
import net.caldetia.pro.widget.HeaderTitleBar;
import net.caldetia.pro.widget.TextProgressbar;
import net.caldetia.pro.widget.richeditor.RichEditor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10, tab 观点, topic detail: like, delete, report, the author's mini program, publish as text and by voice. */
public class ViewpointJobsTest extends AppTest {

    /**
     * Set by detail() and read by row() and the lambdas built on it; a second detail() call in one
     * test points row() at the new screen.
     */
    private RecyclerView list;

    private BlushDeatilActivity detail(int topic) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlushDeatilActivity.class).putExtra("id", topic);
        // setup() takes the activity through create, start and resume, so the list request is
        // already under way when the view is looked up.
        BlushDeatilActivity activity = Robolectric.buildActivity(BlushDeatilActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.newest_rv);
        // row("") matches any row that has a content view, since every string contains "", so
        // detail() returns only once at least one row is shown.
        waitFor(() -> row("") != null);
        return activity;
    }

    /** The shown row whose text holds content ("" for any row). */
    private View row(String content) {
        // Only rows currently attached to the RecyclerView are seen, and the first match wins;
        // null means no attached row holds the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.content);
            // Rows without a content view, such as headers, are skipped rather than failing on
            // null.
            if (text != null && text.getText().toString().contains(content)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void likeAndUnlikeAViewpoint() throws Exception {
        loggedIn("lin", "123456");
        detail(301);
        // The viewpoint with this text belongs to topic 301 and is stored as viewpoint 401; before
        // the click it has one agree.
        TextView agree = row("距离只是暂时的").findViewById(R.id.agreee);
        assertEquals("1", agree.getText().toString());
        agree.performClick();
        waitForToast("成功点赞");
        // The row is looked up again on every poll instead of reusing agree, so the check still
        // holds if the list replaces the row's view after the like.
        waitFor(() -> "2".equals(((TextView) row("距离只是暂时的").findViewById(R.id.agreee)).getText().toString()));
        TextView liked = row("距离只是暂时的").findViewById(R.id.agreee);
        // The liked state shows in two places: the text colour and the left compound drawable,
        // index 0 of getCompoundDrawables().
        assertEquals(0xff3881ea, liked.getCurrentTextColor());
        assertEquals(R.mipmap.ic_zan_pressed, shadowOf(liked.getCompoundDrawables()[0]).getCreatedFromResId());
        // The like is stored under 1001, the id of the user logged in as lin.
        assertTrue(server.store().viewpoint("401").agree.contains("1001"));

        liked.performClick();
        waitForToast("取消点赞");
        waitFor(() -> "1".equals(((TextView) row("距离只是暂时的").findViewById(R.id.agreee)).getText().toString()));
        TextView unliked = row("距离只是暂时的").findViewById(R.id.agreee);
        assertEquals(0xff8790a4, unliked.getCurrentTextColor());
        assertEquals(R.mipmap.ic_zan_normal, shadowOf(unliked.getCompoundDrawables()[0]).getCreatedFromResId());
        assertFalse(server.store().viewpoint("401").agree.contains("1001"));
    }

    @Test
    public void deleteMyViewpoint() throws Exception {
        loggedIn("lin", "123456");
        List<String> deleted = new ArrayList<>();
        // Subscribed before the detail screen opens so the post made by the deletion is caught.
        Observable<String> bus = RxBus.getInstance().register("delBlush", String.class);
        bus.subscribe(deleted::add);
        BlushDeatilActivity activity = detail(302);
        // The state label reads 已参与 while the user has a viewpoint on topic 302, and must turn
        // back to 进行中 once it is deleted.
        assertEquals("已参与", ((TextView) activity.findViewById(R.id.state)).getText().toString());
        row("稳定的居所").findViewById(R.id.more).performClick();
        TextView action = popup().findViewById(R.id.tv_order_rm);
        assertEquals("删除观点", action.getText().toString());
        action.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认删除当前观点？", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        confirm.findViewById(R.id.sure).performClick();
        waitForToast("删除成功");
        // Both the vanished row and the reverted state label are awaited in one condition, since
        // the two may update at different moments.
        waitFor(() -> row("稳定的居所") == null && "进行中".equals(((TextView) activity.findViewById(R.id.state)).getText().toString()));
        assertFalse(confirm.isShowing());
        assertEquals(null, server.store().viewpoint("404"));
        // The bus carries the topic id 302, not the deleted viewpoint's id 404.
        assertEquals(Collections.singletonList("302"), deleted);
        // RxBus is a singleton, so the subscription is removed at the end to keep it out of later
        // tests.
        RxBus.getInstance().unregister("delBlush", bus);
    }

    @Test
    public void reportAViewpointOpensTheReportMiniProgramOnce() throws Exception {
        loggedIn("lin", "123456");
        WeChat.install();
        detail(301);
        // Two rounds: the wait in the second still demands exactly one report and one mini
        // program, which proves the repeat click adds neither.
        for (int i = 0; i < 2; i++) {
            row("距离只是暂时的").findViewById(R.id.more).performClick();
            TextView action = popup().findViewById(R.id.tv_order_rm);
            assertEquals("举报观点", action.getText().toString());
            action.performClick();
            waitFor(() -> server.store().reports.size() == 1 && WeChat.miniPrograms().size() == 1);
        }
        waitForToast("您已举报过了！");
        // The single entry carries the reported viewpoint's id 401 in its page path.
        assertEquals(Collections.singletonList(Arrays.asList("gh_topic", "pages/report/index?id=401", "0")),
                WeChat.miniPrograms());
    }

    @Test
    public void rowAndAvatarOpenTheAuthorsMiniPrograms() throws Exception {
        loggedIn("lin", "123456");
        WeChat.install();
        detail(301);
        // The row body opens the viewpoint's page and the avatar opens its author's home (uid
        // 1003); the list keeps click order.
        row("距离只是暂时的").performClick();
        row("距离只是暂时的").findViewById(R.id.head).performClick();
        assertEquals(Arrays.asList(
                Arrays.asList("gh_topic", "pages/viewpoint/detail?id=401", "0"),
                Arrays.asList("gh_topic", "pages/user/home?uid=1003", "0")),
                WeChat.miniPrograms());
    }

    @Test
    public void publishAViewpointAsTextWithAPicture() throws Exception {
        loggedIn("lin", "123456");
        // The history screen stays open through the whole test, so the final check proves it
        // refreshes without being rebuilt.
        UserBlushActivity history = Robolectric.buildActivity(UserBlushActivity.class).setup().get();
        RecyclerView topics = ((BaseLayoutView) history.findViewById(R.id.main_baseLayout)).getNewest_rv();
        // Before publishing, the user has a viewpoint only on topic 302, so topic 301's title must
        // not be listed yet.
        waitFor(() -> shows(topics, "年轻人该不该先买房再结婚？"));
        assertFalse(shows(topics, "异地恋到底能不能坚持下去？"));
        BlushDeatilActivity detail = detail(301);
        detail.findViewById(R.id.push_blush).performClick();
        // nextStarted() gives the intent the detail screen just started, and the reply screen is
        // built from it.
        BlushReplyActivity reply = Robolectric.buildActivity(BlushReplyActivity.class, nextStarted()).setup().get();
        assertEquals("很难坚持", ((TextView) reply.findViewById(R.id.title2)).getText().toString());
        // Picks the second option, which is stored as support 2.
        reply.findViewById(R.id.ll_choose2).performClick();
        reply.findViewById(R.id.ll).performClick();
        BlushWordActivity word = Robolectric.buildActivity(BlushWordActivity.class, nextStarted()).setup().get();
        TextView send = ((HeaderTitleBar) word.findViewById(R.id.headbar)).getRightView();
        send.performClick();
        // An empty editor is refused before any request is sent.
        assertEquals("发表内容不能为空", toast());

        RichEditor editor = word.findViewById(R.id.rich_editor);
        type(editor, "<p>约定见面的日子。</p>");
        word.findViewById(R.id.btn_image).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 of the image-source dialog is the one that starts ACTION_PICK.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        Intent pick = shadowOf(word).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        byte[] bytes = "a picture".getBytes(StandardCharsets.UTF_8);
        // The content resolver now serves these bytes for the picked Uri, so the upload reads
        // known data.
        shadowOf(word.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(bytes));
        shadowOf(word).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // Inserting the picture is awaited because it only appears after the upload round trip.
        waitFor(() -> editor.getHtml().contains("<img"));

        send.performClick();
        waitForToast("发表成功");
        waitFor(() -> shows(topics, "异地恋到底能不能坚持下去？"));
        // Publishing closes all three screens of the chain, not just the editor.
        assertTrue(word.isFinishing() && reply.isFinishing() && detail.isFinishing());
        // Index 0 is taken as the viewpoint just published.
        Store.Viewpoint mine = server.store().viewpoints.get(0);
        assertEquals(Arrays.asList("1001", 301, 2), Arrays.asList(mine.uid, mine.topic_id, mine.support));
        // The stored HTML must be the typed paragraph followed by one img tag whose src lies under
        // /files/; the group captures the file name that keys the uploaded data.
        Matcher img = Pattern.compile("^<p>约定见面的日子。</p><img src=\"[^\"]*/files/([^\"]+)\" alt=\"image \" style=\"max-width:100%;\">$")
                .matcher(mine.answer_content);
        assertTrue(mine.answer_content, img.find());
        // The uploaded file must equal the picked bytes unchanged.
        assertArrayEquals(bytes, server.store().fileData.get(img.group(1)));
    }

    @Test
    public void publishAViewpointByVoice() throws Exception {
        loggedIn("lin", "123456");
        BlushDeatilActivity detail = detail(301);
        detail.findViewById(R.id.push_blush).performClick();
        BlushReplyActivity reply = Robolectric.buildActivity(BlushReplyActivity.class, nextStarted()).setup().get();
        TabLayout tabs = ((BaseViewPager) reply.findViewById(R.id.view_pager)).getTab_search();
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, tabs.getSelectedTabPosition());
        View center = reply.findViewById(R.id.lin_top_center), right = reply.findViewById(R.id.lin_top_right);
        TextView centerLabel = reply.findViewById(R.id.tv_bottom_center);
        TextProgressbar seconds = reply.findViewById(R.id.item_textProgressbar);
        center.performClick();
        // The centre label changes to 暂停录音 once recording has started.
        waitFor(() -> "暂停录音".equals(centerLabel.getText().toString()));
        idleFor(4000);
        center.performClick();
        assertEquals("继续录音", centerLabel.getText().toString());
        int paused = seconds.getProgress();
        idleFor(5000);
        // The seconds counter must not advance while the recording is paused.
        assertEquals(paused, seconds.getProgress());
        center.performClick();
        assertEquals("暂停录音", centerLabel.getText().toString());
        // idleFor(0) runs the tasks already due without moving the clock, so resuming alone must
        // not add a second.
        idleFor(0);
        assertEquals(paused, seconds.getProgress());
        idleFor(2000);
        right.performClick();
        // Only 4 + 2 = 6 seconds are recorded here, below the 10-second minimum, so stopping is
        // refused.
        assertEquals("录音时间最低10秒", toast());
        idleFor(6000);
        // Another 6 seconds make about 12, the value the file-size check below expects.
        int length = seconds.getProgress();
        right.performClick();
        assertEquals("发表观点", ((TextView) reply.findViewById(R.id.tv_bottom_right)).getText().toString());
        // After stopping, the maximum label shows the recorded length formatted by
        // DateUtils.timeFormat.
        assertEquals(DateUtils.timeFormat(length), ((TextView) reply.findViewById(R.id.max_progress)).getText().toString());
        File records = new File(Environment.getExternalStorageDirectory(), "Record/net.caldetia.pro");
        waitFor(() -> records.list((dir, name) -> name.endsWith(".mp3")).length == 1);
        File voice = records.listFiles((dir, name) -> name.endsWith(".mp3"))[0];
        // The recording leaves the paused 5 s out: 44 bytes of WAV header, then 32 bytes a millisecond.
        assertEquals(12000, (voice.length() - 44) / 32, 1000);
        // Robolectric's media player shadow must have info registered for a data source before it
        // can play it; the duration is the counter's seconds in milliseconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(length * 1000, 0));
        idleFor(1000);
        // With a finished take, the centre button now plays it instead of recording.
        center.performClick();
        assertEquals("暂停播放", centerLabel.getText().toString());
        assertTrue(MediaHelper.getmPlayer().isPlaying());
        idleFor(2000);
        reply.findViewById(R.id.iv_restart).performClick();   // replay stops the take
        assertEquals("播放录音", centerLabel.getText().toString());
        assertFalse(MediaHelper.getmPlayer().isPlaying());

        right.performClick();
        waitForToast("发表成功");
        assertTrue(reply.isFinishing() && detail.isFinishing());
        Store.Viewpoint mine = server.store().viewpoints.get(0);
        // voice_time holds the same seconds the counter showed when recording stopped.
        assertEquals(Arrays.asList("1001", 301, 1, 2, length), Arrays.asList(mine.uid, mine.topic_id, mine.support, mine.answer_type, mine.voice_time));
        // answer_content is the uploaded file's URL; dropping everything up to /files/ leaves the
        // key under which the store keeps the bytes.
        assertArrayEquals(Files.readAllBytes(voice.toPath()), server.store().fileData.get(mine.answer_content.replaceAll(".*/files/", "")));
    }

    @Test
    public void blankTextIsRefusedAtHomeAndASecondViewpointByTheServer() throws Exception {
        loggedIn("lin", "123456");
        // Opens the editor directly on topic 302 with the second option, a topic on which user
        // 1001 already has one viewpoint.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlushWordActivity.class)
                .putExtra("title", "年轻人该不该先买房再结婚？").putExtra("id", "302").putExtra("chooseType", 2);
        BlushWordActivity word = Robolectric.buildActivity(BlushWordActivity.class, intent).setup().get();
        TextView send = ((HeaderTitleBar) word.findViewById(R.id.headbar)).getRightView();
        // HTML holding only a non-breaking space and a line break is refused like an empty editor.
        type(word.findViewById(R.id.rich_editor), "&nbsp; <br>");
        send.performClick();
        assertEquals("发表内容不能为空", toast());
        type(word.findViewById(R.id.rich_editor), "<p>不必先买房。</p>");
        send.performClick();
        waitForToast("您已发表过观点");
        // After the server refuses, the send button is enabled again and the screen stays open.
        assertTrue(send.isEnabled());
        assertFalse(word.isFinishing());
        // The store still holds exactly one viewpoint by 1001 on topic 302.
        assertEquals(1, server.store().viewpoints.stream().filter(v -> v.topic_id == 302 && v.uid.equals("1001")).count());
    }

    @Test
    public void reRecordingDiscardsTheTakeAndRecordingStopsItselfAtFiveMinutes() throws Exception {
        loggedIn("lin", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlushReplyActivity.class)
                .putExtra("title", "年轻人该不该先买房再结婚？").putExtra("showType", 1)
                .putExtra("support", "该先买房").putExtra("aganist", "不必先买房").putExtra("id", "302");
        BlushReplyActivity reply = Robolectric.buildActivity(BlushReplyActivity.class, intent).setup().get();
        ((ViewGroup) ((BaseViewPager) reply.findViewById(R.id.view_pager)).getTab_search().getChildAt(0)).getChildAt(1).performClick();
        View center = reply.findViewById(R.id.lin_top_center), right = reply.findViewById(R.id.lin_top_right);
        TextView centerLabel = reply.findViewById(R.id.tv_bottom_center), max = reply.findViewById(R.id.max_progress);
        File records = new File(Environment.getExternalStorageDirectory(), "Record/net.caldetia.pro");
        center.performClick();
        waitFor(() -> "暂停录音".equals(centerLabel.getText().toString()));
        idleFor(3000);
        // The left button discards the 3-second take.
        reply.findViewById(R.id.lin_top_left).performClick();
        idleFor(1000);
        assertEquals("开始录音", centerLabel.getText().toString());
        assertEquals("5：00", max.getText().toString());
        assertEquals(View.INVISIBLE, right.getVisibility());
        // Discarding also removes the take's mp3 from the Record folder.
        assertEquals(0, records.list((dir, name) -> name.endsWith(".mp3")).length);

        center.performClick();
        waitFor(() -> "暂停录音".equals(centerLabel.getText().toString()));
        // The counter ticks on a chain of 1 s delays, a little over 300 s for 300 ticks.
        idleFor(310000);
        // Recording has stopped by itself at five minutes, so the centre button now offers
        // playback.
        assertEquals("播放录音", centerLabel.getText().toString());
        assertEquals("05:00", max.getText().toString());
        waitFor(() -> records.list((dir, name) -> name.endsWith(".mp3")).length == 1);
        // The full take may be published, but the server refuses it because user 1001 already has
        // a viewpoint on topic 302.
        right.performClick();
        waitForToast("您已发表过观点");
        assertFalse(reply.isFinishing());
    }

    @Test
    public void aTakeThatFailedToConvertIsNotSent() throws Exception {
        loggedIn("lin", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlushReplyActivity.class)
                .putExtra("title", "异地恋到底能不能坚持下去？").putExtra("showType", 1).putExtra("id", "301");
        BlushReplyActivity reply = Robolectric.buildActivity(BlushReplyActivity.class, intent).setup().get();
        ((ViewGroup) ((BaseViewPager) reply.findViewById(R.id.view_pager)).getTab_search().getChildAt(0)).getChildAt(1).performClick();
        View center = reply.findViewById(R.id.lin_top_center), right = reply.findViewById(R.id.lin_top_right);
        TextView centerLabel = reply.findViewById(R.id.tv_bottom_center);
        Field codec = AndroidAudioConverter.class.getDeclaredField("loaded");   // the codec did not load
        codec.setAccessible(true);
        // Cleared after the reply screen is set up, so the converter's convert() reports failure
        // for this take.
        codec.set(null, false);
        center.performClick();
        waitFor(() -> "暂停录音".equals(centerLabel.getText().toString()));
        // 11 seconds passes the 10-second minimum, so the stop press reaches the conversion.
        idleFor(11000);
        right.performClick();
        waitForToast("录音文件转换失败!");
        idleFor(1000);
        // A second press finds no converted take and refuses to send.
        right.performClick();
        assertEquals("录音异常，请重新录制", toast());
        idleFor(1000);
        assertFalse(reply.isFinishing());
        // No viewpoint by 1001 reaches topic 301.
        assertTrue(server.store().viewpoints.stream().noneMatch(v -> v.topic_id == 301 && v.uid.equals("1001")));
    }

    private static boolean shows(RecyclerView topics, String title) {
        // Like row(), only attached children are checked and rows without a title view are
        // skipped.
        for (int i = 0; i < topics.getChildCount(); i++) {
            TextView text = topics.getChildAt(i).findViewById(R.id.title);
            if (text != null && text.getText().toString().contains(title)) {
                return true;
            }
        }
        return false;
    }

    /** What the editor's page reports as the user types: its HTML (under Robolectric the page runs no script). */
    private static void type(RichEditor editor, String html) throws Exception {
        // The editor's page bridge is fetched from the WebView shadow under the name
        // RichEditorBridge.
        Object page = shadowOf(editor).getJavascriptInterface("RichEditorBridge");
        // The bridge's onChange takes the HTML and four booleans; the test passes false for all
        // four.
        Method onChange = page.getClass().getMethod("onChange", String.class, boolean.class, boolean.class, boolean.class, boolean.class);
        // setAccessible lets the call go through even when the bridge class is not public.
        onChange.setAccessible(true);
        onChange.invoke(page, html, false, false, false, false);
        // Returns only once the editor reports exactly the typed HTML, so later clicks read the
        // new content.
        waitFor(() -> html.equals(editor.getHtml()));
    }

    private static View popup() {
        // The latest popup is the menu opened by the row's more button, and it must still be
        // showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

}
