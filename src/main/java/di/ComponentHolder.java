/*
 * Keeps one ProviderSwitch, fixed at construction.
 */
package di;

public final class ComponentHolder {
    public final ProviderSwitch provider;

    public ComponentHolder(ProviderSwitch provider) {
        this.provider = provider;
    }
}
