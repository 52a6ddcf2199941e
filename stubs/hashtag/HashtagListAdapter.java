// Stand-in for socialview (com.hendraanggrian, not served): its default hashtag adapter (one text row per hashtag).
package hashtag;

import android.content.Context;

public class HashtagListAdapter extends HashtagSuggestionAdapter {
    public HashtagListAdapter(Context context) {
        super(context, android.R.layout.simple_dropdown_item_1line, android.R.id.text1);
    }
}
