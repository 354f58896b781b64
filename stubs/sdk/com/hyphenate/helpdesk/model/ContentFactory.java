// Stand-in for the helpdesk SDK's ContentFactory: makes the message contents. The string argument of
// createAgentIdentityInfo is the agent's name; the app passes null to the others.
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
        return new QueueIdentityInfo();
    }
}
