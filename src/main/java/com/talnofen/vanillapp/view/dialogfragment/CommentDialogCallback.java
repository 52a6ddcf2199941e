/*
 * Declares an interface with no methods, so implementing it requires no code.
 */
package com.talnofen.vanillapp.view.dialogfragment;

public interface CommentDialogCallback {
}
