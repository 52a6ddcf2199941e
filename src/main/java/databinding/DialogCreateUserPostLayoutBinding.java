/*
 * Holds the views of the post-creation dialog as public final fields. It has no inflate or bind
 * step: whoever creates it looks the views up and passes them in, and the constructor only stores
 * them.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView;

/**
 * Binding of dialog_create_user_post_layout: the post text, the followers-only check box, the send
 * button and the validation message.
 */
public final class DialogCreateUserPostLayoutBinding {
    public final RelativeLayout root;
    public final RelativeLayout bottomContainer;
    public final SocialAutoCompleteTextView contentEditText;
    public final MaterialCheckBox isPrivateSwitch;
    public final MaterialButton sendButton;
    public final TextView title;
    public final TextView validationTextView;

    /**
     * Each argument is stored as given, with no null check, so every field is exactly the view the
     * caller supplied. Callers must pass them in parameter order: root, bottom container, text
     * field, check box, send button, title, validation text.
     */
    public DialogCreateUserPostLayoutBinding(RelativeLayout root, RelativeLayout bottomContainer,
            SocialAutoCompleteTextView contentEditText, MaterialCheckBox isPrivateSwitch,
            MaterialButton sendButton, TextView title, TextView validationTextView) {
        this.root = root;
        this.bottomContainer = bottomContainer;
        this.contentEditText = contentEditText;
        this.isPrivateSwitch = isPrivateSwitch;
        this.sendButton = sendButton;
        this.title = title;
        this.validationTextView = validationTextView;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
