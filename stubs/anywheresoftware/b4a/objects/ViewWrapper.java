// Stand-in (small working replacement) for the B4A runtime class ViewWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.List;

import java.util.Locale;

/**
 * Base of the view wrappers. Views sit at absolute positions: left, top, width and height are the
 * values set in their BALayout.LayoutParams, so they are known before any layout pass.
 */
public abstract class ViewWrapper<T> extends AbsObjectWrapper<T> {
    protected View view() {
        return (View) getObject();
    }

    /** Sets the object and, for a non-empty event name, the click and long click events that have a sub. */
    protected void initialize(BA ba, T view, String eventName) {
        setObject(view);
        if (eventName == null || eventName.isEmpty()) return;
        String ev = eventName.toLowerCase(Locale.ROOT);
        View v = (View) view;
        if (ba.subExists(ev + "_click")) v.setOnClickListener(x -> ba.raiseEvent(x, ev + "_click"));
        if (ba.subExists(ev + "_longclick")) v.setOnLongClickListener(x -> {
            ba.raiseEvent(x, ev + "_longclick");
            return true;
        });
    }

    /** The BALayout params of the view, created from its current frame if it has none. */
    private BALayout.LayoutParams params() {
        View v = view();
        if (v.getLayoutParams() instanceof BALayout.LayoutParams) return (BALayout.LayoutParams) v.getLayoutParams();
        BALayout.LayoutParams lp = new BALayout.LayoutParams(v.getLeft(), v.getTop(), v.getWidth(), v.getHeight());
        v.setLayoutParams(lp);
        return lp;
    }

    /** The BALayout params of the view, or null. */
    private BALayout.LayoutParams baParams() {
        return view().getLayoutParams() instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) view().getLayoutParams() : null;
    }

    public int getLeft() {
        BALayout.LayoutParams lp = baParams();
        return lp != null ? lp.left : view().getLeft();
    }

    public int getTop() {
        BALayout.LayoutParams lp = baParams();
        return lp != null ? lp.top : view().getTop();
    }

    public int getWidth() {
        BALayout.LayoutParams lp = baParams();
        return lp != null ? lp.width : view().getWidth();
    }

    public int getHeight() {
        BALayout.LayoutParams lp = baParams();
        return lp != null ? lp.height : view().getHeight();
    }

    public void setLeft(int left) {
        params().left = left;
        view().requestLayout();
    }

    public void setTop(int top) {
        params().top = top;
        view().requestLayout();
    }

    public void setHeight(int height) {
        params().height = height;
        view().requestLayout();
    }

    public boolean getVisible() {
        return view().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getEnabled() {
        return view().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        view().setEnabled(enabled);
    }

    public Object getTag() {
        return view().getTag();
    }

    public void setTag(Object tag) {
        view().setTag(tag);
    }

    /** Sets the background colour. */
    public void setColor(int color) {
        view().setBackgroundColor(color);
    }

    public void Invalidate() {
        view().invalidate();
    }

    static void addView(ViewGroup parent, View child, int left, int top, int width, int height) {
        parent.addView(child, new BALayout.LayoutParams(left, top, width, height));
    }

    /** Every descendant of the group, depth-first. */
    static List allViewsRecursive(ViewGroup group) {
        List list = new List();
        list.Initialize();
        collect(group, list);
        return list;
    }

    private static void collect(ViewGroup group, List list) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            list.Add(child);
            if (child instanceof ViewGroup) collect((ViewGroup) child, list);
        }
    }
}
