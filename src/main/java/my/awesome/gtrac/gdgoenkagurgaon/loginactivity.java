/*
 * Logs in automatically at start-up: it reads the saved phone number from the "log" preferences
 * and posts it to the login endpoint. When the first returned record has status 1, it opens
 * Navigationdrawer and closes itself. A network failure shows a toast, while an empty body or
 * another status leaves this screen showing.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class loginactivity extends Activity
{
    SharedPreferences s;
    login_interface login_service;
    List<login_response> dof;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginactivity);



        s=getSharedPreferences("log", MODE_PRIVATE);
        // If no phone number was saved, the fallback "kk" is sent as the number.
        String uname=s.getString("phone","kk");
        String password=" ";

        login(uname,password);

    }
    void login(String uname,String password)
    {
        // The service is built from singletonclass.base_url, so that value has to be set before
        // this runs.
        login_service = (new ServiceGenerator(singletonclass.base_url)).createService(login_interface.class);
        // The password argument is not forwarded; the key and device fields are sent as empty
        // strings.
        Call<List<login_response>> cart = login_service.login(uname,"","");
        cart.enqueue(new Callback<List<login_response>>() {
            @Override
            public void onResponse(Call<List<login_response>> call, Response<List<login_response>> response)
            {
                dof=response.body();

                if(dof!=null&&dof.size()!=0)
                {
                    if (dof.get(0).status == 1)
                    {
                        Intent intent = new Intent(loginactivity.this, Navigationdrawer.class);
                        // Student details travel only when exactly one record comes back. With
                        // several records, Navigationdrawer receives just the count, as a string.
                        if (dof.size() == 1) {

                            intent.putExtra("name", dof.get(0).getName());
                            intent.putExtra("rollno", dof.get(0).getRollno());
                            intent.putExtra("route_id", dof.get(0).getRouteid());
                        }
                        intent.putExtra("count", String.valueOf(dof.size()));
                        startActivity(intent);

                        finish();


                    }

                }
            }

            @Override
            public void onFailure(Call<List<login_response>> call, Throwable t)
            {
                Toast.makeText(loginactivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
            }


        });

    }
}
