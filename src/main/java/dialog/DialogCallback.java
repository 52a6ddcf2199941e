package dialog;

/**
 * Callback type of a dialog's owner; it declares no members.
 */
public interface DialogCallback {
}
