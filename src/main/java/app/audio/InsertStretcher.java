/*
 * Stretches a block of 16-bit samples into a larger output buffer by interleaving the source
 * frames with frames of low-level random noise, spreading the noise evenly across the output. The
 * single insert method reads from its first buffer and writes into its second, advancing the
 * position of both.
 */
package app.audio;

import app.text.StringBuilderUtil;

import java.nio.ShortBuffer;
import java.util.Random;

/**
 * Fills the larger output buffer with the input samples, placing low-level random noise between them.
 */
public final class InsertStretcher implements AudioStretcher {

  public static final Random random;
  static {

    random = new Random();

  }

  @Override
  public final void insert(ShortBuffer bufferAudioOut,
      ShortBuffer audioDataBuffer, int channels) {
    // The source must hold strictly fewer remaining shorts than the destination, and channels must
    // be 1 or 2.
    if (bufferAudioOut.remaining() >= audioDataBuffer.remaining()) {
      throw new IllegalArgumentException("Illegal use of AudioStretcher.INSERT");
    }
    if (channels != 1 && channels != 2) {
      throw new IllegalArgumentException(StringBuilderUtil.concatWithInt(
          "Illegal use of AudioStretcher.INSERT. Channels:", channels));
    }
    int remaining = bufferAudioOut.remaining() / channels;
    float remainingTotal = remaining;
    float remaining2 = remainingTotal / remainingTotal;
    int floor = (int) Math.floor((double) (audioDataBuffer.remaining() - bufferAudioOut.remaining()) / channels);
    float floorTotal = floor;
    float f = floorTotal / floorTotal;
    // Each pass compares the unwritten fraction of source frames with that of noise frames and
    // writes whichever lags; mono, 4 source into 6 gives S N S S N S.
    while (remaining > 0 || floor > 0) {
      if (remaining2 >= f) {
        audioDataBuffer.put(bufferAudioOut.get());
        if (channels == 2) {
          audioDataBuffer.put(bufferAudioOut.get());
        }
        remaining--;
        remaining2 = remaining / remainingTotal;
      } else {
        Random random = InsertStretcher.random;
        audioDataBuffer.put((short) random.nextInt(300));
        if (channels == 2) {
          audioDataBuffer.put((short) random.nextInt(300));
        }
        floor--;
        f = floor / floorTotal;
      }
    }
  }
}
