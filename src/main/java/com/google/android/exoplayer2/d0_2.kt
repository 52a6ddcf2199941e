package com.google.android.exoplayer2

import android.content.Intent
import android.content.res.Resources
import android.graphics.SurfaceTexture
import android.media.AudioTrack
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.view.Surface
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.e1_2
import providers.DeferredProvider
import providers.ListHolder
import inject.Consumer
import inject.ProvidedValue
import com.google.android.gms.ads.nonagon.signalgeneration.p_2
import com.google.android.gms.internal.firebase_auth_api.ma_2
import com.google.android.gms.internal.measurement.c1_2
import com.google.android.gms.internal.mlkit_common.u5_2
import com.google.firebase.messaging.FirebaseMessaging
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.broadcastreceiver.CallHelper
import com.talnofen.vanillapp.broadcastreceiver.IncomingCallNotificationActionReceiver
import com.talnofen.vanillapp.model.conversation.Message
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment
import com.talnofen.vanillapp.model.user.post.UserPost
import com.talnofen.vanillapp.service.IncomingCallService
import com.talnofen.vanillapp.util.CommonUtils
import com.talnofen.vanillapp.view.activity.ConversationActionRunnable
import com.talnofen.vanillapp.view.activity.UserConversationActivity
import com.talnofen.vanillapp.view.activity.UserPhotoActivity
import com.talnofen.vanillapp.view.activity.VideoCallActivity
import event.CallIsRejectedEvent
import events.WebMessage
import analytics.EventDispatcher
import analytics.StringEventRunnable
import analytics.ErrorEventRunnable
import audio.AudioPool
import mediasource.VideoRendererState
import surface.SurfaceState
import session.PeriodRequest
import extractor.MediaTimeline
import extractor.UnsetPosition
import threading.ThreadConfig
import threading.FutureHolder
import future.ResultSink
import tasks.Completer
import tokens.TokenSource
import upstream.SizeListener
import mediautil.Convert
import mediautil.MediaLog
import mediautil.MediaUtil
import video.OwnerWrapper
import video.Owner
import video.Result
import callback.SyncTaskWrapper
import dialog.PermissionDialog
import ui.adapter.FeedActionListener
import ui.adapter.PostHolder
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs one of several unrelated actions chosen by taskKind. The expected types of receiver and
 * argument differ per kind, and a mismatched pair fails with ClassCastException when run()
 * executes. Kind 12 and any value not listed take the else branch, which needs a PermissionDialog
 * receiver and a String argument.
 */
class d0_2(
    /** Selects which action [run] performs on [receiver] and [argument]. */
    val taskKind: Int,
    val receiver: Any,
    val argument: Any,
) : Runnable {
    override fun run() {
        when (taskKind) {
            0 -> {
                val target = receiver as j0_2
                val message = argument as z1_2
                try {
                    j0_2.b(message);
                } catch (e: ExoPlaybackException) {
                    MediaLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    // Logged and then rethrown unchecked, so the failure reaches whoever runs this
                    // Runnable instead of being swallowed.
                    throw RuntimeException(e);
                }
            }
            1 -> {
                val data = argument as String
                val stream = receiver as WebMessage
                val streamId = stream.holder as z_2
                val alias = MediaUtil.sdkLevel
                val dispatcher = streamId.V.q as EventDispatcher
                val token = dispatcher.beginEvent()
                dispatcher.dispatch(token, 1012, StringEventRunnable(token, data, 1));
            }
            2 -> {
                val releaseState = argument as e1_2
                val originReleaseState = receiver as AudioTrack
                val lock = AudioPool.lock;
                try {
                    originReleaseState.flush();
                    originReleaseState.release();
                } finally {
                    releaseState.b();
                    // The count is only changed under AudioPool.lock. The last user to leave shuts
                    // the executor down and clears it, so a later user cannot pick up a shut-down
                    // executor.
                    synchronized(AudioPool.lock) {
                        AudioPool.users--;
                        if (AudioPool.users == 0) {
                            AudioPool.executor.shutdown();
                            AudioPool.executor = null;
                        }
                    }
                }
            }
            3 -> {
                val onTimeline = argument as m0_2
                val mediaPeriodCallback = receiver as PeriodRequest
                val holder = mediaPeriodCallback.registry;
                // Nothing is acquired when status is 0 or the request was cancelled. checkNotNull
                // throws if the looper is still null at this point.
                if (holder.status != 0 && !mediaPeriodCallback.cancelled) {
                    val looper: Looper = checkNotNull(holder.looper);
                    mediaPeriodCallback.result =
                        holder.acquire(looper, mediaPeriodCallback.id, onTimeline, false);
                    holder.pending.add(mediaPeriodCallback);
                }
            }
            4 -> {
                val isLoaded = argument as MediaTimeline
                val videoRendererState = receiver as VideoRendererState;
                videoRendererState.pendingPosition =
                    if (videoRendererState.isLoaded == null) isLoaded else UnsetPosition(-9223372036854775807L);
                videoRendererState.positionUs = isLoaded.getPositionUs();
                videoRendererState.isUnsetPosition =
                    !videoRendererState.seekable && isLoaded.getPositionUs() == -9223372036854775807L;
                videoRendererState.playbackState =
                    if (videoRendererState.isUnsetPosition) 7 else 1
                videoRendererState.listener.onPosition(
                    videoRendererState.positionUs,
                    isLoaded.isPlaying(),
                    videoRendererState.isUnsetPosition
                );
                // No render is scheduled once the state has been released.
                if (!videoRendererState.isReleased) {
                    videoRendererState.scheduleRender();
                }
            }
            5 -> {
                val context = receiver as Convert
                (argument as SizeListener).provideContextSnapshot(context.getContext());
            }
            6 -> {
                val data = argument as String
                val metadata = receiver as OwnerWrapper
                val host = metadata.owner as Owner
                val version = MediaUtil.sdkLevel
                val dispatcher = (host as z_2).V.q as EventDispatcher
                val token = dispatcher.beginEvent()
                dispatcher.dispatch(token, 1019, StringEventRunnable(token, data, 0));
            }
            7 -> {
                val commandRequest = argument as Result
                val owner = receiver as OwnerWrapper
                val host = owner.owner as Owner
                val version = MediaUtil.sdkLevel
                val player = (host as z_2).V
                player.d0 = commandRequest
                player.l.l(25, SyncTaskWrapper(commandRequest, 17))
            }
            8 -> {
                val exception = argument as Exception
                val owner = receiver as OwnerWrapper
                val host = owner.owner as Owner
                val version = MediaUtil.sdkLevel
                val dispatcher = (host as z_2).V.q as EventDispatcher
                val token = dispatcher.beginEvent()
                dispatcher.dispatch(token, 1030, ErrorEventRunnable(token, exception, 0));
            }
            9 -> {
                val texture = argument as SurfaceTexture
                val textureSurface = receiver as SurfaceState
                val originTexture = textureSurface.texture;
                val originSurface = textureSurface.surface;
                // The new Surface is stored and handed to every listener before the old texture
                // and surface are released, so listeners are switched over before the old ones are
                // freed.
                val surface = Surface(texture);
                textureSurface.texture = texture;
                textureSurface.surface = surface;
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // meanwhile do not cause a ConcurrentModificationException.
                for (listener in textureSurface.listeners as CopyOnWriteArrayList<z_2>) {
                    listener.V.N(surface);
                }
                // Both old values are null on the first call, and the safe calls then skip the
                // release.
                originTexture?.release();
                originSurface?.release();
            }
            10 -> {
                val variablesProvider = receiver as DeferredProvider
                val provider = argument as ProvidedValue
                // Only the first provide() succeeds; any later call throws. The state is switched
                // under the lock, but the pending consumer is called after the lock is left. If no
                // consumer was pending, !! throws after the state is already set.
                if (variablesProvider.state === DeferredProvider.UNSET) {
                    synchronized(variablesProvider) {
                        val consumer: Consumer? = variablesProvider.pending;
                        variablesProvider.pending = null;
                        variablesProvider.state = provider;
                        consumer;
                    }!!.accept(provider);
                    return;
                } else {
                    throw IllegalStateException("provide() can be called only once.");
                }
            }
            11 -> {
                val provider = receiver as ListHolder
                val result = argument as ProvidedValue
                // Under the same lock, values arriving before the list is materialized are queued.
                // After that, each value is resolved with get() and appended directly.
                synchronized(provider) {
                    if (provider.materialized == null) {
                        provider.pending.add(result);
                    } else {
                        provider.materialized!!.add(result.get());
                    }
                }
            }
            13 -> {
                val threadConfig = receiver as ThreadConfig
                val runnable = argument as Runnable
                // The priority and thread policy are set on whichever thread runs this, and they
                // stay in effect on that thread after runnable returns.
                Process.setThreadPriority(threadConfig.priority);
                if (threadConfig.policy != null) {
                    StrictMode.setThreadPolicy(threadConfig.policy);
                }
                runnable.run();
            }
            14 -> {
                val callable = receiver as Callable<*>
                val task = argument as p_2
                // Any Exception from call() goes to onFailure, and a value goes to onSuccess, so
                // the holder is completed exactly once. Errors are not caught.
                try {
                    val onGitHubSdkVersionAvailable = callable.call()
                    val holder: ResultSink = task.W as FutureHolder
                    val flags = FutureHolder.flags
                    holder.onSuccess(onGitHubSdkVersionAvailable)
                } catch (throwable: Exception) {
                    val holder: ResultSink = task.W as FutureHolder
                    val flags = FutureHolder.flags
                    holder.onFailure(throwable)
                }
            }
            15 -> {
                val intent = argument as Intent
                val tracker = receiver as c1_2
                c1_2.a(intent)
            }
            16 -> {
                val taskCompletionSource = argument as Completer
                val firebaseMessaging = receiver as FirebaseMessaging
                val k = FirebaseMessaging.k
                // The completer always gets either the result or the exception thrown while
                // obtaining it.
                try {
                    taskCompletionSource.setResult(firebaseMessaging.a());
                } catch (exception: Exception) {
                    taskCompletionSource.setException(exception);
                }
            }
            17 -> {
                val taskCompletionSource = argument as Completer
                val firebaseMessaging = receiver as TokenSource
                // Same pattern as above: a failure to get the token completes the task
                // exceptionally rather than leaving it pending.
                try {
                    val token = firebaseMessaging.getToken()
                    taskCompletionSource.setResult(token);
                } catch (exception: Exception) {
                    taskCompletionSource.setException(exception);
                }
            }
            18 -> {
                val service = argument as IncomingCallService
                val mBundle = receiver as Bundle
                val mId = IncomingCallService.DEFAULT_ID
                val mAction = IncomingCallNotificationActionReceiver.DEFAULT_VALUE
                // The event is posted before the service stops itself, so the bundle is delivered
                // even though the service then ends.
                CallHelper.postIncomingCallEvent(mBundle)
                service.stopSelf()
            }
            19 -> {
                val responseObject = argument as JSONObject
                val context = receiver as UserConversationActivity
                val containerView = UserConversationActivity.scope
                // getInt throws JSONException if "messageId" is missing or not numeric.
                val messageId = responseObject.getInt("messageId")
                context.removeMessageById(messageId)
            }
            20 -> {
                val message = argument as Message
                val context = receiver as UserConversationActivity
                val containerView = UserConversationActivity.scope
                context.appendMessage(-1, message)
            }
            21 -> {
                val mRes = argument as Resources
                val context = receiver as UserConversationActivity
                val containerView = UserConversationActivity.scope
                CommonUtils.showConfirmDialog(
                    context,
                    mRes.getString(R.string.are_you_sure),
                    mRes.getString(R.string.are_you_sure_finish_conversation),
                    ConversationActionRunnable(context, 11)
                )
            }
            22 -> {
                val imageComment = argument as UserPhotoComment
                val context = receiver as UserPhotoActivity;
                UserPhotoActivity.deleteComment(context, imageComment);
            }
            23 -> {
                val event = receiver as CallIsRejectedEvent
                val activity = argument as VideoCallActivity
                val containerView = VideoCallActivity.DEFAULT_FLAG;
                // A busy peer gets its own message, and any other rejection the generic one. The
                // call is ended in both cases.
                u5_2.l(activity, if (event.isBusy) R.string.peer_is_busy else R.string.call_is_rejected);
                activity.endCall();
            }
            24 -> {
                val activity = receiver as VideoCallActivity
                val event = argument as String
                val disconnectCallTxtView: TextView = activity.binding.Z as TextView
                disconnectCallTxtView.text = event;
            }
            25 -> {
                val post = argument as UserPost
                val holder = receiver as PostHolder
                val containerView = PostHolder.VIEW_TYPE
                // The listener may be absent, in which case opening comments is skipped.
                val viewType = holder.listener.get() as FeedActionListener?;
                viewType?.onUserPostCommentsOpened(post);
            }
            26 -> {
                val msg = argument as PermissionDialog
                val maxWidth = receiver as Ref.IntRef
                val containerView = PermissionDialog.flags
                // View.getWidth() is 0 until the button has been laid out. The width is written
                // into the IntRef so the caller can read it after this runs.
                maxWidth.element = (msg.binding.button as AppCompatImageButton).width
            }
            else -> {
                val msg = receiver as PermissionDialog
                val timeString = argument as String
                val containerView = PermissionDialog.flags
                (msg.binding.recordAudioInfoTextView as AppCompatTextView).text = timeString
                val viewsActPermissions = msg.binding.recordAudioInfoTextView as AppCompatTextView
                // The colour changes at 50 elapsed seconds: at 49 the text is black, at 50 and
                // above it is red.
                ma_2.t(viewsActPermissions, if (msg.elapsedSeconds >= 50) R.color.red else R.color.black)
            }
        }
    }
}
