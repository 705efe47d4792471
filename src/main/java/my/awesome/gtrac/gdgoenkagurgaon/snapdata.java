/*
 * Retrofit GET on snapToRoads, taking a path, an interpolate flag and a key as query values and
 * returning snap_response.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface snapdata {

    @GET("snapToRoads")
    Call<snap_response> snapped_data(
            @Query("path") String path,
            @Query("interpolate") boolean interpolate,
            @Query("key")String key
    );
}
