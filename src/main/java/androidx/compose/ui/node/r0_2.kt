/*
 * Holds several unrelated roles in one class, picked by the constructor and recorded in V, with
 * the nine untyped fields W through e0 reused by each role. The kind-0 role keeps a linked chain
 * of nodes: f diffs an old and a new element vector, then removes, inserts or updates chain nodes,
 * and a attaches the nodes that are not yet attached. Other roles build an ad-response normalizing
 * pipeline (i, j), merge string maps (h), report CSI URLs to a file or by ping (k), and serialize
 * account-update fields to JSON (zza). Each method casts the fields to the types it needs, so it
 * only works on an instance whose fields were filled with those types.
 */
package androidx.compose.ui.node

import adrequest.AdRequestInfo
import adservices.AdServices
import adutil.AdLogger
import adutil.AdUtils
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import authrequest.NameList
import chainlog.ChainLog
import com.google.android.gms.internal.ads.a50
import com.google.android.gms.internal.ads.eu
import com.google.android.gms.internal.ads.hj
import com.google.android.gms.internal.ads.id_2
import com.google.android.gms.internal.ads.jx0
import com.google.android.gms.internal.ads.k90
import com.google.android.gms.internal.ads.kd_2
import com.google.android.gms.internal.ads.ko0
import com.google.android.gms.internal.ads.lq0
import com.google.android.gms.internal.ads.mo0
import com.google.android.gms.internal.ads.nb0
import com.google.android.gms.internal.ads.ob1
import com.google.android.gms.internal.ads.pd0
import com.google.android.gms.internal.ads.qb1
import com.google.android.gms.internal.ads.sy
import com.google.android.gms.internal.ads.uu
import com.google.android.gms.internal.ads.v20
import com.google.android.gms.internal.ads.vb1
import com.google.android.gms.internal.ads.vj0
import com.google.android.gms.internal.ads.vq
import com.google.android.gms.internal.ads.yq
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import keyinput.KeyInputNode
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import rotaryinput.RotaryInputNode
import sources.DataSources
import trackinfo.TrackInfo
import tracks.TrackState
import tracks.TrackValues
import vector.ElementVector

/**
 * Implements i_2, whose zza here builds a JSON request body from the kind-4 fields.
 */
class r0_2 : com.google.android.gms.internal.firebase_auth_api.i_2 {
    /**
     * Kind tag set by every constructor; toString prints the node chain only when it is 0.
     */
    @JvmField val V: Int
    /**
     * W through e0 are untyped slots whose meaning depends on the constructor used; callers and
     * methods cast them back, and a wrong type throws ClassCastException.
     */
    @JvmField var W: Any? = null
    @JvmField var X: Any? = null
    @JvmField var Y: Any? = null
    @JvmField var Z: Any? = null
    @JvmField var a0: Any? = null
    @JvmField var b0: Any? = null
    @JvmField var c0: Any? = null
    @JvmField var d0: Any? = null
    @JvmField var e0: Any? = null

    constructor(
        group: ViewGroup?,
        queueDepth: View?,
        firstView: View?,
        firstValue: Any?,
        secondView: View?,
        secondValue: Any?,
        thirdValue: Any?,
        thirdView: View?,
        fourthView: View?,
        kind: Int,
    ) {
        // Stores the arguments in order into W through e0, with the caller's kind in V.
        this.V = kind
        this.W = group
        this.X = queueDepth
        this.Y = firstView
        this.Z = firstValue
        this.a0 = secondView
        this.b0 = secondValue
        this.c0 = thirdValue
        this.d0 = thirdView
        this.e0 = fourthView
    }

    constructor(layoutNode: e0_2) {
        this.V = 0
        this.W = layoutNode
        // X and Y start as the same new r_2, and Z and a0 both start as its A0, so the chain that
        // a() and toString walk from a0 to Z is empty at first and toString gives "[]".
        this.X = r_2(this.W as e0_2)
        this.Y = this.X
        val coordinator = this.X as r_2
        this.Z = coordinator.A0
        this.a0 = this.Z
    }

    constructor(
        sources: DataSources?,
        engine: com.otaliastudios.transcoder.internal.d_2?,
        info: TrackInfo?,
        current: TrackState,
    ) {
        // Kind 5: W through Z hold the inputs, and a0 holds a timer object.
        this.V = 5
        this.W = sources
        this.X = engine
        this.Y = info
        this.Z = current
        this.a0 = com.google.android.gms.internal.ads.n_2("Timer")
        // Each of the three f_2 objects gets this instance and a distinct index (1, 0, 2); e()
        // later reads c0 as TrackValues.
        this.b0 = com.otaliastudios.transcoder.internal.f_2(this, 1)
        this.c0 = com.otaliastudios.transcoder.internal.f_2(this, 0)
        this.d0 = com.otaliastudios.transcoder.internal.f_2(this, 2)
        this.e0 = LinkedHashMap<Any?, Any?>()
    }

    constructor(
        adComponent: eu?,
        context: Context?,
        versionInfoParcel: vq?,
        taskRunner: ko0?,
        executor: yq?,
        adType: String?,
        traceLogger: lq0?,
        configSource: k90?,
    ) {
        // Kind 3 serves i() and j(): i reads X, Y, W, a0 and c0, and j reads b0 as the ad type.
        this.V = 3
        this.W = adComponent
        this.X = context
        this.Y = versionInfoParcel
        this.Z = taskRunner
        this.a0 = executor
        this.b0 = adType
        this.c0 = traceLogger
        // adComponent must be a uu or this cast throws; d0 is taken from its J provider.
        this.d0 = (adComponent as uu).J.zzb() as mo0
        this.e0 = configSource
    }

    constructor(adComponent: uu?, context: Context?, logDirectory: String?, requestInfo: AdRequestInfo?) {
        // Kind 2: X points back at this instance, and the other fields are wired providers.
        this.V = 2
        this.X = this

        this.W = adComponent
        this.Y = qb1.a(context)
        this.Z = qb1.a(requestInfo)
        this.a0 = qb1.a(logDirectory)
        val component = this.W as uu
        this.b0 = ob1.b(v20(component.g, 23))
        val signalsProvider = ob1.b(vj0(component.h0, 8))
        this.c0 = signalsProvider

        val contextProvider = this.Y as vb1
        val infoProvider = this.b0 as vb1
        // requestProvider needs Y, b0 and c0 already assigned, and e0 needs d0, so these
        // assignments must keep this order.
        val requestProvider = ob1.b(
            a50(contextProvider, component.h, component.z, infoProvider, signalsProvider, pd0.g, 9),
        )
        this.d0 = requestProvider

        this.e0 = ob1.b(
            com.google.android.gms.ads.nonagon.signalgeneration.c_2(
                contextProvider,
                this.Z as vb1,
                this.a0 as vb1,
                requestProvider,
                infoProvider,
                signalsProvider,
                component.e,
                component.A,
                component.E,
                3,
            ),
        )
    }

    constructor(kind: Int) {
        this.V = kind

        // Any kind except 4 gets a queue capped at 100 entries, an ordered map in X, a string map
        // in Y and a fixed set of four event names in c0.
        if (kind != 4) {
            this.W = ArrayBlockingQueue<Any>(100)
            this.X = LinkedHashMap<Any?, Any?>()
            this.Y = HashMap<String, String>()
            this.c0 = HashSet<String>(Arrays.asList("noop", "activeViewPingSent", "viewabilityChanged", "visibilityChanged"))
        } else {
            // Kind 4: zza reads c0 as the attributes to delete and d0 as the providers to delete;
            // the other fields stay null until set and are written out only when non-null.
            this.c0 = NameList()
            this.d0 = NameList()
        }
    }

    /**
     * Walks the chain from a0 through each node's Z link and attaches every node whose e0 is
     * false; nodes already attached are skipped and their flags left untouched.
     */
    fun a(isInLayout: Boolean) {
        var next = this.a0 as androidx.compose.ui.l_2?
        while (next != null) {
            if (!next.e0) {
                check(!next.e0)
                // b0 must already be set on the node, otherwise check throws
                // IllegalStateException.
                check(next.b0 != null)
                // The node is marked attached before m() runs.
                next.e0 = true
                next.m()

                // The pending c0 and d0_3 flags lead to r_2.g calls with 1 and 0 only when
                // isInLayout is true.
                if (isInLayout) {
                    if (next.c0) com.google.android.gms.internal.mlkit_common.r_2.g(next, 1)
                    if (next.d0_3) com.google.android.gms.internal.mlkit_common.r_2.g(next, 0)
                }

                // Both flags are cleared either way, so calls they requested are dropped when not
                // in layout.
                next.c0 = false
                next.d0_3 = false
            }
            next = next.Z
        }
    }

    /**
     * Returns the head node's X, which f sets to the OR of W flags gathered along the chain; for
     * example head W 4 over a node with X 1 gives 5.
     */
    fun d(): Int {
        val chain = this.a0 as androidx.compose.ui.l_2
        return chain.X
    }

    /**
     * A slot that TrackInfo lacks counts as Long.MAX_VALUE, so the smaller present value wins;
     * first absent and second 500 gives 500, and both absent gives Long.MAX_VALUE.
     */
    fun e(): Long {
        val latestActivityAt = if (((this.Y as TrackInfo).tracks as TrackValues<*>).hasFirst()) {
            ((this.c0 as TrackValues<*>).first() as Number).toLong()
        } else {
            Long.MAX_VALUE
        }

        val realTimeNanos = if (((this.Y as TrackInfo).tracks as TrackValues<*>).hasSecond()) {
            ((this.c0 as TrackValues<*>).second() as Number).toLong()
        } else {
            Long.MAX_VALUE
        }

        return min(latestActivityAt, realTimeNanos)
    }

    /**
     * Matches before[0, beforeSize) against after[0, afterSize) with s0_2.a (non-zero means a
     * match), collects matching diagonal runs, then walks back from the end to remove, insert or
     * update chain nodes, starting at tail and moving through Y links.
     */
    fun f(
        before: ElementVector<androidx.compose.ui.k_2>,
        beforeSize: Int,
        after: ElementVector<androidx.compose.ui.k_2>,
        afterSize: Int,
        tail: androidx.compose.ui.l_2,
    ) {
        // Pre-process.
        var oldSize = beforeSize
        var newSize = afterSize

        // One differ is kept in d0 and reused; on reuse its cursor, aggregate flags and both
        // vectors are reset for this call.
        val existing = this.d0 as q0_2?
        val differ: q0_2
        if (existing == null) {
            differ = q0_2(this, tail, tail.X, before, after)
            this.d0 = differ
        } else {
            differ = existing
            differ.a = tail
            differ.b = tail.X
            differ.c = before
            differ.d = after
        }

        // Main diff procedure.
        val maxComputations = (oldSize + newSize + 1) / 2
        // diagonals stores 3 ints per run and ranges 4 ints per pending range.
        val diagonals = androidx.compose.runtime.k0_2(maxComputations * 3)
        val ranges = androidx.compose.runtime.k0_2(maxComputations * 4)
        // The whole problem is pushed as one range; the four pops below read it back in reverse
        // order, newEnd first.
        ranges.d(0, oldSize, 0, newSize)

        val size = maxComputations * 2 + 1
        val vForward = IntArray(size)
        val vReverse = IntArray(size)
        val snake = IntArray(5)

        while (ranges.c != 0) {
            val newEnd = ranges.a()
            val newStart = ranges.a()
            val oldEnd = ranges.a()
            val oldStart = ranges.a()
            val oldLength = oldEnd - oldStart
            val newLength = newEnd - newStart
            var foundSnake = false
            // A range with an empty side yields no snake and is dropped; its elements are handled
            // by the remove and insert loops after the search.
            if (oldLength >= 1 && newLength >= 1) {
                val numDifferences = (oldLength + newLength + 1) / 2
                val half = size / 2
                // Seeds diagonal 1 so that the d = 0 step starts at oldStart going forward and at
                // oldEnd going backward.
                vForward[half + 1] = oldStart
                vReverse[half + 1] = oldEnd

                var d = 0
                while (d < numDifferences) {
                    val delta = oldLength - newLength
                    // With an odd length difference the paths can only meet during a forward pass,
                    // with an even one during a reverse pass; lengths 3 and 1 give delta 2, so
                    // meeting is checked in reverse.
                    val checkInForward = Math.abs(delta) % 2 == 1
                    var found = false

                    // Forward pass
                    var k = -d
                    while (k <= d) {
                        val startX: Int
                        var x: Int
                        // Extends from diagonal k-1 (one step in old, x+1) or k+1 (one step in
                        // new), taking whichever reached further.
                        if (k != -d && (k == d || vForward[k + 1 + half] <= vForward[k - 1 + half])) {
                            startX = vForward[k - 1 + half]
                            x = startX + 1
                        } else {
                            startX = vForward[k + 1 + half]
                            x = startX
                        }
                        // On diagonal k, k equals (x - oldStart) - (y - newStart), so y follows
                        // from x.
                        var y = x - oldStart + newStart - k
                        // startY is the point before the single non-matching step, so the snake
                        // covers that step.
                        val startY = if (d != 0 && x == startX) y - 1 else y
                        while (x < oldEnd && y < newEnd &&
                            s0_2.a(
                                differ.c.elements[x] as androidx.compose.ui.k_2,
                                differ.d.elements[y] as androidx.compose.ui.k_2,
                            ) != 0
                        ) {
                            x++
                            y++
                        }
                        vForward[half + k] = x

                        val backwardK = delta - k
                        // The forward path meets the reverse path on the same diagonal when the
                        // reverse x is at or before this x; snake[4] = 0 marks a forward-found
                        // snake.
                        if (checkInForward && backwardK >= -d + 1 && backwardK <= d - 1 && vReverse[half + backwardK] <= x) {
                            snake[0] = startX
                            snake[1] = startY
                            snake[2] = x
                            snake[3] = y
                            snake[4] = 0
                            found = true
                            break
                        }
                        k += 2
                    }

                    if (!found) {
                        // Reverse pass
                        val checkInBackward = delta % 2 == 0
                        var revK = -d
                        while (revK <= d) {
                            val startX: Int
                            var x: Int
                            // Mirror of the forward choice, moving toward smaller x.
                            if (revK != -d && (revK == d || vReverse[revK + 1 + half] >= vReverse[revK - 1 + half])) {
                                startX = vReverse[revK - 1 + half]
                                x = startX - 1
                            } else {
                                startX = vReverse[revK + 1 + half]
                                x = startX
                            }
                            // y is measured from the range ends: newEnd minus the remaining old
                            // length shifted by revK.
                            var y = newEnd - (oldEnd - x - revK)
                            val startY = if (d != 0 && x == startX) y + 1 else y
                            while (x > oldStart && y > newStart) {
                                val prevX = x - 1
                                val prevY = y - 1
                                val match = s0_2.a(
                                    differ.c.elements[prevX] as androidx.compose.ui.k_2,
                                    differ.d.elements[prevY] as androidx.compose.ui.k_2,
                                )
                                // A mismatch before this point ends the backward slide.
                                if (match == 0) break
                                x = prevX
                                y = prevY
                            }
                            vReverse[half + revK] = x

                            val forwardK = delta - revK
                            // snake[4] = 1 marks a snake found in the reverse pass.
                            if (checkInBackward && forwardK >= -d && forwardK <= d && vForward[half + forwardK] >= x) {
                                snake[0] = x
                                snake[1] = y
                                snake[2] = startX
                                snake[3] = startY
                                snake[4] = 1
                                found = true
                                break
                            }
                            revK += 2
                        }
                        if (!found) {
                            // Neither pass met, so one more difference is allowed; if d reaches
                            // numDifferences the range is dropped unsplit.
                            d++
                            continue
                        }
                    }
                    foundSnake = true
                    break
                }
            }

            if (foundSnake) {
                // Split
                if (com.google.android.gms.internal.mlkit_common.r_2.k(snake) > 0) {
                    val yLength = snake[3] - snake[1]
                    val xLength = snake[2] - snake[0]
                    // Unequal spans mean the snake includes one non-diagonal step; for a forward
                    // snake that step comes first, so the start shifts past it, e.g. (2,3) to
                    // (4,6) starts the run at (2,4).
                    if (yLength != xLength) {
                        if (snake[4] != 0) {
                            diagonals.c(snake[0], snake[1], com.google.android.gms.internal.mlkit_common.r_2.k(snake))
                        } else if (yLength > xLength) {
                            diagonals.c(snake[0], snake[1] + 1, com.google.android.gms.internal.mlkit_common.r_2.k(snake))
                        } else {
                            diagonals.c(snake[0] + 1, snake[1], com.google.android.gms.internal.mlkit_common.r_2.k(snake))
                        }
                    } else {
                        diagonals.c(snake[0], snake[1], xLength)
                    }
                }
                // Both sides of the snake are pushed back as ranges to be split further.
                ranges.d(oldStart, snake[0], newStart, snake[1])
                ranges.d(snake[2], oldEnd, snake[3], newEnd)
            }
        }

        // Post-process.
        val count = diagonals.c
        // Diagonals are stored as triples, so the count must be a multiple of 3.
        check(count % 3 == 0)
        if (count > 3) {
            // Applied only when more than one triple exists.
            diagonals.e(0, count - 3)
        }

        // Sentinel run of length 0 at the ends, so trailing changes after the last real run are
        // handled; each triple pops as length, new index, old index.
        diagonals.c(oldSize, newSize, 0)
        var logOwner: r0_2 = differ.e
        while (true) {
            val hasMore = diagonals.c != 0
            logOwner = differ.e
            if (!hasMore) break
            val sameCount = diagonals.a()
            val newIndex = diagonals.a()
            val oldIndex = diagonals.a()

            // Old elements past the run's end are removed: the cursor steps to its Y neighbour,
            // and c() unlinks that node and returns the node it came from; oldSize 5 with a run at
            // index 2 of length 2 removes index 4.
            while (oldSize > oldIndex + sameCount) {
                oldSize--
                differ.a = differ.a.Y!!
                ChainLog.record(logOwner.e0)
                differ.a = c(differ.a)
            }
            // New elements past the run's end are inserted through the differ, highest index
            // first.
            while (newSize > newIndex + sameCount) {
                newSize--
                differ.a(newSize)
            }
            var remaining = sameCount
            // Matched pairs are walked backward; unequal elements go through g, which may swap in
            // a new node.
            while (remaining > 0) {
                oldSize--
                newSize--
                differ.a = differ.a.Y!!
                val oldElement = differ.c.elements[oldSize] as androidx.compose.ui.k_2
                val newElement = differ.d.elements[newSize] as androidx.compose.ui.k_2
                val owner = differ.e
                if (oldElement != newElement) {
                    val current = differ.a
                    differ.a = g(oldElement, newElement, current)
                    ChainLog.record(owner.e0)
                } else {
                    ChainLog.record(owner.e0)
                }
                val aggregate = differ.b
                val next = differ.a
                // Each node's X becomes the OR of its own W and the W values of nodes handled
                // earlier in this walk; W values 1 then 4 give X values 1 then 5.
                differ.b = aggregate or next.W
                next.X = differ.b
                remaining--
            }
        }
        // Anything left before the first run is removed, then inserted, in the same way.
        while (oldSize > 0) {
            oldSize--
            differ.a = differ.a.Y!!
            ChainLog.record(logOwner.e0)
            differ.a = c(differ.a)
        }
        while (newSize > 0) {
            newSize--
            differ.a(newSize)
        }
    }

    /**
     * Returns a copy of map with each map2 entry combined into it by the merger that Y holds for
     * that key, or id_2.a if none; existing may be null for new keys, which are appended, and map
     * itself is unchanged.
     */
    fun h(map: LinkedHashMap<String, String>, map2: LinkedHashMap<String, String>): LinkedHashMap<String, String> {
        val result = LinkedHashMap<String, String>(map)
        for ((key, value) in map2) {
            val existing = result[key]
            val merger = (this.Y as Map<*, *>)[key] as id_2? ?: id_2.a
            result[key] = merger.a(existing, value)
        }
        return result
    }

    /**
     * Chains three steps on the a0 executor: an immediate "" result, the sy step with packageName
     * and payload, the "google.afma.response.normalize" engine function, and then nb0(this, 12).
     */
    fun i(packageName: String?, payload: String?): jx0 {
        val context = this.X as Context
        val trace = pd0.e(context, 11)
        // The trace is started before the pipeline is built and passed to pd0.a0 with the final
        // future.
        trace.zzh()

        val engine = AdServices.instance.engineProvider.c(context, this.Y as vq, (this.W as eu).d())

        val codec = hj.b
        val normalizer = engine.a("google.afma.response.normalize", codec, codec)

        val initial = com.google.android.gms.internal.ads.a1_2.C1("")
        val processed = com.google.android.gms.internal.ads.a1_2.S1(initial, sy(this, packageName, payload, 2), this.a0 as Executor)
        val normalized = com.google.android.gms.internal.ads.a1_2.S1(processed, nb0(normalizer, 0), this.a0 as Executor)
        val result = com.google.android.gms.internal.ads.a1_2.S1(normalized, nb0(this, 12), this.a0 as Executor)

        pd0.a0(result, this.c0 as lq0, trace, false)
        return result
    }

    /**
     * Replaces ad_types with a one-element array holding b0 only when its first entry is
     * "unknown", e.g. ["unknown"] becomes [b0].
     */
    fun j(responseString: String): String {
        return try {
            val json = JSONObject(responseString)
            val adTypes = json.getJSONArray("ad_types")
            if (adTypes != null && "unknown" == adTypes.getString(0)) {
                val newAdTypes = JSONArray()
                newAdTypes.put(this.b0 as String?)
                json.put("ad_types", newAdTypes)
            }
            json.toString()
        } catch (e: JSONException) {
            AdLogger.warn("Failed to update the ad types for rendering. ".plus(e.toString()))
            responseString
        }
    }

    /**
     * Appends each CSI parameter as an encoded query parameter on the base URL held in Z.
     */
    fun k(csiParameters: LinkedHashMap<String, String>, error: kd_2?) {
        val uriBuilder = Uri.parse(this.Z as String?).buildUpon()
        for ((key, value) in csiParameters) {
            uriBuilder.appendQueryParameter(key, value)
        }

        var url = uriBuilder.build().toString()
        // it and blat are appended directly to the string and only when non-empty.
        if (error != null) {
            val sb = StringBuilder(url)
            if (!TextUtils.isEmpty(error.V)) sb.append("&it=").append(error.V)
            if (!TextUtils.isEmpty(error.W)) sb.append("&blat=").append(error.W)
            url = sb.toString()
        }

        // Append the line to the local CSI file when file logging is on, otherwise send it.
        if ((this.d0 as AtomicBoolean).get()) {
            // d0 is read on each call, so switching file logging on or off affects the next
            // report.
            val file = this.e0 as File?
            if (file != null) {
                var outputStream: FileOutputStream? = null
                try {
                    // Opened in append mode, and each URL is followed by a newline (byte 10), so
                    // the file holds one report per line.
                    outputStream = FileOutputStream(file, true)
                    outputStream.write(url.toByteArray(Charset.defaultCharset()))
                    outputStream.write(10)
                } catch (e: IOException) {
                    AdLogger.error("CsiReporter: Cannot write to file: sdk_csi_data.txt.", e)
                } finally {
                    // Closed in finally, so the stream is released even after a write failure;
                    // close errors are only logged.
                    if (outputStream != null) {
                        try {
                            outputStream.close()
                        } catch (e: IOException) {
                            AdLogger.error("CsiReporter: Cannot close file: sdk_csi_data.txt.", e)
                        }
                    }
                }
            } else {
                AdLogger.warn("CsiReporter: File doesn't exist. Cannot write CSI data to file.")
            }
        } else {
            // The ping uses the Context in a0 and the string in b0 along with the built URL.
            AdUtils.sendPing(this.a0 as Context, this.b0 as String?, url)
        }
    }

    /**
     * For kind 0, lists the nodes from a0 up to but not including Z, such as "[a,b]"; other kinds
     * use the default string.
     */
    override fun toString(): String {
        if (this.V == 0) {
            val stringBuilder = StringBuilder("[")
            var child = this.a0 as androidx.compose.ui.l_2?
            if (child === this.Z) {
                stringBuilder.append("]")
            } else {
                while (child != null && child !== this.Z) {
                    stringBuilder.append(child.toString())
                    if (child.Z === this.Z) {
                        stringBuilder.append("]")
                        break
                    }
                    stringBuilder.append(",")
                    child = child.Z
                }
            }
            return stringBuilder.toString()
        }
        return super.toString()
    }

    @Throws(JSONException::class)
    override fun zza(): String = JSONObject().apply {
        put("returnSecureToken", true)
        val deletedProviders = this@r0_2.d0 as NameList
        if (!deletedProviders.items.isEmpty()) {
            val jsonArray = JSONArray()
            for (provider in deletedProviders.items) {
                jsonArray.put(provider)
            }
            put("deleteProvider", jsonArray)
        }

        val attrs = (this@r0_2.c0 as NameList).items
        val jsonArray = JSONArray()
        for (attr in attrs) {
            // Each attribute name is mapped to an index and then to its output code: EMAIL 0 to 1,
            // DISPLAY_NAME 1 to 2, PHOTO_URL 3 to 4, PASSWORD 2 to 5, and unknown names -1 to 0.
            val attrInt = when (attr) {
                "DISPLAY_NAME" -> 1
                "EMAIL" -> 0
                "PHOTO_URL" -> 3
                "PASSWORD" -> 2
                else -> -1
            }
            when (attrInt) {
                0 -> 1
                1 -> 2
                2 -> 5
                3 -> 4
                else -> 0
            }.let { jsonArray.put(it) }
        }
        // deleteAttribute is written only when c0 lists at least one attribute.
        if (attrs.size > 0) put("deleteAttribute", jsonArray)

        // Each non-null field is cast to String, so a value of another type throws
        // ClassCastException.
        this@r0_2.W?.let { put("idToken", it as String) }
        this@r0_2.Y?.let { put("email", it as String) }
        this@r0_2.Z?.let { put("password", it as String) }
        this@r0_2.X?.let { put("displayName", it as String) }
        this@r0_2.b0?.let { put("photoUrl", it as String) }
        this@r0_2.a0?.let { put("oobCode", it as String) }
        this@r0_2.e0?.let { put("tenantId", it as String) }
    }.toString()

    companion object {
        @JvmStatic
        fun b(element: androidx.compose.ui.k_2, child: androidx.compose.ui.l_2): androidx.compose.ui.l_2 {
            val node: androidx.compose.ui.l_2
            if (element is o0<*>) {
                node = element.b()
                // Collect the kind flags of the created node.
                var kinds = if (node is w_2) 3 else 1
                if (node is k_2) kinds = kinds or 4
                if (node is i1_2) kinds = kinds or 8
                if (node is f1_2) kinds = kinds or 0x10
                if (node is androidx.compose.ui.modifier.f_2) kinds = kinds or 0x20
                if (node is e1_2) kinds = kinds or 0x40
                if (node is v_2) kinds = kinds or 0x80
                if (node is l_2) kinds = kinds or 0x100
                if (node is s_2) kinds = kinds or 0x200
                if (node is androidx.compose.ui.focus.p_2) kinds = kinds or 0x400
                if (node is androidx.compose.ui.focus.j_2) kinds = kinds or 0x800
                if (node is androidx.compose.ui.focus.d_2) kinds = kinds or 0x1000
                if (node is KeyInputNode) kinds = kinds or 0x2000
                node.W = if (node is RotaryInputNode) kinds or 0x4000 else kinds
            } else {
                node = d_2(element)
            }
            // The new node must not be attached yet; c0 marks it so a(true) later calls r_2.g with
            // 1 on it.
            check(!node.e0)
            node.c0 = true
            val oldParent = child.Y
            if (oldParent != null) {
                oldParent.Z = node
                node.Y = oldParent
            }
            child.Y = node
            node.Z = child
            return node
        }

        @JvmStatic
        fun c(node: androidx.compose.ui.l_2): androidx.compose.ui.l_2 {
            if (node.e0) {
                com.google.android.gms.internal.mlkit_common.r_2.g(node, 2)
                node.l()
            }
            val child = node.Z
            val parent = node.Y
            if (child != null) {
                child.Y = parent
                node.Z = null
            }
            if (parent != null) {
                parent.Z = child
                node.Y = null
            }
            return child!!
        }

        @JvmStatic
        fun g(
            prev: androidx.compose.ui.k_2,
            next: androidx.compose.ui.k_2,
            node: androidx.compose.ui.l_2,
        ): androidx.compose.ui.l_2 {
            // Both elements are o0, so the new element updates the node itself and may return a
            // different node.
            if (prev is o0<*> && next is o0<*>) {
                @Suppress("UNCHECKED_CAST")
                val element = next as o0<androidx.compose.ui.l_2>
                val updated = element.f(node)
                // A different node takes the old node's place: it is marked by c0, the old node is
                // detached if attached, both links move over, and b0 is copied.
                if (updated !== node) {
                    check(!updated.e0)
                    updated.c0 = true
                    if (node.e0) {
                        com.google.android.gms.internal.mlkit_common.r_2.g(node, 2)
                        node.l()
                    }
                    val parent = node.Y
                    if (parent != null) {
                        updated.Y = parent
                        parent.Z = updated
                        node.Y = null
                    }
                    val child = node.Z
                    if (child != null) {
                        updated.Z = child
                        child.Y = updated
                        node.Z = null
                    }
                    updated.b0 = node.b0
                    return updated
                }
                // When element.e() is true, an attached node is notified now through r_2.g with 0;
                // otherwise d0_3 defers that to a().
                if (element.e()) {
                    if (updated.e0) {
                        com.google.android.gms.internal.mlkit_common.r_2.g(updated, 0)
                    } else {
                        updated.d0_3 = true
                    }
                }
                return updated
            }
            // Unless both elements are o0, node must be a d_2, or IllegalStateException is thrown.
            if (node !is d_2) {
                throw IllegalStateException("Unknown Modifier.Node type")
            }
            // An attached d_2 has s() called before its element and kind bits change and p(false)
            // after, then the same notify or defer rule applies.
            if (node.e0) {
                node.s()
            }
            node.f0 = next
            node.W = com.google.android.gms.internal.mlkit_common.r_2.h(next)
            if (node.e0) {
                node.p(false)
            }
            if (node.e0) {
                com.google.android.gms.internal.mlkit_common.r_2.g(node, 0)
            } else {
                node.d0_3 = true
            }
            return node
        }
    }
}
