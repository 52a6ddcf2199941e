/*
 * Settings-screen presenter that stores the Context and the UserSettingsActivityPresenterListener
 * that UserSettingsCallback casts to UserSettingsActivity, calling initialize() only after both
 * fields are set.
 */
package app.chat;

import android.content.Context;

import presenter.BasePresenter;

import com.talnofen.vanillapp.util.CommonUtils;

public final class UserSettingsPresenter extends BasePresenter {
    public final UserSettingsActivityPresenterListener listener;

    public UserSettingsPresenter(Context context, UserSettingsActivityPresenterListener userSettingsActivityPresenterListener) {
        super(9);
        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(userSettingsActivityPresenterListener, "userSettingsActivityPresenterListener");
        this.context = context;
        this.listener = userSettingsActivityPresenterListener;
        initialize();
    }
}
