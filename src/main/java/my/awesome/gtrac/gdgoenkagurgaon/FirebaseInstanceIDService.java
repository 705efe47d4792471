/*
 * Reacts to a Firebase token refresh by reading the new token, pausing one second, and then using
 * the "count" entry in the "log" preferences to decide whether to send the token now or save it. A
 * count above 1 sends the stored phone and the token through register_device. Any other count
 * writes the token under "token" instead. register_device builds a Retrofit service, enqueues the
 * sendkey call and reports the server's list reply with a toast.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FirebaseInstanceIDService extends FirebaseInstanceIdService {
    String token;
    SharedPreferences s;
    SharedPreferences.Editor se;
    registeration_no registration_service;
    List<registeration_Class> dof;
    public void onTokenRefresh() {

        Log.i("token", "token");
        token = FirebaseInstanceId.getInstance().getToken();
        s=getSharedPreferences("log",MODE_PRIVATE);
        se=s.edit();

        try {
            Thread.sleep(1000);


            // A missing count yields "-12", which falls into the save branch.
            String login_flag=s.getString("count","-12");

            if (token!=null&&!token.equals("")) {

                Log.i("sssstoken", token);


                // Example: a count of "2" sends the token now, while "1" or "-12" only stores it.
                if (token!=null&&!token.equals("")&&Integer.valueOf(login_flag) > 1) {//count above 1: send the token to the server

                    Log.i("sssstoken", token);

                    register_device(s.getString("phone","kk"),token);



                } else {//otherwise keep the token in the preferences

                    se.putString("token",token);
                    se.commit();

                }


            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }




    }

    void register_device(String phone,String token)
    {
        registration_service = new ServiceGenerator(singletonclass.base_url).createService(registeration_no.class);
        registration_service.sendkey(phone, token, "Android").enqueue(new retrofit2.Callback<List<registeration_Class>>() {
            @Override
            public void onResponse(Call<List<registeration_Class>> call, Response<List<registeration_Class>> response) {

                dof = response.body();

                if (dof!=null&&dof.size()!=0) {

                    Toast.makeText(getApplicationContext(), "your Phone is registered successfully", Toast.LENGTH_LONG).show();

                }


                if (dof==null||dof.size()==0) {

                    Toast.makeText(getApplicationContext(), "your Phone is not registered successfully", Toast.LENGTH_LONG).show();

                }

            }

            // Transport failures are ignored, and on this path the token is never written to the
            // preferences.
            @Override
            public void onFailure(Call<List<registeration_Class>> call, Throwable t) {

            }
        });



    }
}
