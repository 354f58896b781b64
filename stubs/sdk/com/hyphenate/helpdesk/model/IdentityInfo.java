// Shared base of the stand-ins AgentIdentityInfo and QueueIdentityInfo (not a class of the helpdesk SDK): a content
// under the "weichat" attribute, parcelable as its JSON so that it can travel in an Intent.
package com.hyphenate.helpdesk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

abstract class IdentityInfo extends Content implements Parcelable {
    @Override
    public String parentKey() {
        return "weichat";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json.toString());
    }

    /** Fills info with the JSON that writeToParcel wrote; for the subclasses' CREATOR. */
    static <T extends IdentityInfo> T read(T info, Parcel source) {
        try {
            info.json = new JSONObject(source.readString());
        } catch (JSONException e) {
            info.json = new JSONObject();
        }
        return info;
    }
}
