package presenter;

/**
 * The screen a AutoRegisteringReceiver reports to.
 */
public interface AutoRegisteringReceiverListener {
}
