/*
 * Checks that each of the six launcher buttons opens its own screen. The accepted-terms flag is
 * stored first so that MainActivity does not divert to the terms screen.
 */
package bravetor.phonenumber.virtualnumber;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void eachButtonOpensItsScreen() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("firsttimeopen", "1").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.server1, R.id.server2, R.id.server3, R.id.vip, R.id.favourite, R.id.request};
        Class<?>[] screens = {CountriesActivity.class, SecondServerCountriesActivity.class,
                ThirdServerCountriesActivity.class, VIPPhoneNumersActivity.class,
                FavouriteNumbersActivity.class, AddNewNumberActivity.class};
        // The two arrays are matched by index, so a button and its screen must sit at the same
        // position; each click's intent is taken off the queue before the next click.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), TestSupport.next(main).getComponent().getClassName());
        }
    }
}
