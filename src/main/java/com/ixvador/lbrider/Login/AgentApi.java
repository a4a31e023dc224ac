package com.ixvador.lbrider.Login;

/**
 * Response body for the login call; Status 1 carries the agent, anything else only Message.
 */
public class AgentApi {
    private String Message;
    private int Status;
    /**
     * Gson fills this from the "Agent" key; read it only when Status is 1.
     */
    private AgentSingleModel Agent;

    public String getMessage() {
        return Message;
    }

    public int getStatus() {
        return Status;
    }

    public AgentSingleModel getAgent() {
        return Agent;
    }
}
