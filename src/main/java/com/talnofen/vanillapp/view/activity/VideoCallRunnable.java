/*
 * Bundles deferred call-screen actions for VideoCallActivity into a Runnable, chosen by index:
 * hanging up, replaying a button tap, reporting failure, or simply finishing the call. Arrow cases
 * never fall through, so exactly one action runs per run().
 */
package com.talnofen.vanillapp.view.activity;

import com.google.android.gms.internal.mlkit_common.u5_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.webrtc.CallSignaling;

public final class VideoCallRunnable implements Runnable {
    public final int index;
    public final VideoCallActivity activity;

    public VideoCallRunnable(VideoCallActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int idx = this.index;
        VideoCallActivity activity = this.activity;
        switch (idx) {
            // Unlike the hang-up button, this path never withdraws a pending offer; it only ends
            // signaling when present and then finishes.
            case 0 -> {
                boolean callActive = VideoCallActivity.isCallActive;
                CommonUtils.checkParameterNotNull(activity, "this$0");
                CallSignaling callSignaling = activity.callSignaling;

                if (callSignaling != null) {
                    callSignaling.endCall(activity.sessionId);
                }

                activity.finishCall();
            }
            case 1 -> {
                boolean callActive = VideoCallActivity.isCallActive;
                CommonUtils.checkParameterNotNull(activity, "this$0");
                androidx.compose.ui.node.r0_2 binding = activity.binding;
                // binding must be set before this runs; otherwise throwUninitialized is called,
                // and if it returns, throw null raises NullPointerException.
                if (binding == null) {
                    CommonUtils.throwUninitialized("binding");
                    throw null;
                }
                FloatingActionButton fab = (FloatingActionButton) binding.X;
                // performClick runs whatever click listener the button has, so this reuses the tap
                // handling rather than duplicating it.
                fab.performClick();
            }
            case 2 -> {
                boolean callActive = VideoCallActivity.isCallActive;
                CommonUtils.checkParameterNotNull(activity, "this$0");
                // The string resource is loaded and checked for null before being passed on with
                // the activity.
                String str = activity.getString(R.string.failed);
                CommonUtils.checkNamedNotNull(str, "getString(R.string.failed)");
                u5_2.m(activity, str);
            }
            case 3 -> {
                CommonUtils.checkParameterNotNull(activity, "this$0");
                // Index 3 passes the resource id itself rather than a loaded string, then ends the
                // call.
                u5_2.l(activity, R.string.connection_not_established);
                boolean callActive = VideoCallActivity.isCallActive;
                activity.finishCall();
            }
            case 4 -> {
                CommonUtils.checkParameterNotNull(activity, "this$0");
                boolean callActive = VideoCallActivity.isCallActive;
                activity.finishCall();
            }
            // Index 5 and above, as well as negative indices, just finish the call.
            default -> {
                CommonUtils.checkParameterNotNull(activity, "this$0");
                boolean callActive = VideoCallActivity.isCallActive;
                activity.finishCall();
            }
        }
    }
}
