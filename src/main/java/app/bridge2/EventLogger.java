/*
 * Holds two untyped slots, primary and secondary, whose contents are fixed by the integer kind
 * chosen at construction, and maps many unrelated interface methods onto them: bitmap pooling,
 * image header reads, upload response handling, log encoding, task continuations, providers,
 * billing logging, button sizing and a lock-guarded map of work tokens. Each constructor sets kind
 * and fills the slots, and each method casts the slots to the types it expects, so a method called
 * on an instance built for another kind fails at its cast. Besides the int constructor, only
 * toString, toProtoBytes, then and getVersionName look at kind to choose a branch. The encoding
 * methods share state: toProtoBytes stores a wrapper on the source object in primary, and
 * getVersionName reads that same field back.
 */
package app.bridge2;

import analytics.AppComponent;
import analytics.DiagnosticLogger;
import analytics.EventDatabase;
import analytics.EventUploader;
import analytics.ResultCallback;
import analytics.UploadPolicy;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.room.x_2;

import com.google.android.gms.internal.ads.ee1;
import com.google.android.gms.internal.ads.v4_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.mlkit_common.g8_2;
import com.google.android.gms.internal.mlkit_common.j7_2;
import com.google.android.gms.internal.mlkit_common.n6_2;
import com.google.android.gms.internal.mlkit_common.n9_2;
import com.google.android.gms.internal.mlkit_common.y5_2;
import com.google.android.gms.internal.mlkit_translate.f7_2;
import com.google.android.gms.internal.mlkit_translate.j4_2;
import com.google.android.gms.internal.mlkit_translate.w9_2;
import com.google.android.gms.internal.mlkit_translate.wa_2;
import com.google.android.gms.internal.mlkit_translate.z8_2;
import com.google.android.gms.internal.play_billing.e1_2;
import com.google.android.gms.internal.play_billing.h1_2;
import com.google.android.gms.internal.play_billing.m1_2;
import com.google.android.gms.internal.play_billing.t1_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.auth.internal.zzbq;
import com.google.firebase.encoders.EncodingException;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import loaders.LoaderFactory;

/**
 * Multi-purpose holder; what {@code primary} and {@code secondary} hold depends on {@code kind}.
 */
public final class EventLogger
      implements imageheader.OrientationReader, bitmappool.PoolStrategy, events.Handler,
      com.google.android.gms.internal.measurement.u_2, ResultCallback,
      fab.FabSize, inject.Provider, tasks.Continuation, com.google.gson.internal.i_2 {
   /**
    * Set by every constructor; values assigned or tested here include 0, 2, 5, 7, 8, 11, 13, 17,
    * 19, 21, 25 and 28, and each decides how the two slots below must be cast.
    */
   public int kind;
   /**
    * Public and mutable, so callers may replace either slot after construction; methods cast them
    * on every use rather than caching typed copies.
    */
   public Object primary, secondary;

   /**
    * Leaves both slots null, so they must be assigned before any method that casts them is called.
    */
   public EventLogger(int kind, int extra) {
      this.kind = kind;
   }

   // PoolStrategy
   @Override
   public final Bitmap acquireBitmap(int width, int height, Bitmap.Config config) {
      // Reuses a key object from the pool in primary and overwrites all three fields, building it
      // the same way releaseBitmap does so lookups in secondary see matching width, height and
      // config.
      bitmappool.PoolKey key = (bitmappool.PoolKey) ((bitmappool.KeyPool) primary).get();
      key.width = width;
      key.height = height;
      key.config = config;
      return (Bitmap) ((j3_2) secondary).s(key);
   }

   /************************************** PoolStrategy-Section START ******************************************/
   // PoolStrategy
   @Override
   public final int getSizeInBytes(Bitmap bitmap) {
      // Size is computed from the bitmap alone; the pool state in the slots is not consulted.
      return imaging.BitmapSizes.byteSizeOf(bitmap);
   }

   // PoolStrategy
   @Override
   public final void releaseBitmap(Bitmap bitmap) {
      // Reads the dimensions and config from the bitmap itself, so the key it is filed under
      // matches the key acquireBitmap builds for the same width, height and config.
      pooling.BaseKeyPool keyPool = (bitmappool.KeyPool) primary;
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      Bitmap.Config config = bitmap.getConfig();
      bitmappool.PoolKey key = (bitmappool.PoolKey) keyPool.get();
      key.width = width;
      key.height = height;
      key.config = config;
      ((j3_2) secondary).D(key, bitmap);
   }

   // PoolStrategy
   @Override
   public final Bitmap removeLast() {
      // Delegates entirely to the store in secondary; nothing in primary is touched.
      return (Bitmap) ((j3_2) secondary).E();
   }

   // PoolStrategy
   @Override
   public final String describeBitmapInfo(Bitmap bitmap) {
      // Uses the same formatter as getBitmapKey, so a bitmap and the arguments that describe it
      // produce equal strings.
      return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
   }

   // PoolStrategy
   @Override
   public final String getBitmapKey(int width, int height, Bitmap.Config config) {
      return describeBitmap(width, height, config);
   }

   /**
    * Builds the text from the bracketed size parts and then appends the config, which is printed
    * as null when the bitmap has none.
    */
   public static String describeBitmap(int width, int height, Bitmap.Config config) {
      StringBuilder builder = androidx.recyclerview.widget.d_2.m("[", width, "x", height, "], ");
      builder.append(config);
      return builder.toString();
   }
   /************************************** PoolStrategy END ******************************************/

   // OrientationReader
   @Override
   public final int readOrientation(imageheader.HeaderParser parser) throws IOException {
      // primary must be an InputStream that supports reset; the finally block rewinds it whether
      // parsing succeeds or throws, so the next reader starts from the same position.
      try {
         return parser.getOrientation((InputStream) primary, (bitmappool.ArrayPool) secondary);
      } finally {
         ((InputStream) primary).reset();
      }
   }

   // ResultCallback
   @Override
   public final void onUploadResponse(String source, int responseCode, Throwable error, byte[] response,
         Map headers) {
      // secondary holds the uploader whose pending rows this response answers; the thread and
      // started checks run before the try, so a failure there skips the cleanup in the finally
      // block.
      EventUploader uploader = (EventUploader) secondary;
      uploader.getScheduler().checkOnWorkerThread();
      uploader.checkStarted();
      try {
         // A null body becomes an empty array so the size logged on success is 0 instead of a
         // NullPointerException.
         if (response == null) {
            response = new byte[0];
         }
         // The pending ids are moved into a local list and the field is cleared before either
         // branch runs, so both the success and the failure paths work only on this local copy of
         // the reference.
         ArrayList pendingIds = uploader.pendingUploadRowIds;
         j7_2.i(pendingIds);
         uploader.pendingUploadRowIds = null;
         // Success needs both a 200 or 204 code and no error; a 200 that carries an error, or a
         // 500, falls through to the retry path below.
         if (responseCode == 200 || responseCode == 204) {
            if (error == null) {
               try {
                  // On success the last-success time is set to the current wall-clock time and the
                  // last-failure time is reset to 0 before any queued rows are removed.
                  ee1 successTime = uploader.uploadState.lastSuccessTime;
                  ((clock.DefaultClock) uploader.getClock()).getClass();
                  successTime.a(System.currentTimeMillis());
                  uploader.uploadState.lastFailureTime.a(0L);
                  uploader.scheduleNextUpload();
                  uploader.getLogger().verbose.logPair(
                        responseCode, response.length,
                        "Successful upload. Got network response. code, size");
                  EventDatabase database = uploader.database;
                  EventUploader.checkRegistered(database);
                  // All deletions share one transaction; setTransactionSuccessful is reached only
                  // if every row was deleted or tolerated, and endTransaction runs in the finally
                  // either way.
                  database.beginTransaction();
                  try {
                     for (Object rowId : pendingIds) {
                        try {
                           EventDatabase queueDatabase = uploader.database;
                           EventUploader.checkRegistered(queueDatabase);
                           long id = ((Long) rowId).longValue();
                           queueDatabase.assertWorkerThread();
                           queueDatabase.checkReady();
                           SQLiteDatabase sqliteDatabase = queueDatabase.getWritableDatabase();
                           String[] selectionArgs = {String.valueOf(id)};
                           try {
                              // Exactly one row must be deleted per id; a result of 0, for a row
                              // already gone, is turned into an SQLiteException so it is logged
                              // and handled like a real database error.
                              if (sqliteDatabase.delete("queue", "rowid=?", selectionArgs) != 1) {
                                 throw new SQLiteException(
                                       "Deleted fewer rows from queue than expected");
                              }
                           } catch (SQLiteException deleteError) {
                              AppComponent component = (AppComponent) queueDatabase.component;
                              DiagnosticLogger logger = component.logger;
                              AppComponent.checkInitialized(logger);
                              logger.error.log(deleteError, "Failed to delete a bundle in a queue table");
                              throw deleteError;
                           }
                        } catch (SQLiteException rowError) {
                           // A failed delete is tolerated only when its id is listed in
                           // retryRowIds; otherwise it leaves the loop and reaches the
                           // database-error catch, which disables uploading.
                           ArrayList retryIds = uploader.retryRowIds;
                           if (retryIds == null || !retryIds.contains(rowId)) {
                              throw rowError;
                           }
                        }
                     }
                     EventDatabase committedDatabase = uploader.database;
                     EventUploader.checkRegistered(committedDatabase);
                     committedDatabase.setTransactionSuccessful();
                  } finally {
                     EventDatabase closingDatabase = uploader.database;
                     EventUploader.checkRegistered(closingDatabase);
                     closingDatabase.endTransaction();
                  }
                  // Cleared only after the transaction has ended without an escaping error.
                  uploader.retryRowIds = null;
                  UploadPolicy uploadPolicy = uploader.uploadPolicy;
                  EventUploader.checkRegistered(uploadPolicy);
                  // Another upload starts at once when the network is up and rows remain;
                  // otherwise nextUploadTime is set to -1 before the next upload is scheduled.
                  if (uploadPolicy.isNetworkAvailable() && uploader.hasPendingUploads()) {
                     uploader.startUpload();
                  } else {
                     uploader.nextUploadTime = -1L;
                     uploader.scheduleNextUpload();
                  }
                  // Clears any earlier disable stamp, so a clean run re-enables uploading.
                  uploader.uploadDisabledTime = 0L;
                  return;
               } catch (SQLiteException databaseError) {
                  uploader.getLogger().error.log(databaseError, "Database error while trying to delete uploaded bundles");
                  ((clock.DefaultClock) uploader.getClock()).getClass();
                  // A database error does not take the retry path; instead the current
                  // elapsed-realtime value is stored as the time uploading was disabled, and the
                  // method returns.
                  uploader.uploadDisabledTime = SystemClock.elapsedRealtime();
                  uploader.getLogger().verbose.log(uploader.uploadDisabledTime, "Disable upload, time");
                  return;
               }
            }
         }
         // Reached for any code other than 200 or 204, or for any error; the failure time is
         // stamped, and a 503 or 429 also stamps the backoff time, while for example a 500 stamps
         // only the failure time.
         uploader.getLogger().verbose.logPair(responseCode, error,
               "Network upload failed. Will retry later. code, error");
         ee1 failureTime = uploader.uploadState.lastFailureTime;
         ((clock.DefaultClock) uploader.getClock()).getClass();
         failureTime.a(System.currentTimeMillis());
         if (responseCode == 503 || responseCode == 429) {
            ee1 backoffTime = uploader.uploadState.lastBackoffTime;
            ((clock.DefaultClock) uploader.getClock()).getClass();
            backoffTime.a(System.currentTimeMillis());
         }
         EventDatabase failedDatabase = uploader.database;
         EventUploader.checkRegistered(failedDatabase);
         // Every id from this attempt has its retry count raised before the next upload is
         // scheduled.
         failedDatabase.incrementRetryCount(pendingIds);
         uploader.scheduleNextUpload();
      } finally {
         // Runs on every exit from the try, including the early returns on success and on database
         // error, so the in-progress flag is cleared and finishUpload is called each time.
         uploader.uploadInProgress = false;
         uploader.finishUpload();
      }
   }

   // Mode 0 encodes the event as UTF-8 JSON, any other mode as the binary form.
   public final byte[] toProtoBytes(int mode) {
      boolean jsonMode = false;

      switch (kind) {
         case 19: {
            v4_2 options = (v4_2) secondary;
            // mode ^ 1 equals 1 only when mode is 0: 0^1 is 1, while 1^1 is 0 and 2^1 is 3, so
            // jsonMode is true exactly for the JSON mode.
            if (1 == (mode ^ 1)) {
               jsonMode = true;
            }
            options.i = jsonMode;
            v4_2 settings = (v4_2) secondary;
            // With i set from the mode and g cleared, the settings are wrapped in a g8_2 and
            // stored in the source's W field, which getVersionName reads back.
            settings.g = false;
            ((androidx.appcompat.widget.v_2) primary).W = new g8_2(settings);
            try {
               n9_2.g();
               // JSON branch: the event built from the source is encoded with null values skipped,
               // and the resulting string is converted to UTF-8 bytes.
               if (mode == 0) {
                  androidx.appcompat.widget.v_2 jsonSource = (androidx.appcompat.widget.v_2) primary;
                  jsonSource.getClass();
                  n6_2 jsonEvent = new n6_2(jsonSource);
                  jsonencoding.JsonEncoderBuilder builder = new jsonencoding.JsonEncoderBuilder();
                  mlcommon.CommonLogEncoder.INSTANCE.configure(builder);
                  builder.ignoreNullValues = true;
                  return new encoderbridge.StringEncoder(builder, 28).encode(jsonEvent).getBytes("utf-8");
               }
               androidx.appcompat.widget.v_2 binarySource = (androidx.appcompat.widget.v_2) primary;
               binarySource.getClass();
               n6_2 binaryEvent = new n6_2(binarySource);
               com.google.android.gms.internal.mlkit_common.m_2 config =
                     new com.google.android.gms.internal.mlkit_common.m_2();
               mlcommon.CommonLogEncoder.INSTANCE.configure(config);
               // The configured encoder maps are copied into new HashMaps before the writer is
               // built; the writer then streams into an in-memory buffer that becomes the result.
               HashMap objectEncoders = new HashMap(config.a);
               HashMap valueEncoders = new HashMap(config.b);
               com.google.android.gms.internal.mlkit_common.l_2 fallbackEncoder = config.c;
               ByteArrayOutputStream stream = new ByteArrayOutputStream();
               com.google.android.gms.internal.mlkit_common.k_2 writer =
                     new com.google.android.gms.internal.mlkit_common.k_2(
                           stream, objectEncoders, valueEncoders, fallbackEncoder);
               // Only an encoder registered for n6_2 can write the event; when configure
               // registered none, EncodingException is thrown rather than returning an empty
               // array.
               dataencoding.DataEncoder encoder = (dataencoding.ObjectDataEncoder) objectEncoders.get(n6_2.class);
               if (encoder != null) {
                  try {
                     encoder.encode(binaryEvent, writer);
                  } catch (IOException ignored) {
                  }
                  return stream.toByteArray();
               }
               throw new EncodingException(
                     "No encoder for " + n6_2.class);
            } catch (UnsupportedEncodingException encodingError) {
               throw new UnsupportedOperationException(
                     "Failed to covert logging to UTF-8 byte array", encodingError);
            }
         }
         // Any kind other than 19 takes this branch, for example 21 from the e_2 constructor; the
         // steps match the branch above, but with z8_2 stored in the source's b field, f7_2 as the
         // event type and the translate log encoder.
         default: {
            v4_2 options = (v4_2) secondary;
            if (1 == (mode ^ 1)) {
               jsonMode = true;
            }
            options.i = jsonMode;
            v4_2 settings = (v4_2) secondary;
            settings.g = false;
            ((android.support.v4.media.e_2) primary).b = new z8_2(settings);
            try {
               wa_2.I();
               if (mode == 0) {
                  android.support.v4.media.e_2 jsonSource =
                        (android.support.v4.media.e_2) primary;
                  jsonSource.getClass();
                  f7_2 jsonEvent = new f7_2(jsonSource);
                  jsonencoding.JsonEncoderBuilder builder = new jsonencoding.JsonEncoderBuilder();
                  mltranslate.TranslateLogEncoder.INSTANCE.configure(builder);
                  builder.ignoreNullValues = true;
                  return new encoderbridge.StringEncoder(builder, 28).encode(jsonEvent).getBytes("utf-8");
               }
               android.support.v4.media.e_2 binarySource =
                     (android.support.v4.media.e_2) primary;
               binarySource.getClass();
               f7_2 binaryEvent = new f7_2(binarySource);
               com.google.android.gms.internal.mlkit_translate.o_2 config =
                     new com.google.android.gms.internal.mlkit_translate.o_2();
               mltranslate.TranslateLogEncoder.INSTANCE.configure(config);
               HashMap objectEncoders = new HashMap(config.a);
               HashMap valueEncoders = new HashMap(config.b);
               com.google.android.gms.internal.mlkit_translate.n_2 fallbackEncoder = config.c;
               ByteArrayOutputStream stream = new ByteArrayOutputStream();
               com.google.android.gms.internal.mlkit_translate.m_2 writer =
                     new com.google.android.gms.internal.mlkit_translate.m_2(
                           stream, objectEncoders, valueEncoders, fallbackEncoder);
               dataencoding.DataEncoder encoder = (dataencoding.ObjectDataEncoder) objectEncoders.get(f7_2.class);
               if (encoder != null) {
                  try {
                     encoder.encode(binaryEvent, writer);
                  } catch (IOException ignored) {
                  }

                  return stream.toByteArray();
               }
               throw new EncodingException(
                     "No encoder for " + f7_2.class);
            } catch (UnsupportedEncodingException encodingError) {
               throw new UnsupportedOperationException(
                     "Failed to covert logging to UTF-8 byte array", encodingError);
            }
         }
      }

   }

   // Continuation
   @Override
   public final Object then(tasks.Task task) {
      // Kind 25: a successful task is returned unchanged once its result passes verify, and a
      // failed one has its exception message wrapped in a zzbq and passed to y5_2.g, whose result
      // is returned.
      if (kind == 25) {
         if (task.isSuccessful()) {
            checks.Conditions.verify(task.getResult());
            return task;
         }
         Throwable failure = task.getException();
         j7_2.i(failure);
         String message = failure.getMessage();
         j7_2.i(message);
         return y5_2.g(new zzbq(message));
      }
      // Any other kind: primary is the model manager and secondary the model identifier, and the
      // task comes from the pending value of the registry entry found for that identifier, looked
      // up with false.
      translation.ModelManager manager = (translation.ModelManager) primary;
      return manager.registry.find((models.ModelIdentifier) secondary, false).pending.toTask();
   }

   // Provider
   @Override
   public final Object createProvider() {
      // Reads the context from the module of the provider in primary; a null context is rejected
      // with a NullPointerException instead of being passed on.
      Context context = ((runtime.ContextProvider) (inject.Provider) primary).module.context;
      if (context == null) {
         throw new NullPointerException(
               "Cannot return null from a non-@Nullable @Provides method");
      }
      // secondary is itself a Provider whose result is cast to ContextSettings and paired with the
      // context in a new CreationContext.
      return new runtime.CreationContext(context, (runtime.ContextSettings) ((inject.Provider) secondary).createProvider());
   }

   @Override
   public final Object n() {
      try {
         // A null argument array is accepted by Constructor.newInstance for a constructor with no
         // parameters. An exception thrown inside the constructor is unwrapped so that its own
         // cause becomes the RuntimeException's cause, while an access failure becomes an
         // AssertionError.
         return ((Constructor) primary).newInstance(null);
      } catch (InstantiationException instantiationError) {
         throw new RuntimeException("Failed to invoke " + ((Constructor) primary) + " with no args",
               instantiationError);
      } catch (InvocationTargetException invocationError) {
         throw new RuntimeException("Failed to invoke " + ((Constructor) primary) + " with no args",
               invocationError.getTargetException());
      } catch (IllegalAccessException accessError) {
         throw new AssertionError(accessError);
      }
   }

   @Override
   public final String toString() {
      // AttributeStrategy
      if (kind == 7) {
         // Kind 7 prints a fixed label followed by the store held in secondary.
         return "AttributeStrategy:\n  " + secondary;
      }

      // Kind 17 prints the simple class name of secondary followed by the strings appendField
      // added; for a secondary of class Point, appendField(3, "a") then appendField(null, "b")
      // gives Point{a=3, b=null}.
      if (kind == 17) {
         StringBuilder builder = new StringBuilder(100);
         String name = secondary.getClass().getSimpleName();
         builder.append(name);
         builder.append('{');
         int size = ((List) primary).size();
         for (int i = 0; i < size; ++i) {
            builder.append((String) ((List) primary).get(i));
            // The separator goes only between items, so a single entry gives Point{a=3} and no
            // entries give Point{}.
            if (i < size - 1) {
               builder.append(", ");
            }
         }
         builder.append('}');
         return builder.toString();
      }
      return super.toString();
   }

   /**
    * Works on the value returned by base.b() rather than on base itself: the key held in secondary
    * is set to the event on that value, which is then returned.
    */
   @Override
   public final w9_2 o(com.google.android.gms.internal.measurement.n_2 event) {
      w9_2 base = (w9_2) primary;
      w9_2 copy = base.b();
      copy.h((String) secondary, event);
      return copy;
   }

   public EventLogger(int kind) {
      this.kind = kind;
      switch (this.kind) {
         // This layout serves the bitmap pool methods and the kind 7 toString: a key pool in
         // primary and a j3_2 store in secondary.
         case 7: // AttributeStrategy
            this.primary = new bitmappool.KeyPool(0);
            this.secondary = new j3_2(7);
            break;
         // An AtomicReference in primary and a KeyedStore in secondary, the store that
         // cacheDecoders locks and writes.
         case 9:
            this.primary = new AtomicReference();
            this.secondary = new collection.KeyedStore();
            break;
         // Kind 10 leaves both slots null.
         case 10:
            break;
         // A concurrent map paired with a counter that starts at 0.
         case 14:
            this.primary = new ConcurrentHashMap();
            this.secondary = new AtomicInteger(0);
            break;
         // Any other kind gets a plain lock object and an insertion-ordered map, the layout that
         // getOrCreate, removeEntry, takeWorkSpecs and hasRequest expect.
         default:
            this.primary = new Object();
            this.secondary = new LinkedHashMap();
            break;
      }
   }

   /**
    * General form in which the caller supplies both slots directly.
    */
   public EventLogger(int kind, Object primary, Object secondary) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Same result as the constructor above, but takes its arguments in the order secondary,
    * primary, kind.
    */
   public EventLogger(Object secondary, Object primary, int kind) {
      this.kind = kind;
      this.secondary = secondary;
      this.primary = primary;
   }

   /**
    * Wraps the pool in a LoaderFactory and delegates, so the instance ends with kind 8 and the
    * same kind of secondary as that constructor.
    */
   public EventLogger(LoaderPool pool) {
      this(new LoaderFactory(pool));
      kind = 8;
   }

   /**
    * Kind 17 builder for toString: the object is passed to j7_2.i first, secondary holds it so its
    * class name can be printed, and primary starts as an empty list for appendField.
    */
   public EventLogger(Object object) {
      kind = 17;
      j7_2.i(object);
      this.secondary = object;
      primary = new ArrayList();
   }

   /**
    * Kind 0: primary holds the database and secondary an InsertionAdapter built from this
    * instance, the database and 3.
    */
   public EventLogger(x_2 database) {
      kind = 0;
      primary = database;
      secondary = new InsertionAdapter(this, database, 3);
   }

   public EventLogger(queue.TaskQueue taskQueue, functions.Action action) {
      this.kind = 2;
      this.primary = taskQueue;
      this.secondary = action;
   }

   /**
    * Kind 5 for logEvent and logTask; info may be null, and both methods then skip attaching it.
    */
   public EventLogger(Context context, m1_2 info) {
      kind = 5;
      primary = info;
      secondary = new androidx.compose.runtime.e1_2(context);
   }

   /**
    * Kind 21 pairs the source with a fresh v4_2 whose i and g fields toProtoBytes overwrites on
    * every call.
    */
   public EventLogger(android.support.v4.media.e_2 source) {
      kind = 21;
      this.secondary = new v4_2();
      primary = source;
      wa_2.I();
   }

   /**
    * Kind 19 has the same layout as kind 21, but uses the common source type that toProtoBytes and
    * getVersionName check for.
    */
   public EventLogger(androidx.appcompat.widget.v_2 source) {
      kind = 19;
      this.secondary = new v4_2();
      primary = source;
      n9_2.g();
   }

   public EventLogger(LoaderFactory factory) {
      kind = 8;
      secondary = new androidx.work.g_2(1);
      primary = factory;
   }

   /**
    * Delegates to the three-argument constructor, so primary is the key and secondary the map.
    */
   public EventLogger(String key, Map values) {
      this(13, key, values);
      kind = 13;
   }

   /**
    * Only primary is set; secondary stays null.
    */
   public EventLogger(Uri uri) {
      kind = 11;
      primary = uri;
   }

   // ===========================

   public final void showImageViewer() {
      // primary must be the Context and secondary the PopupSettings, the layout the kind 28
      // constructor sets up.
      gallery.ViewerBuilder builder = new gallery.ViewerBuilder((Context) primary, (galleryconfig.PopupSettings) secondary);
      // The dialog is shown only when the image list is non-empty; an empty list only logs a
      // warning tagged with the library name string resource.
      if (!((galleryconfig.PopupSettings) builder.settings).images.isEmpty()) {
         com.stfalcon.imageviewer.viewer.dialog.d_2 dialog = (com.stfalcon.imageviewer.viewer.dialog.d_2) builder.dialog;
         dialog.c = true;
         dialog.a.show();
         return;
      }
      Log.w(((Context) builder.context).getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
   }

   /**
    * Kind 28: the images and loader are wrapped into the settings that showImageViewer reads.
    */
   public EventLogger(Context context, ArrayList images, imageloading.ImageLoader loader) {
      kind = 28;
      primary = context;
      secondary = new galleryconfig.PopupSettings(images, loader);
   }

   /**
    * Fills each missing slot with a default, an ErrorMapper built with 15 and the main looper, and
    * stores it, so later calls reuse the same values.
    */
   public final com.google.android.gms.common.api.d_2 createClientSettings() {
      if ((api.ErrorMapper) primary == null) {
         primary = new api.ErrorMapper(15);
      }
      if (((Looper) secondary) == null) {
         secondary = Looper.getMainLooper();
      }
      return new com.google.android.gms.common.api.d_2((api.ErrorMapper) primary, (Looper) secondary);
   }

   /**
    * setData changes the Intent held in primary itself, so the uri stays on it after the launch
    * until the next call replaces it.
    */
   public final void openUri(Context context, Uri uri) {
      ((Intent) primary).setData(uri);
      Intent intent = (Intent) primary;
      Bundle options = (Bundle) secondary;
      Object lock = content.ContextLock.lock;
      content.ActivityLauncher.start(context, intent, options);
   }

   /**
    * Builds a t1_2 message carrying the event and hands it to the object in secondary; any
    * Throwable is caught and reported under the BillingLogger tag, so logging never fails the
    * caller.
    */
   public final void logEvent(e1_2 event) {
      try {
         com.google.android.gms.internal.play_billing.m_2 builder = t1_2.m();
         m1_2 info = (m1_2) primary;
         // Optional info is attached first, and only when the kind 5 constructor received a
         // non-null value.
         if (info != null) {
            builder.e();
            t1_2.p((t1_2) builder.W, info);
         }
         builder.e();
         t1_2.q((t1_2) builder.W, event);
         ((androidx.compose.runtime.e1_2) secondary).f((t1_2) builder.b());
      } catch (Throwable ignored) {
         com.google.android.gms.internal.play_billing.e_2.f("BillingLogger", "Unable to log.");
      }
   }

   /**
    * Same steps as logEvent, except that the task is stored on the message through t1_2.l instead
    * of an event.
    */
   public final void logTask(h1_2 task) {
      try {
         com.google.android.gms.internal.play_billing.m_2 builder = t1_2.m();
         m1_2 info = (m1_2) primary;
         if (info != null) {
            builder.e();
            t1_2.p((t1_2) builder.W, info);
         }
         builder.e();
         t1_2.l((t1_2) builder.W, task);
         ((androidx.compose.runtime.e1_2) secondary).f((t1_2) builder.b());
      } catch (Throwable ignored) {
         com.google.android.gms.internal.play_billing.e_2.f("BillingLogger", "Unable to log.");
      }
   }

   @Override
   public final ViewGroup.LayoutParams getLayoutParams() {
      // Width is -1, the value of MATCH_PARENT; height is F0 unless F0 is 0, in which case -2, the
      // value of WRAP_CONTENT, is used.
      int height = ((ExtendedFloatingActionButton) secondary).F0 == 0 ? -2 : ((ExtendedFloatingActionButton) secondary).F0;
      return new ViewGroup.LayoutParams(-1, height);
   }

   @Override
   public final int getHeight() {
      // When F0 is -1 the height is taken from the parent, unless the parent is not a View or its
      // own height is wrap content, in which case the size from primary is used.
      if (((ExtendedFloatingActionButton) secondary).F0 == -1) {
         if (!(((ExtendedFloatingActionButton) secondary).getParent() instanceof View)) {
            return ((fab.FabSize) primary).getHeight();
         }
         View parent = (View) ((ExtendedFloatingActionButton) secondary).getParent();
         ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
         if (layoutParams != null && layoutParams.height == -2) {
            return ((fab.FabSize) primary).getHeight();
         }
         // The parent's vertical padding and the button's top and bottom margins are subtracted
         // from the parent's height.
         int paddingTop = parent.getPaddingTop();
         int verticalPadding = parent.getPaddingBottom() + paddingTop;
         int margins = 0;
         if (((ExtendedFloatingActionButton) secondary).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams =
                  (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) secondary).getLayoutParams();
            if (marginParams != null) {
               margins = marginParams.topMargin + marginParams.bottomMargin;
            }
         }
         // For example, a parent 200 high with padding 10 and 6 and margins 4 and 4 gives 200 - 8
         // - 16 = 176.
         return parent.getHeight() - margins - verticalPadding;
      }
      // Any F0 other than 0 and -2 is returned as an explicit height; 0 and -2 fall back to the
      // height from primary.
      if (((ExtendedFloatingActionButton) secondary).F0 != 0 && ((ExtendedFloatingActionButton) secondary).F0 != -2) {
         return ((ExtendedFloatingActionButton) secondary).F0;
      }
      return ((fab.FabSize) primary).getHeight();
   }

   @Override
   public final int getWidth() {
      // Unlike getHeight, width does not check F0: it always fills the parent less padding and
      // margins, unless the parent is not a View or its width is wrap content.
      if (!(((ExtendedFloatingActionButton) secondary).getParent() instanceof View)) {
         return ((fab.FabSize) primary).getWidth();
      }
      View parent = (View) ((ExtendedFloatingActionButton) secondary).getParent();
      ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
      if (layoutParams != null && layoutParams.width == -2) {
         return ((fab.FabSize) primary).getWidth();
      }
      int paddingLeft = parent.getPaddingLeft();
      int horizontalPadding = parent.getPaddingRight() + paddingLeft;
      int margins = 0;
      if (((ExtendedFloatingActionButton) secondary).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
         ViewGroup.MarginLayoutParams marginParams =
               (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) secondary).getLayoutParams();
         if (marginParams != null) {
            margins = marginParams.leftMargin + marginParams.rightMargin;
         }
      }
      // For example, a parent 300 wide with padding 12 and 12 and margins 8 and 8 gives 300 - 16 -
      // 24 = 260.
      return parent.getWidth() - margins - horizontalPadding;
   }

   @Override
   public final int getMaximumWidth() {
      return ((ExtendedFloatingActionButton) secondary).x0;
   }

   @Override
   public final int getMinimumWidth() {
      return ((ExtendedFloatingActionButton) secondary).y0;
   }

   /**
    * primary is the lock guarding the map; a repeated call with an equal id returns the stored
    * token, so a new one is created only on the first request.
    */
   public final work.RunToken getOrCreate(WorkId id) {
      synchronized(primary) {
         Map map = (Map) secondary;
         Object token = map.get(id);
         if(token == null) {
            token = new work.RunToken(id);
            map.put(id, token);
         }
         return (work.RunToken) token;
      }
   }

   /**
    * Map.remove returns null when no token was stored for the id.
    */
   public final work.RunToken removeEntry(WorkId id) {
      CommonUtils.checkParameterNotNull(id, "id");
      synchronized(primary) {
         return (work.RunToken) (((Map) secondary).remove(id));
      }
   }

   /**
    * Removes and returns every token whose id carries the given workSpecId, compared null-safely.
    */
   public final List takeWorkSpecs(String workSpecId) {
      CommonUtils.checkParameterNotNull(workSpecId, "workSpecId");
      synchronized(primary) {
         Map map = (Map) secondary;
         LinkedHashMap matches = new LinkedHashMap();
         for(Object entry : map.entrySet()) {
            if(CommonUtils.equalsNullSafe(((WorkId)((Map.Entry) entry).getKey()).workSpecId, workSpecId) ) {
               matches.put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
            }
         }
         // Matches are removed only after the scan ends; removing from the LinkedHashMap while
         // iterating its entrySet would throw ConcurrentModificationException.
         for(Object key : matches.keySet()) {
            ((Map) secondary).remove(((WorkId) key));
         }
         return kotlin.collections.r_2.K(matches.values());
      }
   }

   /**
    * Takes the same lock as the mutating methods, so the answer is consistent with any in-progress
    * getOrCreate or removal.
    */
   public final boolean hasRequest(WorkId id) {
      synchronized(primary) {
         return ((Map) secondary).containsKey(id);
      }
   }

   /**
    * Locks on the store in secondary, not on this instance, while the entries are stored under a
    * key built from the three classes.
    */
   public final void cacheDecoders(Class first, Class second, Class third, List entries) {
      synchronized((collection.KeyedStore) secondary) {
         ((collection.KeyedStore) secondary).put(new imaging.MultiClassKey(first, second, third), entries);
      }
   }

   /**
    * Synchronized on this instance; the lookup itself is delegated to the LoaderFactory in
    * primary.
    */
   public final synchronized ArrayList findRegisteredDecoders(Class modelClass) {
      return ((LoaderFactory) primary).getDataClasses(modelClass);
   }

   /**
    * Each call adds one name=value string for the kind 17 toString; string concatenation renders a
    * null value as null.
    */
   public final void appendField(Object value, String name) {
      ((List) primary).add(name + "=" + value);
   }

   /**
    * Reads back the wrapper that toProtoBytes stored on the source and returns its d string, or
    * "NA" when no wrapper is set or d is null or empty; for example, an empty d gives NA.
    */
   public final String getVersionName() {
      switch (kind) {
         case 19:
            androidx.appcompat.widget.v_2 commonSource = (androidx.appcompat.widget.v_2) primary;
            commonSource.getClass();
            g8_2 commonInfo = (g8_2) commonSource.W;
            checks.Conditions.verify(commonSource.Z);
            String commonName = "NA";
            if (commonInfo != null) {
               int ignored = com.google.android.gms.internal.mlkit_common.a_2.a;
               String commonVersion = commonInfo.d;
               if (commonVersion != null && !commonVersion.isEmpty()) {
                  j7_2.i(commonVersion);
                  commonName = commonVersion;
               }
            }
            return commonName;
         // Any kind other than 19 reads the z8_2 stored in the source's b field, with the same
         // "NA" rule.
         default:
            android.support.v4.media.e_2 translateSource =
                  (android.support.v4.media.e_2) primary;
            translateSource.getClass();
            z8_2 translateInfo = (z8_2) translateSource.b;
            String translateName = "NA";
            if (translateInfo != null) {
               int ignored = j4_2.a;
               String translateVersion = translateInfo.d;
               if (translateVersion != null && !translateVersion.isEmpty()) {
                  j7_2.i(translateVersion);
                  translateName = translateVersion;
               }
            }
            return translateName;
      }
   }
}
