/*
 * A cloneable call that can be enqueued with a Callback, cancelled or cloned.
 */
package retrofit2;

public interface Call<T> extends Cloneable {
	public androidx.appcompat.widget.v_2 v();

	public abstract void enqueue(Callback callback);

	public boolean L();

	public void cancel();

	public abstract Call clone();
}
