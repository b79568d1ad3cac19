package app.json;

import com.google.gson.JsonElement;

/**
 * 把 JSON 文本读成 JsonNode 树，如
 * new JsonBuilder().parse(response).asObject().getObject("data").get("words").asString()
 */
public class JsonBuilder {

    public JsonNode parse(String json) {
        // Malformed text throws JsonSyntaxException here, unlike JsonParser.fromJson, which gives
        // null.
        JsonElement root = com.google.gson.JsonParser.parseString(json);
        return new JsonNode(root);
    }
}
