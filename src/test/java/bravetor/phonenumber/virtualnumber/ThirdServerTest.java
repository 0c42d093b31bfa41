/*
 * Walks the third server's screens, where numbers are shown as images. A number row passes its
 * image address in the "no" extra, and a saved favourite must keep the country flag given to the
 * numbers screen. The last test checks paging on both lists, including that the numbers screen
 * fetches its page 2 as soon as page 1 arrives.
 */
package bravetor.phonenumber.virtualnumber;

import static bravetor.phonenumber.virtualnumber.FirstServerTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThirdServerTest {

    @Before
    public void setUp() {
        TestSupport.installPicasso();
    }

    @Test
    public void countriesThenNumbersThenMessages() {
        ThirdServerCountriesActivity countries = Robolectric.buildActivity(ThirdServerCountriesActivity.class).setup().get();
        RecyclerView list = TestSupport.loadedList(countries, R.id.rv);
        assertEquals(3, list.getAdapter().getItemCount());
        // The trailing space is part of the country name as shown, so the comparison must include
        // it.
        assertEquals("United Kingdom ", text(list, 0, R.id.region_title));
        list.getChildAt(0).performClick();
        Intent open = TestSupport.next(countries);
        assertEquals("https://mytempsms.com/receive-sms-online/gb.html", open.getStringExtra("url"));

        // Page 2 is fetched at once: the three numbers of page 1 and the one of page 2.
        ThirdServerNumersActivity numbers = Robolectric.buildActivity(ThirdServerNumersActivity.class, open).setup().get();
        list = TestSupport.loadedList(numbers, R.id.rv);
        assertEquals(4, list.getAdapter().getItemCount());
        list.getChildAt(3).performClick();
        open = TestSupport.next(numbers);
        // The fourth row comes from page 2, yet it opens with the same kind of extra: the number's
        // image address.
        assertEquals("https://mytempsms.com/phone/447700900004.png", open.getStringExtra("no"));
        list.getChildAt(0).performClick();
        open = TestSupport.next(numbers);

        ThirdServerVerificationActivity messages = Robolectric.buildActivity(ThirdServerVerificationActivity.class, open).setup().get();
        list = TestSupport.loadedList(messages, R.id.rv);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Amazon", text(list, 0, R.id.region_title));
        assertEquals("Your Amazon verification code is 482913", text(list, 0, R.id.region_counter));
        assertEquals("7 minutes ago", text(list, 2, R.id.time_ago));
    }

    @Test
    public void favouriteKeepsTheFlagOfThisServersCountry() {
        Context context = RuntimeEnvironment.getApplication();
        // The flag extra given here must travel through the numbers and messages screens into the
        // saved favourite.
        Intent country = new Intent(context, ThirdServerNumersActivity.class)
                .putExtra("url", "https://mytempsms.com/receive-sms-online/us.html")
                .putExtra("name", "United States Mobile Phone Number")
                .putExtra("flag", "https://mytempsms.com/flags/us.png");
        ThirdServerNumersActivity numbers = Robolectric.buildActivity(ThirdServerNumersActivity.class, country).setup().get();
        TestSupport.loadedList(numbers, R.id.rv).getChildAt(0).performClick();
        ThirdServerVerificationActivity messages = Robolectric.buildActivity(
                ThirdServerVerificationActivity.class, TestSupport.next(numbers)).setup().get();
        TestSupport.loadedList(messages, R.id.rv);
        messages.findViewById(R.id.addfav).performClick();

        FavouriteNumbersActivity favourites = Robolectric.buildActivity(FavouriteNumbersActivity.class).setup().get();
        TestSupport.loadedList(favourites, R.id.rv).getChildAt(0).performClick();
        Intent open = TestSupport.next(favourites);
        assertEquals(ThirdServerVerificationActivity.class.getName(), open.getComponent().getClassName());
        // The favourite hands the flag to the messages screen under "flagurl", not under the
        // "flag" name the numbers screen received.
        assertEquals("https://mytempsms.com/flags/us.png", open.getStringExtra("flagurl"));
    }

    @Test
    public void countriesAndNumbersPageAsTheListScrolls() {
        // Holding from the start captures page 1 of the countries, which is released at once so
        // loadedList sees three rows.
        List<Runnable> held = TestSupport.holdTasks();
        ThirdServerCountriesActivity countries = Robolectric.buildActivity(ThirdServerCountriesActivity.class).setup().get();
        TestSupport.runHeld(held);
        RecyclerView list = TestSupport.loadedList(countries, R.id.rv);
        assertEquals(3, list.getAdapter().getItemCount());
        TestSupport.scrollDown(list);
        TestSupport.runHeld(held);
        assertEquals(3, list.getAdapter().getItemCount());   // page 2 waits for the main thread
        TestSupport.waitUntil(() -> countries.countryNumbers_array.size() == 5);
        // For this server, the country's page address is kept in the flag field of CountryNumbers.
        assertEquals("https://mytempsms.com/receive-sms-online/nl.html", countries.countryNumbers_array.get(4).getFlag());

        Intent country = new Intent(RuntimeEnvironment.getApplication(), ThirdServerNumersActivity.class)
                .putExtra("url", "https://mytempsms.com/receive-sms-online/gb.html");
        ThirdServerNumersActivity numbers = Robolectric.buildActivity(ThirdServerNumersActivity.class, country).setup().get();
        // The held tasks are released in two rounds, because the next task only exists after the
        // main looper has delivered the first.
        TestSupport.runHeld(held);
        shadowOf(Looper.getMainLooper()).idle();   // page 1's onPostExecute starts page 2
        TestSupport.runHeld(held);
        list = TestSupport.loadedList(numbers, R.id.rv);
        // Reaching the end requests page 3; the repeated end below adds no task, as the held size
        // stays 1.
        TestSupport.scrollDown(list);
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);   // the end again while page 3 loads
        assertEquals(1, held.size());
        // p reads 3, so the second arrival at the end did not move the page counter past the page
        // already requested.
        assertEquals(3, numbers.p);
    }
}
