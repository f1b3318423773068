// Stand-in (small working replacement) for the B4A runtime class ConcreteViewWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.view.View;

/** A wrapper of any View, for its position, size and visibility. */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
