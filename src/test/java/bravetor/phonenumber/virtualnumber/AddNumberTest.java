/*
 * Checks the number request form. Submitting with an empty field shows a toast and no dialog. A
 * filled field shows a dialog, and only after three seconds of main-looper time does the form open
 * the success screen and finish.
 */
package bravetor.phonenumber.virtualnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AddNumberTest {

    @Test
    public void emptyFieldIsRefusedAndANumberIsSubmittedAfterThreeSeconds() {
        AddNewNumberActivity form = Robolectric.buildActivity(AddNewNumberActivity.class).setup().get();
        form.findViewById(R.id.submit).performClick();
        assertEquals("Please enter phone number", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) form.findViewById(R.id.no)).setText("+447700900123");
        form.findViewById(R.id.submit).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Idling for 2900 ms leaves the delayed step unrun, and the next 100 ms reaches 3000 ms,
        // so the two checks pin the delay from both sides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(TestSupport.next(form));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Submittedscuccessfully.class.getName(), TestSupport.next(form).getComponent().getClassName());
        assertTrue(form.isFinishing());
    }
}
