// Stand-in (small working replacement) for the B4A runtime class PanelWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A Panel: a BALayout holding views at absolute positions. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public void Initialize(BA ba, String eventName) {
        initialize(ba, new BALayout(ba.context), eventName);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        addView(getObject(), view, left, top, width, height);
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public BA.IterableList GetAllViewsRecursive() {
        return allViewsRecursive(getObject());
    }
}
