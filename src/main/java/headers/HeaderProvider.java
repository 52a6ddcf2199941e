package headers;

import java.util.Map;

/**
 * Supplies the HTTP headers that authenticated requests carry.
 */
public interface HeaderProvider {
    Map getHeaders();
}
