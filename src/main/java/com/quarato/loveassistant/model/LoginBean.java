package com.quarato.loveassistant.model;

/**
 * The login and user info answer; the flags are 1 for yes.
 */
public class LoginBean extends BaseBean {
    public LoginParamsBean data;

    public static class LoginParamsBean {
        /**
         * token is the value later requests send as their token parameter.
         */
        public String token;
        public String name;
        public String mobile;
        public String portraitUrl;
        public int vip;
        public String vipTime;
        /**
         * Binding flags are ints, 1 when bound.
         */
        public int isMobileBinding;
        public int isWeiXinBinding;
        public int isQqBinding;
    }
}
