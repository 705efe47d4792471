/*
 * Shows a pushed notification's header and message taken from the launching intent. It also lets
 * the user call the number passed as "Snumber" and go on to Navigationdrawer. On creation it posts
 * to the base-url endpoint, and only after a successful reply does it hand the fixed URL to
 * singletonclass.getobject and set get_base_url to 1. Both the cross and button2 move on only when
 * that flag is 1 and the device is online; when offline, they reveal the no-internet text.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class notification_activity extends Activity
{
    otp otp_service;
    TextView no_internet;
    Connectiondetector c;
    /**
     * Stays 0 until getBaseUrl's request succeeds, then becomes 1. A tap before that, or after a
     * failed request, does nothing.
     */
    int get_base_url=0;
    String base_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_activity);

        getBaseUrl();

        TextView textView=(TextView)findViewById(R.id.uppr);
        String header=getIntent().getStringExtra("header");
        textView.setText(header);

        TextView textView2=(TextView)findViewById(R.id.lower);
        String message=getIntent().getStringExtra("message");
        textView2.setText(message);

        c=new Connectiondetector(this);
        no_internet=(TextView)findViewById(R.id.textView31);

        findViewById(R.id.cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(c.isConnectingToInternet())
                {
                    if(get_base_url==1)
                    {
                        Intent i = new Intent(notification_activity.this, Navigationdrawer.class);
                        startActivity(i);
                        finish();
                    }

                }
                else
                {
                    no_internet.setVisibility(View.VISIBLE);
                }

            }
        });

        findViewById(R.id.call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing "Snumber" extra turns into the string "tel:null".
                String ad = "tel:" + getIntent().getStringExtra("Snumber");

                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(ad));
                // Without the CALL_PHONE grant the tap returns silently; this code never requests
                // the permission.
                if (ActivityCompat.checkSelfPermission(notification_activity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(callIntent);
            }
        });

        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(c.isConnectingToInternet())
                {
                    if(get_base_url==1) {
                        Intent i = new Intent(notification_activity.this, Navigationdrawer.class);
                        startActivity(i);
                        finish();
                    }

                }
                else
                {
                    no_internet.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    /**
     * The reply body is never read: any HTTP success stores the same hard-coded URL the request
     * was sent to. A failure or network error only logs, which leaves get_base_url at 0 for the
     * life of the activity.
     */
    void getBaseUrl()
    {
        Log.i("doca staus","ddscfdvdfv");
        otp_service = (new ServiceGenerator("http://bus-tracker.example/schoolapp/")).createService(otp.class);
        Call<base_url_response> cart = otp_service.getBaseurl("dddd");
        cart.enqueue(new Callback<base_url_response>() {

            @Override
            public void onResponse(Call<base_url_response> call, Response<base_url_response> response)
            {

                if (response.isSuccessful()) {

                    base_url="http://bus-tracker.example/schoolapp/";
                    // singletonclass is set up with the URL before the flag below is raised, so
                    // the navigation buttons proceed only once this call has run.
                    singletonclass.getobject(base_url);
                    get_base_url=1;



                } else {
                    Log.i("ssssnot", "response is not Successfull");

                }


            }

            @Override
            public void onFailure(Call<base_url_response> call, Throwable t)
            {

                Log.i("ssss", "failure occur89");

            }


        });

    }
}
