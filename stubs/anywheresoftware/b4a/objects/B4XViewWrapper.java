// Stand-in (small working replacement) for the B4A runtime class B4XViewWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

/** A cross-platform wrapper of any view. */
public class B4XViewWrapper extends ViewWrapper<Object> {
    private TextView text() {
        return (TextView) getObject();
    }

    public void AddView(View view, int left, int top, int width, int height) {
        addView((ViewGroup) getObject(), view, left, top, width, height);
    }

    public String getText() {
        return text().getText().toString();
    }

    public void setText(CharSequence value) {
        text().setText(value);
    }

    public void setTextColor(int color) {
        text().setTextColor(color);
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        text().setTextSize(size);
    }

    /** Sets the typeface and the text size of the font. */
    public void setFont(B4XFont font) {
        text().setTypeface(font.typeface);
        text().setTextSize(font.size);
    }

    /** vertical: TOP, CENTER or BOTTOM; horizontal: LEFT, CENTER or RIGHT. */
    public void SetTextAlignment(String vertical, String horizontal) {
        int v, h;
        switch (vertical.toUpperCase()) {
            case "TOP": v = Gravity.TOP; break;
            case "BOTTOM": v = Gravity.BOTTOM; break;
            default: v = Gravity.CENTER_VERTICAL;
        }
        switch (horizontal.toUpperCase()) {
            case "LEFT": h = Gravity.LEFT; break;
            case "RIGHT": h = Gravity.RIGHT; break;
            default: h = Gravity.CENTER_HORIZONTAL;
        }
        text().setGravity(v | h);
    }

    /** Background colour; a bordered background keeps its border. */
    @Override
    public void setColor(int color) {
        if (view().getBackground() instanceof GradientDrawable) ((GradientDrawable) view().getBackground()).setColor(color);
        else view().setBackgroundColor(color);
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        gd.setStroke(borderWidth, borderColor);
        gd.setCornerRadius(cornerRadius);
        view().setBackground(gd);
    }

    /** Shows the bitmap: as the image of an ImageView, else as the background. */
    public void SetBitmap(Bitmap bitmap) {
        if (getObject() instanceof ImageView) ((ImageView) getObject()).setImageBitmap(bitmap);
        else view().setBackground(new BitmapDrawable(view().getResources(), bitmap));
    }

    /** A typeface and a text size (a new B4XFont is the default typeface at 14). */
    public static class B4XFont {
        private Typeface typeface = Typeface.DEFAULT;
        private float size = 14;
    }

    public static class B4XBitmap extends AbsObjectWrapper<Bitmap> {
    }

    public static class XUI {
        public static B4XFont CreateFont(Typeface typeface, float size) {
            B4XFont font = new B4XFont();
            font.typeface = typeface;
            font.size = size;
            return font;
        }

        /** Loads the image scaled to width x height (to fit inside it when keepAspectRatio is true). */
        public static B4XBitmap LoadBitmapResize(String dir, String fileName, int width, int height,
                                                 boolean keepAspectRatio) throws IOException {
            Bitmap src;
            try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
                src = BitmapFactory.decodeStream(in);
            }
            if (src == null) throw new IOException("Cannot decode bitmap: " + fileName);
            int w = width, h = height;
            if (keepAspectRatio) {
                double scale = Math.min((double) width / src.getWidth(), (double) height / src.getHeight());
                w = Math.max(1, (int) Math.round(src.getWidth() * scale));
                h = Math.max(1, (int) Math.round(src.getHeight() * scale));
            }
            B4XBitmap b = new B4XBitmap();
            b.setObject(Bitmap.createScaledBitmap(src, w, h, true));
            return b;
        }

        public static String FileUri(String dir, String fileName) {
            if (File.getDirAssets().equals(dir)) return "file:///android_asset/" + fileName;
            return "file://" + dir + "/" + fileName;
        }
    }
}
