// Stand-in (small working replacement) for the B4A runtime class Map, written for this project.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;
import java.util.LinkedHashMap;

/** A map that keeps insertion order. */
public class Map extends AbsObjectWrapper<Map.MyMap> {
    public static class MyMap extends LinkedHashMap<Object, Object> implements Serializable {
        private static final long serialVersionUID = 1L;
    }

    public void Initialize() {
        setObject(new MyMap());
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }

    public Object Remove(Object key) {
        return getObject().remove(key);
    }

    /** The values, in insertion order. */
    public List Values() {
        List list = new List();
        list.Initialize();
        for (Object v : getObject().values()) list.Add(v);
        return list;
    }

    public int getSize() {
        return getObject().size();
    }
}
