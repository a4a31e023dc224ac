/*
 * Stand-in for the app's backend server, which can't be had here. A small HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) that serves every endpoint of Retrofit.APIInterface from the
 * seed data in seed.json beside it, with the paths, form fields and JSON bodies the app uses, and
 * records what riders post so that later calls see the change, keeping the last body posted to each
 * path. It listens on this machine only.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

public class StubBackend {
    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, String> posted = new HashMap<>();

    /**
     * Starts a backend with fresh seed data on the given port of the loopback address.
     */
    public static StubBackend start(int port) throws IOException {
        return new StubBackend(port);
    }

    private StubBackend(int port) throws IOException {
        data = GSON.fromJson(new InputStreamReader(StubBackend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The last body posted to this path (such as "Rider/DeliverOrder"), or null.
     */
    public synchronized String lastPosted(String path) {
        return posted.get(path);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath().substring(1);
        posted.put(path, body);
        JsonObject reply = answer(path, form(body), body);
        byte[] bytes = reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private JsonObject answer(String path, Map<String, String> form, String body) {
        switch (path) {
            case "Rider/Login": {
                for (JsonElement rider : data.getAsJsonArray("Riders")) {
                    JsonObject r = rider.getAsJsonObject();
                    if (r.get("Agent_LoginId").getAsString().equals(form.get("Agent_LoginId"))
                            && r.get("Agent_LoginPass").getAsString().equals(form.get("Agent_LoginPass"))) {
                        JsonObject agent = new JsonObject();
                        agent.add("Agent_Unique", r.get("Agent_Unique"));
                        agent.add("Agent_Full_Name", r.get("Agent_Full_Name"));
                        return reply(1, "Welcome " + r.get("Agent_Full_Name").getAsString(), "Agent", agent);
                    }
                }
                return reply(0, "Invalid login id or password!", null, null);
            }
            case "Rider/AssignOrders":
                return assigned("Orders", "COHList", form);
            case "Rider/MaterialOrders":
                return assigned("MaterialOrders", "MOHList", form);
            case "Rider/ParcelOrders":
                return assigned("Parcels", "ParcelList", form);
            case "Vendor/VOData": {
                JsonObject order = find("Orders", "Order_Id", form.get("Order_Id"));
                if (order == null || !order.get("Company_Code").getAsString().equals(form.get("Company_Code"))) {
                    return reply(0, "Order not found!", null, null);
                }
                return reply(1, "Order found", "COHeader", order, "CODetail", order.get("Lines"));
            }
            case "Rider/DeliverOrder": {
                JsonArray entries = GSON.fromJson(body, JsonObject.class).getAsJsonArray("OrderModel");
                JsonObject missing = checkAll(entries, "Orders", "Order_Id", "Order not found!");
                if (missing != null) {
                    return missing;
                }
                for (JsonElement e : entries) {
                    JsonObject entry = e.getAsJsonObject();
                    JsonObject order = find("Orders", "Order_Id", entry.get("Order_Id").getAsString());
                    order.add("Order_Status", entry.get("Delivery_Status"));
                    order.add("Delivered_By", entry.get("Delivered_By"));
                    order.addProperty("Delivered_On", now());
                }
                return reply(1, "Order " + entries.get(entries.size() - 1).getAsJsonObject().get("Delivery_Status").getAsString() + " successfully", null, null);
            }
            case "Order/CollectMOrder": {
                JsonArray entries = GSON.fromJson(body, JsonObject.class).getAsJsonArray("MOrderModel");
                JsonObject missing = checkAll(entries, "MaterialOrders", "Order_Id", "Order not found!");
                if (missing == null) {
                    missing = checkAll(entries, "Materials", "Material_Code", "Material not found!");
                }
                if (missing != null) {
                    return missing;
                }
                for (JsonElement e : entries) {
                    JsonObject entry = e.getAsJsonObject();
                    JsonObject order = find("MaterialOrders", "Order_Id", entry.get("Order_Id").getAsString());
                    order.addProperty("Order_Status", "Collected");
                    order.add("Collected_By", entry.get("Collected_By"));
                    if (!order.has("Collected_Materials")) {
                        order.add("Collected_Materials", new JsonArray());
                    }
                    order.getAsJsonArray("Collected_Materials").add(entry);
                }
                return reply(1, "Material collected successfully", null, null);
            }
            case "Delivery/CollectCourier":
            case "Delivery/DeliverCourier": {
                JsonArray entries = GSON.fromJson(body, JsonObject.class).getAsJsonArray("CourierModel");
                JsonObject missing = checkAll(entries, "Parcels", "System_Id", "Parcel not found!");
                if (missing != null) {
                    return missing;
                }
                boolean collect = path.endsWith("CollectCourier");
                for (JsonElement e : entries) {
                    JsonObject entry = e.getAsJsonObject();
                    JsonObject parcel = find("Parcels", "System_Id", entry.get("System_Id").getAsString());
                    if (collect) {
                        parcel.addProperty("Delivery_Status", 1);
                        parcel.add("Collected_By", entry.get("Collected_By"));
                        parcel.addProperty("Collected_On", now());
                    } else {
                        parcel.add("Delivery_Status", entry.get("Delivery_Status"));
                        parcel.add("Delivered_By", entry.get("Delivered_By"));
                        parcel.addProperty("Delivered_On", now());
                        parcel.add("Return_Reason", entry.get("Return_Reason"));
                    }
                }
                return reply(1, "Parcel status updated", null, null);
            }
            case "List/ParcelTypelist":
                return reply(1, "Parcel types", "Parcel_Typelist", data.get("ParcelTypes"));
            case "List/DeliveryTypelist":
                return reply(1, "Delivery types", "Delivery_Typelist", data.get("DeliveryTypes"));
            case "List/DeliveryStatusList":
                return reply(1, "Delivery statuses", "Delivery_StatusList", data.get("DeliveryStatuses"));
            case "List/CheckMaterial": {
                JsonObject material = find("Materials", "Material_Code", form.get("Material_Code"));
                if (material == null) {
                    return reply(0, "Material not found!", null, null);
                }
                JsonObject reply = material.deepCopy();
                reply.addProperty("Status", 1);
                reply.addProperty("Message", "Material found");
                return reply;
            }
            case "Common/Sliders": {
                JsonArray sliders = new JsonArray();
                for (JsonElement slider : data.getAsJsonArray("Sliders")) {
                    if (slider.getAsJsonObject().get("APP_ID").getAsString().equals(form.get("APP_ID"))) {
                        sliders.add(slider);
                    }
                }
                return sliders.size() == 0 ? reply(0, "No sliders for this app!", null, null) : reply(1, "Sliders", "Sliders", sliders);
            }
            case "Rider/CustomerVerify":
                for (JsonElement member : data.getAsJsonArray("Members")) {
                    if (member.getAsString().equals(form.get("Member_Unique"))) {
                        return reply(1, "Customer verified", null, null);
                    }
                }
                return reply(0, "Customer not found!", null, null);
            default:
                return null;
        }
    }

    /**
     * The rows of a table assigned to the posted Agent_Unique; Status 0 for an unknown agent.
     */
    private JsonObject assigned(String table, String key, Map<String, String> form) {
        if (find("Riders", "Agent_Unique", form.get("Agent_Unique")) == null) {
            return reply(0, "Rider not found!", null, null);
        }
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get("Assigned_To").getAsString().equals(form.get("Agent_Unique"))) {
                rows.add(row);
            }
        }
        return reply(1, rows.size() + " assigned", key, rows);
    }

    /**
     * Status 0 with the message when any entry names a row that the table does not hold.
     */
    private JsonObject checkAll(JsonArray entries, String table, String key, String message) {
        for (JsonElement entry : entries) {
            JsonElement value = entry.getAsJsonObject().get(key);
            if (value == null || value.isJsonNull() || find(table, key, value.getAsString()) == null) {
                return reply(0, message, null, null);
            }
        }
        return null;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement row : data.getAsJsonArray(table)) {
            JsonElement field = row.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject reply(int status, String message, String key, JsonElement value) {
        return reply(status, message, key, value, null, null);
    }

    private static JsonObject reply(int status, String message, String key, JsonElement value, String key2, JsonElement value2) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Message", message);
        reply.addProperty("Status", status);
        if (key != null) {
            reply.add(key, value);
        }
        if (key2 != null) {
            reply.add(key2, value2);
        }
        return reply;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }
}
