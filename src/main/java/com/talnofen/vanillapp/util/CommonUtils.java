/*
 * Collects static helpers used across the app: null and range guards that throw with this class's
 * frames trimmed from the trace, exact long and int arithmetic, a strict system-property reader,
 * dialog launchers, logout, update checks, view-model factory wiring and small formatters. The
 * guards share trimStackTrace and buildNullParamMessage, which find frames by this class's name,
 * so moving a guard to another class changes which caller is reported. logout runs the session
 * teardown in order: preferences, local data, Google and Facebook sign-out, then a fresh
 * MainActivity.
 */
package com.talnofen.vanillapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.compose.animation.core.g0_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.view.activity.MainActivity;
import com.talnofen.vanillapp.view.dialogfragment.StoryRequestListener;
import com.talnofen.vanillapp.viewmodel.CoroutineBridge;

import dagger.hilt.EntryPoints;

import di.FragmentCImpl;

import dialogs.ConfirmDialog;
import dialogs.ContextMenuDialog;
import dialogs.NoticeDialog;

import factories.ViewModelFactorySource;

import app.events.AppHelper;

import java.io.EOFException;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

import kotlin.Pair;
import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.JobKt;

import mc.AppUpdateInfo;
import mc.AppUpdateManager;
import mc.AppUpdateManagerFactory;

import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

import okio.Buffer;

import org.joda.time.DateTime;
import org.joda.time.DateTimeField;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.IllegalFieldValueException;

import viewmodel.ViewModelFactoryRouter;

import viewmodelfactory.ActivityEntryPoint;
import com.talnofen.vanillapp.view.fragment.FragmentEntryPoint;

public abstract class CommonUtils {
    public static final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Returns an immutable one-entry map. A null pair fails at once with a message naming the
     * caller and the parameter "pair".
     */
    public static final Map pairToMap(Pair pair) {
        checkParameterNotNull(pair, "pair");
        Map map = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        checkNamedNotNull(map, "singletonMap(pair.first, pair.second)");
        return map;
    }

    public static void syncWithServer(Context context, int i, int i2) {
        String token = AppPreferences.getToken(context);
        int userId = AppPreferences.getUserId(context);
        // The token and user id are null and 0 when signed out. The call is enqueued with a
        // callback instead of being run on this thread, so the method returns before the server
        // answers.
        AppHelper.createApiInterface(context).sync(token, userId, i, i2).enqueue(new g0_2(context, 3));
    }

    public static long addExact(long j, long j2) {
        long j3 = j + j2;
        // Overflow happens only when both operands share a sign and the sum's sign differs from
        // it. For example, Long.MAX_VALUE + 1 wraps negative, so j ^ j3 is negative while j ^ j2
        // is not, and the method throws.
        if ((j ^ j3) < 0L && (j ^ j2) >= 0L) {
            throw new ArithmeticException(new StringBuilder("The calculation caused an overflow: ").append(j).append(" + ").append(j2).toString());
        }
        return j3;
    }

    public static long subtractExact(long j, long j2) {
        long j3 = j - j2;
        // For subtraction, overflow needs operands of opposite sign. For example, Long.MIN_VALUE -
        // 1 wraps to Long.MAX_VALUE; both XORs are then negative, and the method throws.
        if ((j ^ j3) < 0L && (j ^ j2) < 0L) {
            throw new ArithmeticException(new StringBuilder("The calculation caused an overflow: ").append(j).append(" - ").append(j2).toString());
        }
        return j3;
    }

    public static int toIntExact(long j) {
        // Bounds are inclusive: 2147483647 converts, while 2147483648 throws.
        if (-2147483648L > j || j > 2147483647L) {
            throw new ArithmeticException("Value cannot fit in an int: " + j);
        }
        return (int) j;
    }

    // Drops every frame up to and including the last one belonging to the given class.
    public static void trimStackTrace(String str, RuntimeException runtimeException) {
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int i = 0;
        int i2 = -1;
        while (true) {
            if (i >= length) {
                break;
            }
            if (str.equals(stackTrace[i].getClassName())) {
                i2 = i;
            }
            i++;
        }
        // If no frame matches, i2 stays -1 and the copy starts at 0, keeping the whole trace. The
        // guard helpers pass this class's name, so their traces begin at the caller.
        runtimeException.setStackTrace((StackTraceElement[]) Arrays.copyOfRange(stackTrace, i2 + 1, length));
    }

    public static String prefixed(Object obj, String str) {
        // The string argument leads the result: prefixed(5, "id=") gives "id=5", and a null obj
        // appends "null".
        return str + obj;
    }

    /**
     * Returns the default j, with no range check, when the property is absent or unreadable. A
     * present value must parse as a base-10 long within j2..j3 inclusive, or an
     * IllegalStateException is thrown.
     */
    public static final long getSystemLong(String str, long j, long j2, long j3) {
        String property = null;
        try {
            // A SecurityException leaves property null, so the default is used.
            property = System.getProperty(str);
        } catch (SecurityException e) {
        }
        long j4 = j;
        if (property != null) {
            int length = property.length();
            // Parses the property as a base-10 long; stays null when it is malformed or overflows.
            Long parsed;
            parse: {
                invalid: {
                    if (length != 0) {
                        char firstChar = property.charAt(0);
                        long limit;
                        int index;
                        int isNegative;
                        // A first character below '0' must be a sign followed by at least one more
                        // character. "-" or "+" alone, or any other such character, is invalid.
                        if (compareInts(firstChar, 48) < 0) {
                            if (length == 1) {
                                break invalid;
                            }
                            if (firstChar == '-') {
                                // Digits accumulate as a negative number so that Long.MIN_VALUE,
                                // whose magnitude exceeds Long.MAX_VALUE, can be built. Unsigned
                                // or '+' input uses -Long.MAX_VALUE as its floor.
                                limit = Long.MIN_VALUE;
                                index = 1;
                                isNegative = 1;
                            } else {
                                if (firstChar != '+') {
                                    break invalid;
                                }
                                index = 1;
                                limit = -9223372036854775807L;
                                isNegative = 0;
                            }
                        } else {
                            index = 0;
                            limit = -9223372036854775807L;
                            isNegative = 0;
                        }
                        long result = 0L;
                        long limitBeforeMultiply = -256204778801521550L;
                        while (true) {
                            if (index >= length) {
                                // With a leading '-' the negative accumulator is the answer;
                                // otherwise it is negated. So "-12" ends as -12, and "+7" builds
                                // -7 and returns 7.
                                if (isNegative != 0) {
                                    parsed = result;
                                    break parse;
                                }
                                parsed = -result;
                                break parse;
                            }
                            int digit = Character.digit((int) property.charAt(index), 10);
                            // A non-digit anywhere, including a letter in first position, leaves
                            // the loop and falls through to parsed = null.
                            if (digit < 0) {
                                break;
                            }
                            // Before multiplying, the accumulator is checked against a threshold.
                            // On first reaching the constant, the threshold is replaced by limit /
                            // 10 and checked again, so result * 10 cannot wrap.
                            if (result < limitBeforeMultiply) {
                                if (limitBeforeMultiply != -256204778801521550L) {
                                    break;
                                }
                                limitBeforeMultiply = limit / 10;
                                if (result < limitBeforeMultiply) {
                                    break;
                                }
                            }
                            long shifted = result * 10;
                            long digitValue = digit;
                            // After multiplying, subtracting the digit must not pass limit. With
                            // limit -9223372036854775807, "9223372036854775808" fails here on its
                            // last digit, while "-9223372036854775808" fits against
                            // Long.MIN_VALUE.
                            if (shifted < limit + digitValue) {
                                break;
                            }
                            result = shifted - digitValue;
                            index++;
                        }
                    }
                }
                parsed = null;
            }
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + str + "' has unrecognized value '" + property + "'")
                        .toString());
            }
            j4 = parsed;
            // Range is enforced only after a successful parse; a default is never range-checked.
            if ((j2 <= j4 && j4 <= j3 ? 1 : 0) == 0) {
                throw new IllegalStateException(("System property '" + str + "' should be in range " + j2 + ".." + j3
                        + ", but is '" + j4 + "'").toString());
            }
        }
        return j4;
    }

    public static int getSystemInt(String str, int i, int i2, int i3, int defaultsMask) {
        // Bit 4 of defaultsMask replaces the minimum with 1, and bit 8 replaces the maximum with
        // Integer.MAX_VALUE; mask 12 checks 1..2147483647. Because both bounds and the default are
        // ints, the cast never truncates.
        return (int) getSystemLong(str, i, (defaultsMask & 4) != 0 ? 1 : i2, (defaultsMask & 8) != 0 ? Integer.MAX_VALUE : i3);
    }

    public static void throwUninitialized(String str) {
        String message = "lateinit property " + str + " has not been initialized";
        UninitializedPropertyAccessException uninitializedPropertyAccessException = new UninitializedPropertyAccessException(message);
        // Trimming with this class's name makes the trace start at the code that touched the
        // property.
        trimStackTrace(CommonUtils.class.getName(), uninitializedPropertyAccessException);
        throw uninitializedPropertyAccessException;
    }

    public static final Map firstEntryMap(AbstractMap $this$firstEntry) {
        checkParameterNotNull($this$firstEntry, "<this>");
        // Takes the first entry in iteration order, which is insertion order for a LinkedHashMap,
        // and copies it into an immutable one-entry map. An empty map makes next() throw
        // NoSuchElementException.
        Map.Entry entry = (Map.Entry) $this$firstEntry.entrySet().iterator().next();
        Map map = Collections.singletonMap(entry.getKey(), entry.getValue());
        checkNamedNotNull(map, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return map;
    }

    public static void checkFieldRange(DateTimeFieldType type, int i, int i2, int i3) {
        // Both bounds are inclusive. checkFieldValueRange below does the same but takes the type
        // from the field.
        if (i < i2 || i > i3) {
            throw new IllegalFieldValueException(type, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3));
        }
    }

    public static void checkFieldValueRange(DateTimeField field, int i, int i2, int i3) {
        if (i < i2 || i > i3) {
            throw new IllegalFieldValueException(field.getType(), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3));
        }
    }

    public static CompletableJob newJob() {
        // A null parent makes this a root job that is not attached to any other job.
        return JobKt.Job(null);
    }

    public static final void logFine(okhttp3.internal.concurrent.Task $this$logFine, TaskQueue queue, String msg) {
        Logger logger = TaskRunner.Companion.getLogger();
        String queueName = queue.getName$okhttp();
        // The message is left-aligned in a 22-column field so the task names line up. The record
        // goes to the logger at FINE level, so it appears only when that level is enabled.
        String stringFormat = String.format("%-22s", Arrays.copyOf(new Object[]{msg}, 1));
        checkNamedNotNull(stringFormat, "java.lang.String.format(format, *args)");
        logger.fine(queueName + " " + stringFormat + ": " + $this$logFine.getName());
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        // Two nulls are equal, and a null against a non-null is not; otherwise a's equals decides.
        return a == null ? b == null : a.equals(b);
    }

    public static void checkForAppUpdate(Activity activity) {
        checkParameterNotNull(activity, "activity");
        List keys = AppPreferences.preferenceKeys;
        String now;
        try {
            // The check time is recorded in UTC as yyyy-MM-dd HH:mm:ss before the update request
            // starts, so it marks the attempt rather than its outcome. If formatting throws, null
            // is stored.
            now = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(new DateTime().withZone(DateTimeZone.UTC).toLocalDateTime());
        } catch (Exception e) {
            e.printStackTrace();
            now = null;
        }
        AppPreferences.putString2(activity, "lastCheckedAppUpdateDate", now);
        AppUpdateManager updateManager = AppUpdateManagerFactory.create(activity);
        Task<AppUpdateInfo> appUpdateInfo = updateManager.getAppUpdateInfo();
        checkNamedNotNull(appUpdateInfo, "appUpdateManager.appUpdateInfo");
        Function1<AppUpdateInfo, Unit> onUpdateInfo = UpdateInfoListenerKt.updateInfoListener(updateManager, activity);
        // The listener built from the manager and activity runs when the update info arrives,
        // after this method has returned.
        appUpdateInfo.addOnSuccessListener(onUpdateInfo::invoke);
    }

    public static void requireNotNullWithName(Object obj, String str) {
        // Throws IllegalStateException with "<name> must not be null". checkNamedNotNull throws
        // the same text as a NullPointerException instead.
        if (obj == null) {
            IllegalStateException illegalStateException = new IllegalStateException(str.concat(" must not be null"));
            trimStackTrace(CommonUtils.class.getName(), illegalStateException);
            throw illegalStateException;
        }
    }

    public static void requireNonNull(Object obj) {
        // Throws a NullPointerException with no message; the dialog helpers use this form.
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException();
            trimStackTrace(CommonUtils.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    public static void requireNonNullMessage(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(str);
            trimStackTrace(CommonUtils.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    public static void checkNamedNotNull(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(str.concat(" must not be null"));
            trimStackTrace(CommonUtils.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    public static void checkParameterNotNull(Object obj, String str) {
        // The NullPointerException names the first method outside this class on the stack plus the
        // given parameter. requireNonNullArgument puts the same message into an
        // IllegalArgumentException.
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(buildNullParamMessage(str));
            trimStackTrace(CommonUtils.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    public static final void checkParallelism(int i) {
        // Any level below 1 is rejected, such as 0 or -3.
        if ((i < 1 ? 0 : 1) == 0) {
            String message = "Expected positive parallelism level, but got " + i;
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static void requireNonNullArgument(Object obj, String str) {
        if (obj == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(buildNullParamMessage(str));
            trimStackTrace(CommonUtils.class.getName(), illegalArgumentException);
            throw illegalArgumentException;
        }
    }

    public static int compareInts(int i, int i2) {
        // Returns only -1, 0 or 1; getSystemLong uses it to compare a character with '0'.
        return i < i2 ? -1 : i == i2 ? 0 : 1;
    }

    public static String buildNullParamMessage(String str) {
        // The first loop skips frames that precede this class, such as the stack-walking call
        // itself, and the second skips every frame of this class. The next frame is the caller,
        // giving for example "...method com.example.Foo.bar, parameter context".
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String name = CommonUtils.class.getName();
        int i = 0;
        while (!stackTrace[i].getClassName().equals(name)) {
            i++;
        }
        while (stackTrace[i].getClassName().equals(name)) {
            i++;
        }
        StackTraceElement caller = stackTrace[i];
        return new StringBuilder("Parameter specified as non-null is null: method ").append(caller.getClassName())
                .append(".").append(caller.getMethodName()).append(", parameter ").append(str).toString();
    }

    public static final void showConfirmDialog(Context context, String str, String str2, Runnable runnable) {
        // A null context, title or message throws a bare NullPointerException before the dialog is
        // built; runnable is passed through unchecked.
        requireNonNull(context);
        requireNonNull(str);
        requireNonNull(str2);
        new ConfirmDialog(context, str, str2, runnable, null).show();
    }

    public static final void showContextMenu(Context context, List contextMenuItemList, StoryRequestListener storyRequestListener) {
        checkParameterNotNull(context, "context");
        checkParameterNotNull(contextMenuItemList, "contextMenuItemList");
        new ContextMenuDialog(context, contextMenuItemList, storyRequestListener).show();
    }

    public static final void showInfoDialog(Context context, String str, String str2) {
        // A null context returns silently, but null texts still throw.
        if (context == null) {
            return;
        }
        requireNonNull(str);
        requireNonNull(str2);
        new NoticeDialog(context, str, str2).show();
    }

    public static void deleteUserData(Context context) {
        // Runs on GlobalScope, so the deletion is not tied to any screen's lifecycle and this
        // method returns before it finishes.
        CoroutineBridge.launch(GlobalScope.INSTANCE, null, null,
                new DatabaseUtils$Companion$deleteUserSpecificData$1(context, null), 3);
    }

    public static void deleteFacebookPermissions() {
        // With no current Facebook token there is nothing to revoke. Otherwise a DELETE on
        // /me/permissions/ is sent asynchronously, with FacebookLogoutHandler.instance as its
        // callback.
        if (AccessToken.getCurrentAccessToken() == null) {
            return;
        }
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, FacebookLogoutHandler.instance).executeAsync();
    }

    public static void logout(Activity activity, Context context) {
        checkParameterNotNull(context, "context");
        Context applicationContext = context.getApplicationContext();
        // Preferences are cleared first. apply() drops them from memory immediately, so the token
        // and user id are already gone for any later read.
        AppPreferences.clearPreferences(applicationContext);
        // Starts the same background data deletion as deleteUserData, but on the application
        // context.
        CoroutineBridge.launch(GlobalScope.INSTANCE, null, null,
                new DatabaseUtils$Companion$deleteUserSpecificData$1(applicationContext, null), 3);
        GoogleSignInOptions options = AppHelper.buildGoogleSignInOptions();
        GoogleSignIn.getClient(applicationContext, options).signOut();
        deleteFacebookPermissions();
        // The new MainActivity is started from the caller's context with fixed flags, only after
        // every sign-out step has been started.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(268468224);
        context.startActivity(intent);
        // A null activity is allowed and keeps the default transition.
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    public static final String formatDuration(long j) {
        // Takes nanoseconds and rounds half away from zero into the largest fitting unit,
        // right-aligned in six columns. For example, 1500000 gives "  2 ms", 999499 gives "999
        // µs", 999500 gives "  1 ms", and -1500 gives " -2 µs". Seconds carry a trailing space so
        // every unit spans two characters.
        return String.format("%6s", new Object[]{j <= -999500000 ? (j - 500000000) / 1000000000 + " s "
                : j <= -999500 ? (j - 500000) / 1000000 + " ms"
                : j <= 0L ? (j - 500) / 1000 + " \u00b5s"
                : j < 999500 ? (j + 500) / 1000 + " \u00b5s"
                : j < 999500000 ? (j + 500000) / 1000000 + " ms" : (j + 500000000) / 1000000000 + " s "});
    }

    public static ViewModelFactoryRouter createActivityViewModel(Activity activity, ViewModelProvider.Factory factory) {
        // Looks up the Hilt entry point on the activity and wraps the given factory with the
        // activity's view-model keys and component builder. A null factory throws from
        // Objects.requireNonNull.
        ViewModelFactorySource params = EntryPoints.get(activity, ActivityEntryPoint.class).createViewModelFactory();
        return new ViewModelFactoryRouter(params.viewModelKeys, Objects.requireNonNull(factory), params.componentBuilder);
    }

    public static ViewModelFactoryRouter createFragmentViewModel(Fragment fragment, ViewModelProvider.Factory factory) {
        // Fragments reach the same source through the entry point's activityCImpl, so the keys and
        // builder come from the host activity's component.
        ViewModelFactorySource params = ((FragmentCImpl) EntryPoints.get(fragment, FragmentEntryPoint.class)).activityCImpl.createViewModelFactory();
        return new ViewModelFactoryRouter(params.viewModelKeys, Objects.requireNonNull(factory), params.componentBuilder);
    }

    public static final void handleCoroutineException(CoroutineContext context, Throwable th) {
        try {
            // A handler found in the context takes the exception and ends the method. With no
            // handler, the exception goes to handleUncaught.
            CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler) context.get(CoroutineExceptionHandler.Key);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(context, th);
                return;
            }
        } catch (Throwable th2) {
            // If the handler throws something else, that failure is wrapped with the original
            // attached as suppressed, so neither is lost. If the handler rethrows the same
            // throwable, it is passed on unchanged.
            if (th != th2) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                kotlin.ExceptionsKt.addSuppressed(runtimeException, th);
                th = runtimeException;
            }
            handleUncaught(th);
            return;
        }
        handleUncaught(th);
    }

    /** Hands an exception no coroutine handler took to the current thread's uncaught handler. */
    public static final void handleUncaught(Throwable th) {
        Thread currentThread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = currentThread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(currentThread, th);
        }
    }

    public static final boolean isDarkTheme(Context context) {
        checkParameterNotNull(context, "context");
        // True only when the uiMode bits under mask 48 equal 32; other values there, such as 16 or
        // 0, give false.
        return (context.getResources().getConfiguration().uiMode & 48) == 32;
    }

    public static final boolean isProbablyUtf8(Buffer $this$isProbablyUtf8) {
        checkParameterNotNull($this$isProbablyUtf8, "$this$isProbablyUtf8");
        try {
            Buffer prefix = new Buffer();
            long size = $this$isProbablyUtf8.size();
            // Copies at most the first 64 bytes into a separate buffer, so the caller's buffer is
            // not consumed.
            $this$isProbablyUtf8.copyTo(prefix, 0L, size > 64L ? 64L : size);
            // Reads up to 16 code points. A control character that is not whitespace, such as
            // U+0000, means false, while "\n" passes; an empty buffer returns true.
            for (int i = 0; i < 16 && !prefix.exhausted(); i++) {
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    public static final int hashCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        // Sizes a hash table so the expected count fits under a 0.75 load factor: 12 gives 17 and
        // 2 gives 3. Negatives come back unchanged, and 1073741824 or more gives
        // Integer.MAX_VALUE.
        return i < 1073741824 ? (int) ((((float) i) / 0.75f) + 1.0f) : Integer.MAX_VALUE;
    }
}
