/*
 * Handles a tap on a story group in the feed and chooses what happens by whether the group belongs
 * to the signed-in user in the fragment's userSession. The user's own group either opens the
 * camera or offers a menu to view or create stories. Another user's group opens a
 * UserStoriesDialog that the fragment keeps in storiesDialog.
 */
package com.talnofen.vanillapp.view.fragment;

import android.content.Intent;

import androidx.compose.animation.core.g0_2;

import app.tasks.DispatchTask;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.UserSession;
import com.talnofen.vanillapp.model.ContextMenuItem;
import com.talnofen.vanillapp.model.user.story.MultipleUserStory;
import com.talnofen.vanillapp.model.user.story.UserStory;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.CameraActivity;
import com.talnofen.vanillapp.view.dialogfragment.UserStoriesDialog;

import java.util.ArrayList;
import java.util.List;

public final class FeedStoryClickHandler {
    public final FeedFragment fragment;

    public FeedStoryClickHandler(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    public final void onStoryClick(int i, List list) {
        // i must be a valid index into list, whose elements are MultipleUserStory groups; list and
        // i are passed on unchanged to the action chosen below.
        MultipleUserStory multipleUserStory = (MultipleUserStory) list.get(i);
        int userId = multipleUserStory.getUserId();
        FeedFragment feedFragment = this.fragment;
        UserSession userSession = feedFragment.userSession;
        if (userSession == null) {
            CommonUtils.throwUninitialized("userSession");
            throw null;
        } else if (userId == userSession.getUserId()) {
            List<UserStory> userStories2 = multipleUserStory.getUserStories();
            boolean z = true;
            // z ends true only for a non-null, empty story list; a null list leaves it false, so
            // the user gets the menu instead of the camera.
            if (userStories2 == null || userStories2.size() != 0) {
                z = false;
            }
            if (z) {
                feedFragment.startActivity(new Intent(feedFragment.requireContext(), CameraActivity.class));
                return;
            }
            ArrayList arrayList = new ArrayList();
            // The view item's DispatchTask is given the fragment, list and index; the create item
            // runs FeedActionRunnable case 2, which starts CameraActivity.
            ContextMenuItem contextMenuItem = new ContextMenuItem(0, feedFragment.getString(R.string.view_stories), 1, new DispatchTask(feedFragment, list, i, 8));
            ContextMenuItem contextMenuItem2 = new ContextMenuItem(0, feedFragment.getString(R.string.create_story), 1, new FeedActionRunnable(feedFragment, 2));
            arrayList.add(contextMenuItem);
            arrayList.add(contextMenuItem2);
            CommonUtils.showContextMenu(feedFragment.requireContext(), arrayList, null);
        } else {
            UserStoriesDialog userStoriesDialog = new UserStoriesDialog(list, i, new g0_2(feedFragment, 1));
            // Keeping the dialog in the fragment's field lets other fragment code reach the open
            // story dialog.
            feedFragment.storiesDialog = userStoriesDialog;
            userStoriesDialog.show(feedFragment.getParentFragmentManager(), "USER_STORY_DG");
        }
    }
}
