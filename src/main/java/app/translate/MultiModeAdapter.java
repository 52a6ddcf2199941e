/*
 * Acts as a Retrofit call adapter, a UPC-A barcode writer, or a completion listener that logs
 * whether a remote translate model is downloaded, depending on the constructor used. Each role
 * casts `delegate` to its own type. One constructor reads key/value defaults from an XML resource,
 * collects them into a local map, and merges them into the holder's map under that map's lock.
 * Other constructors build the delegate themselves: an EAN-13 writer, or an object from the
 * default scheduler and a time unit.
 */
package app.translate;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.mlkit_translate.b7_2;
import com.google.android.gms.internal.mlkit_translate.ha_2;
import com.google.android.gms.internal.mlkit_translate.qa_2;
import com.google.android.gms.internal.mlkit_translate.zzle;
import com.google.android.gms.internal.mlkit_translate.zzln;
import com.google.zxing.BarcodeFormat;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;

import ean.Ean13Writer;
import events.EventData;
import matrix.BitMatrix;
import runners.EventRunnable;
import scheduling.TaskScheduler;
import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskImpl;
import versioning.VersionResolver;
import writers.BarcodeWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class MultiModeAdapter implements OnCompleteListener, BarcodeWriter, CallAdapter {
    public final Object delegate;

    // Reads the key/value defaults XML and adds its entries to the holder's map.
    public MultiModeAdapter(qa_2 defaultsHolder) {
        this.delegate = defaultsHolder;
        Context context = defaultsHolder.a;
        HashMap hashMap = new HashMap();
        // c records which inner tag the current text belongs to: 0 for key, 1 for value, and 65535
        // for anything else.
        char c = 0;
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("DefaultsXmlParser", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xmlParser = resources.getXml(R.xml.rapid_response_client_defaults);
                String tagName = null;
                String key = null;
                String value = null;
                // These are the standard XmlPullParser event codes: 1 is END_DOCUMENT, 2
                // START_TAG, 3 END_TAG and 4 TEXT.
                for (int eventType = xmlParser.getEventType(); eventType != 1; eventType = xmlParser.next()) {
                    if (eventType == 2) {
                        // The last opened tag is remembered so the next text event can be assigned
                        // to the key or the value.
                        tagName = xmlParser.getName();
                    } else if (eventType == 3) {
                        if (xmlParser.getName().equals("entry")) {
                            if (key == null || value == null) {
                                Log.w("DefaultsXmlParser", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                hashMap.put(key, value);
                            }
                            // Both are cleared after each entry, so a key from one entry can never
                            // pair with a value from the next.
                            key = value = null;
                        }
                        // Clearing the tag on every end tag makes whitespace text between elements
                        // fall outside the tag check.
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        // Matches by hash code first and then confirms with equals, so a different
                        // tag whose hash collides still counts as unexpected.
                        switch (tagName.hashCode()) {
                            case 106079:
                                if (tagName.equals("key")) {
                                    c = 0;
                                    break;
                                }
                                c = 65535;
                                break;
                            case 111972721:
                                if (!tagName.equals("value")) {
                                    c = 65535;
                                    break;
                                } else {
                                    c = 1;
                                    break;
                                }
                            default:
                                c = 65535;
                                break;
                        }
                        if (c == 0) {
                            key = xmlParser.getText();
                        } else if (c != 1) {
                            Log.w("DefaultsXmlParser", "Encountered an unexpected tag while parsing the defaults XML.");
                        } else {
                            value = xmlParser.getText();
                        }
                    }
                }
            }
        } catch (IOException | XmlPullParserException e) {
            // Entries gathered before a parse error are kept and still merged below.
            Log.e("DefaultsXmlParser", "Encountered an error while parsing the defaults XML file.", e);
        }
        synchronized (defaultsHolder.g) {
            // Parsed entries overwrite any existing values with the same key. If parsing found
            // nothing, the map is unchanged.
            defaultsHolder.g.putAll(hashMap);
        }
    }

    public MultiModeAdapter(Object obj) {
        this.delegate = obj;
    }

    public MultiModeAdapter(int i) {
        // Any value other than 5 gives an EAN-13 writer. The value 5 gives the scheduler-based
        // delegate with minutes as its unit.
        if (i != 5) {
            this.delegate = new Ean13Writer(0);
        } else {
            this.delegate = new okhttp3.internal.connection.n_2(TaskScheduler.defaultScheduler, TimeUnit.MINUTES);
        }
    }

    public MultiModeAdapter(TimeUnit timeUnit) {
        // A null unit is rejected before the delegate is built.
        CommonUtils.checkParameterNotNull(timeUnit, "timeUnit");
        this.delegate = new okhttp3.internal.connection.n_2(TaskScheduler.defaultScheduler, timeUnit);
    }

    public static final MultiModeAdapter wrap(View view) {
        // Throws ClassCastException if the view is not a SpinKitView.
        return new MultiModeAdapter((SpinKitView) view);
    }

    @Override // retrofit2.CallAdapter
    public final Type responseType() {
        return (Type) this.delegate;
    }

    // UPC-A is written as EAN-13 with a leading zero.
    @Override // writers.BarcodeWriter
    public final BitMatrix encode(String str, BarcodeFormat barcodeFormat, int i, int i2, Map map) {
        if (barcodeFormat == BarcodeFormat.UPC_A) {
            String valueOf = String.valueOf(str);
            // The input is prefixed with "0" and written as EAN-13. For example, "12345678901"
            // becomes "012345678901", and an empty string becomes "0".
            return ((Ean13Writer) this.delegate).encode(valueOf.length() != 0 ? "0".concat(valueOf) : new String("0"), BarcodeFormat.EAN_13, i, i2, map);
        }
        // Any format other than UPC-A is rejected, even though the delegate writes EAN-13.
        throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(barcodeFormat)));
    }

    @Override // retrofit2.CallAdapter
    public final Object adapt(Call call) {
        retrofit2.h_2 future = new retrofit2.h_2(call);
        // Same as the other adapter, except the callback is tagged 1 instead of 0.
        call.enqueue(new retrofit2.g_2(1, this, future));
        return future;
    }

    @Override // tasks.OnCompleteListener
    public final void onComplete(Task task) {
        ModelEventReporter reporter = (ModelEventReporter) this.delegate;
        // Unlike the delete listener, this reads the task's Boolean result, which is the
        // downloaded flag logged in the event.
        boolean booleanValue = ((Boolean) task.getResult()).booleanValue();
        android.support.v4.media.e_2 options = new android.support.v4.media.e_2(8);
        j3_2 details = new j3_2(20, 0);
        details.W = zzln.BASE_TRANSLATE;
        details.X = booleanValue;
        options.g = new b7_2(details);
        EventData event = new EventData(options);
        zzle eventType = zzle.REMOTE_MODEL_IS_DOWNLOADED;
        ha_2 eventLogger = reporter.eventLogger;
        TaskImpl versionTask = eventLogger.e;
        // The version comes from the logger's version task when it succeeded, and is otherwise
        // resolved on the spot.
        String version = versionTask.isSuccessful() ? (String) versionTask.getResult() : VersionResolver.instance.resolve(eventLogger.g);
        com.google.mlkit.common.sdkinternal.a_2.c().execute(new EventRunnable(eventLogger, event, eventType, version, 12, 0));
    }
}
