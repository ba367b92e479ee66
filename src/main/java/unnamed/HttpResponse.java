package unnamed;

/**
 * An HTTP answer: status, message, body and the server's own code (the body's "code", else 0).
 */
public class HttpResponse {

    private final int responseCode;
    private final String message;
    private final String body;
    private final int serverCode;

    public HttpResponse(int responseCode, String message, String body, int serverCode) {
        this.responseCode = responseCode;
        this.message = message;
        this.body = body;
        this.serverCode = serverCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public String getBody() {
        return body;
    }

    public int getServerCode() {
        return serverCode;
    }
}
