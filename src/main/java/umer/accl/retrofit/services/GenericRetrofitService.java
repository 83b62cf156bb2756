/*
 * Runs one asynchronous HTTP request described by a RetrofitParamsDTO and routes its outcome to
 * the DTO's callback interface. retrofitAPICall checks the dialog setting, gets a service
 * interface from the base class, builds the Call through
 * RetrofitServiceInterface.Retrofit.callBack and enqueues it. Both completion paths dismiss the
 * progress dialog first. storeStringObject then converts the body to the DTO's result class and
 * reports onSuccess, or onError with the service id when the body is absent or cannot be
 * converted.
 */
package umer.accl.retrofit.services;

import android.annotation.TargetApi;
import android.os.Build;

import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import umer.accl.baseclasses.BaseRetrofit;
import umer.accl.retrofit.RetrofitParamsDTO;
import umer.accl.retrofit.RetrofitServiceInterface;
import umer.accl.utils.Constants.RetrofitResponseKeys;

/**
 * This class executes api calls to the server using Retrofit library.
 * Accepts input parameters in the form of RetrofitParamsDTO.
 */
public class GenericRetrofitService extends BaseRetrofit {

    /**
     * This method is responsible for executing api call with retrofit library.
     *
     * @param retrofitParamsDTO
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void retrofitAPICall(final RetrofitParamsDTO retrofitParamsDTO) {
        final Call<Object> call;
        try {
            // When a dialog is requested, a missing ProgressDialog stops the call before any
            // request is built; the catch below only logs it.
            if (retrofitParamsDTO.isShowDialog()) {
                if (retrofitParamsDTO.getProgressDialog() == null) {
                    throw new NullPointerException("ProgressDialog parameter is null in method alerterCancelRequest()");
                }
            }
            //Creating RetrofitServiceInterface Object.
            RetrofitServiceInterface retrofitServiceInterface = getRetrofitServiceInterface(retrofitParamsDTO);
            // If no service interface is returned, nothing is sent and neither onSuccess nor
            // onError reaches the caller.
            if (retrofitServiceInterface != null) {
                //Setting Headers and Calling Web Service Method with Retrofit API.
                call = RetrofitServiceInterface.Retrofit.callBack(retrofitServiceInterface, retrofitParamsDTO);
                //Enqueue and Execute the web service with Retrofit API.
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // Retrofit gives a null body for non-2xx responses, so those reach onError
                        // through storeStringObject.
                        disMissDialog(retrofitParamsDTO.getActivity(), retrofitParamsDTO.getProgressDialog(), retrofitParamsDTO.isShowDialog());
                        storeStringObject(retrofitParamsDTO, response.body());
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        disMissDialog(retrofitParamsDTO.getActivity(), retrofitParamsDTO.getProgressDialog(), retrofitParamsDTO.isShowDialog());
                        retrofitParamsDTO.getRetrofitInterface().onError(retrofitParamsDTO.getServiceId());
                    }
                });

            }
        } catch (Exception e) {
            // Setup failures are only logged here; the caller's onError is not invoked.
            disMissDialog(retrofitParamsDTO.getActivity(), retrofitParamsDTO.getProgressDialog(), retrofitParamsDTO.isShowDialog());

            e.printStackTrace();

        }
    }


    /**
     * This static method is responsible to convert response Sting Object into the related Objects.
     *
     * @param retrofitParamsDTO
     * @param src
     */
    public static void storeStringObject(RetrofitParamsDTO retrofitParamsDTO, Object src) {
        try {
            if (src != null) {
                Gson gson = new Gson();
                // The body is serialized back to a JSON string so it can be reparsed into the
                // caller's result class.
                String resp = gson.toJson(src, src.getClass());

                // A body that is not a JSON object makes this throw, and the catch below turns
                // that into onError.
                JSONObject jsonObject = new JSONObject(resp);
                // Whether or not the result key is present, the whole object is converted to
                // getResultClass and passed with the service id.
                if (jsonObject.has(RetrofitResponseKeys.RESULT)) {
                    retrofitParamsDTO.getRetrofitInterface().onSuccess(gson.fromJson(jsonObject.toString(),
                            retrofitParamsDTO.getResultClass()), retrofitParamsDTO.getServiceId());
                } else {
                    retrofitParamsDTO.getRetrofitInterface().onSuccess(gson.fromJson(jsonObject.toString(),
                            retrofitParamsDTO.getResultClass()), retrofitParamsDTO.getServiceId());
                }
            } else {
                retrofitParamsDTO.getRetrofitInterface().onError(retrofitParamsDTO.getServiceId());
            }
        } catch (Exception e) {
            e.printStackTrace();
            retrofitParamsDTO.getRetrofitInterface().onError(retrofitParamsDTO.getServiceId());
        }
    }

}
