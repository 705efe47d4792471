/*
 * Retrofit declaration that form-posts one mobilenum field to about.php with a fixed header and
 * parses the reply as one about_class.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface about_interface
{

    @FormUrlEncoded
    @Headers({
            "SchoolLotusGtrac:YOUR_API_KEY",
    })
    @POST("about.php")
    Call<about_class> about(@Field("mobilenum") String mobilenum);
}
