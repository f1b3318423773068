// Stand-in (small working replacement) for the B4A runtime class IntentWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

/** An Intent. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
    /** uri "" means no data. */
    public void Initialize(String action, String uri) {
        Intent intent = new Intent(action);
        if (uri != null && !uri.isEmpty()) intent.setData(Uri.parse(uri));
        setObject(intent);
    }

    public void SetType(String type) {
        Intent intent = getObject();
        if (intent.getData() != null) intent.setDataAndType(intent.getData(), type);
        else intent.setType(type);
    }

    public void PutExtra(String name, Object value) {
        Intent intent = getObject();
        if (value instanceof String) intent.putExtra(name, (String) value);
        else if (value instanceof Integer) intent.putExtra(name, (int) (Integer) value);
        else if (value instanceof Long) intent.putExtra(name, (long) (Long) value);
        else if (value instanceof Double) intent.putExtra(name, (double) (Double) value);
        else if (value instanceof Float) intent.putExtra(name, (float) (Float) value);
        else if (value instanceof Boolean) intent.putExtra(name, (boolean) (Boolean) value);
        else if (value instanceof CharSequence) intent.putExtra(name, (CharSequence) value);
        else if (value instanceof Serializable) intent.putExtra(name, (Serializable) value);
        else intent.putExtra(name, String.valueOf(value));
    }

    /** Replaces the intent by a chooser with this title. */
    public void WrapAsIntentChooser(String title) {
        setObject(Intent.createChooser(getObject(), title));
    }
}
