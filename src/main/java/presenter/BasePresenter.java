package presenter;

import api.ApiInterface;

import receiver.ReceiverBase;

/**
 * Base of the screen presenters: the same as ReceiverBase, under the names the presenters use.
 */
public abstract class BasePresenter extends ReceiverBase {

    public BasePresenter(int kind) {
        super(kind);
    }

    public final void initialize() {
        init();
    }

    public final ApiInterface apiService() {
        return getApi();
    }
}
