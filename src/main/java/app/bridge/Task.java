/*
 * Deferred work that a DelegateHelper queues and attachDelegate later runs.
 */
package app.bridge;

public abstract interface Task {
    public abstract void run();
    public abstract int getType();
}
