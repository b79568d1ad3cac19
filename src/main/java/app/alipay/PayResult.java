/*
 * Pulls the status out of an Alipay result string: it splits on ';' and takes the text between
 * "resultStatus={" and that part's last '}'. A null input leaves the status null.
 */
package app.alipay;

/**
 * The answer of an Alipay payment, "resultStatus={9000};memo={...};result={...}": its status.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={")) {
                resultStatus = part.substring("resultStatus={".length(), part.lastIndexOf("}"));
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
