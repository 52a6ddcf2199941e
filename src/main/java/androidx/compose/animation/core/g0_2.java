/*
 * One object serves many unrelated roles, and the int code V decides how the shared payload W is
 * cast and used. As a RecyclerView list-update callback it forwards every change to W as an
 * adapter. As an index callback it dismisses a stories dialog before passing the position on. As a
 * Retrofit callback it handles conversation counts, notification read state, a personal-data
 * export or a report result. As an animation helper it hands out FloatSpringSpec or
 * FloatAnimationSpec objects from W and rewrites durations. The same V value means different
 * things in each role, so V and W must be chosen together for the methods that will actually be
 * called.
 */
package androidx.compose.animation.core;

import android.app.DownloadManager;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.conversation.UserConversationsResponse;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.UserConversationActivity;
import com.talnofen.vanillapp.view.dialogfragment.IndexCallback;
import com.talnofen.vanillapp.view.fragment.ConversationsFragment;
import com.talnofen.vanillapp.view.fragment.FeedFragment;
import com.talnofen.vanillapp.view.fragment.NotificationsFragment;

import event.NewNotificationEvent;
import app.chat.NotificationsHolder;
import app.chat.NotificationsTarget;
import app.chat.ProfileRefHolder;
import app.chat.UserSettingsPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class g0_2 implements ListUpdateCallback, IndexCallback, Callback {
    public final int V;
    public final Object W;

    /**
     * V is set to 2, so k returns this spec for every index and b replaces any duration with -1.
     */
    public g0_2(FloatAnimationSpec spec) {
        this.V = 2;
        this.W = spec;
    }

    @Override
    public void onIndexSelected(int pos) {
        // For V = 0, W must be a UserConversationActivity. Every other V treats W as a
        // FeedFragment. The stored stories dialog, if present, is dismissed before the position
        // is passed to ma_2.u.
        int type = this.V;
        Object obj = this.W;
        switch (type) {
            case 0:
                UserConversationActivity userConversationActivity = (UserConversationActivity) obj;
                androidx.fragment.app.DialogFragment dialog = userConversationActivity.userStoriesDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ma_2.u(userConversationActivity, pos, false);
                return;
            default:
                FeedFragment feedFragment = (FeedFragment) obj;
                androidx.fragment.app.DialogFragment feedDialog = feedFragment.storiesDialog;
                if (feedDialog != null) {
                    feedDialog.dismiss();
                }
                ma_2.u(feedFragment.requireContext(), pos, false);
                return;
        }
    }

    /**
     * With V = 2 the result is always -1, whatever is passed in. Every other V returns the
     * argument unchanged, so 300 stays 300.
     */
    public long b(long animationDuration) {
        switch (this.V) {
            case 2:
                return -1L;
            default:
                return animationDuration;
        }
    }

    /**
     * The four list-update methods cast W to RecyclerView.Adapter whatever V holds, so W must be
     * an adapter whenever this object serves as a ListUpdateCallback.
     */
    @Override
    public void onChanged(int positionStart, int itemCount, Object payload) {
        ((RecyclerView.Adapter) this.W).notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    @Override
    public void onInserted(int positionStart, int itemCount) {
        ((RecyclerView.Adapter) this.W).notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onRemoved(int positionStart, int itemCount) {
        ((RecyclerView.Adapter) this.W).notifyItemRangeRemoved(positionStart, itemCount);
    }

    /**
     * Dispatches on V. With 0, W is a ProfileRefHolder. With 1, it is a NotificationsHolder. With
     * 2, it is a UserSettingsPresenter. Any other V treats W as a Context.
     */
    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        int type = this.V;
        Object obj = this.W;
        switch (type) {
            case 0:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(response, "response");
                // A null body ends the callback with nothing updated, and the fragment's isLoading
                // flag then stays as it was.
                UserConversationsResponse userConversationsResponse = (UserConversationsResponse) response.body();
                if (userConversationsResponse != null) {
                    // The holder's state is read as the conversations fragment. When it is null,
                    // the response is dropped.
                    ConversationsFragment conversationsFragment = (ConversationsFragment) ((ProfileRefHolder) obj).state;
                    if (conversationsFragment != null) {
                        conversationsFragment.updateRequestsCount(userConversationsResponse.getConversationRequestsCount());
                        conversationsFragment.isLoading = false;
                        return;
                    }
                    return;
                }
                return;
            case 1:
                CommonUtils.checkParameterNotNull(response, "response");
                // Only a successful response with a non-null body changes the notification state.
                boolean successful = response.isSuccessful();
                NotificationsHolder notificationsHolder = (NotificationsHolder) obj;
                if (successful) {
                    BaseResponse baseResponse = (BaseResponse) response.body();
                    if (baseResponse == null) {
                        return;
                    }
                    NotificationsTarget notificationsTarget = notificationsHolder.fragment;
                    if (notificationsTarget != null) {
                        NotificationsFragment notificationsFragment = (NotificationsFragment) notificationsTarget;
                        notificationsFragment.readDateUpdated = true;
                        // The stored count is reset to 0 and then read back, so the posted event
                        // carries the value actually in preferences after the write.
                        AppPreferences.putInt2(0, notificationsFragment.getContext(), "newNotificationsCount");
                        int newCount = AppPreferences.getPreferences(notificationsFragment.getContext()).getInt("newNotificationsCount", 0);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new NewNotificationEvent(3, newCount));
                        return;
                    }
                    return;
                }
                // An unsuccessful response ends here without any UI change or error message.
                NotificationsTarget notificationsTarget2 = notificationsHolder.fragment;
                return;
            case 2:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(response, "response");
                UserSettingsPresenter userSettingsPresenter = (UserSettingsPresenter) obj;
                // saved turns true only after the whole body has been copied to the file and
                // DownloadManager has been found to register it. Every other path shows the error
                // toast.
                boolean saved = false;
                if (response.isSuccessful()) {
                    ResponseBody responseBody = (ResponseBody) response.body();
                    if (responseBody != null) {
                        Context context2 = (Context) userSettingsPresenter.context;
                        try {
                            // The export is always written to the same file name in the app's
                            // external files directory, so each export overwrites the previous
                            // one.
                            File file = new File(context2.getExternalFilesDir(null) + File.separator + "personal_data.json");
                            InputStream input = null;
                            FileOutputStream fileOutputStream = null;
                            try {
                                // The body is copied in 4096-byte chunks until read returns -1.
                                // For example, a 10,000-byte body takes three reads of 4096, 4096
                                // and 1808 bytes.
                                byte[] buffer = new byte[4096];
                                // contentLength can be -1 when the server gives no length. It is
                                // only used in the progress log, so the copy does not depend on
                                // it.
                                long contentLength = responseBody.contentLength();
                                input = responseBody.byteStream();
                                fileOutputStream = new FileOutputStream(file);
                                long downloaded = 0L;
                                while (true) {
                                    int read = input.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    fileOutputStream.write(buffer, 0, read);
                                    downloaded += read;
                                    Log.d("FileUtils", "file download: " + downloaded + " of " + contentLength);
                                }
                                // Flushing before registration makes file.length() below include
                                // every byte that was written.
                                fileOutputStream.flush();
                                DownloadManager downloadManager = (DownloadManager) context2.getSystemService("download");
                                if (downloadManager != null) {
                                    // The file name serves as both title and description. The file
                                    // is registered as application/json, scannable by the media
                                    // scanner, with a completion notification shown.
                                    downloadManager.addCompletedDownload(file.getName(), file.getName(), true, "application/json", file.getAbsolutePath(), file.length(), true);
                                    saved = true;
                                } else {
                                    Log.e("FileUtils", "Download manager is null");
                                }
                            } catch (IOException e) {
                                // A read or write failure is only printed. saved is still false at
                                // this point, so the error toast follows.
                                e.printStackTrace();
                            } finally {
                                // The streams are closed whether the copy succeeded or not. A
                                // failing close escapes to the outer catch.
                                if (input != null) {
                                    input.close();
                                }
                                if (fileOutputStream != null) {
                                    fileOutputStream.close();
                                }
                            }
                        } catch (IOException closeException) {
                            // a failed close means the export is not reported as successful
                            saved = false;
                            closeException.printStackTrace();
                        }
                    }
                }
                // The toast duration 0 is Toast.LENGTH_SHORT.
                if (saved) {
                    Context context5 = (Context) userSettingsPresenter.context;
                    Toast.makeText(context5, context5.getString(R.string.successful), 0).show();
                    return;
                }
                Context context6 = (Context) userSettingsPresenter.context;
                Toast.makeText(context6, context6.getString(R.string.an_error_has_occurred), 0).show();
                return;
            default:
                // Here W is a plain Context. On failure, ma_2.b gets a null message because no
                // throwable exists for an HTTP error.
                if (response.isSuccessful()) {
                    Context context7 = (Context) obj;
                    Toast.makeText(context7, context7.getString(R.string.report_successful), 0).show();
                    return;
                } else {
                    ma_2.b((Context) obj, null);
                    return;
                }
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable throwable) {
        int type = this.V;
        Object obj = this.W;
        switch (type) {
            case 0:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(throwable, "t");
                // A cancelled call fails silently. Only other failures pass the throwable's
                // message to ma_2.b.
                if (!call.isCanceled()) {
                    ma_2.b((Context) ((ProfileRefHolder) obj).context, throwable.getMessage());
                    return;
                }
                return;
            case 1:
                // This branch alone tolerates a null throwable and passes a null message in that
                // case.
                ma_2.b((Context) ((NotificationsHolder) obj).context, throwable != null ? throwable.getMessage() : null);
                return;
            case 2:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(throwable, "t");
                // The failure reason is not shown. The user only sees the generic error text.
                Context context = (Context) ((UserSettingsPresenter) obj).context;
                Toast.makeText(context, context.getString(R.string.an_error_has_occurred), 0).show();
                return;
            default:
                ma_2.b((Context) obj, throwable.getMessage());
                return;
        }
    }

    /**
     * Moves are forwarded one item at a time, matching the single from/to pair that
     * ListUpdateCallback supplies.
     */
    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((RecyclerView.Adapter) this.W).notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * With V = 0, the spec at this index is taken from the list, so the index must be below the
     * list size or List.get throws. With V = 1, every index gets the same spring spec. Any other V
     * returns W itself as the spec. For a list built from a two-component vector, k(1) returns the
     * spec made from the component at index 1.
     */
    public FloatAnimationSpec k(int index) {
        Object obj = this.W;
        int type = this.V;
        switch (type) {
            case 0:
                return (FloatSpringSpec) ((List) obj).get(index);
            case 1:
                return (FloatSpringSpec) obj;
            default:
                return (FloatAnimationSpec) obj;
        }
    }

    /**
     * V is taken from the caller unchecked, so it must match the runtime type of obj for every
     * method that will be invoked.
     */
    public g0_2(Object obj, int type) {
        this.V = type;
        this.W = obj;
    }

    /**
     * Builds one FloatSpringSpec per index of the range 0 until size, with the vector's component at
     * that index as the third argument.
     */
    public g0_2(float dampingRatio, float stiffness, AnimationVector animationVector) {
        // V = 0 makes k index into the list built below. The list holds one spec for each index
        // from 0 up to the vector's reported size.
        this.V = 0;
        kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, animationVector.getSize$animation_core_release());
        // The size hint only sets the initial capacity, and the list grows as specs are added.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
        kotlin.collections.IntIterator it = range.iterator();
        while (it.hasNext()) {
            arrayList.add(new FloatSpringSpec(dampingRatio, stiffness, animationVector.get$animation_core_release(it.nextInt())));
        }
        this.W = arrayList;
    }

    public g0_2(float dampingRatio, float stiffness) {
        this.V = 1;
        // V = 1 makes k return this single spec for every index. Its third argument is fixed at
        // 0.01f rather than taken from a vector.
        this.W = new FloatSpringSpec(dampingRatio, stiffness, 0.01f);
    }
}
