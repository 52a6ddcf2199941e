package app.audio;

import java.nio.ShortBuffer;

import app.limit.SampleLimiter;
import app.payload.SocketPayloadFactory;

public interface AudioStretcher {

  /**
   * Interface fields are implicitly public static final, so every implementation shares these
   * single instances.
   */
  SocketPayloadFactory payloadFactory = new SocketPayloadFactory();

  SampleLimiter sampleLimit = new SampleLimiter(27);

  InsertStretcher INSERT = new InsertStretcher();

  /**
   * Writes the samples of srcBuffer into the larger desBuffer.
   */
  void insert(ShortBuffer srcBuffer, ShortBuffer desBuffer, int channels);
}
