package components;

/**
 * Builder of the app component. Each module is created by the caller when it is still unset.
 */
public final class ComponentBuilder {
    public Object applicationModule;
    public Object defaultModule;
    public Object retrofitModule;
}
