// Stand-in (small working replacement) for the B4A runtime class ActivityWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

/** The activity: its object is the activity's content BALayout. */
public class ActivityWrapper extends ViewWrapper<ViewGroup> {
    public void AddView(View view, int left, int top, int width, int height) {
        addView(getObject(), view, left, top, width, height);
    }

    /** Finishes the Activity that owns the layout. */
    public void Finish() {
        Context c = getObject().getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        if (c instanceof Activity) ((Activity) c).finish();
    }
}
