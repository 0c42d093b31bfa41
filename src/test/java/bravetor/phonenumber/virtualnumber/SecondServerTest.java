package bravetor.phonenumber.virtualnumber;

import static bravetor.phonenumber.virtualnumber.FirstServerTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals("Just Now", text(list, 0, R.id.time_ago));
        assertEquals("3 minutes ago", text(list, 1, R.id.time_ago));
    }
}
