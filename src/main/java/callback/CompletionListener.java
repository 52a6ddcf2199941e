package callback;

/**
 * Told once when a load has finished, successfully or not.
 */
public interface CompletionListener {
    void onComplete(boolean success);
}
