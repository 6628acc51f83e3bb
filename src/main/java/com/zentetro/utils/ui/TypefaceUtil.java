package com.zentetro.utils.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

public class TypefaceUtil {

    /**
     * Replaces the static Typeface field named defaultFontName (e.g. "MONOSPACE") with the font
     * from the assets. Any failure is logged and the system font stays.
     */
    public static void overrideFont(Context context, String defaultFontName, String fontAssetPath) {
        try {
            Typeface customTypeface = Typeface.createFromAsset(context.getAssets(), fontAssetPath);
            Field field = Typeface.class.getDeclaredField(defaultFontName);
            field.setAccessible(true);
            field.set(null, customTypeface);
        } catch (Exception e) {
            Log.e("TypefaceUtil", "Font not overridden: " + e);
        }
    }
}
