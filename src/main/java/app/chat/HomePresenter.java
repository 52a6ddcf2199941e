/*
 * Home-screen presenter that stores the Context and the HomeActivityPresenterListener read by
 * HomeDataCallback and ProfileUpdateCallback, and calls initialize() only after both fields are
 * assigned.
 */
package app.chat;

import android.content.Context;

import presenter.BasePresenter;

import com.talnofen.vanillapp.util.CommonUtils;

public final class HomePresenter extends BasePresenter {
    public final HomeActivityPresenterListener listener;

    public HomePresenter(Context context, HomeActivityPresenterListener homeActivityPresenterListener) {
        super(9);
        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(homeActivityPresenterListener, "homeActivityPresenterListener");
        this.listener = homeActivityPresenterListener;
        this.context = context;
        initialize();
    }
}
