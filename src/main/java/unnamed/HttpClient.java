package unnamed;

/**
 * One HTTP GET request as HttpExecutor runs it.
 */
public class HttpClient {

    public final String url;

    public HttpClient(String url) {
        this.url = url;
    }
}
