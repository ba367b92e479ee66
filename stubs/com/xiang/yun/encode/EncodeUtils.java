package com.xiang.yun.encode;

import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Stand-in for the ad SDK's request signing (not the SDK's algorithm): a digest of the parameters'
 * key=value pairs in key order, MD5 for the plain sign and SHA-256 for the open sign.
 */
public class EncodeUtils {

    public static String generateSign(JSONObject params) {
        return digest("MD5", params);
    }

    public static String generateOpenSign(JSONObject params) {
        return digest("SHA-256", params);
    }

    private static String digest(String algorithm, JSONObject params) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            sorted.put(key, params.optString(key));
        }
        StringBuilder text = new StringBuilder();
        for (java.util.Map.Entry<String, String> e : sorted.entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%0" + hash.length * 2 + "x", new BigInteger(1, hash));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
