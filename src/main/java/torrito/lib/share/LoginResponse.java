/*
 * Holds the profile fields a social login fills in (ids, names, an access token string, a picture
 * URI) and passes them between Android components as a Parcelable. Subclasses add their own fields
 * and, through fieldtoStr, name the extra profile fields to ask the provider for. The setters
 * return the object so calls can be chained.
 */
package torrito.lib.share;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class LoginResponse implements Parcelable {

    /**
     * Every field starts as an empty string, so a new object's getters return "" rather than null
     * until a setter or the Parcel constructor runs.
     */
    protected String uid = "";
    protected String uname = "";
    protected String lastname = "";
    protected String firstname = "";
    protected String strToken = "";
    protected String upicUri = "";

    public LoginResponse() {
    }

    /**
     * Reads the six strings in the same order writeToParcel writes them; changing the order or
     * count in one method but not the other shifts each value into the wrong field.
     */
    protected LoginResponse(Parcel in) {
        uid = in.readString();
        uname = in.readString();
        lastname = in.readString();
        firstname = in.readString();
        strToken = in.readString();
        upicUri = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(uname);
        dest.writeString(lastname);
        dest.writeString(firstname);
        dest.writeString(strToken);
        dest.writeString(upicUri);
    }

    public String getUid() {
        return uid;
    }

    public LoginResponse setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getUname() {
        return uname;
    }

    public LoginResponse setUname(String uname) {
        this.uname = uname;
        return this;
    }

    public String getLastname() {
        return lastname;
    }

    public LoginResponse setLastname(String lastname) {
        this.lastname = lastname;
        return this;
    }

    public String getFirstname() {
        return firstname;
    }

    public LoginResponse setFirstname(String firstname) {
        this.firstname = firstname;
        return this;
    }

    public String getStrToken() {
        return strToken;
    }

    public LoginResponse setStrToken(String strToken) {
        this.strToken = strToken;
        return this;
    }

    public String getUpicUri() {
        return upicUri;
    }

    public LoginResponse setUpicUri(String upicUri) {
        this.upicUri = upicUri;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * FacebookLogin puts the returned text in front of its own default Graph fields, joined by a
     * comma, and then matches each returned JSON key to a field of the same name declared in the
     * subclass.
     */
    public abstract String fieldtoStr();
}
