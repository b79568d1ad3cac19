package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's UiError (com.tencent.tauth, not served by any registry here): what
 * IUiListener.onError is given.
 */
public class UiError {
    public String errorMessage;
}
