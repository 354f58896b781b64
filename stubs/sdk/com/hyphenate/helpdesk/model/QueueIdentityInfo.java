// Stand-in for the helpdesk SDK's QueueIdentityInfo: the skill group (queue) a message should go to.
package com.hyphenate.helpdesk.model;

import android.os.Parcel;

public class QueueIdentityInfo extends IdentityInfo {
    @Override
    public String key() {
        return "queue";
    }

    public QueueIdentityInfo queueName(String queueName) {
        put("queueName", queueName);
        return this;
    }

    public static final Creator<QueueIdentityInfo> CREATOR = new Creator<QueueIdentityInfo>() {
        @Override
        public QueueIdentityInfo createFromParcel(Parcel source) {
            return read(new QueueIdentityInfo(), source);
        }

        @Override
        public QueueIdentityInfo[] newArray(int size) {
            return new QueueIdentityInfo[size];
        }
    };
}
