/*
 * Builds Retrofit service proxies for RetrofitServiceInterface and manages a ProgressDialog around
 * each request. A caller first gets a proxy from getRetrofitServiceInterface, which checks inputs
 * and connectivity, shows the dialog and adds header interceptors. It then runs a Call through
 * callBack, which closes the dialog and notifies a RetrofitInterface listener. Every failure path
 * closes the dialog before notifying the listener, keyed by the caller's serviceId.
 */
package umer.accl.baseclasses;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import umer.accl.interfaces.RetrofitInterface;
import umer.accl.retrofit.RetrofitHeaders;
import umer.accl.retrofit.RetrofitParamsDTO;
import umer.accl.retrofit.RetrofitServiceInterface;
import umer.accl.utils.NetworkUtil;

public class BaseRetrofit {

    public static final boolean isRetrofitServiceInterface = true;

    /**
     * dismiss progress Dialog
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void disMissDialog(Activity activity, ProgressDialog progressDialog, boolean showDialog) {
        // The dialog is dismissed only when the activity is non-null and showDialog is true. On
        // KitKat and later a destroyed activity is skipped, because isDestroyed needs API 17. Any
        // exception, such as a null progressDialog, is printed and swallowed.
        try {
            if (activity != null)
                if (showDialog) {
                    if (versionK()) {
                        if (activity.isDestroyed())
                            return;
                    }
                    // Then dismiss the dialog
                    progressDialog.dismiss();

                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * create retrofit service interface
     */
    public RetrofitServiceInterface getRetrofitServiceInterfaceWithProgressDialog(Activity activity, String baseUrl, ProgressDialog progressDialog, boolean showDialog) {
        // Returns null without showing a dialog when the activity is null, the URL is empty, or
        // there is no network; the last case also shows a toast.
        try {
            if (activity == null || TextUtils.isEmpty(baseUrl)) {
                return null;
            }

            if (!NetworkUtil.isNetworkAvailable(activity)) {
                Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_SHORT).show();

                return null;
            }

            //progress bar
            if (showDialog) {
                progressDialog.setMessage("Loading...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            // Dates are parsed and written with a literal T between date and time and a numeric
            // zone offset such as +0000.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();

            Retrofit mRetrofit = new Retrofit.Builder().baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();

            RetrofitServiceInterface retrofitInterface = mRetrofit.create(RetrofitServiceInterface.class);

            // Closes the dialog that was just shown, so a null result never leaves it on screen.
            if (retrofitInterface == null) {
                disMissDialog(activity, progressDialog, showDialog);
            }


            return retrofitInterface;

        } catch (Exception e) {
            e.printStackTrace();
            disMissDialog(activity, progressDialog, showDialog);

            return null;
        }
    }

    /**
     * Both outcomes close the dialog before notifying the listener. For a non-2xx response
     * Retrofit still calls onResponse, and response.body() is null, so the listener gets onSuccess
     * with a null result rather than onError.
     */
    public void callBack(final Activity activity, Call<Object> call, final RetrofitInterface retroInterface, final int serviceId, final ProgressDialog progressDialog, final boolean showDialog) throws ClassNotFoundException {
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                disMissDialog(activity, progressDialog, showDialog);
                retroInterface.onSuccess(response.body(), serviceId);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                disMissDialog(activity, progressDialog, showDialog);
                retroInterface.onError(serviceId);
            }
        });
    }


    /**
     * Parameter errors do not reach the caller. Each NullPointerException thrown below is caught
     * by this method's own catch, which calls setError, so the listener gets onError and the
     * method returns null.
     */
    public RetrofitServiceInterface getRetrofitServiceInterface(RetrofitParamsDTO retrofitParamsDTO) {
        try {
            //check activity and baseurl
            if (retrofitParamsDTO.getActivity() == null || TextUtils.isEmpty(retrofitParamsDTO.getBaseUrl())) {

                if (retrofitParamsDTO.getActivity() == null)
                    throw new NullPointerException("Activity parameter is null at method getAlerterRetrofitServiceInterface()");
                else
                    throw new NullPointerException("BaseUrl parameter is null at method getAlerterRetrofitServiceInterface()");
            }

            //check connection
            if (!NetworkUtil.isNetworkAvailable(retrofitParamsDTO.getActivity())) {
                // After the toast, setError still notifies the listener so the caller can react to
                // the missing connection.
                Toast.makeText(retrofitParamsDTO.getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                setError(retrofitParamsDTO);
                return null;
            }

            //process dialog
            showDialog(retrofitParamsDTO);

            Gson gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    .create();

            Retrofit mRetrofit = null;

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(retrofitParamsDTO.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(gson));

            // A custom OkHttpClient with an interceptor and 30-second timeouts is used only when
            // at least one header is given. A null or empty list leaves Retrofit's default client
            // and timeouts.
            if(retrofitParamsDTO.getRetrofitHeaderses()!=null && retrofitParamsDTO.getRetrofitHeaderses().size()>0){
                OkHttpClient okHttpClient = getOKHttpClientWithHeaders(retrofitParamsDTO);
                mRetrofit = retrofitBuilder.client(okHttpClient).build();
            }else{
                mRetrofit = retrofitBuilder.build();
            }

            RetrofitServiceInterface retrofitServiceInterface = mRetrofit.create(RetrofitServiceInterface.class);

            return retrofitServiceInterface;
        } catch (Exception e) {
            e.printStackTrace();
            setError(retrofitParamsDTO);
        }

        return null;
    }

    /**
     * When showDialog is set the dialog must be non-null; otherwise the thrown exception ends up
     * in the caller's catch and becomes an onError callback.
     */
    private void showDialog(RetrofitParamsDTO retrofitParamsDTO) {
        if (retrofitParamsDTO.isShowDialog()) {
            if (retrofitParamsDTO.getProgressDialog() == null)
                throw new NullPointerException("ProgressDialog is null at method getAlerterRetrofitServiceInterface()");

            retrofitParamsDTO.getProgressDialog().setMessage("Loading...");
            retrofitParamsDTO.getProgressDialog().setCancelable(false);
            retrofitParamsDTO.getProgressDialog().show();
        }
    }

    /**
     * The listener is optional here and is only told of the error when present.
     */
    private void setError(RetrofitParamsDTO retrofitParamsDTO) {
        //dismiss the progress dialog if it is shown
        disMissDialog(retrofitParamsDTO.getActivity(), retrofitParamsDTO.getProgressDialog(), retrofitParamsDTO.isShowDialog());

        if (retrofitParamsDTO.getRetrofitInterface() != null)
            retrofitParamsDTO.getRetrofitInterface().onError(retrofitParamsDTO.getServiceId());
    }

    /**
     * Unlike the DTO overload, this calls retrofitInterface without a null check, so it must be
     * non-null.
     */
    private void setError(Activity activity, final RetrofitInterface retrofitInterface, final ProgressDialog progressDialog, final boolean showDialog, final int serviceId) {
        //dismiss the progress dialog if it is shown
        disMissDialog(activity, progressDialog, showDialog);
        retrofitInterface.onError(serviceId);
    }

    /**
     * The interceptor reads the DTO's header list on every request, not once when the client is
     * built. Later changes to that list therefore affect later requests.
     */
    public static OkHttpClient getOKHttpClientWithHeaders(final RetrofitParamsDTO retrofitParamsDTO) {
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            okHttpClient = okHttpClient.newBuilder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                            Request original = chain.request();

                            // Request customization: add request headers
                            Request.Builder requestBuilder = original.newBuilder();
                            // header() replaces any earlier value of the same name. If the list
                            // holds "Accept" twice, only the second value is sent. The cast is
                            // needed because the raw DTO type erases the list's element type.
                            for (int i = 0; i < retrofitParamsDTO.getRetrofitHeaderses().size(); i++) {
                                requestBuilder
                                        .header(((RetrofitHeaders) retrofitParamsDTO.getRetrofitHeaderses().get(i)).getKey(), ((RetrofitHeaders) retrofitParamsDTO.getRetrofitHeaderses().get(i)).getValue());
                            }

                            // Re-applies the original HTTP method and body so only the headers
                            // differ from the incoming request.
                            requestBuilder.method(original.method(), original.body());

                            Request request = requestBuilder.build();
                            return chain.proceed(request);
                        }
                    })
                    .readTimeout(30l, TimeUnit.SECONDS)
                    .connectTimeout(30l, TimeUnit.SECONDS)
                    .build();
            return okHttpClient;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * True on API 19 and later. disMissDialog uses it to guard the API 17 call
     * activity.isDestroyed.
     */
    private static boolean versionK() {
        boolean isGreaterKitkat = false;
        try {
            isGreaterKitkat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        } catch (Exception e) {
            e.printStackTrace();

        }

        return isGreaterKitkat;
    }
}
