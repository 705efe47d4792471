/*
 * Retrofit declaration for a form post to historyreplay_specific.php. It sends a route id, a route
 * type, a date and a second route id with a fixed header, and expects a list of vehicle_position
 * entries.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface history_interface
{

    @FormUrlEncoded
    @Headers("SchoolLotusGtrac: YOUR_API_KEY")
    @POST("historyreplay_specific.php")
    Call<List<vehicle_position>> historyreplay(@Field("route_id") String route_id,
                                    @Field("route_type") String route_type,
                                    @Field("date") String date,
                                    @Field("route_id2") String route_id2


    );
}
