/*
 * Walks the first server's three screens. CountriesActivity lists countries and passes the chosen
 * country's page address to NumersActivity, whose rows open VerificationActivity with one number's
 * messages. Each screen fills its RecyclerView from a background load, so each step waits with
 * TestSupport.loadedList before touching rows. The other tests cover the search box, the next-page
 * button, the favourites store shared with FavouriteNumbersActivity, and the loading dialog on
 * destroy.
 */
package bravetor.phonenumber.virtualnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirstServerTest {

    @Before
    public void setUp() {
        TestSupport.installPicasso();
    }

    @Test
    public void countriesThenNumbersThenMessages() {
        CountriesActivity countries = Robolectric.buildActivity(CountriesActivity.class).setup().get();
        RecyclerView list = TestSupport.loadedList(countries, R.id.rv);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("United Kingdom", text(list, 0, R.id.region_title));
        list.getChildAt(0).performClick();
        Intent open = TestSupport.next(countries);
        // The country row carries the numbers page address as its "url" extra, which the numbers
        // screen reads back.
        assertEquals("https://sms24.me/en/countries/gb", open.getStringExtra("url"));

        NumersActivity numbers = Robolectric.buildActivity(NumersActivity.class, open).setup().get();
        list = TestSupport.loadedList(numbers, R.id.rv);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("+447700900001", text(list, 0, R.id.region_title));
        list.getChildAt(0).performClick();
        open = TestSupport.next(numbers);

        // The intent from the number row is replayed unchanged, so VerificationActivity reads
        // whatever extras NumersActivity put on it.
        VerificationActivity messages = Robolectric.buildActivity(VerificationActivity.class, open).setup().get();
        list = TestSupport.loadedList(messages, R.id.rv);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Amazon", text(list, 0, R.id.region_title));
        assertEquals("Your Amazon verification code is 482913", text(list, 0, R.id.region_counter));
        assertEquals("3 minutes ago", text(list, 1, R.id.time_ago));
    }

    @Test
    public void searchNarrowsTheCountriesAndNoMatchLeavesThem() {
        // Holding the load makes the first search text arrive while the list is still empty, so
        // that filter changes nothing and all five countries appear afterwards.
        List<Runnable> held = TestSupport.holdTasks();
        CountriesActivity countries = Robolectric.buildActivity(CountriesActivity.class).setup().get();
        EditText search = countries.findViewById(R.id.searchcountry);
        TestSupport.runHeld(held);
        search.setText("United");   // the fetched countries still wait for the main thread
        RecyclerView list = TestSupport.loadedList(countries, R.id.rv);
        assertEquals(5, list.getAdapter().getItemCount());
        // A search with no match shows a toast and keeps the full list rather than emptying it.
        search.setText("zz");
        assertEquals("No Country Found..", ShadowToast.getTextOfLatestToast());
        assertEquals(5, list.getAdapter().getItemCount());
        // "STATES" finding "United States" shows that matching ignores case and also matches
        // inside the name.
        search.setText("STATES");
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is laid out again because the rows attached earlier belong to the unfiltered
        // list.
        list = TestSupport.loadedList(countries, R.id.rv);
        assertEquals("United States", text(list, 0, R.id.region_title));
    }

    @Test
    public void nextPageShowsThatPagesMessages() {
        VerificationActivity messages = Robolectric.buildActivity(VerificationActivity.class, numberPage()).setup().get();
        TestSupport.loadedList(messages, R.id.rv);
        // Next page starts a fresh VerificationActivity with pageno one higher, here 1 to 2,
        // rather than reloading in place.
        messages.findViewById(R.id.nextpage).performClick();
        Intent page2 = TestSupport.next(messages);
        assertEquals(2, page2.getIntExtra("pageno", 0));

        messages = Robolectric.buildActivity(VerificationActivity.class, page2).setup().get();
        RecyclerView list = TestSupport.loadedList(messages, R.id.rv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Telegram", text(list, 0, R.id.region_title));
        assertEquals("25 minutes ago", text(list, 1, R.id.time_ago));
    }

    @Test
    public void favouriteIsSavedOnceAndListed() {
        VerificationActivity messages = Robolectric.buildActivity(VerificationActivity.class, numberPage()).setup().get();
        // The first tap stores the number; the second finds the same entry and refuses a
        // duplicate.
        messages.findViewById(R.id.addfav).performClick();
        assertEquals("Added To Favourite", ShadowToast.getTextOfLatestToast());
        messages.findViewById(R.id.addfav).performClick();
        assertEquals("Number Already Added", ShadowToast.getTextOfLatestToast());

        FavouriteNumbersActivity favourites = Robolectric.buildActivity(FavouriteNumbersActivity.class).setup().get();
        RecyclerView list = TestSupport.loadedList(favourites, R.id.rv);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("United Kingdom +447700900001", text(list, 0, R.id.region_title));
        // The saved entry keeps the number's page address, so the favourite opens the same
        // messages as the original screen.
        list.getChildAt(0).performClick();
        Intent open = TestSupport.next(favourites);
        assertEquals(VerificationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://sms24.me/en/numbers/447700900001", open.getStringExtra("url"));

        messages = Robolectric.buildActivity(VerificationActivity.class, open).setup().get();
        list = TestSupport.loadedList(messages, R.id.rv);
        assertEquals("Your Amazon verification code is 482913", text(list, 0, R.id.region_counter));
    }

    @Test
    public void leavingWhileNumbersLoadClosesTheDialog() {
        // With tasks held, the load never finishes, so the dialog shown for it is still up when
        // destroy runs; the assertion shows that destroying the screen leaves it closed.
        TestSupport.holdTasks();
        Intent country = new Intent(RuntimeEnvironment.getApplication(), NumersActivity.class)
                .putExtra("url", "https://sms24.me/en/countries/gb");
        Robolectric.buildActivity(NumersActivity.class, country).setup().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Builds the intent a number row would send: the number's page url, the label that later
     * becomes the favourite's name, and page 1.
     */
    private static Intent numberPage() {
        Context context = RuntimeEnvironment.getApplication();
        return new Intent(context, VerificationActivity.class)
                .putExtra("url", "https://sms24.me/en/numbers/447700900001")
                .putExtra("no", "United Kingdom +447700900001")
                .putExtra("pageno", 1);
    }

    /**
     * getChildAt counts only attached rows, so the row must lie within the 5000-pixel layout that
     * loadedList applies.
     */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
