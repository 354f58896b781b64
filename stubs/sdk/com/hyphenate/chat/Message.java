// Stand-in for the Easemob helpdesk SDK's Message: one chat message kept in memory (type, direction, status, sender,
// recipient, time, body, attributes). Helpdesk contents added with addContent go into the attributes as JSON.
// The status callback is told when a send succeeds or fails.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.model.Content;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Message {
    public enum Type {
        TXT, IMAGE, LOCATION, VOICE, FILE, CMD
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private final Type type;
    private final Direct direct;
    private Status status = Status.CREATE;
    private String msgId = UUID.randomUUID().toString();
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    private Callback statusCallback;
    boolean unread;

    private Message(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static Message createSendMessage(Type type) {
        return new Message(type, Direct.SEND);
    }

    public static Message createReceiveMessage(Type type) {
        return new Message(type, Direct.RECEIVE);
    }

    public static Message createTxtSendMessage(String content, String to) {
        Message message = createSendMessage(Type.TXT);
        message.setBody(new EMTextMessageBody(content));
        message.setTo(to);
        return message;
    }

    /**
     * sendOriginalImage is ignored here, whereas the SDK keeps it on the image body to choose
     * whether the full-size picture is sent.
     */
    public static Message createImageSendMessage(String imagePath, boolean sendOriginalImage, String to) {
        Message message = createSendMessage(Type.IMAGE);
        message.setBody(new EMImageMessageBody(new File(imagePath)));
        message.setTo(to);
        return message;
    }

    /**
     * The length argument is ignored here, whereas the SDK records the voice length on the voice
     * body.
     */
    public static Message createVoiceSendMessage(String filePath, int length, String to) {
        Message message = createSendMessage(Type.VOICE);
        message.setBody(new EMVoiceMessageBody(new File(filePath)));
        message.setTo(to);
        return message;
    }

    public static Message createFileSendMessage(String filePath, String to) {
        Message message = createSendMessage(Type.FILE);
        message.setBody(new EMNormalFileMessageBody(new File(filePath)));
        message.setTo(to);
        return message;
    }

    /**
     * Latitude, longitude and address are dropped here, leaving an empty location body, whereas
     * the SDK stores all three in the location body.
     */
    public static Message createLocationSendMessage(double latitude, double longitude, String address, String to) {
        Message message = createSendMessage(Type.LOCATION);
        message.setBody(new EMLocationMessageBody());
        message.setTo(to);
        return message;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String messageId() {
        return msgId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String from() {
        return from;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long messageTime() {
        return msgTime;
    }

    public void setMessageTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public EMMessageBody body() {
        return body;
    }

    public void setBody(EMMessageBody body) {
        this.body = body;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, JSONObject value) {
        attributes.put(name, value);
    }

    /** The attribute as a JSON object (a string attribute is parsed), or null when there is none. */
    public JSONObject getJSONObjectAttribute(String name) {
        // A missing attribute gives null in this stub, whereas the SDK's getter throws an
        // exception.
        Object value = attributes.get(name);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            try {
                return new JSONObject((String) value);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    /** Stores the content's JSON in attribute content.parentKey(), entry content.key(). */
    public void addContent(Content content) {
        JSONObject parent = getJSONObjectAttribute(content.parentKey());
        if (parent == null) {
            parent = new JSONObject();
        }
        try {
            parent.put(content.key(), content.toJson());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        attributes.put(content.parentKey(), parent);
    }

    public void setMessageStatusCallback(Callback callback) {
        this.statusCallback = callback;
    }

    Callback getMessageStatusCallback() {
        return statusCallback;
    }
}
