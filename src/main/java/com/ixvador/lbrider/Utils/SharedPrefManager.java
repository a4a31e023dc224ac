/*
 * Serializes the agent and the delivery status list to JSON strings under two keys of one private
 * preferences file, and parses them back on read with the same Gson instance.
 */
package com.ixvador.lbrider.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvador.lbrider.Login.AgentSingleModel;
import com.ixvador.lbrider.ParcelCollection.DeliveryStatusListModel;

import java.util.ArrayList;

/**
 * Keeps the logged-in agent and the delivery status list in SharedPreferences as JSON.
 */
public class SharedPrefManager {
    private static final String PREF_NAME = "LBRider";
    private static final String KEY_AGENT = "Agent";
    private static final String KEY_DELIVERY_STATUS_LIST = "DeliveryStatusList";

    SharedPreferences sharedPreferences;
    Gson gson = new Gson();

    public SharedPrefManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void saveAgent(AgentSingleModel agentSingleModel) {
        // apply writes in the background but updates the in-memory values at once, so a getAgent
        // right after sees the new agent.
        sharedPreferences.edit().putString(KEY_AGENT, gson.toJson(agentSingleModel)).apply();
    }

    /**
     * Null when no agent is stored.
     */
    public AgentSingleModel getAgent() {
        // Gson returns null for a null JSON string, the default used when the key is missing.
        return gson.fromJson(sharedPreferences.getString(KEY_AGENT, null), AgentSingleModel.class);
    }

    public void saveDeliveryStatusList(ArrayList<DeliveryStatusListModel> deliveryStatusList) {
        sharedPreferences.edit().putString(KEY_DELIVERY_STATUS_LIST, gson.toJson(deliveryStatusList)).apply();
    }

    /**
     * An empty list when none is stored.
     */
    public ArrayList<DeliveryStatusListModel> loadDeliveryStatusList() {
        // The TypeToken keeps the element type, so entries become DeliveryStatusListModel objects;
        // the "[]" default parses to an empty list.
        return gson.fromJson(sharedPreferences.getString(KEY_DELIVERY_STATUS_LIST, "[]"),
                new TypeToken<ArrayList<DeliveryStatusListModel>>() {}.getType());
    }
}
