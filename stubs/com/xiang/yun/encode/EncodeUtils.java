// Stand-in for the xiang.yun ad framework's request signing (not available here): the sign is the
// SHA-256 hex of the parameters in key order ("k=v&..."), the open variant over the same text with the
// "open" prefix.
package com.xiang.yun.encode;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.TreeMap;

public class EncodeUtils {

    public static String generateSign(JSONObject params) {
        return sha256(canonical(params));
    }

    public static String generateOpenSign(JSONObject params) {
        return sha256("open&" + canonical(params));
    }

    private static String canonical(JSONObject params) {
        TreeMap<String, Object> sorted = new TreeMap<>();
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            String key = it.next();
            sorted.put(key, params.opt(key));
        }
        StringBuilder sb = new StringBuilder();
        for (java.util.Map.Entry<String, Object> e : sorted.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
