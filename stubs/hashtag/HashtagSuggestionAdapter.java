// Stand-in for socialview (com.hendraanggrian, not served): the hashtag ArrayAdapter type under the name the code uses.
package hashtag;

import android.content.Context;
import android.widget.ArrayAdapter;

public class HashtagSuggestionAdapter extends ArrayAdapter<HashtagItem> {
    public HashtagSuggestionAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }
}
