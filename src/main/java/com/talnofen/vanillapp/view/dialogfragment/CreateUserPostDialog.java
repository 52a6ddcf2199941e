/*
 * Full-screen dialog for writing a user post. onCreate picks a full-screen style, and onCreateView
 * inflates the layout and binds six required child views into binding. onStart stretches the
 * window, and onViewCreated sets up the text field with mention, link and hashtag patterns, a
 * validating watcher and a hashtag suggestion adapter, then wires the send button. binding is the
 * state shared with ValidationTextWatcher, which reads it on every edit. It exists only between
 * onCreateView and onDestroyView, so the view-stage methods depend on that order.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.util.SpamHashtags;
import com.talnofen.vanillapp.view.fragment.FeedCommentListener;
import app.clicks.ClickDispatcher;
import databinding.DialogCreateUserPostLayoutBinding;
import hashtag.HashtagItem;
import hashtag.HashtagListAdapter;
import hashtag.HashtagSuggestionAdapter;

import java.util.List;
import java.util.regex.Pattern;

public final class CreateUserPostDialog extends DialogFragment {
    /**
     * Listener passed in by the creating screen; the no-argument constructor, which the fragment
     * framework uses when it recreates a fragment, leaves it null.
     */
    public final FeedCommentListener parentCallback;
    /**
     * Set in onCreateView and set back to null in onDestroyView; every reader here checks it with
     * requireNonNull before use.
     */
    public DialogCreateUserPostLayoutBinding binding;
    public static final int defaultFlag = 0;

    public CreateUserPostDialog() {
        this.parentCallback = null;
    }

    public CreateUserPostDialog(FeedCommentListener feedCommentListener) {
        this.parentCallback = feedCommentListener;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtils.checkParameterNotNull(inflater, "inflater");
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View view = inflater.inflate(R.layout.dialog_create_user_post_layout, container, false);
        // i always holds the ID currently being looked up, so when a lookup returns null the code
        // after the nested ifs can name the missing view.
        int i = R.id.bottomContainer;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
        if (relativeLayout != null) {
            i = R.id.contentEditText;
            SocialAutoCompleteTextView socialAutoCompleteTextView = (SocialAutoCompleteTextView) ViewBindings.findChildViewById(view, i);
            if (socialAutoCompleteTextView != null) {
                i = R.id.isPrivateSwitch;
                MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, i);
                if (materialCheckBox != null) {
                    i = R.id.sendButton;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                    if (materialButton != null) {
                        i = R.id.title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.validationTextView;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                // Reached only when all six children were found; the inflated view
                                // itself becomes the root, so the layout's top element must be a
                                // RelativeLayout or this cast throws ClassCastException.
                                DialogCreateUserPostLayoutBinding viewBinding = new DialogCreateUserPostLayoutBinding((RelativeLayout) view, relativeLayout, socialAutoCompleteTextView, materialCheckBox, materialButton, textView, textView2);
                                this.binding = viewBinding;
                                RelativeLayout root = viewBinding.getRoot();
                                CommonUtils.checkNamedNotNull(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Example: if contentEditText is absent, i still equals R.id.contentEditText and the
        // message ends with that resource's full name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference stops this fragment from holding the destroyed views; any later
        // read of binding fails its requireNonNull check.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            CommonUtils.requireNonNull(window);
            // -1 for width and height is MATCH_PARENT, so the dialog fills the window. Nothing is
            // done when there is no dialog.
            window.setLayout(-1, -1);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        CommonUtils.checkParameterNotNull(view, "view");
        DialogCreateUserPostLayoutBinding viewBinding = this.binding;
        CommonUtils.requireNonNull(viewBinding);
        SocialAutoCompleteTextView socialAutoCompleteTextView = viewBinding.contentEditText;
        socialAutoCompleteTextView.setMentionEnabled(true);
        socialAutoCompleteTextView.setHyperlinkEnabled(true);
        // A mention is @ followed by one or more word characters, plus signs or dots; the group
        // captures the name without the @.
        socialAutoCompleteTextView.setMentionPattern(Pattern.compile("@([\\w+.]+)"));
        // A hashtag is # followed by ASCII letters, digits, underscores or the listed Turkish
        // letters; any other character ends the tag.
        socialAutoCompleteTextView.setHashtagPattern(Pattern.compile("#([a-zA-Z0-9ğüşöçıİĞÜŞÖÇ_]+)"));
        socialAutoCompleteTextView.setDropDownBackgroundResource(R.drawable.dropdown_bg);
        // Kind 0 makes the watcher check the text on each change and show the error line, or pass
        // it to mb_2.d, through this dialog's binding.
        socialAutoCompleteTextView.addTextChangedListener(new ValidationTextWatcher(this, socialAutoCompleteTextView, 0));
        // The adapter is filled from the fixed SpamHashtags list, one HashtagItem per string,
        // before it is attached to the text field.
        HashtagSuggestionAdapter hashtagAdapter = new HashtagListAdapter(requireContext());
        for (String str : (List<String>) SpamHashtags.spamHashtags) {
            hashtagAdapter.add(new HashtagItem(str));
        }
        // binding is read again before each use; nothing in this synchronous method changes it, so
        // every read returns the same object.
        viewBinding = this.binding;
        CommonUtils.requireNonNull(viewBinding);
        viewBinding.contentEditText.setHashtagAdapter(hashtagAdapter);
        viewBinding = this.binding;
        CommonUtils.requireNonNull(viewBinding);
        // The send click goes to a ClickDispatcher created with code 16 and this dialog as its
        // target.
        viewBinding.sendButton.setOnClickListener(new ClickDispatcher(this, 16));
    }
}
