/*
 * An empty abstract subtype of SnackbarHost, used as a shared base type.
 */
package app.ui.feedback;

public abstract class SnackbarBase extends SnackbarHost {}
