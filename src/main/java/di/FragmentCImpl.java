/*
 * Fragment-level component holding the app-wide component and the activity component it belongs
 * to. It implements many listener, callback and marker interfaces but declares no methods of its
 * own. One instance can therefore be handed to any code that expects one of those types, and that
 * code reaches the two parent components through its fields.
 */
package di;

import com.talnofen.vanillapp.view.dialogfragment.CommentDialogCallback;
import com.talnofen.vanillapp.view.dialogfragment.DialogActionsListener;
import com.talnofen.vanillapp.view.dialogfragment.DialogCallbacks;
import com.talnofen.vanillapp.view.dialogfragment.DialogCallbacksMarker;
import com.talnofen.vanillapp.view.dialogfragment.SettingsCallbacks;
import com.talnofen.vanillapp.view.dialogfragment.UserPostCommentsListener;
import com.talnofen.vanillapp.view.dialogfragment.UserStoryMarker;
import com.talnofen.vanillapp.view.dialogfragment.outgoinguservisits.OutgoingUserVisitListener;
import com.talnofen.vanillapp.view.fragment.FeedDialogCallbacks;
import com.talnofen.vanillapp.view.fragment.FeedPostActionsListener;
import com.talnofen.vanillapp.view.fragment.FeedStoryActionsListener;
import com.talnofen.vanillapp.view.fragment.FragmentEntryPoint;
import com.talnofen.vanillapp.view.fragment.NearbyUsersMarker;
import com.talnofen.vanillapp.view.fragment.ProfileFragmentListener;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class FragmentCImpl implements UserStoryMarker, DialogCallbacksMarker, SettingsCallbacks, CommentDialogCallback, UserPostCommentsListener, DialogActionsListener, DialogCallbacks, OutgoingUserVisitListener, FeedPostActionsListener, FeedDialogCallbacks, FragmentEntryPoint, ProfileFragmentListener, NearbyUsersMarker, FeedStoryActionsListener, FragmentComponent, GeneratedComponent {


    public final AppComponent appComponent;


    /**
     * Parent activity component; through it the fragment reaches the activity's app and retained
     * components.
     */
    public final ActivityComponentImpl activityCImpl;


    /**
     * Stores both references as given, with no checks.
     */
    public FragmentCImpl(AppComponent appComponent, ActivityComponentImpl activityCImpl) {
        super();
        this.appComponent = appComponent;
        this.activityCImpl = activityCImpl;
    }
}
