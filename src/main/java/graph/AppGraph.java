package graph;

/**
 * The process-wide object graph that MyApp builds at start from its configuration.
 */
public final class AppGraph {
    public final GraphConfig config;

    public AppGraph(GraphConfig config) {
        if (config == null) {
            throw new NullPointerException("config");
        }
        this.config = config;
    }
}
