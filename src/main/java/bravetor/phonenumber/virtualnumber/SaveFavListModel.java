/*
 * Plain holder for a favourite entry's flag image, name, url and whichserver values, each read and
 * written only through its getter and setter; no field is checked or defaulted, so unset fields
 * stay null.
 */
package bravetor.phonenumber.virtualnumber;

public class SaveFavListModel {
    String flagimg;
    String name;
    String url;
    String whichserver;

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWhichserver() {
        return this.whichserver;
    }

    public void setWhichserver(String whichserver) {
        this.whichserver = whichserver;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlagimg() {
        return this.flagimg;
    }

    public void setFlagimg(String flagimg) {
        this.flagimg = flagimg;
    }
}
