/*
 * Delegates to a new JsonParser, so it returns null on the same failures.
 */
package app.json;

/**
 * 同 JsonParser.fromJson：把接口回答转成数据类，转不了时得到 null。
 */
public class JsonHelper<T> {

    public T fromJson(String json, Class<? extends T> type) {
        return new JsonParser<T>().fromJson(json, type);
    }
}
