/*
 * Drives the customer-service chat: opening it from the main screen, sending typed text, asking
 * for a rating and submitting it, and leaving a written message through its form. Each test logs
 * the test user in through loggedIn, which also logs into the chat client, and then builds each
 * activity itself from the intent the app started. Views are found by walking the view tree with
 * find. Results are checked on screen and in the chat client's own records: the last message of
 * the conversation, and the list of left messages.
 */
package net.caldetia.pro.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.widget.MessageList;
import com.hyphenate.helpdesk.model.EvaluationInfo;
import com.hyphenate.helpdesk.model.MessageHelper;

import net.caldetia.pro.AppTest;
import net.caldetia.pro.R;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.ui.MainActivity;
import net.caldetia.pro.ui.main.activity.ChatUiActivity;
import net.caldetia.pro.ui.other.LoginActivity;
import net.caldetia.pro.ui.other.activity.LeaveWordActivity;
import net.caldetia.pro.ui.other.fragment.ChatUiFragment;
import net.caldetia.pro.utils.AppPrefsUtils;
import net.caldetia.pro.widget.CustomEaseChatPrimaryMenu;
import net.caldetia.pro.widget.chatRow.ChatRowEvaluation;
import net.caldetia.pro.widget.chatRow.CustomTextChatRow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 15, customer service: the chat (J37), leaving a message (J38) and rating a session (J39). */
public class ChatJobsTest extends AppTest {

    /**
     * Set by openChat; tapMenu, rows and openRating read chat, so openChat must run before them.
     */
    private MainActivity main;
    private ChatUiActivity chat;

    /** Logged in, taps the customer-service button on the main screen and opens the chat it starts. */
    private void openChat() throws Exception {
        // The chat client needs its own login before the chat screen opens; without it the screen
        // turns the user back to login, as chatWithoutChatLoginSendsToLogin shows.
        loggedIn("lin", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops anything started while the main screen was set up, so the next started activity is
        // the one the button starts.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.iv_custom).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatUiActivity.class.getName(), intent.getComponent().getClassName());
        chat = Robolectric.buildActivity(ChatUiActivity.class, intent).setup().get();
        // Lets 100 ms of delayed main-looper work in the chat screen run before the checks.
        idleFor(100);
    }

    /** The views under root of this class that pass the test, in screen order. */
    private static <T extends View> List<T> find(View root, Class<T> type, Predicate<T> test) {
        // Depth-first, with a root checked before its children, so index 0 is the first match in
        // tree order and a matching root is included itself; no match gives an empty list, and the
        // callers' get(0) then throws.
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && test.test(type.cast(root))) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type, test));
            }
        }
        return found;
    }

    private static TextView text(View root, String text) {
        // Exact text match, giving the first such TextView in tree order, e.g. the bar's 发送
        // button.
        return find(root, TextView.class, v -> text.equals(v.getText().toString())).get(0);
    }

    /** Taps an item of the extend menu, opened with the input bar's "+". */
    private void tapMenu(int id) {
        View menu = chat.findViewById(R.id.input_menu);
        // + is tapped only while the item is missing or hidden, so a menu already opened by an
        // earlier tapMenu is left as it is.
        if (chat.findViewById(id) == null || !chat.findViewById(id).isShown()) {
            text(menu, "+").performClick();
        }
        // The menu appears over frames, so the wait moves the clock forward as well as running the
        // looper.
        waitForFrames(() -> chat.findViewById(id) != null && chat.findViewById(id).isShown());
        chat.findViewById(id).performClick();
    }

    /** The chat list's rows once there are n. */
    private List<View> rows(int n) {
        // Waits for exactly n children; a list that holds more or fewer keeps the wait going until
        // waitFor's ten-second limit.
        MessageList list = find(chat.getWindow().getDecorView(), MessageList.class, v -> true).get(0);
        waitForFrames(() -> list.getChildCount() == n);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Asks for an evaluation and opens the rating dialog from its row. */
    private Dialog openRating(int rowsBefore) {
        tapMenu(R.id.chat_menu_appraise);
        // The evaluation request adds one row after the rowsBefore rows already there; e.g. with
        // one text row it is at index 1.
        View row = rows(rowsBefore + 1).get(rowsBefore);
        assertTrue(row instanceof ChatRowEvaluation);
        // The dialog opens from the 评价 text of that row, so the latest dialog is the one this tap
        // opened.
        text(row, "评价").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static Message lastMessage() {
        // The conversation is looked up by the same IM number that the rating dialog shows; its
        // last message is the one the latest send or rating added.
        List<Message> messages = ChatClient.getInstance().chatManager().getConversation("YOUR_SERVICE_IM_NUMBER").getAllMessages();
        return messages.get(messages.size() - 1);
    }

    @Test
    public void chatSendsTypedTextAndAsksForAnEvaluation() throws Exception {
        openChat();
        // The chat screen puts its chat fragment in the container.
        assertTrue(chat.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ChatUiFragment);
        View menu = chat.findViewById(R.id.input_menu);
        CustomEaseChatPrimaryMenu bar = find(menu, CustomEaseChatPrimaryMenu.class, v -> true).get(0);
        // Opening the extend menu first makes its three items exist for the label checks that
        // follow.
        tapMenu(R.id.chat_menu_pic);
        assertEquals("图片", find(chat.findViewById(R.id.chat_menu_pic), TextView.class, v -> true).get(0).getText().toString());
        assertEquals("留言", find(chat.findViewById(R.id.chat_menu_message), TextView.class, v -> true).get(0).getText().toString());
        assertEquals("评价", find(chat.findViewById(R.id.chat_menu_appraise), TextView.class, v -> true).get(0).getText().toString());

        EditText input = find(bar, EditText.class, v -> true).get(0);
        input.setText("你好，我想咨询提现");
        text(bar, "发送").performClick();
        // The send adds exactly one row, a text row holding the typed words.
        View row = rows(1).get(0);
        assertTrue(row instanceof CustomTextChatRow);
        text(row, "你好，我想咨询提现");
        // The input is emptied after the send.
        assertEquals("", input.getText().toString());
        // SEND direction: the message went out from this side rather than coming in.
        assertEquals(Message.Direct.SEND, lastMessage().direct());

        Dialog dialog = openRating(1);
        assertEquals("YOUR_SERVICE_IM_NUMBER", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void chatWithoutChatLoginSendsToLogin() throws Exception {
        loggedIn("lin", "123456");
        // Only the chat client is logged out while the app login stays in prefs; the screen then
        // shows a toast, clears the stored user, starts login and finishes without adding its
        // fragment.
        ChatClient.getInstance().logout(true, NO_CALLBACK);
        chat = Robolectric.buildActivity(ChatUiActivity.class).setup().get();
        assertEquals("登录异常，请重新登陆", toast());
        assertEquals("", AppPrefsUtils.getString(BaseConstant.USERINFO));
        assertEquals(LoginActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chat.isFinishing());
        assertNull(chat.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /**
     * Sets all five fields and then submits; the screen checks the fields on commit, so each call
     * yields one toast or one sent message.
     */
    private static void fill(LeaveWordActivity screen, String name, String phone, String email, String theme, String content) {
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_email)).setText(email);
        ((EditText) screen.findViewById(R.id.et_theme)).setText(theme);
        ((EditText) screen.findViewById(R.id.et_content)).setText(content);
        screen.findViewById(R.id.commit).performClick();
    }

    @Test
    public void leaveAMessageSendsTheTicket() throws Exception {
        openChat();
        // Drops the starts left from openChat, so the next started activity is the message form.
        shadowOf(chat).clearNextStartedActivities();
        tapMenu(R.id.chat_menu_message);
        Intent intent = shadowOf(chat).getNextStartedActivity();
        LeaveWordActivity screen = Robolectric.buildActivity(LeaveWordActivity.class, intent).setup().get();
        fill(screen, "林晓", "13800138000", "lin@example.com", "提现", "提现三天未到账");
        assertEquals("留言成功", toast());
        assertTrue(screen.isFinishing());

        // Tickets are kept as JSON strings in the chat client's left-message list; the last one is
        // the one this test sent.
        List<String> tickets = ChatClient.getInstance().leaveMsgManager().getLeaveMsgs();
        JsonObject ticket = new Gson().fromJson(tickets.get(tickets.size() - 1), JsonObject.class);
        assertEquals("提现", ticket.get("subject").getAsString());
        assertEquals("提现三天未到账", ticket.get("content").getAsString());
        JsonObject creator = ticket.getAsJsonObject("creator");
        assertEquals("林晓", creator.get("name").getAsString());
        assertEquals("13800138000", creator.get("phone").getAsString());
        assertEquals("lin@example.com", creator.get("email").getAsString());
    }

    @Test
    public void leaveAMessageChecksEachFieldInOrder() throws Exception {
        loggedIn("lin", "123456");
        LeaveWordActivity screen = Robolectric.buildActivity(LeaveWordActivity.class).setup().get();
        // Counted before the cases, because none of them may add a ticket.
        int sent = ChatClient.getInstance().leaveMsgManager().getLeaveMsgs().size();
        // Each row fills one more field than the row before, in the order name, phone, email,
        // subject, content, and gives the toast expected. For example, the third row has a
        // ten-digit phone and fails the 11-digit check before the email is looked at. The first
        // row's name is a single space, so a blank name counts as empty.
        String[][] cases = {
                {" ", "", "", "", "", "请填写您的名字!"},
                {"林晓", "", "", "", "", "请填写您的电话!"},
                {"林晓", "1380013800", "", "", "", "请填写正确的11位电话号码!"},
                {"林晓", "13800138000", "", "", "", "请填写您的邮箱!"},
                {"林晓", "13800138000", "lin@example", "", "", "请填写正确邮箱地址!"},
                {"林晓", "13800138000", "lin@example.com", "", "", "请填写您的主题!"},
                {"林晓", "13800138000", "lin@example.com", "提现", "", "请填写您的留言内容!"},
        };
        // The same screen is reused, because a refused commit keeps it open; each case overwrites
        // all five fields.
        for (String[] c : cases) {
            fill(screen, c[0], c[1], c[2], c[3], c[4]);
            assertEquals(c[5], toast());
        }
        assertFalse(screen.isFinishing());
        assertEquals(sent, ChatClient.getInstance().leaveMsgManager().getLeaveMsgs().size());
    }

    @Test
    public void rateASessionWithATagAndAComment() throws Exception {
        openChat();
        Dialog dialog = openRating(0);
        ((RatingBar) dialog.findViewById(R.id.rating_bar1)).setRating(4);
        // Four stars set the level text to 满意.
        assertEquals("满意", ((TextView) dialog.findViewById(R.id.tv_level_name)).getText().toString());
        View tags = dialog.findViewById(R.id.flowlayout);
        // The tag is taken from the flow layout for that level.
        text(tags, "解答专业").performClick();
        ((EditText) dialog.findViewById(R.id.et)).setText("很快就解决了");
        dialog.findViewById(R.id.commit).performClick();
        // The submit completes asynchronously, so the test waits for its toast instead of reading
        // it at once.
        waitForToast("评价成功");
        assertFalse(dialog.isShowing());

        // The rating travels as the last message of the conversation; its evaluation request
        // carries the level, the comment and the tags.
        EvaluationInfo info = MessageHelper.getEvalRequest(lastMessage());
        assertEquals(4, info.getEvaluatedDegree().getLevel());
        assertEquals("很快就解决了", info.getEvaluatedContent());
        assertEquals("解答专业", info.getEvaluatedTags().get(0).getName());
        assertEquals(1, info.getEvaluatedTags().size());
        // The rating row then shows the rated level.
        waitFor(() -> !find(rows(1).get(0), TextView.class, v -> "已评价：满意".equals(v.getText().toString())).isEmpty());
    }

    @Test
    public void ratingNeedsATagWhereTheDegreeOffersThem() throws Exception {
        openChat();
        Dialog dialog = openRating(0);
        TextView level = dialog.findViewById(R.id.tv_level_name);
        View tags = dialog.findViewById(R.id.flowlayout);
        RatingBar stars = dialog.findViewById(R.id.rating_bar1);
        // The dialog opens at the top level, which offers tags, so a commit with no tag picked is
        // refused and the dialog stays open.
        assertEquals("非常满意", level.getText().toString());
        dialog.findViewById(R.id.commit).performClick();
        assertEquals("最少选择一个标签！", toast());
        assertTrue(dialog.isShowing());

        // The bar will not go below one star: a rating of 0 reads back as 1, which is level 非常不满意.
        stars.setRating(0);
        assertEquals(1f, stars.getRating(), 0f);
        assertEquals("非常不满意", level.getText().toString());
        text(tags, "答非所问").performClick();
        // Level 3 hides the tag layout.
        stars.setRating(3);
        assertEquals("一般", level.getText().toString());
        assertEquals(View.GONE, tags.getVisibility());
        // Back at level 2, the tag picked at level 1 no longer counts: the commit is refused
        // again, and the null degree shows that no rating went out.
        stars.setRating(2);
        dialog.findViewById(R.id.commit).performClick();
        assertEquals("最少选择一个标签！", toast());
        assertNull(MessageHelper.getEvalRequest(lastMessage()).getEvaluatedDegree());

        text(tags, "回复太慢").performClick();   // picked on level 2, dropped on level 3, which has no tags
        stars.setRating(3);
        dialog.findViewById(R.id.commit).performClick();
        waitForToast("评价成功");
        // The sent rating holds level 3 and no tags, although a tag was picked at level 2.
        EvaluationInfo sent = MessageHelper.getEvalRequest(lastMessage());
        assertEquals(3, sent.getEvaluatedDegree().getLevel());
        assertTrue(sent.getEvaluatedTags().isEmpty());
    }
}
