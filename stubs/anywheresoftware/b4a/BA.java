// Stand-in (small working replacement) for the B4A runtime class BA, written for this project.
package anywheresoftware.b4a;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/** Raises events on one events target (a class instance or a module) and holds its sub table. */
public class BA {
    /** The sender of the event whose sub is running (Common.Sender). */
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** The application context, kept for static helpers (File, Toast, Typeface). */
    public static Context applicationContext;

    public final Context context;
    public final Object eventsTarget;
    public final String className;
    public HashMap<String, Method> htSubs;
    private final HashMap<String, ArrayList<Object[]>> waitFors = new HashMap<>();
    private Exception lastException;

    public BA(Context context, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = context;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs != null ? htSubs : new HashMap<>();
        this.className = className;
        if (context != null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
        }
    }

    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this(parent.context, eventsTarget, htSubs, className);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    /** Fills htSubs with every public method whose name starts with "_", keyed by its lower-cased name. */
    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getMethods()) {
            if (m.getName().startsWith("_")) htSubs.put(m.getName().toLowerCase(Locale.ROOT), m);
        }
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey("_" + sub.toLowerCase(Locale.ROOT));
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    /** Registers a resumable sub that the next matching event resumes (senderFilter null matches any sender). */
    public void registerWaitFor(String event, ResumableSub rs, Object senderFilter) {
        waitFors.computeIfAbsent(event.toLowerCase(Locale.ROOT), k -> new ArrayList<>()).add(new Object[]{rs, senderFilter});
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * allowDuringPause is never read here, so an event runs whatever state the activity is in; the
     * B4A runtime instead ignores events raised while the activity is paused unless this flag is
     * set.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
                              Object... params) {
        String ev = event.toLowerCase(Locale.ROOT);
        if (params == null) params = new Object[0];
        Object prev = senderHolder.get();
        senderHolder.set(sender);
        try {
            ResumableSub rs = takeWaitFor(ev, sender);
            if (rs != null) {
                rs.resume(this, params);
                return null;
            }
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub("_" + ev, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
                senderHolder.set(sender);
            }
            Method m = htSubs.get("_" + ev);
            if (m == null) {
                if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + ev + " was not found in " + className);
                return null;
            }
            return m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw asRuntime(e.getCause());
        } catch (Exception e) {
            throw asRuntime(e);
        } finally {
            senderHolder.set(prev);
        }
    }

    private ResumableSub takeWaitFor(String ev, Object sender) {
        ArrayList<Object[]> list = waitFors.get(ev);
        if (list == null) return null;
        for (Iterator<Object[]> it = list.iterator(); it.hasNext(); ) {
            Object[] w = it.next();
            if (w[1] == null || w[1] == sender) {
                it.remove();
                return (ResumableSub) w[0];
            }
        }
        return null;
    }

    private static RuntimeException asRuntime(Throwable t) {
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    public static String NumberToString(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return Double.toString(value);
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static String ObjectToString(Object o) {
        if (o == null) return "null";
        if (o instanceof Number) return NumberToString(((Number) o).doubleValue());
        return o.toString();
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o).trim());
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character) return (Character) o;
        return ObjectToString(o).charAt(0);
    }

    /** Index of the first value equal to test, or -1. Numbers compare by value, anything else by text. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue()) return i;
            } else if (ObjectToString(test).equals(ObjectToString(v))) {
                return i;
            }
        }
        return -1;
    }
}
