package dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.view.activity.LocationActivity;
import com.talnofen.vanillapp.view.activity.LocationActivityHolder;

/**
 * Tells why no location could be had and offers the way out. errorType 2 (permission): ask again,
 * or with openSettings open the app's settings; 3 (no location provider): open the location
 * settings; anything else: try again. Both settings pages come back as request 100, which tries
 * the location again whatever their result.
 */
public final class LocationErrorDialog extends Dialog {
    public final LocationActivityHolder holder;
    public final TextView titleView;
    public final TextView actionView;
    public int errorType = -1;
    public boolean openSettings;

    public LocationErrorDialog(LocationActivity activity, LocationActivityHolder holder) {
        super(activity, R.style.CustomDialog);
        this.holder = holder;
        setContentView(R.layout.dialog_location_error);
        setCancelable(false);
        this.titleView = findViewById(R.id.locationErrorTitleTextView);
        this.actionView = findViewById(R.id.locationErrorActionButton);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAction();
            }
        });
    }

    private void onAction() {
        LocationActivity activity = holder.activity;
        dismiss();
        if (errorType == 2 && openSettings) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, 100);
        } else if (errorType == 3) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 100);
        } else {
            activity.requestLocation();
        }
    }
}
