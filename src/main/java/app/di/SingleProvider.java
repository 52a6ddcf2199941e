package app.di;

import javax.inject.Provider;

public final class SingleProvider implements Provider {
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider delegate;
  public volatile Object instance = UNINITIALIZED;

  public SingleProvider(Provider delegate) {
    this.delegate = delegate;
  }

  /**
   * Without a lock, concurrent first calls may each invoke the delegate; the last write to
   * instance wins.
   */
  @Override public final Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      Provider local = delegate;
      if (local == null) {
        // The delegate was already consumed, so the instance has been stored.
        result = instance;
      } else {
        result = local.get();
        // instance is written before delegate is cleared, so a reader that sees a null delegate
        // finds the stored value.
        instance = result;
        // Null out the reference to the provider. We are never going to need it again, so we
        // can make it eligible for GC.
        delegate = null;
      }
    }
    return result;
  }
}
