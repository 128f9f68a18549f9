/*
 * Fetches the app's ad configuration from a remote endpoint and publishes it through the static
 * adConfigs list and AdConstants. loadConfig stores the listener and starts an asynchronous POST
 * carrying the package name. On a reply with success 1, the handler turns each element of "data"
 * into an AdConfig, copies the first element's AdMob ids and links into AdConstants, and then
 * calls onComplete. A non-1 success code, a JSON parse error and an HTTP error all go to the
 * string onFailure, which appends a default AdConfig and also calls onComplete. Callers therefore
 * learn that loading ended, but must read adConfigs and AdConstants to see whether it worked.
 */
package com.sylavan.djmixer;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DJ_MyApplication extends Application {

    /**
     * Holds the listener of the most recent loadConfig call; both the success and the failure
     * callbacks read it, so a later call replaces the earlier listener.
     */
    private ConfigListener startAdListener;
    /**
     * A single client per application instance, reused by every fetchConfig call.
     */
    AsyncHttpClient client_snaptube = new AsyncHttpClient();

    /**
     * Shared across the process: after a good reply it holds one entry per "data" element, in
     * server order. Each failure appends one default entry without clearing what is already there.
     */
    public static ArrayList<AdConfig> adConfigs = new ArrayList<AdConfig>();
    /**
     * Holds the last parsed "success" value; only 1 counts as a usable reply.
     */
    int success = 0;
    /**
     * The mode and flag fields below are overwritten for every array element, so after the loop
     * they hold the values of the last element, not the first.
     */
    String startonenativemode;
    boolean startonenativeflag;
    String starttwonativemode;
    boolean starttwonativeflag;
    boolean mainnativeflag, check_localad;
    String mainnativemode, twobtnmode, musicbtnmode, exityesmode,
            musicnativemode, exitnativeadmode;
    boolean taptostarttwoflag, taptostartbackflag, tatostartflag, exitnativeadflag, exityesflag, musicbtnflag, musicnativeflag;
    String taptostarttwomode, taptostartbackmode, tatostartmode;
    String creativenativemode;
    boolean creativenativeflag;
    String mainbannermode;
    boolean mainbannerflag;
    boolean twobtnflag;
    String splashmode;
    boolean splashflag;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate runs, so classes in secondary dex files can be loaded by
        // anything the application starts.
        MultiDex.install(this);
    }

    public void onCreate() {
        super.onCreate();
    }

    public void onLowMemory() {
        super.onLowMemory();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Returns at once; the listener is called later from the HTTP response callbacks, not from
     * within this method.
     */
    public void loadConfig(ConfigListener startAdListener) {
        this.startAdListener = startAdListener;
        fetchConfig();
    }

    private void fetchConfig() {

        RequestParams rs = new RequestParams();
        // The package name is sent as the "packagename" form field, so the server can answer with
        // the configuration for this app.
        rs.put("packagename", getApplicationContext().getPackageName());
        client_snaptube.post(AdConstants.CONFIG_URL, rs, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {

                Log.e("Response : ", response.toString());
                try {
                    // Re-parses the response text into a new object; getInt throws JSONException
                    // if "success" is missing or not numeric, which leads to the failure path.
                    JSONObject obj = new JSONObject(String.valueOf(response));

                    success = obj.getInt("success");
                    // For example, a reply of {"success":0} skips the parsing and goes to the else
                    // branch, which runs the same fallback as a network error.
                    if (success == 1) {
                        JSONArray array = obj.getJSONArray("data");
                        // A new answer replaces the entries of an earlier load.
                        adConfigs.clear();

                        // Every element must carry every key read below. One missing key, or a
                        // non-boolean flag, throws JSONException and ends the loop. Entries added
                        // for earlier elements stay in the list, and onFailure then appends a
                        // default entry after them.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            Log.i("ARRAY : ", ""+object);
                            check_localad = object.getBoolean("check_localad");
                            String check_gamezop_btn = object.getString("check_gamezop_btn");
                            String gamezop_url = object.getString("gamezop_url");
                            String admob_appid = object.getString("admob_appid");
                            String admob_interid = object.getString("admob_interid");
                            String admob_bannerid = object.getString("admob_bannerid");
                            String admob_nativeid = object.getString("admob_nativeid");
                            startonenativemode = object.getString("startonenativemode");
                            startonenativeflag = object.getBoolean("startonenativeflag");
                            String fb_startonenative = object.getString("fb_startonenativead");
                            starttwonativemode = object.getString("starttwonativemode");
                            starttwonativeflag = object.getBoolean("starttwonativeflag");
                            String fb_starttwonativead = object.getString("fb_starttwonativead");
                            exitnativeadmode = object.getString("exitnativeadmode");
                            exitnativeadflag = object.getBoolean("exitnativeadflag");
                            String fb_exitnativead = object.getString("fb_exitnativead");
                            mainnativemode = object.getString("mainnativemode");
                            mainnativeflag = object.getBoolean("mainnativeflag");
                            String fb_mainnativead = object.getString("fb_mainnativead");
                            musicnativemode = object.getString("musicnativemode");
                            musicnativeflag = object.getBoolean("musicnativeflag");
                            String fb_musicnativead = object.getString("fb_musicnativead");
                            creativenativemode = object.getString("creativenativemode");
                            creativenativeflag = object.getBoolean("creativenativeflag");
                            String fb_creativenativead = object.getString("fb_creativenativead");
                            mainbannermode = object.getString("mainbannermode");
                            mainbannerflag = object.getBoolean("mainbannerflag");
                            String fb_mainbannerad = object.getString("fb_mainbannerad");
                            splashmode = object.getString("splashmode");
                            splashflag = object.getBoolean("splashflag");
                            String fb_splash_inter = object.getString("fb_splash_inter");
                            tatostartmode = object.getString("tatostartmode");
                            tatostartflag = object.getBoolean("tatostartflag");
                            String fb_tatostartinter = object.getString("fb_tatostartinter");
                            taptostarttwomode = object.getString("taptostarttwomode");
                            taptostarttwoflag = object.getBoolean("taptostarttwoflag");
                            String fb_taptostarttwointer = object.getString("fb_taptostarttwointer");
                            taptostartbackmode = object.getString("taptostartbackmode");
                            taptostartbackflag = object.getBoolean("taptostartbackflag");
                            String fb_taptostartbackinter = object.getString("fb_taptostartbackinter");
                            twobtnmode = object.getString("twobtnmode");
                            twobtnflag = object.getBoolean("twobtnflag");
                            String fb_twobtninter = object.getString("fb_twobtninter");
                            musicbtnmode = object.getString("musicbtnmode");
                            musicbtnflag = object.getBoolean("musicbtnflag");
                            String fb_musicbtninter = object.getString("fb_musicbtninter");
                            exityesmode = object.getString("exityesmode");
                            exityesflag = object.getBoolean("exityesflag");
                            String fb_exityesinter = object.getString("fb_exityesinter");
                            String moreapps = object.getString("moreapps");
                            String privacypolicy = object.getString("privacypolicy");

                            // The modes and flags come from the fields assigned just above; the
                            // ids, placements and links come from the locals.
                            AdConfig adConfig = new AdConfig();
                            adConfig.setCheck_localad(check_localad);
                            adConfig.setCheck_gamezop_btn(check_gamezop_btn);
                            adConfig.setGamezop_url(gamezop_url);
                            adConfig.setStartonenativemode(startonenativemode);
                            adConfig.setStarttwonativemode(starttwonativemode);
                            adConfig.setMainnativemode(mainnativemode);
                            adConfig.setMusicnativemode(musicnativemode);
                            adConfig.setCreativenativemode(creativenativemode);
                            adConfig.setMainbannermode(mainbannermode);
                            adConfig.setExitnativeadmode(exitnativeadmode);
                            adConfig.setSplashmode(splashmode);
                            adConfig.setTatostartmode(tatostartmode);
                            adConfig.setTaptostarttwomode(taptostarttwomode);
                            adConfig.setTaptostartbackmode(taptostartbackmode);
                            adConfig.setExityesmode(exityesmode);
                            adConfig.setTwobtnmode(twobtnmode);
                            adConfig.setMusicbtnmode(musicbtnmode);
                            adConfig.setStartonenativeflag(startonenativeflag);
                            adConfig.setStarttwonativeflag(starttwonativeflag);
                            adConfig.setMainnativeflag(mainnativeflag);
                            adConfig.setMusicnativeflag(musicnativeflag);
                            adConfig.setExitnativeadflag(exitnativeadflag);
                            adConfig.setCreativenativeflag(creativenativeflag);
                            adConfig.setMainbannerflag(mainbannerflag);
                            adConfig.setSplashflag(splashflag);
                            adConfig.setTatostartflag(tatostartflag);
                            adConfig.setTaptostartbackflag(taptostartbackflag);
                            adConfig.setTaptostarttwoflag(taptostarttwoflag);
                            adConfig.setExityesflag(exityesflag);
                            adConfig.setTwobtnflag(twobtnflag);
                            adConfig.setMusicbtnflag(musicbtnflag);
                            adConfig.setAdmob_interid(admob_interid);
                            adConfig.setAdmob_appid(admob_appid);
                            adConfig.setAdmob_bannerid(admob_bannerid);
                            adConfig.setAdmob_nativeid(admob_nativeid);
                            adConfig.setFb_twobtninter(fb_twobtninter);
                            adConfig.setFb_musicbtninter(fb_musicbtninter);
                            adConfig.setFb_mainnativead(fb_mainnativead);
                            adConfig.setFb_musicnativead(fb_musicnativead);
                            adConfig.setFb_creativenativead(fb_creativenativead);
                            adConfig.setFb_mainbannerad(fb_mainbannerad);
                            adConfig.setFb_startonenativead(fb_startonenative);
                            adConfig.setFb_starttwonativead(fb_starttwonativead);
                            adConfig.setFb_exitnativead(fb_exitnativead);
                            adConfig.setFb_splash_inter(fb_splash_inter);
                            adConfig.setFb_tatostartinter(fb_tatostartinter);
                            adConfig.setFb_taptostartbackinter(fb_taptostartbackinter);
                            adConfig.setFb_taptostarttwointer(fb_taptostarttwointer);
                            adConfig.setFb_exityesinter(fb_exityesinter);
                            adConfig.setMoreapps(moreapps);
                            adConfig.setPrivacypolicy(privacypolicy);
                            // Only the first element fills AdConstants, and ADMOB_FETCH_IDS marks
                            // them as set. With two elements, AdConstants holds element 0's ids,
                            // while fields such as mainnativemode hold element 1's values.
                            if (i == 0) {
                                AdConstants.ADMOB_INTER_AD = admob_interid;
                                AdConstants.ADMOB_BANNER_AD = admob_bannerid;
                                AdConstants.ADMOB_NATIVE_AD = admob_nativeid;
                                AdConstants.ADMOB_APP_ID = admob_appid;
                                AdConstants.MOREAPPS = moreapps;
                                AdConstants.PRIVACY_POLICY = privacypolicy;
                                AdConstants.ADMOB_FETCH_IDS = true;
                            }
                            adConfigs.add(adConfig);
                        }
                        // Called only after the whole array has been added, so the listener sees
                        // the complete list.
                        if (startAdListener != null) {
                            startAdListener.onComplete();
                        }

                    } else {
                        // Calling the handler's own onFailure directly gives a server-side refusal
                        // the same fallback as an HTTP error.
                        onFailure(statusCode, headers, String.valueOf(response), null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error takes the same fallback, passing the exception along as the
                    // throwable.
                    onFailure(statusCode, headers, String.valueOf(response), e);
                }
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {
                // Without a usable config the caller still goes on, with an entry that shows no ads.
                adConfigs.add(new AdConfig());
                if (startAdListener != null) {
                    startAdListener.onComplete();
                }
            }

            // Forwards a JSON error body as text, so both error overloads share one fallback; a
            // null body becomes the text "null".
            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable throwable, JSONObject errorResponse) {
                onFailure(statusCode, headers, String.valueOf(errorResponse), throwable);
            }

        });
    }

    /**
     * Has a single callback with no arguments. Results are read from adConfigs and AdConstants,
     * not passed in.
     */
    public interface ConfigListener {
        void onComplete();
    }
}
