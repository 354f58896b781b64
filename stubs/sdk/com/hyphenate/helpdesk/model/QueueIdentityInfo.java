// Stand-in for the helpdesk SDK's QueueIdentityInfo: the skill group (queue) a message should go to (parcelable,
// so it can travel in an Intent).
package com.hyphenate.helpdesk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class QueueIdentityInfo extends Content implements Parcelable {
    @Override
    public String parentKey() {
        return "weichat";
    }

    @Override
    public String key() {
        return "queue";
    }

    public QueueIdentityInfo queueName(String queueName) {
        put("queueName", queueName);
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

    public static final Creator<QueueIdentityInfo> CREATOR = new Creator<QueueIdentityInfo>() {
        @Override
        public QueueIdentityInfo createFromParcel(Parcel source) {
            QueueIdentityInfo info = new QueueIdentityInfo();
            try {
                info.json = new JSONObject(source.readString());
            } catch (JSONException e) {
                info.json = new JSONObject();
            }
            return info;
        }

        @Override
        public QueueIdentityInfo[] newArray(int size) {
            return new QueueIdentityInfo[size];
        }
    };
}
