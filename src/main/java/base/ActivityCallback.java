package base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.talnofen.vanillapp.view.activity.ActivityBase1;
import com.talnofen.vanillapp.view.activity.ActivityBase2;
import com.talnofen.vanillapp.view.activity.LocationActivityBase;

/**
 * Registered by the Hilt activity bases while they are constructed; once the activity has a
 * context it injects it. The id says which base registered it: 2, 5, 9 and 11 are ActivityBase2,
 * 6 is LocationActivityBase, every other id is ActivityBase1.
 */
public final class ActivityCallback implements OnContextAvailableListener {
    public final Object activity;
    public final int id;

    public ActivityCallback(Object activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.id) {
            case 2:
            case 5:
            case 9:
            case 11:
                ((ActivityBase2) this.activity).injectActivity();
                return;
            case 6: {
                LocationActivityBase locationActivity = (LocationActivityBase) this.activity;
                if (!locationActivity.injected) {
                    locationActivity.injected = true;
                    locationActivity.generatedComponent();
                }
                return;
            }
            default:
                ((ActivityBase1) this.activity).injectActivity();
                return;
        }
    }
}
