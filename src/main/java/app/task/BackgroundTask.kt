/*
 * Runs one of several unrelated background jobs as a Callable, and the integer type fixed at
 * construction chooses which one call() runs. Type 0 runs an AsyncLoadTask's loader and posts its
 * result. Types 1 and 9 go through execute(): for type 1 it touches a cache file and trims its
 * directory to the cache size limit, and for type 9 it passes input on to a single call. Other
 * types read or cache a WebView user agent, configure WebSettings, forward signal and event
 * lookups, or translate text. Any type without a case of its own maps conversation rows from a
 * cursor. subject and input hold different objects depending on the type, so each branch casts
 * them to match.
 */
package app.task

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Binder
import android.os.Process
import android.text.TextUtils
import android.webkit.WebSettings
import androidx.core.os.OperationCanceledException
import app.adlog.AdLogger
import app.ads.AdClientConfig
import app.cache.CacheFiles
import app.cache.FileCache
import converters.ConversationConverter
import notifications.db.UserConversationDao
import entity.ConversationEntity as UserConversationEntity
import app.events.AppInfo
import app.events.ConsentState
import app.events.EventService
import app.events.EventUploader
import app.invalidation.InvalidationClient
import com.google.android.gms.internal.ads.bq
import com.google.android.gms.internal.ads.fd_2
import com.google.android.gms.internal.mlkit_common.j7_2
import com.google.android.gms.measurement.internal.zzah
import com.google.mlkit.common.MlKitException
import com.google.mlkit.nl.translate.internal.TranslateJni
import com.google.mlkit.nl.translate.internal.zzn
import com.talnofen.vanillapp.model.conversation.UserConversation
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.Callable

class BackgroundTask : Callable<Any?> {
    val type: Int
    val subject: Any?
    var input: Any? = null

    constructor(task: AsyncLoadTask) {
        type = 0
        this.subject = task
    }

    /**
     * This constructor and the next one differ only in the order of their parameters; both set the
     * same three fields.
     */
    constructor(type: Int, subject: Any?, input: Any?) {
        this.type = type
        this.subject = subject
        this.input = input
    }

    constructor(input: Any?, subject: Any?, type: Int) {
        this.type = type
        this.input = input
        this.subject = subject
    }

    @Throws(IOException::class, InterruptedException::class)
    fun execute() {
        // Type 9 also reaches this method from call(), and it takes the else branch.
        when (type) {
            1 -> {
                val cache = subject as FileCache
                val file = input as File
                var totalSize = 0L

                if (file.exists()) {
                    val now = System.currentTimeMillis()
                    // setLastModified can fail on some file systems. The fallback then changes the
                    // file itself: an empty file is deleted and created again, and a non-empty one
                    // has its last byte written back unchanged.
                    if (!file.setLastModified(now)) {
                        val length = file.length()
                        if (length == 0L) {
                            if (!file.delete() || !file.createNewFile()) {
                                throw IOException("Error recreate zero-size file $file")
                            }
                        } else {
                            // Rewrite the last byte so the modification time is updated
                            val raf = RandomAccessFile(file, "rwd")
                            val lastPosition = length - 1L
                            raf.seek(lastPosition)
                            val lastByte = raf.readByte()
                            raf.seek(lastPosition)
                            raf.write(lastByte.toInt())
                            raf.close()
                        }
                        // The warning is only logged; trimming continues either way.
                        if (file.lastModified() < now) {
                            CacheFiles.logger.warn(Date(file.lastModified()), file.absolutePath)
                        }
                    }
                }

                var files: List<File> = LinkedList()
                // listFiles returns null when the directory cannot be read; files then stays empty
                // and nothing is deleted.
                val children = file.parentFile.listFiles()
                if (children != null) {
                    files = Arrays.asList(*children)
                    Collections.sort(files, androidx.compose.runtime.m_2())
                }

                // The size is summed over every file in the parent directory, not just the file
                // that was touched.
                for (cached in files) {
                    totalSize += cached.length()
                }

                // Delete files in sorted order until the cache fits its size limit
                for (cached in files) {
                    // Example: with maxSize 100 and sorted sizes 60, 50 and 30, the total is 140;
                    // the first file is deleted, leaving 80, and the rest are kept. A failed
                    // delete leaves the total unchanged, so a later file may be deleted in its
                    // place.
                    if (totalSize > cache.maxSize) {
                        val length = cached.length()
                        val deleted = cached.delete()
                        if (deleted) {
                            totalSize -= length
                            FileCache.logger.info("Cache file $cached is deleted because it exceeds cache limit")
                            continue
                        }
                        FileCache.logger.error("Error deleting file $cached for trimming cache")
                    }
                }
            }

            else -> com.otaliastudios.transcoder.internal.transcode.d_2.b(input as InvalidationClient)
        }
    }

    @Throws(MlKitException::class, IOException::class, InterruptedException::class)
    override fun call(): Any? {
        when (type) {
            0 -> {
                val task = subject as AsyncLoadTask
                // taskInvoked is set before any work, so it is already true even if the loader
                // throws.
                task.taskInvoked.set(true)

                var result: Any? = null
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)

                    try {
                        // If a cancellation is swallowed, result stays null and null is what gets
                        // posted.
                        result = task.loader.loadInBackground()
                    } catch (e: OperationCanceledException) {
                        // A cancellation is only expected once the task has been cancelled
                        if (!task.cancelled.get()) {
                            throw e
                        }
                    }

                    // Binder.flushPendingCommands sends any queued Binder release commands from
                    // this thread to the kernel before the result is posted.
                    Binder.flushPendingCommands()
                } catch (e: Throwable) {
                    // Any throwable marks the task cancelled before it is rethrown. The finally
                    // block still posts the result on every path.
                    task.cancelled.set(true)
                    throw e
                } finally {
                    task.postResult(result)
                }
                return result
            }

            1 -> {
                execute()
                return null
            }

            2 -> {
                val context: Context = subject as Context
                val contextForPrefsOpt: Context? = input as Context?
                val sp: SharedPreferences

                val updateCachedUA: Boolean
                // A context passed in input is only read from; the value is written to local
                // preferences only when the own context is used, which is why updateCachedUA is
                // false in this branch.
                if (contextForPrefsOpt != null) {
                    AdLogger.debug("Attempting to read user agent from Google Play Services.")
                    sp = contextForPrefsOpt.getSharedPreferences(
                        "admob_user_agent",
                        Context.MODE_PRIVATE
                    )
                    updateCachedUA = false
                } else {
                    AdLogger.debug("Attempting to read user agent from local cache.")
                    sp = context.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE)
                    updateCachedUA = true
                }

                var userAgent = sp.getString("user_agent", "")
                // Both a missing key and a stored empty value fall back to
                // WebSettings.getDefaultUserAgent.
                if (TextUtils.isEmpty(userAgent)) {
                    AdLogger.debug("Reading user agent from WebSettings")
                    userAgent = WebSettings.getDefaultUserAgent(context)
                    if (updateCachedUA) {
                        sp.edit().putString("user_agent", userAgent).apply()
                        AdLogger.debug("Persisting user agent.")
                    }
                }
                return userAgent
            }

            3 -> {
                val settings = input as WebSettings
                val ctx: Context = subject as Context

                // The database path points into this app's own database directory.
                settings.setDatabasePath(
                    ctx.getDatabasePath("com.google.android.gms.ads.db").absolutePath
                )

                settings.databaseEnabled = true
                settings.domStorageEnabled = true
                settings.displayZoomControls = false
                settings.builtInZoomControls = true
                settings.setSupportZoom(true)

                // The text zoom is fixed at 100 only while the flag reads true; otherwise the
                // WebView's default is kept.
                if (AdClientConfig.instance.flags.get(fd_2.z0) as Boolean) {
                    settings.textZoom = 100
                }

                settings.allowContentAccess = false

                // The return value is always true and carries no result.
                return true
            }

            4 -> {
                val owner = input as com.google.android.gms.ads.nonagon.signalgeneration.a_2
                val adapterUrlWithClickParameter = subject as String
                return owner.getClickSignals(adapterUrlWithClickParameter)

            }
            5 -> {
                val signalGenerator = input as com.google.android.gms.ads.nonagon.signalgeneration.b_2
                val captureParams = subject as bq
                return signalGenerator.F3(
                    signalGenerator.X,
                    captureParams.V,
                    captureParams.W,
                    captureParams.X,
                    captureParams.Y
                )
            }
            6 -> {
                val creator = subject as EventService
                val callerId = input as String
                // ensureReady is called before the database is read, and the uploader is
                // initialized on that same database before the lookup.
                creator.engine.ensureReady()
                val db = creator.engine.database

                EventUploader.ensureInitialized(db)

                return db.lookup(callerId)
            }
            7 -> {
                val instanceIdController = subject as EventUploader
                val appInfo = input as AppInfo
                val appId: String = appInfo.appId
                j7_2.i(appId)

                val consent = instanceIdController.getConsentState(appId)

                // Both the stored consent for appId and the consent settings carried by appInfo
                // must grant ANALYTICS_STORAGE; if either denies it, the result is null.
                return if (consent.isGranted(zzah.ANALYTICS_STORAGE) && ConsentState.parse((input as AppInfo).consentSettings)
                        .isGranted(zzah.ANALYTICS_STORAGE)
                ) {
                    instanceIdController.loadAppState(input as AppInfo).getAppInstanceId()

                } else {
                    instanceIdController.logger().debug.log("Analytics storage consent denied. Returning null app instance id")
                    null
                }
            }

            8 -> {
                val translateJni = input as TranslateJni
                var text: String? = subject as String?
                if (translateJni.g != translateJni.h) {
                    try {
                        text = String(
                            translateJni.nativeTranslate(
                                translateJni.i,
                                text!!.toByteArray(com.google.android.gms.internal.mlkit_translate.w_2.a)
                            ), com.google.android.gms.internal.mlkit_translate.w_2.a
                        )
                    } catch (zzn: zzn) {
                        // The native error is wrapped as MlKitException with code 2 and the
                        // original kept as the cause.
                        throw MlKitException("Error translating", 2, zzn)
                    }
                }
                return text
            }

            9 -> {
                execute()
                return null
            }

            else -> {
                // query
                val dao = subject as UserConversationDao

                val cursor: Cursor = kotlinx.coroutines.w_2.x(dao.database, input as androidx.room.b0_2)

                // The list is sized to the cursor's row count up front.
                var result: MutableList<UserConversationEntity> = ArrayList(cursor.count)

                try {
                    // Each column index is looked up once by name, before the row loop.
                    val conversationIdColumn = kotlin.jvm.internal.g_2.f(cursor, "user_conversation_id")
                    val userIdColumn = kotlin.jvm.internal.g_2.f(cursor, "user_id")
                    val conversationColumn = kotlin.jvm.internal.g_2.f(cursor, "user_conversation")
                    val lastMessageDateColumn = kotlin.jvm.internal.g_2.f(cursor, "last_message_date")

                    while (cursor.moveToNext()) {
                        val conversationId: Int
                        conversationId = cursor.getInt(conversationIdColumn)

                        val userId: Int
                        userId = cursor.getInt(userIdColumn)

                        val conversation: UserConversation?

                        var conversationJson: String? = null

                        // A SQL NULL in the conversation column is passed to the converter as
                        // null.
                        if (cursor.isNull(conversationColumn)) {
                            conversationJson = null
                        } else {
                            conversationJson = cursor.getString(conversationColumn)
                        }

                        conversation = ConversationConverter.fromJson(conversationJson)

                        val lastMessageMillis: Long?

                        lastMessageMillis = if (cursor.isNull(lastMessageDateColumn)) {
                            null
                        } else {
                            cursor.getLong(lastMessageDateColumn)
                        }

                        var lastMessageDate: Date? = null

                        if (lastMessageMillis != null) {
                            // The column holds epoch milliseconds; for example, 1000 becomes a
                            // Date one second after the epoch.
                            lastMessageDate = Date(lastMessageMillis)
                        }

                        result.add(UserConversationEntity(conversationId, userId, conversation, lastMessageDate))
                    }
                } finally {
                    // The cursor is closed even if the converter throws partway through the rows.
                    cursor.close()
                }
                return result
            }
        }
    }

    @Throws(Throwable::class)
    fun finalize() {
        // Only type 10 does anything here; it calls n() on the query object held in input.
        when (type) {
            10 -> (input as androidx.room.b0_2).n()
        }
    }
}
