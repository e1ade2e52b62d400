/*
 * Checks where the splash screen leads for each stored-login state, then the main screen's five
 * tabs, its double back-key exit and a main screen opened before login. splashTo() builds the
 * splash, advances the clock, requires it to have finished and returns the intent it started, so
 * each splash test only compares the target class. Tests that need a user call loggedIn first, and
 * the third splash test then breaks the chat login to force the fallback route.
 */
package net.caldetia.pro.ui;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.hyphenate.chat.ChatClient;

import net.caldetia.pro.AppTest;
import net.caldetia.pro.R;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.ui.main.activity.SplashActivity;
import net.caldetia.pro.ui.other.LoginActivity;
import net.caldetia.pro.utils.AppPrefsUtils;
import net.caldetia.pro.utils.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The splash's three routes, the main screen's tabs and its back key. */
public class StartTest extends AppTest {

    private Intent splashTo() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1.5 s of clock lets the splash's delayed routing run before the checks.
        idleFor(1500);
        assertTrue(splash.isFinishing());
        return nextStarted();
    }

    @Test
    public void splashWithoutStoredUserOpensLogin() {
        assertEquals(LoginActivity.class.getName(), splashTo().getComponent().getClassName());
    }

    @Test
    public void splashWithStoredUserAndChatLoginOpensMain() throws Exception {
        loggedIn("lin", "123456");
        assertEquals(MainActivity.class.getName(), splashTo().getComponent().getClassName());
    }

    @Test
    public void splashWithStoredUserButNoChatLoginClearsAndOpensLogin() throws Exception {
        loggedIn("lin", "123456");
        // A push alias is set first so that clearing it on the fallback route can be observed.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 1, "1001");
        ChatClient.getInstance().init(RuntimeEnvironment.getApplication());
        // With the chat client logged out, the stored user alone is not enough to reach the main
        // screen.
        ChatClient.getInstance().logout(true, NO_CALLBACK);
        assertEquals(LoginActivity.class.getName(), splashTo().getComponent().getClassName());
        // The fallback route empties the stored user info and removes the push alias.
        assertEquals("", AppPrefsUtils.getString(BaseConstant.USERINFO));
        assertNull(JPushInterface.getAlias(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void mainShowsFiveTabsAndExitsOnSecondBack() throws Exception {
        loggedIn("lin", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_search);
        waitFor(() -> tabs.getTabCount() == 5);
        String[] titles = {"观点", "问答", "咨询", "收益", "我"};
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // The first back press only warns with a toast and leaves the screen open.
        main.onBackPressed();
        assertEquals("再按一次退出应用", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainOpenedBeforeLoginSetsUpOnceOnTheIntentsAfterIt() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Without a stored user, the main screen starts the login screen at once.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        loggedIn("lin", "123456");
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Two new intents arrive after login; the five tabs must still appear, set up once.
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MainActivity main = controller.get();
        TabLayout tabs = main.findViewById(R.id.tab_search);
        waitFor(() -> tabs.getTabCount() == 5);
        RxBus.getInstance().post("numberObservable", 2);
        RxBus.getInstance().post("addAnswerNum", 1);   // what a sent answer posts
        // The counter sums both posts: 2 from numberObservable plus 1 from addAnswerNum gives 3.
        assertEquals("您有3个问题已回答", text(main.findViewById(R.id.lin_number_view), R.id.tv_main_number));
    }
}
