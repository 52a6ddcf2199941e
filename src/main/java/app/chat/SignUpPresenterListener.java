package app.chat;

/**
 * The screen a SignUpPresenter reports to; SignUpCallback casts it to SignUpActivity.
 */
public interface SignUpPresenterListener {
}
