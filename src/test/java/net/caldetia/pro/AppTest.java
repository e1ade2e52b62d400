package net.caldetia.pro;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;

import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.data.base.net.RetrofitFactory;
import net.caldetia.pro.data.other.protocol.UserInfoBean;
import net.caldetia.pro.utils.AppPrefsUtils;
import net.caldetia.pro.utils.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import server.ApiServer;
import server.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * The ground of the app's tests: the server stand-in on this machine (fresh state per test), the manifest's
 * permissions granted, the prefs empty, and helpers to let the looper run while answers come in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ApiServer server;

    /** The app's calls start on the io scheduler: its tasks are counted from the moment they are scheduled. */
    private static final AtomicInteger ioTasks = new AtomicInteger();
    private static final ExecutorService IO_THREADS = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "test-io");
        thread.setDaemon(true);
        return thread;
    });
    private static final Scheduler IO = Schedulers.from(task -> {
        ioTasks.incrementAndGet();
        IO_THREADS.execute(() -> {
            try {
                task.run();
            } finally {
                ioTasks.decrementAndGet();
            }
        });
    });

    protected static final Callback NO_CALLBACK = new Callback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String error) {
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    };

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(Integer.parseInt(System.getProperty("server.port", "8089")));
        } else {
            server.reset();
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        AppPrefsUtils.clear();
        RxJavaHooks.setOnIOScheduler(io -> IO);
        // Activities of earlier tests are never destroyed: a fresh bus keeps their subscriptions out of this test.
        Field bus = RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        // FileProvider keeps each authority's roots in a static cache, and each test has its own data directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Runs the main looper until the condition holds, read only while none of the app's calls to the server is
     * scheduled or under way: the server answers on other threads, and a late answer (a list's next page) would change the screen.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = ioTasks.get() + callsUnderWay() == 0 ? quiet + 1 : 0;
            if (quiet >= 3 && condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static int callsUnderWay() {
        try {
            Field retrofit = RetrofitFactory.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            Retrofit factory = (Retrofit) retrofit.get(RetrofitFactory.getInstance());
            return ((OkHttpClient) factory.callFactory()).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the answers of this test land in it, not in the next one. */
    @After
    public void settle() {
        waitFor(() -> true);
    }

    /** Lets the app's delays pass on the main looper. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** waitFor while frames run only as the clock moves (the looper holds messages behind each frame). */
    protected static void waitForFrames(BooleanSupplier condition) {
        waitFor(() -> {
            idleFor(20);
            return condition.getAsBoolean();
        });
    }

    /** The next activity that the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of view id under root (of its first line for a view group such as ExpandableTextView). */
    protected static String text(View root, int id) {
        View v = root.findViewById(id);
        while (v instanceof ViewGroup) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        return ((TextView) v).getText().toString();
    }

    /** The first WebView in the tree under view, or null. */
    protected static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) view).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** The server's record of lin (uid 1001). */
    protected static Store.User lin() {
        return server.store().user("1001");
    }

    /** Waits until the latest toast says text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** The text of the latest toast, plain or with an icon. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The state a login leaves (token, uid, user and chat login), for jobs that start behind it. */
    protected static UserInfoBean loggedIn(String userName, String password) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(BaseConstant.SERVER_ADDRESS + BaseConstant.ACCOUNT_LOGIN)
                .post(new FormBody.Builder().add("user_name", userName).add("password", password).build())
                .build()).execute().body().string();
        JsonObject rsm = new Gson().fromJson(body, JsonObject.class).getAsJsonObject("rsm");
        UserInfoBean user = new Gson().fromJson(rsm, UserInfoBean.class);
        AppPrefsUtils.putString(BaseConstant.APPUSERKEY, user.getToken());
        AppPrefsUtils.putString("uid", String.valueOf(user.getUid()));
        AppPrefsUtils.putString(BaseConstant.USERINFO, new Gson().toJson(user));
        ChatClient.getInstance().login(user.getHx_account().getUsername(), user.getHx_account().getPassword(), NO_CALLBACK);
        return user;
    }
}
