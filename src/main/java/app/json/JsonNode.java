package app.json;

import com.google.gson.JsonElement;

/**
 * JSON 树上的一个值（Gson 的 JsonElement）。取不存在的键得到的节点没有值，再 asString() 会抛出
 * NullPointerException。
 */
public class JsonNode {

    protected final JsonElement element;

    public JsonNode(JsonElement element) {
        this.element = element;
    }

    public JsonNode toNode() {
        return this;
    }

    /**
     * 这个值是 JSON 对象时用
     */
    public JsonMap asObject() {
        // Throws IllegalStateException when the value is not a JSON object.
        return new JsonMap(element.getAsJsonObject());
    }

    /**
     * 对象里键 key 的值
     */
    public JsonNode get(String key) {
        // A missing key does not throw here; it gives a node holding null, and the next call on
        // that node fails.
        return new JsonNode(element.getAsJsonObject().get(key));
    }

    /**
     * 同 get(key)
     */
    public JsonNode getNode(String key) {
        return get(key);
    }

    /**
     * 字符串或数字的文本，如 "0"、0 都得到 "0"
     */
    public String asString() {
        return element.getAsString();
    }
}
