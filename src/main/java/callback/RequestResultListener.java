package callback;

/**
 * Told how a step that paused something ended: true to carry on where it stopped, false to move
 * on.
 */
public interface RequestResultListener {
    void onRequestResult(boolean success);
}
