package androidx.appcompat.widget;

import android.view.View;

/**
 * View binding of a live chat message row (live_chat_message_object_layout): the root, then Y the
 * date, X the message frame, Z the row layout itself, a0 the message text, b0 the sender's photo
 * and c0 the sender's name.
 */
public final class j4_2 {
    public final View root;
    public final Object X;
    public final Object Y;
    public final Object Z;
    public final Object a0;
    public final Object b0;
    public final Object c0;

    public j4_2(View root, Object dateTextView, Object messageFrameLayout, Object rowLayout, Object messageTextView,
                Object profilePhotoImageView, Object usernameTextView) {
        this.root = root;
        this.Y = dateTextView;
        this.X = messageFrameLayout;
        this.Z = rowLayout;
        this.a0 = messageTextView;
        this.b0 = profilePhotoImageView;
        this.c0 = usernameTextView;
    }

    public View l() {
        return root;
    }
}
