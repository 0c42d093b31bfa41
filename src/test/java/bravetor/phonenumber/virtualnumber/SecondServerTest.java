/*
 * Walks the second server's screens from the country list to one number's messages; here a country
 * row passes both its page address and its flag image address. The paging test checks two things.
 * Scrolling the countries list loads page 2 exactly once, and reaching the end of a numbers list
 * again while its next page loads starts no second load. Background loads are held and released
 * through TestSupport to fix when each result arrives.
 */
package bravetor.phonenumber.virtualnumber;

import static bravetor.phonenumber.virtualnumber.FirstServerTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SecondServerTest {

    @Before
    public void setUp() {
        TestSupport.installPicasso();
    }

    @Test
    public void countriesThenNumbersThenMessages() {
        SecondServerCountriesActivity countries = Robolectric.buildActivity(SecondServerCountriesActivity.class).setup().get();
        RecyclerView list = TestSupport.loadedList(countries, R.id.rv);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("United Kingdom", text(list, 0, R.id.region_title));
        list.getChildAt(0).performClick();
        Intent open = TestSupport.next(countries);
        assertEquals("https://temporary-phone-number.com/gb-Phone-Number/", open.getStringExtra("url"));
        // The flag image address travels as its own extra beside the page address.
        assertEquals("https://temporary-phone-number.com/flags/gb.png", open.getStringExtra("flag"));

        SecondServerNumersActivity numbers = Robolectric.buildActivity(SecondServerNumersActivity.class, open).setup().get();
        list = TestSupport.loadedList(numbers, R.id.rv);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("+447700900001", text(list, 0, R.id.region_title));
        list.getChildAt(0).performClick();
        open = TestSupport.next(numbers);

        SecondServerVerificationActivity messages = Robolectric.buildActivity(SecondServerVerificationActivity.class, open).setup().get();
        list = TestSupport.loadedList(messages, R.id.rv);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Amazon", text(list, 0, R.id.region_title));
        assertEquals("Your Amazon verification code is 482913", text(list, 0, R.id.region_counter));
        // The newest message's age shows as "Just Now", while row 1 keeps the fetched text as is.
        assertEquals("Just Now", text(list, 0, R.id.time_ago));
        assertEquals("3 minutes ago", text(list, 1, R.id.time_ago));
    }

    @Test
    public void countriesPageTwoComesOnceAndNumbersPageAsTheListScrolls() {
        SecondServerCountriesActivity countries = Robolectric.buildActivity(SecondServerCountriesActivity.class).setup().get();
        RecyclerView list = TestSupport.loadedList(countries, R.id.rv);
        // Holding starts only after page 1 has loaded, so only the page-2 load started by the
        // scroll is captured.
        List<Runnable> held = TestSupport.holdTasks();
        list.smoothScrollBy(0, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.runHeld(held);
        assertEquals(3, countries.countriesListAdapter.getItemCount());   // page 2 waits for the main thread
        // Five rows means page 2 appended two countries to the three of page 1.
        TestSupport.waitUntil(() -> countries.countriesListAdapter.getItemCount() == 5);
        // A second scroll in the following second must not fetch page 2 again, so the count stays
        // at five.
        list.smoothScrollBy(0, 100);
        long end = System.currentTimeMillis() + 1000;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(5, countries.countriesListAdapter.getItemCount());
        // The stored name is split at "@" here, so country_name holds the name first and other
        // data after that separator.
        assertEquals("Netherlands", countries.countriesListAdapter.list.get(4).getCountry_name().split("@")[0]);

        Intent country = new Intent(RuntimeEnvironment.getApplication(), SecondServerNumersActivity.class)
                .putExtra("url", "https://temporary-phone-number.com/gb-Phone-Number/");
        SecondServerNumersActivity numbers = Robolectric.buildActivity(SecondServerNumersActivity.class, country).setup().get();
        TestSupport.runHeld(held);
        list = TestSupport.loadedList(numbers, R.id.rv);
        assertEquals(3, list.getAdapter().getItemCount());
        TestSupport.scrollDown(list);
        // Scrolling back and forth reaches the end a second time; a held size of 1 shows that only
        // one page-2 task was started.
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);   // the end again while page 2 loads
        assertEquals(1, held.size());
        TestSupport.runHeld(held);
        // Running the background work alone leaves the rows unchanged; the fourth number arrives
        // only after the main looper delivers the result.
        assertEquals(3, list.getAdapter().getItemCount());
        TestSupport.waitUntil(() -> numbers.countryNumbers_array.size() == 4);
        assertEquals("+447700900004", numbers.countryNumbers_array.get(3).getCountry_name());
    }
}
