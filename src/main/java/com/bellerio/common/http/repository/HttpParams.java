package com.bellerio.common.http.repository;

import java.util.HashMap;
import java.util.Map;

/**
 * A request's fields; a null value is sent as an empty string.
 */
public class HttpParams {
    private final Map<String, String> map = new HashMap<>();

    public HttpParams append(String key, String value) {
        map.put(key, value == null ? "" : value);
        return this;
    }

    public Map<String, String> getMap() {
        return map;
    }
}
