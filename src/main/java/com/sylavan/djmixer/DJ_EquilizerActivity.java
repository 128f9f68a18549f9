/*
 * Enables an Equalizer on the audio session id passed in the intent and adds one SeekBar per band.
 * Each bar's progress is the band's level shifted up by the lowest level, and moving a bar writes
 * the shifted level back to its band.
 */
package com.sylavan.djmixer;

import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

/** One bar per band of an equalizer on the audio session the mixer hands over. */
public class DJ_EquilizerActivity extends AppCompatActivity {

    Equalizer mEqualizer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dj_activity_equilizer);
        // The extra key is DJ_DJMixerActivity.pack followed by "audioSessionId", so the sender
        // must build the same concatenation; if the extra is absent, 0 is used.
        int audioSessionId = getIntent().getIntExtra(DJ_DJMixerActivity.pack + "audioSessionId", 0);
        mEqualizer = new Equalizer(0, audioSessionId);
        mEqualizer.setEnabled(true);
        final short minLevel = mEqualizer.getBandLevelRange()[0];
        short maxLevel = mEqualizer.getBandLevelRange()[1];
        LinearLayout bands = findViewById(R.id.eq_bands);
        for (short band = 0; band < mEqualizer.getNumberOfBands(); band++) {
            final short bandIndex = band;
            SeekBar bar = new SeekBar(this);
            // Progress starts at 0, so levels are offset by minLevel. With a range of -1500 to
            // 1500 millibels, max is 3000, progress 0 means -1500 and progress 3000 means 1500.
            bar.setMax(maxLevel - minLevel);
            bar.setProgress(mEqualizer.getBandLevel(band) - minLevel);
            // The listener is attached after the starting progress is set, so that initial value
            // is not written back. It ignores fromUser, so a setProgress call from code also
            // changes the band.
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    mEqualizer.setBandLevel(bandIndex, (short) (progress + minLevel));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            bands.addView(bar);
        }
    }
}
