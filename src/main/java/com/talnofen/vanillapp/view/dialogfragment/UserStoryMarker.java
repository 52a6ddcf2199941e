package com.talnofen.vanillapp.view.dialogfragment;

/**
 * Empty marker interface; nothing to implement.
 */
public interface UserStoryMarker {
}
