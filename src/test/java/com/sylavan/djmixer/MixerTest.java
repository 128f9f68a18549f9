/*
 * Robolectric tests of the mixer screen and of the song picker and equalizer screens it opens.
 * Before each test the config is loaded and a mixer is built through setup with the looper idled.
 * Tests then act by touching or clicking views and check the static deckPlayers and loopPlayers
 * arrays, the sound pools, the recorder and the activities that get started. The controller is
 * kept so a test can pause, resume or destroy that same mixer.
 */
package com.sylavan.djmixer;

import static android.os.Looper.getMainLooper;
import static com.sylavan.djmixer.DJ_DJMixerActivity.deckPlayers;
import static com.sylavan.djmixer.DJ_DJMixerActivity.loopPlayers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

public class MixerTest extends AppTestBase {
    ActivityController<DJ_DJMixerActivity> controller;
    DJ_DJMixerActivity mixer;

    @Before
    public void openMixer() throws Exception {
        // The config is loaded before the mixer is built, so the mixer finds it filled when
        // created.
        loadConfig();
        controller = Robolectric.buildActivity(DJ_DJMixerActivity.class).setup();
        mixer = controller.get();
        shadowOf(getMainLooper()).idle();
    }

    static int imageOf(Activity activity, int id) {
        // The resource id a button's drawable was created from shows which icon, play_ic or
        // pause_ic, is set.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static float volume(int deck) {
        // Only the left channel is read as the deck's volume.
        return shadowOf(deckPlayers[deck]).getLeftVolume();
    }

    /**
     * With maxVolume 15, level A is (int) 12.75 = 12 and level B is (int) 2.25 = 2. Deck A's
     * volume is then 12 × 0.5 / 15 = 0.4, where 0.5 is its crossfade share at 50.
     */
    @Test
    public void opensWithDefaultBeatsLoopsEffectsAndLevels() {
        assertEquals(6, loopPlayers.length);
        for (MediaPlayer loop : loopPlayers) assertNotNull(loop);
        assertEquals(14, mixer.fxNames.length);
        assertEquals(50, mixer.crossfadeBar.getProgress());
        assertEquals((int) (mixer.maxVolume * 0.85f), mixer.levelBarA.getProgress());
        assertEquals((int) (mixer.maxVolume * 0.15f), mixer.levelBarB.getProgress());
        assertEquals(mixer.levelBarA.getProgress() * 0.5f / mixer.maxVolume, volume(0), 0.001f);
        assertEquals(View.VISIBLE, mixer.findViewById(R.id.btn_eqA).getVisibility());
    }

    @Test
    public void loopButtonsToggleTheirLoop() {
        // iv_loop3 drives loopPlayers[2], and the array index is one less than the number in the
        // id. A second touch pauses the loop and restores the play icon.
        touch(mixer, R.id.iv_loop3);
        assertTrue(loopPlayers[2].isPlaying());
        assertEquals(R.drawable.pause_ic, imageOf(mixer, R.id.iv_loop3));
        touch(mixer, R.id.iv_loop3);
        assertFalse(loopPlayers[2].isPlaying());
        assertEquals(R.drawable.play_ic, imageOf(mixer, R.id.iv_loop3));
    }

    @Test
    public void playTogglesTheDeckAndSpinsItsRecord() {
        // Deck B is index 1, and its play button also starts spinAnimation2 on recordButton2.
        touch(mixer, R.id.iv_playB);
        assertTrue(deckPlayers[1].isPlaying());
        assertSame(mixer.spinAnimation2, mixer.recordButton2.getAnimation());
        assertEquals(R.drawable.pause_ic, imageOf(mixer, R.id.iv_playB));
        touch(mixer, R.id.iv_playB);
        assertFalse(deckPlayers[1].isPlaying());
        assertEquals(R.drawable.play_ic, imageOf(mixer, R.id.iv_playB));
    }

    /**
     * Loading first shows an ad, so no activity starts until the looper idles. The picker's result
     * is then fed back to the mixer by hand, as the system would do.
     */
    @Test
    public void loadShowsTheAdThenPutsThePickedSongOnTheDeck() throws Exception {
        File song = storageFile("Music/song.mp3");
        touch(mixer, R.id.iv_loadA);
        assertNull("the ad is showing", shadowOf(mixer).peekNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        Intent pick = assertStarted(mixer, DJ_MusicListActivity.class);
        DJ_MusicListActivity picker = Robolectric.buildActivity(DJ_MusicListActivity.class, pick).setup().get();
        ((ListView) picker.findViewById(R.id.lvMusic)).performItemClick(null, 0, 0);
        shadowOf(mixer).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("song.mp3", mixer.textsong1.getText().toString());
        assertEquals(DataSource.toDataSource(song.getAbsolutePath()), shadowOf(deckPlayers[0]).getDataSource());

        // Deck B's player is kept to show that a cancelled pick leaves that same player and the
        // default title Beat 2.
        MediaPlayer deckB = deckPlayers[1];
        touch(mixer, R.id.iv_loadB);
        shadowOf(getMainLooper()).idle();
        shadowOf(mixer).receiveResult(assertStarted(mixer, DJ_MusicListActivity.class), Activity.RESULT_CANCELED, null);
        assertSame(deckB, deckPlayers[1]);
        assertEquals("Beat 2", mixer.textsong2.getText().toString());
    }

    /**
     * Each deck's volume is its level fraction times its side's crossfade share: A gets (100 −
     * p)/100 and B gets p/100. At p = 100, A is 0 and B is its level fraction, which is 1 at max.
     * At p = 25 with both levels at max, A is 0.75 and B is 0.25.
     */
    @Test
    public void crossfaderAndLevelBarsSetBothDeckVolumes() {
        int max = mixer.maxVolume;
        mixer.crossfadeBar.setProgress(100);
        assertEquals(0f, volume(0), 0.001f);
        assertEquals((float) mixer.levelBarB.getProgress() / max, volume(1), 0.001f);
        mixer.levelBarB.setProgress(max);
        assertEquals(1f, volume(1), 0.001f);
        mixer.crossfadeBar.setProgress(25);
        mixer.levelBarA.setProgress(max);
        assertEquals(0.75f, volume(0), 0.001f);
        assertEquals(0.25f, volume(1), 0.001f);
    }

    @Test
    public void fxArrowsCycleTheEffectsAndFxPlaysItAtThePitchRate() {
        // Left from the first effect wraps to the last, index 13. Two rights then pass through
        // index 0 to reach index 1.
        touch(mixer, R.id.iv_fx_left);
        assertEquals(mixer.fxNames[13], mixer.fxButton.getText().toString());
        touch(mixer, R.id.iv_fx_right);
        touch(mixer, R.id.iv_fx_right);
        assertEquals(mixer.fxNames[1], mixer.fxButton.getText().toString());
        // The FX button plays index 1's sound, fx2, at the rate the pitch bar sets; pitch 75 gives
        // 1.51.
        mixer.pitchBar.setProgress(75);
        touch(mixer, R.id.btn_fx);
        assertEquals(1.51f, shadowOf(mixer.sfxPool).getResourcePlaybacks(R.raw.fx2).get(0).rate, 0.001f);
    }

    @Test
    public void recordTapScratchesOnlyWhileItsDeckPlays() {
        // A tap on deck A's record plays no scratch while the deck is stopped, and plays scratch3
        // once the deck plays.
        touch(mixer, R.id.iv_record1);
        assertFalse(shadowOf(mixer.scratchPool1).wasResourcePlayed(R.raw.scratch3));
        touch(mixer, R.id.iv_playA);
        touch(mixer, R.id.iv_record1);
        assertTrue(shadowOf(mixer.scratchPool1).wasResourcePlayed(R.raw.scratch3));
    }

    @Test
    public void syncRewindsAndRestartsWhatPlays() {
        // Deck A and loop 1 play and are moved forward. Sync must bring both back under one
        // second, keep them playing, and leave stopped deck B stopped.
        touch(mixer, R.id.iv_playA);
        touch(mixer, R.id.iv_loop1);
        deckPlayers[0].seekTo(5000);
        loopPlayers[0].seekTo(3000);
        touch(mixer, R.id.btn_sync);
        assertTrue(deckPlayers[0].isPlaying() && loopPlayers[0].isPlaying());
        assertTrue(deckPlayers[0].getCurrentPosition() < 1000 && loopPlayers[0].getCurrentPosition() < 1000);
        assertFalse(deckPlayers[1].isPlaying());
    }

    @Test
    public void equalizerButtonOpensTheEqualizerForThatDeck() {
        click(mixer, R.id.btn_eqB);
        Intent eq = assertStarted(mixer, DJ_EquilizerActivity.class);
        // The key is DJ_DJMixerActivity.pack + "audioSessionId" as the equalizer reads it. The
        // literal spells pack as null, which is what string concatenation writes for a null
        // reference.
        assertEquals(deckPlayers[1].getAudioSessionId(), eq.getIntExtra("nullaudioSessionId", -1));
    }

    @Test
    public void recordingNeedsAPlayingDeckAndStopOffersTheSavedFile() {
        // Start with no playing deck shows a toast and creates no recorder.
        click(mixer, R.id.start);
        assertEquals("Please Select Song & Play it... ", ShadowToast.getTextOfLatestToast());
        assertNull(mixer.mRecorder);
        touch(mixer, R.id.iv_playA);
        click(mixer, R.id.start);
        ShadowMediaRecorder recorder = shadowOf(mixer.mRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // The output file goes to a DJ Mixer folder and is named recording_, then 8 digits, an
        // underscore, 9 digits and .mp3.
        assertTrue(recorder.getOutputPath().matches(".*/DJ Mixer/recording_\\d{8}_\\d{9}\\.mp3"));
        // 1.5 seconds of looper time moves the timer text to 0:01 with one more digit after the
        // point.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(((TextView) mixer.findViewById(R.id.timer)).getText().toString().matches("0:01\\.\\dmin"));
        click(mixer, R.id.stop);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(recorder.getOutputPath(), ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString());
        // lin_close dismisses the dialog. lin_my_creation still responds on the same dialog object
        // and opens the creations screen.
        dialog.findViewById(R.id.lin_close).performClick();
        assertFalse(dialog.isShowing());
        dialog.findViewById(R.id.lin_my_creation).performClick();
        assertStarted(mixer, DJ_MyCreationActivity.class);
    }

    @Test
    public void aSecondStartKeepsTheRecordingAndAFailedStopOrClosingReleasesIt() {
        touch(mixer, R.id.iv_playA);
        click(mixer, R.id.start);
        MediaRecorder first = mixer.mRecorder;
        // A second start while recording keeps the first recorder rather than making a new one.
        click(mixer, R.id.start);
        assertSame(first, mixer.mRecorder);
        // A recorder stopped before any audio has arrived throws, as a device's does.
        mixer.mRecorder = new MediaRecorder() {
            @Override
            public void stop() {
                throw new RuntimeException("stop failed");
            }
        };
        // When stop throws, the recorder is dropped, the timer's tick callback is removed and no
        // file dialog is shown.
        click(mixer, R.id.stop);
        assertNull(mixer.mRecorder);
        assertFalse(mixer.mHandler.hasCallbacks(mixer.mTickExecutor));
        assertNull(ShadowDialog.getLatestDialog());
        click(mixer, R.id.start);
        ShadowMediaRecorder recording = shadowOf(mixer.mRecorder);
        // A recording still running when the activity is destroyed is released, and its tick
        // callback is removed.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recording.getState());
        assertFalse(mixer.mHandler.hasCallbacks(mixer.mTickExecutor));
    }

    @Test
    public void leavingPausesWhatPlaysAndComingBackResumesItAndBackGoesHome() {
        touch(mixer, R.id.iv_playA);
        touch(mixer, R.id.iv_loop2);
        // Pause stops everything playing. Resume restarts only what played before, so deck B stays
        // stopped.
        controller.pause();
        assertFalse(deckPlayers[0].isPlaying() || loopPlayers[1].isPlaying());
        controller.resume();
        assertTrue(deckPlayers[0].isPlaying() && loopPlayers[1].isPlaying());
        assertFalse(deckPlayers[1].isPlaying());
        mixer.onBackPressed();
        assertStarted(mixer, DJ_MainActivity.class);
        // The new mixer is built before the old one is destroyed, and its deck A must still play
        // afterwards through the static deckPlayers array.
        DJ_DJMixerActivity again = Robolectric.buildActivity(DJ_DJMixerActivity.class).setup().get();
        controller.pause().stop().destroy();
        touch(again, R.id.iv_playA);
        assertTrue(deckPlayers[0].isPlaying());
    }

    @Test
    public void songPickerListsMp3FilesUnderStorageAndBackReturnsNoData() throws Exception {
        // Two .mp3 files at different depths and a .txt file are created; only the two .mp3 files
        // are listed. The walk fixes no order, so the nested file's position is looked up.
        storageFile("a.mp3");
        File nested = storageFile("Music/Album/b.mp3");
        storageFile("notes.txt");
        DJ_MusicListActivity picker = Robolectric.buildActivity(DJ_MusicListActivity.class).setup().get();
        ListView list = picker.findViewById(R.id.lvMusic);
        assertEquals(2, list.getAdapter().getCount());
        int position = list.getAdapter().getItem(0).equals(nested) ? 0 : 1;
        list.performItemClick(null, position, position);
        assertEquals("b.mp3", DJ_MusicListActivity.songName);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(nested.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra(DJ_DJMixerActivity.URL));

        // Backing out of a fresh picker without choosing leaves no result intent.
        DJ_MusicListActivity back = Robolectric.buildActivity(DJ_MusicListActivity.class).setup().get();
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertNull(shadowOf(back).getResultIntent());
    }

    @Test
    @Config(shadows = ShadowLevelledEqualizer.class)
    public void equalizerHasABarPerBandOverTheLevelRangeThatSetsItsBand() {
        // Session 42 is passed under the same key the equalizer reads.
        Intent intent = new Intent().putExtra(DJ_DJMixerActivity.pack + "audioSessionId", 42);
        DJ_EquilizerActivity eq = Robolectric.buildActivity(DJ_EquilizerActivity.class, intent).setup().get();
        assertTrue(eq.mEqualizer.getEnabled());
        LinearLayout bands = eq.findViewById(R.id.eq_bands);
        assertEquals(eq.mEqualizer.getNumberOfBands(), bands.getChildCount());
        short[] range = eq.mEqualizer.getBandLevelRange();
        // Band 3's bar spans max minus min. Full progress must set that band to the top of the
        // range.
        SeekBar bar = (SeekBar) bands.getChildAt(3);
        assertEquals(range[1] - range[0], bar.getMax());
        bar.setProgress(bar.getMax());
        assertEquals(range[1], eq.mEqualizer.getBandLevel((short) 3));
        eq.onBackPressed();
        assertTrue(eq.isFinishing());
        assertNull(shadowOf(eq).getResultIntent());
    }
}
