/*
 * Checks under Robolectric that the R constants resolve against the application's resources:
 * strings and a formatted template, colours, dialog themes and view tag ids, then every nested R
 * class by reflection. All tests read through one shared application context and do not depend on
 * each other's order.
 */
package com.google.accompanist.drawablepainter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stringsGiveTheirText() {
        assertEquals("On", context.getString(R.string.on));
        assertEquals("Close navigation menu", context.getString(R.string.close_drawer));
        // The template takes 42 as its format argument, so the result depends on the formatting.
        assertEquals("42 percent", context.getString(R.string.template_percent, 42));
    }

    @Test
    public void coloursGiveTheirColour() {
        // getColor returns a packed ARGB int, so the expected values include the alpha byte.
        assertEquals(0xFF000000, context.getColor(R.color.vector_tint_color));
        assertEquals(0xFFFFFFFF, context.getColor(R.color.vector_tint_theme_color));
    }

    @Test
    public void dialogThemesServeAsDialogThemes() {
        for (int theme : new int[] {R.style.DialogWindowTheme, R.style.FloatingDialogWindowTheme, R.style.FloatingDialogTheme}) {
            // The Dialog wraps the context in the given theme, so windowIsFloating is read from
            // that theme.
            TypedArray a = new Dialog(context, theme).getContext().obtainStyledAttributes(new int[] {android.R.attr.windowIsFloating});
            // The default of false makes a theme without the attribute fail.
            assertTrue(a.getBoolean(0, false));
            a.recycle();
        }
    }

    @Test
    public void idsServeAsViewTagKeys() {
        View view = new View(context);
        // Keyed setTag throws IllegalArgumentException unless the key is a resource id.
        view.setTag(R.id.wrapped_composition_tag, "composition");
        view.setTag(R.id.accessibility_custom_action_31, "action");
        assertEquals("composition", view.getTag(R.id.wrapped_composition_tag));
        assertEquals("action", view.getTag(R.id.accessibility_custom_action_31));
    }

    @Test
    public void everyConstantResolvesToItsTypeAndName() throws IllegalAccessException {
        Resources resources = context.getResources();
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // R fields are static, so the receiver is null.
                int id = field.getInt(null);
                // Each nested class's simple name, such as string, must equal the resource type
                // name.
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(field.getName(), resources.getResourceEntryName(id));
                count++;
            }
        }
        // Adding or removing any constant changes this total.
        assertEquals(60, count);
    }
}
