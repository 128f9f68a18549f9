/*
 * Robolectric tests that follow the app's start-up path: the application's config load, the splash
 * screen with its countdown, permission request and ad, then the start and home screens. Each test
 * gets from AppTestBase the shared config server's URL, empty static config lists and granted
 * storage. Each waits for HTTP answers by pumping the main looper until a condition holds.
 */
package com.sylavan.djmixer;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import server.ConfigServer;

public class AppFlowTest extends AppTestBase {

    @Test
    public void loadConfigFillsTheListAndConstantsThenCompletes() throws Exception {
        loadConfig();
        // The served config has exactly one entry for this app. The load also turns
        // ADMOB_FETCH_IDS on, which AppTestBase resets to false before each test.
        assertEquals(1, DJ_MyApplication.adConfigs.size());
        AdConfig config = DJ_MyApplication.adConfigs.get(0);
        assertEquals("fb", config.musicbtnmode);
        assertEquals("fb-musicbtninter-standin", config.fb_musicbtninter);
        assertEquals("admob-native-standin", AdConstants.ADMOB_NATIVE_AD);
        assertTrue(AdConstants.ADMOB_FETCH_IDS);
    }

    @Test
    public void anAnswerWithoutAUsableConfigStillCompletesWithNoAds() throws Exception {
        // A second server on a free port serves whatever the temp file holds, so each pass
        // rewrites the file before loading again.
        File config = File.createTempFile("config", ".json");
        HttpServer other = ConfigServer.start(0, config.toPath());
        AdConstants.CONFIG_URL = url(other, "/api/config.php");
        // There are two unusable answers: one with only another package's key, and one whose entry
        // carries nothing but check_localad. In both cases loading must complete and leave a
        // fallback entry at index 0 with no ads enabled.
        for (String answer : new String[] {"{\"other.app\": []}", "{\"com.sylavan.djmixer\": [{\"check_localad\": true}]}"}) {
            Files.write(config.toPath(), answer.getBytes());
            loadConfig();
            AdConfig fallback = DJ_MyApplication.adConfigs.get(0);
            assertFalse(fallback.musicbtnflag || fallback.creativenativeflag);
        }
        // The extra server is stopped with no delay. Only the shared server stays up across tests.
        other.stop(0);
    }

    @Test
    public void splashFillsConfigAndShowsStartWhenTheCountdownEnds() throws Exception {
        DJ_SplashScreen splash = splash();
        assertEquals("admob", DJ_SplashScreen.adConfigs.get(0).splashmode);
        assertEquals("admob-inter-standin", AdConstants.ADMOB_INTER_AD);
        // After 2 seconds the start button is still hidden and the countdown shows one digit from
        // 1 to 5. After 5 more seconds, 7 in all, start is visible and the countdown is gone.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, splash.start.getVisibility());
        assertTrue(splash.btn_count.getText().toString().matches("[1-5]"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, splash.start.getVisibility());
        assertEquals(View.GONE, splash.btn_count.getVisibility());
    }

    @Test
    public void splashGoesOnWithADefaultConfigWhenTheAnswerIsNotJson() throws Exception {
        // A path the server does not serve gives an answer that is not JSON. The splash must still
        // move on by itself to the start screen, with a default entry whose check_localad and
        // splashflag are true and whose splashmode is empty.
        AdConstants.CONFIG_URL = url(server, "/no/such/page");
        DJ_SplashScreen splash = Robolectric.buildActivity(DJ_SplashScreen.class).setup().get();
        await(splash::isFinishing);
        assertStarted(splash, DJ_Start_Activity.class);
        AdConfig config = DJ_SplashScreen.adConfigs.get(0);
        assertTrue(config.check_localad && config.splashflag);
        assertEquals("", config.splashmode);
    }

    @Test
    public void splashGoesOnWhenTheAnswerLacksAFieldOrHasNoConfig() throws Exception {
        File config = File.createTempFile("config", ".json");
        Files.write(config.toPath(), "{\"com.sylavan.djmixer\": [{\"check_localad\": true}]}".getBytes());
        HttpServer other = ConfigServer.start(0, config.toPath());
        AdConstants.CONFIG_URL = url(other, "/api/config.php");
        DJ_SplashScreen splash = Robolectric.buildActivity(DJ_SplashScreen.class).setup().get();
        await(splash::isFinishing);
        assertStarted(splash, DJ_Start_Activity.class);
        assertEquals("", DJ_SplashScreen.adConfigs.get(0).splashmode);

        // Clearing the static list starts the second pass from nothing, since AppTestBase clears
        // it only once per test.
        DJ_SplashScreen.adConfigs.clear();
        Files.write(config.toPath(), "{\"other.app\": []}".getBytes());
        DJ_SplashScreen unknown = Robolectric.buildActivity(DJ_SplashScreen.class).setup().get();
        // Waits until the HTTP client's pool has finished exactly one task, then runs 7 seconds of
        // looper time so the countdown ends and start can be clicked.
        await(() -> ((ThreadPoolExecutor) unknown.client_snaptube.getThreadPool()).getCompletedTaskCount() == 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        // The server is stopped only after its answer was handled, so the click does not depend on
        // it.
        other.stop(0);
        unknown.start.performClick();
        assertStarted(unknown, DJ_Start_Activity.class);
    }

    @Test
    public void splashAsksForStorageAndFinishesWhenDenied() throws Exception {
        // With both storage permissions denied, the splash asks for them when created, with the
        // write permission first.
        shadowOf(app).denyPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        DJ_SplashScreen splash = Robolectric.buildActivity(DJ_SplashScreen.class).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(WRITE_EXTERNAL_STORAGE, asked[0]);
        // Request code 1 with both permissions granted lets the config load proceed. The same
        // request with both denied then finishes the activity.
        splash.onRequestPermissionsResult(1, asked, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        await(() -> !DJ_SplashScreen.adConfigs.isEmpty());
        assertFalse(splash.isFinishing());
        splash.onRequestPermissionsResult(1, asked, new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tappingStartShowsTheSplashAdThenOpensTheStartScreen() throws Exception {
        DJ_SplashScreen splash = splash();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, a start tap only shows a toast. Restoring the saved NetworkInfo
        // lets the next tap show the ad, so nothing starts until the looper runs.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        splash.start.performClick();
        assertEquals("Connect Internet", ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        splash.start.performClick();
        assertNull("the ad is showing", shadowOf(splash).peekNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        assertStarted(splash, DJ_Start_Activity.class);
    }

    @Test
    public void startScreenShowsStartOnceConfiguredAndLeadsHome() throws Exception {
        DJ_Start_Activity startScreen = Robolectric.buildActivity(DJ_Start_Activity.class).create().get();
        // Only create() is driven, and the load starts there, so before any looper run the button
        // is still GONE.
        assertEquals(View.GONE, startScreen.start.getVisibility());
        await(() -> startScreen.start.getVisibility() == View.VISIBLE);
        assertFalse(DJ_MyApplication.adConfigs.isEmpty());
        startScreen.start.performClick();
        assertStarted(startScreen, DJ_MainActivity.class);
    }

    @Test
    public void homeOpensTheMixerAndMyCreations() {
        DJ_MainActivity home = Robolectric.buildActivity(DJ_MainActivity.class).setup().get();
        // assertStarted pops the intent it checks, so the second check sees only the intent from
        // the second click.
        click(home, R.id.btn_mixer);
        assertStarted(home, DJ_DJMixerActivity.class);
        click(home, R.id.btn_my_creation);
        assertStarted(home, DJ_MyCreationActivity.class);
    }
}
