// Stand-in for the helpdesk SDK's AgentIdentityInfo: the agent a message should go to (parcelable, so it can
// travel in an Intent).
package com.hyphenate.helpdesk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentIdentityInfo extends Content implements Parcelable {
    @Override
    public String parentKey() {
        return "weichat";
    }

    @Override
    public String key() {
        return "agent";
    }

    public AgentIdentityInfo agentName(String agentName) {
        put("agentName", agentName);
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json.toString());
    }

    public static final Creator<AgentIdentityInfo> CREATOR = new Creator<AgentIdentityInfo>() {
        @Override
        public AgentIdentityInfo createFromParcel(Parcel source) {
            AgentIdentityInfo info = new AgentIdentityInfo();
            try {
                info.json = new JSONObject(source.readString());
            } catch (JSONException e) {
                info.json = new JSONObject();
            }
            return info;
        }

        @Override
        public AgentIdentityInfo[] newArray(int size) {
            return new AgentIdentityInfo[size];
        }
    };
}
