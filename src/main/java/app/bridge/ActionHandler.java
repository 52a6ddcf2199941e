/*
 * Bundles many unrelated callbacks into one class: each instance stores a kind number and a target
 * object, and most methods cast target to the type they need, so a handler works only for the
 * methods that match the object it was built with. The kind picks branches in get() and g(), while
 * the other methods ignore it. Groups of methods share the target: the keyset methods all act on
 * one builder under this object's lock, the logging and event methods reach an AppComponent, and
 * attachDelegate drains a DelegateHelper's Task queue so that the queued map tasks see the newly
 * set delegate.
 */
package app.bridge;

import analytics.AppComponent;
import analytics.ComponentClient;
import analytics.DiagnosticLogger;
import analytics.ErrorListener;
import analytics.EventLogger;
import analytics.EventUploader;
import analytics.LogChannel;
import analytics.ResultCallback;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.view.f0_2;
import androidx.core.view.g2_2;
import androidx.core.view.v_2;
import androidx.core.view.x0_2;

import callbacks.Callback;

import collection.CompactMap;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.n_2;
import com.google.android.gms.internal.firebase_auth_api.b0_2;
import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.google.android.gms.internal.firebase_auth_api.d1_2;
import com.google.android.gms.internal.firebase_auth_api.d6_2;
import com.google.android.gms.internal.firebase_auth_api.eb_2;
import com.google.android.gms.internal.firebase_auth_api.f6_2;
import com.google.android.gms.internal.firebase_auth_api.g6_2;
import com.google.android.gms.internal.firebase_auth_api.gb_2;
import com.google.android.gms.internal.firebase_auth_api.hc_2;
import com.google.android.gms.internal.firebase_auth_api.ib_2;
import com.google.android.gms.internal.firebase_auth_api.ic_2;
import com.google.android.gms.internal.firebase_auth_api.jc;
import com.google.android.gms.internal.firebase_auth_api.kb_2;
import com.google.android.gms.internal.firebase_auth_api.l3_2;
import com.google.android.gms.internal.firebase_auth_api.l7_2;
import com.google.android.gms.internal.firebase_auth_api.lb_2;
import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.firebase_auth_api.o0;
import com.google.android.gms.internal.firebase_auth_api.p_2;
import com.google.android.gms.internal.firebase_auth_api.t7_2;
import com.google.android.gms.internal.firebase_auth_api.u3_2;
import com.google.android.gms.internal.firebase_auth_api.v7_2;
import com.google.android.gms.internal.firebase_auth_api.zztt;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.mlkit_common.j7_2;
import com.google.android.gms.internal.mlkit_common.k7_2;
import com.google.android.gms.internal.mlkit_common.t5_2;
import com.google.android.gms.internal.mlkit_common.v5_2;
import com.google.android.gms.internal.mlkit_common.y5_2;
import com.google.android.gms.internal.mlkit_translate.qa_2;
import com.google.android.gms.internal.mlkit_translate.y9_2;
import com.google.android.gms.internal.mlkit_translate.zzle;
import com.google.android.gms.location.LocationResult;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.firebase.auth.internal.RecaptchaActivity;

import content.ItemGroup;
import content.ItemSource;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import javax.crypto.Mac;

import lifecycle.DelegateHelper;
import lifecycle.ViewDelegate;

import listeners.ListenerNotifier;

import location.LocationListenerHolder;
import location.LocationUpdateListener;

import logging.ErrorLogger;

import model.PrimaryItem;
import model.SecondaryItem;

import modules.ContextHolder;
import modules.ContextModule;

import providers.InstanceProvider;

import tasks.CompletionStep;
import tasks.PendingResult;
import tasks.SuccessStep;

import app.dispatch.Dispatcher;

import text.StringBuilderUtil;

import app.ui.feedback.TransientBar;

import util.ObjectsUtil;

/**
 * One instance can be passed as any of these interfaces, but only methods whose cast matches
 * target will work.
 */
public final class ActionHandler implements b0_2,c6_2,t7_2,hc_2,p_2,Callback,SuccessStep,ErrorListener,ResultCallback,v_2,ListenerNotifier,InstanceProvider,CompletionStep {

    /**
     * Branch selector read by get() and g(): 10 selects the content query in get(), 18 selects the
     * app bar branch in g(), and any other value falls to the default branch.
     */
    public int kind;
    /**
     * Object the methods cast and act on; a runtime type that does not match the method called
     * makes the cast throw ClassCastException. It stays null when the handler is built from a kind
     * alone.
     */
    public Object target;

    @Override
    public final void onError(String str, Bundle bundle) {
        // TextUtils.isEmpty is also true for null, so both null and empty names take the _err
        // logging path below.
        if (!TextUtils.isEmpty(str)) {
            ((EventLogger) target).getClass();
            AppComponent.ensureReady();
            throw null;
        }
        EventLogger q = (EventLogger) target;
        ((AppComponent)q.component).clock.getClass();
        // Logs the bundle as an "_err" event under origin "auto", with both boolean flags set to
        // true.
        q.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * Wraps this handler, the request and the text into a new l_2; nothing is evaluated here.
     */
    public final com.google.android.gms.internal.firebase_auth_api.l_2 b(com.google.android.gms.internal.firebase_auth_api.o0 o0Var, CharSequence charSequence) {
        return new com.google.android.gms.internal.firebase_auth_api.l_2(this, o0Var, charSequence);
    }


    /**
     * Returns a fresh list holding all primary items followed by all secondary items, each in its
     * collection's iteration order. A missing group yields an empty list rather than null, so
     * callers can iterate without a check.
     */
    public final ArrayList getItems() {
        ArrayList arrayList;
        ItemGroup group = ((ItemSource)target).group;
        if (group != null) {
            arrayList = new ArrayList();
            for (PrimaryItem primaryItem : group.primaryItems) {
                arrayList.add(primaryItem);
            }
            for (SecondaryItem secondaryItem : group.secondaryItems) {
                arrayList.add(secondaryItem);
            }
        } else {
            arrayList = new ArrayList();
        }
        return arrayList;
    }

    /**
     * Passes the upload response through unchanged to the EventUploader held in target.
     */
    @Override
    public final void onResult(String str, int i, Throwable th, byte[] bArr, Map map) {
        ( (EventUploader)target).handleResponse(str,i,th,bArr,map);
    }

    /**
     * Tries each installed provider in array order and returns the first object that g(str,
     * provider) produces. For example, if only AndroidOpenSSL and Conscrypt are registered and the
     * first throws, the Conscrypt result is returned.
     */
    public final Object e_3(String str) throws GeneralSecurityException {
        String[] strArr = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ic_2 factory = ic_2.b;
        ArrayList arrayList = new ArrayList();
        // The bound 3 matches the array length; a provider that is not registered comes back null
        // and is skipped.
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(strArr[i]);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        Exception exc = null;
        ArrayList<Provider> providers = (ArrayList<Provider>) arrayList;
        for (Provider provider2 : providers) {
            try {
                return ((androidx.compose.ui.layout.g_2)(jc)target).g(str, provider2);
            } catch (Exception e) {
                // Only the first failure is kept as the cause, so the final exception points at
                // the earliest registered provider that failed.
                if (exc == null) {
                    exc = e;
                }
            }
        }
        // Reached when every registered provider failed or none was registered; in the latter case
        // the cause is null.
        throw new GeneralSecurityException("No good Provider found.", exc);
    }

    /**
     * The delegate is set before the queue runs because queued tasks such as MapViewCreator read
     * helper.delegate. Tasks run in list order, and then the queue and saved state are cleared so
     * no task runs twice.
     */
    public final void attachDelegate(ViewDelegate delegate) {
        DelegateHelper helper = (DelegateHelper) target;
        helper.delegate = delegate;
        for (Task task : (LinkedList<Task>) helper.pendingTasks) {
            ViewDelegate current = ((DelegateHelper) target).delegate;
            task.run();
        }
        ((DelegateHelper) target).pendingTasks.clear();
        ((DelegateHelper) target).savedState = null;
    }

    @Override
    public void deliver(Object obj) {
        // Sends every location of the result, in order, to the holder's listener; a missing
        // listener or a missing result makes the call a no-op.
        LocationListenerHolder holder = (LocationListenerHolder) obj;
        LocationResult locationResult = (LocationResult) target;
        LocationUpdateListener listener = holder.listener;
        if (listener == null || locationResult == null) {
            return;
        }
        Iterator it = locationResult.V.iterator();
        while (it.hasNext()) {
            Location location = (Location) it.next();
            listener.onLocationChanged(location);
        }
    }

    /**
     * Derives a shared secret from the received encapsulated key and this recipient's key pair,
     * then runs it through the extract step j and expand step i of the n_2 held in target.
     */
    public final byte[] i(byte[] encapsulatedKey, d6_2 d6_2) throws GeneralSecurityException {
        g6_2 keyPair = (g6_2) d6_2;
        byte[] privateKey = keyPair.a.a;
        // Works on copies, so the key pair's own arrays are never passed to t5_2.k or ma_2.x.
        byte[] privateKeyCopy = new byte[privateKey.length];
        System.arraycopy(privateKey, 0, privateKeyCopy, 0, privateKey.length);
        byte[] dhSecret = t5_2.k(privateKeyCopy, encapsulatedKey);
        byte[] publicKey = keyPair.b.a;
        byte[] publicKeyCopy = new byte[publicKey.length];
        System.arraycopy(publicKey, 0, publicKeyCopy, 0, publicKey.length);
        // The context combines the encapsulated key with the recipient's public key, in that
        // order.
        byte[] kemContext = ma_2.x(encapsulatedKey, publicKeyCopy);
        byte[] kemId = f6_2.b;
        // The suite id combines the f6_2.m label with the KEM id held in f6_2.b.
        byte[] suiteId = ma_2.x(f6_2.m, kemId);
        n_2 kdf = (n_2) target;
        // The MAC algorithm named by kdf.V fixes macLength, which is passed both to f6_2.c when
        // building the expand input and as the length argument to kdf.i.
        Mac mac = Mac.getInstance(kdf.V);
        int macLength = mac.getMacLength();
        // Extract takes a labelled input built from f6_2.o, the suite id, "eae_prk" and the t5_2.k
        // result, with null as its second argument; expand takes the "shared_secret" label over
        // the context.
        return kdf.i(kdf.j(ma_2.x(f6_2.o, suiteId, "eae_prk".getBytes(l7_2.a), dhSecret), null), f6_2.c("shared_secret", kemContext, suiteId, macLength), macLength);
    }

    /**
     * Failed deliveries are ignored.
     */
    @Override
    public final void onDeliveryFailed() {

    }

    /**
     * Picks the log channel from the level and the two flags, then logs the
     * message with up to three entries of the list as arguments.
     */
    public final void logWithArgs(int i, String str, List list, boolean z, boolean z2) {
        LogChannel channel;
        // level is i - 1, so i=1 gives debug, i=2 the error family, i=4 verbose, i=5 the warn
        // family, and any other i (3 included) gives info. For example, i=5 with z=false and
        // z2=true gives level 4, fails the z test and the !z2 test, and so picks warn.
        int level = i - 1;
        if (level != 0) {
            if (level != 1) {
                if (level != 3) {
                    if (level != 4) {
                        DiagnosticLogger logger = ((AppComponent)((ComponentClient)target).component).logger;
                        AppComponent.checkInitialized(logger);
                        channel = logger.info;
                    } else if (z) {
                        DiagnosticLogger logger = ((AppComponent)((ComponentClient)target).component).logger;
                        AppComponent.checkInitialized(logger);
                        channel = logger.serviceWarn;
                    } else if (!z2) {
                        DiagnosticLogger logger = ((AppComponent)((ComponentClient)target).component).logger;
                        AppComponent.checkInitialized(logger);
                        channel = logger.internalWarn;
                    } else {
                        DiagnosticLogger logger = ((AppComponent)((ComponentClient)target).component).logger;
                        AppComponent.checkInitialized(logger);
                        channel = logger.warn;
                    }
                } else {
                    DiagnosticLogger logger = ((AppComponent)((ComponentClient)target).component).logger;
                    AppComponent.checkInitialized(logger);
                    channel = logger.verbose;
                }
            } else if (z) {
                DiagnosticLogger logger = ((AppComponent)((ComponentClient)target).component).logger;
                AppComponent.checkInitialized(logger);
                channel = logger.serviceError;
            } else if (!z2) {
                DiagnosticLogger logger = ((AppComponent)((ComponentClient)target).component).logger;
                AppComponent.checkInitialized(logger);
                channel = logger.internalError;
            } else {
                DiagnosticLogger logger = ((AppComponent)((ComponentClient)target).component).logger;
                AppComponent.checkInitialized(logger);
                channel = logger.error;
            }
        } else {
            DiagnosticLogger logger = ((AppComponent)((ComponentClient)target).component).logger;
            AppComponent.checkInitialized(logger);
            channel = logger.debug;
        }
        // Argument order depends on the count: one or two arguments go before the message, three
        // go after it, and an empty list or one with more than three entries logs the message
        // alone and drops the list.
        int size = list.size();
        if (size == 1) {
            channel.log(list.get(0), str);
        } else if (size == 2) {
            Object obj = list.get(0);
            Object obj2 = list.get(1);
            channel.log(obj, obj2, str);
        } else if (size != 3) {
            channel.log(str);
        } else {
            channel.log(str, list.get(0), list.get(1), list.get(2));
        }
    }

    /**
     * Builds a key from the template with a fresh id and appends it to the keyset builder in
     * target. Because addKey holds this object's lock through id selection and insertion, two
     * concurrent addKey calls cannot pick the same id.
     */
    public final synchronized void addKey(gb_2 template) throws GeneralSecurityException {
        kb_2 createKeyFromTemplate = createKeyFromTemplate(template);
        d1_2 builder = (ib_2) target;
        builder.f();
        lb_2.D((lb_2) builder.W, createKeyFromTemplate);
    }

    /**
     * Builds the keyset from target's builder with c() and wraps it through l3_2.b.
     */
    public final synchronized l3_2 getKeysetHandle() throws GeneralSecurityException {
        return l3_2.b((lb_2) ((ib_2) target).c());
    }

    /**
     * Delegates to addKey with the template stored in keyTemplate.a.
     */
    public final synchronized void addNewKey(com.google.android.gms.internal.firebase_auth_api.j3_2 keyTemplate) throws GeneralSecurityException {
        addKey(keyTemplate.a);
    }

    /**
     * Finds the first key whose id is i. It becomes primary only when its D() is 3; otherwise the
     * "not enabled" error is thrown. An id absent from every key raises "key not found", and later
     * keys with the same id are never examined.
     */
    public final synchronized void setPrimary(int i) throws GeneralSecurityException {
        for (int index = 0; index < ((lb_2) ((ib_2) target).W).u(); index++) {
            kb_2 key = ((lb_2) ((ib_2) target).W).x(index);
            if (key.u() == i) {
                if (key.D() == 3) {
                    d1_2 builder = (ib_2) target;
                    builder.f();
                    lb_2.C((lb_2) builder.W, i);
                    return;
                } else {
                    throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + i);
                }
            }
        }
        throw new GeneralSecurityException("key not found: " + i);
    }

    public final synchronized int newKeyId() {
        int id;
        // draw random ids until one is not yet used in the keyset
        for (id = l7_2.a(); containsKeyId(id); id = l7_2.a()) {
        }
        // The loop ends only when l7_2.a() yields an id absent from the keyset, and each attempt
        // rescans every key.
        return id;
    }

    @Override
    public final PendingResult then(Object obj) {
        // Copies owner.f into owner.e between c() and b() on a new y9_2, reports that y9_2 to the
        // dispatcher under REMOTE_CONFIG_ACTIVATE, and returns y5_2.h(null) as the next step. The
        // getClass() calls only force null checks.
        qa_2 owner = (qa_2) this.target;
        obj = (Void) obj;
        owner.getClass();
        y9_2 timer = new y9_2();
        timer.c();
        owner.e = owner.f;
        timer.b();
        Dispatcher dispatcher =  owner.i;
        dispatcher.getClass();
        dispatcher.reportTimings(zzle.REMOTE_CONFIG_ACTIVATE, timer);
        return y5_2.h(null);
    }

    @Override
    public final Object get() {
        Context context;
        Object result;
        Cursor cursor;
        // kind 10 reads two-column rows into a map; every other kind returns the context wrapped
        // in a ContextHolder.
        switch (kind)
        {
            case 10:
                h3_2 loader = (h3_2) target;
                // Queries loader.b for the columns in h3_2.i, with no selection, arguments or sort
                // order.
                cursor = loader.a.query(loader.b, h3_2.i, null, null, null);
                if (cursor == null) {
                    result = Collections.emptyMap();
                } else {
                    try {
                        int count = cursor.getCount();
                        if (count == 0) {
                            result = Collections.emptyMap();
                        } else {
                            // Up to 256 rows go into a CompactMap; larger results use a HashMap
                            // with load factor 1.0. For example, 300 rows get a 512-slot table
                            // whose threshold of 512 means no resize happens while filling it.
                            Map values = count <= 256 ? new CompactMap(count) : new HashMap(count, 1.0f);
                            while (cursor.moveToNext()) {
                                // Column 0 is the key and column 1 the value; a repeated key keeps
                                // the value from the last row.
                                values.put(cursor.getString(0), cursor.getString(1));
                            }
                            return values;
                        }
                    } finally {
                        // Runs on every exit from the try, including the early return of the
                        // filled map, so any cursor that was returned gets closed.
                        cursor.close();
                    }
                }
                return result;
        }

        Object provided = null;
        // Reaches the context through target's app field; a null context raises the
        // NullPointerException below instead of returning null.
        context = ((ContextModule)(InstanceProvider)target).app.context;
        if (context != null) {
            provided = new ContextHolder(context);
            return provided;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Draws the id before checking the prefix, rejects UNKNOWN_PREFIX, and then fills a new kb_2
     * builder with the key data, the id, the E() setting and the prefix type.
     */
    public final synchronized kb_2 createKey(eb_2 keyData, zztt prefixType) throws GeneralSecurityException {
        int newKeyId = newKeyId();
        if (prefixType == zztt.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
        }
        d1_2 builder = kb_2.w();
        builder.f();
        kb_2.z((kb_2) builder.W, keyData);
        builder.f();
        kb_2.B((kb_2) builder.W, newKeyId);
        builder.f();
        kb_2.E((kb_2) builder.W);
        builder.f();
        kb_2.A((kb_2) builder.W, prefixType);
        return (kb_2) builder.c();
    }

    /**
     * Turns the template into key data with u3_2.b and keeps the template's prefix type from x().
     */
    public final synchronized kb_2 createKeyFromTemplate(gb_2 template) throws GeneralSecurityException {
        return createKey(u3_2.b(template), template.x());
    }

    public final synchronized boolean containsKeyId(int i) {
        // Scans a read-only view of every key in target's builder and returns true on the first id
        // match; an empty keyset returns false.
        Iterator it = Collections.unmodifiableList(((lb_2) ((ib_2) target).W).B()).iterator();
        while (it.hasNext()) {
            if (((kb_2) it.next()).u() == i) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final byte[] zzb() throws GeneralSecurityException {
        // Accepts only an n_2 whose h() bytes equal f6_2.f, and then reports f6_2.b as the KEM id;
        // any other value throws.
        if (!Arrays.equals(((n_2) this.target).h(), f6_2.f)) {
            throw new GeneralSecurityException("Could not determine HPKE KEM ID");
        }
        return f6_2.b;
    }

    public final void zzb(Object obj) {

        // obj must be non-null. The pending call reached through request.W is then run with a(),
        // and j7_2.j is given pending.i together with the "no success or failure set" message.
        StringBuilderUtil.checkNotNull((com.google.android.gms.internal.firebase_auth_api.j_2) obj);
        o0 request = (com.google.android.gms.internal.firebase_auth_api.o0) this.target;
        request.getClass();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            com.google.android.gms.internal.firebase_auth_api.n_2 pending = ((com.google.android.gms.internal.firebase_auth_api.m_2) ((com.google.android.gms.internal.firebase_auth_api.b_2) request.W)).a;
            pending.getClass();
            pending.a();
            j7_2.j("no success or failure set on method implementation", pending.i);
        } catch (RemoteException e) {
            // A RemoteException is logged through the request's X field and is not rethrown.
            ErrorLogger logger = (ErrorLogger) request.X;
            logger.logError("RemoteException when sending get recaptcha config response.", e);
        }
    }

    public ActionHandler(v7_2 v7_2) throws GeneralSecurityException {
        this.kind = 5;
        // The handler is built only when k7_2.y(2) holds; otherwise construction throws and no
        // target is stored.
        if (!k7_2.y(2)) {
            throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        } else {
            this.target = v7_2;
        }
    }

    @Override
    public final g2_2 g(View view, g2_2 insets) {
        // kind 18 applies the insets to an AppBarLayout, and every other kind pushes them into a
        // TransientBar; both branches return the insets unchanged.
        switch (this.kind) {
            case 18:
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                appBarLayout.getClass();
                WeakHashMap weakHashMap = x0_2.a;
                // The insets are kept only when f0_2.b(appBarLayout) is true; otherwise null is
                // stored.
                g2_2 appliedInsets = f0_2.b(appBarLayout) ? insets : null;
                // Drawing and layout are updated only when the stored insets change, so repeated
                // identical insets do no work.
                if (!ObjectsUtil.equal(appBarLayout.e0, appliedInsets)) {
                    appBarLayout.e0 = appliedInsets;
                    // Drawing stays enabled only while s0 is set and the top inset is positive.
                    appBarLayout.setWillNotDraw(!(appBarLayout.s0 != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return insets;
            // Bottom, left and right insets come from b(), c() and d(); updateMargins then applies
            // them.
            default:
                ((TransientBar) this.target).bottomInset = insets.b();
                ((TransientBar) this.target).leftInset = insets.c();
                ((TransientBar) this.target).rightInset = insets.d();
                ((TransientBar) this.target).updateMargins();
                return insets;
        }
    }

    /**
     * Turns the message into a Status with v5_2.i and passes it to the request's n().
     */
    public final void e(String str) {
        Status status = v5_2.i(str);
        ((com.google.android.gms.internal.firebase_auth_api.o0) this.target).n(status);
    }

    /**
     * kind 14; baseViewModel goes through j7_2.i before it is stored.
     */
    public ActionHandler(BaseViewModel baseViewModel) {
        this.kind = 14;
        j7_2.i(baseViewModel);
        this.target = baseViewModel;
    }

    /**
     * Leaves target null, so any method that dereferences target will fail.
     */
    public ActionHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object then(PendingResult result) {
        Uri uri = (Uri) this.target;
        ExecutorService executorService = RecaptchaActivity.v0;
        Uri.Builder buildUpon = uri.buildUpon();
        // On failure the error message is logged and the Uri is rebuilt unchanged and returned.
        if (!result.isSuccessful()) {
            Log.e("RecaptchaActivity", "Unexpected error getting App Check token: ".concat(String.valueOf(result.getException().getMessage())));
        } else {
            StringBuilderUtil.requireNotNull(result.getResult());
            throw null;
        }
        return buildUpon.build();
    }



    /**
     * kind 19, with the toggle group as target.
     */
    public ActionHandler(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 19);
    }




    /**
     * Both (int, Object) and (Object, int) store the same pair; only the argument order differs.
     */
    public ActionHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public ActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * kind 28, with the class as target.
     */
    public ActionHandler(Class cls) {
        this(cls, 28);
    }

    /**
     * kind 26; itemSource goes through j7_2.i before it is stored as the source that getItems
     * reads.
     */
    public ActionHandler(ItemSource itemSource) {
        this.kind = 26;
        j7_2.i(itemSource);
        this.target = itemSource;
    }



    /**
     * kind 7; this g_2 target is the object e_3 calls g on for each provider.
     */
    public ActionHandler(androidx.compose.ui.layout.g_2 g_2) {
        this.kind = 7;
        this.target = g_2;
    }


}
