/*
 * Holds a JSON error and result. The getters return them typed as Object, while the setters take
 * JSONObject.
 */
package umer.accl.retrofit;

import org.json.JSONObject;

public class RetrofitBaseDTO {
    private JSONObject error;
    private JSONObject result;

    public Object getError() {
        return error;
    }

    public void setError(JSONObject error) {
        this.error = error;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(JSONObject result) {
        this.result = result;
    }


}
