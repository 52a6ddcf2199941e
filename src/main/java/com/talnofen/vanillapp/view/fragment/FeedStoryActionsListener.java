package com.talnofen.vanillapp.view.fragment;

/**
 * Declares an interface with no members, so it imposes no methods on implementers.
 */
public interface FeedStoryActionsListener {
}
