// Stand-in for socialview (com.hendraanggrian, not served): its mention ArrayAdapter under the name the code uses.
package se;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Holds mention suggestions; the inherited filter matches the typed text against the start of
 * each username.
 */
public class SuggestionAdapter extends ArrayAdapter<MentionItem> {
    public SuggestionAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }
}
