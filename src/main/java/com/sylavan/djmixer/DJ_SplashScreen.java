/*
 * Splash screen that waits for storage permission, fetches an ad configuration for this package
 * from a remote endpoint, preloads one splash interstitial from the network that configuration
 * names, and then opens DJ_Start_Activity. Once permission holds, fetchAdConfig and
 * startCountdownTimer run side by side: the countdown hides the start button for about six seconds
 * while the request is answered. A successful answer fills the static adConfigs list and the
 * AdConstants ids, then one of the three load methods preloads an ad. A failed answer stores a
 * default entry and leaves for the start screen at once. Tapping start shows the preloaded ad when
 * it is ready; that ad's close callback, or the fallback branch, opens the start screen and
 * finishes this activity.
 */
package com.sylavan.djmixer;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.kaopiz.kprogresshud.KProgressHUD;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DJ_SplashScreen extends AppCompatActivity {

    /**
     * Created in the Facebook onAdLoaded callback and dismissed by the worker thread after its
     * two-second wait; it stays null until a Facebook ad loads.
     */
    private ProgressDialog progressDialog;
    /**
     * Passed to requestStoragePermissions and checked in onRequestPermissionsResult, so only the
     * answer to this request is acted on.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * start stays hidden on every countdown tick and is shown when the countdown ends; btn_count
     * shows the remaining whole seconds until then.
     */
    ImageView start;
    TextView btn_count;
    AlertDialog alertDialog;
    /**
     * Static, so the list outlives this activity. The code here always reads index 0. A successful
     * answer clears and refills it, while the failure path appends to it.
     */
    public static ArrayList<AdConfig> adConfigs = new ArrayList<>();
    AsyncHttpClient client_snaptube = new AsyncHttpClient();
    /**
     * Holds the "success" code of the last answer; only the value 1 leads to parsing the data
     * array.
     */
    int success = 0;
    boolean check_localad;
    /**
     * Overwritten by each element of the data array, so after the loop these hold the last
     * element's values; the per-element copies live in the AdConfig entries.
     */
    boolean startonenativeflag, starttwonativeflag, mainnativeflag, musicnativeflag, exitnativeadflag, creativenativeflag, exityesflag, taptostartbackflag, taptostarttwoflag, mainbannerflag, splashflag, tatostartflag, twobtnflag, musicbtnflag;

    /**
     * Same as the flags above: each element overwrites these, and the values used later are read
     * back from adConfigs.get(0).
     */
    String startonenativemode, starttwonativemode, mainnativemode, musicnativemode, exitnativeadmode, creativenativemode, exityesmode, taptostartbackmode, taptostarttwomode, mainbannermode, splashmode, tatostartmode, twobtnmode, musicbtnmode;

    private Interstitial appnextinterstitial;
    /**
     * Created only in loadAdMobInterstitial; the admob branch of the tap handler calls isLoaded on
     * it.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd1;
    /**
     * Reset to false in onResume; the load calls in onSuccess run only while it is false.
     */
    boolean isTimerStarted;

    KProgressHUD hud;


    /**
     * Facebook interstitial, set back to null after dismissal, which the tap handler's null check
     * relies on.
     */
    private InterstitialAd interstitialAd;
    private Context mContext;
    private Activity activity;
    /**
     * Cancelled and purged in onSuccess, when not null, before an ad load starts.
     */
    private Timer timer;


    /**
     * Returns false only when both write and read are denied. Example: write denied and read
     * granted makes the inner conjunction false, so the method returns true. This is looser than
     * onRequestPermissionsResult, which needs both grants.
     */
    private boolean hasStoragePermissions() {
        int writePerm = ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE);
        int readPerm = ContextCompat.checkSelfPermission(mContext, READ_EXTERNAL_STORAGE);
        return !(writePerm != PackageManager.PERMISSION_GRANTED &&
                readPerm != PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Posts the package name as "packagename" to AdConstants.CONFIG_URL. The asynchronous client
     * then calls either onFailure or onSuccess, and each path decides whether the splash leaves
     * now or waits for a tap.
     */
    private void fetchAdConfig() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("packagename", mContext.getPackageName());

        client_snaptube.post(AdConstants.CONFIG_URL, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {
                // Request failed: continue with a default config
                AdConfig defaultConfig = new AdConfig();
                // The default entry has check_localad and every flag true and every mode and id
                // empty. No mode equals "fb", "admob" or "appnext", so no splash ad is chosen from
                // it.
                defaultConfig.setCheck_localad(true);
                defaultConfig.setCheck_gamezop_btn("");
                defaultConfig.setGamezop_url("");
                defaultConfig.setExtramode("");
                defaultConfig.setMainnativemode("");
                defaultConfig.setMusicnativemode("");
                defaultConfig.setCreativenativemode("");
                defaultConfig.setStartonenativemode("");
                defaultConfig.setStarttwonativemode("");
                defaultConfig.setMainbannermode("");
                defaultConfig.setExitnativeadmode("");
                defaultConfig.setAdmob_nativeid("");
                defaultConfig.setSplashmode("");
                defaultConfig.setTatostartmode("");
                defaultConfig.setTaptostarttwomode("");
                defaultConfig.setTaptostartbackmode("");
                defaultConfig.setExityesmode("");
                defaultConfig.setTwobtnmode("");
                defaultConfig.setMusicbtnmode("");
                defaultConfig.setExtraflag(true);
                defaultConfig.setStartonenativeflag(true);
                defaultConfig.setStarttwonativeflag(true);
                defaultConfig.setMainnativeflag(true);
                defaultConfig.setMusicnativeflag(true);
                defaultConfig.setExitnativeadflag(true);
                defaultConfig.setCreativenativeflag(true);
                defaultConfig.setMainbannerflag(true);
                defaultConfig.setSplashflag(true);
                defaultConfig.setTatostartflag(true);
                defaultConfig.setTaptostartbackflag(true);
                defaultConfig.setTaptostarttwoflag(true);
                defaultConfig.setExityesflag(true);
                defaultConfig.setTwobtnflag(true);
                defaultConfig.setMusicbtnflag(true);

                defaultConfig.setExtraid("");
                defaultConfig.setAdmob_interid("");
                defaultConfig.setAdmob_appid("");
                defaultConfig.setAdmob_bannerid("");

                defaultConfig.setFb_twobtninter("");
                defaultConfig.setFb_musicbtninter("");
                defaultConfig.setFb_mainnativead("");
                defaultConfig.setFb_musicnativead("");
                defaultConfig.setFb_creativenativead("");
                defaultConfig.setFb_mainbannerad("");
                defaultConfig.setFb_startonenativead("");
                defaultConfig.setFb_starttwonativead("");
                defaultConfig.setFb_exitnativead("");
                defaultConfig.setFb_splash_inter("");
                defaultConfig.setFb_tatostartinter("");
                defaultConfig.setFb_taptostartbackinter("");
                defaultConfig.setFb_taptostarttwointer("");
                defaultConfig.setFb_exityesinter("");
                defaultConfig.setMoreapps("");
                defaultConfig.setPrivacypolicy("");
                // Appended without clearing, so an entry already in the list stays at index 0
                // ahead of this default.
                adConfigs.add(defaultConfig);
                // Unlike the success path, failure leaves for the start screen right away, without
                // waiting for the countdown or a tap.
                Intent intent = new Intent(DJ_SplashScreen.this, DJ_Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
                Log.e("Response : ", responseString);

            }

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {

                Log.e("Response : ", response.toString());

                try {
                    // Re-parses the response text into a new object. getInt throws JSONException
                    // when "success" is missing, which sends control to the catch below.
                    JSONObject jsonObj = new JSONObject(String.valueOf(response));
                    success = jsonObj.getInt("success");

                    // Any other success value leaves adConfigs untouched and loads no ad. The tap
                    // handler then works from whatever the list holds, and opens the start screen
                    // directly when the list is empty.
                    if (success == 1) {
                        JSONArray jsonArray = jsonObj.getJSONArray("data");
                        // A new answer replaces the entries of an earlier start.
                        adConfigs.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject c = jsonArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + c);

                            // Every key is read with getString or getBoolean, which throw
                            // JSONException for a missing key, so one incomplete element abandons
                            // the rest of the loop.
                            check_localad = c.getBoolean("check_localad");

                            String check_gamezop_btn = c.getString("check_gamezop_btn");
                            String gamezop_url = c.getString("gamezop_url");
                            String admob_appid = c.getString("admob_appid");
                            String admob_interid = c.getString("admob_interid");
                            String admob_bannerid = c.getString("admob_bannerid");
                            String admob_nativeid = c.getString("admob_nativeid");

                            startonenativemode = c.getString("startonenativemode");
                            startonenativeflag = c.getBoolean("startonenativeflag");
                            String fb_startonenativead = c.getString("fb_startonenativead");
                            starttwonativemode = c.getString("starttwonativemode");
                            starttwonativeflag = c.getBoolean("starttwonativeflag");
                            String fb_starttwonativead = c.getString("fb_starttwonativead");
                            exitnativeadmode = c.getString("exitnativeadmode");
                            exitnativeadflag = c.getBoolean("exitnativeadflag");
                            String fb_exitnativead = c.getString("fb_exitnativead");
                            mainnativemode = c.getString("mainnativemode");
                            mainnativeflag = c.getBoolean("mainnativeflag");
                            String fb_mainnativead = c.getString("fb_mainnativead");

                            musicnativemode = c.getString("musicnativemode");
                            musicnativeflag = c.getBoolean("musicnativeflag");
                            String fb_musicnativead = c.getString("fb_musicnativead");
                            creativenativemode = c.getString("creativenativemode");
                            creativenativeflag = c.getBoolean("creativenativeflag");
                            String fb_creativenativead = c.getString("fb_creativenativead");

                            mainbannermode = c.getString("mainbannermode");
                            mainbannerflag = c.getBoolean("mainbannerflag");
                            String fb_mainbannerad = c.getString("fb_mainbannerad");

                            splashmode = c.getString("splashmode");
                            splashflag = c.getBoolean("splashflag");
                            String fb_splash_inter = c.getString("fb_splash_inter");

                            tatostartmode = c.getString("tatostartmode");
                            tatostartflag = c.getBoolean("tatostartflag");
                            String fb_tatostartinter = c.getString("fb_tatostartinter");
                            taptostarttwomode = c.getString("taptostarttwomode");
                            taptostarttwoflag = c.getBoolean("taptostarttwoflag");
                            String fb_taptostarttwointer = c.getString("fb_taptostarttwointer");
                            taptostartbackmode = c.getString("taptostartbackmode");
                            taptostartbackflag = c.getBoolean("taptostartbackflag");
                            String fb_taptostartbackinter = c.getString("fb_taptostartbackinter");

                            twobtnmode = c.getString("twobtnmode");
                            twobtnflag = c.getBoolean("twobtnflag");
                            String fb_twobtninter = c.getString("fb_twobtninter");
                            musicbtnmode = c.getString("musicbtnmode");
                            musicbtnflag = c.getBoolean("musicbtnflag");
                            String fb_musicbtninter = c.getString("fb_musicbtninter");

                            exityesmode = c.getString("exityesmode");
                            exityesflag = c.getBoolean("exityesflag");
                            String fb_exityesinter = c.getString("fb_exityesinter");

                            String moreapps = c.getString("moreapps");
                            String privacypolicy = c.getString("privacypolicy");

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
                            adConfig.setFb_startonenativead(fb_startonenativead);
                            adConfig.setFb_starttwonativead(fb_starttwonativead);
                            adConfig.setFb_exitnativead(fb_exitnativead);
                            adConfig.setFb_splash_inter(fb_splash_inter);
                            adConfig.setFb_tatostartinter(fb_tatostartinter);
                            adConfig.setFb_taptostartbackinter(fb_taptostartbackinter);
                            adConfig.setFb_taptostarttwointer(fb_taptostarttwointer);
                            adConfig.setFb_exityesinter(fb_exityesinter);

                            adConfig.setMoreapps(moreapps);
                            adConfig.setPrivacypolicy(privacypolicy);


                            // Only the first element sets the shared AdConstants values. Setting
                            // ADMOB_FETCH_IDS to true is what lets loadAdMobInterstitial and the
                            // admob tap branch use ADMOB_INTER_AD.
                            if (i == 0) {
                                AdConstants.ADMOB_INTER_AD = admob_interid;
                                AdConstants.ADMOB_BANNER_AD = admob_bannerid;
                                AdConstants.ADMOB_NATIVE_AD = admob_nativeid;
                                AdConstants.ADMOB_APP_ID = admob_appid;

                                AdConstants.MOREAPPS = moreapps;
                                AdConstants.PRIVACY_POLICY = privacypolicy;

                                AdConstants.ADMOB_FETCH_IDS = true;

                            }

                            // Entries keep the array order, so index 0 is the first element of
                            // "data", the one the rest of this class reads.
                            adConfigs.add(adConfig);
                        }

                        // Only index 0 chooses the splash network. Modes are compared exactly, so
                        // a value such as "FB" or an empty string loads nothing, and a later tap
                        // opens the start screen directly.
                        if (adConfigs.get(0).splashflag) {
                            if (adConfigs.get(0).splashmode.equals("fb")) {
                                // This cancels the timer field only; the visible countdown is a
                                // separate CountDownTimer and keeps running.
                                if (timer != null) {
                                    timer.cancel();
                                    timer.purge();
                                }
                                if (!isTimerStarted) {
                                    loadFacebookInterstitial();
                                }
                            } else if (adConfigs.get(0).splashmode.equals("admob")) {
                                if (timer != null) {
                                    timer.cancel();
                                    timer.purge();
                                }
                                if (!isTimerStarted) {
                                    loadAdMobInterstitial();
                                }
                            } else if (adConfigs.get(0).splashmode.equals("appnext")) {
                                if (timer != null) {
                                    timer.cancel();
                                    timer.purge();
                                }
                                if (!isTimerStarted) {
                                    loadAppnextInterstitial();
                                }
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An answer that lacks a field goes on with the default config, as a failed
                    // request does.
                    onFailure(statusCode, headers, String.valueOf(response), e);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Needs mInterstitialAd1 already created by loadAdMobInterstitial; it is called for the first
     * load and again after each close.
     */
    private void loadAdMobRequest() {
        com.google.android.gms.ads.AdRequest.Builder adRequestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        adRequestBuilder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        com.google.android.gms.ads.AdRequest adRequest = adRequestBuilder.build();
        mInterstitialAd1.loadAd(adRequest);
    }

    /**
     * Asks for both permissions in one request; the grant results come back in the same order as
     * this array, write first, then read.
     */
    private void requestStoragePermissions() {
        androidx.core.app.ActivityCompat.requestPermissions(this,
                new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results carrying any other request code are ignored.
        if (requestCode != PERMISSION_REQUEST_CODE) return;
        // Index 0 is write and index 1 is read, following the request array. Both must be granted
        // here, stricter than hasStoragePermissions; denying either one closes the splash through
        // finish.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            fetchAdConfig();
            startCountdownTimer();
        } else {
            finish();
        }
    }


    /**
     * Builds the ad from fb_splash_inter of index 0 and starts loading it before the listener is
     * attached. Once loaded, the ad is shown on its own about two seconds later rather than
     * waiting for the tap.
     */
    public void loadFacebookInterstitial() {
        interstitialAd = new InterstitialAd(getApplicationContext(), adConfigs.get(0).fb_splash_inter);
        interstitialAd.loadAd();

        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // A spinner that cannot be cancelled covers the wait between loading and
                    // showing the ad.
                    progressDialog = new ProgressDialog(DJ_SplashScreen.this);
                    progressDialog.setMessage("Ad Loading...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();
                    progressDialog.setCancelable(false);
                    // Sleeping on a separate thread keeps the callback's thread free during the
                    // two-second wait; show and dismiss are then called from that worker thread.
                    new Thread(new Runnable() {
                        public void run() {

                            try {
                                Thread.sleep(2000);
                                interstitialAd.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            progressDialog.dismiss();
                            // dismiss the progress dialog
                        }
                    }).start();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Both values of check_localad lead to the same steps: open the start screen
                    // without animation and finish, so a load error still leaves the splash.
                    if (adConfigs.get(0).check_localad) {
                        Intent intent = new Intent(DJ_SplashScreen.this, DJ_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(DJ_SplashScreen.this, DJ_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Dismissal is where the Facebook path moves on. Clearing the reference
                    // afterwards makes the tap handler's null check fall through to direct
                    // navigation.
                    if (adConfigs.get(0).check_localad) {
                        Intent intent = new Intent(DJ_SplashScreen.this, DJ_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(DJ_SplashScreen.this, DJ_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                    interstitialAd = null;
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
        } catch (Exception e) {
            Log.d("Chack290", "Error Aave Che");
        }
    }


    /**
     * The ad object is always created, so the admob tap branch can call isLoaded on it. The unit
     * id, listener and load are set only when isActive_adMob and ADMOB_FETCH_IDS are both true;
     * otherwise the ad never loads and a tap opens the start screen. Exceptions during setup are
     * swallowed, which leaves an unloaded ad.
     */
    public void loadAdMobInterstitial() {
        mInterstitialAd1 = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConstants.isActive_adMob) {
            try {
                if (AdConstants.ADMOB_FETCH_IDS) {
                    mInterstitialAd1.setAdUnitId(AdConstants.ADMOB_INTER_AD);
                    mInterstitialAd1.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {

                            // Both branches are identical: the start screen opens and this
                            // activity finishes once the ad is closed.
                            if (adConfigs.get(0).check_localad) {
                                Intent intent = new Intent(DJ_SplashScreen.this, DJ_Start_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(DJ_SplashScreen.this, DJ_Start_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                finish();

                            }
                            // Requests a fresh ad after closing, even though finish has already
                            // been called.
                            loadAdMobRequest();
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    loadAdMobRequest();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Takes its placement id from the same fb_splash_inter field the Facebook path uses. All
     * callbacks are attached before the loadAd call at the end.
     */
    public void loadAppnextInterstitial() {
        appnextinterstitial = new Interstitial(this, adConfigs.get(0).fb_splash_inter);
        try {

            appnextinterstitial.setOnAdClickedCallback(new OnAdClicked() {
                @Override
                public void adClicked() {
                }
            });

            appnextinterstitial.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {
                    // Closing the ad opens the start screen, finishes this activity, and then
                    // starts another load.
                    Intent intent = new Intent(DJ_SplashScreen.this, DJ_Start_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                    appnextinterstitial.loadAd();
                }
            });

            appnextinterstitial.setOnAdErrorCallback(new OnAdError() {
                @SuppressLint("WrongConstant")
                @Override
                public void adError(String error) {
                    // An error is only reported by toast and log, with no navigation. The splash
                    // waits for a tap, where isAdLoaded is false, so the start screen opens
                    // directly.
                    Toast.makeText(getApplicationContext(), "splash" + error, Toast.LENGTH_LONG).show();
                    Log.e("chack183", "adError: " + error);
                }
            });

            appnextinterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                @Override
                public void adLoaded(String bannerId, AppnextAdCreativeType adCreativeType) {
                }
            });
            appnextinterstitial.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when an active network exists and is both available and connected. A null
     * active network gives false; any exception is logged and also gives false.
     */
    public boolean isInternetAvailable() {
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }

    /**
     * Runs for 6000 ms with ticks every 1000 ms, so the start button appears about six seconds
     * after permission is confirmed.
     */
    public void startCountdownTimer() {
        new CountDownTimer(6000, 1000) {
            @SuppressLint("WrongConstant")
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time. Example: 5999 ms shows 5, while
                // 800 ms gives 0, which the guard skips, so "0" is never shown.
                long secondsRemaining = millisUntilFinished / 1000;
                if (secondsRemaining > 0) {
                    btn_count.setText("" + secondsRemaining);
                }
                // Hiding the button on every tick keeps it unreachable until onFinish shows it.
                start.setVisibility(View.GONE);

            }

            @SuppressLint("WrongConstant")
            @Override
            public void onFinish() {
                // At the end the counter gives way to the start button.
                btn_count.setVisibility(View.GONE);
                start.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dj_activity_splash);

        // mContext is read by hasStoragePermissions and fetchAdConfig, so it must be set before
        // the permission branch below.
        mContext = DJ_SplashScreen.this;
        activity = DJ_SplashScreen.this;

        // The views are looked up before the permission branch because startCountdownTimer writes
        // to them.
        start = findViewById(R.id.start);
        btn_count = findViewById(R.id.btn_count);

        try {
            // Below Lollipop neither the fetch nor the countdown runs. A tap with an empty
            // adConfigs list then opens the start screen directly. Exceptions from this block are
            // swallowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (hasStoragePermissions()) {
                    fetchAdConfig();
                    startCountdownTimer();
                } else {
                    requestStoragePermissions();
                }
            }
        } catch (Exception e) {
        }


        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a network only a toast is shown, and the splash stays so the user can
                // tap again.
                if (isInternetAvailable()) {
                    // Without a config yet, the start screen opens with no splash ad.
                    if (!adConfigs.isEmpty() && adConfigs.get(0).splashflag) {
                        if (adConfigs.get(0).splashmode.equals("admob")) {
                            if (AdConstants.ADMOB_FETCH_IDS) {
                                // When the ad is shown, navigation happens later in its onAdClosed
                                // listener rather than here.
                                if (mInterstitialAd1.isLoaded()) {
                                    mInterstitialAd1.show();
                                } else {
                                    Intent intent = new Intent(DJ_SplashScreen.this, DJ_Start_Activity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                Intent intent = new Intent(DJ_SplashScreen.this, DJ_Start_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                finish();
                            }
                        } else if (adConfigs.get(0).splashmode.equals("fb")) {
                            // The null check covers an ad never created and an ad already
                            // dismissed; in both cases the start screen opens directly.
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else {
                                Intent intent = new Intent(DJ_SplashScreen.this, DJ_Start_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                finish();
                            }
                        } else if (adConfigs.get(0).splashmode.equals("appnext")) {
                            // When shown, the Appnext close callback performs the navigation;
                            // otherwise the start screen opens now.
                            if (appnextinterstitial.isAdLoaded()) {
                                appnextinterstitial.showAd();
                            } else {
                                Intent intent = new Intent(DJ_SplashScreen.this, DJ_Start_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            // An unrecognised mode opens the start screen without any ad.
                            Intent intent = new Intent(DJ_SplashScreen.this, DJ_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        Intent intent = new Intent(DJ_SplashScreen.this, DJ_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset each time the activity returns to the foreground, which allows the load calls in
        // onSuccess to run.
        isTimerStarted = false;
    }

}
