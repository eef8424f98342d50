/*
 * Groups response types as static nested classes; Gson fills Error's public fields by matching
 * JSON key names to field names.
 */
package com.wellebex.main.model;

/**
 * Replies of the user-information service. Error is the body of a failed reply
 * ({"errorCode": "...", "errorMsg": "..."}), read with Gson.
 */
public class UserInfoBean {

    public static class Error {
        public String errorCode;
        public String errorMsg;
    }
}
