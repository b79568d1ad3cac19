/*
 * Turns JSON text into an instance of the given class with one shared Gson. It returns null
 * instead of throwing when Gson raises JsonParseException; parse only forwards to fromJson.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * 把接口回答（JSON）转成数据类，用 Gson；回答不是合法的 JSON 或和数据类对不上时得到 null。
 */
public class JsonParser<T> {

    private static final Gson GSON = new Gson();

    public T fromJson(String json, Class<? extends T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public T parse(String json, Class<? extends T> type) {
        return fromJson(json, type);
    }
}
