/*
 * Receives a call's outcome: either a Throwable on failure or a p0_2 response.
 */
package retrofit2;

public interface Callback {
    public void onFailure(Call call, Throwable t);

    public void onResponse(Call call, p0_2 response);
}
