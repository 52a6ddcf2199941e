package app.flags;

import android.os.Build;

/**
 * Holds only a constant; the SDK check runs once, when the class loads.
 */
public abstract class PendingIntentFlags {
  // Same value as PendingIntent.FLAG_IMMUTABLE; zero below API 23
  public static final int MUTABLE_FLAG = Build.VERSION.SDK_INT >= 23 ? 1 << 26 : 0;
}
