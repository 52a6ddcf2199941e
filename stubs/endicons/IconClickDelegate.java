// Stand-in for an end-icon delegate of Material's TextInputLayout (package-private in the served library): the icon that runs its action when tapped.
package endicons;

public class IconClickDelegate {
    public final Runnable action;

    public IconClickDelegate(Runnable action) {
        this.action = action;
    }

    public void handleClick() {
        if (action != null) {
            action.run();
        }
    }
}
