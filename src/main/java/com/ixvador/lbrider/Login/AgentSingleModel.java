package com.ixvador.lbrider.Login;

/**
 * The logged-in agent as the login call returns it; field names match the JSON keys.
 */
public class AgentSingleModel {
    /**
     * Passed to the assigned parcels call to pick this agent's parcels.
     */
    private String Agent_Unique;

    public String getAgent_Unique() {
        return Agent_Unique;
    }
}
