/*
 * Runs the VIP screens under Robolectric one activity at a time. Each test builds an activity with
 * setup(), gets its list through TestSupport.loadedList, reads rows by view id and clicks a row or
 * button. It then passes the Intent that TestSupport.next returns to the next buildActivity call,
 * so the screens are chained without a device. The expected texts and counts must match the data
 * that the screens load.
 */
package bravetor.phonenumber.virtualnumber;

import static bravetor.phonenumber.virtualnumber.FirstServerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Before
    public void setUp() {
        TestSupport.installPicasso();
    }

    @Test
    public void countriesThenNumbersThenMessages() {
        VIPPhoneNumersActivity countries = Robolectric.buildActivity(VIPPhoneNumersActivity.class).setup().get();
        RecyclerView list = TestSupport.loadedList(countries, R.id.rv);
        // Five country rows are expected. The counter text "4 Numbers" has the same form, size
        // plus " Numbers", that SitesServer.receivesms writes for a country row.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("United Kingdom", text(list, 0, R.id.region_title));
        assertEquals("4 Numbers", text(list, 0, R.id.region_counter));
        // Clicking row 0 (United Kingdom) must produce the Intent that opens
        // GetPhoneNumersActivity below.
        list.getChildAt(0).performClick();
        Intent open = TestSupport.next(countries);

        GetPhoneNumersActivity numbers = Robolectric.buildActivity(GetPhoneNumersActivity.class, open).setup().get();
        list = TestSupport.loadedList(numbers, R.id.rv);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("+447700900001", text(list, 0, R.id.region_title));
        list.getChildAt(0).performClick();
        open = TestSupport.next(numbers);
        // The url follows the receivesms route /<slug>/<iso>/<digits>/: "United Kingdom" is
        // lowercased, its space becomes a dash and "-phone-numbers" is appended, then comes "gb",
        // then the digits without the plus.
        assertEquals("https://www.receivesms.co/united-kingdom-phone-numbers/gb/447700900001/", open.getStringExtra("url"));

        VIPVerificationActivity messages = Robolectric.buildActivity(VIPVerificationActivity.class, open).setup().get();
        list = TestSupport.loadedList(messages, R.id.rv);
        assertEquals(5, list.getAdapter().getItemCount());
        // Row 4 is the last of the five messages, so this checks the list down to its end and not
        // only its first row.
        assertEquals("Uber", text(list, 4, R.id.region_title));
        assertEquals("Your Uber code is 8841", text(list, 4, R.id.region_counter));
    }

    @Test
    public void refreshKeepsTheNumberForTheHeaderAndTheFavourite() {
        Context context = RuntimeEnvironment.getApplication();
        // Unlike the first test, this Intent is built by hand and also carries the "no" extra,
        // which the header and the favourite are checked against below.
        Intent number = new Intent(context, VIPVerificationActivity.class)
                .putExtra("url", "https://www.receivesms.co/united-states-phone-numbers/us/12025550101/")
                .putExtra("no", "+12025550101");
        VIPVerificationActivity messages = Robolectric.buildActivity(VIPVerificationActivity.class, number).setup().get();
        TestSupport.loadedList(messages, R.id.rv);
        // The activity is rebuilt from the Intent this click produces. Text1 and the favourite can
        // show the number only if that Intent carries it forward.
        messages.findViewById(R.id.ctext).performClick();

        messages = Robolectric.buildActivity(VIPVerificationActivity.class, TestSupport.next(messages)).setup().get();
        RecyclerView list = TestSupport.loadedList(messages, R.id.rv);
        assertEquals("Facebook", text(list, 0, R.id.region_title));
        assertEquals("+12025550101", ((TextView) messages.findViewById(R.id.text1)).getText().toString());
        messages.findViewById(R.id.addfav).performClick();

        // A fresh FavouriteNumbersActivity must list the number that addfav saved, so the
        // favourite has to outlive the activity that added it.
        FavouriteNumbersActivity favourites = Robolectric.buildActivity(FavouriteNumbersActivity.class).setup().get();
        assertEquals("+12025550101", text(TestSupport.loadedList(favourites, R.id.rv), 0, R.id.region_title));
    }

    @Test
    public void leavingWhileLoadingClosesTheDialogs() {
        // With holdTasks called first, each activity is destroyed right after setup. The latest
        // dialog must already be closed at that point.
        TestSupport.holdTasks();
        Robolectric.buildActivity(VIPPhoneNumersActivity.class).setup().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent number = new Intent(RuntimeEnvironment.getApplication(), VIPVerificationActivity.class)
                .putExtra("url", "https://www.receivesms.co/united-states-phone-numbers/us/12025550101/");
        // This Intent has no "no" extra, so the dialog must close on the url alone.
        Robolectric.buildActivity(VIPVerificationActivity.class, number).setup().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
