/*
 * Funnels many unrelated callback interfaces through one object: each instance holds a kind number
 * and a target, and each method casts target to the type that method needs and forwards the work
 * to it. The groups are numbered field writers that forward to a v0_2 output, view callbacks for a
 * floating button and a bottom sheet dialog, auth token and sign-in requests, task continuations,
 * and an analytics session lifecycle. checkForegroundOnStart, writeTrueTimestamp and startSession
 * share SessionPrefs state, chiefly the newSession flag, which one call can set and a later call
 * acts on. Only then and zzb branch on kind; every other method depends on target having the right
 * type.
 */
package app.dispatch;

import analytics.AnalyticsEvents;
import analytics.AppComponent;
import analytics.ComponentHolder;
import analytics.DiagnosticLogger;
import analytics.FeatureFlags;
import analytics.ServiceHandle;
import analytics.SessionPrefs;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import appcontext.ContextHolder;

import appset.AppSetHelper;

import client.Controller;
import client.Presenter;

import com.google.android.gms.ads.nonagon.signalgeneration.h_2;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.by0;
import com.google.android.gms.internal.ads.d20;
import com.google.android.gms.internal.firebase_auth_api.b0_2;
import com.google.android.gms.internal.firebase_auth_api.hc_2;
import com.google.android.gms.internal.firebase_auth_api.j1_2;
import com.google.android.gms.internal.firebase_auth_api.j2_2;
import com.google.android.gms.internal.firebase_auth_api.jc;
import com.google.android.gms.internal.firebase_auth_api.k_2;
import com.google.android.gms.internal.firebase_auth_api.l_2;
import com.google.android.gms.internal.firebase_auth_api.m_2;
import com.google.android.gms.internal.firebase_auth_api.n7_2;
import com.google.android.gms.internal.firebase_auth_api.n9_2;
import com.google.android.gms.internal.firebase_auth_api.n_2;
import com.google.android.gms.internal.firebase_auth_api.o0;
import com.google.android.gms.internal.firebase_auth_api.p_2;
import com.google.android.gms.internal.firebase_auth_api.rc_2;
import com.google.android.gms.internal.firebase_auth_api.t2_2;
import com.google.android.gms.internal.firebase_auth_api.t7_2;
import com.google.android.gms.internal.firebase_auth_api.u_2;
import com.google.android.gms.internal.firebase_auth_api.v0_2;
import com.google.android.gms.internal.firebase_auth_api.y1_2;
import com.google.android.gms.internal.firebase_auth_api.z_2;
import com.google.android.gms.internal.firebase_auth_api.zzaff;
import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.u8_2;
import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.mlkit_common.j7_2;
import com.google.android.gms.internal.mlkit_common.k7_2;
import com.google.android.gms.internal.mlkit_common.l7_2;
import com.google.android.gms.internal.mlkit_common.v5_2;
import com.google.android.gms.internal.mlkit_common.y5_2;
import com.google.android.gms.internal.mlkit_translate.ca_2;
import com.google.android.gms.internal.mlkit_translate.fa_2;
import com.google.android.gms.internal.mlkit_translate.ha_2;
import com.google.android.gms.internal.mlkit_translate.w8_2;
import com.google.android.gms.internal.mlkit_translate.y9_2;
import com.google.android.gms.internal.mlkit_translate.zzle;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.firebase.auth.internal.zzbq;

import config.RequestOptions;

import encoders.EncoderConfig;
import encoders.JsonEncoder;

import endpoint.ApiEndpoint;

import errors.ErrorSink;

import app.bridge2.EventLogger;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import messages.MessageViewHolder;

import model.ModelRunnable;

import player.PlayerController;

import preview.PhotoPreviewCallback;

import provider.ProviderHolder;

import react.ReactProperties;

import session.Session;
import session.SessionHolder;

import sheet.SheetCallback;
import sheet.SheetDialog;

import status.Event;

import tasks.Task;
import tasks.TaskImpl;

import values.Values;

public class Dispatcher implements by0, client.StateListener, client.TaskListener, tasks.Continuation, b0_2, t7_2, hc_2, p_2, OnApplyWindowInsetsListener, PhotoPreviewCallback, scroll.ScrollListener {
    // selects which of the implemented callbacks this instance serves
    public final int kind;
    /**
     * Its runtime type must match whatever the called method casts it to; a mismatch fails with
     * ClassCastException rather than being checked up front. The no-argument and
     * SwipeDismissBehavior constructors leave it null.
     */
    public Object target;


    public Dispatcher() {
        kind = 14;
    }

    /**
     * Shares the o call with writeSFixed64 and writeDouble, so these three differ only in how the
     * caller's value is turned into a long.
     */
    public final void writeFixed64(int i, long value) {
        ((v0_2) target).o(i, value);
    }

    /**
     * floatToRawIntBits keeps the exact bit pattern, NaN payloads included, and the bits go
     * through the same m call as writeFixed32.
     */
    public final void writeFloat(int i, float f) {
        v0_2 output = (v0_2) target;
        output.m(i, Float.floatToRawIntBits(f));
    }

    /**
     * The nested message is written between the u(i, 3) and u(i, 4) calls, so the three calls must
     * stay in this order. When the v0_2 constructor built this instance, output.a points back to
     * this dispatcher, so nested fields come back through these same write methods.
     */
    public final void writeGroup(int i, j2_2 schema, Object obj) {
        v0_2 output = (v0_2) target;
        y1_2 message = (y1_2) obj;
        output.u(i, 3);
        schema.b(message, output.a);
        output.u(i, 4);
    }

    /**
     * Uses the same q call as writeEnum.
     */
    public final void writeUInt32(int i, int value) {
        ((v0_2) target).q(i, value);
    }

    public final void writeUInt64(int i, long value) {
        ((v0_2) target).x(i, value);
    }

    /**
     * Unlike writeGroup, this adds no bracketing calls and passes the message and schema straight
     * to s.
     */
    public final void writeMessage(int i, j2_2 schema, Object obj) {
        v0_2 output = (v0_2) target;
        y1_2 message = (y1_2) obj;
        output.s(i, message, schema);
    }

    public final void writeSFixed32(int i, int value) {
        ((v0_2) target).m(i, value);
    }

    public final void writeSFixed64(int i, long value) {
        ((v0_2) target).o(i, value);
    }

    /**
     * Player state changes and onReady are forwarded unchanged to the PlayerController target.
     */
    @Override
    public final void onStateChanged(int i) {
        ((PlayerController) target).onStateChanged(i);
    }

    @Override
    public final void onReady() {
        ((PlayerController) target).onReady();
    }

    /**
     * A result code of 0 counts as success and makes the presenter connect with its own options.
     * Any other code goes to the presenter's listener, and is dropped without notice when that
     * listener is null.
     */
    @Override
    public final void onResult(Event result) {
        boolean success = true;
        if (result.code == 0) {
        } else {
            success = false;
        }
        if (success) {
            ((Presenter) target).connect(null, ((Presenter) target).options());
            return;
        }
        Controller listener = ((Presenter) target).listener;
        if (listener != null) {
            listener.handle(result);
        }
    }

    /**
     * Pairs the callback and index with the value the n9_2 target's a computes for that same
     * index.
     */
    @Override
    public final l_2 b(o0 callback, CharSequence index) {
        return new l_2(callback, index, ((n9_2) target).a(index));
    }

    /**
     * Returns the button's y0, which getWidth also adds back in.
     */
    @Override
    public final int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) target).y0;
    }

    /**
     * An IOException from writeValueTo is ignored, and whatever text reached the StringWriter
     * before the failure is returned, which may be partial or empty JSON.
     */
    public final String serializeToString(Object obj) {
        StringWriter targetWriter;

        targetWriter = new StringWriter();
        try {
            this.writeValueTo(obj, targetWriter);
        } catch (IOException ignored) {
        }
        return targetWriter.toString();
    }

    /**
     * Forwards to the target's g with a null second argument, so a lookup failure comes back as
     * one of the declared exceptions.
     */
    @Override
    public final Object getInstance(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((androidx.compose.ui.layout.g_2) (jc) target).g(str, null);
    }

    /**
     * Returns the button's x0, the start-side counterpart of getPaddingEnd.
     */
    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton) target).x0;
    }

    /**
     * Rebuilds the sheet callback each time insets arrive so it carries the latest insets. The old
     * callback is removed from behavior.W first; otherwise stale callbacks would pile up and keep
     * reacting to sheet changes.
     */
    @Override
    public final WindowInsetsCompat g(View view, WindowInsetsCompat windowInsetsCompat) {
        SheetCallback oldCallback;

        SheetDialog dialog = (SheetDialog) target;
        oldCallback = dialog.callback;
        if (oldCallback != null) {
            dialog.behavior.W.remove(oldCallback);
        }
        SheetDialog dialog2 = ((SheetDialog) target);
        // The new callback is built from the sheet and the fresh insets, and is attached to the
        // dialog's window before it is registered.
        dialog2.callback = new SheetCallback(dialog2.sheet, windowInsetsCompat);
        SheetDialog dialog3 = ((SheetDialog) target);
        dialog3.callback.setWindow(dialog3.getWindow());
        SheetDialog dialog4 = ((SheetDialog) target);
        BottomSheetBehavior behavior = dialog4.behavior;
        SheetCallback newCallback = dialog4.callback;
        // The contains check keeps the callback from being added twice if it is already present.
        if (!behavior.W.contains(newCallback)) {
            behavior.W.add(newCallback);
        }
        // The insets are returned unchanged, so this listener does not consume them.
        return windowInsetsCompat;
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) target).getMeasuredHeight();
    }

    /**
     * Both -2 values are ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    @Override
    public final android.view.ViewGroup.LayoutParams getLayoutParams() {
        return new android.view.ViewGroup.LayoutParams(-2, -2);
    }

    /**
     * Removes the collapsed padding from both sides and adds the real start and end paddings. For
     * example, width 200, collapsed padding 16, x0 20 and y0 24 give 200 - 32 + 20 + 24 = 212.
     */
    @Override
    public final int getWidth() {
        return (((ExtendedFloatingActionButton) target).getMeasuredWidth() - (((ExtendedFloatingActionButton) target).getCollapsedPadding() * 2)) + ((ExtendedFloatingActionButton) target).x0 + ((ExtendedFloatingActionButton) target).y0;
    }

    /**
     * A new encoder is built on each call from the shared EncoderConfig target, so encoder
     * settings are read fresh every time. finish must run before flush so that all encoded output
     * is buffered before it is pushed to the writer.
     */
    public final void writeValueTo(Object originalValue, Writer writer) throws IOException {
        EncoderConfig codecConfig =
                (EncoderConfig) target;

        JsonEncoder jsonEncoder = new JsonEncoder(writer, codecConfig.objectEncoders, codecConfig.valueEncoders, codecConfig.fallbackEncoder, codecConfig.ignoreNulls);
        jsonEncoder.add(originalValue);
        jsonEncoder.finish();
        jsonEncoder.jsonWriter.flush();
    }

    public final Session getService() throws DeadObjectException {
        return (Session) ((SessionHolder) target).service();
    }

    /**
     * Zigzag mapping: (2v) XOR (v >> 31) turns small negative values into small non-negative ones.
     * For example -1 gives -2 ^ -1 = 1, 1 gives 2 ^ 0 = 2, and -2 gives -4 ^ -1 = 3.
     */
    public final void writeSInt32(int i, int value) {
        ((v0_2) target).v(i, (value + value) ^ (value >> 31));
    }

    /**
     * The same zigzag mapping over 64 bits, shifting by 63 so the sign bit fills the whole mask.
     */
    public final void writeSInt64(int i, long value) {
        ((v0_2) target).x(i, (value + value) ^ (value >> 63));
    }

    /**
     * Unlike writeSInt32, negative values go to v without the zigzag mapping.
     */
    public final void writeInt32(int i, int value) {
        ((v0_2) target).v(i, value);
    }

    public final void writeInt64(int i, long value) {
        ((v0_2) target).x(i, value);
    }

    /**
     * Failure path for webview setup: the throwable is reported, recorded under "sgf" with its
     * message as sgf_reason (that message can be null), and logged as an error.
     */
    @Override
    public final void n(Throwable th) {
        ReactProperties.instance.reporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        com.google.android.gms.ads.nonagon.signalgeneration.b_2 generator = (com.google.android.gms.ads.nonagon.signalgeneration.b_2) target;
        com.google.android.gms.internal.mlkit_language_id_common.l_2.p(generator.i0, generator.a0, "sgf",
                new Pair<>("sgf_reason", th.getMessage()));
        MessageViewHolder.logError("Failed to initialize webview for loading SDKCore. ", th);
    }

    /**
     * When the parsed z_2 passes its A() check, the callback gets it at once and no network
     * request is made. Otherwise the V value from that parse is sent to "/token" on endpoint c,
     * and the reply comes back through a p_2 wrapper built around the callback.
     */
    public final void requestToken(String str, p_2 callback) {
        j7_2.e(str);
        z_2 tokenResult = z_2.t(str);
        if (tokenResult.A()) {
            callback.zzb(tokenResult);
            return;
        }
        String tokenString = tokenResult.V;
        d20 request = new d20(tokenString);
        k_2 authClient = (k_2) target;
        com.google.android.gms.ads.nonagon.signalgeneration.p_2 responseCallback = new com.google.android.gms.ads.nonagon.signalgeneration.p_2(callback,
                11, 0);
        ApiEndpoint endpoint = authClient.c;
        l7_2.y(endpoint.url("/token", authClient.f), request, responseCallback, z_2.class, (RequestOptions) endpoint.options);
    }

    /**
     * Posts the request to "/emailLinkSignin" on endpoint a, unlike requestToken, which uses
     * endpoint c. The rc_2 handler holds this dispatcher and the callback, so the reply comes back
     * into this class.
     */
    public final void requestEmailLinkSignIn(final u_2 request, o0 callback) {
        j7_2.i(callback);
        k_2 authClient = (k_2) target;
        final rc_2 linkHandler = new rc_2(this, callback, 1);
        authClient.getClass();
        ApiEndpoint endpoint = authClient.a;
        l7_2.y(endpoint.url("/emailLinkSignin", authClient.f), request, linkHandler, com.google.android.gms.internal.firebase_auth_api.v_2.class,
                (RequestOptions) endpoint.options);
    }

    /**
     * Calls d, then g, then b on the same t2_2 target in that order; if any step throws
     * GeneralSecurityException, nothing is returned.
     */
    public final y1_2 encryptKey(zzaff keyData) throws GeneralSecurityException {
        y1_2 key = ((t2_2) target).d(keyData);
        ((t2_2) target).g(key);
        return ((t2_2) target).b(key);
    }

    /**
     * Runs on startup. An expired session sets newSession, but a session starts here only when
     * process importance is 100 (IMPORTANCE_FOREGROUND). A background process leaves the flag set,
     * so the next writeTrueTimestamp starts the session instead.
     */
    public final void checkForegroundOnStart() {
        ((ComponentHolder) target).checkThread();
        SessionPrefs prefs = ((AppComponent) ((ComponentHolder) target).component).prefs;
        AppComponent.requirePrefs(prefs);
        ((AppComponent) ((ComponentHolder) target).component).clock.getClass();
        if (prefs.isExpired(System.currentTimeMillis())) {
            SessionPrefs prefs2 = ((AppComponent) ((ComponentHolder) target).component).prefs;
            AppComponent.requirePrefs(prefs2);
            prefs2.newSession.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance != 100) {
                return;
            }
            DiagnosticLogger logger = ((AppComponent) ((ComponentHolder) target).component).logger;
            AppComponent.requireLogger(logger);
            logger.debug.log("Detected application was in foreground");
            ((AppComponent) ((ComponentHolder) target).component).clock.getClass();
            // false is passed as the second argument, so the _aib marker in startSession is never
            // added on this path.
            startSession(System.currentTimeMillis(), false);
        }
    }

    /**
     * Both timestamps a and b must be non-zero; if either is zero, the method throws
     * IllegalStateException before anything is logged.
     */
    public final void reportTimings(zzle event, y9_2 timings) {
        ha_2 logger = (ha_2) target;
        android.support.v4.media.e_2 record = new android.support.v4.media.e_2(8);
        boolean valid = false;
        if (timings.a == 0) {
        } else {
            valid = true;
        }
        if (valid) {
            if (timings.b == 0) {
                valid = false;
            }
            if (valid) {
                binding.StoryItemBinding itemBinding = new binding.StoryItemBinding(12, 0);
                // Masking with Long.MAX_VALUE clears the sign bit. For example a=1000 and b=1500
                // give 500, while b one less than a gives -1, which masks to Long.MAX_VALUE
                // instead of a negative value.
                itemBinding.elapsed = (timings.b - timings.a) & Long.MAX_VALUE;
                itemBinding.firstKind = timings.c.e();
                itemBinding.secondKind = timings.d.e();
                int kindValue = timings.e.e();
                itemBinding.thirdKind = kindValue;
                int extraValue = timings.f;
                // The extra field stays at its default when f is zero.
                if (extraValue != 0) {
                    itemBinding.extra = extraValue;
                }
                record.i = new w8_2(itemBinding);
                EventLogger eventLogger = new EventLogger(record);
                logger.getClass();
                // Logging runs on the executor returned by a_2.c(), so the record is sent after
                // this method returns, not during it.
                com.google.mlkit.common.sdkinternal.a_2.c().execute(new ModelRunnable(logger, eventLogger, event, "o:a:mlkit:1.0.0", 12, 0));
                return;
            }
            throw new IllegalStateException();
        }
        throw new IllegalStateException();
    }

    public final void writeBool(int i, boolean value) {
        ((v0_2) target).k(i, value);
    }

    /**
     * For kind 4, the failure handling below applies only to tasks that failed without being
     * cancelled; successful or cancelled tasks, and failures without an ApiException status, are
     * returned unchanged.
     */
    @Override
    public final Object then(Task task) {
        Integer num;

        switch (kind) {
            case 4:
                AppSetHelper helper = (AppSetHelper) target;
                if (!task.isSuccessful() && !((TaskImpl) task).canceled) {
                    Exception exception = task.getException();
                    if (exception instanceof ApiException) {
                        num = Integer.valueOf(((ApiException) exception).b());
                    } else {
                        num = null;
                    }
                    if (num != null) {
                        // Status codes 43001, 43002, 43003 and 17 switch to the helper's fallback
                        // fetch. 43000 and 15 become failed tasks with a readable message, and any
                        // other code falls through to return the original task.
                        if (num.intValue() != 43001 && num.intValue() != 43002 && num.intValue() != 43003 && num.intValue() != 17) {
                            if (num.intValue() == 43000) {
                                return y5_2.g(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                            }
                            if (num.intValue() == 15) {
                                return y5_2.g(new Exception("The operation to get app set ID timed out. Please try again later."));
                            }
                        } else {
                            return helper.fallback.fetch();
                        }
                    }
                }
                return task;
            // Builds from the target URI. On failure it logs the App Check error and still returns
            // the built URI, so the request goes ahead without the token.
            case 26:
                ProviderHolder providers = GenericIdpActivity.x0;
                Uri.Builder builder = ((Uri) target).buildUpon();
                if (task.isSuccessful()) {
                    Values.require(task.getResult());
                    throw null;
                } else {
                    Log.e("GenericIdpActivity", "Unexpected error getting App Check token: ".concat(String.valueOf(task.getException().getMessage())));
                }
                return builder.build();
            // Success runs the target RecaptchaAction on the client held in the task result.
            default:
                if (task.isSuccessful()) {
                    return ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) target);
                }
                Exception exception = task.getException();
                j7_2.i(exception);
                // A zzbq error is swallowed: it is logged at INFO level (4) when that level is
                // enabled, and y5_2.h("") is returned in place of the failure. Any other exception
                // is passed on through y5_2.g.
                if (exception instanceof zzbq) {
                    if (Log.isLoggable("RecaptchaHandler", 4)) {
                        Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - ".concat(String.valueOf(exception.getMessage())));
                    }
                    return y5_2.h("");
                }
                return y5_2.g(exception);
        }
    }

    /**
     * Once an expiry is found, newSession is set and the store may be reset by a feature flag.
     * lastActive is then always updated to j, and startSession runs whenever the flag is set,
     * including a flag left over from checkForegroundOnStart.
     */
    public final void writeTrueTimestamp(long j, boolean z) {
        ((ComponentHolder) target).checkThread();
        ((ComponentHolder) target).checkReady();
        SessionPrefs prefs = ((AppComponent) ((ComponentHolder) target).component).prefs;
        AppComponent.requirePrefs(prefs);
        if (prefs.isExpired(j)) {
            SessionPrefs prefs2 = ((AppComponent) ((ComponentHolder) target).component).prefs;
            AppComponent.requirePrefs(prefs2);
            prefs2.newSession.set(true);
            u8_2.b();
            if (((AppComponent) ((ComponentHolder) target).component).config.getBoolean(null, FeatureFlags.resetOnExpiry)) {
                ((AppComponent) ((ComponentHolder) target).component).store().reset();
            }
        }
        SessionPrefs prefs3 = ((AppComponent) ((ComponentHolder) target).component).prefs;
        AppComponent.requirePrefs(prefs3);
        prefs3.lastActive.set(j);
        SessionPrefs prefs4 = ((AppComponent) ((ComponentHolder) target).component).prefs;
        AppComponent.requirePrefs(prefs4);
        if (prefs4.newSession.get()) {
            startSession(j, z);
        }
    }

    /**
     * When the component is disabled it returns before clearing newSession, so a later
     * writeTrueTimestamp will try again.
     */
    public final void startSession(long j, boolean z) {
        ((ComponentHolder) target).checkThread();
        if (!((AppComponent) ((ComponentHolder) target).component).isEnabled()) {
            return;
        }
        SessionPrefs prefs = ((AppComponent) ((ComponentHolder) target).component).prefs;
        AppComponent.requirePrefs(prefs);
        prefs.lastActive.set(j);
        ((AppComponent) ((ComponentHolder) target).component).clock.getClass();
        // Elapsed realtime is used only for the debug log line; the session id comes from j.
        Long elapsedTime = Long.valueOf(android.os.SystemClock.elapsedRealtime());
        DiagnosticLogger logger = ((AppComponent) ((ComponentHolder) target).component).logger;
        AppComponent.requireLogger(logger);
        logger.debug.logValue(elapsedTime, "Session started, time");
        // The session id is j in whole seconds. For example j = 5250 ms gives id 5, because
        // integer division drops the fraction.
        Long sessionId = Long.valueOf(j / 1000);
        AnalyticsEvents events = ((AppComponent) ((ComponentHolder) target).component).events;
        AppComponent.requireEvents(events);
        events.setProperty(j, sessionId, "auto", "_sid");
        SessionPrefs prefs2 = ((AppComponent) ((ComponentHolder) target).component).prefs;
        AppComponent.requirePrefs(prefs2);
        long sessionIdValue = sessionId;
        prefs2.sessionId.set(sessionIdValue);
        SessionPrefs prefs3 = ((AppComponent) ((ComponentHolder) target).component).prefs;
        AppComponent.requirePrefs(prefs3);
        // newSession is cleared only after the id is stored, so writeTrueTimestamp will not start
        // the same session twice.
        prefs3.newSession.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        // _aib is added only when both the backgroundFlag feature and the caller's z are true.
        if (((AppComponent) ((ComponentHolder) target).component).config.getBoolean(null, FeatureFlags.backgroundFlag) && z) {
            bundle.putLong("_aib", 1L);
        }
        AnalyticsEvents events2 = ((AppComponent) ((ComponentHolder) target).component).events;
        AppComponent.requireEvents(events2);
        events2.logEvent(j, bundle, "auto", "_s");
        ((v6_2) u6_2.W.V.zza()).getClass();
        // A second event carrying the stored referrer is logged only when the referrerEvent flag
        // is on and the referrer is non-empty.
        if (((AppComponent) ((ComponentHolder) target).component).config.getBoolean(null, FeatureFlags.referrerEvent)) {
            SessionPrefs prefs4 = ((AppComponent) ((ComponentHolder) target).component).prefs;
            AppComponent.requirePrefs(prefs4);
            String referrer = prefs4.referrer.get();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", referrer);
                AnalyticsEvents events3 = ((AppComponent) ((ComponentHolder) target).component).events;
                AppComponent.requireEvents(events3);
                events3.logEvent(j, bundle2, "auto", "_ssr");
            }
        }
    }

    /**
     * The bytes go straight to the l call.
     */
    public final void writeBytes(int i, zzaff bytes) {
        ((v0_2) target).l(i, bytes);
    }

    /**
     * Like writeFloat, raw bits are kept, and they go through the same o call as writeFixed64.
     */
    public final void writeDouble(int i, double d) {
        ((v0_2) target).o(i, Double.doubleToRawLongBits(d));
    }

    /**
     * Same q call as writeUInt32.
     */
    public final void writeEnum(int i, int value) {
        ((v0_2) target).q(i, value);
    }

    /**
     * Same m call as writeSFixed32 and writeFloat.
     */
    public final void writeFixed32(int i, int value) {
        ((v0_2) target).m(i, value);
    }

    /**
     * Takes the same two values as the (Object, int) constructor, with the arguments the other way
     * round.
     */
    public Dispatcher(int i, Object obj) {
        kind = i;
        target = obj;
    }

    /**
     * Kind 1 only logs webview success; every other kind treats obj as a token result for the o0
     * target.
     */
    @Override
    public final void zzb(Object obj) {
        switch (kind) {
            case 1:
                h_2 result = (h_2) obj;
                MessageViewHolder.logInfo("Initialized webview successfully for SDKCore.");
                return;
            default:
                z_2 tokenResult = (z_2) obj;
                o0 callback = (o0) target;
                callback.getClass();
                try {
                    // keeps the RemoteException handler valid for the compiler
                    if (false) {
                        throw (RemoteException) null;
                    }
                    n_2 method = ((m_2) (com.google.android.gms.internal.firebase_auth_api.b_2) callback.W).a;
                    int responseType = method.a;
                    // The method must still be at response type 1; otherwise j7_2.j is given a
                    // false condition together with the found type.
                    j7_2.j("Unexpected response type: " + responseType, responseType == 1);
                    // The result is stored in h before a() runs, and the i check afterwards
                    // confirms that a() recorded an outcome.
                    method.h = tokenResult;
                    method.a();
                    j7_2.j("no success or failure set on method implementation", method.i);
                } catch (RemoteException e) {
                    ((ErrorSink) callback.X).log("RemoteException when sending token result.", e);
                }
                return;
        }
    }

    /**
     * Turns the string into a Status with v5_2.i and passes it to the o0 target's n.
     */
    @Override
    public final void e(String str) {
        Status status;

        status = v5_2.i(str);
        ((o0) target).n(status);
    }

    public Dispatcher(androidx.compose.ui.layout.g_2 layout) {
        kind = 10;
        target = layout;
    }

    public Dispatcher(Object obj, int i) {
        kind = i;
        target = obj;
    }

    /**
     * Checks the handle with j7_2.i before storing it, and uses kind 17.
     */
    public Dispatcher(ServiceHandle handle) {
        kind = 17;
        j7_2.i(handle);
        target = handle;
    }

    /**
     * Builds an ha_2 logger under the "shared-installation-id" name from the context;
     * reportTimings later casts the target back to ha_2.
     */
    public Dispatcher(Context context) {
        kind = 15;
        ha_2 logger = new ha_2(context, new ContextHolder(context), new fa_2(context, ca_2.a("shared-installation-id").a()),
                "shared-installation-id");
        target = logger;
    }

    public Dispatcher(k_2 authClient) {
        kind = 12;
        target = authClient;
    }

    /**
     * Setting output.a to this links the output back to this dispatcher, which writeGroup depends
     * on for nested writes.
     */
    public Dispatcher(v0_2 output) {
        kind = 6;
        Charset charset = j1_2.a;
        target = output;
        output.a = this;
    }

    /**
     * Construction fails with GeneralSecurityException unless k7_2.y(1) passes, so no kind 8
     * instance exists without that check passing.
     */
    public Dispatcher(n7_2 key) throws GeneralSecurityException {
        kind = 8;
        if (!k7_2.y(1)) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        target = key;
    }

    /**
     * Clamps 0.1 and 0.6 into the range 0 to 1, where both stay as they are, and sets e to 0. The
     * behavior is only configured here; target stays null.
     */
    public Dispatcher(SwipeDismissBehavior behavior) {
        kind = 24;
        behavior.getClass();
        behavior.g = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        behavior.h = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.e = 0;
    }
}
