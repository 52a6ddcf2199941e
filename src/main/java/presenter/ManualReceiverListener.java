package presenter;

/**
 * The screen a ManualReceiver reports to.
 */
public interface ManualReceiverListener {
}
