/*
 * Drives the 问答 tab under Robolectric. It covers the questions the logged-in user is invited to
 * answer, ignoring an invitation, answering in the rich text editor or with a voice take recorded
 * in a popup, and the screen of the user's own answers with playback, delete and share. openTab
 * sets mainController and main, which list, badge and openMyAnswers then read; every test goes
 * through it, directly or through openMyAnswers. invite and answered seed the fake server's store
 * before a screen loads, and storedInvite and storedAnswer read back what the app wrote for user
 * 1001.
 */
package net.caldetia.pro.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import com.chad.library.adapter.base.BaseQuickAdapter;

import net.caldetia.pro.AppTest;
import net.caldetia.pro.R;
import net.caldetia.pro.WeChat;
import net.caldetia.pro.data.main.protocol.AnswerInfo;
import net.caldetia.pro.ui.MainActivity;
import net.caldetia.pro.ui.base.activity.H5Activity;
import net.caldetia.pro.ui.main.activity.AnswerWrittenWordsActivity;
import net.caldetia.pro.ui.main.activity.MyAnswerActivity;
import net.caldetia.pro.ui.main.adapter.AnswerAdapter;
import net.caldetia.pro.ui.main.fragment.AnswerFragment;
import net.caldetia.pro.utils.audiorecordutil.MediaHelper;
import net.caldetia.pro.widget.HeaderTitleBar;
import net.caldetia.pro.widget.TextProgressbar;
import net.caldetia.pro.widget.richeditor.RichEditor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 问答 tab: invited questions (J15–J18) and my answers (J19–J21). */
public class QuestionJobsTest extends AppTest {

    /**
     * Kept beside main so a test can drive the activity's lifecycle, as
     * goingToTheBackgroundStopsTheRecording does with pause and stop.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    /** Logs in as lin, opens MainActivity and taps the tab 问答; returns its list once the rows are in. */
    private RecyclerView openTab() throws Exception {
        loggedIn("lin", "123456");
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        TabLayout tabs = main.findViewById(R.id.tab_search);
        waitFor(() -> tabs.getTabCount() == 5);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // list() is null until the fragment has a view, and the first child must be a row with a
        // question title rather than a view without one.
        waitFor(() -> list() != null && list().getChildCount() > 0
                && list().getChildAt(0).findViewById(R.id.answer_title) != null);
        return list();
    }

    private RecyclerView list() {
        // Looks for the AnswerFragment among the attached fragments and returns null until one
        // with a created view exists.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnswerFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.newest_rv);
            }
        }
        return null;
    }

    /** The row at position, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        // The list binds only the rows near its visible window, so a row has to be scrolled to and
        // laid out before it has a holder; the paging tests also rely on this scroll to reach the
        // end of a page.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String badge() {
        View number = main.findViewById(R.id.lin_number_view);
        // null stands for a hidden badge, so a test can assert its absence with the same call.
        return number.getVisibility() == View.VISIBLE ? text(number, R.id.tv_main_number) : null;
    }

    /**
     * Adds a question with a pending invitation for user 1001. The store keeps insertion order, so
     * these rows come after the ones it starts with. Inviters may repeat, and each entry counts
     * toward the row's title.
     */
    private static void invite(int questionId, String content, String... inviters) {
        Store.Question q = new Store.Question();
        q.id = questionId;
        q.question_content = content;
        q.question_detail = content + "的详情";
        server.store().questions.add(q);
        Store.Invite i = new Store.Invite();
        i.question_id = questionId;
        i.uid = "1001";
        i.inviters.addAll(Arrays.asList(inviters));
        i.status = "pending";
        server.store().invites.add(i);
    }

    /**
     * Returns the first invitation of user 1001 for the question, or null.
     */
    private static Store.Invite storedInvite(int questionId) {
        for (Store.Invite i : server.store().invites) {
            if (i.question_id == questionId && i.uid.equals("1001")) {
                return i;
            }
        }
        return null;
    }

    /**
     * Returns the first answer of user 1001 to the question, or null once it has been deleted.
     */
    private static Store.Answer storedAnswer(int questionId) {
        for (Store.Answer a : server.store().answers) {
            if (a.question_id == questionId && a.uid.equals("1001")) {
                return a;
            }
        }
        return null;
    }

    @Test
    public void seeInvitedQuestionsPageByPage() throws Exception {
        // Ten invitations seeded here join the three the store starts with, giving 13 rows; the
        // first page shows 10 of them.
        for (int q = 901; q <= 909; q++) {
            invite(q, "问题" + q, "1003");
        }
        // Six entries but only four distinct inviters: the row counts entries, and above five it
        // adds the prefix 等, giving 等6人邀请您回答.
        invite(910, "问题910", "1002", "1003", "1004", "1005", "1002", "1003");
        RecyclerView rv = openTab();
        assertEquals(10, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        assertEquals("分手后总是忍不住联系前任怎么办？", text(first, R.id.answer_title));
        assertEquals("分开三个月了，还是每天想看对方的朋友圈。", text(first, R.id.answer_center));
        assertEquals("2人邀请您回答", text(first, R.id.answer_top_title));
        assertEquals(2, ((ViewGroup) first.findViewById(R.id.frame_images)).getChildCount());
        assertEquals("忽略", text(first, R.id.tv_bottom_left));
        assertEquals("开始录音", text(first, R.id.tv_bottom_center));
        assertEquals("文字回答", text(first, R.id.tv_bottom_right));
        // The badge counts the answers the store already holds for the user, two before anything
        // is answered in this test.
        assertEquals("您有2个问题已回答", badge());

        // Scrolling to the last row of the first page loads the second page, which holds the
        // remaining three rows.
        row(rv, 9);
        waitFor(() -> rv.getAdapter().getItemCount() == 13);
        View last = row(rv, 12);
        assertEquals("问题910", text(last, R.id.answer_title));
        assertEquals("等6人邀请您回答", text(last, R.id.answer_top_title));
    }

    @Test
    public void ignoreAnInvitation() throws Exception {
        RecyclerView rv = openTab();
        // Row 0 is question 501; its left button ignores the invitation, which removes the row and
        // marks the invite as ignored on the server.
        row(rv, 0).findViewById(R.id.lin_top_left).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("工作三年想跳槽，怎么判断时机？", text(row(rv, 0), R.id.answer_title));
        assertEquals("ignored", storedInvite(501).status);
    }

    @Test
    public void answerByText() throws Exception {
        RecyclerView rv = openTab();
        row(rv, 0).findViewById(R.id.lin_top_right).performClick();
        // The editor is started for a result with request code 2881; the same intent is matched
        // again when its result is fed back to main at the end.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AnswerWrittenWordsActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(2881, asked.requestCode);
        ActivityController<AnswerWrittenWordsActivity> wordsController =
                Robolectric.buildActivity(AnswerWrittenWordsActivity.class, asked.intent).setup();
        AnswerWrittenWordsActivity words = wordsController.get();
        idleFor(100);
        assertEquals("分手后总是忍不住联系前任怎么办？", ((TextView) words.findViewById(R.id.title)).getText().toString());
        View send = ((HeaderTitleBar) words.findViewById(R.id.headbar)).getRightView();
        // The toast is read right after the click, so the empty check happens on the tap itself
        // and not after a request.
        send.performClick();
        assertEquals("回复内容不能为空", toast());

        // The user types in the page: bold, then italic, then a list; the page reports each edit.
        RichEditor editor = words.findViewById(R.id.rich_editor);
        // Opens the style bar. The buttons only toggle formatting in the page, so the typed text
        // is simulated through pageReports.
        words.findViewById(R.id.btn_style).performClick();
        idleFor(200);
        assertEquals(View.VISIBLE, words.findViewById(R.id.ll_style).getVisibility());
        words.findViewById(R.id.btn_bold).performClick();
        // Each report carries the full HTML and the active styles; bold is switched off before
        // italic is switched on, so each report shows one style.
        pageReports(editor, "<b>先停一停</b>", true, false, false);
        words.findViewById(R.id.btn_bold).performClick();
        words.findViewById(R.id.btn_italic).performClick();
        pageReports(editor, "<b>先停一停</b><i>再想一想</i>", false, true, false);
        words.findViewById(R.id.btn_italic).performClick();
        words.findViewById(R.id.btn_disorder_list).performClick();
        pageReports(editor, "<b>先停一停</b><i>再想一想</i><ul><li>删掉联系方式</li></ul>", false, false, true);
        // The hint hides once the page reports content.
        assertEquals(View.GONE, words.findViewById(R.id.tv_hint).getVisibility());

        words.findViewById(R.id.btn_link).performClick();
        waitForFrames(() -> words.getSupportFragmentManager().findFragmentByTag("AddLinkDialog") != null);
        View dialog = ((DialogFragment) words.getSupportFragmentManager().findFragmentByTag("AddLinkDialog")).getDialog()
                .getWindow().getDecorView();
        // The confirm button is disabled while both fields are empty and becomes enabled once they
        // are filled.
        assertFalse(dialog.findViewById(R.id.btn_confirm).isEnabled());
        ((EditText) dialog.findViewById(R.id.edit_link)).setText("www.example.org");
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("参考");
        assertTrue(dialog.findViewById(R.id.btn_confirm).isEnabled());
        dialog.findViewById(R.id.btn_confirm).performClick();

        words.findViewById(R.id.btn_image).performClick();
        waitForFrames(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        idleFor(100);
        // Item 1 of the chooser starts a gallery pick (ACTION_PICK), which is answered below with
        // a picture the resolver can open.
        shadowOf(choose.getListView()).performItemClick(1);
        ShadowActivity.IntentForResult pick = shadowOf(words).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 40×30 PNG, so that decoding succeeds; it is registered under the content URI that
        // the pick result returns.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(words.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(words).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        waitForFrames(() -> editor.getHtml().contains("<img"));

        send.performClick();
        waitForFrames(() -> "回答成功".equals(toast()));
        // The stored HTML keeps the formatting and the link in order and ends with the picture as
        // an img_N.jpg served by the test server, so the picture's server URL replaced the local
        // one before the answer was stored.
        String html = storedAnswer(501).answer_content;
        assertTrue(html, html.startsWith("<b>先停一停</b><i>再想一想</i><ul><li>删掉联系方式</li></ul><a href=\"www.example.org\">参考</a>"));
        assertTrue(html, html.matches(".*<img src=\"http://127\\.0\\.0\\.1:\\d+/files/img_\\d+\\.jpg\" alt=\"image \" style=\"max-width:100%;\">$"));
        assertEquals("answered", storedInvite(501).status);

        assertTrue(words.isFinishing());
        wordsController.pause().stop().destroy();
        idleFor(100);
        assertEquals("您有3个问题已回答", badge());
        // Hands the editor's own result code and intent back to main under the original request,
        // after which the answered question leaves the list.
        shadowOf(main).receiveResult(asked.intent, shadowOf(words).getResultCode(), shadowOf(words).getResultIntent());
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("工作三年想跳槽，怎么判断时机？", text(row(rv, 0), R.id.answer_title));
    }

    /** What the editor page reports through its bridge after an edit. */
    private static void pageReports(RichEditor editor, String html, boolean bold, boolean italic, boolean bullet)
            throws Exception {
        // The editor registers a JavaScript interface named RichEditorBridge, and the shadow
        // WebView returns it so the test can call it as the page's script would.
        Object bridge = shadowOf(editor).getJavascriptInterface("RichEditorBridge");
        // onChange takes the HTML, the bold, italic and bullet states, and a fifth flag that this
        // helper always passes as false.
        Method onChange = bridge.getClass().getMethod("onChange", String.class, boolean.class, boolean.class,
                boolean.class, boolean.class);
        // setAccessible lets the reflective call through even when the bridge class isn't public.
        onChange.setAccessible(true);
        onChange.invoke(bridge, html, bold, italic, bullet, false);
        // The HTML the editor returns is checked only after frames pass, so the report's arrival
        // is waited for rather than assumed.
        waitForFrames(() -> editor.getHtml().equals(html));
    }

    @Test
    public void answerByVoice() throws Exception {
        RecyclerView rv = openTab();
        // The centre button opens the recording popup, and recording has already begun, since the
        // label offers to pause it.
        row(rv, 0).findViewById(R.id.lin_top_center).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View pop = popup.getContentView();
        assertEquals("暂停录音", text(pop, R.id.tv_bottom_center));

        // Simulated time: 5 s have been recorded, short of the 10 s minimum, so finishing is
        // refused.
        idleFor(5000);
        pop.findViewById(R.id.lin_top_right).performClick();
        assertEquals("录音时间最低10秒", toast());
        // The centre button toggles between pause and resume, and its label switches between 继续录音
        // and 暂停录音.
        pop.findViewById(R.id.lin_top_center).performClick();
        assertEquals("继续录音", text(pop, R.id.tv_bottom_center));
        idleFor(5000);
        pop.findViewById(R.id.lin_top_center).performClick();
        assertEquals("暂停录音", text(pop, R.id.tv_bottom_center));
        idleFor(7000);
        // With 7 s more the take is long enough, so the right button finishes it and becomes 发送.
        pop.findViewById(R.id.lin_top_right).performClick();
        assertEquals("播放录音", text(pop, R.id.tv_bottom_center));
        assertEquals("发送", text(pop, R.id.tv_bottom_right));
        AnswerInfo item = ((AnswerAdapter) rv.getAdapter()).getData().get(0);
        // The take is written to an .mp3 path that is set on the row's item once recording stops.
        waitFor(() -> item.getPath() != null && item.getPath().endsWith(".mp3"));
        idleFor(1000);

        // Registers a 13 s duration for that file, because ShadowMediaPlayer cannot play a data
        // source it has no info for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.getPath()), new ShadowMediaPlayer.MediaInfo(13000, 0));
        pop.findViewById(R.id.lin_top_center).performClick();
        assertEquals("暂停播放", text(pop, R.id.tv_bottom_center));
        pop.findViewById(R.id.iv_restart).performClick();   // replay stops the take
        assertEquals("播放录音", text(pop, R.id.tv_bottom_center));
        assertFalse(MediaHelper.getmPlayer().isPlaying());
        pop.findViewById(R.id.lin_top_center).performClick();
        assertEquals("暂停播放", text(pop, R.id.tv_bottom_center));
        pop.findViewById(R.id.lin_top_center).performClick();
        assertEquals("继续播放", text(pop, R.id.tv_bottom_center));

        // With a finished take, the right button sends it: it is stored as answer type 2 with the
        // uploaded file's URL as its content.
        pop.findViewById(R.id.lin_top_right).performClick();
        waitForToast("回答成功");
        assertFalse(popup.isShowing());
        Store.Answer answer = storedAnswer(501);
        assertEquals("2", answer.answer_type);
        assertEquals(12, answer.voice_time); // 5 s + 7 s, the pause left out
        assertTrue(answer.answer_content, answer.answer_content.matches("http://127\\.0\\.0\\.1:\\d+/files/voice_\\d+\\.mp3"));
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("您有3个问题已回答", badge());
    }

    @Test
    public void goingToTheBackgroundStopsTheRecording() throws Exception {
        RecyclerView rv = openTab();
        row(rv, 0).findViewById(R.id.lin_top_center).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        idleFor(3000);
        // Only the main activity's lifecycle moves; the popup closes with it, and the partial take
        // is still saved as an .mp3.
        mainController.pause().stop();
        idleFor(100);
        assertFalse(popup.isShowing());
        AnswerInfo item = ((AnswerAdapter) rv.getAdapter()).getData().get(0);
        waitFor(() -> item.getPath() != null && item.getPath().endsWith(".mp3"));
    }

    /** From the badge on the tab 问答, the screen of my answers once its rows are in. */
    private MyAnswerActivity openMyAnswers() throws Exception {
        openTab();
        // The badge appears only once the answered count has loaded, and it is the way into the
        // answers screen.
        waitFor(() -> badge() != null);
        main.findViewById(R.id.lin_number_view).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAnswerActivity.class.getName(), intent.getComponent().getClassName());
        MyAnswerActivity mine = Robolectric.buildActivity(MyAnswerActivity.class, intent).setup().get();
        // Waits for a real answer row with a title rather than an empty placeholder.
        waitFor(() -> answers(mine).getChildCount() > 0 && answers(mine).getChildAt(0).findViewById(R.id.title) != null);
        return mine;
    }

    private static RecyclerView answers(MyAnswerActivity mine) {
        // The list sits inside base_layout, so the id is looked up there rather than from the
        // activity root.
        return mine.findViewById(R.id.base_layout).findViewById(R.id.newest_rv);
    }

    private static int progress(View audioRow) {
        return ((TextProgressbar) audioRow.findViewById(R.id.item_textProgressbar)).getProgress();
    }

    /**
     * Inserts at index 0 so the answer shows first on the answers screen; type 1 carries HTML
     * content, and seconds becomes voice_time.
     */
    private static void answered(String id, int questionId, String type, String content, int seconds) {
        Store.Answer a = new Store.Answer();
        a.answer_id = id;
        a.question_id = questionId;
        a.uid = "1001";
        a.answer_type = type;
        a.answer_content = content;
        a.voice_time = seconds;
        a.add_time = "2024-06-03 09:00";
        server.store().answers.add(0, a);
    }

    @Test
    public void seeMyAnswersAndPlayAVoiceAnswer() throws Exception {
        // A picture served by the test server, so the rich text has something to load.
        String picture = "http://127.0.0.1:" + server.port() + "/files/topic_301.png";
        answered("650", 501, "1", "<p>先冷静<b>一周</b></p><img src=\"" + picture + "\"><a href=\"www.example.org\">参考</a>", 0);
        MyAnswerActivity mine = openMyAnswers();
        RecyclerView rv = answers(mine);
        // The new text answer plus the two answers the store starts with.
        assertEquals(3, rv.getAdapter().getItemCount());

        View text = row(rv, 0);
        assertEquals("分手后总是忍不住联系前任怎么办？", text(text, R.id.title));
        TextView rich = text.findViewById(R.id.rich_text);
        // The HTML is rendered: the tags are gone and the bold text reads inline.
        assertTrue(rich.getText().toString(), rich.getText().toString().startsWith("先冷静一周"));
        Spanned html = (Spanned) rich.getText();
        ImageSpan image = html.getSpans(0, html.length(), ImageSpan.class)[0];
        // The image span's drawable is waited on until its bounds reach 96×54.
        waitFor(() -> image.getDrawable().getBounds().width() == 96 && image.getDrawable().getBounds().height() == 54);
        ClickableSpan[] taps = html.getSpans(0, html.length(), ClickableSpan.class);
        taps[taps.length - 1].onClick(rich);
        Intent link = shadowOf(mine).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://www.example.org", link.getStringExtra("url"));
        assertEquals("超链接", link.getStringExtra("title"));

        Store.Answer voice = storedAnswer(505);
        // A 45 s duration with a 100 ms preparation delay for the voice file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.answer_content), new ShadowMediaPlayer.MediaInfo(45000, 100));
        View audio = row(rv, 2);
        assertEquals("如何缓解考前焦虑？", text(audio, R.id.title));
        assertEquals("播放录音", text(audio, R.id.tv_state));
        audio.findViewById(R.id.iv_state).performClick();
        idleFor(3000);
        audio = row(rv, 2);
        assertEquals("暂停播放", text(audio, R.id.tv_state));
        int played = progress(audio);
        // After 3 s of playback the progress has reached at least 3.
        assertTrue(String.valueOf(played), played >= 3);
        Thread.sleep(1000); // taps on the play button within a second (of the wall clock) are ignored
        audio.findViewById(R.id.iv_state).performClick();
        idleFor(2000);
        audio = row(rv, 2);
        assertEquals("继续播放", text(audio, R.id.tv_state));
        // While paused, the progress stays where it stopped over the next 2 s.
        assertEquals(played, progress(audio));
        Thread.sleep(1000);
        audio.findViewById(R.id.iv_state).performClick();
        idleFor(2000);
        audio = row(rv, 2);
        assertEquals("暂停播放", text(audio, R.id.tv_state));
        assertTrue(progress(audio) > played);
        // iv_start stops playback and resets the label and the progress to 0.
        audio.findViewById(R.id.iv_start).performClick();
        idleFor(100);
        audio = row(rv, 2);
        assertEquals("播放录音", text(audio, R.id.tv_state));
        assertEquals(0, progress(audio));

        Thread.sleep(1000);   // delete, then cancel, while it plays: the next tap plays from the start
        audio.findViewById(R.id.iv_state).performClick();
        idleFor(2000);
        row(rv, 2).findViewById(R.id.ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        idleFor(100);
        assertEquals("播放录音", text(row(rv, 2), R.id.tv_state));
        Thread.sleep(1000);
        row(rv, 2).findViewById(R.id.iv_state).performClick();
        idleFor(2000);
        assertEquals("暂停播放", text(row(rv, 2), R.id.tv_state));
        assertTrue(progress(row(rv, 2)) > 0);
    }

    @Test
    public void deleteMyAnswer() throws Exception {
        MyAnswerActivity mine = openMyAnswers();
        RecyclerView rv = answers(mine);
        // Row 0 is answer 504; deleting it asks for confirmation first.
        row(rv, 0).findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.sure).performClick();
        waitForToast("删除成功");
        assertFalse(confirm.isShowing());
        // One answer is left, 505, and the badge drops to match.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        assertEquals("如何缓解考前焦虑？", text(row(rv, 0), R.id.title));
        assertEquals(null, storedAnswer(504));
        assertEquals("您有1个问题已回答", badge());
    }

    @Test
    public void shareMyAnswer() throws Exception {
        MyAnswerActivity mine = openMyAnswers();
        RecyclerView rv = answers(mine);
        Store.Answer voice = storedAnswer(505);
        // A preparation delay of 0, so playback is already under way within the idle below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.answer_content), new ShadowMediaPlayer.MediaInfo(45000, 0));
        View audio = row(rv, 1);
        audio.findViewById(R.id.iv_state).performClick();
        idleFor(2000);
        assertEquals("暂停播放", text(row(rv, 1), R.id.tv_state));

        // Called before the share tap, whose request then goes out as an intent to
        // WXEntryActivity.
        WeChat.install();
        row(rv, 1).findViewById(R.id.ll_share).performClick();
        // Sharing stops the playback at once.
        assertEquals("播放录音", text(row(rv, 1), R.id.tv_state));
        idleFor(2000);   // the card is drawn two seconds later
        Intent[] toWeChat = new Intent[1];
        waitFor(() -> (toWeChat[0] = shadowOf(mine).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", toWeChat[0].getComponent().getClassName());
        // Rebuilds the SDK request from the intent's extras so the mini program fields and the
        // card image can be checked.
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat[0].getExtras());
        WXMiniProgramObject program = (WXMiniProgramObject) req.message.mediaObject;
        assertEquals("gh_question@app", program.userName);
        assertEquals("pages/question/detail.html?id=505", program.path);
        assertEquals("http://127.0.0.1:" + server.port() + "/files/about.html", program.webpageUrl);
        assertEquals("如何缓解考前焦虑？", req.message.title);
        Bitmap card = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
        assertEquals(200, card.getWidth());
    }

    // The rules the jobs rest on.

    @Test
    public void inviterStripCountsUpToFiveAndHidesWithoutInviters() throws Exception {
        // Five entries with one repeat are counted as 5, without the prefix 等.
        invite(911, "问题911", "1002", "1003", "1004", "1005", "1002");
        invite(912, "问题912");
        RecyclerView rv = openTab();
        // Row 0's strip shows and row 1's is hidden; rows 3 and 4 are the two questions seeded
        // here.
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.line).getVisibility());
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.line).getVisibility());
        assertEquals("5人邀请您回答", text(row(rv, 3), R.id.answer_top_title));
        // Without inviters the avatar strip is hidden while the question still shows.
        assertEquals(View.GONE, row(rv, 4).findViewById(R.id.lin_top_Avatar).getVisibility());
        assertEquals("问题912", text(row(rv, 4), R.id.answer_title));
    }

    @Test
    public void ignoringAnInvitationHandledMeanwhileShowsTheRefusalAndKeepsTheRow() throws Exception {
        RecyclerView rv = openTab();
        // Changed on the server behind the app's back, so the ignore request meets an invite that
        // was already handled.
        storedInvite(501).status = "answered";
        row(rv, 0).findViewById(R.id.lin_top_left).performClick();
        waitForToast("该邀请已处理");
        // The refusal keeps all three rows.
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    public void textAnswerRefusesBlankTextKeepsALinkWithoutTextAndReenablesSendAfterARefusal() throws Exception {
        RecyclerView rv = openTab();
        row(rv, 0).findViewById(R.id.lin_top_right).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        AnswerWrittenWordsActivity words = Robolectric.buildActivity(AnswerWrittenWordsActivity.class, intent).setup().get();
        idleFor(100);
        RichEditor editor = words.findViewById(R.id.rich_editor);
        View send = ((HeaderTitleBar) words.findViewById(R.id.headbar)).getRightView();

        // A non-breaking space and a line break hide the hint but still count as blank when
        // sending; a bare <br> counts as empty and brings the hint back.
        pageReports(editor, "&nbsp;<br>", false, false, false);
        assertEquals(View.GONE, words.findViewById(R.id.tv_hint).getVisibility());
        send.performClick();
        assertEquals("回复内容不能为空", toast());
        pageReports(editor, "<br>", false, false, false);
        assertEquals(View.VISIBLE, words.findViewById(R.id.tv_hint).getVisibility());

        words.findViewById(R.id.btn_link).performClick();
        waitForFrames(() -> words.getSupportFragmentManager().findFragmentByTag("AddLinkDialog") != null);
        View dialog = ((DialogFragment) words.getSupportFragmentManager().findFragmentByTag("AddLinkDialog")).getDialog()
                .getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.edit_link)).setText("www.example.org");
        // Only the link is filled, so the link text falls back to the URL, appended after the
        // <br>.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("<br><a href=\"www.example.org\">www.example.org</a>", editor.getHtml());

        // An answer to 501 now exists on the server, so sending is refused with 您已回答过该问题.
        answered("651", 501, "1", "<p>已在别处回答</p>", 0);
        send.performClick();
        waitForFrames(() -> "您已回答过该问题".equals(toast()));
        // After the refusal the send button is enabled again and the screen stays open for another
        // try.
        assertTrue(send.isEnabled());
        assertFalse(words.isFinishing());
    }

    @Test
    public void recordingStopsItselfAtFiveMinutesAnUnplayableTakeIsReportedAndTheLeftButtonClosesThePopup()
            throws Exception {
        RecyclerView rv = openTab();
        row(rv, 0).findViewById(R.id.lin_top_center).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View pop = popup.getContentView();
        // Dismissing the popup while recording is ignored, and it stays open.
        popup.dismiss();
        assertTrue(popup.isShowing());

        // 310 s of simulated time, past five minutes: recording stopped on its own at 05:00, and
        // the popup now offers playback.
        idleFor(310000);
        assertEquals("播放录音", text(pop, R.id.tv_bottom_center));
        assertEquals("05:00", text(pop, R.id.max_progress));
        AnswerInfo item = ((AnswerAdapter) rv.getAdapter()).getData().get(0);
        waitFor(() -> item.getPath() != null && item.getPath().endsWith(".mp3"));
        idleFor(1000);
        // No media info is registered for this take, so playback fails and the popup reports it.
        pop.findViewById(R.id.lin_top_center).performClick();
        assertEquals("录音异常，请重新录制", toast());

        // The left button closes the popup without answering: the row stays and the invite remains
        // pending.
        pop.findViewById(R.id.lin_top_left).performClick();
        assertFalse(popup.isShowing());
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("pending", storedInvite(501).status);
    }

    @Test
    public void myAnswersLoadPageByPage() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Ten answers to 501 ahead of the two already in the store make 12 in all, of which
            // the first page shows 10.
            answered(String.valueOf(660 + i), 501, "1", "<p>回答" + i + "</p>", 0);
        }
        MyAnswerActivity mine = openMyAnswers();
        RecyclerView rv = answers(mine);
        assertEquals(10, rv.getAdapter().getItemCount());
        // Scrolling to row 9 loads the second page, which ends with answer 505.
        row(rv, 9);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals("如何缓解考前焦虑？", text(row(rv, 11), R.id.title));
    }

    @Test
    public void deletingTheLastAnswerLeavesTheEmptyViewAndHidesTheBadge() throws Exception {
        // Leaves only answer 504, so a single delete empties the list.
        server.store().answers.remove(storedAnswer(505));
        MyAnswerActivity mine = openMyAnswers();
        assertEquals("您有1个问题已回答", badge());
        RecyclerView rv = answers(mine);
        row(rv, 0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitForToast("删除成功");
        // A single child without a title is the empty view, and the badge hides once no answers
        // remain.
        waitFor(() -> rv.getChildCount() == 1 && rv.getChildAt(0).findViewById(R.id.title) == null);
        assertEquals(null, badge());
    }
}
