// Stand-in for the location library the location screen was built on (not served): it reads the device location through Android's LocationManager.
package locationconfig;

import java.util.ArrayList;
import java.util.List;

import filter.TagFilter;

/** Which location sources are used, in priority order (2 GPS, 3 network), and an optional tag filter. */
public final class FilterConfig {
    public final List<Integer> priorities = new ArrayList<>();
    public TagFilter tagFilter;

    public FilterConfig() {
    }

    public FilterConfig(FilterConfig other) {
        this.priorities.addAll(other.priorities);
        this.tagFilter = other.tagFilter;
    }

    public void addPriority(int priority) {
        if (!priorities.contains(priority)) {
            priorities.add(priority);
        }
    }
}
