/*
 * Bundles many unrelated single-method callbacks into one class that implements several interfaces
 * at once. The companion hands out separate instances under role names such as ENCODER and
 * PARAMETERS_PARSER, so each caller sees only the method it needs. Instances keep no fields of
 * their own. The companion helpers stand alone: hex and UTF-8 conversion to ByteString, parsing
 * rule JSON into a collection, building a Bundle from view text, and dropping an element from a
 * linked set held in a state flow with a compare-and-set loop.
 */
package id

import ab.i2_2
import ab.k2_2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.Path
import android.net.Uri
import android.os.Bundle
import android.text.method.KeyListener
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.appcompat.widget.j4_2
import androidx.compose.runtime.f1_2

import com.google.android.gms.ads.nonagon.signalgeneration.p_2
import com.google.android.gms.internal.firebase_auth_api.f7_2
import com.google.android.gms.internal.firebase_auth_api.h7_2
import com.google.android.gms.internal.firebase_auth_api.k9_2
import com.google.android.gms.internal.firebase_auth_api.l3_2
import com.google.android.gms.internal.firebase_auth_api.n6_2
import com.google.android.gms.internal.firebase_auth_api.o0
import com.google.android.gms.internal.firebase_auth_api.u4_2
import com.google.android.gms.internal.firebase_auth_api.v4_2
import com.google.android.gms.internal.firebase_auth_api.w4_2
import com.google.android.gms.internal.firebase_auth_api.y0_2
import com.google.android.gms.internal.firebase_auth_api.zzags
import com.google.android.gms.internal.firebase_auth_api.zztt
import com.google.android.gms.internal.measurement.l6_2
import com.google.android.gms.internal.mlkit_common.h6_2
import com.google.android.gms.internal.mlkit_common.m8_2
import com.google.android.gms.internal.mlkit_common.v7_2
import com.google.android.gms.internal.mlkit_language_id_common.z_2

import d4.d0_2

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Collections
import java.util.UUID

import k5.o_2

import kotlinx.coroutines.flow.c0_2

import l4.j_2

import o4.BitmapPool

import okhttp3.l_2

import okio.ByteString

import org.json.JSONException
import org.json.JSONObject

import r4.e0_2
import r4.x_2
import r4.y_2

import strings.StringBuilderUtil

import u4.n_2

import app.clicks.u_2
import app.clicks.v_2

class MiscHelpers() : i2_2, q4.c_2, l4.a_2, y_2,
    n_2,
    com.bumptech.glide.manager.f_2,
    f5.c_2,
    n6_2,
    v6.c_2,
    d0_2, ad.f_2, kotlin.coroutines.g_2, l_2, eb.a_2 {

  /**
   * Both secondary constructors ignore their argument and build the same field-less instance.
   */
  constructor(variant: Int) : this()

  constructor(owner: StringBuilderUtil) : this()

  override fun m(error: Throwable) {
  }

  override fun b() {
  }

  override fun d(data: Any?) {
  }

  override fun l() {
    // Nothing to do.
  }

  fun setEnabled(enabled: Boolean) {
  }

  fun queryContentProviders(manager: PackageManager, intent: Intent): List<ResolveInfo> {
    // Always returns an empty list, whatever the manager and intent.
    return Collections.emptyList()
  }

  fun getProviderInfo(info: ResolveInfo): ProviderInfo {
    // Always throws, so callers must not reach this with a ResolveInfo they expect to resolve.
    throw IllegalStateException("Unable to get provider info prior to API 19")
  }

  @Throws(PackageManager.NameNotFoundException::class)
  fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
    // 64 is the value of PackageManager.GET_SIGNATURES, without which the signatures array is not
    // filled in; an unknown package raises NameNotFoundException.
    return manager.getPackageInfo(packageName, 64).signatures
  }

  fun wrapKeyListener(listener: KeyListener?): KeyListener? {
    return listener
  }

  fun wrapInputConnection(connection: InputConnection?, info: EditorInfo?): InputConnection? {
    return connection
  }

  /**
   * Double-checked locking on l5.g_2.c(): the outer check skips the lock once a value exists, and
   * the inner check stops two threads that both saw null from each generating a different id.
   */
  fun getAnonymousAppDeviceGuid(context: Context): String {
    if (l5.g_2.a() == null) {
      synchronized(l5.g_2.c()) {
        if (l5.g_2.a() == null) {
          // The stored id is tried first, so the same value survives process restarts; an absent
          // key reads as null and generation follows.
          val stored = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
            .getString("anonymousAppDeviceGUID", null)
          // Each write to l5.g_2.f is skipped when d6.a_2.b returns true for l5.g_2, and a
          // Throwable from the write goes to d6.a_2.a instead of propagating.
          if (!d6.a_2.b(l5.g_2::class.java)) {
            try {
              l5.g_2.f = stored
            } catch (e: Throwable) {
              d6.a_2.a(l5.g_2::class.java, e)
            }
          }
          if (l5.g_2.a() == null) {
            val uuid = UUID.randomUUID()
            // The id is the prefix XZ plus the 36-character UUID text, 38 characters in all.
            val generated = "XZ$uuid"
            if (!d6.a_2.b(l5.g_2::class.java)) {
              try {
                l5.g_2.f = generated
              } catch (e: Throwable) {
                d6.a_2.a(l5.g_2::class.java, e)
              }
            }
            // Persisted with apply, which writes asynchronously, so the caller does not wait on
            // disk.
            context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
              .putString("anonymousAppDeviceGUID", l5.g_2.a()).apply()
          }
        }
      }
    }
    // checkNotNull throws IllegalStateException if l5.g_2.a() still reports null here.
    return checkNotNull(l5.g_2.a())
  }

  @Synchronized
  fun getErrorClassification(): y5.n_2 {
    // When v_2.b finds nothing for o_2.b(), the fallback y5.n_2.d.o() is returned instead of
    // failing.
    val settings: u_2 = v_2.b(o_2.b()) ?: return y5.n_2.d.o()
    return settings.e
  }

  /**
   * Reads n5.h_2.g, stores a new n5.h_2 only when that read gave null, then reads the static
   * again, so the result is whatever it holds after the possible write.
   */
  @Synchronized
  fun getCodelessMatcher(): n5.h_2 {
    var result: n5.h_2? = null
    val current: n5.h_2? = if (!d6.a_2.b(n5.h_2::class.java)) {
      try {
        n5.h_2.g
      } catch (e: Throwable) {
        d6.a_2.a(n5.h_2::class.java, e)
        null
      }
    } else {
      null
    }
    if (current == null) {
      val created = n5.h_2()
      if (!d6.a_2.b(n5.h_2::class.java)) {
        try {
          n5.h_2.g = created
        } catch (e: Throwable) {
          d6.a_2.a(n5.h_2::class.java, e)
        }
      }
    }
    if (!d6.a_2.b(n5.h_2::class.java)) {
      try {
        result = n5.h_2.g
      } catch (e: Throwable) {
        d6.a_2.a(n5.h_2::class.java, e)
      }
    }
    return result as n5.h_2
  }

  override fun zza(): Any {
    k2_2.a
    l6_2.W.zza() as com.google.android.gms.internal.measurement.n6_2
    return com.google.android.gms.internal.measurement.n6_2.L.b() as Long
  }

  override fun then(task: eb.g_2): Any? {
    // A successful task yields its result as a Bundle; every other outcome ends in an exception.
    if (task.l()) {
      return task.i() as Bundle?
    }
    if (Log.isLoggable("Rpc", Log.DEBUG)) {
      val error = "${task.h()}"
      // 22 is the length of the prefix Error making request: with its trailing space, so the
      // builder is sized exactly.
      Log.d("Rpc", StringBuilder(error.length + 22).append("Error making request: ").append(error).toString())
    }
    // The task's h() value becomes the cause, and the message SERVICE_NOT_AVAILABLE is the same
    // whatever went wrong.
    throw IOException("SERVICE_NOT_AVAILABLE", task.h())
  }

  override fun p(cont: r4.c0_2): x_2 {
    return e0_2(cont.c(Uri::class.java, AssetFileDescriptor::class.java), 0)
  }

  @Throws(GeneralSecurityException::class)
  override fun c(parameters: h7_2): v7_2 {
    w4_2.a
    // Parameters for any other key type are rejected before the serialized format is parsed.
    if ((parameters as f7_2).a != "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
      throw IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters")
    }
    try {
      val parsedKeyFormat = k9_2.x(parameters.c, y0_2.b)
      // Only version 0 of the key format is accepted; any other number fails with
      // GeneralSecurityException.
      if (parsedKeyFormat.u() != 0) {
        throw GeneralSecurityException("Only version 0 keys are accepted")
      }
      val builder = o0(0)
      val keyLengthInBytes = parsedKeyFormat.y().d()
      // AES-GCM-SIV allows only 128-bit or 256-bit keys, 16 or 32 bytes, so a 24-byte key is
      // rejected here.
      if (keyLengthInBytes != 16 && keyLengthInBytes != 32) {
        throw InvalidAlgorithmParameterException(
          String.format(
            "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
            Integer.valueOf(keyLengthInBytes)))
      }
      builder.W = keyLengthInBytes
      val outputPrefixType: zztt = parameters.e
      // Ordinals 2 and 4 both map to u4_2.c, so those two output prefix types build the same
      // variant; ordinal 0 and any unlisted ordinal throw.
      val variant: u4_2 = when (outputPrefixType.ordinal) {
        1 -> u4_2.b
        2 -> u4_2.c
        3 -> u4_2.d
        4 -> u4_2.c
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.zza())
      }
      builder.X = variant
      val aesGcmSivParameters: v4_2 = builder.h()
      val keyBuilder = l3_2(4, 0)
      keyBuilder.W = aesGcmSivParameters
      keyBuilder.X = p_2.u(parsedKeyFormat.y().t())
      keyBuilder.Y = parameters.f
      return keyBuilder.j()
    } catch (ex: zzags) {
      // A parse failure of the serialized format is rethrown as GeneralSecurityException without
      // its cause.
      throw GeneralSecurityException("Parsing AesGcmSivKey failed")
    }
  }

  override fun e(reader: com.airbnb.lottie.parser.moshi.a_2, scale: Float): Any {
    return d4.n_2.b(reader, scale)
  }

  override fun j(j4: j4_2): Any {
    return he.p_2()
  }

  override fun apply(data: Any?): Any? {
    // Only casts: null passes through, and any other non-ByteArray value throws
    // ClassCastException.
    return data as ByteArray?
  }

  /**
   * Returns true once e5.b_2.d has written the buffer to the file and false on IOException; the
   * model must be a ByteBuffer or the cast throws.
   */
  override fun k(model: Any, file: File, options: j_2) =
    try {
      e5.b_2.d(model as ByteBuffer, file)
      true
    } catch (e: IOException) {
      if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
        Log.d("ByteBufferEncoder", "Failed to write data", e)
      }
      false
    }

  override fun a(bitmap: Bitmap, bitmapPool: BitmapPool) {
  }

  companion object {
    /**
     * Each role constant is a separate instance of the same field-less class; callers differ only
     * in which interface method they use.
     */
    @JvmField
    val ENCODER = MiscHelpers()

    @JvmField
    val LOADER_FACTORY = MiscHelpers()

    @JvmField
    val PARAMETERS_PARSER = MiscHelpers()

    @JvmField
    val VALUE_PARSER = MiscHelpers()

    @JvmField
    val TASK_CONTINUATION = MiscHelpers()

    @JvmField
    val DECODE_CALLBACKS = MiscHelpers()

    // Removes the element from the ordered persistent set held in the shared state flow,
    // relinking its neighbours, and retries until the compare-and-set succeeds.
    @JvmStatic
    fun removeRunning(info: sd.c_2?) {
      // Each pass re-reads f1_2.s and rebuilds the removal from that snapshot, so a concurrent
      // change makes state.l fail and the whole step repeats.
      do {
        val state: c0_2 = f1_2.s
        var current: Any? = state.value as y.f_2?
        var updated = current as a0.b_2
        var map = updated.X
        val links = map.get(info) as a0.a_2?
        if (links != null) {
          // A null element uses hash 0.
          val hash = info?.hashCode() ?: 0
          val root = map.V
          val newRoot = root.v(hash, info, 0)
          // An unchanged root keeps the map as is; otherwise an empty root selects z.c_2.X, and
          // any other root is wrapped with map.W - 1 in place of map.W.
          if (root !== newRoot) {
            map = if (newRoot == null) {
              z.c_2.X
            } else {
              z.c_2(newRoot, map.W - 1)
            }
          }
          val endOfChain = q5.d_2.X
          val previous = links.a
          val next = links.b
          // Neighbours are relinked around the removed element, and q5.d_2.X marks a missing
          // neighbour, so an end element has only one side updated; for A <-> B <-> C, removing B
          // leaves A pointing on to C and C pointing back to A.
          if (previous !== endOfChain) {
            val previousLinks = map.get(previous)!! as a0.a_2
            map = map.a(previous, a0.a_2(previousLinks.a, next))
          }
          if (next !== endOfChain) {
            val nextLinks = map.get(next)!! as a0.a_2
            map = map.a(next, a0.a_2(previous, nextLinks.b))
          }
          // Removing the head moves first to its successor, and removing the tail moves last to
          // its predecessor; for A <-> B <-> C, removing A gives first B and last C.
          val first = if (previous === endOfChain) next else updated.V
          val last = if (next !== endOfChain) updated.W else previous
          updated = a0.b_2(first, last, map)
        }
        // An element not in the map leaves updated identical to current, so the method returns
        // without a write.
        if (current === updated) {
          return
        }
        if (current == null) {
          current = m8_2.a
        }
      } while (!state.l(current, updated))
    }

    @JvmStatic
    fun constructRules(rules: JSONObject) {
      val keys = rules.keys()
      while (keys.hasNext()) {
        val key = keys.next()
        // Values that are not JSON objects are skipped.
        val rule = rules.optJSONObject(key) ?: continue
        val k = rule.optString("k")
        val v = rule.optString("v")
        // optString returns an empty string for a missing k, so such rules are skipped; a missing
        // v is kept as an empty string.
        if (k.isEmpty()) {
          continue
        }
        // For {"r1": {"k": "a,b", "v": "x"}} this adds one entry built from r1, the list [a, b]
        // and x.
        m5.c_2.a().add(m5.c_2(key, k.split(","), v))
      }
    }

    @JvmStatic
    fun decodeHex(hex: String): ByteString {
      // Odd-length input fails with IllegalArgumentException; an empty string yields an empty
      // ByteString.
      require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }
      val result = ByteArray(hex.length / 2)
      for (i in result.indices) {
        // Each output byte combines two characters: the first one's z_2.a result shifted left by
        // 4, plus the second one's; if they give 1 and 15, the byte is 16 + 15 = 31.
        val high = z_2.a(hex[i * 2]) shl 4
        result[i] = (z_2.a(hex[i * 2 + 1]) + high).toByte()
      }
      return ByteString(result)
    }

    // Keeps the source string so the UTF-8 form does not have to be decoded again.
    @JvmStatic
    fun String.encodeUtf8(): ByteString {
      val byteString = ByteString(toByteArray(Charsets.UTF_8))
      byteString.W = this
      return byteString
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun getStringOrNull(json: JSONObject, name: String): String? {
      // An absent name gives null rather than an exception; a present one goes through getString,
      // which can still throw JSONException.
      if (json.has(name)) {
        return json.getString(name)
      }
      return null
    }

    @JvmStatic
    fun getParameters(mapping: o5.a_2?, rootView: View, hostView: View): Bundle {
      val params = Bundle()
      // A null mapping yields an empty Bundle rather than an error.
      if (mapping == null) {
        return params
      }
      val components = Collections.unmodifiableList(mapping.c) as List<o5.b_2>
      // Components sharing a name overwrite earlier ones, since Bundle.putString replaces an
      // existing key.
      for (component in components) {
        val value = component.b
        val name = component.a
        // A non-empty literal value wins, and the view search is skipped for that component.
        if (value != null && value.length > 0) {
          params.putString(name, component.b)
          continue
        }
        val path = component.c
        if (path.size > 0) {
          // The setting relative starts the path search at hostView; any other value starts it at
          // rootView.
          val matchedViews = if (component.d == "relative") {
            n5.f_2.l(hostView, path, 0, -1, hostView.javaClass.simpleName)
          } else {
            n5.f_2.l(rootView, path, 0, -1, rootView.javaClass.simpleName)
          }
          // The first matched view with non-empty text supplies the value; views whose a() is null
          // or whose text is empty are passed over, and if none qualifies the name is left out.
          for (matched in matchedViews) {
            matched as n5.e_2
            if (matched.a() == null) {
              continue
            }
            val text = o5.e_2.i(matched.a())
            if (text.length > 0) {
              params.putString(name, text)
              break
            }
          }
        }
      }
      return params
    }

    @JvmStatic
    fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
      val path = Path()
      path.moveTo(startX, startY)
      path.lineTo(endX, endY)
      return path
    }

    @JvmStatic
    fun byteStringOf(data: ByteArray): ByteString {
      val byteCount = data.size
      h6_2.c(data.size, 0, byteCount)
      val end = byteCount + 0
      // copyOfRange copies the whole array, so later changes to data do not reach the returned
      // ByteString.
      return ByteString(data.copyOfRange(0, end))
    }
  }
}
