/*
 * Shows the user's saved mixes in a list and, when the network is up and the creative-native slot
 * is enabled, one ad above it. onCreate reads the flag and the mode from the first entry of
 * DJ_MyApplication.adConfigs and picks a loader for "fb", "admob" or "appnext". The fb and appnext
 * loaders take their placement ids from DJ_SplashScreen.adConfigs. The list comes from a
 * FileWalker scan of the "DJ Mixer" folder on external storage into AppPaths.fileList, which
 * MyCreationsAdapter then displays. The toolbar and the back key both start DJ_MainActivity.
 */
package com.sylavan.djmixer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.sylavan.djmixer.Utility.AppPaths;
import com.sylavan.djmixer.Utility.FileWalker;
import com.sylavan.djmixer.adapters.MyCreationsAdapter;

import java.util.ArrayList;
import java.util.List;

public class DJ_MyCreationActivity extends AppCompatActivity {

    private ListView lvMyCreation;
    private FileWalker fileWalker;

    private LinearLayout llBackForMyCreation;

    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;
    DJ_TemplateView template;
    //appnext banner
    BannerView bannerView1;



    /**
     * Builds the fb ad view inside native_ad_container and binds the loaded ad's texts and media
     * to it.
     */
    private void renderNativeAd(NativeAd ad)
    {
        // Detaches the ad from any views it was registered with before, since
        // registerViewForInteraction below binds it again.
        ad.unregisterView();

        //add native ad to the native ad view
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // The inflated layout is attached to the activity's hierarchy first, so the findViewById
        // calls below can find its child views.
        LayoutInflater inflater = LayoutInflater.from(this);
        adView = (LinearLayout) inflater.inflate(R.layout.dj_unitad_fb, nativeAdContainer, false);
        nativeAdContainer.addView(adView);


        //Add Choices icon
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        // The choices icon goes to index 0 of the same container, which places it before the
        // inflated ad layout.
        AdChoicesView adChoicesView = new AdChoicesView(this,ad, true);
        adChoicesContainer.addView(adChoicesView,0);


        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE, unlike GONE, keeps the button's space in the layout when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());



        // Only the title and the call-to-action button respond to clicks; the media and the icon
        // are passed to the SDK separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        ad.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon, clickableViews);
    }

    private void loadFacebookAd()
    {
        // The placement id is the first config entry's fb_creativenativead; the ad is loaded
        // asynchronously and drawn from onAdLoaded.
        nativeAd = new NativeAd(DJ_MyCreationActivity.this, DJ_SplashScreen.adConfigs.get(0).fb_creativenativead);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            @SuppressLint("WrongConstant")
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                renderNativeAd(nativeAd);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };
        nativeAd.setAdListener(nativeAdListener);

        // load the ad
        nativeAd.loadAd();
    }


    /**
     * Any exception, such as a missing config entry or banner view, is caught and ignored, so the
     * rest of onCreate still runs.
     */
    public void loadAppnextBanner(){
        try {


            bannerView1 = findViewById(R.id.banner1);

            // The placement id is read from the same fb_creativenativead field that the fb loader
            // uses.
            bannerView1.setPlacementId(DJ_SplashScreen.adConfigs.get(0).fb_creativenativead);


            bannerView1.loadAd(new BannerAdRequest());
            // The banner is shown as soon as the request is sent, before any result arrives.
            bannerView1.setVisibility(View.VISIBLE);

            bannerView1.setBannerListener(new BannerListener() {
                @Override
                public final void onError(AppnextError error) {
                    super.onError(error);
                }
            });

        } catch (Exception ignored) {

        }
    }


    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. Any exception is logged and gives false.
     */
    public boolean isNetworkAvailable() {
        boolean networkstate = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                networkstate = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return networkstate;
    }

    /**
     * Uses the AdMob app id and native unit id that DJ_MyApplication copied into AdConstants from
     * the first config entry.
     */
    public void loadAdmobNative(){
        MobileAds.initialize(this, AdConstants.ADMOB_APP_ID);

        AdLoader.Builder builder = new AdLoader.Builder(this, AdConstants.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The template is shown only once an ad has arrived, and it is given the default
                // style.
                template.setVisibility(View. VISIBLE);

                TemplateStyle styles = new TemplateStyle.Builder().build();
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    @Override
    public void onBackPressed() {
        // Starts the main screen instead of calling super, so this activity is not finished and
        // stays on the back stack.
        startActivity(new Intent(DJ_MyCreationActivity.this, DJ_MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dj_activity_my_creation);
        template =  findViewById(R.id.my_template);


        if (isNetworkAvailable()){
            // Reads adConfigs.get(0) directly, so the list must hold at least one entry before
            // this screen opens.
            if (DJ_MyApplication.adConfigs.get(0).creativenativeflag){
                if (DJ_MyApplication.adConfigs.get(0).creativenativemode.equals("fb")){
                    loadFacebookAd();
                }else

                if (DJ_MyApplication.adConfigs.get(0).creativenativemode.equals("admob")){
                    loadAdmobNative();
                }else
                    if (DJ_MyApplication.adConfigs.get(0).creativenativemode.equals("appnext")){
                        loadAppnextBanner();
                    }
            }

        }else {
            // Without a network connection no ad is requested, but the list below is still built.
            Toast.makeText(getApplicationContext(),"Connect Internet",Toast.LENGTH_LONG).show();
        }


        ImageView toolbar = findViewById(R.id.toolbar);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DJ_MyCreationActivity.this,DJ_MainActivity.class);
                startActivity(intent);
            }
        });


        lvMyCreation = findViewById(R.id.lvMyCreation);
        // The file list is static and shared, so it is cleared first; otherwise reopening the
        // screen would add every file again.
        AppPaths.fileList.clear();
        fileWalker = new FileWalker();
        fileWalker.walk(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DJ Mixer/");
        lvMyCreation.setAdapter(new MyCreationsAdapter(AppPaths.fileList,this));

    }
}
