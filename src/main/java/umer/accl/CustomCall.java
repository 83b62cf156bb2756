/*
 * Implements Retrofit's Call<Object> but only stores the annotation name given to its constructor.
 * execute, clone and request return null, isExecuted and isCanceled return false, and enqueue and
 * cancel do nothing.
 */
package umer.accl;

import java.io.IOException;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomCall implements Call<Object> {


    /**
     * Set once by the constructor and read only through the private getter.
     */
    String annotaionName;

    public CustomCall(String annotaion) {
        this.annotaionName = annotaion;
    }

    @Override
    public Response execute() throws IOException {
        return null;
    }

    @Override
    public void enqueue(Callback callback) {

    }

    @Override
    public boolean isExecuted() {
        return false;
    }

    @Override
    public void cancel() {

    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public Call clone() {
        return null;
    }

    @Override
    public Request request() {
        return null;
    }

    private String getAnnotaionName() {
        return annotaionName;
    }
}
