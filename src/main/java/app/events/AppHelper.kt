package app.events

import ads.AdRequestData
import ads.MobileAdsState
import ads.RatingComparator
import ads.RequestParcel

import android.accounts.Account
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.j4_2
import androidx.room.b0_2

import api.ApiInterface
import app.network.ApiService

import bus.EventHub

import com.bumptech.glide.Glide
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.EventType
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.ServiceResult
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.exoplayer2.z0_2
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.internal.ads.hp
import com.google.android.gms.internal.ads.oq
import com.google.android.gms.internal.firebase_auth_api.ma_2
import com.google.android.gms.internal.firebase_auth_api.wa_2
import com.google.android.gms.internal.measurement.l6_2
import com.google.android.gms.internal.measurement.n6_2
import com.google.android.gms.internal.mlkit_common.j7_2
import com.google.android.gms.internal.mlkit_common.t5_2
import com.google.android.gms.internal.mlkit_language_id_common.m5_2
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

import components.InstanceFactory

import converters.ConversationConverter

import dao.UserConversationDaoImpl

import dependencies.DependencyType

import entity.UserConversationEntity

import events.RefreshConversationsEvent

import flags.FlagDefaults
import flags.FlagSupplier

import format.RangeFormatter

import guard.CrashGuard

import headers.AuthorizedUrl
import headers.HeaderBuilder
import headers.HeaderSet

import interceptors.AuthInterceptor
import interceptors.NetworkInterceptor
import interceptors.ResponseInterceptor

import java.io.IOException
import java.net.URISyntaxException
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.StringTokenizer
import java.util.concurrent.TimeUnit
import java.util.logging.Level

import jsonconverter.JsonConverterFactory

import kotlin.coroutines.g_2
import kotlin.math.absoluteValue

import kotlinx.coroutines.w_2

import listeners.ProfileClickListener

import mapping.ValueMapper

import n4.DiskCacheStrategy

import o4.BitmapPool

import okhttp3.Protocol
import okhttp3.a0_2
import okhttp3.f0_2

import options.ImageOptions

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

import packets.PacketParser
import packets.SocketPacket

import receiver.ReceiverServiceProxy
import receiver.ReceiverServiceStub

import registry.RegisteredComponent

import retrofit2.k_2

import sdk.SdkState

import transform.RoundedCornersTransform

import transitions.CrossFadeOptions

import types.ComponentType

import validation.SignatureValidator

import xyz.schwaab.avvylib.AvatarView

class AppHelper() : FlagSupplier, g_2,
    ValueMapper,
    SdpObserver,
    InstanceFactory,
    BitmapPool,
    k_2
{

    constructor(kind: Int) : this()

    override fun h(value: Any?): Any? {
        return value as f0_2?
    }

    override fun apply(value: Any?): Any? {
        return value as ByteArray?
    }

    override fun a(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun onCreateSuccess(description: SessionDescription?) {
    }

    override fun onCreateFailure(s: String?) {
    }

    override fun onSetSuccess() {
    }

    override fun onSetFailure(s: String?) {
    }

    override fun b(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun c(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun d(level: Int) {

    }

    override fun e() {

    }

    override fun create(container: j4_2): Any {
        return RegisteredComponent(ComponentType::class.java, container.f(DependencyType::class.java))
    }

    override fun get(): Any
    {
        val defaults = FlagDefaults.values
        (l6_2.W.zza() as n6_2)
        return n6_2.J.b() as Long
    }

    fun getVerifiedServiceIntent(context: Context): Intent? {
        if (CrashGuard.isBlocked(this)) {
            return null
        }
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                val intent = Intent("ReceiverService")
                intent.setPackage("com.facebook.katana")
                if (packageManager.resolveService(intent, 0) != null && SignatureValidator.isValid(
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
                    ) != null && SignatureValidator.isValid(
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
            CrashGuard.handle(this, e)
        }
        return null
    }

    fun sendEvents(
        type: EventType,
        callback: String,
        flags: List<*>
    ): ServiceResult? {
        if (CrashGuard.isBlocked(this)) {
            return null
        }
        try {
            var result = ServiceResult.SERVICE_NOT_AVAILABLE
            val context = SdkState.getApplicationContext()
            val intent: Intent = getVerifiedServiceIntent(context) ?: return result
            val connection = RemoteServiceConnection()
            val didBind = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            if (!didBind) {
                return ServiceResult.SERVICE_ERROR
            }
            try {
                connection.latch.await(5, TimeUnit.SECONDS)
                val rawRemoteService: IBinder? = connection.binder
                if (rawRemoteService != null) {
                    val remoteService = ReceiverServiceStub.asInterface(rawRemoteService)
                    val data = EventBundleBuilder.build(type, callback, flags)
                    if (data != null) {
                        // Hands the bundle to the receiver service over binder
                        val proxy = remoteService as ReceiverServiceProxy
                        val parcel = Parcel.obtain()
                        val reply = Parcel.obtain()
                        try {
                            parcel.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService")
                            parcel.writeInt(1)
                            data.writeToParcel(parcel, 0)
                            proxy.remote.transact(1, parcel, reply, 0)
                            reply.readException()
                            reply.readInt()
                        } finally {
                            reply.recycle()
                            parcel.recycle()
                        }
                        CommonUtils.prefixed(data, "Successfully sent events to the remote service: ")
                    }
                    result = ServiceResult.OPERATION_SUCCESS
                }
            } catch (e: InterruptedException) {
                result = ServiceResult.SERVICE_ERROR
            } catch (e: RemoteException) {
                result = ServiceResult.SERVICE_ERROR
            } finally {
                context.unbindService(connection)
            }
            return result
        } catch (e: Throwable) {
            CrashGuard.handle(this, e)
        }
        return null
    }

    companion object {
        @JvmField
        val instanceOne = AppHelper()

        @JvmStatic
        fun findKeywordIn(sequence: CharSequence): String? {
            val input = sequence.toString().lowercase(Locale.getDefault())
            return if (input.length < 5) null else findMatchingTerm(input)
        }

        @JvmStatic
        fun removeConsecutiveDuplicates(s: String): String
        {
            var result = ""
            var lastChar: Char? = null
            for (char in s) {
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
            val mutatedInput = removeConsecutiveDuplicates(input)
            return badWords.find { input.contains(it) || mutatedInput.contains(it) }
        }

        @JvmField
        var cachedFlag: Boolean? = null

        @JvmStatic
        fun readConversationsFlag()
        {
            ConversationsFragment.currentState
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
            return uniqueId.absoluteValue.toInt()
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
            return "https://api.example/app-api/api/v1/media/?media_path=$mediaPath"
        }

        @JvmStatic
        fun encodeToString(packet: SocketPacket): String {
            val result = StringBuilder("" + packet.type)
            val type = packet.type
            // Binary packets carry their attachment count first
            if (5 == type || 6 == type) {
                result.append(packet.attachments)
                result.append("-")
            }

            val namespace = packet.namespace
            if (namespace != null && namespace.length != 0 && "/" != packet.namespace) {
                result.append(packet.namespace)
                result.append(",")
            }

            val id = packet.id
            if (id >= 0) {
                result.append(id)
            }

            val data = packet.data
            if (data != null) {
                result.append(data)
            }

            val logger = PacketParser.logger
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(String.format("encoded %s as %s", packet, result))
            }

            return result.toString()
        }

        @JvmStatic
        fun loadRoundedImage(context: Context, view: AppCompatImageView, path: String?) {
            view.visibility = View.VISIBLE
            val request = Glide.b(context).b(context).n(buildAuthorizedUrl(context, path)).crop()
                    as com.bumptech.glide.i_2<Drawable>
            val corners = RoundedCornersTransform(
                context.resources.getDimensionPixelSize(R.dimen.border_radius_quarter)
            )
            (request.y(ImageOptions().transform(corners, true) as ImageOptions)
                .cacheStrategy(DiskCacheStrategy.a) as com.bumptech.glide.i_2<Drawable>)
                .H(CrossFadeOptions.create()).B(view)
        }

        @JvmStatic
        fun updateConversation(
            dao: UserConversationDaoImpl,
            userId: Int,
            message: Message?,
            hasNewMessages: Boolean?,
            lastActivityDate: String?
        ) {
            val query = b0_2.h(1, "SELECT * FROM user_conversations WHERE user_id = ? LIMIT 1")
            query.P(1, userId.toLong())
            val database = dao.database
            database.b()
            val cursor: Cursor = w_2.x(database, query)
            var readDate: String? = null
            val entity: UserConversationEntity?
            try {
                val idIndex = kotlin.jvm.internal.g_2.f(cursor, "user_conversation_id")
                val userIdIndex = kotlin.jvm.internal.g_2.f(cursor, "user_id")
                val conversationIndex = kotlin.jvm.internal.g_2.f(cursor, "user_conversation")
                val lastMessageDateIndex = kotlin.jvm.internal.g_2.f(cursor, "last_message_date")
                entity = if (cursor.moveToFirst()) {
                    val id = cursor.getInt(idIndex)
                    val rowUserId = cursor.getInt(userIdIndex)
                    val json = if (cursor.isNull(conversationIndex)) null else cursor.getString(conversationIndex)
                    val conversation = ConversationConverter.fromJson(json)
                    val time: Long? = if (cursor.isNull(lastMessageDateIndex)) null else cursor.getLong(lastMessageDateIndex)
                    val date: Date? = if (time == null) null else Date(time)
                    UserConversationEntity(id, rowUserId, conversation, date)
                } else {
                    null
                }
            } finally {
                cursor.close()
                query.n()
            }
            if (entity != null) {
                val conversation = entity.conversation
                conversation.lastMessage = message
                conversation.hasNewMessages = hasNewMessages ?: conversation.hasNewMessages
                try {
                    readDate = org.joda.time.format.a_2.a("yyyy-MM-dd HH:mm:ss")
                        .e(DateTime().g(DateTimeZone.V).f())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                conversation.readDate = readDate
                entity.lastMessageDate = conversation.getLastMessageDateStringAsDate()
                if (lastActivityDate != null) {
                    conversation.lastActivityDate = lastActivityDate
                }
                database.b()
                database.c()
                try {
                    val adapter = dao.updateAdapter
                    val statement = adapter.acquire()
                    try {
                        adapter.bind(statement, entity)
                        statement.executeUpdateDelete()
                    } finally {
                        adapter.release(statement)
                    }
                    database.o()
                } finally {
                    database.k()
                }
            } else {
                EventHub.getDefault().post(RefreshConversationsEvent())
            }
        }

        @JvmStatic
        fun buildRequestParcel(context: Context, data: AdRequestData): RequestParcel {
            val date = data.birthday
            val time = date?.time ?: -1L
            val gender = data.gender
            val keywords = data.keywords
            val keywordList = if (!keywords.isEmpty()) Collections.unmodifiableList(ArrayList(keywords)) else null
            val configuration = MobileAdsState.getInstance().configuration
            val deviceId = oq.l(context)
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
                while (index + 1 < stackTrace.size) {
                    val element = stackTrace[index]
                    val className = element.className
                    if ("loadAd".equals(element.methodName, ignoreCase = true) && (oq.c.equals(className, ignoreCase = true)
                                || oq.d.equals(className, ignoreCase = true) || oq.e.equals(className, ignoreCase = true)
                                || oq.f.equals(className, ignoreCase = true) || oq.g.equals(className, ignoreCase = true)
                                || oq.h.equals(className, ignoreCase = true))
                    ) {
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
                        var remaining = 2
                        while (remaining > 0 && tokenizer.hasMoreElements()) {
                            builder.append(".")
                            builder.append(tokenizer.nextToken())
                            remaining--
                        }
                        packageName = builder.toString()
                    }
                    if (caller == null || caller.contains(packageName)) {
                        caller = null
                    }
                } else {
                    caller = null
                }
            }
            val designedForFamilies = data.isDesignedForFamilies
            val requestConfiguration = MobileAdsState.getInstance().configuration
            val configuredTag = requestConfiguration.childDirectedTag
            val childDirectedTag = Math.max(data.childDirectedTag, configuredTag)
            val ratings = arrayOfNulls<String>(2)
            ratings[0] = null
            val rating = requestConfiguration.maxContentRating
            ratings[1] = rating ?: ""
            val maxRating = Collections.max(Arrays.asList(*ratings), RatingComparator.INSTANCE)
            val urls = ArrayList(data.neighboringUrls)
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
            if (notification.date != null) {
                val dateView = binding.b0 as TextView
                val date = notification.date
                dateView.text = t5_2.e(context, date!!, Date())
            }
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
                if (profilePhotoURL == null) {
                    profilePhotoURL = ""
                }
                val request = if (t5_2.c(profilePhotoURL)) {
                    Glide.b(context).b(context).n(buildAuthorizedUrl(context, profilePhotoURL))
                } else {
                    Glide.b(context).b(context).m(R.drawable.no_photo)
                }
                ((request.crop() as com.bumptech.glide.i_2<*>).cacheStrategy(DiskCacheStrategy.a)
                        as com.bumptech.glide.i_2<*>).B(binding.d0 as AvatarView)
                val userId = notification.userId
                (binding.d0 as AvatarView).setOnClickListener(ProfileClickListener(context, userId, 2))
            }
        }

        @JvmStatic
        fun createSocket(token: String?): io.socket.client.s_2? {
            try {
                val options = io.socket.client.i_2()
                val list = listOf("Bearer $token")
                val headers = mapOf(Pair("Authorization", list))
                val socketOptions = options.a as io.socket.client.b_2
                socketOptions.k = headers
                socketOptions.b = "/socket.io/"
                return io.socket.client.c_2.a(socketOptions)
            } catch (e: URISyntaxException) {
                e.printStackTrace()
                return null
            }
        }

        @JvmStatic
        fun buildAuthorizedUrl(context: Context, path: String?): AuthorizedUrl {
            val url = buildMediaUrl(path)
            val builder = HeaderBuilder()
            builder.setAuthorization("Bearer " + AppPreferences.getAuthToken(context))
            builder.copyOnModify = true
            val headers = builder.headers
            return AuthorizedUrl(url, HeaderSet(headers))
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
            val ageToString = if (ageTo == 80) {
                context.getString(R.string.unlimited)
            } else {
                ageTo.toString()
            }
            return context.getString(R.string.age_between, ageFrom.toString(), ageToString)
        }

        @JvmStatic
        fun formatDistance(context: Context, distance: Int): String {
            return if (distance != 0 && distance != 500) {
                RangeFormatter.format(context, distance)
            } else {
                context.getString(R.string.unlimited)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseProtocol(protocolName: String): Protocol {
            var protocol = Protocol.HTTP_1_0
            if (protocolName != Protocol.a(protocol)) {
                protocol = Protocol.HTTP_1_1
                if (protocolName != Protocol.a(protocol)) {
                    protocol = Protocol.H2_PRIOR_KNOWLEDGE
                    if (protocolName != Protocol.a(protocol)) {
                        protocol = Protocol.HTTP_2
                        if (protocolName != Protocol.a(protocol)) {
                            protocol = Protocol.SPDY_3
                            if (protocolName != Protocol.a(protocol)) {
                                protocol = Protocol.QUIC
                                if (protocolName != Protocol.a(protocol)) {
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
        fun getApiInterface(context: Context): ApiInterface {
            if (m5_2.b == null) {
                val gsonBuilder = com.google.gson.c_2()
                gsonBuilder.j = true
                val gson = gsonBuilder.a()
                val retrofitBuilder = com.otaliastudios.transcoder.internal.codec.e_2()
                retrofitBuilder.b("https://api.example/app-api/api/v1/")
                if (m5_2.a == null) {
                    val logging = z0_2()
                    logging.k()
                    val baseClient = okhttp3.b0_2()
                    // Client used by the service that refreshes the session
                    val refreshBuilder = a0_2(baseClient)
                    val unit = TimeUnit.SECONDS
                    refreshBuilder.a(15L, unit)
                    refreshBuilder.c(10L, unit)
                    refreshBuilder.b(20L, unit)
                    refreshBuilder.c.add(AuthInterceptor(context))
                    refreshBuilder.a = logging
                    val clientBuilder = a0_2()
                    clientBuilder.a(15L, unit)
                    clientBuilder.c(10L, unit)
                    clientBuilder.b(20L, unit)
                    val interceptorList = clientBuilder.c
                    interceptorList.add(AuthInterceptor(context))
                    interceptorList.add(NetworkInterceptor(context.applicationContext))
                    interceptorList.add(ResponseInterceptor(context))
                    val serviceBuilder = com.otaliastudios.transcoder.internal.codec.e_2()
                    serviceBuilder.a(JsonConverterFactory.create(com.google.gson.b_2()))
                    serviceBuilder.b("https://api.example/app-api/api/v1/")
                    serviceBuilder.d = okhttp3.b0_2(refreshBuilder)
                    val apiService = serviceBuilder.c().b(ApiService::class.java) as ApiService
                    clientBuilder.g = TokenAuthenticator(context, apiService)
                    clientBuilder.a = logging
                    m5_2.a = okhttp3.b0_2(clientBuilder)
                }
                val client = m5_2.a
                retrofitBuilder.d = client!!
                retrofitBuilder.a(JsonConverterFactory(gson))
                m5_2.b = retrofitBuilder.c()
            }
            val retrofit = m5_2.b
            return retrofit!!.b(ApiInterface::class.java) as ApiInterface
        }

        @JvmStatic
        fun buildSignInOptions(): GoogleSignInOptions {
            val defaults = GoogleSignInOptions.f0
            HashSet<Scope>()
            HashMap<Any, Any>()
            j7_2.i(defaults)
            val scopes = HashSet(defaults.W)
            val serverAuthCodeRequested = defaults.Z
            val forceCodeForRefreshToken = defaults.a0
            val account: Account? = defaults.X
            val hostedDomain = defaults.c0
            val extensions = GoogleSignInOptions.w(defaults.d0)
            val logSessionId = defaults.e0
            scopes.add(GoogleSignInOptions.g0)
            j7_2.e("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            val existingClientId = defaults.b0
            j7_2.a(
                "two different server client ids provided",
                existingClientId == null || existingClientId == "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
            )
            if (scopes.contains(GoogleSignInOptions.j0)) {
                val scope: Scope = GoogleSignInOptions.i0
                if (scopes.contains(scope)) {
                    scopes.remove(scope)
                }
            }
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
            if (list.size > 1) {
                list.sortWith(androidx.compose.runtime.m_2(13))
            }
            return list
        }

        @JvmStatic
        fun parseDate(value: String?): Date? {
            val time: LocalDateTime? = if (value != null) {
                try {
                    org.joda.time.format.a_2.a("yyyy-MM-dd HH:mm:ss").h().b(value).g(DateTimeZone.f()).f()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            return time?.m()
        }
    }

}
