package modules;

/**
 * Module of the app component with no state; its bindings are built in di.ProviderSwitch.
 */
public final class DefaultModule {
}
