/*
 * Checks CountryFlags.getCountryByISO: a known lowercase code yields the display name and the
 * drawable named flag_ plus that code, while an unknown code yields null rather than throwing.
 */
package bravetor.phonenumber.virtualnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountryFlagsTest {

    @Test
    public void knownCodeGivesNameAndItsFlagAndUnknownGivesNull() {
        CountryFlags country = CountryFlags.getCountryByISO("gb");
        assertEquals("United Kingdom", country.getName());
        assertEquals("flag_gb", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(country.getFlag()));
        assertNull(CountryFlags.getCountryByISO("zz"));
    }
}
