/*
 * Boots the app as a launcher would, in one Robolectric test: a local config server starts on a
 * free port and its URL goes into the config.url property, then the launcher activity named by the
 * package manager is built. Once the first ad config has loaded and seven seconds of main-looper
 * time have passed, it prints the app class, config URL, splash ad mode and, through print, the
 * visible texts and image controls of the screen.
 */
package com.sylavan.djmixer;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import server.ConfigServer;

/** The app's start: its launcher screen, run in its host against the stand-in config server. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = ConfigServer.start(0);
        System.setProperty("config.url", AppTestBase.url(server, "/api/config.php"));
        // MediaInfo(60000, 0) gives every data source a 60-second duration and no prepare delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        // Blocks until a config entry has loaded, which get(0) below needs.
        AppTestBase.await(() -> !DJ_SplashScreen.adConfigs.isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        System.out.println("Application: " + screen.getApplication().getClass().getSimpleName()
                + ", config from " + AdConstants.CONFIG_URL + ", splash ad: " + DJ_SplashScreen.adConfigs.get(0).splashmode);
        System.out.println("Screen: " + launcher.getSimpleName());
        print(screen.getWindow().getDecorView());
        server.stop(0);
    }

    static void print(View view) {
        // A hidden view hides its subtree; empty texts and id-less images print nothing, and
        // children are walked depth-first in order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getId() != View.NO_ID) {
            System.out.println("  image control: " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
