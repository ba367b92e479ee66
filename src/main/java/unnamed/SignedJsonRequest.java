/*
 * Base for JSON requests configured through a fluent Builder, whose values the constructor copies
 * into fields. getRequestJson chooses the request body, preferring a non-empty JSON array over the
 * params object, and toSignedString builds a separate signed payload from context-derived base
 * params plus a nonce and a signature. Subclasses supply the concrete Builder whose build produces
 * the request type T.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.xiang.yun.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete subclass itself, so builders return the right type; U is the response type
 * delivered to the listener.
 */
public abstract class SignedJsonRequest<T extends SignedJsonRequest<T, U>, U> {

    static {
        StringDecoder.decode("");
    }

    public Context context;

    public JSONObject params;

    public JSONArray jsonArray;

    public Response.Listener<U> listener;

    public Response.ErrorListener errorListener;

    // 请求PATH
    @NonNull
    public String path;

    public DefaultRetryPolicy retryPolicy;

    public int retryCount;

    /**
     * queue, startIndex and signed remain on the builder and are not copied here.
     */
    public SignedJsonRequest(Builder<T, U> builder) {
        this.params = builder.params;

        this.jsonArray = builder.jsonArray;
        this.path = builder.path;
        this.listener = builder.listener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.retryPolicy = builder.retryPolicy;
        this.retryCount = builder.retryCount;
    }

    public static abstract class Builder<T extends SignedJsonRequest<T, U>, U> {
        public JSONObject params;

        public JSONArray jsonArray;
        /**
         * Defaults to 1 unless retryCount is called.
         */
        public int retryCount = 1;
        public Context context;
        public Response.Listener<U> listener;

        public Response.ErrorListener errorListener;

        public DefaultRetryPolicy retryPolicy;

        public RequestQueue queue;
        public int startIndex;
        public boolean signed;
        // 请求PATH
        public String path;

        public Builder(Context context, RequestQueue queue) {
            this.context = context;
            this.queue = queue;
            this.signed = true;
        }

        public abstract T build();

        public Builder<T, U> retryPolicy(DefaultRetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder<T, U> listener(Response.Listener<U> listener) {
            this.listener = listener;
            return this;
        }

        public Builder<T, U> errorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder<T, U> params(JSONObject params) {
            this.params = params;
            return this;
        }

        /**
         * Despite its name, this sets the request path.
         */
        public Builder<T, U> tag(String path) {
            this.path = path;
            return this;
        }

        public Builder<T, U> retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder<T, U> jsonArray(JSONArray jsonArray) {
            this.jsonArray = jsonArray;
            return this;
        }

    }

    public String toSignedString(boolean newGenerateSignedFlag) throws JSONException {
        String sign;
        JSONObject signedParams = RequestParams.createBaseParams(context);
        signedParams.put(StringDecoder.decode(""), NonceGenerator.generate());

        // The nonce is added before signing, so it is covered by the signature; true selects
        // generateOpenSign, false generateSign.
        sign = newGenerateSignedFlag ? EncodeUtils.generateOpenSign(signedParams) : EncodeUtils.generateSign(signedParams);

        // The signature entry is added only after computing it, so it is never part of its own
        // input.
        signedParams.put(StringDecoder.decode(""), sign);
        RequestLogger.log(signedParams);

        return signedParams.toString();
    }

    public JSONObject getRequestJson() {
        // A null or empty array falls back to params: with an empty array and params set, the
        // params object is wrapped.
        if (jsonArray != null && jsonArray.length() > 0) {
            return RequestParams.wrapArray(jsonArray);
        } else {
            return RequestParams.wrapObject(params);
        }
    }


}
