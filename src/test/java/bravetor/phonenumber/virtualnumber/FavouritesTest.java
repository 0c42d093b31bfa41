/*
 * Checks the favourites screen, which reads a JSON array from the "favlist" key of the
 * "favlistitem" preferences. With nothing stored, only the nodata view shows. Each stored entry
 * becomes one row, and its whichserver field picks the screen a tap opens. An entry with a plain
 * name shows it in region_title, while the server-3 entry, whose name is an image address, shows
 * imgdata instead and hides the text.
 */
package bravetor.phonenumber.virtualnumber;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Before
    public void setUp() {
        // Runs before each test so that screens loading images can call Picasso.
        TestSupport.installPicasso();
    }

    @Test
    public void nothingSavedShowsNodata() {
        FavouriteNumbersActivity favourites = Robolectric.buildActivity(FavouriteNumbersActivity.class).setup().get();
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.nodata).getVisibility());
        assertEquals(View.GONE, favourites.findViewById(R.id.rv).getVisibility());
    }

    @Test
    public void eachSavedNumberIsARowThatOpensItsServersScreen() {
        // commit writes synchronously, so the activity built next already reads both entries.
        RuntimeEnvironment.getApplication().getSharedPreferences("favlistitem", Context.MODE_PRIVATE).edit()
                .putString("favlist", "[{\"url\":\"https://sms24.me/en/numbers/447700900001\",\"whichserver\":\"1\","
                        + "\"name\":\"United Kingdom +447700900001\",\"flagimg\":\"0\"},"
                        + "{\"url\":\"https://mytempsms.com/receive-sms-online/x-2.html\",\"whichserver\":\"3\","
                        + "\"name\":\"https://mytempsms.com/static/phone/2.png\",\"flagimg\":\"https://mytempsms.com/f.png\"}]")
                .commit();
        FavouriteNumbersActivity favourites = Robolectric.buildActivity(FavouriteNumbersActivity.class).setup().get();
        assertEquals(View.GONE, favourites.findViewById(R.id.nodata).getVisibility());
        RecyclerView rv = TestSupport.loadedList(favourites, R.id.rv);
        assertEquals(2, rv.getChildCount());

        View text = rv.getChildAt(0);
        assertEquals("United Kingdom +447700900001", ((android.widget.TextView) text.findViewById(R.id.region_title)).getText().toString());
        assertEquals(View.GONE, text.findViewById(R.id.imgdata).getVisibility());
        // The whichserver "1" entry leads to VerificationActivity with its stored url passed
        // through unchanged.
        text.performClick();
        Intent open = TestSupport.next(favourites);
        assertEquals(VerificationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://sms24.me/en/numbers/447700900001", open.getStringExtra("url"));

        View image = rv.getChildAt(1);
        assertEquals(View.VISIBLE, image.findViewById(R.id.imgdata).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.region_title).getVisibility());
        // The server-3 entry opens ThirdServerVerificationActivity, starting at page 1.
        image.performClick();
        open = TestSupport.next(favourites);
        assertEquals(ThirdServerVerificationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("pageno", 0));
    }
}
