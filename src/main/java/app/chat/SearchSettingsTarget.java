package app.chat;

/**
 * The screen a SearchSettingsHolder reports its request results to (SearchSettingsActivity).
 */
public interface SearchSettingsTarget {
}
