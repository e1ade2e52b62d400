/*
 * Robolectric tests drive the login screen, the WeChat auth callback, the certification screen,
 * logout from settings and push broadcasts against the test server that AppTest provides. Each
 * test acts through views or broadcasts, then checks shared state: server.store() sessions and
 * users, AppPrefsUtils keys, the JPush alias, the chat login and the next started intent.
 * Activities opened through open are recorded in opened and closed after each test by
 * closeActivities. deliverAuth builds its WXEntryActivity directly instead, so those are not in
 * that list. Uid 1001 is the account that reaches MainActivity, and uid 1002 is the one routed to
 * certification.
 */
package net.caldetia.pro.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.ChatClient;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import net.caldetia.pro.AppTest;
import net.caldetia.pro.R;
import net.caldetia.pro.WeChat;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.data.other.protocol.UserInfoBean;
import net.caldetia.pro.ui.MainActivity;
import net.caldetia.pro.ui.main.activity.NewsMessageActivity;
import net.caldetia.pro.ui.main.activity.SettingActivity;
import net.caldetia.pro.ui.other.AuthenticationActivity;
import net.caldetia.pro.ui.other.LoginActivity;
import net.caldetia.pro.utils.AppPrefsUtils;
import net.caldetia.pro.utils.receiver.MyAliasReceiver;
import net.caldetia.pro.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 log in, J2 log in with WeChat, J3 certification, J36 log out, J40 push. */
public class LoginJobsTest extends AppTest {


    /**
     * Used as the context for intents, broadcasts, shadow lookups and JPush alias reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Filled in launch order by open and emptied only by the test instance going away, since each
     * test runs on a fresh instance.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Launches an activity as Android does; closed after the test so it leaves no RxBus listener behind. */
    private <A extends Activity> ActivityController<A> open(Class<A> activity, Intent intent) {
        // setup() runs the whole launch sequence up to resume and visible, so views can be clicked
        // as soon as this returns.
        ActivityController<A> controller = Robolectric.buildActivity(activity, intent).setup();
        opened.add(controller);
        return controller;
    }

    /**
     * Closes every controller opened during the test, including ones whose activity already
     * finished.
     */
    @After
    public void closeActivities() {
        for (ActivityController<?> controller : opened) {
            controller.close();
        }
    }

    /**
     * Fills both fields before the click, because the click reads them and either validates
     * locally or sends the login request.
     */
    private static void type(LoginActivity login, String user, String pwd) {
        ((EditText) login.findViewById(R.id.ed_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.ed_pwd)).setText(pwd);
        login.findViewById(R.id.tv_login).performClick();
    }

    /** The state a consultant's login leaves, and MainActivity in front. */
    private void assertLoggedInAsLin(LoginActivity login) {
        // The stored values checked below are written by the time the login screen finishes, so
        // the test waits for that first.
        waitFor(login::isFinishing);
        String token = AppPrefsUtils.getString(BaseConstant.APPUSERKEY);
        // The token saved locally must be a key in the server's session map that maps to uid 1001.
        // This shows the client kept exactly the token the server issued.
        assertEquals("1001", server.store().sessions.get(token));
        assertEquals("1001", AppPrefsUtils.getString("uid"));
        assertEquals("1001", new Gson().fromJson(AppPrefsUtils.getString(BaseConstant.USERINFO), UserInfoBean.class).getUid());
        assertEquals("1001", JPushInterface.getAlias(app));
        // The chat account name is the uid with the prefix hx_, for example 1001 becomes hx_1001.
        assertEquals("hx_1001", ChatClient.getInstance().currentUserName());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void accountLoginOfConsultantOpensMain() {
        LoginActivity login = open(LoginActivity.class, null).get();
        TextView loginType = login.findViewById(R.id.tv_login_type);
        // The screen opens on the WeChat panel. This tap switches to the account and password
        // panel, and the label then offers the way back.
        loginType.performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.lin_mim).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.lin_wx).getVisibility());
        assertEquals("微信登录", loginType.getText().toString());
        type(login, "lin", "123456");
        assertLoggedInAsLin(login);
        assertEquals("lin", AppPrefsUtils.getString("userName"));
        // Opening the screen again shows the saved userName prefilled and an empty password field.
        LoginActivity again = open(LoginActivity.class, null).get();   // the name is kept, the password is not
        assertEquals("lin", ((EditText) again.findViewById(R.id.ed_user_name)).getText().toString());
        assertEquals("", ((EditText) again.findViewById(R.id.ed_pwd)).getText().toString());
    }

    @Test
    public void accountLoginRefusesEmptyFieldsAndWrongPassword() {
        LoginActivity login = open(LoginActivity.class, null).get();
        // Both empty-field cases toast right after the click, with no wait, and no request reaches
        // the server. The assertion at the end of the test confirms no session was created.
        type(login, "lin", "");
        assertEquals("账号或密码不能为空!", toast());
        type(login, "", "123456");
        assertEquals("账号或密码不能为空!", toast());
        // A wrong password needs a server round trip, so the toast is awaited. The screen then
        // stays open and starts nothing.
        type(login, "lin", "654321");
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertNull(nextStarted());
        assertTrue(server.store().sessions.isEmpty());
    }

    @Test
    public void weChatLoginOfBoundAccountOpensMain() throws Exception {
        // Installed before the screen opens, so the WeChat button starts the auth request instead
        // of the not-installed toast.
        WeChat.install();
        LoginActivity login = open(LoginActivity.class, null).get();
        login.findViewById(R.id.image_wx).performClick();
        Intent toWeChat = nextStarted();
        assertEquals(WeChat.PACKAGE, toWeChat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", toWeChat.getStringExtra("_wxapi_sendauth_req_scope"));

        // The test server maps code wx-lin to uid 1001. The login therefore ends in the same state
        // as the account login.
        WXEntryActivity entry = deliverAuth(BaseResp.ErrCode.ERR_OK, "wx-lin");
        assertLoggedInAsLin(login);
        assertTrue(entry.isFinishing());
        // Only the account login stores userName, so a WeChat login leaves it empty.
        assertEquals("", AppPrefsUtils.getString("userName"));
    }

    @Test
    public void weChatLoginNeedsWeChatAndAGrantAndSendsANewUserToCertification() throws Exception {
        // WeChat is not installed here, so the click only toasts.
        LoginActivity login = open(LoginActivity.class, null).get();
        login.findViewById(R.id.image_wx).performClick();
        assertEquals("您还未安装微信客户端", toast());
        assertNull(nextStarted());

        // A cancelled grant closes the callback activity and sends no request.
        assertTrue(deliverAuth(BaseResp.ErrCode.ERR_USER_CANCEL, null).isFinishing());
        // An empty code still reaches the server. The server refuses it, the failure toast appears
        // and no session is added.
        deliverAuth(BaseResp.ErrCode.ERR_OK, "");
        waitForToast("微信登录失败");
        assertTrue(server.store().sessions.isEmpty());

        // An unknown code creates a user whose openid is the code prefixed with openid-. The app
        // then opens certification with status -1.
        deliverAuth(BaseResp.ErrCode.ERR_OK, "wx-new");
        // The start happens only after the server answers, so the test polls for it before reading
        // the intent.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent auth = nextStarted();
        assertEquals(AuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals(-1, auth.getIntExtra("status", 0));
        assertEquals("openid-wx-new", server.store().users.get(server.store().users.size() - 1).openid);
    }

    @Test
    public void certificationOpensTheMiniProgramAndOnApprovalOpensMain() throws Exception {
        WeChat.install();
        LoginActivity login = open(LoginActivity.class, null).get();
        // Uid 1002 logs in but is routed to certification with the mini-program user name, a path
        // carrying the uid, and type 0. The -9 default proves the type extra is present.
        type(login, "chen", "123456");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertEquals(AuthenticationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("gh_certify", intent.getStringExtra("userName"));
        assertEquals("pages/certify/index?uid=1002", intent.getStringExtra("path"));
        assertEquals(0, intent.getIntExtra("miniprogramType", -9));

        ActivityController<AuthenticationActivity> controller = open(AuthenticationActivity.class, intent);
        AuthenticationActivity auth = controller.get();
        Button button = auth.findViewById(R.id.btn_rz);
        assertTrue(button.isEnabled());
        assertEquals("认证失败，重新认证", button.getText().toString());
        assertEquals(R.drawable.bg_btn_login, shadowOf(button.getBackground()).getCreatedFromResId());

        button.performClick();
        // Each launch is recorded as user name, path and type, with the type turned into a string.
        assertEquals(Arrays.asList("gh_certify", "pages/certify/index?uid=1002", "0"), WeChat.miniPrograms().get(0));

        // Approval is set only on the server. The full stop and restart cycle then makes the
        // screen read the status again on resume, and status 1 finishes it, stores user info for
        // 1002 and starts MainActivity.
        server.store().user("1002").status = 1;
        controller.pause().stop().restart().start().resume();
        waitFor(auth::isFinishing);
        assertEquals("1002", new Gson().fromJson(AppPrefsUtils.getString(BaseConstant.USERINFO), UserInfoBean.class).getUid());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void certificationButtonFollowsTheStatusReadOnResume() throws Exception {
        // With status 0, the screen shows the pending label, disables the button and sets a gray
        // background.
        loggedIn("chen", "123456");
        server.store().user("1002").status = 0;
        ActivityController<AuthenticationActivity> controller = open(AuthenticationActivity.class,
                new Intent(app, AuthenticationActivity.class).putExtra("status", 0));
        Button button = controller.get().findViewById(R.id.btn_rz);
        assertFalse(button.isEnabled());
        assertEquals("认证审核中", button.getText().toString());
        assertEquals(app.getResources().getColor(R.color.btn_login_gray), ((ColorDrawable) button.getBackground()).getColor());

        server.store().user("1002").status = -1;
        // A pause and resume alone re-reads the status: -1 enables the button again with the start
        // label.
        controller.pause().resume();
        waitFor(() -> "去认证".equals(button.getText().toString()));
        assertTrue(button.isEnabled());

        server.store().user("1002").status = 0;
        // Returning to status 0 on resume disables the button but uses common_gray, not the
        // btn_login_gray seen on first open. The screen stays open because only status 1 finishes
        // it.
        controller.pause().resume();
        waitFor(() -> !button.isEnabled());
        assertEquals(app.getResources().getColor(R.color.common_gray), ((ColorDrawable) button.getBackground()).getColor());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void logoutClearsTheLoginAndTheServerDropsTheToken() throws Exception {
        loggedIn("lin", "123456");
        String token = AppPrefsUtils.getString(BaseConstant.APPUSERKEY);
        // The alias is set here so the logout has one to clear.
        JPushInterface.setAlias(app, 1, "1001");
        SettingActivity setting = open(SettingActivity.class, null).get();
        setting.findViewById(R.id.out_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否退出登录？", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // Cancel only closes the dialog, and the server session for the token survives.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(server.store().sessions.containsKey(token));

        setting.findViewById(R.id.out_login).performClick();
        // The same dialog is reused for the second tap. Confirming clears the token, user info,
        // push alias, chat login and server session, then starts LoginActivity.
        dialog.findViewById(R.id.sure).performClick();
        waitForToast("退出成功");
        assertFalse(dialog.isShowing());
        assertEquals("", AppPrefsUtils.getString(BaseConstant.APPUSERKEY));
        assertEquals("", AppPrefsUtils.getString(BaseConstant.USERINFO));
        assertNull(JPushInterface.getAlias(app));
        assertFalse(ChatClient.getInstance().isLoggedInBefore());
        assertFalse(server.store().sessions.containsKey(token));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The stale token is put back locally. The server no longer knows it, so opening settings
        // toasts and routes back to login.
        AppPrefsUtils.putString(BaseConstant.APPUSERKEY, token);
        open(SettingActivity.class, null);
        waitForToast("请重新登录");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void openedNotificationOpensTheMessages() {
        // The category must be the app's package for the receiver to match. The activity is
        // started from a receiver, which is not an Activity context, so the intent carries
        // FLAG_ACTIVITY_NEW_TASK as Android requires.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName()));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent news = nextStarted();
        assertEquals(NewsMessageActivity.class.getName(), news.getComponent().getClassName());
        assertTrue((news.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void otherPushActionsOpenNothingAndTheAliasReceiverIsRegistered() {
        Bundle extras = new Bundle();
        extras.putString("cn.jpush.android.REGISTRATION_ID", "reg-1");
        extras.putString("cn.jpush.android.MESSAGE", "hello");
        // Registration, message and notification-received actions all carry the same extras, and
        // none of them starts an activity.
        for (String action : new String[]{"REGISTRATION", "MESSAGE_RECEIVED", "NOTIFICATION_RECEIVED"}) {
            app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName()).putExtras(extras));
        }
        idleFor(100);
        assertNull(nextStarted());
        List<String> aliasReceivers = new ArrayList<>();
        // Restricting the query to this package shows that exactly one receiver, MyAliasReceiver,
        // handles RECEIVE_MESSAGE.
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(
                new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.getPackageName()).setPackage(app.getPackageName()), 0)) {
            aliasReceivers.add(info.activityInfo.name);
        }
        assertEquals(Arrays.asList(MyAliasReceiver.class.getName()), aliasReceivers);
    }

    /** WeChat's answer to the auth request, delivered to WXEntryActivity as WeChat does it. */
    private WXEntryActivity deliverAuth(int errCode, String code) {
        // Builds the response the way WeChat sends it back. The state must be wx_login, and
        // errCode and code choose the branch under test.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x26060001;
        // content, sdkVersion and the package are passed both as extras and as the arguments of
        // the checksum extra, so changing one means changing both.
        Intent intent = new Intent(app, WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", WeChat.PACKAGE)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, WeChat.PACKAGE));
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }
}
