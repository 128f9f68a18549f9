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

    private ProgressDialog progressDialog;
    private static final int PERMISSION_REQUEST_CODE = 1;
    ImageView start;
    TextView btn_count;
    AlertDialog alertDialog;
    public static ArrayList<AdConfig> xnsvideo_data = new ArrayList<>();
    AsyncHttpClient client_snaptube = new AsyncHttpClient();
    int success = 0;
    boolean check_localad;
    boolean startonenativeflag, starttwonativeflag, mainnativeflag, musicnativeflag, exitnativeadflag, creativenativeflag, exityesflag, taptostartbackflag, taptostarttwoflag, mainbannerflag, splashflag, tatostartflag, twobtnflag, musicbtnflag;

    String startonenativemode, starttwonativemode, mainnativemode, musicnativemode, exitnativeadmode, creativenativemode, exityesmode, taptostartbackmode, taptostarttwomode, mainbannermode, splashmode, tatostartmode, twobtnmode, musicbtnmode;

    private Interstitial appnextinterstitial;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd1;
    boolean isTimerStarted;

    KProgressHUD hud;


    private InterstitialAd interstitialAd;
    private Context mContext;
    private Activity activity;
    private Timer timer;


    private boolean hasStoragePermissions() {
        int writePerm = ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE);
        int readPerm = ContextCompat.checkSelfPermission(mContext, READ_EXTERNAL_STORAGE);
        return !(writePerm != PackageManager.PERMISSION_GRANTED &&
                readPerm != PackageManager.PERMISSION_GRANTED);
    }

    private void fetchAdConfig() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("packagename", mContext.getPackageName());

        client_snaptube.post(AdConstants.CONFIG_URL, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {
                // Request failed: continue with a default config
                AdConfig music_back = new AdConfig();
                music_back.setCheck_localad(true);
                music_back.setCheck_gamezop_btn("");
                music_back.setGamezop_url("");
                music_back.setExtramode("");
                music_back.setMainnativemode("");
                music_back.setMusicnativemode("");
                music_back.setCreativenativemode("");
                music_back.setStartonenativemode("");
                music_back.setStarttwonativemode("");
                music_back.setMainbannermode("");
                music_back.setExitnativeadmode("");
                music_back.setAdmob_nativeid("");
                music_back.setSplashmode("");
                music_back.setTatostartmode("");
                music_back.setTaptostarttwomode("");
                music_back.setTaptostartbackmode("");
                music_back.setExityesmode("");
                music_back.setTwobtnmode("");
                music_back.setMusicbtnmode("");
                music_back.setExtraflag(true);
                music_back.setStartonenativeflag(true);
                music_back.setStarttwonativeflag(true);
                music_back.setMainnativeflag(true);
                music_back.setMusicnativeflag(true);
                music_back.setExitnativeadflag(true);
                music_back.setCreativenativeflag(true);
                music_back.setMainbannerflag(true);
                music_back.setSplashflag(true);
                music_back.setTatostartflag(true);
                music_back.setTaptostartbackflag(true);
                music_back.setTaptostarttwoflag(true);
                music_back.setExityesflag(true);
                music_back.setTwobtnflag(true);
                music_back.setMusicbtnflag(true);

                music_back.setExtraid("");
                music_back.setAdmob_interid("");
                music_back.setAdmob_appid("");
                music_back.setAdmob_bannerid("");

                music_back.setFb_twobtninter("");
                music_back.setFb_musicbtninter("");
                music_back.setFb_mainnativead("");
                music_back.setFb_musicnativead("");
                music_back.setFb_creativenativead("");
                music_back.setFb_mainbannerad("");
                music_back.setFb_startonenativead("");
                music_back.setFb_starttwonativead("");
                music_back.setFb_exitnativead("");
                music_back.setFb_splash_inter("");
                music_back.setFb_tatostartinter("");
                music_back.setFb_taptostartbackinter("");
                music_back.setFb_taptostarttwointer("");
                music_back.setFb_exityesinter("");
                music_back.setMoreapps("");
                music_back.setPrivacypolicy("");
                xnsvideo_data.add(music_back);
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
                    JSONObject jsonObj = new JSONObject(String.valueOf(response));
                    success = jsonObj.getInt("success");

                    if (success == 1) {
                        JSONArray jsonArray = jsonObj.getJSONArray("data");
                        // A new answer replaces the entries of an earlier start.
                        xnsvideo_data.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject c = jsonArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + c);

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

                            AdConfig xnsvideo = new AdConfig();
                            xnsvideo.setCheck_localad(check_localad);
                            xnsvideo.setCheck_gamezop_btn(check_gamezop_btn);
                            xnsvideo.setGamezop_url(gamezop_url);

                            xnsvideo.setStartonenativemode(startonenativemode);
                            xnsvideo.setStarttwonativemode(starttwonativemode);
                            xnsvideo.setMainnativemode(mainnativemode);
                            xnsvideo.setMusicnativemode(musicnativemode);
                            xnsvideo.setCreativenativemode(creativenativemode);
                            xnsvideo.setMainbannermode(mainbannermode);
                            xnsvideo.setExitnativeadmode(exitnativeadmode);
                            xnsvideo.setSplashmode(splashmode);

                            xnsvideo.setTatostartmode(tatostartmode);
                            xnsvideo.setTaptostarttwomode(taptostarttwomode);
                            xnsvideo.setTaptostartbackmode(taptostartbackmode);
                            xnsvideo.setExityesmode(exityesmode);
                            xnsvideo.setTwobtnmode(twobtnmode);
                            xnsvideo.setMusicbtnmode(musicbtnmode);

                            xnsvideo.setStartonenativeflag(startonenativeflag);
                            xnsvideo.setStarttwonativeflag(starttwonativeflag);
                            xnsvideo.setMainnativeflag(mainnativeflag);
                            xnsvideo.setMusicnativeflag(musicnativeflag);
                            xnsvideo.setExitnativeadflag(exitnativeadflag);
                            xnsvideo.setCreativenativeflag(creativenativeflag);
                            xnsvideo.setMainbannerflag(mainbannerflag);
                            xnsvideo.setSplashflag(splashflag);
                            xnsvideo.setTatostartflag(tatostartflag);
                            xnsvideo.setTaptostartbackflag(taptostartbackflag);
                            xnsvideo.setTaptostarttwoflag(taptostarttwoflag);
                            xnsvideo.setExityesflag(exityesflag);
                            xnsvideo.setTwobtnflag(twobtnflag);
                            xnsvideo.setMusicbtnflag(musicbtnflag);

                            xnsvideo.setAdmob_interid(admob_interid);
                            xnsvideo.setAdmob_appid(admob_appid);
                            xnsvideo.setAdmob_bannerid(admob_bannerid);
                            xnsvideo.setAdmob_nativeid(admob_nativeid);

                            xnsvideo.setFb_twobtninter(fb_twobtninter);
                            xnsvideo.setFb_musicbtninter(fb_musicbtninter);

                            xnsvideo.setFb_mainnativead(fb_mainnativead);
                            xnsvideo.setFb_musicnativead(fb_musicnativead);
                            xnsvideo.setFb_creativenativead(fb_creativenativead);
                            xnsvideo.setFb_mainbannerad(fb_mainbannerad);
                            xnsvideo.setFb_startonenativead(fb_startonenativead);
                            xnsvideo.setFb_starttwonativead(fb_starttwonativead);
                            xnsvideo.setFb_exitnativead(fb_exitnativead);
                            xnsvideo.setFb_splash_inter(fb_splash_inter);
                            xnsvideo.setFb_tatostartinter(fb_tatostartinter);
                            xnsvideo.setFb_taptostartbackinter(fb_taptostartbackinter);
                            xnsvideo.setFb_taptostarttwointer(fb_taptostarttwointer);
                            xnsvideo.setFb_exityesinter(fb_exityesinter);

                            xnsvideo.setMoreapps(moreapps);
                            xnsvideo.setPrivacypolicy(privacypolicy);


                            if (i == 0) {
                                AdConstants.ADMOB_INTER_AD = admob_interid;
                                AdConstants.ADMOB_BANNER_AD = admob_bannerid;
                                AdConstants.ADMOB_NATIVE_AD = admob_nativeid;
                                AdConstants.ADMOB_APP_ID = admob_appid;

                                AdConstants.MOREAPPS = moreapps;
                                AdConstants.PRIVACY_POLICY = privacypolicy;

                                AdConstants.ADMOB_FETCH_IDS = true;

                            }

                            xnsvideo_data.add(xnsvideo);
                        }

                        if (xnsvideo_data.get(0).splashflag) {
                            if (xnsvideo_data.get(0).splashmode.equals("fb")) {
                                if (timer != null) {
                                    timer.cancel();
                                    timer.purge();
                                }
                                if (!isTimerStarted) {
                                    loadFacebookInterstitial();
                                }
                            } else if (xnsvideo_data.get(0).splashmode.equals("admob")) {
                                if (timer != null) {
                                    timer.cancel();
                                    timer.purge();
                                }
                                if (!isTimerStarted) {
                                    loadAdMobInterstitial();
                                }
                            } else if (xnsvideo_data.get(0).splashmode.equals("appnext")) {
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

    private void loadAdMobRequest() {
        com.google.android.gms.ads.AdRequest.Builder adRequestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        adRequestBuilder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        com.google.android.gms.ads.AdRequest adRequest = adRequestBuilder.build();
        mInterstitialAd1.loadAd(adRequest);
    }

    private void requestStoragePermissions() {
        androidx.core.app.ActivityCompat.requestPermissions(this,
                new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_CODE) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            fetchAdConfig();
            startCountdownTimer();
        } else {
            finish();
        }
    }


    public void loadFacebookInterstitial() {
        interstitialAd = new InterstitialAd(getApplicationContext(), xnsvideo_data.get(0).fb_splash_inter);
        interstitialAd.loadAd();

        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    progressDialog = new ProgressDialog(DJ_SplashScreen.this);
                    progressDialog.setMessage("Ad Loading...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();
                    progressDialog.setCancelable(false);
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
                    if (xnsvideo_data.get(0).check_localad) {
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
                    if (xnsvideo_data.get(0).check_localad) {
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


    public void loadAdMobInterstitial() {
        mInterstitialAd1 = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConstants.isActive_adMob) {
            try {
                if (AdConstants.ADMOB_FETCH_IDS) {
                    mInterstitialAd1.setAdUnitId(AdConstants.ADMOB_INTER_AD);
                    mInterstitialAd1.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {

                            if (xnsvideo_data.get(0).check_localad) {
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

    public void loadAppnextInterstitial() {
        appnextinterstitial = new Interstitial(this, xnsvideo_data.get(0).fb_splash_inter);
        try {

            appnextinterstitial.setOnAdClickedCallback(new OnAdClicked() {
                @Override
                public void adClicked() {
                }
            });

            appnextinterstitial.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {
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

    public void startCountdownTimer() {
        new CountDownTimer(6000, 1000) {
            @SuppressLint("WrongConstant")
            @Override
            public void onTick(long millisUntilFinished) {
                long secondsRemaining = millisUntilFinished / 1000;
                if (secondsRemaining > 0) {
                    btn_count.setText("" + secondsRemaining);
                }
                start.setVisibility(View.GONE);

            }

            @SuppressLint("WrongConstant")
            @Override
            public void onFinish() {
                btn_count.setVisibility(View.GONE);
                start.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dj_activity_splash);

        mContext = DJ_SplashScreen.this;
        activity = DJ_SplashScreen.this;

        start = findViewById(R.id.start);
        btn_count = findViewById(R.id.btn_count);

        try {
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

                if (isInternetAvailable()) {
                    // Without a config yet, the start screen opens with no splash ad.
                    if (!xnsvideo_data.isEmpty() && xnsvideo_data.get(0).splashflag) {
                        if (xnsvideo_data.get(0).splashmode.equals("admob")) {
                            if (AdConstants.ADMOB_FETCH_IDS) {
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
                        } else if (xnsvideo_data.get(0).splashmode.equals("fb")) {
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else {
                                Intent intent = new Intent(DJ_SplashScreen.this, DJ_Start_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                finish();
                            }
                        } else if (xnsvideo_data.get(0).splashmode.equals("appnext")) {
                            if (appnextinterstitial.isAdLoaded()) {
                                appnextinterstitial.showAd();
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
        isTimerStarted = false;
    }

}
