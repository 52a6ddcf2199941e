/*
 * Resolves R.drawable.ic_back_2 to a painter and hands it to material3's f_2.a with the back
 * string as description, the gray color as tint and 10f on every side of r_2. The TypedValue
 * filled by getValue picks the path. A file path that i_2.z matches against ".xml" is parsed by
 * hand through the d_2 builder and stored in the shared n0.d_2 map. Anything else must be a
 * BitmapDrawable, whose bitmap is kept in composer state. On both paths every X call is closed by
 * a later t(false) in nested order, and edits should keep those pairs matched.
 */
package com.talnofen.vanillapp.composable

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.util.Xml
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.graphics.t_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.graphics.vector.e0_2
import androidx.compose.ui.graphics.vector.g0_2
import androidx.compose.ui.graphics.vector.h0_2
import androidx.compose.ui.graphics.vector.k0_2
import androidx.compose.ui.platform.g1_2
import androidx.compose.ui.platform.j0_2
import com.google.android.gms.internal.mlkit_common.w7_2
import com.google.android.gms.internal.mlkit_common.x7_2
import com.talnofen.vanillapp.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.g_2
import kotlinx.coroutines.w_2
import org.xmlpull.v1.XmlPullParserException

// Back icon of the status bar; ic_back_2 is loaded either as a vector (cached per theme) or as a bitmap.
internal object BackIconContent : (j_2?, Int) -> Unit {
    /**
     * When flags masked with 0xb equal 2 and composerImpl.A() returns true, only S() runs and
     * nothing is emitted; any other input resolves and draws the icon.
     */
    override fun invoke(composer: j_2?, flags: Int) {
        val composerImpl = (composer as n_2)
        if ((flags and 0xb) == 2 && composerImpl.A()) {
            composerImpl.S()
        } else {
            val composerOperation = o_2.a
            composerImpl.X(473971343)
            val localContext = j0_2.b
            val context = composerImpl.l(localContext) as Context
            composerImpl.l(j0_2.a)
            val resources = (composerImpl.l(localContext) as Context).resources

            // Remembered TypedValue used to find out the resource's file type
            composerImpl.X(-492369756)
            // A D() result equal to the i_2.V sentinel means nothing is stored yet, so one
            // TypedValue is created and handed to i0; later compositions get that instance back,
            // and getValue overwrites it each time.
            var cachedValue = composerImpl.D()
            val empty = androidx.compose.runtime.i_2.V
            if (cachedValue == empty) {
                cachedValue = TypedValue()
                composerImpl.i0(cachedValue)
            }
            composerImpl.t(false)
            val value = cachedValue as TypedValue
            // With resolveRefs true, getValue follows references to the final resource entry, so
            // value.string holds the file path checked next.
            resources.getValue(R.drawable.ic_back_2, value, true)
            val path = value.string
            // A null string makes isXml false and sends the resource to the bitmap branch, which
            // then requires a BitmapDrawable.
            val isXml = path != null && kotlin.text.i_2.z(path, ".xml")

            var imageVector: n0.b_2? = null
            val painter: g0.c_2
            if (isXml) {
                composerImpl.X(-738265327)
                val theme = context.theme
                // Taken from the outer TypedValue rather than from the parsed attributes, and
                // stored beside the vector when it is cached.
                val changingConfigurations = value.changingConfigurations
                composerImpl.X(21855625)
                val cache = composerImpl.l(j0_2.c) as n0.d_2
                // The vector cache is shared, so it is keyed by theme and resource id: a theme
                // change forces a fresh parse, and other vectors don't take this entry.
                val key = n0.c_2(theme, R.drawable.ic_back_2)
                val map = cache.a
                val reference = map.get(key) as WeakReference<*>?
                if (reference != null) {
                    imageVector = reference.get() as n0.b_2?
                }
                // A missing entry and an entry whose referent was already collected both leave
                // imageVector null here, so the XML is parsed again and the entry replaced.
                if (imageVector == null) {
                    val xml = resources.getXml(R.drawable.ic_back_2)
                    // The finally block closes the parser whatever happens, and any exception
                    // thrown inside skips the map update, so a failed parse leaves no cache entry.
                    try {
                    // Events 2 and 1 are XmlPullParser START_TAG and END_DOCUMENT: leading events
                    // are skipped up to the first element, and a document without one stops on 1
                    // and throws below.
                    var next = xml.next()
                    while (next != 2 && next != 1) {
                        next = xml.next()
                    }
                    if (next != 2) {
                        throw XmlPullParserException("No start tag found")
                    }
                    if (xml.name != "vector") {
                        throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG")
                    }
                    val attributeSet = Xml.asAttributeSet(xml)
                    val parser = h0.a_2(xml)
                    val vectorAttributes = parser.e(resources, theme, attributeSet, w7_2.a)
                    // autoMirrored stays false unless g_2.n(xml, "autoMirrored") returns true;
                    // only then is index 5 read, again with false as its default.
                    val autoMirrored = if (!g_2.n(xml, "autoMirrored")) false else vectorAttributes.getBoolean(5, false)
                    parser.f(vectorAttributes.changingConfigurations)
                    val viewportWidth = parser.b(vectorAttributes, "viewportWidth", 7, 0.0f)
                    val viewportHeight = parser.b(vectorAttributes, "viewportHeight", 8, 0.0f)
                    // Both viewport values default to 0.0f, so a vector without them fails here,
                    // with the attribute set's position description at the front of the message.
                    if (viewportWidth <= 0.0f) {
                        throw XmlPullParserException("${vectorAttributes.positionDescription}<VectorGraphic> tag requires viewportWidth > 0")
                    }
                    if (viewportHeight <= 0.0f) {
                        throw XmlPullParserException("${vectorAttributes.positionDescription}<VectorGraphic> tag requires viewportHeight > 0")
                    }
                    val width = vectorAttributes.getDimension(3, 0.0f)
                    parser.f(vectorAttributes.changingConfigurations)
                    val height = vectorAttributes.getDimension(2, 0.0f)
                    parser.f(vectorAttributes.changingConfigurations)
                    // A tint entry of TypedValue type 2 gets q_2.g, the same as having no tint
                    // entry. Otherwise g_2.h supplies a color list whose default color goes
                    // through t_2.b, and a null list also ends at q_2.g.
                    val tintColor = if (vectorAttributes.hasValue(1)) {
                        val tintValue = TypedValue()
                        vectorAttributes.getValue(1, tintValue)
                        if (tintValue.type == 2) {
                            q_2.g
                        } else {
                            val colorList = g_2.h(vectorAttributes, xml, theme)
                            parser.f(vectorAttributes.changingConfigurations)
                            if (colorList != null) t_2.b(colorList.defaultColor) else q_2.g
                        }
                    } else {
                        q_2.g
                    }
                    val tintModeValue = vectorAttributes.getInt(6, -1)
                    parser.f(vectorAttributes.changingConfigurations)
                    // Only the listed codes are remapped, for example 14 to 13 and 16 to 12; the
                    // -1 default of a missing attribute and every unlisted code become 5.
                    val tintMode = when (tintModeValue) {
                        -1 -> 5
                        3 -> 3
                        5 -> 5
                        9 -> 9
                        14 -> 13
                        15 -> 14
                        16 -> 12
                        else -> 5
                    }
                    // getDimension returns pixels, so dividing by density gives dp: a 72-pixel
                    // width at density 3.0 becomes 24, and a missing width or height stays 0.
                    val defaultWidth = width / resources.displayMetrics.density
                    val defaultHeight = height / resources.displayMetrics.density
                    // vectorAttributes is recycled here, and nothing may be read from it after
                    // this point.
                    vectorAttributes.recycle()
                    val builder = androidx.compose.ui.graphics.vector.d_2(
                        defaultWidth,
                        defaultHeight,
                        viewportWidth,
                        viewportHeight,
                        tintColor,
                        tintMode,
                        autoMirrored
                    )
                    // Clip paths open groups that are closed together with the enclosing group
                    var nestedGroups = 0
                    val nodes = builder.i
                    while (true) {
                        // The loop stops at END_DOCUMENT or at an END_TAG below depth 1. Its first
                        // pass sits on the vector start tag left by the skip loop above, which
                        // reaches the when but matches no branch, so only child elements add
                        // entries.
                        val done = xml.eventType == 1 || (xml.depth < 1 && xml.eventType == 3)
                        if (done) {
                            break
                        }
                        val eventType = xml.eventType
                        if (eventType != 2) {
                            // Only a group end tag triggers builder.b(): once for the group plus
                            // once per clip-path counted since the last reset. With one clip-path
                            // inside a group, nestedGroups goes from 1 to 2 and builder.b() runs
                            // twice. End tags of path, clip-path and vector trigger nothing.
                            if (eventType == 3 && "group" == xml.name) {
                                nestedGroups++
                                for (i in 0 until nestedGroups) {
                                    builder.b()
                                }
                                nestedGroups = 0
                            }
                        } else {
                            val name = xml.name
                            if (name != null) {
                                when (name) {
                                    "group" -> {
                                        // Missing group attributes fall back to identity values:
                                        // rotation, pivots and translations 0, scales 1 and an
                                        // empty name. The pivots come from getFloat directly, not
                                        // through parser.b.
                                        val groupAttributes = parser.e(resources, theme, attributeSet, w7_2.b)
                                        val rotation = parser.b(groupAttributes, "rotation", 5, 0.0f)
                                        val pivotX = groupAttributes.getFloat(1, 0.0f)
                                        parser.f(groupAttributes.changingConfigurations)
                                        val pivotY = groupAttributes.getFloat(2, 0.0f)
                                        parser.f(groupAttributes.changingConfigurations)
                                        val scaleX = parser.b(groupAttributes, "scaleX", 3, 1.0f)
                                        val scaleY = parser.b(groupAttributes, "scaleY", 4, 1.0f)
                                        val translateX = parser.b(groupAttributes, "translateX", 6, 0.0f)
                                        val translateY = parser.b(groupAttributes, "translateY", 7, 0.0f)
                                        val groupName = parser.d(groupAttributes, 0) ?: ""
                                        groupAttributes.recycle()
                                        builder.a(groupName, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, h0_2.a)
                                    }
                                    "path" -> {
                                        val pathAttributes = parser.e(resources, theme, attributeSet, w7_2.c)
                                        // A path element is rejected outright when g_2.n(xml,
                                        // "pathData") is false.
                                        if (!g_2.n(xml, "pathData")) {
                                            throw IllegalArgumentException("No path data available")
                                        }
                                        val pathName = parser.d(pathAttributes, 0) ?: ""
                                        val pathData = h0_2.a(parser.d(pathAttributes, 2))
                                        val fillColor = parser.a(pathAttributes, theme, "fillColor", 1)
                                        val fillAlpha = parser.b(pathAttributes, "fillAlpha", 12, 1.0f)
                                        val lineCapValue = parser.c(pathAttributes, "strokeLineCap", 8, -1)
                                        // strokeLineCap codes 1 and 2 pass through; the -1 default
                                        // and any other code become 0.
                                        val lineCap = when (lineCapValue) {
                                            1 -> 1
                                            2 -> 2
                                            else -> 0
                                        }
                                        val lineJoinValue = parser.c(pathAttributes, "strokeLineJoin", 9, -1)
                                        // strokeLineJoin codes 0 and 1 pass through; the -1
                                        // default and any other code become 2.
                                        val lineJoin = when (lineJoinValue) {
                                            0 -> 0
                                            1 -> 1
                                            else -> 2
                                        }
                                        val miterLimit = parser.b(pathAttributes, "strokeMiterLimit", 10, 1.0f)
                                        val strokeColor = parser.a(pathAttributes, theme, "strokeColor", 3)
                                        val strokeAlpha = parser.b(pathAttributes, "strokeAlpha", 11, 1.0f)
                                        val strokeWidth = parser.b(pathAttributes, "strokeWidth", 4, 1.0f)
                                        val trimPathEnd = parser.b(pathAttributes, "trimPathEnd", 6, 1.0f)
                                        val trimPathOffset = parser.b(pathAttributes, "trimPathOffset", 7, 0.0f)
                                        val trimPathStart = parser.b(pathAttributes, "trimPathStart", 5, 0.0f)
                                        val fillTypeValue = parser.c(pathAttributes, "fillType", 13, 0)
                                        pathAttributes.recycle()
                                        val fillBrush = x7_2.a(fillColor)
                                        val strokeBrush = x7_2.a(strokeColor)
                                        // A fillType of 0 stays 0, and any other code becomes 1.
                                        val fillType = if (fillTypeValue == 0) 0 else 1
                                        // After builder.c(), the new k0_2 is appended to the j
                                        // list of whichever entry is last in nodes at this moment.
                                        builder.c()
                                        (nodes[nodes.size - 1] as androidx.compose.ui.graphics.vector.c_2).j.add(
                                            k0_2(
                                                pathName,
                                                pathData,
                                                fillType,
                                                fillBrush,
                                                fillAlpha,
                                                strokeBrush,
                                                strokeAlpha,
                                                strokeWidth,
                                                lineCap,
                                                lineJoin,
                                                miterLimit,
                                                trimPathStart,
                                                trimPathEnd,
                                                trimPathOffset
                                            )
                                        )
                                    }
                                    "clip-path" -> {
                                        val clipAttributes = parser.e(resources, theme, attributeSet, w7_2.d)
                                        val clipName = parser.d(clipAttributes, 0) ?: ""
                                        val clipPathData = h0_2.a(parser.d(clipAttributes, 1))
                                        clipAttributes.recycle()
                                        // A clip-path becomes a builder.a entry with zero rotation
                                        // and pivots, unit scale, no translation and the clip
                                        // data. Its own end tag triggers nothing, so nestedGroups
                                        // counts it for the next group end tag or for the final
                                        // loop.
                                        builder.a(clipName, 0f, 0f, 0f, 1f, 1f, 0f, 0f, clipPathData)
                                        nestedGroups++
                                    }
                                }
                            }
                        }
                        xml.next()
                    }
                    // Entries still open at the end, such as a clip-path outside every group, are
                    // wound down by builder.b() until nodes holds one entry.
                    builder.c()
                    while (nodes.size > 1) {
                        builder.b()
                    }
                    val root = builder.j
                    val rootGroup = g0_2(root.a, root.b, root.c, root.d, root.e, root.f, root.g, root.h, root.i, root.j)
                    val rootVector = androidx.compose.ui.graphics.vector.e_2(
                        builder.a,
                        builder.b,
                        builder.c,
                        builder.d,
                        builder.e,
                        rootGroup,
                        builder.f,
                        builder.g,
                        builder.h
                    )
                    builder.k = true
                    // The vector is paired with the resolved changingConfigurations and stored
                    // behind a WeakReference, so the shared map alone does not keep it alive.
                    imageVector = n0.b_2(rootVector, changingConfigurations)
                    map.put(key, WeakReference(imageVector))
                    } finally {
                        xml.close()
                    }
                }
                val cachedOperation = o_2.a
                composerImpl.t(false)
                // imageVector is non-null here, because it came from the map or from the parse,
                // and a failed parse has already left by exception.
                painter = e0_2.d(imageVector!!.a, composerImpl)
                composerImpl.t(false)
            } else {
                composerImpl.X(-738265172)
                val theme = context.theme
                composerImpl.X(1618982084)
                val pathChanged = composerImpl.f(path)
                // Boolean or does not short-circuit, so f runs for the path, the resource id and
                // the theme on every composition; invalid is true if any call returns true.
                val invalid = composerImpl.f(R.drawable.ic_back_2 as Any) or pathChanged or composerImpl.f(theme)
                var bitmapValue = composerImpl.D()
                // A new bitmap is loaded when invalid is true or nothing has been stored yet;
                // otherwise the stored one is reused.
                if (invalid || bitmapValue == empty) {
                    bitmapValue = try {
                        val drawable = resources.getDrawable(R.drawable.ic_back_2, null)
                        // A drawable that isn't a BitmapDrawable, or any other failure in loading,
                        // surfaces as an IllegalArgumentException with the same message as the
                        // vector root check.
                        val bitmap = (drawable as BitmapDrawable).bitmap
                        androidx.compose.ui.graphics.d_2(bitmap)
                    } catch (e: Throwable) {
                        throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG")
                    }
                    composerImpl.i0(bitmapValue)
                }
                composerImpl.t(false)
                val imageBitmap = bitmapValue as v_2
                val bitmapPainter = g0.a_2(imageBitmap)
                composerImpl.t(false)
                painter = bitmapPainter
            }
            composerImpl.t(false)
            val description = ia.a_2.o(R.string.back, composer)
            val tint = w_2.f(R.color.gray, composer)
            val padding = 10f
            val inspectorInfo = g1_2.a
            androidx.compose.material3.f_2.a(
                painter,
                description,
                r_2(padding, padding, padding, padding),
                tint,
                composer,
                392,
                0
            )
        }
    }
}
