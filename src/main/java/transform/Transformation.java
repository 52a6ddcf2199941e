/*
 * Size transform with two forms chosen by the constructor. The (width, height) form stores a u_2
 * built from those numbers and returns it whatever size is passed in. The no-argument form holds a
 * list whose entries are applied in order.
 */
package transform;

import androidx.core.view.u_2;

import java.util.ArrayList;
import java.util.List;

public final class Transformation implements Transform {
    public final int type;
    public final Object transforms;
    public Transformation(int width, int height) {
        this.type = 0;
        this.transforms = new u_2(width, height);
    }
    /**
     * In the list form, each entry's output becomes the next entry's input, and an empty list
     * returns the given size unchanged.
     */
    public u_2 apply(u_2 size) {
        int type = this.type;
        switch (type) {
            case 0: {
                return (u_2) this.transforms;
            }
            default: {
                for (Transform transform : (List<Transform>) this.transforms) {
                    size = ((Transformation) transform).apply(size);
                }
                return size;
            }
        }
    }
    public Transformation() {
        this.type = 1;
        this.transforms = new ArrayList<>();
    }
}
