// Stand-in for the helpdesk SDK's MessageHelper: tells what kind of helpdesk card a message carries (from its
// "msgtype" attribute) and reads the visitor-track card back.
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

import org.json.JSONObject;

public class MessageHelper {
    public enum ExtMsgType {
        GeneralMsg, TrackMsg
    }

    public static ExtMsgType getMessageExtType(Message message) {
        JSONObject msgtype = message.getJSONObjectAttribute("msgtype");
        if (msgtype != null && msgtype.has("track")) {
            return ExtMsgType.TrackMsg;
        }
        return ExtMsgType.GeneralMsg;
    }

    /** The track card of the message, or null when it has none. */
    public static VisitorTrack getVisitorTrack(Message message) {
        JSONObject msgtype = message.getJSONObjectAttribute("msgtype");
        JSONObject track = msgtype == null ? null : msgtype.optJSONObject("track");
        if (track == null) {
            return null;
        }
        VisitorTrack visitorTrack = new VisitorTrack();
        visitorTrack.json = track;
        return visitorTrack;
    }
}
