package com.talnofen.vanillapp.view.dialogfragment;

/**
 * Empty interface; it declares no callbacks for implementers.
 */
public interface UserPostCommentsListener {
}
