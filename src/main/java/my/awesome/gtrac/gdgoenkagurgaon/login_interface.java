/*
 * Retrofit description of login: a form-encoded POST to login.php sends mobile number, key and
 * device fields. The reply is a list of login_response records, whose size loginactivity treats as
 * the record count.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface login_interface
{
  @FormUrlEncoded
   @Headers("SchoolLotusGtrac:API_KEY_PLACEHOLDER")
    @POST("login.php")
    Call<List<login_response>>  login(

        @Field("mobilenum")   String mobilenum,
        @Field("mobilekey")   String mobilekey,
        @Field("fromDevice")   String fromDevice

    );

}
