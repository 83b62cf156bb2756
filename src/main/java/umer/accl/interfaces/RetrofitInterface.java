/*
 * BaseRetrofit's listener receiving a response body or error, tagged with serviceId.
 */
package umer.accl.interfaces;

public interface RetrofitInterface {
    void onSuccess(Object result, int serviceId);

    void onError(int serviceId);
}
