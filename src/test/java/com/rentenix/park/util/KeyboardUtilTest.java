/*
 * Types a plate on VehicleAddActivity's KeyboardView through AppHost.tapKey and reads the plate
 * cells back, then loads both keyboard XML files directly to check each key's code against its
 * label and against StringUtil.checkPlate. The first test boots AppHost before building the
 * activity; the second uses only the application context.
 */
package com.rentenix.park.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.TextView;

import com.rentenix.park.AppHost;
import com.rentenix.park.R;
import com.rentenix.park.ui.activity.vehicle.VehicleAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The plate keyboard on the add-vehicle screen: keys tapped on the real KeyboardView fill the
 * plate cells, the switch key swaps province and letter keyboards, delete steps back.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardUtilTest {

    @Test
    public void tappedKeysFillThePlate() throws Exception {
        AppHost.boot();
        VehicleAddActivity activity = Robolectric.buildActivity(VehicleAddActivity.class).setup().get();
        KeyboardView keyboard = activity.findViewById(R.id.keyboardView);
        TextView plate = activity.findViewById(R.id.tv_plate_num);

        // Clicking the first plate cell is what makes the keyboard visible.
        activity.findViewById(R.id.tv_1).performClick();
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // Province, letter and five digits: seven characters, the ordinary plate length.
        for (String key : new String[] {"京", "A", "1", "2", "3", "4", "5"}) {
            AppHost.tapKey(keyboard, key);
        }
        assertEquals("京A12345", plate.getText().toString());
        assertTrue(StringUtil.checkPlate(plate.getText().toString()));

        AppHost.tapKey(keyboard, "省份");
        assertTrue(hasKey(keyboard.getKeyboard(), "京"));
        AppHost.tapKey(keyboard, "ABC");
        assertTrue(hasKey(keyboard.getKeyboard(), "A"));
        // Two deletes drop the last two characters, so 京A12345 becomes 京A123.
        AppHost.tapKey(keyboard, "删除");
        AppHost.tapKey(keyboard, "删除");
        assertEquals("京A123", plate.getText().toString());
    }

    /** Each key sends its own character; the keys give only what a plate may hold. */
    @Test
    public void keysSendTheirCharacters() {
        Context context = RuntimeEnvironment.getApplication();
        for (int xml : new int[] {R.xml.keyboard_province, R.xml.keyboard_letter}) {
            for (Keyboard.Key key : new Keyboard(context, xml).getKeys()) {
                int code = key.codes[0];
                // Delete and mode-change keys send no character, so they are skipped.
                if (code == Keyboard.KEYCODE_DELETE || code == Keyboard.KEYCODE_MODE_CHANGE) {
                    continue;
                }
                String label = key.label.toString();
                // The first code read as a char must equal the label, e.g. the key labelled A
                // carries code 65.
                assertEquals(label, String.valueOf((char) code));
                // Province keys are tried as the first character and letter-keyboard keys as the
                // last, so every letter or digit key must be valid in the final position.
                String plate = xml == R.xml.keyboard_province ? label + "A12345" : "云A1234" + label;
                assertTrue(label, StringUtil.checkPlate(plate));
            }
        }
        // Since every letter-keyboard key passed above, this also shows that keyboard offers no I.
        assertFalse(StringUtil.checkPlate("云A1234I"));
    }

    private static boolean hasKey(Keyboard keyboard, String label) {
        for (Keyboard.Key key : keyboard.getKeys()) {
            // Keys without a label are skipped; contentEquals compares against the CharSequence
            // label.
            if (key.label != null && label.contentEquals(key.label)) {
                return true;
            }
        }
        return false;
    }

}
