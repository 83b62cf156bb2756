/*
 * Carries everything one Retrofit request needs: activity, base URL, request body, result class,
 * relative path, service ID, API method code, listener, dialog settings and headers. Instances are
 * made only through the nested RetrofitBuilder, which copies its fields into the private
 * constructor. BaseRetrofit reads these getters to build the proxy and report errors.
 * RetrofitServiceInterface.Retrofit reads them to choose the GET or POST call, and execute hands a
 * DTO to GenericRetrofitService.
 */
package umer.accl.retrofit;

import android.app.Activity;
import android.app.ProgressDialog;

import java.util.List;

import umer.accl.interfaces.RetrofitInterface;
import umer.accl.retrofit.services.GenericRetrofitService;

public class RetrofitParamsDTO<T> {

    public List<RetrofitHeaders> getRetrofitHeaderses() {
        return retrofitHeaderses;
    }

    /**
     * Stays null unless setRetrofitHeaderses is called. BaseRetrofit installs a header-adding
     * client only when this list is non-null and non-empty.
     */
    List<RetrofitHeaders> retrofitHeaderses;

    public Object getRequestObject() {
        return requestObject;
    }

    Object requestObject;
    Class<T> mResultClass;
    Activity activity;
    RetrofitInterface retrofitInterface;
    String baseUrl;

    public Class<T> getResultClass() {
        return mResultClass;
    }

    /**
     * Passed as the whole {url} path segment of RetrofitServiceInterface. For example "v1/items"
     * is resolved against the base URL.
     */
    String mRetrofitMethodName;

    ProgressDialog progressDialog;

    public Activity getActivity() {
        return activity;
    }

    public RetrofitInterface getRetrofitInterface() {
        return retrofitInterface;
    }

    public int getServiceId() {
        return serviceId;
    }

    int serviceId;

    public String getBaseUrl() {
        return baseUrl;
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public String getRetrofitMethodName() {
        return mRetrofitMethodName;
    }

    boolean showDialog;

    public int getApiMethod() {
        return apiMethod;
    }

    /**
     * Chooses GET or POST in RetrofitServiceInterface.Retrofit.callBack; a value matching neither
     * constant yields a null Call there.
     */
    int apiMethod;

    /**
     * Copies the builder's fields by assignment, so the header list is the same list object the
     * builder was given.
     */
    private RetrofitParamsDTO(RetrofitBuilder builder) {
        this.activity = builder.activity;
        this.baseUrl = builder.baseUrl;
        this.retrofitInterface = builder.retrofitInterface;
        this.serviceId = builder.serviceId;
        this.progressDialog = builder.progressDialog;
        this.showDialog = builder.showDialog;
        this.mResultClass = builder.mResultClass;
        this.requestObject = builder.requestObject;
        this.mRetrofitMethodName = builder.mRetrofitMethodName;
        this.apiMethod = builder.apiMethod;
        this.retrofitHeaderses = builder.retrofitHeaderses;
    }

    public static class RetrofitBuilder<T> {
        String baseUrl;
        ProgressDialog progressDialog;
        String mRetrofitMethodName;
        Object requestObject;
        Class<T> mResultClass;
        Activity activity;
        RetrofitInterface retrofitInterface;
        int serviceId;
        /**
         * Defaults to false, so no ProgressDialog is needed unless this is turned on.
         */
        boolean showDialog = false;
        int apiMethod;
        private List<RetrofitHeaders> retrofitHeaderses;

        public RetrofitBuilder(Activity mActivity, String baseUrl, Object requestObject, Class<T> mResultClass, String mRetrofitMethodName, int mServiceId, int apiMethod
                , RetrofitInterface retrofitInterface) {
            this.activity = mActivity;
            this.retrofitInterface = retrofitInterface;
            this.serviceId = mServiceId;
            this.baseUrl = baseUrl;
            this.mResultClass = mResultClass;
            this.requestObject = requestObject;
            this.mRetrofitMethodName = mRetrofitMethodName;
            this.apiMethod = apiMethod;
        }

        /**
         * This form leaves baseUrl null and apiMethod 0. With a null base URL,
         * BaseRetrofit.getRetrofitServiceInterface reports onError and returns null.
         */
        public RetrofitBuilder(Activity mActivity, Object requestObject, Class<T> mResultClass, String mRetrofitMethodName, int mServiceId
                , RetrofitInterface retrofitInterface) {
            this.activity = mActivity;
            this.retrofitInterface = retrofitInterface;
            this.serviceId = mServiceId;
            this.mResultClass = mResultClass;
            this.requestObject = requestObject;
            this.mRetrofitMethodName = mRetrofitMethodName;
        }

        public RetrofitBuilder setProgressDialog(ProgressDialog val) {
            progressDialog = val;
            return this;
        }

        /**
         * Setting true also requires setProgressDialog with a non-null dialog, or building the
         * service ends in onError.
         */
        public RetrofitBuilder setShowDialog(boolean val) {
            showDialog = val;
            return this;
        }

        public RetrofitBuilder setRetrofitHeaderses(List<RetrofitHeaders> retrofitHeaderses) {
            this.retrofitHeaderses = retrofitHeaderses;
            return this;
        }


        public RetrofitParamsDTO build() {
            return new RetrofitParamsDTO(this);
        }


    }

    /**
     * Acts on the argument, not on this instance, and makes a new GenericRetrofitService for each
     * call.
     */
    public void execute(RetrofitParamsDTO retrofitParamsDTO) {
        GenericRetrofitService genericRetrofitService = new GenericRetrofitService();

        genericRetrofitService.retrofitAPICall(retrofitParamsDTO);
    }
}
