package app.network;

/**
 * The one setting that points the app at its backend. The code names its hosts as fixed URLs;
 * when the system property {@code vanillapp.server} holds an origin such as
 * {@code http://127.0.0.1:8080}, every such URL keeps its path and query but goes to that origin.
 * Without the property the URLs stay as written.
 */
public final class ServerUrl {
    public static final String PROPERTY = "vanillapp.server";

    private ServerUrl() {
    }

    public static String of(String url) {
        String origin = System.getProperty(PROPERTY);
        if (origin == null || origin.isEmpty()) {
            return url;
        }
        int scheme = url.indexOf("://");
        int path = scheme < 0 ? -1 : url.indexOf('/', scheme + 3);
        String rest = path < 0 ? "/" : url.substring(path);
        return origin.endsWith("/") ? origin.substring(0, origin.length() - 1) + rest : origin + rest;
    }
}
