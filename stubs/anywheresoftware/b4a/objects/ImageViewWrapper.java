// Stand-in (small working replacement) for the B4A runtime class ImageViewWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

import anywheresoftware.b4a.BA;

/** An ImageView. */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
    public void Initialize(BA ba, String eventName) {
        initialize(ba, new ImageView(ba.context), eventName);
    }
}
