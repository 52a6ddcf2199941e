/*
 * Routes each received broadcast to one of many unrelated handlers, chosen by an integer mode
 * fixed at construction together with an untyped target that onReceive casts to whatever type that
 * mode expects. Some constructors fix the mode themselves (6, 7, 13, 14), while the two generic
 * ones accept any mode, so a mode that does not match its target only fails, with a
 * ClassCastException, when a broadcast arrives. Two branches turn the active network into a small
 * code and push it to a tracker, and one branch fans an intent out to locally registered
 * receivers. registerConnectivityReceiver pairs with mode 13, which unregisters the receiver after
 * its first useful delivery.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.google.android.gms.internal.ads.en0;
import com.google.android.gms.internal.ads.f9_2;
import com.google.android.gms.internal.ads.ms;
import com.google.android.gms.internal.ads.rr0;
import com.google.android.gms.internal.ads.y7_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.talnofen.vanillapp.util.CommonUtils;
import app.common.StringBuilderUtil;
import app.connectivity.ConnectivityTracker;
import app.connectivity.DeviceInfo;
import app.connectivity.NetworkTelephonyCallback;
import app.events.LocalReceiverRegistry;
import app.events.ScreenStateMonitor;
import app.intents.IntentConsumer;
import app.sticky.StickyState;
import app.sticky.StickyStateTracker;
import app.translate.TranslateController;
import app.translate.TranslateTask;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Broadcast receiver shared by several components; {@link #mode} selects which
 * kind of target handles the received broadcast.
 */
public final class DispatchingReceiver extends BroadcastReceiver {
    /**
     * Equals case 0, whose branch calls onReceived on a ReceiverCallback target and reads nothing
     * from the intent.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Selects the onReceive branch; values 0 through 13 each have a case, and any other value,
     * such as the 14 set by the TranslateController constructor, takes the default branch.
     */
    public int mode;
    /**
     * Cast to a different type in each branch; mode 13 sets it to null after unregistering, and
     * that branch tests for null so a later delivery does nothing.
     */
    public Object target;

    /**
     * Has the same effect as the (Object, int) constructor; the caller picks mode and target and
     * must keep the two consistent.
     */
    public DispatchingReceiver(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Registers this receiver through the object returned by the target's a(), so target must
     * already be an ms instance; the receiver also needs mode 13, as set by the ms constructor, so
     * that onReceive unregisters it later.
     */
    public final void registerConnectivityReceiver() {
        boolean loggable = Log.isLoggable("FirebaseMessaging", 3);
        boolean shouldLog = false;
        if (loggable || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
            shouldLog = true;
        }
        if (shouldLog) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        // Only the connectivity change action is matched, and the mode 13 branch reacts to every
        // such delivery without inspecting the intent.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((ms) this.target).a().registerReceiver(this, intentFilter);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int mode = this.mode;
        // Each case casts target to its own type, so this case list and the constructors must stay
        // in step.
        switch (mode) {
            case 0:
                ((ReceiverCallback) this.target).onReceived();
                return;
            case 1:
                CommonUtils.checkParameterNotNull(context, "context");
                CommonUtils.checkParameterNotNull(intent, "intent");
                ((IntentConsumer) this.target).consume(intent);
                return;
            case 2:
                ((com.bumptech.glide.manager.s_2) this.target).getClass();
                // The task goes to the static executor b0, so onReceive returns without waiting
                // for it; the getClass call above throws NullPointerException first if target is
                // null.
                com.bumptech.glide.manager.r_2 task = new com.bumptech.glide.manager.r_2((com.bumptech.glide.manager.s_2) this.target, 2);
                com.bumptech.glide.manager.s_2.b0.execute(task);
                return;
            case 3:
                CustomTabActivity customTabActivity = (CustomTabActivity) this.target;
                CommonUtils.checkParameterNotNull(context, "context");
                CommonUtils.checkParameterNotNull(intent, "intent");
                // Any broadcast delivered in this mode closes the activity; the intent's content
                // is not read.
                customTabActivity.finish();
                return;
            case 4:
                CustomTabMainActivity customTabMainActivity = (CustomTabMainActivity) this.target;
                CommonUtils.checkParameterNotNull(context, "context");
                CommonUtils.checkParameterNotNull(intent, "intent");
                // Builds a fresh intent for the same activity class, with action c0 and the a0
                // string extra copied from the broadcast, then starts it from the target activity.
                Intent intent2 = new Intent(customTabMainActivity, CustomTabMainActivity.class);
                intent2.setAction(CustomTabMainActivity.c0);
                intent2.putExtra(CustomTabMainActivity.a0, intent.getStringExtra(CustomTabMainActivity.a0));
                intent2.addFlags(603979776);
                ((CustomTabMainActivity) this.target).startActivity(intent2);
                return;
            case 5:
                StringBuilderUtil.fail(this.target);
                throw null;
            case 6:
                // The sticky broadcast replayed at registration is skipped, so only changes
                // delivered after registration reach the tracker.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                StickyStateTracker.update((StickyStateTracker) this.target, StickyState.fromIntent(context, intent));
                return;
            case 7:
                // The code is 0 when there is no ConnectivityManager or reading it throws
                // SecurityException, and 1 when there is no connected network. Otherwise it comes
                // from getType and, for types 0, 4 and 5, from getSubtype. For example, getType 1
                // gives 2, getType 6 gives 5, getType 9 gives 7, and any unlisted type gives 8.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                int networkType;
                NetworkInfo networkInfo = null;
                boolean infoUnavailable = connectivityManager == null;
                if (!infoUnavailable) {
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        infoUnavailable = true;
                    }
                }
                if (infoUnavailable) {
                    networkType = 0;
                } else if (networkInfo == null || !networkInfo.isConnected()) {
                    networkType = 1;
                } else {
                    switch (networkInfo.getType()) {
                        case 0:
                        case 4:
                        case 5:
                            // Subtypes refine types 0, 4 and 5: subtype 1 or 2 gives 3, the listed
                            // values from 3 to 17 give 4, 13 gives 5, 18 gives 2, and any unlisted
                            // subtype gives 6.
                            switch (networkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break;
                                case 13:
                                    networkType = 5;
                                    break;
                                case 18:
                                    networkType = 2;
                                    break;
                                case 20:
                                    // Subtype 20 gives 9 only at SDK level 29 or above; below that
                                    // it gives 0, the same code used when network info is
                                    // unavailable.
                                    if (DeviceInfo.SDK_INT >= 29) {
                                        networkType = 9;
                                    } else {
                                        networkType = 0;
                                    }
                                    break;
                                default:
                                    networkType = 6;
                                    break;
                            }
                            break;
                        case 1:
                            networkType = 2;
                            break;
                        case 6:
                            networkType = 5;
                            break;
                        case 9:
                            networkType = 7;
                            break;
                        default:
                            networkType = 8;
                            break;
                    }
                }
                // At SDK level 31 or above, code 5 is not reported here. A
                // NetworkTelephonyCallback bound to the tracker is registered on the main executor
                // and then unregistered, and the branch returns without calling setStateAndNotify.
                if (DeviceInfo.SDK_INT >= 31 && networkType == 5) {
                    ConnectivityTracker connectivityTracker = (ConnectivityTracker) this.target;
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        telephonyManager.getClass();
                        NetworkTelephonyCallback telephonyCallback = new NetworkTelephonyCallback(connectivityTracker, 0);
                        Executor mainExecutor = context.getMainExecutor();
                        telephonyManager.registerTelephonyCallback(mainExecutor, telephonyCallback);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                        return;
                    } catch (RuntimeException e) {
                        ConnectivityTracker.setStateAndNotify(connectivityTracker, 5);
                        return;
                    }
                }
                // Every other code, and code 5 below SDK level 31, is reported at once.
                ConnectivityTracker.setStateAndNotify((ConnectivityTracker) this.target, networkType);
                return;
            case 8:
                LocalReceiverRegistry registry = (LocalReceiverRegistry) this.target;
                // The registry's lock is held for both the scan and the delivery. Matching
                // receivers are first collected into a list, so each one is invoked only after the
                // map iteration has finished.
                synchronized (registry) {
                    ArrayList arrayList = new ArrayList();
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) registry.receivers).entrySet()) {
                        // A receiver is selected by action alone; the filter's categories and data
                        // are not compared.
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            arrayList.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    int size = arrayList.size();
                    // The snapshot size is read once, so the receivers matched before delivery
                    // starts are exactly the ones called, in list order.
                    for (int i = 0; i < size; i++) {
                        ((BroadcastReceiver) arrayList.get(i)).onReceive(context, intent);
                    }
                }
                return;
            case 9:
                // Only USER_PRESENT and SCREEN_OFF change the flag; any other action leaves
                // userPresent as it was.
                if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    ((ScreenStateMonitor) this.target).userPresent = true;
                    return;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((ScreenStateMonitor) this.target).userPresent = false;
                    return;
                } else {
                    return;
                }
            case 10:
                ((y7_2) this.target).d();
                return;
            case 11:
                ((f9_2) this.target).c(3);
                return;
            case 12:
                // Uses the same classification as mode 7, but the SDK level comes from rr0.a and
                // the result goes to en0.f, with the code as the first argument and the tracker as
                // the second.
                ConnectivityManager connectivityManager2 = (ConnectivityManager) context.getSystemService("connectivity");
                int networkType2;
                NetworkInfo networkInfo2 = null;
                boolean infoUnavailable2 = connectivityManager2 == null;
                if (!infoUnavailable2) {
                    try {
                        networkInfo2 = connectivityManager2.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        infoUnavailable2 = true;
                    }
                }
                if (infoUnavailable2) {
                    networkType2 = 0;
                } else if (networkInfo2 == null || !networkInfo2.isConnected()) {
                    networkType2 = 1;
                } else {
                    switch (networkInfo2.getType()) {
                        case 0:
                        case 4:
                        case 5:
                            switch (networkInfo2.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType2 = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType2 = 4;
                                    break;
                                case 13:
                                    networkType2 = 5;
                                    break;
                                case 18:
                                    networkType2 = 2;
                                    break;
                                case 20:
                                    if (rr0.a >= 29) {
                                        networkType2 = 9;
                                    } else {
                                        networkType2 = 0;
                                    }
                                    break;
                                default:
                                    networkType2 = 6;
                                    break;
                            }
                            break;
                        case 1:
                            networkType2 = 2;
                            break;
                        case 6:
                            networkType2 = 5;
                            break;
                        case 9:
                            networkType2 = 7;
                            break;
                        default:
                            networkType2 = 8;
                            break;
                    }
                }
                // Unlike mode 7, a failure of getSystemService is caught separately; both catch
                // blocks fall back to reporting code 5, as mode 7 does.
                if (rr0.a >= 31 && networkType2 == 5) {
                    en0 adsNetworkTracker = (en0) this.target;
                    TelephonyManager telephonyManager2;
                    try {
                        telephonyManager2 = (TelephonyManager) context.getSystemService("phone");
                    } catch (RuntimeException e) {
                        en0.f(5, adsNetworkTracker);
                        return;
                    }
                    // Runs outside both try blocks, so a null TelephonyManager throws
                    // NullPointerException out of onReceive.
                    telephonyManager2.getClass();
                    try {
                        NetworkTelephonyCallback telephonyCallback2 = new NetworkTelephonyCallback(adsNetworkTracker, 1);
                        Executor mainExecutor2 = context.getMainExecutor();
                        telephonyManager2.registerTelephonyCallback(mainExecutor2, telephonyCallback2);
                        telephonyManager2.unregisterTelephonyCallback(telephonyCallback2);
                        return;
                    } catch (RuntimeException e) {
                        en0.f(5, adsNetworkTracker);
                        return;
                    }
                }
                en0.f(networkType2, (en0) this.target);
                return;
            case 13:
                ms msVar = (ms) this.target;
                // A null target, as left by an earlier completed run, ends here. A false b() also
                // returns early and leaves the receiver registered for the next broadcast.
                if (msVar == null || !msVar.b()) {
                    return;
                }
                boolean loggable = Log.isLoggable("FirebaseMessaging", 3);
                if (loggable || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
                    Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                }
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) ((ms) this.target).Y;
                firebaseMessaging.getClass();
                // Starts the sync with a delay of 0, then unregisters and clears target, so later
                // deliveries to this instance stop at the null check above.
                FirebaseMessaging.b(0L, (ms) this.target);
                ((ms) this.target).a().unregisterReceiver(this);
                this.target = null;
                return;
            default:
                // Mode 14 and any other unlisted value, including negative ones, post a
                // TranslateTask built from the controller with argument 1 instead of running it
                // inside onReceive.
                com.google.mlkit.common.sdkinternal.a_2.a().a.post(new TranslateTask((TranslateController) this.target, 1));
                return;
        }
    }

    /**
     * Has the same effect as the (int, Object) constructor, with the arguments in the other order.
     */
    public DispatchingReceiver(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Fixes mode 14, which falls through to the default branch of onReceive.
     */
    public DispatchingReceiver(TranslateController translateController) {
        this.mode = 14;
        this.target = translateController;
    }

    /**
     * Fixes mode 6, the sticky-state branch that ignores the initial sticky broadcast.
     */
    public DispatchingReceiver(StickyStateTracker stickyStateTracker) {
        this.mode = 6;
        this.target = stickyStateTracker;
    }

    /**
     * Fixes mode 13; use this constructor before calling registerConnectivityReceiver so that the
     * first useful delivery unregisters the receiver.
     */
    public DispatchingReceiver(ms msVar) {
        this.mode = 13;
        this.target = msVar;
    }

    /**
     * Fixes mode 7, the network classification branch that reports to ConnectivityTracker.
     */
    public DispatchingReceiver(ConnectivityTracker connectivityTracker) {
        this.mode = 7;
        this.target = connectivityTracker;
    }
}
