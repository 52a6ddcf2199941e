/*
 * Gathers unrelated helpers in one class, plus three small types that serve its event-sending
 * path. AppHelper itself implements four library interfaces with casts, fresh allocations or empty
 * bodies, while its companion holds static helpers for profanity matching, feed building,
 * conversation rows, HTTP and socket clients, image loading, packet encoding, ad requests and
 * sign-in options. The only shared mutable state is the companion's client and retrofit pair,
 * which createApiInterface builds on its first call and reuses afterwards. sendEvents gets a
 * verified intent from getVerifiedServiceIntent, binds it with a RemoteServiceConnection, waits on
 * that connection's latch, sends the bundle from EventBundleBuilder and always unbinds. buildFeed
 * turns each response list into Feed items through feedFromPost, parseDate and generateRandomId,
 * then orders them with FeedDateComparator.
 */
package app.events

import ads.AdRequestData
import ads.MobileAdsState
import ads.RatingComparator
import ads.RequestParcel

import android.accounts.Account
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.os.IBinder
import android.os.RemoteException
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery

import api.ApiInterface
import app.network.ApiService
import app.network.ServerUrl

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.EventType
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.ServiceResult
import com.facebook.internal.FacebookSignatureValidator
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.ppml.receiver.IReceiverService
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.internal.ads.hp
import com.google.android.gms.internal.ads.oq
import com.google.android.gms.internal.firebase_auth_api.ma_2
import com.google.android.gms.internal.firebase_auth_api.wa_2
import com.google.android.gms.internal.mlkit_common.t5_2
import com.google.android.material.card.MaterialCardView
import com.hendraanggrian.appcompat.widget.SocialTextView
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.api.authenticators.TokenAuthenticator
import com.talnofen.vanillapp.model.conversation.Message
import com.talnofen.vanillapp.model.feed.Feed
import com.talnofen.vanillapp.model.feed.FeedResponse
import com.talnofen.vanillapp.model.notification.Notification
import com.talnofen.vanillapp.model.user.post.UserPost
import com.talnofen.vanillapp.util.AppPreferences
import com.talnofen.vanillapp.util.CommonUtils
import com.talnofen.vanillapp.util.ProfanityWords
import com.talnofen.vanillapp.view.fragment.ConversationsFragment

import converters.ConversationConverter

import entity.ConversationEntity

import event.ConversationsChangeEvent

import socket.SocketPayloadFactory

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.parser.IOParser
import io.socket.parser.Packet

import java.io.IOException
import java.net.URISyntaxException
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.StringTokenizer
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.math.absoluteValue

import net.brimeza.AcceptJsonInterceptor
import net.brimeza.AccountDeletedInterceptor
import net.brimeza.AuthTokenInterceptor

import notifications.db.UserConversationDao

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ui.adapter.ProfileClickListener

import xyz.schwaab.avvylib.AvatarView

/**
 * One instance serves as a Guava function, a WebRTC SDP observer, a Glide bitmap pool and a
 * Retrofit converter; each implementation is a cast, a new allocation or nothing, and the class
 * keeps no instance fields.
 */
class AppHelper() : com.google.common.base.Function<Any?, Any?>,
    SdpObserver,
    BitmapPool,
    Converter<Any?, Any?>
{

    /**
     * The kind argument is ignored; the object is identical to one built with no arguments.
     */
    constructor(kind: Int) : this()

    /**
     * Only casts: a null value passes through as null, and any non-null value that is not a
     * RequestBody throws ClassCastException.
     */
    override fun convert(value: Any?): Any? {
        return value as RequestBody?
    }

    /**
     * Same cast-only contract as convert, for ByteArray.
     */
    override fun apply(value: Any?): Any? {
        return value as ByteArray?
    }

    /**
     * Allocates a new bitmap on every call, since put never keeps one for reuse.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * The four SDP callbacks are empty, so create and set results reaching this observer are
     * dropped.
     */
    override fun onCreateSuccess(description: SessionDescription?) {
    }

    override fun onCreateFailure(s: String?) {
    }

    override fun onSetSuccess() {
    }

    override fun onSetFailure(s: String?) {
    }

    /**
     * Recycles at once instead of pooling, so the caller must not touch the bitmap after handing
     * it over.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Same as get: a freshly created bitmap has no old pixels, so the dirty variant needs no
     * separate path.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * put keeps nothing, so trimMemory and clearMemory have nothing to release.
     */
    override fun trimMemory(level: Int) {

    }

    override fun clearMemory() {

    }

    /**
     * Reports zero capacity, matching a pool that retains no bitmaps.
     */
    override fun getMaxSize(): Long {
        return 0
    }

    /**
     * The multiplier is ignored because there is no size to scale.
     */
    override fun setSizeMultiplier(sizeMultiplier: Float) {
    }

    /**
     * Builds an intent for the "ReceiverService" action aimed at the first package, and tries the
     * second package only when the first does not resolve or fails validation. It returns null
     * when neither qualifies, when the package manager is null, when CrashShieldHandler already
     * flags this object, or when anything throws.
     */
    fun getVerifiedServiceIntent(context: Context): Intent? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                val intent = Intent("ReceiverService")
                intent.setPackage("com.facebook.katana")
                // Both checks must pass: resolveService proves a matching service is installed,
                // and validateSignature must accept that package before any events are sent to it.
                if (packageManager.resolveService(intent, 0) != null && FacebookSignatureValidator.validateSignature(
                        context,
                        "com.facebook.katana"
                    )
                ) {
                    return intent
                }
                val intent1 = Intent("ReceiverService")
                intent1.setPackage("com.facebook.wakizashi")
                return if (packageManager.resolveService(
                        intent1,
                        0
                    ) != null && FacebookSignatureValidator.validateSignature(
                        context,
                        "com.facebook.wakizashi"
                    )
                ) {
                    intent1
                } else {
                    null
                }
            }
        } catch (e: Throwable) {
            // Any throwable is handed to CrashShieldHandler instead of propagating, and the method
            // then falls through to return null.
            CrashShieldHandler.handleThrowable(e, this)
        }
        return null
    }

    /**
     * Results: null when crash-shielded or on an unexpected throwable, SERVICE_NOT_AVAILABLE when
     * no verified intent exists or no binder arrives within the wait, SERVICE_ERROR when binding
     * fails, the wait is interrupted or the remote call throws, and OPERATION_SUCCESS otherwise.
     * It blocks for up to five seconds; the connection callbacks arrive on the main thread, so
     * calling it there would only end at the timeout.
     */
    fun sendEvents(
        type: EventType,
        callback: String,
        flags: List<*>
    ): ServiceResult? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            var result = ServiceResult.SERVICE_NOT_AVAILABLE
            val context = FacebookSdk.getApplicationContext()
            // With no verified intent the initial SERVICE_NOT_AVAILABLE is returned before any
            // bind, so there is nothing to unbind.
            val intent: Intent = getVerifiedServiceIntent(context) ?: return result
            val connection = RemoteServiceConnection()
            val didBind = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            if (!didBind) {
                // A failed bind returns before the try block, so unbindService is never called for
                // it.
                return ServiceResult.SERVICE_ERROR
            }
            try {
                // The boolean from await is ignored; a timeout shows up only as connection.binder
                // still being null, which leaves the result at SERVICE_NOT_AVAILABLE.
                connection.latch.await(5, TimeUnit.SECONDS)
                val rawRemoteService: IBinder? = connection.binder
                if (rawRemoteService != null) {
                    val remoteService = IReceiverService.Stub.asInterface(rawRemoteService)
                    @Suppress("UNCHECKED_CAST")
                    val data = EventBundleBuilder.build(type, callback, flags as List<AppEvent>)
                    if (data != null) {
                        // Hands the bundle to the receiver service over binder
                        remoteService.sendEvents(data)
                        CommonUtils.prefixed(data, "Successfully sent events to the remote service: ")
                    }
                    // Set whenever a binder arrived, including when the builder returned null and
                    // nothing was sent.
                    result = ServiceResult.OPERATION_SUCCESS
                }
            } catch (e: InterruptedException) {
                result = ServiceResult.SERVICE_ERROR
            } catch (e: RemoteException) {
                result = ServiceResult.SERVICE_ERROR
            } finally {
                // Runs on every path after a successful bind, including a timeout and a remote
                // failure, so the binding never outlives the call.
                context.unbindService(connection)
            }
            return result
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
        return null
    }

    companion object {
        /**
         * Eight shared instances are exposed; AppHelper has no fields of its own, so they differ
         * only by identity.
         */
        @JvmField
        val instanceOne = AppHelper()

        @JvmStatic
        fun findKeywordIn(sequence: CharSequence): String? {
            // Lowercases with the default locale before matching; inputs shorter than five
            // characters return null without checking, so "abcd" gives null while "abcde" is
            // searched.
            val input = sequence.toString().lowercase(Locale.getDefault())
            return if (input.length < 5) null else findMatchingTerm(input)
        }

        @JvmStatic
        fun removeConsecutiveDuplicates(s: String): String
        {
            var result = ""
            var lastChar: Char? = null
            for (char in s) {
                // lastChar is null only before the first character, which is why that character is
                // always kept.
                if (lastChar == null || char != lastChar) {
                    result += char
                    lastChar = char
                }
            }
            return result
        }

        // Find the matching term from the list
        @JvmStatic
        fun findMatchingTerm(input: String): String?
        {
            val badWords = ProfanityWords.badWords
            // Matching also the collapsed copy catches words stretched with repeated letters: with
            // "bad" in the list, "baaad" collapses to "bad" and matches. The raw input is still
            // tested because collapsing would break listed words that contain a double letter.
            val mutatedInput = removeConsecutiveDuplicates(input)
            // Returns the first list entry found in either string, in list order, or null; no case
            // folding happens here, so callers other than findKeywordIn must pass lowercased text.
            return badWords.find { input.contains(it) || mutatedInput.contains(it) }
        }

        @JvmField
        var cachedFlag: Boolean? = null

        @JvmStatic
        fun readConversationsFlag()
        {
            ConversationsFragment.DEFAULT_FLAG
        }

        @JvmStatic
        fun getBrowserSignInSessionStore(context: Context, str: String): SharedPreferences {
            return context.getSharedPreferences(
                String.format(
                    "com.google.firebase.auth.internal.browserSignInSessionStore.%s",
                    str
                ), 0
            )
        }

        @JvmStatic
        fun clearPreferences(preferences: SharedPreferences)
        {
            val editor = preferences.edit()
            for (key in preferences.all.keys) {
                editor.remove(key)
            }
            editor.apply()
        }

        @JvmField
        val instanceTwo = AppHelper()

        @JvmStatic
        fun generateRandomId(): Int {
            val uniqueId = (0..999_999_999_999).random()
            return (uniqueId.absoluteValue % Int.MAX_VALUE).toInt()
        }

        @JvmField
        val instanceThree = AppHelper()

        @JvmField
        val instanceFour = AppHelper()

        @JvmField
        val instanceFive = AppHelper()

        @JvmField
        val instanceSix = AppHelper()

        @JvmField
        val instanceSeven = AppHelper()

        @JvmField
        val instanceEight = AppHelper()

        @JvmStatic
        fun buildMediaUrl(mediaPath: String?): String {
            return ServerUrl.of("https://api.example/app-api/api/v1/media/?media_path=$mediaPath")
        }

        @JvmStatic
        fun encodeToString(packet: Packet<*>): String {
            // Concatenating with an empty string turns the numeric type into its decimal text as
            // the first characters.
            val result = StringBuilder("" + packet.type)
            val type = packet.type
            // Binary packets carry their attachment count first
            if (5 == type || 6 == type) {
                result.append(packet.attachments)
                result.append("-")
            }

            val namespace = packet.nsp
            if (namespace != null && namespace.length != 0 && "/" != packet.nsp) {
                result.append(packet.nsp)
                result.append(",")
            }

            val id = packet.id
            // A negative id means the packet has none, so nothing is written between namespace and
            // data.
            if (id >= 0) {
                result.append(id)
            }

            val data = packet.data
            if (data != null) {
                result.append(data)
            }

            // Logs under IOParser's logger name, so the same logging level controls these lines;
            // the string is only formatted when FINE is enabled.
            val logger = Logger.getLogger(IOParser::class.java.name)
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(String.format("encoded %s as %s", packet, result))
            }

            return result.toString()
        }

        @JvmStatic
        fun loadRoundedImage(context: Context, view: AppCompatImageView, path: String?) {
            view.visibility = View.VISIBLE
            val request = Glide.with(context).load(buildAuthenticatedUrl(context, path)).centerCrop()
            val corners = RoundedCorners(
                context.resources.getDimensionPixelSize(R.dimen.border_radius_quarter)
            )
            // Passing both transformations here replaces the earlier centerCrop call, so the image
            // is cropped first and then rounded with the border_radius_quarter dimension in
            // pixels.
            request.transform(CenterCrop(), corners)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade()).into(view)
        }

        @JvmStatic
        fun updateConversation(
            dao: UserConversationDao,
            userId: Int,
            message: Message?,
            hasNewMessages: Boolean?,
            lastActivityDate: String?
        ) {
            // The pooled query has one bind slot; the finally below releases it back to the pool
            // together with the cursor.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM user_conversations WHERE user_id = ? LIMIT 1", 1)
            query.bindLong(1, userId.toLong())
            val database = dao.database
            database.assertNotSuspendingTransaction()
            val cursor: Cursor = dbQuery(database, query, false, null)
            var readDate: String? = null
            val entity: ConversationEntity?
            try {
                // Column lookups happen before moveToFirst and throw when a column is missing; the
                // finally still closes the cursor and releases the query.
                val idIndex = getColumnIndexOrThrow(cursor, "user_conversation_id")
                val userIdIndex = getColumnIndexOrThrow(cursor, "user_id")
                val conversationIndex = getColumnIndexOrThrow(cursor, "user_conversation")
                val lastMessageDateIndex = getColumnIndexOrThrow(cursor, "last_message_date")
                entity = if (cursor.moveToFirst()) {
                    val id = cursor.getInt(idIndex)
                    val rowUserId = cursor.getInt(userIdIndex)
                    // Nullable columns are tested first because getString and getLong would not
                    // keep a null distinct from a value.
                    val json = if (cursor.isNull(conversationIndex)) null else cursor.getString(conversationIndex)
                    val conversation = ConversationConverter.fromJson(json)
                    val time: Long? = if (cursor.isNull(lastMessageDateIndex)) null else cursor.getLong(lastMessageDateIndex)
                    val date: Date? = if (time == null) null else Date(time)
                    ConversationEntity(id, rowUserId, conversation, date)
                } else {
                    null
                }
            } finally {
                cursor.close()
                query.release()
            }
            if (entity != null) {
                val conversation = entity.conversation
                // The message is assigned even when null, which clears the previous last message.
                conversation.lastMessage = message
                // A null hasNewMessages keeps the stored flag instead of overwriting it.
                conversation.hasNewMessages = hasNewMessages ?: conversation.hasNewMessages
                try {
                    // Records the current time in UTC as "yyyy-MM-dd HH:mm:ss"; if formatting
                    // throws, readDate stays null and that null is stored.
                    readDate = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                        .print(DateTime().withZone(DateTimeZone.UTC).toLocalDateTime())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                conversation.readDate = readDate
                // The row's lastMessageDate column is recomputed from the updated conversation so
                // the stored column and the JSON stay consistent.
                entity.lastMessageDate = conversation.getLastMessageDateStringAsDate()
                // A null lastActivityDate leaves the stored value as it was.
                if (lastActivityDate != null) {
                    conversation.lastActivityDate = lastActivityDate
                }
                database.assertNotSuspendingTransaction()
                // setTransactionSuccessful is reached only when the update does not throw;
                // otherwise endTransaction rolls back.
                database.beginTransaction()
                try {
                    val adapter = dao.updateAdapter
                    val statement = adapter.acquire()
                    try {
                        // Binds the entity and runs the adapter's update statement; the statement
                        // is released even if execution fails.
                        adapter.bind(statement, entity)
                        statement.executeUpdateDelete()
                    } finally {
                        adapter.release(statement)
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } else {
                // No row exists, so instead of writing anything the method announces a change on
                // the default EventBus.
                EventBus.getDefault().post(ConversationsChangeEvent())
            }
        }

        @JvmStatic
        fun buildRequestParcel(context: Context, data: AdRequestData): RequestParcel {
            val date = data.birthday
            val time = date?.time ?: -1L
            val gender = data.gender
            val keywords = data.keywords
            // Copies into an unmodifiable list so later edits to the request's keywords cannot
            // change the parcel.
            val keywordList = if (!keywords.isEmpty()) Collections.unmodifiableList(ArrayList(keywords)) else null
            val configuration = MobileAdsState.getInstance().configuration
            val deviceId = oq.l(context)
            // The request's own test-device list is checked first; the global configuration's list
            // is consulted only when the first has no match.
            val isTestDevice = if (!data.testDevices.contains(deviceId)) {
                ArrayList(configuration.testDeviceIds).contains(deviceId)
            } else {
                true
            }
            val name = AdMobAdapter::class.java.name
            val extras = data.networkExtras.getBundle(name)
            val applicationContext = context.applicationContext
            var caller: String? = null
            if (applicationContext != null) {
                val appPackage: String? = applicationContext.packageName
                val stackTrace = Thread.currentThread().stackTrace
                // Finds the class that called loadAd on one of the SDK's ad classes
                var index = 0
                // Stops one frame early so stackTrace[index + 1] is always valid.
                while (index + 1 < stackTrace.size) {
                    val element = stackTrace[index]
                    val className = element.className
                    if ("loadAd".equals(element.methodName, ignoreCase = true) && (oq.c.equals(className, ignoreCase = true)
                                || oq.d.equals(className, ignoreCase = true) || oq.e.equals(className, ignoreCase = true)
                                || oq.f.equals(className, ignoreCase = true) || oq.g.equals(className, ignoreCase = true)
                                || oq.h.equals(className, ignoreCase = true))
                    ) {
                        // Takes the frame after the matching loadAd entry, which is the code that
                        // called loadAd.
                        caller = stackTrace[index + 1].className
                        break
                    }
                    index++
                }
                if (appPackage != null) {
                    var packageName: String = appPackage
                    // Keeps only the first three parts of the package name
                    val tokenizer = StringTokenizer(packageName, ".")
                    val builder = StringBuilder()
                    if (tokenizer.hasMoreElements()) {
                        builder.append(tokenizer.nextToken())
                        // Keeps at most two tokens after the first: "com.example.app.debug"
                        // becomes "com.example.app", and a single-token name stays as it is.
                        var remaining = 2
                        while (remaining > 0 && tokenizer.hasMoreElements()) {
                            builder.append(".")
                            builder.append(tokenizer.nextToken())
                            remaining--
                        }
                        packageName = builder.toString()
                    }
                    // Clears the caller when none was found or when its class name contains the
                    // shortened package, so "com.example.app.ui.Main" is dropped and only callers
                    // from other packages are reported; the test is contains, not a prefix match.
                    if (caller == null || caller.contains(packageName)) {
                        caller = null
                    }
                } else {
                    // Without a package name to compare against, the caller is dropped; with a
                    // null application context it was never set.
                    caller = null
                }
            }
            val designedForFamilies = data.isDesignedForFamilies
            val requestConfiguration = MobileAdsState.getInstance().configuration
            val configuredTag = requestConfiguration.childDirectedTag
            // The larger of the request's and the configuration's numeric tags is used, so neither
            // side can lower the other's value.
            val childDirectedTag = Math.max(data.childDirectedTag, configuredTag)
            val ratings = arrayOfNulls<String>(2)
            ratings[0] = null
            val rating = requestConfiguration.maxContentRating
            ratings[1] = rating ?: ""
            // The list always holds a null and the configured rating, or an empty string when
            // unset, so RatingComparator decides the result and must accept null arguments.
            val maxRating = Collections.max(Arrays.asList(*ratings), RatingComparator.INSTANCE)
            val urls = ArrayList(data.neighboringUrls)
            // Arguments are positional, so moving a field in RequestParcel shifts every value
            // after it; the literal values go through unchanged.
            return RequestParcel(
                8, time, extras, gender, keywordList, isTestDevice, childDirectedTag, false, null, null, null, null,
                data.networkExtras, data.contentUrl,
                Collections.unmodifiableList(ArrayList(data.categoryExclusions)), null, caller, designedForFamilies,
                null, requestConfiguration.underAgeTag, maxRating, urls, data.requestAgent, null
            )
        }

        @JvmStatic
        fun bindNotification(context: Context, notification: Notification, binding: hp) {
            val container = binding.Z as MaterialCardView
            wa_2.g(container, R.color.incomingMessageBg)
            val textView = binding.a0 as SocialTextView
            ma_2.t(textView, R.color.gray_dark)
            // Without a date the view keeps whatever text it already had.
            if (notification.date != null) {
                val dateView = binding.b0 as TextView
                val date = notification.date
                dateView.text = t5_2.e(context, date!!, Date())
            }
            // New notifications use colorPrimary for the date text; all others use gray_light.
            if (notification.isNew) {
                val dateView = binding.b0 as TextView
                ma_2.t(dateView, R.color.colorPrimary)
            } else {
                val dateView = binding.b0 as TextView
                ma_2.t(dateView, R.color.gray_light)
            }
            // These notification types show no avatar
            val types = intArrayOf(70, 71, 110, 111, 80)
            val type = notification.type
            var index = 0
            // Linear search over the five listed types, leaving index -1 when none matches; type
            // 70 stops at index 0 and skips the avatar, while any unlisted type reaches -1 and
            // loads it.
            while (true) {
                if (index >= 5) {
                    index = -1
                    break
                }
                if (type == types[index]) {
                    break
                }
                index++
            }
            if (index < 0) {
                var profilePhotoURL = notification.profilePhotoURL
                // A null URL becomes an empty string before t5_2.c tests it; when that test fails,
                // the no_photo drawable is loaded instead of a network image.
                if (profilePhotoURL == null) {
                    profilePhotoURL = ""
                }
                val request = if (t5_2.c(profilePhotoURL)) {
                    Glide.with(context).load(buildAuthenticatedUrl(context, profilePhotoURL))
                } else {
                    Glide.with(context).load(R.drawable.no_photo)
                }
                request.centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.d0 as AvatarView)
                (binding.d0 as AvatarView).setOnClickListener(ProfileClickListener(context, notification, 2))
            }
        }

        @JvmStatic
        fun createSocket(token: String?): Socket? {
            try {
                val options = IO.Options.builder()
                val list = listOf("Bearer $token")
                val headers = mapOf(Pair("Authorization", list))
                val socketOptions = options.build()
                // extraHeaders maps each header name to a list of values, hence the single-element
                // list built above.
                socketOptions.extraHeaders = headers
                socketOptions.path = "/socket.io/"
                return IO.socket(ServerUrl.of("https://api.example/"), socketOptions)
            } catch (e: URISyntaxException) {
                e.printStackTrace()
                return null
            }
        }

        @JvmStatic
        fun buildAuthenticatedUrl(context: Context, path: String?): GlideUrl {
            val url = buildMediaUrl(path)
            val builder = LazyHeaders.Builder()
            builder.setHeader("Authorization", "Bearer " + AppPreferences.getToken(context))
            return GlideUrl(url, builder.build())
        }

        @JvmStatic
        fun feedFromPost(userPost: UserPost): Feed {
            val feed = Feed(
                generateRandomId(), 10, userPost.userId, parseDate(userPost.createdAt),
                userPost.lastActivityDate
            )
            feed.username = userPost.username
            feed.profilePhotoURL = userPost.profilePhotoURL
            feed.userPost = userPost
            return feed
        }

        @JvmStatic
        fun formatAgeRange(context: Context, ageFrom: Int, ageTo: Int): String {
            // An upper bound of 80 is shown as unlimited: (18, 80) formats "18" with the unlimited
            // string, while (18, 35) formats "18" and "35".
            val ageToString = if (ageTo == 80) {
                context.getString(R.string.unlimited)
            } else {
                ageTo.toString()
            }
            return context.getString(R.string.age_between, ageFrom.toString(), ageToString)
        }

        @JvmStatic
        fun formatDistance(context: Context, distance: Int): String {
            // Both 0 and 500 mean no limit; any other distance is formatted as a double by
            // SocketPayloadFactory.
            return if (distance != 0 && distance != 500) {
                SocketPayloadFactory.formatDistance(context, distance.toDouble())
            } else {
                context.getString(R.string.unlimited)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseProtocol(protocolName: String): Protocol {
            // Compares the name against each Protocol's identifier in a fixed order and returns
            // the first equal one, so "http/1.1" gives HTTP_1_1 and "h2" gives HTTP_2; the match
            // is case-sensitive and anything else throws IOException.
            var protocol = Protocol.HTTP_1_0
            if (protocolName != protocol.toString()) {
                protocol = Protocol.HTTP_1_1
                if (protocolName != protocol.toString()) {
                    protocol = Protocol.H2_PRIOR_KNOWLEDGE
                    if (protocolName != protocol.toString()) {
                        protocol = Protocol.HTTP_2
                        if (protocolName != protocol.toString()) {
                            protocol = Protocol.SPDY_3
                            if (protocolName != protocol.toString()) {
                                protocol = Protocol.QUIC
                                if (protocolName != protocol.toString()) {
                                    throw IOException("Unexpected protocol: " + protocolName)
                                }
                            }
                        }
                    }
                }
            }
            return protocol
        }

        @JvmStatic
        fun createApiInterface(context: Context): ApiInterface {
            if (retrofit == null) {
                val gsonBuilder = com.google.gson.GsonBuilder()
                // The main Retrofit parses with a lenient Gson, while the refresh service below
                // uses a default Gson.
                gsonBuilder.setLenient()
                val gson = gsonBuilder.create()
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(ServerUrl.of("https://api.example/app-api/api/v1/"))
                if (client == null) {
                    val logging = HttpLoggingInterceptor()
                    // Bodies are logged only in debuggable builds, and the Authorization header is
                    // always redacted from the log.
                    val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    logging.setLevel(if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
                    logging.redactHeader("Authorization")
                    val baseClient = OkHttpClient()
                    // Client used by the service that refreshes the session
                    val refreshBuilder = baseClient.newBuilder()
                    val unit = TimeUnit.SECONDS
                    refreshBuilder.connectTimeout(15L, unit)
                    refreshBuilder.readTimeout(10L, unit)
                    refreshBuilder.writeTimeout(20L, unit)
                    refreshBuilder.addInterceptor(AuthTokenInterceptor(context))
                    refreshBuilder.addInterceptor(logging)
                    val clientBuilder = OkHttpClient.Builder()
                    clientBuilder.connectTimeout(15L, unit)
                    clientBuilder.readTimeout(10L, unit)
                    clientBuilder.writeTimeout(20L, unit)
                    clientBuilder.addInterceptor(AuthTokenInterceptor(context))
                    clientBuilder.addInterceptor(AcceptJsonInterceptor(context.applicationContext))
                    clientBuilder.addInterceptor(AccountDeletedInterceptor(context))
                    val serviceBuilder = Retrofit.Builder()
                    serviceBuilder.addConverterFactory(GsonConverterFactory.create(com.google.gson.Gson()))
                    serviceBuilder.baseUrl(ServerUrl.of("https://api.example/app-api/api/v1/"))
                    serviceBuilder.client(refreshBuilder.build())
                    val apiService = serviceBuilder.build().create(ApiService::class.java) as ApiService
                    // The authenticator refreshes through the service built on the refresh client,
                    // keeping those calls apart from the main client's interceptors.
                    clientBuilder.authenticator(TokenAuthenticator(context, apiService))
                    // Added last among the application interceptors, so the log shows each request
                    // after the others have modified it.
                    clientBuilder.addInterceptor(logging)
                    client = clientBuilder.build()
                }
                // A client left from earlier is reused here even when retrofit itself has to be
                // rebuilt.
                retrofitBuilder.client(client!!)
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
                retrofit = retrofitBuilder.build()
            }
            return retrofit!!.create(ApiInterface::class.java) as ApiInterface
        }

        /** The legacy client and its Retrofit, built once per process. */
        @JvmField
        var client: OkHttpClient? = null

        /**
         * Set only by createApiInterface; while it is non-null, later calls skip every build step
         * above.
         */
        @JvmField
        var retrofit: Retrofit? = null

        @JvmStatic
        fun buildGoogleSignInOptions(): GoogleSignInOptions {
            val defaults = GoogleSignInOptions.f0
            HashSet<Scope>()
            HashMap<Any, Any>()
            requireNotNull(defaults)
            val scopes = HashSet(defaults.W)
            val serverAuthCodeRequested = defaults.Z
            val forceCodeForRefreshToken = defaults.a0
            val account: Account? = defaults.X
            val hostedDomain = defaults.c0
            val extensions = GoogleSignInOptions.w(defaults.d0)
            val logSessionId = defaults.e0
            scopes.add(GoogleSignInOptions.g0)
            require("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com".isNotEmpty()) { "Given String is empty or null" }
            val existingClientId = defaults.b0
            require(existingClientId == null || existingClientId == "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com") {
                "two different server client ids provided"
            }
            // When scope j0 is present, i0 is removed, so the two never end up in the set
            // together.
            if (scopes.contains(GoogleSignInOptions.j0)) {
                val scope: Scope = GoogleSignInOptions.i0
                if (scopes.contains(scope)) {
                    scopes.remove(scope)
                }
            }
            // Scope g0 was added above, so the set is never empty here and h0 is always added.
            if (account == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.h0)
            }
            return GoogleSignInOptions(
                3, ArrayList(scopes), account, true, serverAuthCodeRequested, forceCodeForRefreshToken,
                "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", hostedDomain, extensions, logSessionId
            )
        }

        @JvmStatic
        fun buildFeed(context: Context, response: FeedResponse): ArrayList<Feed> {
            val list = ArrayList<Feed>()
            val userPosts = response.userPosts
            if (userPosts != null) {
                for (post in userPosts) {
                    list.add(feedFromPost(post))
                }
            }
            val globalUserPosts = response.globalUserPosts
            if (globalUserPosts != null) {
                for (post in globalUserPosts) {
                    // Marks the response's own post objects as global before conversion, so the
                    // caller's response is changed too.
                    post.isGlobal = true
                    list.add(feedFromPost(post))
                }
            }
            val userFollows = response.userFollows
            if (userFollows != null) {
                for (follow in userFollows) {
                    val feed = Feed(
                        generateRandomId(), 20, follow.userId, parseDate(follow.createdAt),
                        follow.lastActivityDate
                    )
                    feed.username = follow.username
                    feed.profilePhotoURL = follow.profilePhotoURL
                    feed.userFollow = follow
                    list.add(feed)
                }
            }
            val userPhotoLikes = response.userPhotoLikes
            if (userPhotoLikes != null) {
                for (like in userPhotoLikes) {
                    val feed = Feed(
                        generateRandomId(), 30, like.userId, parseDate(like.createdAt),
                        like.lastActivityDate
                    )
                    feed.username = like.username
                    feed.profilePhotoURL = like.profilePhotoURL
                    feed.userPhotoLike = like
                    list.add(feed)
                }
            }
            val userPhotoComments = response.userPhotoComments
            if (userPhotoComments != null) {
                for (comment in userPhotoComments) {
                    val feed = Feed(
                        generateRandomId(), 40, comment.userId, parseDate(comment.createdAt),
                        comment.lastActivityDate
                    )
                    feed.username = comment.username
                    feed.profilePhotoURL = comment.profilePhotoURL
                    feed.userPhotoComment = comment
                    list.add(feed)
                }
            }
            // Lists of zero or one item are already ordered, so sorting is skipped.
            if (list.size > 1) {
                list.sortWith(FeedDateComparator())
            }
            return list
        }

        @JvmStatic
        fun parseDate(value: String?): Date? {
            val time: LocalDateTime? = if (value != null) {
                try {
                    DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC().parseDateTime(value).withZone(DateTimeZone.getDefault()).toLocalDateTime()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            return time?.toDate()
        }
    }

}

/**
 * Orders feed items newest first; items without a date go last.
 */
class FeedDateComparator : Comparator<Feed> {
    /**
     * Given A earlier than B, the result is B.compareTo(A), which is positive, so A sorts after B;
     * a null date sorts after any real date and two nulls are equal.
     */
    override fun compare(first: Feed, second: Feed): Int {
        val firstDate = first.date
        val secondDate = second.date
        return when {
            firstDate == null && secondDate == null -> 0
            firstDate == null -> 1
            secondDate == null -> -1
            else -> secondDate.compareTo(firstDate)
        }
    }
}

/**
 * Connection to the receiver service: the binder arrives on the main thread and the latch
 * releases the thread waiting for it.
 */
class RemoteServiceConnection : android.content.ServiceConnection {
    /**
     * Counts down at most once in effect: a second countDown on a zero latch changes nothing.
     */
    val latch = java.util.concurrent.CountDownLatch(1)

    /**
     * Volatile so the thread waiting on the latch sees the binder written by the callback thread.
     */
    @Volatile
    var binder: IBinder? = null

    override fun onServiceConnected(name: android.content.ComponentName?, service: IBinder?) {
        binder = service
        latch.countDown()
    }

    /**
     * Releases the waiter with the binder still null, which sendEvents reports as
     * SERVICE_NOT_AVAILABLE.
     */
    override fun onNullBinding(name: android.content.ComponentName?) {
        latch.countDown()
    }

    /**
     * A disconnect leaves the stored binder unchanged.
     */
    override fun onServiceDisconnected(name: android.content.ComponentName?) {
    }
}

/**
 * Builds the bundle the receiver service takes: the event type and app id, and for custom events
 * their JSON array. Null when no custom event is left to send.
 */
object EventBundleBuilder {
    fun build(type: EventType, applicationId: String, events: List<AppEvent>): android.os.Bundle? {
        // Every bundle carries the event type text and the app id; for other event types the
        // events list is ignored and the bundle is always returned.
        val bundle = android.os.Bundle()
        bundle.putString("event", type.toString())
        bundle.putString("app_id", applicationId)
        if (type == EventType.CUSTOM_APP_EVENTS) {
            val array = org.json.JSONArray()
            for (event in events) {
                array.put(event.jsonObject)
            }
            // A custom-events request with an empty list returns null, so sendEvents skips the
            // remote call.
            if (array.length() == 0) {
                return null
            }
            bundle.putString("custom_events", array.toString())
        }
        return bundle
    }
}
