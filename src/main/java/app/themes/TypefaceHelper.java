package app.themes;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceHelper {

    public static Typeface getMedium(Context context) {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public static Typeface getRegular(Context context) {
        return Typeface.DEFAULT;
    }
}
