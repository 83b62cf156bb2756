package umer.accl.retrofit;

/**
 * One request header, added to every request of the RetrofitParamsDTO that holds it.
 */
public class RetrofitHeaders {
    private String key;
    private String value;

    /**
     * Both key and value are stored as given, without any check.
     */
    public RetrofitHeaders(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
