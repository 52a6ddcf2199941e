/*
 * Pairs a logger with the argument array of one queued log call.
 */
package app.logging;

public final class LogRecord {
    public Object[] arguments;
    public org.slf4j.helpers.b_2 logger;
}
