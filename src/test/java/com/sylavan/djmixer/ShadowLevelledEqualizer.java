/*
 * Answers the level-range and band-level queries with fixed values and passes every other
 * parameter to ShadowEqualizer; shorts packs the answer in the byte order the query buffer is read
 * in.
 */
package com.sylavan.djmixer;

import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

/** Robolectric's equalizer knows no level range (it answers 0..0) nor band levels: give it a device's -15..15 dB, flat. */
@Implements(Equalizer.class)
public class ShadowLevelledEqualizer extends ShadowEqualizer {
    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        // The parameter id is the buffer's first int in native order; getInt(0) leaves the
        // position unmoved.
        int param = parameter.order(ByteOrder.nativeOrder()).getInt(0);
        // In millibels: -1500 and 1500 are -15 and 15 dB, min first.
        if (param == Equalizer.PARAM_LEVEL_RANGE) return Optional.of(shorts((short) -1500, (short) 1500));
        if (param == Equalizer.PARAM_BAND_LEVEL) return Optional.of(shorts((short) 0));
        return super.getDefaultParameter(parameter);
    }

    private static ByteBuffer shorts(short... values) {
        ByteBuffer buffer = ByteBuffer.allocate(2 * values.length).order(ByteOrder.nativeOrder());
        for (short value : values) buffer.putShort(value);
        // flip sets the limit to the bytes written and the position to 0, so the reader starts at
        // the first value.
        buffer.flip();
        return buffer;
    }
}
