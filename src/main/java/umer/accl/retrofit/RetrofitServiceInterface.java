/*
 * Declares one generic GET and one generic POST endpoint whose relative path is supplied at call
 * time. The nested Retrofit helper picks one of them from a RetrofitParamsDTO's apiMethod.
 */
package umer.accl.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import umer.accl.utils.Constants;

public interface RetrofitServiceInterface {

    /**
     * encoded = true inserts the path without escaping, so slashes in "v1/items" stay path
     * separators.
     */
    @GET("{url}")
    Call<Object> getMethod(@Path(value = "url", encoded = true) String url);

    /**
     * The body is serialized by the Gson converter that BaseRetrofit installs.
     */
    @POST("{url}")
    Call<Object> postMethod(@Path(value = "url", encoded = true) String url, @Body Object requestBody);


    class Retrofit {

        public static Call<Object> callBack(RetrofitServiceInterface retrofitServiceInterface, RetrofitParamsDTO retrofitParamsDTO) {

            Call<Object> call = null;

            // Any other apiMethod leaves call null, which the caller must check before enqueueing.
            switch (retrofitParamsDTO.getApiMethod()) {
                case Constants.ApiMethods.GET_METHOD:
                    call = retrofitServiceInterface.getMethod(retrofitParamsDTO.getRetrofitMethodName());
                    break;
                case Constants.ApiMethods.POST_METHOD:
                    call = retrofitServiceInterface.postMethod(retrofitParamsDTO.getRetrofitMethodName(), retrofitParamsDTO.getRequestObject());
                    break;
                default:
                    break;
            }
            return call;
        }

    }

}
