/*
 * Checks the terms screen's two buttons: read starts a view intent for the terms page address, and
 * back finishes the screen.
 */
package bravetor.phonenumber.virtualnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsTest {

    @Test
    public void readOpensTheTermsLinkAndBackCloses() {
        TOSActivity terms = Robolectric.buildActivity(TOSActivity.class).setup().get();
        terms.findViewById(R.id.read).performClick();
        Intent view = TestSupport.next(terms);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The address is compared in full, so changing the terms link means changing this test
        // too.
        assertEquals("https://terms.example/document/edit", view.getDataString());

        terms.findViewById(R.id.back).performClick();
        assertTrue(terms.isFinishing());
    }
}
