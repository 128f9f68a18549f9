/*
 * Robolectric tests of the recordings screen. Each test runs splash() then loadConfig() first, and
 * open() builds the activity with a chosen creative native mode on the first ad config, then idles
 * the main looper so work posted during creation, such as the stub ads' load callbacks, has run
 * before the assertions. The tests check the file list, the native ad of each mode including the
 * offline case, and the way home.
 */
package com.sylavan.djmixer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyCreationTest extends AppTestBase {

    @Before
    public void configure() throws Exception {
        splash();
        loadConfig();
    }

    DJ_MyCreationActivity open(String creativeNativeMode) {
        // Must come before buildActivity so creation sees the mode; adConfigs.get(0) needs
        // loadConfig() to have filled the list.
        DJ_MyApplication.adConfigs.get(0).creativenativemode = creativeNativeMode;
        DJ_MyCreationActivity screen = Robolectric.buildActivity(DJ_MyCreationActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    @Test
    public void listsTheRecordingsByName() throws Exception {
        ListView empty = open("none").findViewById(R.id.lvMyCreation);
        assertEquals(0, empty.getAdapter().getCount());
        storageFile("DJ Mixer/recording_1.mp3");
        storageFile("DJ Mixer/recording_2.mp3");
        ListView list = open("none").findViewById(R.id.lvMyCreation);
        assertEquals(2, list.getAdapter().getCount());
        String row = ((TextView) list.getAdapter().getView(0, null, list)).getText().toString();
        // The pattern accepts either file in row 0, so the check does not rely on list order.
        assertTrue(row.matches("recording_[12]\\.mp3"));
    }

    @Test
    public void showsTheCreativeNativeAdOfItsMode() {
        LinearLayout container = open("fb").findViewById(R.id.native_ad_container);
        TextView title = container.findViewById(R.id.native_ad_title);
        assertEquals(DJ_SplashScreen.adConfigs.get(0).fb_creativenativead, title.getText().toString());

        DJ_TemplateView template = open("admob").findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals(AdConstants.ADMOB_NATIVE_AD, ((TextView) template.getChildAt(0)).getText().toString());

        assertEquals(View.VISIBLE, open("appnext").findViewById(R.id.banner1).getVisibility());

        // Cutting the network is done last, because it stays in effect for every later open in
        // this test.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(0, ((LinearLayout) open("fb").findViewById(R.id.native_ad_container)).getChildCount());
        // Offline, the fb container is expected to stay empty and a toast to ask for a connection.
        assertEquals("Connect Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolbarAndBackLeadHome() {
        DJ_MyCreationActivity screen = open("none");
        click(screen, R.id.toolbar);
        assertStarted(screen, DJ_MainActivity.class);
        screen.onBackPressed();
        assertStarted(screen, DJ_MainActivity.class);
    }
}
