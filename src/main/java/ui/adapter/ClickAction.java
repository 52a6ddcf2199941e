/*
 * Click listener that, on every click, hands a Context and the stored integer to ma_2.u with false
 * as the third argument. The mode given to the constructor decides how that Context is obtained
 * from data. Modes 0, 1 and 2 cast data itself to Context. Any other mode casts data to
 * MyProfileFragment and uses its requireContext(). All fields are final, so one instance repeats
 * the same call on each click.
 */
package ui.adapter;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.MyProfileFragment;

public final class ClickAction implements View.OnClickListener {

    public final int mode;

    public final Object data;

    public final int index;

    public ClickAction(Object userStoriesList, int userIndex, int mode) {
        this.mode = mode;
        this.data = userStoriesList;
        this.index = userIndex;
    }

    @Override
    public final void onClick(View view) {
        int userIndex = index;
        Object userStoriesList = data;
        // The type of data must match the mode. A non-Context with mode 0–2, or a
        // non-MyProfileFragment with any other mode, fails with ClassCastException when clicked,
        // not when constructed.
        switch (mode)
        {
            case 0: {
                final Context context = ((Context) userStoriesList);
                CommonUtils.checkParameterNotNull(context, "$context");
                final int index = userIndex;
                ma_2.u(context, index, false);
                break;
            }
            case 1: {
                final Context context = ((Context) userStoriesList);
                CommonUtils.checkParameterNotNull(context, "$context");
                final int index = userIndex;
                ma_2.u(context, index, false);
                break;
            }
            case 2: {
                final Context context = ((Context) userStoriesList);
                CommonUtils.checkParameterNotNull(context, "$context");
                final int index = userIndex;
                ma_2.u(context, index, false);
                break;
            }
            default: {
                final MyProfileFragment fragment = ((MyProfileFragment) userStoriesList);
                int state = MyProfileFragment.STATE_DEFAULT;
                CommonUtils.checkParameterNotNull(fragment, "this$0");
                // requireContext() throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                final Context context2 = fragment.requireContext();
                final int index2 = userIndex;
                ma_2.u(context2, index2, false);
            }
        }
    }
}
