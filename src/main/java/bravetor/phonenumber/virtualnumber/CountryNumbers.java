/*
 * Holds one country's display name and, in Flag, the url of its page; adapters read the url's last
 * path segment as the ISO code for the flag image, and the no-argument constructor lets the
 * scraper fill it through setters.
 */
package bravetor.phonenumber.virtualnumber;

public class CountryNumbers {
    String Country_name, Flag;

    public CountryNumbers(String country_name, String flag) {
        Country_name = country_name;
        Flag = flag;
    }
     public  CountryNumbers(){}

    public String getCountry_name() {
        return Country_name;
    }

    public void setCountry_name(String country_name) {
        Country_name = country_name;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }
}
