package app.di;

import javax.inject.Provider;

/** An {@link Provider} which caches and returns a scoped instance. */
public final class ScopedProvider implements Provider {
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider delegate;
  public volatile Object instance = UNINITIALIZED;

  public ScopedProvider(Provider delegate) {
    this.delegate = delegate;
  }

  @Override public final Object get() {
    Object result = instance;
    // Double-checked locking; the volatile fields make the unlocked first read see a fully stored
    // instance.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          // delegate.get() may re-enter this method on the same thread and store an instance
          // first. A different result then throws, an identical one is accepted.
          result = delegate.get();
          Object currentInstance = instance;
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning " +
                "different results: " + currentInstance + " & " + result + ". This is likely " +
                "due to a circular dependency.");
          }
          // A null result is cached too, since only UNINITIALIZED triggers creation.
          instance = result;
          /* Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC. */
          delegate = null;
        }
      }
    }
    return result;
  }

  /**
   * Returns the given provider if it is already scoped, otherwise a new scoped provider
   * that delegates to it.
   */
  public static Provider of(Provider provider) {
    // Avoids wrapping an already scoped provider a second time.
    if (provider instanceof ScopedProvider) {
      return provider;
    }
    return new ScopedProvider(provider);
  }
}
