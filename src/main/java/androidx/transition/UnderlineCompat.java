package androidx.transition;

import android.text.TextPaint;

import java.lang.reflect.Field;

/**
 * The app's underline helpers (see ColorUnderlineSpan): TextPaint keeps the underline's colour and
 * thickness in fields the SDK does not publish, so they are set by name.
 */
public final class UnderlineCompat {
    private UnderlineCompat() {
    }

    /** The colour the underline is drawn in. */
    public static void setUnderlineColor(TextPaint tp, int color) {
        set(tp, "underlineColor", color);
    }

    /** The underline's thickness in pixels. */
    public static void setUnderlineThickness(TextPaint tp, int thickness) {
        set(tp, "underlineThickness", (float) thickness);
    }

    private static void set(TextPaint tp, String name, Object value) {
        try {
            Field field = TextPaint.class.getField(name);
            field.set(tp, value);
        } catch (ReflectiveOperationException e) {
            // Without the field the underline keeps the text's colour and the default thickness.
        }
    }
}
