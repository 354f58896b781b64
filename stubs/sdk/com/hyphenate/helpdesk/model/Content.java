// Stand-in for the base of the helpdesk SDK's message contents (visitor info, track, order, agent/queue identity):
// a JSON object that Message.addContent stores in the message's attributes, under attribute parentKey(), entry key().
package com.hyphenate.helpdesk.model;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Content {
    protected JSONObject json = new JSONObject();

    public abstract String parentKey();

    public abstract String key();

    public JSONObject toJson() {
        return json;
    }

    protected void put(String name, String value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    protected String get(String name) {
        return json.optString(name, null);
    }
}
