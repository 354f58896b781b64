// Stand-in for the helpdesk SDK's ContentFactory: makes the message contents. The string argument is the content's
// main value where it has one (the agent's name, the queue's name); the app passes null for the others.
package com.hyphenate.helpdesk.model;

public class ContentFactory {
    public static VisitorInfo createVisitorInfo(String value) {
        return new VisitorInfo();
    }

    public static VisitorTrack createVisitorTrack(String value) {
        return new VisitorTrack();
    }

    public static OrderInfo createOrderInfo(String value) {
        return new OrderInfo();
    }

    public static AgentIdentityInfo createAgentIdentityInfo(String agentName) {
        AgentIdentityInfo info = new AgentIdentityInfo();
        if (agentName != null) {
            info.agentName(agentName);
        }
        return info;
    }

    public static QueueIdentityInfo createQueueIdentityInfo(String queueName) {
        QueueIdentityInfo info = new QueueIdentityInfo();
        if (queueName != null) {
            info.queueName(queueName);
        }
        return info;
    }
}
