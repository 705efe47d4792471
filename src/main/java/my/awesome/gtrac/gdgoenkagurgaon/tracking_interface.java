/*
 * Retrofit declaration that form-posts a vehicle id to historyreplay_new.php with no extra headers
 * and expects a list of vehicle_position entries.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface tracking_interface
{

    @FormUrlEncoded
    @POST("historyreplay_new.php")
    Call<List<vehicle_position>> historyreplay(@Field("veh_id") String veh_id
    );
}
