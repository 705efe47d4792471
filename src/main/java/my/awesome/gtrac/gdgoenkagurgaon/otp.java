/*
 * Retrofit description with two form-encoded POSTs. sendkey sends a mobile number and a message to
 * otp.php and gets an otp_response back. getBaseurl sends a message field to
 * lotusnoidabaseurl.php, and notification_activity uses its base_url_response.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface otp {

    @FormUrlEncoded
    @Headers("SchoolLotusGtrac:API_KEY_PLACEHOLDER")
    @POST("otp.php")
    Call<otp_response> sendkey(

            @Field("mobilenum")   String mobilenum,
        @Field("message")   String message


    );

    @FormUrlEncoded
    @Headers("SchoolLotusGtrac:API_KEY_PLACEHOLDER")
    @POST("lotusnoidabaseurl.php")
    Call<base_url_response> getBaseurl(

            @Field("message") String message

    );

}
