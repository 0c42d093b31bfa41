/*
 * Follows the first run. Started from the package launch intent with no stored flag, MainActivity
 * finishes at once and opens TOSActivity. Agreeing on that screen needs the checkbox; only then is
 * "1" stored under "firsttimeopen" and MainActivity restarted. This time it stays open and shows
 * its buttons.
 */
package bravetor.phonenumber.virtualnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CheckBox;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunShowsTermsAndAgreeingOpensMainScreen() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(main.isFinishing());
        Intent tos = TestSupport.next(main);
        assertEquals(TOSActivity.class.getName(), tos.getComponent().getClassName());

        TOSActivity terms = Robolectric.buildActivity(TOSActivity.class, tos).setup().get();
        // Pressing ok without ticking shows a toast and leaves the terms screen open, so the user
        // can still agree.
        terms.findViewById(R.id.ok).performClick();
        assertEquals("Please agree to the terms and condition", ShadowToast.getTextOfLatestToast());
        assertFalse(terms.isFinishing());

        ((CheckBox) terms.findViewById(R.id.checkbox)).setChecked(true);
        terms.findViewById(R.id.ok).performClick();
        // The flag must land in the same default preferences that MainActivity reads, or the
        // restarted screen would go back to the terms.
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(context).getString("firsttimeopen", null));
        Intent next = TestSupport.next(terms);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(terms.isFinishing());

        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
        assertNotNull(main.findViewById(R.id.server1));
    }
}
