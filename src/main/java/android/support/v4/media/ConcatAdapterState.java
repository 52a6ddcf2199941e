/*
 * Holds one of several unrelated object setups in a single class, told apart by the type tag each
 * constructor sets, with eight untyped slots whose meaning depends on that tag. The type 1
 * constructor prepares list, identity-map and cache slots for a concatenated RecyclerView adapter.
 * positionOf, findWrapper, getWrapper and the notify methods then convert between a child
 * wrapper's local positions and global ones by summing item counts. create builds a type 7
 * instance and starts tasks on its executor, and collectVersionInfo and collectSignals later read
 * those tasks and signal sources through the executor slot and pack them into a map.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ConcatAdapter.Config.StableIdMode;
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy;
import androidx.recyclerview.widget.g_2;
import androidx.recyclerview.widget.l0_2;
import androidx.recyclerview.widget.s0_2;
import androidx.recyclerview.widget.s1_2;
import androidx.recyclerview.widget.y1_2;

import com.google.android.gms.internal.ads.a8_2;
import com.google.android.gms.internal.ads.as0;
import com.google.android.gms.internal.ads.bh0;
import com.google.android.gms.internal.ads.bn0;
import com.google.android.gms.internal.ads.dl0;
import com.google.android.gms.internal.ads.ds0;
import com.google.android.gms.internal.ads.es0;
import com.google.android.gms.internal.ads.ex;
import com.google.android.gms.internal.ads.fs0;
import com.google.android.gms.internal.ads.gh_2;
import com.google.android.gms.internal.ads.gs0;
import com.google.android.gms.internal.ads.hi_2;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.ads.k6_2;
import com.google.android.gms.internal.ads.kw;
import com.google.android.gms.internal.ads.lk;
import com.google.android.gms.internal.ads.ma_2;
import com.google.android.gms.internal.ads.n7_2;
import com.google.android.gms.internal.ads.ob1;
import com.google.android.gms.internal.ads.of_2;
import com.google.android.gms.internal.ads.oq;
import com.google.android.gms.internal.ads.pd0;
import com.google.android.gms.internal.ads.qb1;
import com.google.android.gms.internal.ads.r7_2;
import com.google.android.gms.internal.ads.sn;
import com.google.android.gms.internal.ads.uu;
import com.google.android.gms.internal.ads.v01;
import com.google.android.gms.internal.ads.vb1;
import com.google.android.gms.internal.ads.vj0;
import com.google.android.gms.internal.ads.w40;
import com.google.android.gms.internal.ads.yd0;
import com.google.android.gms.internal.ads.zr0;
import com.google.android.gms.internal.ads.zzfud;
import com.google.android.gms.internal.firebase_auth_api.g7_2;
import com.google.android.gms.internal.mlkit_common.u5_2;
import com.google.android.gms.internal.mlkit_common.y5_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.MaterialCalendar;
import com.talnofen.vanillapp.R;

import eb.r_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import k9.UploadPhotoClickListener;

/**
 * Methods assume the slot layout stored by the constructor that matches them, casting each slot to
 * the type that constructor put there.
 */
public final class ConcatAdapterState {
    /**
     * Fixed per instance: 1, 2, 3, 5, 7 and 9 come from the dedicated constructors, while the
     * general eight-slot constructor takes it as an argument, for example 12 from bind.
     */
    public final int type;

    /**
     * Each slot is reinterpreted by cast; in type 1 adapter holds the owning concatenated adapter,
     * in type 7 the Context, and from bind the root card.
     */
    public Object adapter;
    public Object executor;
    public Object source;
    public Object wrapperMap;
    public Object wrappers;
    public Object cache;
    public Object pendingTask;
    public Object paint;

    public ConcatAdapterState(int type) {
        this.type = type;
    }

    public final void updateStateRestorationPolicy() {

        // Starting from ALLOW means an empty wrapper list yields ALLOW.
        StateRestorationPolicy policy = StateRestorationPolicy.ALLOW;
        for( l0_2 wrapper: (List<l0_2>) wrappers) {
            StateRestorationPolicy childPolicy  = wrapper.c.c;
            // One child that forbids restoration forbids it for the whole concatenation, so the
            // loop stops at the first such child.
            if (childPolicy == StateRestorationPolicy.PREVENT) {
                policy = StateRestorationPolicy.PREVENT;
                break;
            }
            // A child that forbids restoration only while empty counts as PREVENT when its item
            // count e is zero; counts 3 and 0, with the second child set to PREVENT_WHEN_EMPTY,
            // give PREVENT.
            if (childPolicy == StateRestorationPolicy.PREVENT_WHEN_EMPTY && wrapper.e == 0) {

                policy = StateRestorationPolicy.PREVENT;
                break;
            }
            policy = StateRestorationPolicy.ALLOW;
        }
        // The adapter is written, and its a.g() called, only when the combined policy differs from
        // the current one, so repeated calls with no change do nothing.
        if ((( g_2) this.adapter).c != policy) {
            ((s0_2)this.adapter).c = policy;
            ((s0_2)this.adapter).a.g();
        }
    }

    /**
     * Sums the item counts of the wrappers before the given one; with counts 3, 5 and 2 the third
     * wrapper starts at 8. A wrapper that is not in the list yields the total of all counts.
     */
    public final int positionOf(l0_2 wrapper) {
        int offset = 0;
        for (l0_2 other: (List<l0_2>) wrappers) {
            if (other == wrapper) {
                break;
            }
            offset += other.e;
        }
        return offset;
    }

    public final n1.a_2 findWrapper(int globalPosition) {
        // The shared cached result is reused only when its b flag is clear, and is marked by
        // setting b; when b is already set a fresh object is allocated instead, so an earlier
        // result whose flag is still set is not overwritten.
        n1.a_2 wrapperAndPosition = (n1.a_2) cache;
        if (wrapperAndPosition.b) {
            wrapperAndPosition = new n1.a_2();
        } else {
            wrapperAndPosition.b = true;
        }

        // Subtracts each wrapper's count until the remainder fits; with counts 3, 5 and 2 and
        // global position 6, 6 - 3 = 3 is below 5, so the second wrapper is chosen with local
        // position 3.
        int position = globalPosition;
        for (l0_2 wrapper: (List<l0_2>) wrappers) {
            if (wrapper.e > position) {
                wrapperAndPosition.c = wrapper;
                wrapperAndPosition.a = position;
                break;
            }
            position -= wrapper.e;
        }
        // On a fresh result, a position at or past the total, such as 10 with counts 3, 5 and 2,
        // leaves no wrapper set and raises IllegalArgumentException.
        if (wrapperAndPosition.c == null) {
            throw new IllegalArgumentException(a1.StringBuilderUtil.j("Cannot find wrapper for ", globalPosition));
        }
        return wrapperAndPosition;
    }

    /**
     * Type 7 layout: Context, executor service, source, config in wrapperMap, the primary signal
     * source in wrappers and the fallback one in cache; create fills pendingTask and paint
     * afterwards.
     */
    public ConcatAdapterState(
            Context context,
            ExecutorService executorService,
            zr0 source,
            as0 config,
            es0 signalSource,
            fs0 fallbackSignalSource) {
        this.type = 7;
        this.adapter = context;
        this.executor = executorService;
        this.source = source;
        this.wrapperMap = config;
        this.wrappers = signalSource;
        this.cache = fallbackSignalSource;
    }

    /**
     * Use this instead of the constructor alone, because collectVersionInfo and collectSignals
     * read the pendingTask and paint tasks that only this method sets.
     */
    public static ConcatAdapterState create(final Context context, ExecutorService executorService, zr0 source, as0 config) {
        ConcatAdapterState ctx = new ConcatAdapterState(context, executorService, source, config, new es0(), new fs0());

        // When the config's b flag is set, the primary signals come from a ds0 task run on the
        // executor with a bh0 listener attached; otherwise pendingTask holds y5_2.h applied to the
        // signal source's current zza() value.
        if (((as0) ctx.wrapperMap).b) {
            r_2 task = y5_2.d((Executor) ctx.executor, new ds0(ctx, 0));
            task.c((Executor) ctx.executor, new bh0(ctx, 24));
            ctx.pendingTask = task;
        } else {
            ctx.pendingTask = y5_2.h(((gs0) ctx.wrappers).zza());
        }
        // The fallback task is started in both branches, so paint is set on every instance create
        // returns.
        r_2 fallbackTask = y5_2.d((Executor) ctx.executor, new ds0(ctx, 1));
        fallbackTask.c((Executor) ctx.executor, new bh0(ctx, 24));
        ctx.paint = fallbackTask;

        return ctx;
    }


    /**
     * The switch has only a default branch, so every type returns the adapter slot cast to
     * MaterialCardView.
     */
    public final MaterialCardView getCardView() {
        switch (this.type) {
            case 10:
            default:
                return (MaterialCardView) this.adapter;
        }
    }

    /**
     * Looks up each required child by id in order and stops at the first one g7_2.g returns null
     * for; since id still holds that view's id, the exception message names the missing view.
     */
    public static ConcatAdapterState bind(View rootView) {
        int id = R.id.conversationRequestFromUserApproveButton;
        MaterialButton conversationRequestFromUserApproveButton = (MaterialButton) g7_2.g(rootView, id);
        if (conversationRequestFromUserApproveButton != null) {
            id = R.id.conversationRequestFromUserCancelButton;
            MaterialButton conversationRequestFromUserCancelButton = (MaterialButton) g7_2.g(rootView, id);
            if (conversationRequestFromUserCancelButton != null) {
                id = R.id.notificationActionButtonsLayout;
                LinearLayout notificationActionButtonsLayout = (LinearLayout) g7_2.g(rootView, id);
                if (notificationActionButtonsLayout != null) {
                    id = R.id.notificationBase;
                    View notificationBase = g7_2.g(rootView, id);
                    if (notificationBase != null) {
                        // The notificationBase view is wrapped through hp.a, and that wrapper, not
                        // the raw view, goes into the wrappers slot.
                        hp notificationInformation = hp.a(notificationBase);
                        id = R.id.notificationSeparator;
                        View notificationSeparator = g7_2.g(rootView, id);
                        if (notificationSeparator != null) {
                            id = R.id.notificationStoryImageView;
                            AppCompatImageView notificationStoryImageView = (AppCompatImageView) g7_2.g(rootView, id);
                            if (notificationStoryImageView != null) {
                                // The root is cast without a check and stored twice, in adapter
                                // and in paint.
                                MaterialCardView rootMaterialCardView = (MaterialCardView) rootView;
                                return new ConcatAdapterState(
                                        rootMaterialCardView, conversationRequestFromUserApproveButton, conversationRequestFromUserCancelButton, notificationActionButtonsLayout, notificationInformation, notificationSeparator, notificationStoryImageView, rootMaterialCardView,
                                    12);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Type 2 layout: a component, then providers and one ij dependency in order, with paint left
     * null.
     */
    public ConcatAdapterState(yd0 component, v01 firstProvider, v01 secondProvider, v01 thirdProvider, ij dependency, v01 fourthProvider, v01 fifthProvider) {
        this.type = 2;
        adapter = component;
        executor = firstProvider;
        source = secondProvider;
        wrapperMap = thirdProvider;
        wrappers = dependency;
        cache = fourthProvider;
        pendingTask = fifthProvider;
    }

    /**
     * Copies the eight values into the slots in declaration order and takes the type from the
     * caller.
     */
    public ConcatAdapterState(
            Object first,
            Object second,
            Object third,
            Object fourth,
            Object fifth,
            Object sixth,
            Object seventh,
            Object eighth,
            int type
    ) {
        this.type = type;
        adapter = first;
        executor = second;
        source = third;
        wrapperMap = fourth;
        wrappers = fifth;
        cache = sixth;
        pendingTask = seventh;
        paint = eighth;
    }

    public final void notifyItemRangeChanged(l0_2 wrapper, int fromPosition, int toPosition) {
        // Both arguments are shifted by the wrapper's global offset before reaching the adapter's
        // a.c; with offset 8, local values 1 and 2 arrive as 9 and 10.
        int offset = positionOf(wrapper);
        ((g_2)this.adapter).a.c(fromPosition + offset, toPosition + offset);
    }

    public final void notifyItemRangeRemoved(l0_2 wrapper, int localPos, int count) {
        // Only the start is shifted and the count passes unchanged; local position 2 and count 3
        // in a wrapper at offset 8 reach a.f as 10 and 3.
        int position = positionOf(wrapper) + localPos;
        ((g_2)this.adapter).a.f(position, count);
    }

    /**
     * Packs the fixed action name and the caller's flow label into a Bundle and passes it to oq.j
     * with the ad unit and client read from the shared UploadPhotoClickListener.f instance,
     * wrapped in an ex callback.
     */
    public static void sendNoAdsFallback(Context context, String flow) {
        Bundle fallbackBundle = new Bundle();

        fallbackBundle.putString("action", "no_ads_fallback");
        fallbackBundle.putString("flow", flow);

        UploadPhotoClickListener singletons = UploadPhotoClickListener.f;
        oq client = singletons.a;
        String adUnit = singletons.d.V;
        oq.j(context, adUnit, fallbackBundle, new ex(client, 5));
    }

    public final l0_2 getWrapper(s1_2 viewHolder) {
        // Lookup is by identity, so only the exact view holder instance recorded in wrapperMap is
        // found; any other holder raises IllegalStateException naming the holder and this state.
        l0_2 wrapper = (l0_2)((IdentityHashMap) wrapperMap).get(viewHolder);
        if (wrapper == null) {
            throw new IllegalStateException(
                    "Cannot find wrapper for " + viewHolder + ", seems like it is not bound by this adapter: " + this
            );
        } else {
            return wrapper;
        }
    }

    /**
     * Type 1 layout for concatenated-adapter bookkeeping: empty lists in source and wrappers, an
     * identity map from view holders to wrappers, a reusable lookup result in cache, and
     * NO_STABLE_IDS as the starting mode in pendingTask.
     */
    public ConcatAdapterState(g_2 adapter) {
        this.type = 1;
        this.source = new ArrayList();
        this.wrapperMap = new IdentityHashMap();
        this.wrappers = new ArrayList();
        this.cache = new n1.a_2();
        this.adapter = adapter;
        this.executor = new dl0(5);
        this.pendingTask = StableIdMode.NO_STABLE_IDS;
        this.paint = new y1_2();
    }

    /**
     * Type 3 leaves adapter and cache null and puts an empty list in wrapperMap, so buildRequest
     * builds the nested request only after cache is set to a Uri.
     */
    public ConcatAdapterState() {
        this.type = 3;
        this.executor = new com.google.android.gms.internal.ads.d_2(10);
        this.source = new w40();
        this.wrapperMap = Collections.emptyList();
        this.wrappers = zzfud.C();
        this.pendingTask = new com.google.android.gms.internal.ads.d_2(25);
        this.paint = hi_2.a;
    }

    /**
     * Type 5 points executor at this instance and wraps the context and search query with qb1.a
     * before combining them with the parent component's providers.
     */
    public ConcatAdapterState(uu parent, Context context, String searchQuery) {
        this.type = 5;
        this.executor = this;
        this.adapter = parent;
        this.source = qb1.a(context);
        this.wrapperMap = qb1.a(searchQuery);
        vb1 beTransientNessieHeaderIdProvider = (vb1) this.source;
        uu component = (uu) this.adapter;
        vb1 beManagedChannelBuilderProvider = component.h0;
        this.wrappers = new bn0(beTransientNessieHeaderIdProvider, beManagedChannelBuilderProvider, component.i0);

        // This provider is passed to both kw instances below, so they depend on the same object.
        vb1 beIdFactoryAndExceptionExtractorProvider = ob1.b(new vj0(beManagedChannelBuilderProvider, 7));
        this.cache = beIdFactoryAndExceptionExtractorProvider;
        vb1 pendingTaskProvider = ob1.b(new kw(beTransientNessieHeaderIdProvider,
                                                component.h,
                                                component.z,
                                                (vb1) this.wrappers,
                                                beIdFactoryAndExceptionExtractorProvider,
                                                pd0.g,
                                                component.e,
                                                8));
        this.pendingTask = pendingTaskProvider;
        // paint takes pendingTaskProvider as an input, so it has to be built after it.
        this.paint = ob1.b(new kw(component.z,
                                beTransientNessieHeaderIdProvider,
                                (vb1) this.wrapperMap,
                                pendingTaskProvider,
                                beIdFactoryAndExceptionExtractorProvider,
                                component.e,
                                component.E,
                                9));
    }

    public final HashMap collectVersionInfo() {
        HashMap hashMap = new HashMap();
        // Reads the owner's paint task and cache signal source in the layout create sets up; the
        // task's result replaces the fallback signals only when its l() is true.
        ConcatAdapterState owner = (ConcatAdapterState) this.executor;
        eb.g_2 task = (eb.g_2) owner.paint;
        k6_2 signalInfo = ((gs0) owner.cache).zza();
        if (task.l()) {
            signalInfo = (k6_2) task.i();
        }
        hashMap.put("v", ((as0) this.adapter).a);
        hashMap.put("gms", ((as0) this.adapter).c);
        hashMap.put("int", signalInfo.w0());
        hashMap.put("up", ((r7_2) this.wrapperMap).a);
        // A fresh Throwable captures the call stack at the moment the map is built.
        hashMap.put("t", new Throwable());
        com.google.android.gms.internal.ads.e_2 timings = (com.google.android.gms.internal.ads.e_2) this.pendingTask;
        // The eight timing entries are added only when pendingTask is set; a null slot leaves them
        // out of the map.
        if (timings != null) {
            hashMap.put("tcq", timings.b);
            hashMap.put("tpq", ((com.google.android.gms.internal.ads.e_2) this.pendingTask).c);
            hashMap.put("tcv", ((com.google.android.gms.internal.ads.e_2) this.pendingTask).d);
            hashMap.put("tpv", ((com.google.android.gms.internal.ads.e_2) this.pendingTask).e);
            hashMap.put("tchv", ((com.google.android.gms.internal.ads.e_2) this.pendingTask).f);
            hashMap.put("tphv", ((com.google.android.gms.internal.ads.e_2) this.pendingTask).g);
            hashMap.put("tcc", ((com.google.android.gms.internal.ads.e_2) this.pendingTask).h);
            hashMap.put("tpc", ((com.google.android.gms.internal.ads.e_2) this.pendingTask).i);
        }
        return hashMap;
    }

    public final HashMap collectSignals() {
        // Extends the map from collectVersionInfo, taking signals from the owner's pendingTask
        // task when its l() is true and from the primary signal source otherwise.
        HashMap hashMap = collectVersionInfo();
        ConcatAdapterState owner = (ConcatAdapterState) this.executor;
        eb.g_2 task = (eb.g_2) owner.pendingTask;
        k6_2 signalInfo = ((gs0) owner.wrappers).zza();
        if (task.l()) {
            signalInfo = (k6_2) task.i();
        }
        hashMap.put("gai", ((as0) this.adapter).b);
        hashMap.put("did", signalInfo.v0());
        // The dst entry is stored one below j0().
        hashMap.put("dst", signalInfo.j0() - 1);
        hashMap.put("doo", signalInfo.g0());
        n7_2 networkMonitor = (n7_2) this.wrappers;
        if (networkMonitor != null) {
            // 2 = VPN, 1 = Wi-Fi, 0 = cellular, -1 = unknown
            long networkType;
            // The class-level lock is held across the null check and every hasTransport call; VPN
            // is tested first, so a VPN running over Wi-Fi reports 2.
            synchronized (n7_2.class) {
                NetworkCapabilities capabilities = (NetworkCapabilities) networkMonitor.W;
                if (capabilities == null) {
                    networkType = -1L;
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    networkType = 2L;
                } else if (((NetworkCapabilities) networkMonitor.W).hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    networkType = 1L;
                } else if (((NetworkCapabilities) networkMonitor.W).hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    networkType = 0L;
                } else {
                    networkType = -1L;
                }
            }
            hashMap.put("nt", networkType);
        }
        // vs is b minus a when d is set and -1 otherwise; vf is reported and then reset to -1, so
        // a second call with no new value reports -1.
        a8_2 timing = (a8_2) this.cache;
        if (timing != null) {
            hashMap.put("vs", Long.valueOf(timing.d ? timing.b - timing.a : -1L));
            hashMap.put("vf", Long.valueOf(((a8_2) this.cache).c));
            ((a8_2) this.cache).c = -1L;
        }
        return hashMap;
    }

    public final lk buildRequest() {
        gh_2 request = null;
        // The nested request is built only when cache holds a Uri, passing wrapperMap and wrappers
        // with it; otherwise lk receives null for it.
        if (((Uri) this.cache) != null) {
            request = new gh_2((Uri) this.cache, (List) this.wrapperMap, (zzfud) this.wrappers);
        }
        String str = (String) this.adapter;
        // A null adapter string is replaced by an empty one before it reaches lk.
        if (str == null) {
            str = "";
        }
        return new lk(
            str,
            new ma_2(0),
            request,
            new of_2(), 
            sn.y,
            (hi_2) this.paint
        );
    }

    public ConcatAdapterState(Context context) {
        this.type = 9;

        // Resolves the materialCalendarStyle theme attribute to a style and reads the calendar's
        // attribute array from it; each resource id then becomes a slot value through
        // androidx.appcompat.widget.r_2.b, with 0 when absent.
        TypedArray a = context.obtainStyledAttributes(
                u5_2.j(R.attr.materialCalendarStyle, context, MaterialCalendar.class.getCanonicalName()).data,
                fb.a_2.v
        );
        this.adapter = androidx.appcompat.widget.r_2.b(context, a.getResourceId(4, 0));
        this.pendingTask = androidx.appcompat.widget.r_2.b(context, a.getResourceId(2, 0));
        this.executor = androidx.appcompat.widget.r_2.b(context, a.getResourceId(3, 0));
        this.source = androidx.appcompat.widget.r_2.b(context, a.getResourceId(5, 0));
        // Only the default color of the list at index 7 is used, and it becomes the Paint's color.
        ColorStateList colorStateList = com.google.android.gms.internal.firebase_auth_api.ma_2.f(context, a, 7);
        this.wrapperMap = androidx.appcompat.widget.r_2.b(context, a.getResourceId(9, 0));
        this.wrappers = androidx.appcompat.widget.r_2.b(context, a.getResourceId(8, 0));
        this.cache = androidx.appcompat.widget.r_2.b(context, a.getResourceId(10, 0));
        Paint paint = new Paint();
        this.paint = paint;
        paint.setColor(colorStateList.getDefaultColor());
        // Recycled after the last read, since a recycled TypedArray must not be read again.
        a.recycle();
    }

}
