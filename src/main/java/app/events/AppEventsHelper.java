/*
 * Gathers several unrelated callbacks and event helpers in one stateless class. It builds a
 * ModelLoaderService from a container, acts as a sample stream that is always ready and always at
 * its end, converts a Retrofit response body into an in-memory copy, registers a long fixed list
 * of encoder pairs, and reads a long config value. It also keeps one lazily created login manager
 * in a static field shared by all callers. For event reporting, buildEventBundle calls
 * filterAndSerializeEvents on the primary instance: events are processed, filtered, and serialized
 * into a JSONArray placed in a Bundle. Both event methods return null when CrashShield reports a
 * crash state or when any Throwable escapes their body.
 */
package app.events;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.translate.ModelLoaderCache;
import app.translate.ModelLoaderService;
import app.translate.ModelStore;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper$EventType;
import com.facebook.login.v_2;
import com.google.android.gms.internal.mlkit_common.a0_2;
import com.google.android.gms.internal.mlkit_common.a1_2;
import com.google.android.gms.internal.mlkit_common.a2_2;
import com.google.android.gms.internal.mlkit_common.a3_2;
import com.google.android.gms.internal.mlkit_common.a4_2;
import com.google.android.gms.internal.mlkit_common.a5_2;
import com.google.android.gms.internal.mlkit_common.a6_2;
import com.google.android.gms.internal.mlkit_common.a7_2;
import com.google.android.gms.internal.mlkit_common.a8_2;
import com.google.android.gms.internal.mlkit_common.b0_2;
import com.google.android.gms.internal.mlkit_common.b1_2;
import com.google.android.gms.internal.mlkit_common.b2_2;
import com.google.android.gms.internal.mlkit_common.b3_2;
import com.google.android.gms.internal.mlkit_common.b4_2;
import com.google.android.gms.internal.mlkit_common.b5_2;
import com.google.android.gms.internal.mlkit_common.b6_2;
import com.google.android.gms.internal.mlkit_common.b7_2;
import com.google.android.gms.internal.mlkit_common.b8_2;
import com.google.android.gms.internal.mlkit_common.c0_2;
import com.google.android.gms.internal.mlkit_common.c1_2;
import com.google.android.gms.internal.mlkit_common.c2_2;
import com.google.android.gms.internal.mlkit_common.c3_2;
import com.google.android.gms.internal.mlkit_common.c4_2;
import com.google.android.gms.internal.mlkit_common.c5_2;
import com.google.android.gms.internal.mlkit_common.c6_2;
import com.google.android.gms.internal.mlkit_common.c7_2;
import com.google.android.gms.internal.mlkit_common.c8_2;
import com.google.android.gms.internal.mlkit_common.d0_2;
import com.google.android.gms.internal.mlkit_common.d1_2;
import com.google.android.gms.internal.mlkit_common.d2_2;
import com.google.android.gms.internal.mlkit_common.d3_2;
import com.google.android.gms.internal.mlkit_common.d4_2;
import com.google.android.gms.internal.mlkit_common.d5_2;
import com.google.android.gms.internal.mlkit_common.d6_2;
import com.google.android.gms.internal.mlkit_common.d7_2;
import com.google.android.gms.internal.mlkit_common.d8_2;
import com.google.android.gms.internal.mlkit_common.e0_2;
import com.google.android.gms.internal.mlkit_common.e1_2;
import com.google.android.gms.internal.mlkit_common.e2_2;
import com.google.android.gms.internal.mlkit_common.e3_2;
import com.google.android.gms.internal.mlkit_common.e4_2;
import com.google.android.gms.internal.mlkit_common.e5_2;
import com.google.android.gms.internal.mlkit_common.e6_2;
import com.google.android.gms.internal.mlkit_common.e7_2;
import com.google.android.gms.internal.mlkit_common.e8_2;
import com.google.android.gms.internal.mlkit_common.f0_2;
import com.google.android.gms.internal.mlkit_common.f1_2;
import com.google.android.gms.internal.mlkit_common.f2_2;
import com.google.android.gms.internal.mlkit_common.f3_2;
import com.google.android.gms.internal.mlkit_common.f4_2;
import com.google.android.gms.internal.mlkit_common.f5_2;
import com.google.android.gms.internal.mlkit_common.f6_2;
import com.google.android.gms.internal.mlkit_common.f7_2;
import com.google.android.gms.internal.mlkit_common.f8_2;
import com.google.android.gms.internal.mlkit_common.g0_2;
import com.google.android.gms.internal.mlkit_common.g1_2;
import com.google.android.gms.internal.mlkit_common.g2_2;
import com.google.android.gms.internal.mlkit_common.g3_2;
import com.google.android.gms.internal.mlkit_common.g4_2;
import com.google.android.gms.internal.mlkit_common.g5_2;
import com.google.android.gms.internal.mlkit_common.g6_2;
import com.google.android.gms.internal.mlkit_common.g7_2;
import com.google.android.gms.internal.mlkit_common.g8_2;
import com.google.android.gms.internal.mlkit_common.h0_2;
import com.google.android.gms.internal.mlkit_common.h1_2;
import com.google.android.gms.internal.mlkit_common.h2_2;
import com.google.android.gms.internal.mlkit_common.h3_2;
import com.google.android.gms.internal.mlkit_common.h4_2;
import com.google.android.gms.internal.mlkit_common.h5_2;
import com.google.android.gms.internal.mlkit_common.h6_2;
import com.google.android.gms.internal.mlkit_common.h7_2;
import com.google.android.gms.internal.mlkit_common.h8_2;
import com.google.android.gms.internal.mlkit_common.i0_2;
import com.google.android.gms.internal.mlkit_common.i1_2;
import com.google.android.gms.internal.mlkit_common.i3_2;
import com.google.android.gms.internal.mlkit_common.i4_2;
import com.google.android.gms.internal.mlkit_common.i5_2;
import com.google.android.gms.internal.mlkit_common.i6;
import com.google.android.gms.internal.mlkit_common.i7_2;
import com.google.android.gms.internal.mlkit_common.i8_2;
import com.google.android.gms.internal.mlkit_common.j0_2;
import com.google.android.gms.internal.mlkit_common.j1_2;
import com.google.android.gms.internal.mlkit_common.j2_2;
import com.google.android.gms.internal.mlkit_common.j3_2;
import com.google.android.gms.internal.mlkit_common.j4_2;
import com.google.android.gms.internal.mlkit_common.j5_2;
import com.google.android.gms.internal.mlkit_common.j6_2;
import com.google.android.gms.internal.mlkit_common.j7_2;
import com.google.android.gms.internal.mlkit_common.j8_2;
import com.google.android.gms.internal.mlkit_common.k0_2;
import com.google.android.gms.internal.mlkit_common.k1_2;
import com.google.android.gms.internal.mlkit_common.k2_2;
import com.google.android.gms.internal.mlkit_common.k3_2;
import com.google.android.gms.internal.mlkit_common.k4_2;
import com.google.android.gms.internal.mlkit_common.k5_2;
import com.google.android.gms.internal.mlkit_common.k6_2;
import com.google.android.gms.internal.mlkit_common.k7_2;
import com.google.android.gms.internal.mlkit_common.k8_2;
import com.google.android.gms.internal.mlkit_common.l0_2;
import com.google.android.gms.internal.mlkit_common.l1_2;
import com.google.android.gms.internal.mlkit_common.l2_2;
import com.google.android.gms.internal.mlkit_common.l3_2;
import com.google.android.gms.internal.mlkit_common.l4_2;
import com.google.android.gms.internal.mlkit_common.l5_2;
import com.google.android.gms.internal.mlkit_common.l6_2;
import com.google.android.gms.internal.mlkit_common.l7_2;
import com.google.android.gms.internal.mlkit_common.l8_2;
import com.google.android.gms.internal.mlkit_common.m1_2;
import com.google.android.gms.internal.mlkit_common.m2_2;
import com.google.android.gms.internal.mlkit_common.m3_2;
import com.google.android.gms.internal.mlkit_common.m4_2;
import com.google.android.gms.internal.mlkit_common.m5_2;
import com.google.android.gms.internal.mlkit_common.m6_2;
import com.google.android.gms.internal.mlkit_common.m7_2;
import com.google.android.gms.internal.mlkit_common.m8_2;
import com.google.android.gms.internal.mlkit_common.n0_2;
import com.google.android.gms.internal.mlkit_common.n1_2;
import com.google.android.gms.internal.mlkit_common.n2_2;
import com.google.android.gms.internal.mlkit_common.n3_2;
import com.google.android.gms.internal.mlkit_common.n4_2;
import com.google.android.gms.internal.mlkit_common.n5_2;
import com.google.android.gms.internal.mlkit_common.n6_2;
import com.google.android.gms.internal.mlkit_common.n7_2;
import com.google.android.gms.internal.mlkit_common.n8_2;
import com.google.android.gms.internal.mlkit_common.o0;
import com.google.android.gms.internal.mlkit_common.o1_2;
import com.google.android.gms.internal.mlkit_common.o2_2;
import com.google.android.gms.internal.mlkit_common.o3_2;
import com.google.android.gms.internal.mlkit_common.o4_2;
import com.google.android.gms.internal.mlkit_common.o5_2;
import com.google.android.gms.internal.mlkit_common.o6_2;
import com.google.android.gms.internal.mlkit_common.o7_2;
import com.google.android.gms.internal.mlkit_common.o8_2;
import com.google.android.gms.internal.mlkit_common.p0_2;
import com.google.android.gms.internal.mlkit_common.p1_2;
import com.google.android.gms.internal.mlkit_common.p2_2;
import com.google.android.gms.internal.mlkit_common.p3_2;
import com.google.android.gms.internal.mlkit_common.p4_2;
import com.google.android.gms.internal.mlkit_common.p5_2;
import com.google.android.gms.internal.mlkit_common.p6_2;
import com.google.android.gms.internal.mlkit_common.p7_2;
import com.google.android.gms.internal.mlkit_common.p8_2;
import com.google.android.gms.internal.mlkit_common.p_2;
import com.google.android.gms.internal.mlkit_common.q0_2;
import com.google.android.gms.internal.mlkit_common.q1_2;
import com.google.android.gms.internal.mlkit_common.q2_2;
import com.google.android.gms.internal.mlkit_common.q3_2;
import com.google.android.gms.internal.mlkit_common.q4_2;
import com.google.android.gms.internal.mlkit_common.q5_2;
import com.google.android.gms.internal.mlkit_common.q6_2;
import com.google.android.gms.internal.mlkit_common.q7_2;
import com.google.android.gms.internal.mlkit_common.q8_2;
import com.google.android.gms.internal.mlkit_common.q_2;
import com.google.android.gms.internal.mlkit_common.r0_2;
import com.google.android.gms.internal.mlkit_common.r1_2;
import com.google.android.gms.internal.mlkit_common.r2_2;
import com.google.android.gms.internal.mlkit_common.r3_2;
import com.google.android.gms.internal.mlkit_common.r4_2;
import com.google.android.gms.internal.mlkit_common.r5_2;
import com.google.android.gms.internal.mlkit_common.r6_2;
import com.google.android.gms.internal.mlkit_common.r7_2;
import com.google.android.gms.internal.mlkit_common.r8_2;
import com.google.android.gms.internal.mlkit_common.r_2;
import com.google.android.gms.internal.mlkit_common.s0_2;
import com.google.android.gms.internal.mlkit_common.s1_2;
import com.google.android.gms.internal.mlkit_common.s2_2;
import com.google.android.gms.internal.mlkit_common.s3_2;
import com.google.android.gms.internal.mlkit_common.s4_2;
import com.google.android.gms.internal.mlkit_common.s5_2;
import com.google.android.gms.internal.mlkit_common.s6_2;
import com.google.android.gms.internal.mlkit_common.s7_2;
import com.google.android.gms.internal.mlkit_common.s8_2;
import com.google.android.gms.internal.mlkit_common.s_2;
import com.google.android.gms.internal.mlkit_common.t0_2;
import com.google.android.gms.internal.mlkit_common.t1_2;
import com.google.android.gms.internal.mlkit_common.t2_2;
import com.google.android.gms.internal.mlkit_common.t3_2;
import com.google.android.gms.internal.mlkit_common.t4_2;
import com.google.android.gms.internal.mlkit_common.t5_2;
import com.google.android.gms.internal.mlkit_common.t6_2;
import com.google.android.gms.internal.mlkit_common.t7_2;
import com.google.android.gms.internal.mlkit_common.t8_2;
import com.google.android.gms.internal.mlkit_common.t_2;
import com.google.android.gms.internal.mlkit_common.u0_2;
import com.google.android.gms.internal.mlkit_common.u1_2;
import com.google.android.gms.internal.mlkit_common.u2_2;
import com.google.android.gms.internal.mlkit_common.u3_2;
import com.google.android.gms.internal.mlkit_common.u4_2;
import com.google.android.gms.internal.mlkit_common.u5_2;
import com.google.android.gms.internal.mlkit_common.u6_2;
import com.google.android.gms.internal.mlkit_common.u7_2;
import com.google.android.gms.internal.mlkit_common.u8_2;
import com.google.android.gms.internal.mlkit_common.u_2;
import com.google.android.gms.internal.mlkit_common.v0_2;
import com.google.android.gms.internal.mlkit_common.v1_2;
import com.google.android.gms.internal.mlkit_common.v2_2;
import com.google.android.gms.internal.mlkit_common.v3_2;
import com.google.android.gms.internal.mlkit_common.v4_2;
import com.google.android.gms.internal.mlkit_common.v5_2;
import com.google.android.gms.internal.mlkit_common.v6_2;
import com.google.android.gms.internal.mlkit_common.v7_2;
import com.google.android.gms.internal.mlkit_common.v8_2;
import com.google.android.gms.internal.mlkit_common.w0;
import com.google.android.gms.internal.mlkit_common.w1_2;
import com.google.android.gms.internal.mlkit_common.w2_2;
import com.google.android.gms.internal.mlkit_common.w3_2;
import com.google.android.gms.internal.mlkit_common.w4_2;
import com.google.android.gms.internal.mlkit_common.w5_2;
import com.google.android.gms.internal.mlkit_common.w6_2;
import com.google.android.gms.internal.mlkit_common.w7_2;
import com.google.android.gms.internal.mlkit_common.w8_2;
import com.google.android.gms.internal.mlkit_common.w_2;
import com.google.android.gms.internal.mlkit_common.x0_2;
import com.google.android.gms.internal.mlkit_common.x1_2;
import com.google.android.gms.internal.mlkit_common.x2_2;
import com.google.android.gms.internal.mlkit_common.x3_2;
import com.google.android.gms.internal.mlkit_common.x4_2;
import com.google.android.gms.internal.mlkit_common.x5_2;
import com.google.android.gms.internal.mlkit_common.x6_2;
import com.google.android.gms.internal.mlkit_common.x7_2;
import com.google.android.gms.internal.mlkit_common.x8_2;
import com.google.android.gms.internal.mlkit_common.x_2;
import com.google.android.gms.internal.mlkit_common.y0_2;
import com.google.android.gms.internal.mlkit_common.y1_2;
import com.google.android.gms.internal.mlkit_common.y2_2;
import com.google.android.gms.internal.mlkit_common.y3_2;
import com.google.android.gms.internal.mlkit_common.y4;
import com.google.android.gms.internal.mlkit_common.y5_2;
import com.google.android.gms.internal.mlkit_common.y6_2;
import com.google.android.gms.internal.mlkit_common.y7_2;
import com.google.android.gms.internal.mlkit_common.y8_2;
import com.google.android.gms.internal.mlkit_common.y_2;
import com.google.android.gms.internal.mlkit_common.z0_2;
import com.google.android.gms.internal.mlkit_common.z1_2;
import com.google.android.gms.internal.mlkit_common.z2;
import com.google.android.gms.internal.mlkit_common.z3_2;
import com.google.android.gms.internal.mlkit_common.z4_2;
import com.google.android.gms.internal.mlkit_common.z5_2;
import com.google.android.gms.internal.mlkit_common.z6_2;
import com.google.android.gms.internal.mlkit_common.z7_2;
import com.talnofen.vanillapp.model.user.post.UserPostComment;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.dialogfragment.UserPostCommentListener;

import components.ComponentFactory;

import decoder.DecoderInputBuffer;

import encoders.EncoderConfigurator;
import encoders.EncoderRegistry;

import filtering.EventProcessor;

import format.FormatHolder;

import io.Buffer;

import java.io.IOException;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import measurement.ConfigSupplier;
import measurement.FlagDefaults;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONArray;

import playback.SampleStream;

import retrofit2.Converter;

import safety.CrashShield;

import sdk.SdkSettings;

import settings.AppSettings;
import settings.AppSettingsManager;

/**
 * The class has no instance fields, so every instance behaves the same apart from the instance
 * lock taken by getLoginManager. The static instances below exist so callers can share ready-made
 * objects instead of constructing new ones.
 */
public final class AppEventsHelper
        implements ConfigSupplier, EncoderConfigurator, UserPostCommentListener,
        ComponentFactory, SampleStream, Converter {
    /**
     * This field is public and not final, so any code may replace or clear it. A null value makes
     * the next getLoginManager call build a new manager from that call's context.
     */
    public static v_2 loginManager;
    /**
     * buildEventBundle routes event filtering through this instance. Because instances carry no
     * state, any other instance would give the same result.
     */
    public static final AppEventsHelper primary = new AppEventsHelper();
    public static final AppEventsHelper secondary = new AppEventsHelper();
    /**
     * These constants are created once when the class loads and are shared by every reader. Their
     * arguments are only -1.0F and 0.0F, in the combinations written here.
     */
    public static final androidx.compose.ui.f_2 topStart = new androidx.compose.ui.f_2(-1.0F, -1.0F);
    public static final androidx.compose.ui.f_2 centerStart = new androidx.compose.ui.f_2(-1.0F, 0.0F);
    public static final androidx.compose.ui.f_2 center = new androidx.compose.ui.f_2(0.0F, 0.0F);
    public static final androidx.compose.ui.e_2 minusOneBias = new androidx.compose.ui.e_2(-1.0F);
    public static final androidx.compose.ui.e_2 zeroBias = new androidx.compose.ui.e_2(0.0F);
    public static final androidx.compose.ui.d_2 minusOneCrossBias = new androidx.compose.ui.d_2(-1.0F);
    /**
     * These four fields are final and have no initializer, so Java requires the static block below
     * to assign each of them exactly once. Static initializers run in textual order, so primary,
     * secondary and the constants above already exist when that block runs.
     */
    public static final AppEventsHelper tertiary;
    public static final AppEventsHelper quaternary;
    public static final AppEventsHelper quinary;
    public static final AppEventsHelper senary;

    static {
        new androidx.compose.ui.d_2(0.0F);
        // Each assignment creates a distinct instance, so identity checks between any two of the
        // shared instances return false even though they behave alike.
        tertiary = new AppEventsHelper();
        quaternary = new AppEventsHelper();
        quinary = new AppEventsHelper();
        senary = new AppEventsHelper();
    }

    /**
     * The shared instances and the static block use this constructor, which sets nothing because
     * the class holds no per-instance state.
     */
    public AppEventsHelper() {
    }

    // Sets up a word iterator over the whole sequence; the computed region bounds are not kept.
    public AppEventsHelper(final Locale locale, final CharSequence sequence) {
        // end is the full length, so the region runs to the end of the text. For an empty
        // sequence, end is 0 and both checks pass.
        int end = sequence.length();
        if (sequence.length() < 0) {
            throw new IllegalArgumentException("input start index is outside the CharSequence");
        }
        // Either failed check throws IllegalArgumentException before any BreakIterator is created,
        // so invalid input costs no iterator setup.
        if (end < 0 || end > sequence.length()) {
            throw new IllegalArgumentException("input end index is outside the CharSequence");
        }
        // The word instance follows the boundary rules of the given locale, so the same text can
        // split differently under different locales.
        BreakIterator wordInstance = BreakIterator.getWordInstance(locale);
        Math.max(0, -50);
        Math.min(sequence.length(), end + 50);
        wordInstance.setText(new androidx.compose.ui.text.android.c_2(sequence, end));
    }

    @Override
    public Object createInstance(final androidx.appcompat.widget.j4_2 container) {
        // Each call creates a new ModelLoaderService, so this factory never shares one between
        // callers. Both constructor arguments come from container.a, called with the class object
        // and cast to that type. A value of any other type makes the cast throw ClassCastException
        // before construction.
        return new ModelLoaderService(
                (ModelLoaderCache) container.a(ModelLoaderCache.class), (ModelStore) container.a(ModelStore.class));
    }

    /**
     * The class lock makes the null check and the creation one step for callers through any
     * instance. The first successful call fixes both the context and the application id that the
     * manager keeps.
     */
    public synchronized v_2 getLoginManager(final Activity activity) {
        // A non-null activity serves directly as the context. A null activity falls back to the
        // application context held by SdkSettings, so callers without an activity can still get
        // the manager.
        Context context = activity;
        if (activity == null) {
            context = SdkSettings.getApplicationContext();
        }
        // The method is also synchronized on the instance, but that lock alone would not cover
        // callers using different instances. The class lock is what serializes them.
        synchronized (AppEventsHelper.class) {
            if (AppEventsHelper.loginManager == null) {
                AppEventsHelper.loginManager = new v_2(context, SdkSettings.getApplicationId());
            }
            // The return happens inside the lock, so the value returned is the one just checked or
            // just assigned, not a later replacement made by another thread.
            return AppEventsHelper.loginManager;
        }
    }

    // Always reports the end of the stream.
    @Override
    public int readData(final FormatHolder formatHolder, final DecoderInputBuffer buffer, final int readFlags) {
        // The assignment replaces the buffer's flags instead of combining them, so any flag set
        // earlier is cleared. No sample data is written, and formatHolder and readFlags are never
        // read.
        buffer.flags = 4;
        // The same constant comes back on every call, whatever the buffer or flags, so a caller
        // reading in a loop gets an identical answer each time.
        return -4;
    }

    @Override
    public boolean isReady() {
        // Readiness is reported without any condition, so a read may be attempted at any moment
        // and readData answers it at once.
        return true;
    }

    @Override
    public int skipData(final long position) {
        // Zero is returned for every position, including negative or very large values, so no data
        // is ever reported as skipped.
        return 0;
    }

    @Override
    public void onCommentClicked(final UserPostComment userPostComment) {
    }

    @Override
    public void onCommentLongClicked(final UserPostComment userPostComment) {
    }

    @Override
    public Object getLongConfig() {
        // Reading a static field of FlagDefaults makes the JVM initialize that class, if it has
        // not already done so, before the lookups below run.
        List flagList = FlagDefaults.flags;
        ((com.google.android.gms.internal.measurement.n6_2) com.google.android.gms.internal.measurement.l6_2.W.zza())
                .getClass();
        // The value from n6_2.a.b() is cast to Long and unboxed, so a null there throws
        // NullPointerException. The primitive is then boxed again to match the Object return type.
        return ((Long) com.google.android.gms.internal.measurement.n6_2.a.b()).longValue();
    }

    // Copies the whole body into memory so it stays readable after the original is closed.
    @Override
    public Object convert(final Object value) throws IOException {
        // Any argument that is not a ResponseBody throws ClassCastException here, before the try
        // block, so the finally clause does not run for it.
        final ResponseBody body = (ResponseBody) value;
        try {
            final Buffer buffer = new Buffer();
            // readAll drains the whole source into the buffer. A large body is therefore held
            // fully in memory. An IOException thrown while reading propagates to the caller after
            // the finally clause has closed the body.
            body.source().readAll(buffer);
            // Content type and length are read from the original body, so the copy reports the
            // same metadata. OkHttp reports -1 as the length when it is unknown, and that value
            // passes through unchanged.
            final MediaType contentType = body.contentType();
            final long contentLength = body.contentLength();
            // The copy is built from the type, the length and the filled buffer, so it no longer
            // depends on the original body's connection.
            return new okhttp3.j0_2(contentType, contentLength, buffer);
        }
        finally {
            // Closing in finally releases the original body on success and on failure alike. The
            // returned copy reads only from its own buffer.
            body.close();
        }
    }

    /**
     * Returns the serialized form of the events that pass both filters, in list order. It returns
     * null when CrashShield reports this object as crashing or when any Throwable escapes the
     * body. An empty array means every event was filtered out or the input was empty.
     */
    public JSONArray filterAndSerializeEvents(final String appId, final List appEvents) {
        // The crash check runs first, so an object already marked by CrashShield does no work at
        // all.
        if (CrashShield.isObjectCrashing(this)) {
            return null;
        }
        try {
            final JSONArray jsonArray = new JSONArray();
            // EventProcessor.process works on the list built here. Whatever it does to that list
            // is what the loop below sees, and appEvents is passed only to r_2.L.
            ArrayList filteredEvents = kotlin.collections.r_2.L((Collection) appEvents);
            EventProcessor.process(filteredEvents);
            // The default of false means implicit events are dropped whenever settings cannot be
            // used. This covers settings that are null, a lookup that throws, and an object that
            // CrashShield reports as crashing at this point.
            boolean includeImplicit = false;
            if (!CrashShield.isObjectCrashing(this)) {
                try {
                    // The settings are looked up per call by appId, so a change in settings
                    // affects the next batch without any caching in this class.
                    AppSettings settings = AppSettingsManager.querySettings(appId, false);
                    if (settings != null) {
                        includeImplicit = settings.supportsImplicitLogging;
                    }
                } catch (Throwable t) {
                    // A failure in the settings lookup is handed to CrashShield and then
                    // swallowed. The loop still runs, with includeImplicit left false.
                    CrashShield.handleThrowable(this, t);
                }
            }
            // Events flagged by e() are only kept when the app settings allow them.
            for (final AppEvent appEvent : (ArrayList<AppEvent>) filteredEvents) {
                // Events for which d() is false are never serialized. They only pass through
                // CommonUtils.prefixed with a message that speaks of an invalid checksum, and the
                // loop moves on.
                if (appEvent.d()) {
                    // The condition reduces to !e() || includeImplicit. Example: an event with e()
                    // false is always kept; with e() true, it is kept only when includeImplicit is
                    // true. Three valid events, one with e() true and settings off, give an array
                    // of two.
                    if (!appEvent.e() || (appEvent.e() && includeImplicit)) {
                        // Serialized entries keep the order of the processed list, since each one
                        // is appended as the loop reaches it.
                        jsonArray.put(appEvent.b());
                    }
                }
                else {
                    CommonUtils.prefixed(appEvent, "Event with invalid checksum: ");
                    SdkSettings sdk = SdkSettings.INSTANCE;
                }
            }
            // The array may be empty. buildEventBundle treats an empty array as nothing to send.
            return jsonArray;
        }
        catch (Throwable t) {
            // Any Throwable from processing, filtering or serialization yields null for the whole
            // batch. No partial array is returned.
            CrashShield.handleThrowable(this, t);
            return null;
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void configure(final EncoderRegistry config) {
        // Each call pairs a class with the static field a of another class, and the registry
        // receives the pairs in the order written. Changing an entry changes which encoder the
        // registry holds for that class.
        config.registerEncoder(n6_2.class, a3_2.a);
        config.registerEncoder(g8_2.class, z4_2.a);
        config.registerEncoder(o6_2.class, b3_2.a);
        config.registerEncoder(r6_2.class, d3_2.a);
        config.registerEncoder(p6_2.class, c3_2.a);
        config.registerEncoder(q6_2.class, e3_2.a);
        config.registerEncoder(a6_2.class, j2_2.a);
        config.registerEncoder(z5_2.class, com.google.android.gms.internal.mlkit_common.i2_2.a);
        config.registerEncoder(h6_2.class, t2_2.a);
        config.registerEncoder(c8_2.class, r4_2.a);
        config.registerEncoder(y5_2.class, h2_2.a);
        config.registerEncoder(x5_2.class, g2_2.a);
        config.registerEncoder(a7_2.class, p3_2.a);
        config.registerEncoder(y8_2.class, p2_2.a);
        config.registerEncoder(f6_2.class, r2_2.a);
        config.registerEncoder(e6_2.class, o2_2.a);
        config.registerEncoder(b7_2.class, q3_2.a);
        config.registerEncoder(z7_2.class, o4_2.a);
        config.registerEncoder(a8_2.class, p4_2.a);
        config.registerEncoder(y7_2.class, n4_2.a);
        config.registerEncoder(v6_2.class, k3_2.a);
        config.registerEncoder(x8_2.class, q1_2.a);
        config.registerEncoder(w6_2.class, l3_2.a);
        config.registerEncoder(c7_2.class, r3_2.a);
        config.registerEncoder(f7_2.class, u3_2.a);
        config.registerEncoder(e7_2.class, t3_2.a);
        config.registerEncoder(d7_2.class, s3_2.a);
        config.registerEncoder(k7_2.class, z3_2.a);
        config.registerEncoder(l7_2.class, a4_2.a);
        config.registerEncoder(n7_2.class, c4_2.a);
        config.registerEncoder(m7_2.class, b4_2.a);
        config.registerEncoder(u6_2.class, j3_2.a);
        config.registerEncoder(o7_2.class, d4_2.a);
        config.registerEncoder(p7_2.class, e4_2.a);
        config.registerEncoder(q7_2.class, f4_2.a);
        config.registerEncoder(r7_2.class, g4_2.a);
        config.registerEncoder(x7_2.class, l4_2.a);
        config.registerEncoder(w7_2.class, m4_2.a);
        config.registerEncoder(j7_2.class, v3_2.a);
        config.registerEncoder(l6_2.class, y2_2.a);
        config.registerEncoder(h7_2.class, x3_2.a);
        config.registerEncoder(g7_2.class, w3_2.a);
        config.registerEncoder(i7_2.class, y3_2.a);
        config.registerEncoder(b8_2.class, q4_2.a);
        config.registerEncoder(k8_2.class, d5_2.a);
        config.registerEncoder(m5_2.class, v1_2.a);
        config.registerEncoder(k5_2.class, t1_2.a);
        config.registerEncoder(j5_2.class, s1_2.a);
        config.registerEncoder(l5_2.class, u1_2.a);
        config.registerEncoder(o5_2.class, x1_2.a);
        config.registerEncoder(n5_2.class, w1_2.a);
        config.registerEncoder(p5_2.class, y1_2.a);
        config.registerEncoder(q5_2.class, z1_2.a);
        config.registerEncoder(r5_2.class, a2_2.a);
        config.registerEncoder(s5_2.class, b2_2.a);
        config.registerEncoder(t5_2.class, c2_2.a);
        config.registerEncoder(com.google.android.gms.internal.mlkit_common.m0_2.class, m1_2.a);
        config.registerEncoder(o0.class, o1_2.a);
        config.registerEncoder(n0_2.class, n1_2.a);
        config.registerEncoder(j6_2.class, w2_2.a);
        config.registerEncoder(b6_2.class, k2_2.a);
        config.registerEncoder(r_2.class, q0_2.a);
        config.registerEncoder(q_2.class, r0_2.a);
        config.registerEncoder(c6_2.class, m2_2.a);
        config.registerEncoder(t_2.class, s0_2.a);
        config.registerEncoder(s_2.class, t0_2.a);
        config.registerEncoder(com.google.android.gms.internal.mlkit_common.z_2.class, y0_2.a);
        config.registerEncoder(y_2.class, z0_2.a);
        // This class and the login manager type share the short name v_2, so this entry spells out
        // the full package to refer to the mlkit_common one.
        config.registerEncoder(com.google.android.gms.internal.mlkit_common.v_2.class, u0_2.a);
        config.registerEncoder(u_2.class, v0_2.a);
        config.registerEncoder(b0_2.class, a1_2.a);
        config.registerEncoder(a0_2.class, b1_2.a);
        config.registerEncoder(d0_2.class, c1_2.a);
        config.registerEncoder(c0_2.class, d1_2.a);
        config.registerEncoder(l0_2.class, k1_2.a);
        config.registerEncoder(k0_2.class, l1_2.a);
        config.registerEncoder(f0_2.class, e1_2.a);
        config.registerEncoder(e0_2.class, f1_2.a);
        config.registerEncoder(h0_2.class, g1_2.a);
        config.registerEncoder(g0_2.class, h1_2.a);
        config.registerEncoder(s8_2.class, u4_2.a);
        config.registerEncoder(l8_2.class, l2_2.a);
        config.registerEncoder(p8_2.class, i3_2.a);
        config.registerEncoder(o8_2.class, h3_2.a);
        config.registerEncoder(m8_2.class, q2_2.a);
        config.registerEncoder(r8_2.class, t4_2.a);
        config.registerEncoder(q8_2.class, s4_2.a);
        config.registerEncoder(t8_2.class, v4_2.a);
        config.registerEncoder(n8_2.class, u2_2.a);
        config.registerEncoder(w8_2.class, f5_2.a);
        config.registerEncoder(v8_2.class, g5_2.a);
        config.registerEncoder(u8_2.class, e5_2.a);
        config.registerEncoder(d8_2.class, w4_2.a);
        config.registerEncoder(i6.class, v2_2.a);
        config.registerEncoder(m6_2.class, z2.a);
        config.registerEncoder(i5_2.class, r1_2.a);
        config.registerEncoder(g6_2.class, s2_2.a);
        config.registerEncoder(k6_2.class, x2_2.a);
        config.registerEncoder(d6_2.class, n2_2.a);
        config.registerEncoder(t6_2.class, g3_2.a);
        config.registerEncoder(s6_2.class, f3_2.a);
        config.registerEncoder(p_2.class, p0_2.a);
        config.registerEncoder(h8_2.class, a5_2.a);
        config.registerEncoder(j8_2.class, c5_2.a);
        config.registerEncoder(i8_2.class, b5_2.a);
        config.registerEncoder(h5_2.class, p1_2.a);
        config.registerEncoder(w5_2.class, f2_2.a);
        config.registerEncoder(v5_2.class, e2_2.a);
        config.registerEncoder(u5_2.class, d2_2.a);
        config.registerEncoder(x6_2.class, m3_2.a);
        config.registerEncoder(z6_2.class, o3_2.a);
        config.registerEncoder(y6_2.class, n3_2.a);
        config.registerEncoder(x_2.class, w0.a);
        config.registerEncoder(w_2.class, x0_2.a);
        config.registerEncoder(s7_2.class, h4_2.a);
        config.registerEncoder(v7_2.class, k4_2.a);
        config.registerEncoder(t7_2.class, i4_2.a);
        config.registerEncoder(u7_2.class, j4_2.a);
        config.registerEncoder(j0_2.class, i1_2.a);
        config.registerEncoder(i0_2.class, j1_2.a);
        config.registerEncoder(f8_2.class, y4.a);
        // The list ends here. A class missing from these calls gets no encoder from this
        // configurator.
        config.registerEncoder(e8_2.class, x4_2.a);
    }

    /**
     * Builds a Bundle with the event type and app id, plus the filtered custom events when the
     * type is CUSTOM_APP_EVENTS. It returns null when there is nothing to send or on any failure.
     */
    public static Bundle buildEventBundle(final RemoteServiceWrapper$EventType eventType, final String appId, final List appEvents) {
        // The crash check uses the class, not an instance, because the method is static. The catch
        // below reports to CrashShield against the same class.
        if (CrashShield.isObjectCrashing(AppEventsHelper.class)) {
            return null;
        }
        try {
            final Bundle bundle = new Bundle();
            // The event key stores eventType.toString(), so the stored text is whatever that enum
            // constant's toString returns.
            bundle.putString("event", eventType.toString());
            bundle.putString("app_id", appId);
            // Only custom app events carry event data. For every other type, appEvents is never
            // read and the Bundle holds just the two strings.
            if (RemoteServiceWrapper$EventType.CUSTOM_APP_EVENTS == eventType) {
                final JSONArray filterAndSerializeEvents = AppEventsHelper.primary.filterAndSerializeEvents(appId, appEvents);
                // A null from filterAndSerializeEvents makes length() throw NullPointerException,
                // which the catch below turns into a null result. Example: two events that both
                // fail d() give an empty array, so no Bundle is returned.
                if (filterAndSerializeEvents.length() == 0) {
                    return null;
                }
                // The events travel as one JSON string, not as a nested Bundle, so a receiver has
                // to parse that text to recover them.
                bundle.putString("custom_events", filterAndSerializeEvents.toString());
            }
            return bundle;
        }
        catch (Throwable t) {
            // Any Throwable, including the one described for an empty or failed filter, is
            // reported against the class and yields null instead of a partly filled Bundle.
            CrashShield.handleThrowable(AppEventsHelper.class, t);
            return null;
        }
    }
}
