/*
 * Declares a Retrofit service whose single call posts two form fields to busstopbyroute.php and
 * yields a list of stops.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface stopinterface {

    /**
     * Every request sends a fixed header, with key as route_id and key2 as route_id2.
     */
    @FormUrlEncoded
    @Headers("SchoolLotusGtrac:API_KEY_PLACEHOLDER")
    @POST("busstopbyroute.php")
    Call<List<stops>> stops_by_route(@Field("route_id") String key, @Field("route_id2") String key2);

}
