package app.json;

import com.google.gson.JsonObject;

/**
 * JSON 对象节点
 */
public class JsonMap extends JsonNode {

    public JsonMap(JsonObject object) {
        super(object);
    }

    /**
     * 键 key 的值，它也是一个 JSON 对象
     */
    public JsonMap getObject(String key) {
        // A missing key gives a node holding null, which fails only when it is next used; a value
        // that is not an object throws here.
        return new JsonMap(element.getAsJsonObject().getAsJsonObject(key));
    }
}
