package com.raldador.youzi.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * The envelope of every server answer: {"code":0,"msg":"","data":…}. code 0 is success; any other
 * code carries the reason in msg (for example "昵称敏感").
 */
public class HttpResult {
    private static final Gson gson = new Gson();

    private int code;
    private String msg;
    private JsonElement data;

    /**
     * Returns data as the caller's type, or throws ApiException with msg when code is not 0.
     */
    public <T> T unwrap(Type type) {
        if (code != 0) {
            throw new ApiException(code, msg);
        }
        return gson.fromJson(data, type);
    }

    public static class ApiException extends RuntimeException {
        private final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
