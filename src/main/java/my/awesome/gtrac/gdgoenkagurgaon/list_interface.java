/*
 * Retrofit description of the notification fetch: a form-encoded POST to notification.php sends
 * the number as "mobilenum" and returns a list of list_data entries.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface list_interface
{

    @FormUrlEncoded
    @Headers("SchoolLotusGtrac: API_KEY_PLACEHOLDER")
    @POST("notification.php")
    Call<List<list_data>> notifications(
            @Field("mobilenum") String user_number

    );



}
