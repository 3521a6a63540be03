/*
 * Loads every generated resource ID under Robolectric and checks that each one resolves and that
 * its content can be read. The ids helper reads the public static int fields of one nested R class
 * by reflection. The three tests use those IDs to check names, then values such as strings,
 * colors, dimensions and styles, then file resources such as drawables, layouts, raw data, an
 * animation and an XML config.
 */
package com.belnotra.myzrgbdjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Both fields come from the Robolectric application, so each test reads the resources of the
     * app under test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    /**
     * Calling getInt(null) works only because the R classes hold static int fields; any other
     * field would throw. The order of the result follows getFields, which is not fixed.
     */
    private static int[] ids(Class<?> type) throws IllegalAccessException {
        Field[] fields = type.getFields();
        int[] ids = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            ids[i] = fields[i].getInt(null);
        }
        return ids;
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        int count = 0;
        // Walks every nested R class, so a new resource type is covered without changing this
        // test.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // Each ID must map back to package:type/name; for example, field mw_BDBDBD of
                // R.color must give "com.belnotra.myzrgbdjb:color/mw_BDBDBD".
                assertEquals("com.belnotra.myzrgbdjb:" + type.getSimpleName() + "/" + field.getName(),
                        res.getResourceName(field.getInt(null)));
                count++;
            }
        }
        // Pins the total field count, so adding or removing any resource means this number must
        // change.
        assertEquals(416, count);
    }

    @Test
    public void valuesLoad() throws Exception {
        for (int id : ids(R.string.class)) {
            assertFalse(res.getString(id).isEmpty());
        }
        for (int id : ids(R.color.class)) {
            // There is no assertion here; each color only has to resolve without throwing.
            res.getColor(id, null);
        }
        assertEquals(0xFFBDBDBD, res.getColor(R.color.mw_BDBDBD, null));
        assertEquals(0, res.getColor(R.color.eg_transparent, null));
        for (int id : ids(R.dimen.class)) {
            // A zero or negative dimension fails.
            assertTrue(res.getDimension(id) > 0);
        }
        for (int id : ids(R.style.class)) {
            // Applying each style to a fresh theme fails if a style cannot be applied.
            res.newTheme().applyStyle(id, true);
        }
        int[] themes = {R.style.SplashTheme, R.style.EgSdkDialog, R.style.EgSDK_Permission,
                R.style.mw_style_common_dialog, R.style.mw_style_dialog_custom, R.style.mw_style_dialog_loading,
                R.style.mw_style_login_success, R.style.mw_style_pay_center, R.style.qk_game_style_loading};
        // Each listed theme must resolve windowBackground, including through its parent styles,
        // because the last argument is true.
        for (int id : themes) {
            Resources.Theme theme = res.newTheme();
            theme.applyStyle(id, true);
            assertTrue(res.getResourceName(id),
                    theme.resolveAttribute(android.R.attr.windowBackground, new TypedValue(), true));
        }
    }

    @Test
    public void filesLoad() throws Exception {
        for (int id : ids(R.drawable.class)) {
            assertNotNull(res.getDrawable(id, null));
        }
        // Inflating against a parent with attachToRoot false turns the root's layout attributes
        // into LayoutParams without adding the view.
        FrameLayout parent = new FrameLayout(context);
        for (int id : ids(R.layout.class)) {
            assertNotNull(LayoutInflater.from(context).inflate(id, parent, false).getLayoutParams());
        }
        for (int id : ids(R.raw.class)) {
            // Try-with-resources closes each stream, and an empty raw file fails.
            try (InputStream in = res.openRawResource(id)) {
                assertTrue(in.readAllBytes().length > 0);
            }
        }
        assertNotNull(AnimationUtils.loadAnimation(context, R.anim.mw_login_success_enter));
        XmlResourceParser xml = res.getXml(R.xml.network_security_config);
        // Skips the start-document event and anything before the first element.
        while (xml.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("network-security-config", xml.getName());
    }
}
