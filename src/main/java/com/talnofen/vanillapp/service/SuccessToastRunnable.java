/*
 * Runnable that picks a target type by kind. It casts target to a CreateStoryService or a
 * CreateUserStoryWorker, calls u5_2.l with that context and R.string.successful, and then posts a
 * StoryCreatedEvent.
 */
package com.talnofen.vanillapp.service;

import com.google.android.gms.internal.mlkit_common.u5_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;

import event.StoryCreatedEvent;

import org.greenrobot.eventbus.EventBus;

public final class SuccessToastRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The constructor takes target before kind. Callers must pass kind 0 or 1 with a
     * CreateStoryService and any other value with a CreateUserStoryWorker; a mismatched pair makes
     * run throw a ClassCastException.
     */
    public SuccessToastRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Every branch ends by posting a new StoryCreatedEvent on the default EventBus.
        switch (kind) {
            // Cases 0 and 1 behave the same, and both require target to be a CreateStoryService.
            case 0:
                CreateStoryService createStoryService = (CreateStoryService) target;
                u5_2.l(createStoryService, R.string.successful);
                EventBus.getDefault().post(new StoryCreatedEvent());
                return;
            case 1:
                CreateStoryService createStoryService2 = (CreateStoryService) target;
                u5_2.l(createStoryService2, R.string.successful);
                EventBus.getDefault().post(new StoryCreatedEvent());
                return;
            default:
                CreateUserStoryWorker createUserStoryWorker = (CreateUserStoryWorker) target;
                CommonUtils.checkParameterNotNull(createUserStoryWorker, "this$0");
                // For the worker, u5_2.l receives its application context rather than the worker
                // object itself.
                u5_2.l(createUserStoryWorker.getApplicationContext(), R.string.successful);
                EventBus.getDefault().post(new StoryCreatedEvent());
                return;
        }
    }

}
