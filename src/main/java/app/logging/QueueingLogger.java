/*
 * Implements the Logger interface by turning each call into a LogRecord tagged with the wrapped
 * logger and adding it to a caller-supplied queue, without writing any output. Only logFormatted
 * and logEvent keep their inputs as the record's arguments. The other methods add a record whose
 * arguments are null.
 */
package app.logging;

import java.util.Date;
import java.util.Queue;

public final class QueueingLogger implements logs.Logger {
    public final org.slf4j.helpers.b_2 logger;
    public final Queue queue;

    public final void enqueue(final Object[] array) {
        final LogRecord e = new LogRecord();
        final long currentTimeMillis = System.currentTimeMillis();
        final org.slf4j.helpers.b_2 logger = this.logger;
        e.logger = logger;
        e.arguments = array;
        final Thread currentThread = Thread.currentThread();
        currentThread.getName();
        // The queue is shared with whoever passed it in, so its own add rules apply; for example,
        // a capacity-bounded queue throws IllegalStateException when it is full.
        this.queue.add(e);
    }

    public QueueingLogger(final org.slf4j.helpers.b_2 logger, final Queue queue) {
        this.logger = logger;
        final String name = logger.V;
        this.queue = queue;
    }

    @Override
    public final void logThrowable(final String s, final Throwable t) {
        this.enqueue(null);
    }

    @Override
    public final void logFormatted(final String s) {
        this.enqueue(new Object[]{s});
    }

    @Override
    public final void logDebug(final String s) {
        this.enqueue(null);
    }

    @Override
    public final void logEvent(final Date date, final String s) {
        // Arguments keep the order date then message, for example [date, "started"].
        this.enqueue(new Object[]{date, s});
    }

    @Override
    public final void logInfo(final String s) {
        this.enqueue(null);
    }

    @Override
    public final void logTrace(final String s) {
        this.enqueue(null);
    }

    @Override
    public final void logWarn(final String s) {
        this.enqueue(null);
    }
}
