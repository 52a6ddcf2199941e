package di;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application-level component type that GeneratedApplication reads from its component manager;
 * AppComponent is its only implementation.
 */
public interface GeneratedApplicationComponent extends SingletonComponent, GeneratedComponent {
}
