/*
 * Builds and shows the user's notification list: a server response holding many separate item
 * collections is flattened into one list of Notification objects, each tagged with a numeric type
 * and a local-time date. `onViewCreated` wires a header, a filter row and the list into one
 * RecyclerView. `getNotifications` is the single load path. It is triggered by `onResume`,
 * swipe-to-refresh, filter changes and EventBus events, and it is guarded by the shared
 * `isLoading` flag. After each successful load it marks items as new against the server read date,
 * sorts them, applies the selected filter and publishes the unread count. The flags `hasLoaded`,
 * `hasPendingNewNotifications` and `readDateUpdated` decide in `onResume` whether to reload, only
 * update the read date, or do nothing.
 */
package com.talnofen.vanillapp.view.fragment

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.internal.firebase_auth_api.mb_2
import com.google.android.gms.internal.mlkit_common.u5_2
import com.google.android.gms.internal.mlkit_common.y5_2
import com.google.android.gms.internal.mlkit_language_id_common.l5_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.UserSession
import com.talnofen.vanillapp.databinding.FragmentNotificationsBinding
import com.talnofen.vanillapp.model.MessageEvent
import com.talnofen.vanillapp.model.conversation.ApproveConversationRequestResponse
import com.talnofen.vanillapp.model.notification.Notification
import com.talnofen.vanillapp.model.notification.NotificationsResponse
import com.talnofen.vanillapp.util.AppPreferences
import com.talnofen.vanillapp.view.dialogfragment.UserPostsDialog
import com.talnofen.vanillapp.viewmodel.NotificationsViewModel

import ads.AdHelper
import ui.adapter.HeaderAdapter
import ui.adapter.NotificationAdapter
import ui.adapter.NotificationsCaseAdapter
import app.connectivity.ConnectivityTracker
import com.talnofen.vanillapp.model.BaseResponse
import retrofit2.Callback
import app.events.AppHelper
import com.talnofen.vanillapp.api.Status
import notifications.db.UserConversationDao
import event.NewNotificationEvent
import event.NotificationsCaseChangeEvent
import event.NotificationsUpdatedEvent
import event.ScrollToTopEvent
import event.SubscriptionStartedEvent
import app.chat.NotificationsHolder
import app.chat.NotificationsTarget

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * Also acts as the NotificationsTarget that its own `NotificationsHolder` is built with in
 * `onViewCreated`.
 */
@AndroidEntryPoint
class NotificationsFragment : HiltBaseFragment(5), NotificationsTarget {

    companion object {
        /**
         * Matching is by substring, not equality. A posted notification whose tag is `"chat_601"`
         * contains `"601"`, so `onResume` cancels it, while a tag with none of these substrings is
         * left in the shade.
         */
        @JvmField
        val CANCELABLE_TAGS = listOf("601", "501", "651", "301") // Notification tag contains!

        /**
         * Filter choices for the list. `ALL` means no filtering, and every other value is mapped
         * in `getNotifications` to one item type number.
         */
        enum class CASE {
            ALL,
            CONVERSATION_REQUESTS,
            FOLLOW_REQUESTS,
            PROFILE_VISITS,
            PHOTO_COMMENTS,
            POST_COMMENTS,
        }

        /**
         * Static entry point that forwards to the private instance method, so callers holding only
         * the fragment can open the dialog. The argument is passed through unchanged as the
         * dialog's second parameter.
         */
        @JvmStatic
        fun showUserPostsDialog(fragment: NotificationsFragment, userPostId: Int) = fragment.showUserPostsDialog(userPostId)
    }

    private val viewModel by viewModels<NotificationsViewModel>()
    /**
     * Created in `onViewCreated` with a `NotificationsFragmentHolder` wrapping this fragment.
     * `resetFilterToAll` and the case-change handler write `selectedCase` on it so the filter row
     * matches `filterLiveData`.
     */
    private var filterAdapter: NotificationsCaseAdapter? = null
    /**
     * Set in `onViewCreated`. `postUnreadCount` and the `onResume` read-date branch use it, so
     * calling them before the view exists throws for an uninitialized lateinit.
     */
    lateinit var notificationsAdapter: NotificationAdapter
    @Inject lateinit var userSession: UserSession
    @Inject lateinit var userConversationDao: UserConversationDao
    /**
     * Receives `updateNotificationReadDate()` calls from `onResume` when the list has been loaded,
     * has new items and the read date has not been marked updated.
     */
    @JvmField var readDateUpdater: NotificationsHolder? = null
    /**
     * Holds the chosen filter and starts with no value, which `getNotifications` treats the same
     * as `ALL` because its filter chain begins with `value?.`.
     */
    private val filterLiveData = MutableLiveData<CASE>()
    /**
     * Non-null only between `onCreateView` and `onDestroyView`. Every `binding!!` access assumes
     * the view currently exists.
     */
    @JvmField var binding: FragmentNotificationsBinding? = null

    /**
     * True from the start of `getNotifications` until its observer receives a status, so
     * overlapping triggers are dropped rather than queued.
     */
    private var isLoading = false
    /**
     * Becomes true after the first successful load. Before that, `MessageEvent` only republishes
     * the stored count instead of reloading.
     */
    private var hasLoaded = false
    /**
     * Set when a new-notification event arrives while the fragment is not resumed, so the reload
     * happens in the next `onResume`. Cleared after each successful load.
     */
    private var hasPendingNewNotifications = false
    /**
     * Cleared after every successful load. While false, `onResume` may ask `readDateUpdater` to
     * update the read date, and a pending reload passes `fetchNotifications = true`.
     */
    @JvmField var readDateUpdated = false

    /**
     * Inflates without attaching to the container because the fragment manager adds the returned
     * root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = FragmentNotificationsBinding.inflate(inflater, group, false)

        return binding!!.root
    }

    /**
     * Clears `isLoading` as well as the binding. The old load's observer was tied to the destroyed
     * view lifecycle, so without this the next view could never start a load.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        isLoading = false
    }

    /**
     * The branches are exclusive. Before the first successful load it loads with
     * `fetchNotifications = true` unless a load is already running. With a pending event it
     * reloads with `fetchNotifications = !readDateUpdated`. Otherwise it only updates the read
     * date when `readDateUpdated` is false and the adapter reports at least one new item.
     */
    override fun onResume() {
        super.onResume()
        if (!hasLoaded) {
            // Initial load
            if (!isLoading) {
                getNotifications(fetchNotifications = true)
            }
        } else if (hasLoaded && hasPendingNewNotifications) {
            // New notification(s) received
            getNotifications(fetchNotifications = !readDateUpdated)
        } else if (hasLoaded && !readDateUpdated) {
            // Update read date
            if (notificationsAdapter.countNewNotifications() > 0) {
                Log.d("ImportantRequest", "updateNotificationReadDate")
                readDateUpdater?.updateNotificationReadDate()
            }
        }
        // On every resume, removes system-tray notifications whose tag contains any entry of
        // `CANCELABLE_TAGS`. Notifications without a tag are skipped by the null-safe `contains`.
        try {
            val notMan = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // `NotificationManager.getActiveNotifications` exists only from API 23, so older
            // devices skip cancelling entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val notifs = notMan.activeNotifications
                notifs?.forEach { notification ->
                    CANCELABLE_TAGS.forEach { cancelableTag ->
                        if (notification.tag?.contains(cancelableTag) == true) {
                            notMan.cancel(notification.tag, notification.id)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, such as the fragment being detached so `requireContext` throws, is only
            // logged and never stops `onResume`.
            Log.e("Notifications", "Could not cancel")
            e.printStackTrace()
        }
    }

    /**
     * Registering in `onStart` means the sticky `MessageEvent` posted earlier is delivered right
     * away. Handlers receive events only between `onStart` and `onStop`.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds the list each time a view is created. Adapters, the read-date holder, refresh
     * handling and the filter observer all belong to this view instance.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding!!.notificationsRecyclerView.layoutManager =
            LinearLayoutManager(requireContext())

        filterAdapter = NotificationsCaseAdapter(requireContext(), NotificationsFragmentHolder(this))

        notificationsAdapter = NotificationAdapter(requireContext(), ArrayList<Notification>(), NotificationActionHandler(this))

        // The header is position 0, the filter row comes next and notifications follow, so
        // `scrollToPosition(0)` in the `ScrollToTopEvent` handler shows the header.
        val mergeAdapter = ConcatAdapter(
            HeaderAdapter(requireContext(), getString(R.string.notifications), null),
            filterAdapter,
            notificationsAdapter,
        )
        binding!!.notificationsRecyclerView.adapter = mergeAdapter

        // Recreated with every view, so the holder always refers to the current context.
        readDateUpdater = NotificationsHolder(requireContext(), this)

        binding!!.notificationsSwipeRefreshLayout.apply {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), R.color.dialogBg))
            // A manual pull always passes `fetchNotifications = true`. If a load is already
            // running, the call returns early and the spinner is stopped when that running load
            // finishes.
            setOnRefreshListener { getNotifications(fetchNotifications = true) }
        }

        // Reload whenever the selected filter changes
        filterLiveData.observe(viewLifecycleOwner) {
            // LiveData hands its current value to a newly active observer, so if a filter was
            // chosen before the view was recreated, this fires a load with `fetchNotifications =
            // false` once the new view starts.
            getNotifications(fetchNotifications = false)
        }

        loadAdBanner()
    }

    /**
     * Called from the filter row. Setting the value wakes the observer in `onViewCreated`, which
     * reloads and applies the filter.
     */
    fun onCaseSelected(selectedCase: CASE) {
        filterLiveData.value = selectedCase
    }

    /**
     * Each call observes a new LiveData from the view model with the view lifecycle, and the
     * observer runs for every status the LiveData emits. The `isLoading` guard makes a second call
     * return until a status arrives.
     */
    fun getNotifications(fetchNotifications: Boolean) {
        Log.d("ImportantRequest", "getNotifications")
        if (isLoading) {
            return
        }
        isLoading = true

        viewModel.getNotifications(fetchNotifications).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // The cast assumes a successful resource always carries a
                    // `NotificationsResponse`; any other data type throws here.
                    val items = (resource.data as NotificationsResponse)
                    val notifications = ArrayList<Notification>()
                    // The read date is a `"yyyy-MM-dd HH:mm:ss"` string in UTC. It is shifted to
                    // the device zone, turned into a local date-time and then into a `Date`. For
                    // example, a stamp of 10:00:00 in UTC becomes 12:00 on a UTC+2 device. A
                    // string that fails to parse yields `null`, which later makes every item count
                    // as new.
                    val readDate = items.getNotificationReadDate()?.getReadDate()?.let { millis ->
                        try {
                            return@let DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                .withZoneUTC()
                                .parseDateTime(millis)
                                .withZone(DateTimeZone.getDefault())
                                .toLocalDateTime()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        return@let null
                    }?.toDate()

                    // Each collection below becomes Notification objects with the same
                    // UTC-to-local date conversion and a fixed number as the first argument. The
                    // filter step later compares `notification.type` against these same numbers.
                    // An unparseable `createdAt` gives that item a null date instead of dropping
                    // it.
                    items.getUserPostLikes()?.forEach { item ->
                        val notification = Notification(
                            90,
                            item.getUserId(),
                            item.getCreatedAt()?.let { millis ->
                                try {
                                    return@let DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                        .withZoneUTC()
                                        .parseDateTime(millis)
                                        .withZone(DateTimeZone.getDefault())
                                        .toLocalDateTime()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                return@let null
                            }?.toDate()
                        )
                        notification.username = item.getUsername()
                        notification.profilePhotoURL = item.getProfilePhotoURL()
                        // The source item is kept on the notification next to the copied username
                        // and photo URL.
                        notification.userPostLike = item
                        notifications.add(notification)
                    }
                    items.getUserPostComments()?.forEach { item ->
                        val notification = Notification(
                            91,
                            item.getUserId(),
                            item.getCreatedAt()?.let { millis ->
                                try {
                                    return@let DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                        .withZoneUTC()
                                        .parseDateTime(millis)
                                        .withZone(DateTimeZone.getDefault())
                                        .toLocalDateTime()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                return@let null
                            }?.toDate()
                        )
                        notification.username = item.getUsername()
                        notification.profilePhotoURL = item.getProfilePhotoURL()
                        notification.userPostComment = item
                        notifications.add(notification)
                    }
                    items.getUserPostCommentMentions()?.forEach { item ->
                        val notification = Notification(
                            92,
                            item.getUserId(),
                            item.getCreatedAt()?.let { millis ->
                                try {
                                    return@let DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                        .withZoneUTC()
                                        .parseDateTime(millis)
                                        .withZone(DateTimeZone.getDefault())
                                        .toLocalDateTime()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                return@let null
                            }?.toDate()
                        )
                        notification.username = item.getUsername()
                        notification.profilePhotoURL = item.getProfilePhotoURL()
                        notification.userPostCommentMention = item
                        notifications.add(notification)
                    }
                    items.getUserPostMentions()?.forEach { item ->
                        val notification = Notification(
                            101,
                            item.getUserId(),
                            item.getCreatedAt()?.let { millis ->
                                try {
                                    return@let DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                        .withZoneUTC()
                                        .parseDateTime(millis)
                                        .withZone(DateTimeZone.getDefault())
                                        .toLocalDateTime()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                return@let null
                            }?.toDate()
                        )
                        notification.username = item.getUsername()
                        notification.profilePhotoURL = item.getProfilePhotoURL()
                        notification.userPostMention = item
                        notifications.add(notification)
                    }
                    items.getUserPhotoLikes()?.forEach { item ->
                        val notification = Notification(
                            50,
                            item.getUserId(),
                            item.getCreatedAt()?.let { millis ->
                                try {
                                    return@let DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                        .withZoneUTC()
                                        .parseDateTime(millis)
                                        .withZone(DateTimeZone.getDefault())
                                        .toLocalDateTime()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                return@let null
                            }?.toDate()
                        )
                        notification.username = item.getUsername()
                        notification.profilePhotoURL = item.getProfilePhotoURL()
                        notification.userPhotoLike = item
                        notifications.add(notification)
                    }
                    items.getUserPhotoComments()?.forEach { item ->
                        val notification = Notification(
                            60,
                            item.getUserId(),
                            item.getCreatedAt()?.let { millis ->
                                try {
                                    return@let DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                        .withZoneUTC()
                                        .parseDateTime(millis)
                                        .withZone(DateTimeZone.getDefault())
                                        .toLocalDateTime()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                return@let null
                            }?.toDate()
                        )
                        notification.username = item.getUsername()
                        notification.profilePhotoURL = item.getProfilePhotoURL()
                        notification.userPhotoComment = item
                        notifications.add(notification)
                    }
                    items.getUserPhotoCommentMentions()?.forEach { item ->
                        val notification = Notification(
                            61,
                            item.getUserId(),
                            item.getCreatedAt()?.let { millis ->
                                try {
                                    return@let DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                        .withZoneUTC()
                                        .parseDateTime(millis)
                                        .withZone(DateTimeZone.getDefault())
                                        .toLocalDateTime()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                return@let null
                            }?.toDate()
                        )
                        notification.username = item.getUsername()
                        notification.profilePhotoURL = item.getProfilePhotoURL()
                        notification.userPhotoCommentMention = item
                        notifications.add(notification)
                    }
                    items.getUserPhotoApprovals()?.forEach { item ->
                        val notification = Notification(
                            70,
                            item.getUserId(),
                            item.getCreatedAt()?.let { millis ->
                                try {
                                    return@let DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                        .withZoneUTC()
                                        .parseDateTime(millis)
                                        .withZone(DateTimeZone.getDefault())
                                        .toLocalDateTime()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                return@let null
                            }?.toDate()
                        )
                        // Photo approvals and disapprovals, story disapprovals and warnings copy
                        // no username or profile photo onto the notification; only the source item
                        // is attached.
                        notification.userPhotoApproval = item
                        notifications.add(notification)
                    }
                    items.getUserPhotoDisapprovals()?.forEach { item ->
                        val notification = Notification(
                            71,
                            item.getUserId(),
                            item.getCreatedAt()?.let { millis ->
                                try {
                                    return@let DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                        .withZoneUTC()
                                        .parseDateTime(millis)
                                        .withZone(DateTimeZone.getDefault())
                                        .toLocalDateTime()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                return@let null
                            }?.toDate()
                        )
                        notification.userPhotoDisapproval = item
                        notifications.add(notification)
                    }
                    items.getUserStoryDisapprovals()?.forEach { item ->
                        val notification = Notification(
                            111,
                            item.getUserId(),
                            item.getCreatedAt()?.let { millis ->
                                try {
                                    return@let DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                        .withZoneUTC()
                                        .parseDateTime(millis)
                                        .withZone(DateTimeZone.getDefault())
                                        .toLocalDateTime()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                return@let null
                            }?.toDate()
                        )
                        notification.userStoryDisapproval = item
                        notifications.add(notification)
                    }
                    items.getConversationRequests()?.forEach { item ->
                        val notification = Notification(
                            20,
                            item.getUserId(),
                            item.getCreatedAt()?.let { millis ->
                                try {
                                    return@let DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                        .withZoneUTC()
                                        .parseDateTime(millis)
                                        .withZone(DateTimeZone.getDefault())
                                        .toLocalDateTime()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                return@let null
                            }?.toDate()
                        )
                        notification.username = item.getUsername()
                        notification.profilePhotoURL = item.getProfilePhotoURL()
                        // Conversation requests, which use number 20, are the only items that also
                        // copy a message text.
                        notification.message = item.getMessage()
                        notification.conversationRequest = item
                        notifications.add(notification)
                    }
                    items.getFollowRequests()?.forEach { item ->
                        val notification = Notification(
                            10,
                            item.getUserId(),
                            item.getCreatedAt()?.let { millis ->
                                try {
                                    return@let DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                        .withZoneUTC()
                                        .parseDateTime(millis)
                                        .withZone(DateTimeZone.getDefault())
                                        .toLocalDateTime()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                return@let null
                            }?.toDate()
                        )
                        notification.username = item.getUsername()
                        notification.profilePhotoURL = item.getProfilePhotoURL()
                        notifications.add(notification)
                    }
                    // Followings take their user id from `getFollowUserId()`, while every other
                    // collection uses `getUserId()`.
                    items.getFollowings()?.forEach { item ->
                        val notification = Notification(
                            11,
                            item.getFollowUserId(),
                            item.getCreatedAt()?.let { millis ->
                                try {
                                    return@let DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                        .withZoneUTC()
                                        .parseDateTime(millis)
                                        .withZone(DateTimeZone.getDefault())
                                        .toLocalDateTime()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                return@let null
                            }?.toDate()
                        )
                        notification.username = item.getUsername()
                        notification.profilePhotoURL = item.getProfilePhotoURL()
                        notifications.add(notification)
                    }
                    items.getFollowers()?.forEach { item ->
                        val notification = Notification(
                            15,
                            item.getUserId(),
                            item.getCreatedAt()?.let { millis ->
                                try {
                                    return@let DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                        .withZoneUTC()
                                        .parseDateTime(millis)
                                        .withZone(DateTimeZone.getDefault())
                                        .toLocalDateTime()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                return@let null
                            }?.toDate()
                        )
                        notification.username = item.getUsername()
                        notification.profilePhotoURL = item.getProfilePhotoURL()
                        notifications.add(notification)
                    }
                    items.getUserVisits()?.forEach { item ->
                        val notification = Notification(
                            30,
                            item.getUserId(),
                            item.getCreatedAt()?.let { millis ->
                                try {
                                    return@let DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                        .withZoneUTC()
                                        .parseDateTime(millis)
                                        .withZone(DateTimeZone.getDefault())
                                        .toLocalDateTime()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                return@let null
                            }?.toDate()
                        )
                        notification.username = item.getUsername()
                        notification.profilePhotoURL = item.getProfilePhotoURL()
                        notifications.add(notification)
                    }
                    items.getUserWarnings()?.forEach { item ->
                        val notification = Notification(
                            80,
                            item.getUserId(),
                            item.getCreatedAt()?.let { millis ->
                                try {
                                    return@let DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                        .withZoneUTC()
                                        .parseDateTime(millis)
                                        .withZone(DateTimeZone.getDefault())
                                        .toLocalDateTime()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                return@let null
                            }?.toDate()
                        )
                        notification.userWarning = item
                        notifications.add(notification)
                    }
                    // Without a read date everything counts as new
                    notifications.forEach { notification ->
                        notification.isNew = (
                            if (readDate == null) true
                            else notification.date?.after(readDate) ?: false
                        )
                    }
                    // Kotlin's `sortBy` puts null dates first and then orders oldest to newest.
                    // The sort runs before filtering, and filtering keeps this order.
                    if (notifications.size > 1) {
                        notifications.sortBy { it.date }
                    }
                    // Maps the selected case to one type number. For example, `PHOTO_COMMENTS`
                    // keeps only items built with 60, so photo comment mentions (61) and photo
                    // likes (50) are dropped. A null or `ALL` value skips filtering.
                    filterLiveData.value?.takeIf { it != CASE.ALL }
                        ?.let {
                            return@let when (it) {
                                CASE.CONVERSATION_REQUESTS -> 20
                                CASE.FOLLOW_REQUESTS -> 10
                                CASE.PROFILE_VISITS -> 30
                                CASE.PHOTO_COMMENTS -> 60
                                CASE.POST_COMMENTS -> 91
                                else -> null
                            }
                        }
                        ?.let { type ->
                            val newList = ArrayList<Notification>()
                            // Rebuilds the same list object in place rather than swapping it, so
                            // the list given to the adapter below holds only the kept items.
                            notifications.forEach { notification ->
                                if (notification.type == type) {
                                    newList.add(notification)
                                }
                            }

                            notifications.clear()
                            notifications.addAll(newList)
                        }
                    // The whole list is replaced and redrawn at once; no item-level change is
                    // reported.
                    notificationsAdapter.notifications = notifications
                    notificationsAdapter.notifyDataSetChanged()

                    if (notifications.isEmpty()) {
                        binding!!.noResultTextView.visibility = View.VISIBLE
                    } else {
                        mb_2.d(binding!!.noResultTextView)
                    }

                    // Runs after the adapter holds the new list, so the posted count reflects the
                    // filtered items that are marked new.
                    postUnreadCount()

                    // These resets let `onResume` choose its branch correctly afterwards. Zeroing
                    // the stored `"newNotificationsCount"` means a later count republished by
                    // `MessageEvent` starts from this load.
                    hasLoaded = true
                    readDateUpdated = false
                    hasPendingNewNotifications = false
                    AppPreferences.putInt2(0, context, "newNotificationsCount")
                }
                // On failure the current list is kept. Only an expired session and a non-null
                // message are handled here.
                Status.ERROR -> {
                    val context = requireContext()
                    val headers = resource.response
                    // The server marks an expired session in the response headers
                    if (headers != null && headers.contains(Pair("expired", "true"))) {
                        u5_2.l(context, R.string.token_invalid)
                        val firebaseToken = AppPreferences.getPreferences(context)
                            .getString("firebaseToken", null)
                        // The request runs asynchronously with a `ConnectivityTracker` as its
                        // callback, so this branch does not wait for it.
                        AppHelper.createApiInterface(context)
                            .removeToken(firebaseToken)
                            .enqueue(ConnectivityTracker(context, null, null, 1) as Callback<BaseResponse>)
                    }
                    resource.message?.let { y5_2.t(this, it) }
                }
                else -> {}
            }
            // Clears the loading state for every emitted status, including ones that fall into the
            // empty `else` branch, so a later trigger can start a new load.
            isLoading = false
            binding!!.notificationsSwipeRefreshLayout.isRefreshing = false
            mb_2.d(binding!!.loadingProgressBar.root)
        }
    }

    /**
     * The dialog is shown on the child fragment manager under the tag `"USER_POSTS_DG"`, so it is
     * tied to this fragment. It receives the signed-in user id from `userSession`.
     */
    private fun showUserPostsDialog(case: Int) {
        UserPostsDialog(userSession.getUserId(), case, null).show(childFragmentManager, "USER_POSTS_DG")
    }

    /**
     * Removes the accepted request from the list, republishes the unread count, stores the
     * resulting conversation locally if one could be prepared, and then may show an interstitial
     * ad.
     */
    fun approveConversationRequest(
        response: ApproveConversationRequestResponse,
        userId: Int
    ) {
        // `Activity.runOnUiThread` runs immediately when already on the main thread. Only then
        // does the count posted next already exclude the removed item; from another thread the
        // removal is queued and may happen after the count is taken.
        dismissRequestItem(userId)

        postUnreadCount()

        // Keep the accepted conversation in the local database
        val preparedUserConversation = l5_2.f(response)
        // `l5_2.f` can return `null`, in which case nothing is stored.
        if (preparedUserConversation != null) {
            // `GlobalScope` runs the insert on the default dispatcher, off the main thread, and
            // the coroutine is not tied to this fragment's lifecycle.
            GlobalScope.launch {
                userConversationDao.insert(preparedUserConversation.toEntity())
            }
        }

        (requireActivity() as? AppCompatActivity)
            ?.let { AdHelper.showInterstitialAd(it) }
    }

    /**
     * EventBus may call this off the main thread, so the reload is moved to the UI thread. It is
     * skipped if a load is already running.
     */
    @Subscribe
    fun onEvent(event: SubscriptionStartedEvent) {
        requireActivity().runOnUiThread {
            getNotifications(fetchNotifications = true)
        }
    }

    /**
     * The count comes from the adapter's current, possibly filtered, list and is broadcast for
     * other screens to show.
     */
    fun postUnreadCount() {
        val unreadCount = notificationsAdapter.countNewNotifications()
        EventBus.getDefault().post(NewNotificationEvent(3, unreadCount))
    }

    /**
     * Removes the conversation request of userId from the list, on the main thread.
     */
    fun dismissRequestItem(userId: Int) {
        requireActivity().runOnUiThread(NotificationsUpdateRunnable(this, userId, 2))
    }

    /**
     * Loads a banner into `adViewContainer` only when `AdHelper.isAdsEnabled` returns true for the
     * current context; otherwise the container is left untouched.
     */
    fun loadAdBanner() {
        requireContext().takeIf {
            AdHelper.isAdsEnabled(it)
        }?.let {
            AdHelper.loadBannerAd(it,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                binding!!.adViewContainer)
        }
    }

    /**
     * Works only on the adapter's current item count. If a non-`ALL` filter leaves the list empty,
     * switching to `ALL` wakes the filter observer and reloads everything.
     */
    fun resetFilterToAll() {
        // Fall back to all notifications once the filtered list is empty
        if (filterLiveData.value != CASE.ALL) {
            // A filter that was never set (`null`) also passes the check above, so an empty list
            // with no choice yet is switched to `ALL` and reloaded.
            if (notificationsAdapter.itemCount == 0) {
                filterLiveData.value = CASE.ALL
                filterAdapter?.selectedCase = CASE.ALL
            }
        }
    }

    /**
     * Runs the empty-list fallback on the UI thread, where LiveData values must be set.
     */
    @Subscribe
    fun onEvent(event: NotificationsUpdatedEvent) {
        requireActivity().runOnUiThread {
            resetFilterToAll()
        }
    }


    /**
     * Forces the conversation-requests filter in both the LiveData and the filter row, so the
     * observer reloads showing only type 20 items.
     */
    @Subscribe
    fun onEvent(event: NotificationsCaseChangeEvent) {
        filterLiveData.value = CASE.CONVERSATION_REQUESTS
        filterAdapter?.selectedCase = CASE.CONVERSATION_REQUESTS
    }

    /**
     * Sticky, so an event posted while this fragment was stopped is delivered when it registers in
     * `onStart`. Only message code 124 is handled, and only while attached to an activity and
     * context.
     */
    @Subscribe(sticky = true)
    fun onEvent(messageEvent: MessageEvent) {
        if (activity != null && context != null && messageEvent.getMessageCode() == 124) {
            // A loaded list is refreshed at once when resumed; otherwise the refresh is deferred
            // to `onResume` through `hasPendingNewNotifications`.
            if (hasLoaded) {
                if (isResumed) {
                    requireActivity().runOnUiThread {
                        getNotifications(fetchNotifications = true)
                    }
                } else {
                    // Fetch again on the next onResume
                    hasPendingNewNotifications = true
                }
            } else {
                // Before the first load there is no list to count, so the count stored in
                // preferences is republished instead.
                val newNotificationsCount = AppPreferences.getPreferences(context)
                    .getInt("newNotificationsCount", 0)
                EventBus.getDefault().post(NewNotificationEvent(3, newNotificationsCount))
            }

            // Removing the sticky event stops it from being handled again on the next `onStart`.
            // Events with other codes stay sticky.
            EventBus.getDefault().removeStickyEvent(messageEvent)
        }
    }

    /**
     * Uses `binding!!`, so it assumes the view exists whenever the fragment is started and this
     * event arrives.
     */
    @Subscribe
    fun onEvent(event: ScrollToTopEvent) {
        binding!!.notificationsRecyclerView.scrollToPosition(0)
    }
}
