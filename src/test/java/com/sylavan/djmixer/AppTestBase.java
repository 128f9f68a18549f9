/*
 * Shared setup for the Robolectric tests. One config server is started on a free port for the
 * whole run. Before each test the static config URL, the fetch flag and both static config lists
 * are reset, every media source is given a 60-second length, and storage permissions are granted.
 * Helpers wait on the main looper for HTTP answers, load the config or open the splash, touch or
 * click views, check the next started activity and create files on external storage.
 */
package com.sylavan.djmixer;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import server.ConfigServer;

/** The app as a user meets it: the stand-in config server, granted storage, media the host can play. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static HttpServer server;
    DJ_MyApplication app;

    @Before
    public void setUpApp() throws IOException {
        // The server is static and started once, so every test reuses its port. CONFIG_URL is
        // still reset each time because some tests point it at other servers or paths.
        if (server == null) server = ConfigServer.start(0);
        AdConstants.CONFIG_URL = url(server, "/api/config.php");
        AdConstants.ADMOB_FETCH_IDS = false;
        DJ_SplashScreen.adConfigs.clear();
        DJ_MyApplication.adConfigs.clear();
        // MediaInfo(60000, 0) gives every source a 60000 ms length and no preparation delay, so
        // players can prepare and play in tests.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        app = (DJ_MyApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
    }

    static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Runs the main looper until done holds; HTTP answers arrive on it from the client's threads. */
    static void await(Callable<Boolean> done) throws Exception {
        // There is a 10-second deadline. Each pass sleeps 10 ms and then idles the looper, so an
        // answer posted from a client thread in the meantime is handled before the next check.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    void loadConfig() throws Exception {
        boolean[] complete = {false};
        app.loadConfig(() -> complete[0] = true);
        await(() -> complete[0]);
    }

    /** The splash screen once its config has arrived and its ad has loaded. */
    DJ_SplashScreen splash() throws Exception {
        DJ_SplashScreen splash = Robolectric.buildActivity(DJ_SplashScreen.class).setup().get();
        await(() -> !DJ_SplashScreen.adConfigs.isEmpty());
        shadowOf(getMainLooper()).idle();
        return splash;
    }

    static void touch(Activity activity, int id) {
        // Sends only an ACTION_DOWN at 0,0, for views that act on touch down rather than on click.
        activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static Intent assertStarted(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so calls in a row check starts in
        // order. If nothing was started, the intent is null and getComponent throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static File storageFile(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Parent folders are made first so nested paths such as Music/Album/b.mp3 work.
        // createNewFile leaves an existing file as it is.
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }
}
