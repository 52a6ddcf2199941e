package app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's main screens (through BaseSubscriptionActivity): an AppCompat activity.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
