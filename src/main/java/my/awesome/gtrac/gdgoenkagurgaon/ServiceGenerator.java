/*
 * Wraps one Retrofit instance per base URL, with Gson converting JSON bodies, and creates typed
 * service proxies from interfaces. Its callback executor posts every reply to the main looper, so
 * onResponse and onFailure can touch views directly.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of one server; replies are handed back on the main thread.
 */
public class ServiceGenerator {
    Retrofit retrofit;

    /**
     * Retrofit rejects a base URL that does not end in a slash, so both the school and the
     * tracking URLs must end in one.
     */
    public ServiceGenerator(String base_url) {
        final Handler handler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
    }

    public <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
