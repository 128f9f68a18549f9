/*
 * Runs a two-deck DJ mixing screen, with two looping deck players and six looping loop players
 * kept in static arrays and built in onCreate. Touch and seek-bar events all come back to this
 * activity as the single listener. Each deck's gain comes from its level bar scaled by maxVolume
 * and a 0–100 crossfader, which gives deck 0 the share (1 - c) and deck 1 the share c; the gain is
 * set again whenever a bar moves. A load button may first show a preloaded interstitial ad, whose
 * close callback then opens the music list. The chosen track comes back through onActivityResult
 * and replaces the player of the deck stored in targetDeck. A microphone recording with an
 * on-screen timer runs between the start and stop buttons, and externalActivityOpen keeps audio
 * playing across onPause while the music list or equalizer screen is in front.
 */
package com.sylavan.djmixer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.media.audiofx.Equalizer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class DJ_DJMixerActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, DialogInterface.OnClickListener {

    /**
     * uiHandler only posts idleTask from onResume. mHandler drives the recording timer through
     * mTickExecutor.
     */
    Handler uiHandler = new Handler();
    public Handler mHandler = new Handler();
    /**
     * Request code shared by the music list and both equalizer launches. onActivityResult never
     * compares it, so a result from either screen that carries data is handled as a song choice.
     */
    final static int RQS_OPEN_AUDIO_MP3 = 1;
    private static final String TAG = "DJ Mix InApp";
    private final String LOG_TAG = "myLogs";
    private InterstitialAd fbinterstitialAd_music;
    Interstitial interstitial_Ad_music;
    private Button btngoto, btnyes;
    public Dialog dialog;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd1_music;
    /**
     * Ring buffer of recorder amplitudes, filled on each 100 ms timer tick. With 100 slots it
     * holds about the last ten seconds of samples, and amplitudeIndex is the next slot to write.
     */
    private int amplitudes[] = new int[100];
    private int amplitudeIndex = 0;
    /**
     * Set to 1 by load A and 2 by load B before an ad is shown. The ad close callbacks use it to
     * open the music list for deck 0 or deck 1. Any other value opens nothing.
     */
    int ad_int;
    /**
     * The file of the current or most recent recording. It is set just before prepare and is still
     * set after a failed prepare.
     */
    public File mOutputFile;
    private TextView mTimerTextView;
    /**
     * elapsedRealtime taken when recording starts; stopRecording sets it back to 0.
     */
    public long mStartTime;

    /**
     * Static prefix put in front of "audioSessionId" to form the equalizer intent extra key. While
     * it is unassigned, Java string concatenation makes the key begin with "null".
     */
    public static String pack;
    public MediaRecorder mRecorder;

    /**
     * Absolute path of the recording, shown by showSaveDialog.
     */
    public String mfilepath;
    private TextView savfiletxt;
    private String outputFile = null;
    private ImageView start, stop;



    /**
     * Index i pairs this loop sound with loopButtonIds[i], loopButtons[i] and loopPlayers[i], so
     * all four arrays must stay the same length and order.
     */
    final int[] loopSoundResIds = {R.raw.loop10, R.raw.loop11, R.raw.loop12, R.raw.loop7, R.raw.loop8, R.raw.loop9};
    /**
     * These arrays are static, so they outlive a single activity instance and are shared with any
     * other instance. That is why onCreate releases leftover players before creating new ones, and
     * why only playersOwner, the instance that created the current ones, releases them on destroy.
     */
    static DJ_DJMixerActivity playersOwner;
    static MediaPlayer[] loopPlayers = new MediaPlayer[6];
    /**
     * Marks the loops that onPause paused itself, so onResume restarts only those and not the
     * loops the user stopped.
     */
    static boolean[] pausedLoopFlags = new boolean[loopPlayers.length];
    static MediaPlayer[] deckPlayers = new MediaPlayer[2];
    ImageView[] deckImages = new ImageView[2];
    /**
     * Same pause bookkeeping as pausedLoopFlags, for the two decks.
     */
    static boolean[] pausedDeckFlags = new boolean[deckPlayers.length];
    private String url;
    /**
     * Key of the result-intent extra that holds the chosen track's path or URL.
     */
    public static final String URL = "url";



    /**
     * Re-posts itself before updating the timer, so it ticks about every 100 ms until
     * stopRecording removes it from mHandler.
     */
    public Runnable mTickExecutor = new Runnable() {
        @Override
        public void run() {
            mHandler.postDelayed(mTickExecutor, 100);
            updateRecordTimer();
        }
    };


    /**
     * ExitListener instance: the negative button cancels the dialog and the positive button
     * finishes the activity.
     */
    android.content.DialogInterface.OnClickListener exitListener = new ExitListener(this);
    Runnable idleTask = new IdleTask(this);

    int bandCount;
    /**
     * Default beat loaded into each deck at start-up. The index matches deckPlayers.
     */
    int[] recordBeatIds = {R.raw.record1_beat, R.raw.record2_beat};
    ImageView[] recordViews = new ImageView[2];
    final int[] recordViewIds = {R.id.iv_record1, R.id.iv_record2};
    /**
     * Filled from fx_array. fxIndex wraps over this array's length but also indexes fxSoundResIds,
     * so fx_array must have no more than 14 entries.
     */
    String[] fxNames;
    String[] musicNames;
    int fxIndex = 0;
    /**
     * Maximum music-stream volume, used as the max of both level bars and as the divisor that
     * turns a level into a 0–1 gain.
     */
    int maxVolume;
    /**
     * For a stream maximum of 15 this gives 2 * 15 + 1 = 31.
     */
    int volumeRange;
    private Equalizer mEqualizer;
    int[] deckValues = new int[2];
    AudioManager audioManager;
    /**
     * Each pool is built with maxStreams 1, so a new play on the same pool replaces whatever that
     * pool is already playing.
     */
    SoundPool scratchPool1, scratchPool2, sfxPool;
    int scratch3SoundId;
    /**
     * Id of the FX sample loaded in sfxPool. The FX arrows unload it and load the newly selected
     * one.
     */
    int fxSoundId;
    final int[] fxSoundResIds = {R.raw.fx1, R.raw.fx2, R.raw.fx3, R.raw.fx4, R.raw.fx5, R.raw.fx6, R.raw.fx7, R.raw.fx8, R.raw.fx9, R.raw.fx10, R.raw.fx11, R.raw.fx12, R.raw.fx13, R.raw.fx14};
    MediaPlayer fxPlayer;

    ImageView recordButton1, recordButton2;
    ImageView loadButtonA, loadButtonB, playButtonA, playButtonB, syncButton, fxLeftButton, fxRightButton;
    ImageView[] loopButtons = new ImageView[6];
    Button fxButton;
    LinearLayout backLayout;
    TextView textsong1, textsong2;
    SeekBar crossfadeBar, levelBarA, levelBarB, pitchBar;
    Animation spinAnimation1, spinAnimation2;

    final int[] loopButtonIds = {R.id.iv_loop1, R.id.iv_loop2, R.id.iv_loop3, R.id.iv_loop4, R.id.iv_loop5, R.id.iv_loop6};
    boolean externalActivityOpen = false;
    /**
     * Deck index set by openMusicList and read by onActivityResult to decide which deck the chosen
     * track replaces.
     */
    int targetDeck = 0;
    boolean sessionReady = true;
    boolean audioReady = true;
    /**
     * fxStreamId is the stream returned by the latest FX play (0 before any), and the pitch bar
     * retunes that stream live with setRate.
     */
    int fxStreamId, scratch4SoundId;


    /**
     * Registered as the load listener of scratchPool2 and sfxPool; load completion triggers
     * nothing.
     */
    @Override
    public void onLoadComplete(SoundPool pool, int soundId, int status) {

    }

    /**
     * Looping is cleared before stop and release. Any exception from a player in a bad state is
     * printed and swallowed, so callers go on with their own cleanup.
     */
    private void releasePlayer(MediaPlayer player) {
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.setLooping(false);
                }
                player.stop();
                player.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Order matters here. Leftover static players are released before this instance becomes
     * playersOwner. Deck players must exist before the Equalizer reads deck 0's session. The seek
     * bars must be found and given their max before updateDeckVolume reads them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dj_activity_djmixer);

        // Ads are preloaded only when a connected network is found; otherwise a toast is shown and
        // no ad object is created.
        if (isNetworkAvailable()) {
            if (AdConstants.isActive_adMob) {
                // Assumes adConfigs holds at least one entry. musicbtnmode picks which ad
                // network is preloaded, and any other value preloads none.
                if (DJ_MyApplication.adConfigs.get(0).musicbtnflag) {
                    if (DJ_MyApplication.adConfigs.get(0).musicbtnmode.equals("fb")) {
                        preloadFacebookAd();
                    } else if (DJ_MyApplication.adConfigs.get(0).musicbtnmode.equals("admob")) {
                        preloadAdMobInterstitial();

                    } else if (DJ_MyApplication.adConfigs.get(0).musicbtnmode.equals("appnext")) {
                        preloadAppnextAd();
                    }
                }
            }
        }else {
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }

        // Hardware volume keys then adjust the music stream that every player here uses.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        releaseAllPlayers();
        playersOwner = this;

        audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);

        scratchPool1 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        scratchPool1.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int soundId, int status) {

            }
        });

        scratchPool2 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        scratchPool2.setOnLoadCompleteListener(this);
        sfxPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        sfxPool.setOnLoadCompleteListener(this);

        // Loads the sample that matches fxIndex 0, since fxSoundResIds[0] is R.raw.fx1.
        fxSoundId = sfxPool.load(this, R.raw.fx1, 1);

        scratch3SoundId = scratchPool1.load(this, R.raw.scratch3, 1);
        scratch4SoundId = scratchPool2.load(this, R.raw.scratch4, 1);

        spinAnimation1 = AnimationUtils.loadAnimation(this, R.anim.rotate);
        spinAnimation2 = AnimationUtils.loadAnimation(this, R.anim.rotate);

        fxPlayer = MediaPlayer.create(this, fxSoundResIds[0]);
        fxNames = getResources().getStringArray(R.array.fx_array);

        textsong1 = findViewById(R.id.textsong1);
        textsong2 = findViewById(R.id.textsong2);
        musicNames = getResources().getStringArray(R.array.music_array);

        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Example: a stream maximum of 15 gives 31.
        volumeRange = 2 * maxVolume + 1;

        // The static flags may still be set by an earlier instance, so they are cleared before new
        // players exist.
        Arrays.fill(pausedLoopFlags, false);

        for (int i = 0; i < deckPlayers.length; i++) {
            deckPlayers[i] = MediaPlayer.create(this, recordBeatIds[i]);
            deckPlayers[i].setAudioStreamType(AudioManager.STREAM_MUSIC);
            deckPlayers[i].setLooping(true);
        }
        for (int j = 0; j < loopPlayers.length; j++) {
            loopPlayers[j] = MediaPlayer.create(this, loopSoundResIds[j]);
            loopPlayers[j].setAudioStreamType(AudioManager.STREAM_MUSIC);
            loopPlayers[j].setLooping(true);
        }
        // The Equalizer is attached at priority 0 to deck 0's audio session. Only its band count
        // is used in this class.
        mEqualizer = new Equalizer(0, deckPlayers[0].getAudioSessionId());
        bandCount = mEqualizer.getNumberOfBands();
        Log.d(LOG_TAG, "mn " + bandCount);
        // The equalizer screens only support a 5-band equalizer
        if (bandCount != 5) {
            ImageView btnEquilizer = findViewById(R.id.btn_eqB);
            ImageView btnEquilizer1 = findViewById(R.id.btn_eqA);
            btnEquilizer1.setVisibility(View.INVISIBLE);
            btnEquilizer.setVisibility(View.INVISIBLE);
        }

        // Each loop button is found by the same index that selects its player in onTouch.
        for (int i = 0; i < loopButtons.length; i++) {
            loopButtons[i] = findViewById(loopButtonIds[i]);
            loopButtons[i].setOnTouchListener(this);
        }


        fxLeftButton = findViewById(R.id.iv_fx_left);
        fxRightButton = findViewById(R.id.iv_fx_right);

        loadButtonA = findViewById(R.id.iv_loadA);
        loadButtonB = findViewById(R.id.iv_loadB);
        playButtonA = findViewById(R.id.iv_playA);
        playButtonB = findViewById(R.id.iv_playB);

        recordButton1 = findViewById(R.id.iv_record1);
        recordButton2 = findViewById(R.id.iv_record2);


        fxButton = findViewById(R.id.btn_fx);
        syncButton = findViewById(R.id.btn_sync);

        mTimerTextView = findViewById(R.id.timer);
        start = findViewById(R.id.start);
        stop = findViewById(R.id.stop);

        fxLeftButton.setOnTouchListener(this);
        fxRightButton.setOnTouchListener(this);

        loadButtonA.setOnTouchListener(this);
        loadButtonB.setOnTouchListener(this);
        playButtonA.setOnTouchListener(this);
        playButtonB.setOnTouchListener(this);
        recordButton1.setOnTouchListener(this);
        recordButton2.setOnTouchListener(this);
        fxButton.setOnTouchListener(this);
        syncButton.setOnTouchListener(this);


        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recording only starts while at least one deck is playing, and a tap while already
                // recording keeps the running recording.
                if (!deckPlayers[0].isPlaying()&& !deckPlayers[1].isPlaying()) {
                    Toast.makeText(DJ_DJMixerActivity.this, "Please Select Song & Play it... ", Toast.LENGTH_SHORT).show();
                } else if (mRecorder == null) {
                    Log.e("abc ", "testingabc");
                    // MediaRecorder needs this order: source, output format, encoder, output file,
                    // then prepare and start.
                    mRecorder = new MediaRecorder();
                    // The microphone is the source, so the file holds what the mic picks up from
                    // the room, including the speakers' mix.
                    mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    // HE-AAC is used at 48 kbps from Jelly Bean on; older releases fall back to
                    // plain AAC at 64 kbps.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.HE_AAC);
                        mRecorder.setAudioEncodingBitRate(48000);
                    } else {
                        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        mRecorder.setAudioEncodingBitRate(64000);
                    }
                    mRecorder.setAudioSamplingRate(16000);
                    mOutputFile = createRecordingFile();
                    // Creates the "DJ Mixer" folder if needed. The result of mkdirs is not
                    // checked, and a folder that already exists is fine.
                    mOutputFile.getParentFile().mkdirs();
                    mRecorder.setOutputFile(mOutputFile.getAbsolutePath());
                    mfilepath = mOutputFile.getAbsolutePath();
                    try {
                        if (mRecorder != null) {
                            mRecorder.prepare();
                            mRecorder.start();
                            // The timer tick starts only after start has returned.
                            mHandler.postDelayed(mTickExecutor, 100);
                        }
                        mStartTime = SystemClock.elapsedRealtime();
                        Toast.makeText(DJ_DJMixerActivity.this, "Start Recording... ", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        Log.e("DJ Name Mixer", "prepare() failed " + e.getMessage());
                        // On a prepare failure the recorder is released and cleared, so the next
                        // tap on start can try again.
                        mRecorder.release();
                        mRecorder = null;
                    }
                }


            }
        });

        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A manual stop always keeps the recorded file.
                stopRecording(true);
            }
        });



        crossfadeBar = findViewById(R.id.sb_AB_volume);
        levelBarA = findViewById(R.id.sb_levelA_volume);
        levelBarB = findViewById(R.id.sb_levelB_volume);
        pitchBar = findViewById(R.id.sb_pitch_fx);

        // Both level bars run from 0 to maxVolume and the crossfader from 0 to 100, starting
        // centred.
        levelBarA.setMax(maxVolume);
        levelBarB.setMax(maxVolume);
        crossfadeBar.setMax(100);
        crossfadeBar.setProgress(50);
        // Example with maxVolume 15: A starts at (int) 12.75 = 12 and B at (int) 2.25 = 2. With
        // the crossfader at 50, deck 0 gets 12/15 * 0.5 = 0.4 and deck 1 gets 2/15 * 0.5 ≈ 0.067.
        levelBarA.setProgress((int)(maxVolume * 0.85f));
        levelBarB.setProgress((int)(maxVolume * 0.15f));

        // Listeners are attached only after the initial setProgress calls, so those calls do not
        // reach onProgressChanged.
        crossfadeBar.setOnSeekBarChangeListener(this);
        levelBarA.setOnSeekBarChangeListener(this);
        levelBarB.setOnSeekBarChangeListener(this);
        pitchBar.setOnSeekBarChangeListener(this);

        // The starting gains are applied directly because no listener fired for the initial
        // positions.
        updateDeckVolume(0);
        updateDeckVolume(1);

        Arrays.fill(pausedDeckFlags, false);
        backLayout = findViewById(R.id.back_layout);

        // Uses the same view ids as recordButton1 and recordButton2.
        for (int k = 0; k < recordViews.length; k++) {
            recordViews[k] = findViewById(recordViewIds[k]);
        }
    }

    /**
     * Always creates the AdMob interstitial, but sets its unit id and requests an ad only when
     * ADMOB_FETCH_IDS is true. Setup exceptions are swallowed. onTouch checks the same flag before
     * calling isLoaded.
     */
    public void preloadAdMobInterstitial() {
        mInterstitialAd1_music = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConstants.isActive_adMob) {
            try {
                if (AdConstants.ADMOB_FETCH_IDS) {
                    mInterstitialAd1_music.setAdUnitId(AdConstants.ADMOB_INTER_AD);
                    mInterstitialAd1_music.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }


                        // After the ad closes, ad_int decides which deck's music list opens, and
                        // the next ad is then requested so a later load tap can show one.
                        @Override
                        public void onAdClosed() {

                            if (DJ_MyApplication.adConfigs.get(0).check_localad) {
                                if (ad_int == 1) {
                                    openMusicList(0);
                                }
                                if (ad_int == 2) {
                                    openMusicList(1);
                                }

                            } else {
                                if (ad_int == 1) {
                                    openMusicList(0);
                                }
                                if (ad_int == 2) {
                                    openMusicList(1);
                                }
                            }
                            loadAdMobRequest();
                        }


                    });
                    loadAdMobRequest();
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * The Appnext placement id is read from the adConfigs field fb_musicbtninter. Closing the ad
     * opens the music list for the deck chosen through ad_int.
     */
    public void preloadAppnextAd() {
        this.interstitial_Ad_music = new Interstitial(this, DJ_MyApplication.adConfigs.get(0).fb_musicbtninter);
        interstitial_Ad_music.loadAd();

        interstitial_Ad_music.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                if (ad_int == 1) {
                    openMusicList(0);
                }
                if (ad_int == 2) {
                    openMusicList(1);
                }
            }
        });

        // Load errors are ignored here. onTouch decides from isAdLoaded at the moment of the tap.
        interstitial_Ad_music.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint("WrongConstant")
            @Override
            public void adError(String s) {

            }
        });

    }


    /**
     * The local dialog hides the dialog field. Close only dismisses it, while the creations link
     * starts DJ_MyCreationActivity and finishes this activity, which runs onDestroy and releases
     * its players.
     */
    @SuppressWarnings("deprecation")
    public void showSaveDialog() {
        final Dialog dialog = new Dialog(DJ_DJMixerActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dj_save_dialog);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.CENTER);
        savfiletxt = dialog.findViewById(R.id.txtMessage);
        LinearLayout lin_my_creation = dialog.findViewById(R.id.lin_my_creation);
        LinearLayout lin_Close = dialog.findViewById(R.id.lin_close);
        // The empty-string prefix makes a null path show as "null".
        savfiletxt.setText("" + mfilepath);

        lin_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        lin_my_creation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DJ_DJMixerActivity.this, DJ_MyCreationActivity.class));
                finish();
            }
        });
        dialog.show();
    }

    /**
     * The pattern includes milliseconds, so two recordings started in the same second still get
     * different names. Locale.US keeps the digits ASCII. The file goes in a "DJ Mixer" folder
     * under the external storage root.
     */
    public File createRecordingFile() {
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US);

        String filepath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Date now = new Date();
        String filename = "recording_" + (timeStampFormat.format(now) + ".mp3");
        return new File(filepath + "/DJ Mixer/" + filename);


    }

    /**
     * The save dialog and toast appear only if a recording was active and stopped, the dialog only
     * while the screen is not being destroyed. The recorder is released and the timer stopped
     * either way. With saveFile false, the output file is deleted.
     */
    public void stopRecording(boolean saveFile) {
        try {
            // Dialog and toast are shown only when a recorder actually existed; the cleanup below
            // runs in every case.
            if (mRecorder != null) {
                try {
                    mRecorder.stop();
                    mRecorder.reset();
                } finally {
                    // stop throws when no audio has arrived yet.
                    mRecorder.release();
                    mRecorder = null;
                    // Removing the tick here stops the timer even if stop or reset threw.
                    mHandler.removeCallbacks(mTickExecutor);
                }
                if (!isDestroyed()) {
                    showSaveDialog();
                }

                Toast.makeText(this, "Stop Recording", Toast.LENGTH_SHORT).show();
            }
            // The tick is removed again so a call with no active recorder still stops the timer
            // and resets the start time.
            mStartTime = 0;
            mHandler.removeCallbacks(mTickExecutor);
            if (!saveFile && mOutputFile != null) {
                mOutputFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields are whole minutes, seconds mod 60, and tenths of a second. Example: 75,350 ms gives
     * min 1, sec 75 % 60 = 15, and 753 % 10 = 3, shown as "1:15.3min".
     */
    public void updateRecordTimer() {
        long currentTimeMillis = 0;
        if (mStartTime >= 0) {
            currentTimeMillis = SystemClock.elapsedRealtime() - mStartTime;
        }
        int min = (int) (currentTimeMillis / 60000);
        int sec = (int) (currentTimeMillis / 1000) % 60;
        int millisec = (int) (currentTimeMillis / 100) % 10;
        mTimerTextView.setText(min + ":" + (sec < 10 ? "0" + sec : sec) + "." + millisec + "min");


        // Keep the latest recorder amplitudes in a ring buffer
        if (mRecorder != null) {
            amplitudes[amplitudeIndex] = mRecorder.getMaxAmplitude();
            // The index wraps from 99 back to 0, so the oldest sample is overwritten.
            if (amplitudeIndex >= amplitudes.length - 1) {
                amplitudeIndex = 0;
            } else {
                amplitudeIndex++;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    /**
     * Holds the activity explicitly. The negative button cancels the dialog, the positive button
     * finishes the activity, and any other button does nothing.
     */
    static class ExitListener implements android.content.DialogInterface.OnClickListener {
        final DJ_DJMixerActivity activity;
        ExitListener(DJ_DJMixerActivity activity) { this.activity = activity; }
        @Override public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_NEGATIVE) dialog.cancel();
            else if (which == DialogInterface.BUTTON_POSITIVE) activity.finish();
        }
    }

    /**
     * Posted through uiHandler two seconds after each onResume; its run does nothing.
     */
    static class IdleTask implements Runnable {
        final DJ_DJMixerActivity activity;
        IdleTask(DJ_DJMixerActivity activity) { this.activity = activity; }
        @Override public void run() { }
    }

    /**
     * Reports true only when the active network is both available and connected. Any exception,
     * such as a missing permission, is logged and treated as offline.
     */
    public boolean isNetworkAvailable() {
        boolean isAvail = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                isAvail = true;
            }
            return isAvail;
        } catch (Exception ex) {
            Log.e("Connectivity Exception", ex.getMessage());
            return false;
        }
    }

    /**
     * After the ad is dismissed, the music list opens for the deck chosen through ad_int and
     * another ad is loaded. Exceptions during setup are swallowed, which leaves the load buttons
     * on their no-ad path.
     */
    public void preloadFacebookAd() {
        this.fbinterstitialAd_music = new InterstitialAd(this, DJ_MyApplication.adConfigs.get(0).fb_musicbtninter);

        try {
            this.fbinterstitialAd_music.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (DJ_MyApplication.adConfigs.get(0).check_localad) {
                        if (ad_int == 1) {
                            openMusicList(0);
                        }
                        if (ad_int == 2) {
                            openMusicList(1);
                        }

                    } else {
                        if (ad_int == 1) {
                            openMusicList(0);
                        }
                        if (ad_int == 2) {
                            openMusicList(1);
                        }
                    }

                    fbinterstitialAd_music.loadAd();

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            this.fbinterstitialAd_music.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Gain is level / maxVolume times (1 - c) for deck 0 or c for deck 1, where c = crossfader /
     * 100. Example: crossfader 30 and level A 10 with max 15 gives deck 0 10/15 * 0.7 ≈ 0.467. A
     * playing deck is paused, set and restarted. Only 0 and 1 are valid deck indexes.
     */
    public void updateDeckVolume(int deck) {
        float crossfadeVolume = (float)crossfadeBar.getProgress() / 100.0f;
        float volumeA = (float)levelBarA.getProgress() / maxVolume;
        float volumeB = (float)levelBarB.getProgress() / maxVolume;

        if(deckPlayers[deck].isPlaying()){
            deckPlayers[deck].pause();
            if (deck == 0) {
                deckPlayers[deck].setVolume(volumeA * (1-crossfadeVolume), volumeA * (1-crossfadeVolume));
            } else if (deck == 1) {
                deckPlayers[deck].setVolume(volumeB * crossfadeVolume, volumeB * crossfadeVolume);
            }
            deckPlayers[deck].start();
        } else {
            if (deck == 0) {
                deckPlayers[deck].setVolume(volumeA * (1-crossfadeVolume), volumeA * (1-crossfadeVolume));
            } else if (deck == 1) {
                deckPlayers[deck].setVolume(volumeB * crossfadeVolume, volumeB * crossfadeVolume);
            }
        }

    }


    /**
     * Nothing is paused while the music list or equalizer is open, so the mix keeps playing
     * underneath. Only players paused here are flagged for onResume.
     */
    @Override
    public void onPause() {

        for (int i = 0; i < deckPlayers.length; i++) {
            if(!externalActivityOpen){
                if(deckPlayers[i].isPlaying()){
                    deckPlayers[i].pause();
                    pausedDeckFlags[i] = true;
                }
            }
        }
        for (int j = 0; j < loopPlayers.length; j++) {
            if(!externalActivityOpen){
                if(loopPlayers[j].isPlaying()){
                    loopPlayers[j].pause();
                    pausedLoopFlags[j] = true;
                }
            }
        }

        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();

        // idleTask is posted again on every resume.
        uiHandler.postDelayed(idleTask, 2000);

        // Each flag is cleared once its player restarts, so a second resume does not restart it
        // again.
        for (int i = 0; i < deckPlayers.length; i++) {
            if(pausedDeckFlags[i]){
                deckPlayers[i].start();
                pausedDeckFlags[i] = false;
            }
        }
        for (int j = 0; j < loopPlayers.length; j++) {
            if(pausedLoopFlags[j]){
                loopPlayers[j].start();
                pausedLoopFlags[j] = false;
            }
        }

    }

    /**
     * Also runs for changes made in code, since fromUser is ignored. Seek bars with other ids are
     * ignored.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.sb_pitch_fx:
                // Rate = progress * 2 / 100: progress 50 plays at 1.0 and 100 at 2.0. It acts on
                // the latest FX stream only.
                sfxPool.setRate(fxStreamId, ((float)progress * 2 / 100));
                break;
            case R.id.sb_AB_volume:
                applyCrossfade(progress);
                break;
            case R.id.sb_levelA_volume:
                setDeckLevel(progress, 0);
                break;
            case R.id.sb_levelB_volume:
                setDeckLevel(progress, 1);
                break;
        }
    }

    /**
     * Uses the new crossfader value with the current level bars. Example: at 100, deck 0 gets gain
     * 0 and deck 1 its full level / maxVolume; at 0 the reverse.
     */
    private void applyCrossfade(int crossfadeValue) {
        float volumeB,volumeA;
        float crossfadeVolume;
        volumeA = (float)levelBarA.getProgress() / maxVolume;
        volumeB = (float)levelBarB.getProgress() / maxVolume;
        crossfadeVolume = (float)crossfadeValue / 100;

        for(int i = 0; i < deckPlayers.length; i++){
            if(!deckPlayers[i].isPlaying()){
                if (i == 0)
                    deckPlayers[i].setVolume(volumeA * (1-crossfadeVolume), volumeA * (1-crossfadeVolume));
                else if (i == 1) {
                    deckPlayers[i].setVolume(volumeB * crossfadeVolume, volumeB * crossfadeVolume);
                }
            } else {
                deckPlayers[i].pause();
                if (i == 0) {
                    deckPlayers[i].setVolume(volumeA * (1-crossfadeVolume), volumeA * (1-crossfadeVolume));
                } else if (i == 1) {
                    deckPlayers[i].setVolume(volumeB * crossfadeVolume, volumeB * crossfadeVolume);
                }

                deckPlayers[i].start();
            }
        }
    }

    /**
     * Uses the new level value directly, not the bar, with the current crossfader. Example: level
     * 15 of max 15 at crossfader 50 gives deck 0 15 * 0.5 / 15 = 0.5.
     */
    private void setDeckLevel(int levelValue, int deck) {
        float crossfadeVolume = (float)crossfadeBar.getProgress() / 100;

        if(deckPlayers[deck].isPlaying()){
            deckPlayers[deck].pause();
            if (deck == 0) {
                deckPlayers[deck].setVolume((levelValue * (1-crossfadeVolume) / maxVolume), (levelValue * (1-crossfadeVolume) / maxVolume));
            } else if (deck == 1) {
                deckPlayers[deck].setVolume((levelValue * crossfadeVolume / maxVolume), (levelValue * crossfadeVolume / maxVolume));
            }
            deckPlayers[deck].start();
        } else {
            if (deck == 0) {
                deckPlayers[deck].setVolume((levelValue * (1-crossfadeVolume) / maxVolume), (levelValue * (1-crossfadeVolume) / maxVolume));
            } else if (deck == 1) {
                deckPlayers[deck].setVolume((levelValue * crossfadeVolume / maxVolume), (levelValue * crossfadeVolume / maxVolume));
            }
        }
    }

    /**
     * Acts only on ACTION_DOWN and always returns false, leaving the event to the view's own
     * handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {


            for(int i = 0; i < loopButtons.length; i++){
                if(view.getId() == loopButtonIds[i]){
                    // Stopping a loop pauses it and seeks to 0, so the next tap starts it from the
                    // beginning.
                    if(loopPlayers[i].isPlaying()){
                        loopButtons[i].setImageResource(R.drawable.play_ic);
                        if(loopPlayers[i].isPlaying()){
                            loopPlayers[i].pause();
                            loopPlayers[i].seekTo(0);
                        }
                    } else {
                        loopButtons[i].setImageResource(R.drawable.pause_ic);
                        if(!loopPlayers[i].isPlaying()){
                            loopPlayers[i].start();
                        }
                    }
                }
            }
            int viewId = view.getId();

            if (viewId == R.id.btn_fx) {
                // Rate is progress * 2 / 100 plus 0.01, so progress 0 still gives 0.01 rather than
                // 0. The returned stream id is kept so the pitch bar can retune this stream.
                fxStreamId = sfxPool.play(fxSoundId, 1.0f, 1.0f, 0, 0, ((float)pitchBar.getProgress() * 2 / 100) + 0.01f);
            } else if (viewId == R.id.btn_sync) {
                rewindAndRestart();
            } else if (viewId == R.id.iv_playA) {
                togglePlayback(R.id.iv_playA, 0);
            } else if (viewId == R.id.iv_playB) {
                togglePlayback(R.id.iv_playB, 1);
            } else if (viewId == R.id.iv_record1) {
                // A scratch sounds only while its deck is playing.
                if(deckPlayers[0].isPlaying()){
                    scratchPool1.play(scratch3SoundId, 1, 1, 0, 0, 1);
                }
            } else if (viewId == R.id.iv_record2) {

                if(deckPlayers[1].isPlaying()){
                    scratchPool2.play(scratch4SoundId, 1, 1, 0, 0, 1);
                }
            } else if (viewId == R.id.iv_fx_left) {
                // Stepping left from index 0 wraps to the last FX name, and stepping right from
                // the last wraps to 0.
                if (fxIndex > 0)
                    fxIndex--;
                else
                    fxIndex = fxNames.length - 1;
                fxButton.setText(fxNames[fxIndex]);
                // The previous sample is unloaded before the new one loads. The rate is then
                // applied to the stream id from the last play.
                sfxPool.unload(fxSoundId);
                fxSoundId = sfxPool.load(this, fxSoundResIds[fxIndex], 1);
                sfxPool.setRate(fxStreamId, ((float)pitchBar.getProgress() * 2 / 100));
            } else if (viewId == R.id.iv_fx_right) {
                if (fxIndex < fxNames.length - 1)
                    fxIndex++;
                else
                    fxIndex = 0;
                fxButton.setText(fxNames[fxIndex]);
                sfxPool.unload(fxSoundId);
                fxSoundId = sfxPool.load(this, fxSoundResIds[fxIndex], 1);
                sfxPool.setRate(fxStreamId, ((float)pitchBar.getProgress() * 2 / 100));
            } else if (viewId == R.id.iv_loadA) {
                // If a preloaded ad is shown, the music list opens later from that ad's close
                // callback; in every other case it opens at once. Load B below does the same for
                // deck 1 with ad_int 2.
                ad_int = 1;
                if (DJ_MyApplication.adConfigs.get(0).musicbtnflag) {
                    if (DJ_MyApplication.adConfigs.get(0).musicbtnmode.equals("admob")) {
                        if (AdConstants.ADMOB_FETCH_IDS) {
                            if (this.mInterstitialAd1_music.isLoaded()) {
                                this.mInterstitialAd1_music.show();
                            } else {
                                openMusicList(0);
                            }
                        } else {
                            openMusicList(0);
                        }
                    } else if (DJ_MyApplication.adConfigs.get(0).musicbtnmode.equals("fb")) {

                        if (fbinterstitialAd_music != null && fbinterstitialAd_music.isAdLoaded()) {
                            fbinterstitialAd_music.show();
                        } else {
                            openMusicList(0);
                        }

                    } else if (DJ_MyApplication.adConfigs.get(0).musicbtnmode.equals("appnext")) {
                        if (interstitial_Ad_music.isAdLoaded()) {
                            interstitial_Ad_music.showAd();

                        } else {
                            openMusicList(0);
                        }
                    }

                } else {
                    openMusicList(0);
                }
            } else if (viewId == R.id.iv_loadB) {
                ad_int = 2;
                if (DJ_MyApplication.adConfigs.get(0).musicbtnflag) {
                    if (DJ_MyApplication.adConfigs.get(0).musicbtnmode.equals("admob")) {
                        if (AdConstants.ADMOB_FETCH_IDS) {
                            if (mInterstitialAd1_music.isLoaded()) {
                                mInterstitialAd1_music.show();
                            } else {
                                openMusicList(1);

                            }
                        } else {
                            openMusicList(1);
                        }
                    } else if (DJ_MyApplication.adConfigs.get(0).musicbtnmode.equals("fb")) {

                        if (fbinterstitialAd_music != null && fbinterstitialAd_music.isAdLoaded()) {
                            fbinterstitialAd_music.show();
                        } else {
                            openMusicList(1);
                        }

                    } else if (DJ_MyApplication.adConfigs.get(0).musicbtnmode.equals("appnext")) {
                        if (interstitial_Ad_music.isAdLoaded()) {
                            interstitial_Ad_music.showAd();

                        } else {
                            openMusicList(1);
                        }

                    }

                } else {
                    openMusicList(1);
                }
            }
        }
        return false;
    }

    /**
     * The flag is set before the launch so the onPause that follows keeps audio playing.
     * targetDeck is read only later, when the result comes back.
     */
    private void openMusicList(int deckIndex) {
        externalActivityOpen = true;
        startActivityForResult(new Intent(this,DJ_MusicListActivity.class), RQS_OPEN_AUDIO_MP3);
        targetDeck = deckIndex;
    }

    /**
     * The spin animation runs on the deck's record image only while the deck plays, and the button
     * icon shows the action the next tap will take.
     */
    private void togglePlayback(int buttonId, int deckIndex) {
        ImageView button = findViewById(buttonId);
        if(deckPlayers[deckIndex].isPlaying()){
            deckPlayers[deckIndex].pause();
            button.setImageResource(R.drawable.play_ic);
            if (deckIndex == 0) {
                spinAnimation1.cancel();
            } else if (deckIndex == 1) {
                spinAnimation2.cancel();
            }
        } else {
            deckPlayers[deckIndex].start();
            button.setImageResource(R.drawable.pause_ic);
            if (deckIndex == 0) {
                recordButton1.startAnimation(spinAnimation1);
            } else if (deckIndex == 1) {
                recordButton2.startAnimation(spinAnimation2);
            }
        }
    }

    /**
     * Public with a single View parameter, the form an XML android:onClick handler needs.
     */
    public void eqA(View v){
        openEqualizerDeck1();
    }
    public void eqB(View v){
        openEqualizerDeck2();
    }
    /**
     * Passes the deck's audio session id so the equalizer screen can work on that deck's output.
     * The flag keeps playback running while that screen is open.
     */
    private void openEqualizerDeck1() {
        Intent i = new Intent(this,DJ_EquilizerActivity.class);
        i.putExtra(pack + "audioSessionId", deckPlayers[0].getAudioSessionId());
        externalActivityOpen = true;
        Log.d(LOG_TAG, "id = " + deckPlayers[0].getAudioSessionId());
        startActivityForResult(i, RQS_OPEN_AUDIO_MP3);
    }
    private void openEqualizerDeck2() {
        Intent i = new Intent(this,DJ_EquilizerActivity.class);
        i.putExtra(pack + "audioSessionId", deckPlayers[1].getAudioSessionId());
        externalActivityOpen = true;
        Log.d(LOG_TAG, "id = " + deckPlayers[1].getAudioSessionId());
        startActivityForResult(i, RQS_OPEN_AUDIO_MP3);
    }

    /**
     * Each released player is set to null so later calls skip it. A failure on one player is
     * printed and the loop goes on with the rest.
     */
    private void releaseAllPlayers(){

        for(int i = 0; i < deckPlayers.length; i++){
            if(deckPlayers[i] != null){
                try{
                    deckPlayers[i].release();
                    deckPlayers[i] = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        if(fxPlayer != null){
            try{
                fxPlayer.release();
                fxPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for(int i = 0; i < loopPlayers.length; i++){
            if(loopPlayers[i] != null){
                try{
                    loopPlayers[i].release();
                    loopPlayers[i] = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    @Override
    public void onDestroy() {
        // Players are released before super.onDestroy. The shared ones are left alone once a newer
        // instance has replaced them and still uses them.
        if (playersOwner == this) {
            releaseAllPlayers();
            playersOwner = null;
        } else {
            releasePlayer(fxPlayer);
        }
        // An active recording is stopped and kept, and the timer stops with it.
        stopRecording(true);
        // The pools and the equalizer belong to this instance and are released on every destroy.
        scratchPool1.release();
        scratchPool2.release();
        sfxPool.release();
        mEqualizer.release();

        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // No data means no song was chosen; the flag is cleared and the decks are left as they
        // were.
        if(data == null){
            externalActivityOpen = false;
            return;
        }
        else {
            // The label text is taken from DJ_MusicListActivity.songName, which must be set before that
            // screen returns.
            TextView songLabel = (targetDeck == 0) ? textsong1 : textsong2;
            songLabel.setText(DJ_MusicListActivity.songName);

        }
        externalActivityOpen = false;
        url = data.getStringExtra(URL);
        // Whether the deck was playing is read before release, so the new track resumes only if
        // the old one was playing.
        boolean isPlaying = deckPlayers[targetDeck].isPlaying();
        releasePlayer(deckPlayers[targetDeck]);
        // A fresh player replaces the old one in the static array. Data-source and prepare errors
        // are only printed.
        deckPlayers[targetDeck] = new MediaPlayer();
        try {
            deckPlayers[targetDeck].setDataSource(url);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        deckPlayers[targetDeck].setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // prepare is synchronous, so the main thread waits until the chosen source is ready.
            deckPlayers[targetDeck].prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        deckPlayers[targetDeck].setLooping(true);
        // The new player starts at full gain, so the level and crossfader gain is applied before
        // any start.
        updateDeckVolume(targetDeck);
        if(isPlaying){
            deckPlayers[targetDeck].start();
        }
    }

    // Rewinds every playing deck and loop to the start and resumes them together
    private void rewindAndRestart(){
        // Everything is paused and rewound first and then started in quick succession, so the
        // loops and decks restart close together. Only players that were playing restart.
        boolean isPlayingDeck[] = new boolean[deckPlayers.length];
        boolean isPlayingLoop[] = new boolean[loopPlayers.length];
        Arrays.fill(isPlayingLoop, false);

        for(int i = 0; i < deckPlayers.length; i++){
            if(deckPlayers[i].isPlaying()){
                deckPlayers[i].pause();
                deckPlayers[i].seekTo(0);
                isPlayingDeck[i] = true;
            }
        }

        for(int i = 0; i < loopPlayers.length; i++){
            if(loopPlayers[i].isPlaying()){
                loopPlayers[i].pause();
                loopPlayers[i].seekTo(0);
                isPlayingLoop[i] = true;
            }
        }

        for(int i = 0; i < loopPlayers.length; i++){
            if(isPlayingLoop[i]){
                loopPlayers[i].start();
            }
        }

        for (int i = 0; i < deckPlayers.length; ++i) {
            if(isPlayingDeck[i]){
                deckPlayers[i].start();
            }
        }
    }

    /**
     * Requests the next interstitial for mInterstitialAd1_music; it is called after preloading and
     * again after each ad closes.
     */
    private void loadAdMobRequest() {
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        mInterstitialAd1_music.loadAd(builder.build());
    }


    /**
     * super is not called, so back opens DJ_MainActivity without finishing this activity, and
     * playback is left as it is.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(DJ_DJMixerActivity.this, DJ_MainActivity.class));
    }
    /**
     * Same button handling as ExitListener, for dialogs that use the activity itself as their
     * listener.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {

            dialog.cancel();
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            finish();
        }
    }
}
