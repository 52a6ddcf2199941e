package app.chat;

/**
 * The screen a HomePresenter reports to; the callbacks cast it to HomeActivity.
 */
public interface HomeActivityPresenterListener {
}
