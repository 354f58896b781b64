// Stand-in for the helpdesk easeui IntentBuilder: the Intent that opens a chat screen, with the extras the chat
// screen reads (extra_service_im_number, extra_show_nick, extra_agent_info, extra_bundle).
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.helpdesk.model.AgentIdentityInfo;

public class IntentBuilder {
    private final Context context;
    private Class<?> targetClass;
    private String serviceIMNumber;
    private AgentIdentityInfo scheduleAgent;
    private boolean showUserNick;
    private Bundle bundle;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setScheduleAgent(AgentIdentityInfo agent) {
        this.scheduleAgent = agent;
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        return this;
    }

    public IntentBuilder setBundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(context, targetClass);
        intent.putExtra("extra_service_im_number", serviceIMNumber);
        intent.putExtra("extra_show_nick", showUserNick);
        if (scheduleAgent != null) {
            intent.putExtra("extra_agent_info", scheduleAgent);
        }
        if (bundle != null) {
            intent.putExtra("extra_bundle", bundle);
        }
        return intent;
    }
}
