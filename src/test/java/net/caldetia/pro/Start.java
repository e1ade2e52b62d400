/*
 * Walks the app from its launcher activity through at most five activities that it starts in turn,
 * against the API server started on the port from the server.port property (8089 by default), and
 * saves a PNG of each screen under target/. Each turn builds the activity that the current intent
 * names, lets two seconds of main-looper time pass so that delayed starts such as a splash's can
 * fire, draws the decor view to a file, and then takes the next activity the app started as the
 * following intent.
 */
package net.caldetia.pro;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start: the server stand-in on this machine, the manifest's launcher activity, the splash
 * delay, each activity that the app starts after it, and a PNG of each screen under target/.
 * Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The server is stopped in the finally block, so a failing step still frees the port for
        // the next run.
        ApiServer server = ApiServer.start(Integer.parseInt(System.getProperty("server.port", "8089")));
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The user grants what the manifest asks for.
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            int n = 0;
            // n caps the walk at five screens, so two activities that start each other cannot loop
            // forever; a null intent, or one without a component, ends the walk sooner.
            while (intent != null && intent.getComponent() != null && n < 5) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
                save(activity, ++n);
                intent = shadowOf(app).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    private static void save(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A decor view that was never laid out has a width or height of 0, which createBitmap
        // rejects, hence the floor of 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The counter prefix keeps the files in start order and keeps them apart when one activity
        // class shows up twice; e.g. the third screen, of class X, is saved as target/3-X.png.
        File file = new File("target", n + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
