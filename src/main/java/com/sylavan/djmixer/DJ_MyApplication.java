package com.sylavan.djmixer;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDex;

import d.d.a.a.j;
import d.d.a.a.r;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DJ_MyApplication extends Application {

    private ConfigListener startAdListener;
    d.d.a.a.a_2 client_snaptube = new d.d.a.a.a_2();

    public static ArrayList<AdConfig> xnsvideo_data = new ArrayList<AdConfig>();
    int success = 0;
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

    public void loadConfig(ConfigListener startAdListener) {
        this.startAdListener = startAdListener;
        fetchConfig();
    }

    private void fetchConfig() {

        r rs = new r();
        rs.g("packagename", getApplicationContext().getPackageName());
        client_snaptube.m("http://203.0.113.10/api/config.php", rs, new j() {
            @Override
            public void N(int statusCode, e.a.a.a.e_2[] headers, JSONObject response) {

                Log.e("Response : ", response.toString());
                try {
                    JSONObject obj = new JSONObject(String.valueOf(response));

                    success = obj.getInt("success");
                    if (success == 1) {
                        JSONArray array = obj.getJSONArray("data");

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

                            AdConfig adConfig = new AdConfig();
                            adConfig.setCheckLocalAd(check_localad);
                            adConfig.setCheckGamezopBtn(check_gamezop_btn);
                            adConfig.setGamezopUrl(gamezop_url);
                            adConfig.setStartOneNativeMode(startonenativemode);
                            adConfig.setStartTwoNativeMode(starttwonativemode);
                            adConfig.setMainNativeMode(mainnativemode);
                            adConfig.setMusicNativeMode(musicnativemode);
                            adConfig.setCreativeNativeMode(creativenativemode);
                            adConfig.setMainBannerMode(mainbannermode);
                            adConfig.setExitNativeAdMode(exitnativeadmode);
                            adConfig.setSplashMode(splashmode);
                            adConfig.setTaTostartMode(tatostartmode);
                            adConfig.setTapToStartTwoMode(taptostarttwomode);
                            adConfig.setTapToStartBackMode(taptostartbackmode);
                            adConfig.setExitYesMode(exityesmode);
                            adConfig.setTwoBtnMode(twobtnmode);
                            adConfig.setMusicBtnMode(musicbtnmode);
                            adConfig.setStartOneNativeFlag(startonenativeflag);
                            adConfig.setStartTwoNativeFlag(starttwonativeflag);
                            adConfig.setMainNativeFlag(mainnativeflag);
                            adConfig.setMusicNativeFlag(musicnativeflag);
                            adConfig.setExitNativeAdFlag(exitnativeadflag);
                            adConfig.setCreativeNativeFlag(creativenativeflag);
                            adConfig.setMainBannerFlag(mainbannerflag);
                            adConfig.setSplashFlag(splashflag);
                            adConfig.setTaTostartFlag(tatostartflag);
                            adConfig.setTapToStartBackFlag(taptostartbackflag);
                            adConfig.setTapToStartTwoFlag(taptostarttwoflag);
                            adConfig.setExitYesFlag(exityesflag);
                            adConfig.setTwoBtnFlag(twobtnflag);
                            adConfig.setMusicBtnFlag(musicbtnflag);
                            adConfig.setAdmobInterId(admob_interid);
                            adConfig.setAdmobAppId(admob_appid);
                            adConfig.setAdmobBannerId(admob_bannerid);
                            adConfig.setAdmobNativeId(admob_nativeid);
                            adConfig.setFbTwoBtnInter(fb_twobtninter);
                            adConfig.setFbMusicBtnInter(fb_musicbtninter);
                            adConfig.setFbMainNativeAd(fb_mainnativead);
                            adConfig.setFbMusicNativeAd(fb_musicnativead);
                            adConfig.setFbCreativeNativeAd(fb_creativenativead);
                            adConfig.setFbMainBannerAd(fb_mainbannerad);
                            adConfig.setFbStartOneNativeAd(fb_startonenative);
                            adConfig.setFbStartTwoNativeAd(fb_starttwonativead);
                            adConfig.setFbExitNativeAd(fb_exitnativead);
                            adConfig.setFbSplashInter(fb_splash_inter);
                            adConfig.setFbTaTostartInter(fb_tatostartinter);
                            adConfig.setFbTapToStartBackInter(fb_taptostartbackinter);
                            adConfig.setFbTapToStartTwoInter(fb_taptostarttwointer);
                            adConfig.setFbExitYesInter(fb_exityesinter);
                            adConfig.setMoreApps(moreapps);
                            adConfig.setPrivacyPolicy(privacypolicy);
                            if (i == 0) {
                                AdConstants.ADMOB_INTER_AD = admob_interid;
                                AdConstants.ADMOB_BANNER_AD = admob_bannerid;
                                AdConstants.ADMOB_NATIVE_AD = admob_nativeid;
                                AdConstants.ADMOB_APP_ID = admob_appid;
                                AdConstants.MOREAPPS = moreapps;
                                AdConstants.PRIVACY_POLICY = privacypolicy;
                                AdConstants.ADMOB_FETCH_IDS = true;
                            }
                            xnsvideo_data.add(adConfig);
                        }
                        if (startAdListener != null) {
                            startAdListener.onComplete();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    public interface ConfigListener {
        void onComplete();
    }
}
