package binding;

import androidx.lifecycle.SavedStateHandle;

import component.ViewModelBuilder;

import di.ActivityRetainedCImpl;
import di.AppComponent;

import viewmodel.CloseableRegistry;

/**
 * Builder of the view model component. HiltViewModelFactory sets the saved state and the lifecycle
 * of each view model before it builds the component from the two parents kept here.
 */
public final class LikeNotificationBinding implements ViewModelBuilder {
    public final AppComponent singletonComponent;
    public final ActivityRetainedCImpl activityRetainedComponent;
    public SavedStateHandle savedStateHandle;
    public CloseableRegistry viewModelLifecycle;

    public LikeNotificationBinding(AppComponent singletonComponent, ActivityRetainedCImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
