// Stand-in (small working replacement) for the B4A runtime class Common, written for this project.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Random;

/** The B4A keywords. All members are static: generated code calls them through a null field. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final String CRLF = "\n";
    public static final Bit Bit = null;
    public static final Regex Regex = null;
    public static final Colors Colors = null;
    private static final Random random = new Random();

    /** Result of GetDeviceLayoutValues. */
    public static class LayoutValues {
        public float Scale;
        public int Width, Height;
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    private static DisplayMetrics metrics(BA ba) {
        Context c = ba != null && ba.context != null ? ba.context : BA.applicationContext;
        return c != null ? c.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100f * metrics(ba).widthPixels);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100f * metrics(ba).heightPixels);
    }

    public static int DipToCurrent(int length) {
        return (int) (length * metrics(null).density);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = metrics(ba);
        LayoutValues lv = new LayoutValues();
        lv.Scale = dm.density;
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        return lv;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static double Floor(double n) {
        return Math.floor(n);
    }

    public static double Ceil(double n) {
        return Math.ceil(n);
    }

    public static double Sqrt(double n) {
        return Math.sqrt(n);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int Asc(char c) {
        return c;
    }

    /** A random integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static void Log(String message) {
        android.util.Log.i("B4A", String.valueOf(message));
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    /**
     * Only an Intent or an IntentWrapper works here; B4A's StartActivity also takes an activity
     * module or its name as a string, which this cast rejects with ClassCastException.
     */
    public static void StartActivity(BA ba, Object activity) {
        Intent intent = activity instanceof IntentWrapper ? ((IntentWrapper) activity).getObject() : (Intent) activity;
        Context c = ba.context != null ? ba.context : BA.applicationContext;
        if (!(c instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Registers rs so that the next event with this name (from senderFilter, if not null) resumes it. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.registerWaitFor(event, rs, senderFilter);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) throws Exception {
        return callSub(component, sub, new Object[]{arg});
    }

    private static Object callSub(Object component, String sub, Object[] args) throws Exception {
        if (component instanceof B4AClass.ImplB4AClass) {
            return ((B4AClass.ImplB4AClass) component).ba.raiseEvent(null, sub, args);
        }
        if (!(component instanceof Class)) throw new IllegalArgumentException("Cannot call a sub of " + component);
        for (Method m : ((Class<?>) component).getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.getName().equalsIgnoreCase("_" + sub)
                    && m.getParameterCount() == args.length) {
                try {
                    return m.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
            }
        }
        return null;
    }
}
