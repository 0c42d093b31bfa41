package bravetor.phonenumber.virtualnumber;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals("https://sms24.me/en/countries/gb", open.getStringExtra("url"));

        NumersActivity numbers = Robolectric.buildActivity(NumersActivity.class, open).setup().get();
        list = TestSupport.loadedList(numbers, R.id.rv);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("+447700900001", text(list, 0, R.id.region_title));
        list.getChildAt(0).performClick();
        open = TestSupport.next(numbers);

        VerificationActivity messages = Robolectric.buildActivity(VerificationActivity.class, open).setup().get();
        list = TestSupport.loadedList(messages, R.id.rv);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Amazon", text(list, 0, R.id.region_title));
        assertEquals("Your Amazon verification code is 482913", text(list, 0, R.id.region_counter));
        assertEquals("3 minutes ago", text(list, 1, R.id.time_ago));
    }

    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
