// Stand-in for the helpdesk SDK's AgentIdentityInfo: the agent a message should go to.
package com.hyphenate.helpdesk.model;

import android.os.Parcel;

public class AgentIdentityInfo extends IdentityInfo {
    @Override
    public String key() {
        return "agent";
    }

    public AgentIdentityInfo agentName(String agentName) {
        put("agentName", agentName);
        return this;
    }

    public static final Creator<AgentIdentityInfo> CREATOR = new Creator<AgentIdentityInfo>() {
        @Override
        public AgentIdentityInfo createFromParcel(Parcel source) {
            return read(new AgentIdentityInfo(), source);
        }

        @Override
        public AgentIdentityInfo[] newArray(int size) {
            return new AgentIdentityInfo[size];
        }
    };
}
