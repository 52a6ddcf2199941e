/*
 * Reacts to a story deletion result for the stories dialog. On success it sets eventPending, drops
 * the story whose id matches userStoryId from the first story group, and calls goToPreviousGroup
 * when groupIndex is 0. On error it passes the dialog to y5_2.u.
 */
package com.talnofen.vanillapp.view.dialogfragment

import com.google.android.gms.internal.mlkit_common.y5_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.BaseResponse
import com.talnofen.vanillapp.model.user.story.MultipleUserStory
import app.network.Resource

class DeleteUserStoryCallback(private val dialog: UserStoriesDialog, private val userStoryId: Int?) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        val result = p1 as Resource<*>
        // Status ordinal: 0 = success, 1 = error
        when (result.status.ordinal) {
            0 -> {
                val response = result.data as BaseResponse?
                userStoryId as Int

                dialog.eventPending = true

                y5_2.s(R.string.deleted, dialog)

                val storyGroup = dialog.storyGroups[0] as MultipleUserStory
                // Keeps every story except the deleted id, and stores the copy back in the group.
                // A null list yields null, which is stored back as well.
                val updatedList = dialog.storyGroups[0].userStories?.filter {
                    it.userStoryId != userStoryId
                }?.toMutableList()

                storyGroup.userStories = updatedList

                if (dialog.groupIndex == 0) {
                    dialog.goToPreviousGroup()
                }
            }
            1 -> {
                y5_2.u(dialog)
            }
        }
    }
}
