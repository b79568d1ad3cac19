package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, not served by any registry here). The
 * real pay() hands the order to the Alipay app, or to Alipay's web page when the app is missing,
 * and blocks until the user has paid or given up there. Neither the app nor the page can come
 * here, so pay() answers at once with what Alipay answers when the user cancels (resultStatus
 * 6001): the order stays unpaid. A test may set another answer with setResultForTest.
 */
public class PayTask {

    private static final String CANCELLED_RESULT = "resultStatus={6001};memo={用户中途取消};result={}";

    private static volatile String resultForTest = null;

    /**
     * The activity is ignored here; the real PayTask uses it to start Alipay.
     */
    public PayTask(Activity activity) {
    }

    /**
     * @param orderInfo the signed order string from the server
     * @param isShowPayLoading whether the real SDK shows its loading view
     * @return the result string, in the form resultStatus={...};memo={...};result={...}
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String result = resultForTest;
        return result != null ? result : CANCELLED_RESULT;
    }

    /**
     * For tests only: the answer every later pay() gives; null brings back the cancel answer.
     */
    public static void setResultForTest(String result) {
        resultForTest = result;
    }
}
