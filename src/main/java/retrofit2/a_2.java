/*
 * Implements many unrelated factory and callback interfaces in one class with no instance fields,
 * so the seven shared instances V to b0 differ only by identity, and each one's role depends on
 * where it is passed. The methods do not call one another: they convert values with toString, read
 * a measurement flag, start a cleaner thread, parse an HMAC key, build track choices, return a
 * width unchanged, supply a no-op transition, update card shadow padding, or create a map.
 */
package retrofit2;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.j4_2;
import androidx.cardview.widget.CardView;

import app.bandwidth.BandwidthEstimator;
import app.builders.HmacParamsBuilder;
import app.cardview.CardBackgroundDrawable;
import app.cardview.ShadowPadding;
import app.cleanup.EmptyAction;
import app.cleanup.ResourceCleaner;
import app.cleanup.TrackedReference;
import app.components.ComponentFactory;
import app.factory.MapFactory;
import app.measurement.MeasurementFlags;
import app.measurement.ValueSupplier;
import app.threads.QueueRunnable;
import app.trackselection.AdaptiveTrackChoice;
import app.trackselection.FixedTrackChoice;
import app.trackselection.TrackChoice;
import app.trackselection.TrackChoiceFactory;
import app.trackselection.TrackDefinition;
import app.transition.ImageTransition;
import app.transition.NoOpTransition;
import app.transition.TransitionSource;

import com.google.android.gms.internal.firebase_auth_api.a8_2;
import com.google.android.gms.internal.firebase_auth_api.f7_2;
import com.google.android.gms.internal.firebase_auth_api.h7_2;
import com.google.android.gms.internal.firebase_auth_api.l3_2;
import com.google.android.gms.internal.firebase_auth_api.n6_2;
import com.google.android.gms.internal.firebase_auth_api.oa_2;
import com.google.android.gms.internal.firebase_auth_api.x6_2;
import com.google.android.gms.internal.firebase_auth_api.x7_2;
import com.google.android.gms.internal.firebase_auth_api.y0_2;
import com.google.android.gms.internal.firebase_auth_api.y7_2;
import com.google.android.gms.internal.firebase_auth_api.z7_2;
import com.google.android.gms.internal.firebase_auth_api.zzags;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.l6_2;
import com.google.android.gms.internal.mlkit_common.v7_2;
import com.google.android.gms.internal.mlkit_common.w5_2;
import com.google.common.collect.ImmutableList;

import java.lang.ref.ReferenceQueue;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class a_2 implements k_2, ValueSupplier, androidx.compose.animation.core.p_2, TransitionSource, n6_2,
    com.otaliastudios.transcoder.internal.pipeline.b_2, MapFactory, TrackChoiceFactory, ComponentFactory {
	/**
	 * All seven instances are stateless. In this document, a0_2 and c0_2 use V as their string
	 * converter.
	 */
	public static final a_2 V = new a_2();
	public static final a_2 W = new a_2();
	public static final a_2 X = new a_2();
	public static final a_2 Y = new a_2();
	public static final a_2 Z = new a_2();
	public static final a_2 a0 = new a_2();
	public static final a_2 b0 = new a_2();

  /**
   * A null argument throws NullPointerException, which is why a0_2 and c0_2 check for null before
   * calling this.
   */
  @Override
  public Object h(Object object) {
    return object.toString();
  }

  /**
   * Calls l6_2.W.zza() before reading n6_2.s, then casts the flag's value to Long and unboxes it.
   * A null value throws NullPointerException, and a non-Long value throws ClassCastException.
   */
  @Override
  public Object zza() {
    List clazz = MeasurementFlags.ALL;
    l6_2.W.zza();
    return ((Long) com.google.android.gms.internal.measurement.n6_2.s.b()).longValue();
  }

  /**
   * Creates a cleaner, registers a TrackedReference to it with an empty action in its own
   * reference set, and then starts a daemon thread named MlKitCleaner. That thread runs a
   * QueueRunnable over the same queue and set, so the runnable and the reference share state.
   */
  @Override
  public Object j(j4_2 lifecycle) {
    ResourceCleaner lifecycle2 = new ResourceCleaner();
    EmptyAction action = EmptyAction.INSTANCE;
    ReferenceQueue queue = lifecycle2.queue;
    Set references = lifecycle2.references;
    references.add(new TrackedReference(lifecycle2, queue, references, action));
    QueueRunnable runnable = new QueueRunnable(queue, references, 23);
    Thread thread = new Thread(runnable, "MlKitCleaner");
    thread.setDaemon(true);
    thread.start();
    return lifecycle2;
  }

  /**
   * Turns a serialized key template into an HMAC key. It checks the type URL, decodes the proto,
   * requires version 0, maps the hash type and the output prefix, and builds the key from those
   * parameters, the key material and the template's field f.
   */
  @Override
  public v7_2 c(h7_2 keyTemplate)
      throws GeneralSecurityException {
    x6_2 keyParser = a8_2.a;
    // This check sits outside the try, so a wrong type URL escapes as IllegalArgumentException and
    // is not converted into GeneralSecurityException.
    if (!((f7_2) keyTemplate).a.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
      throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
    } else {
      try {
    		HmacParamsBuilder hmacParams;
    		x7_2 hash;
			  y7_2 outputPrefixType;
				z7_2 hmacKey;
				l3_2 keyData;
        oa_2 keyProto = oa_2.y(((f7_2)keyTemplate).c, y0_2.b);
        // A nonzero version throws GeneralSecurityException, which the catch below does not
        // intercept, so its specific message reaches the caller.
        if (keyProto.u() != 0) {
          throw new GeneralSecurityException("Only version 0 keys are accepted");
        } else {
          hmacParams = new HmacParamsBuilder(null);
          hmacParams.keySizeBytes = keyProto.A().d();
          hmacParams.tagSizeBytes = keyProto.z().u();
          // Hash codes 3 to 7 map to the five x7_2 constants. Any other code throws, and the
          // message includes the name that w5_2.a gives for that code.
          switch(keyProto.z().z()) {
						case 3:
						  hash = x7_2.b;
							break;
						case 4:
						  hash = x7_2.e;
							break;
						case 5:
						  hash = x7_2.d;
							break;
						case 6:
						  hash = x7_2.f;
							break;
						case 7:
						  hash = x7_2.c;
							break;
						default:
						  StringBuilder sb = new StringBuilder();
							sb.append("Unable to parse HashType: ");
							sb.append(w5_2.a(keyProto.z().z()));
		          throw new GeneralSecurityException(sb.toString());
          }
	        hmacParams.hashType = hash;
	
      	  // The switch is on the enum's ordinal, so ordinal 0 and anything above 4 throw.
      	  // Reordering that enum's constants would change this mapping.
      	  switch(((f7_2)keyTemplate).e.ordinal()) {
						case 1:
						  outputPrefixType = y7_2.b;
							break;
						case 2:
						  outputPrefixType = y7_2.d;
							break;
						case 3:
						  outputPrefixType = y7_2.e;
							break;
						case 4:
						  outputPrefixType = y7_2.c;
							break;
						default:
						  StringBuilder sb = new StringBuilder();
						  sb.append("Unable to parse OutputPrefixType: ");
						  sb.append(((f7_2)keyTemplate).e.zza());
							throw new GeneralSecurityException(sb.toString());
          }
          hmacParams.variant = outputPrefixType;
					hmacKey = hmacParams.build();
          keyData = new l3_2(8, 0);
          keyData.W = hmacKey;
          keyData.X = com.google.android.gms.ads.nonagon.signalgeneration.p_2.u(keyProto.A().t());
          keyData.Y = ((f7_2)keyTemplate).f;
          return keyData.n();
        }
      } catch (zzags | IllegalArgumentException e) {
        // Proto parse failures and IllegalArgumentException from inside the try all end here with
        // one generic message and no cause attached.
        throw new GeneralSecurityException("Parsing HmacKey failed");
      }
    }
  }

  /**
   * Returns an array the same length as the input, with one slot per definition. A null or empty
   * definition leaves the slot null, one track gives a FixedTrackChoice, and two or more give an
   * AdaptiveTrackChoice built with 10000, 25000 and the checkpoint list at the same index. For
   * example, [null, one track, three tracks] yields [null, fixed, adaptive]. The checkpoint list
   * must have an entry at every index that gets an adaptive choice, or get(i) throws.
   */
  public TrackChoice[] i(TrackDefinition[] definitions, BandwidthEstimator bandwidthMeter) {
    List trackList = AdaptiveTrackChoice.checkpointsFor(definitions);
    TrackChoice[] trackArray = new TrackChoice[definitions.length];

    for (int i = 0; i < definitions.length; ++i) {
      TrackDefinition track = definitions[i];
      if (track != null && track.tracks.length != 0) {
        if (track.tracks.length == 1) {
          trackArray[i] = new FixedTrackChoice(track.tracks[0], track.type, track.group);
        } else {
          trackArray[i] = new AdaptiveTrackChoice(track.group, track.tracks, track.type, 10000, 25000, (ImmutableList) trackList.get(i));
        }
      }
    }
    return trackArray;
  }

  /**
   * Identity mapping: the input comes back unchanged, so 0.3 returns 0.3.
   */
  @Override
  public float e(float width) {
    return width;
  }

  /**
   * Ignores the data source and returns the same shared NoOpTransition for every input.
   */
  @Override
  public ImageTransition f(com.bumptech.glide.load.DataSource dataSource) {
    return NoOpTransition.INSTANCE;
  }

  /**
   * Pushes the elevation and the card's padding flags into its background drawable, then
   * recomputes the card's padding. The drawable's bounds are updated and it is invalidated only
   * when the elevation, compat padding or corner-overlap setting actually changed, which avoids
   * redundant redraws.
   */
  public void k(j3_2 cardElevation, float elevation) {
    CardBackgroundDrawable backgroundView = (CardBackgroundDrawable)(Drawable) cardElevation.W;
    boolean useCompatPadding = ((CardView) cardElevation.X).getUseCompatPadding();
    boolean preventCornerOverlap = cardElevation.w();

    if ((elevation != backgroundView.padding) || (backgroundView.insetForPadding != useCompatPadding) || (backgroundView.insetForRadius != preventCornerOverlap)) {
      backgroundView.padding = elevation;
      backgroundView.insetForPadding = useCompatPadding;
      backgroundView.insetForRadius = preventCornerOverlap;
      backgroundView.updateBounds(null);
      backgroundView.invalidateSelf();
    }

    // Without compat padding, the padding is zeroed on all four sides.
    if (((CardView) cardElevation.X).getUseCompatPadding() == false) {
      cardElevation.F(0, 0, 0, 0);
    } else {
      // Reads the drawable again after the update above, so the stored padding now equals the new
      // elevation. Each computed size is rounded up to a whole pixel (2.1 becomes 3); the
      // horizontal value is used for left and right and the vertical value for top and bottom.
      backgroundView = (CardBackgroundDrawable)(Drawable) cardElevation.W;
      float maxElevation = backgroundView.padding;
      float radius = backgroundView.radius;
      int horizontal = (int)Math.ceil(ShadowPadding.horizontal(maxElevation, radius, cardElevation.w()));
      int vertical = (int)Math.ceil(ShadowPadding.vertical(maxElevation, radius, cardElevation.w()));
      cardElevation.F(horizontal, vertical, horizontal, vertical);
    }
  }

  /**
   * Returns a new, empty HashMap on every call, never a shared one.
   */
  @Override
  public HashMap b() {
    return new HashMap();
  }
}
