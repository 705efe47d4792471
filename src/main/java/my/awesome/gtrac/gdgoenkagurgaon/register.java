/*
 * Runs a code-entry screen built on the "log" preferences filled elsewhere: the saved phone, token
 * and code. With a connection, it opens Navigationdrawer if registration already finished;
 * otherwise it sets count to "1" and wires the resend, edit-number and submit controls. Submitting
 * compares the typed code with the saved "otp". On a match it posts the number and token to the
 * login endpoint, and status 1 stores the registered flag and moves on. Without a connection, only
 * the offline notice appears.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class register extends Activity {
    Button butti;
    TextView no_internet,three,two,one,four;
    EditText hide,enter_otp,edit_phone;
    registeration_no registration_service;
    otp otp_service;
    otp_response doca;
    List<registeration_Class> dof;
    TextView edit_no;
    TextView resend_otp;
    RelativeLayout bck;
    SharedPreferences s;
    SharedPreferences.Editor se;
ProgressBar pro;
    String call;
    int count=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        s = getSharedPreferences("log", MODE_PRIVATE);
        se = s.edit();
        no_internet=(TextView)findViewById(R.id.textView15);
        edit_no=(TextView)findViewById(R.id.editText3);
        resend_otp=(TextView)findViewById(R.id.editText2);
        call = getIntent().getStringExtra("phone");
String l=s.getString("token","na");
        Log.i("token",l);
        enter_otp=(EditText)findViewById(R.id.editText8);
        Connectiondetector connectiondetector=new Connectiondetector(register.this);
        butti=(Button)findViewById(R.id.butti);
        bck=(RelativeLayout)findViewById(R.id.baccy);
        if(connectiondetector.isConnectingToInternet()){
             // The progress bar is looked up only on the connected path, which is the only path
             // that wires the submit button leading to register_device.
             pro=(ProgressBar)findViewById(R.id.progress);
            no_internet.setVisibility(View.INVISIBLE);
            resend_otp .setVisibility(View.VISIBLE);
            edit_no.setVisibility(View.VISIBLE);
            butti.setVisibility(View.VISIBLE);
            enter_otp.setVisibility(View.VISIBLE);
            String i= s.getString("register", "nahi");
            if(i.equals("Register")){

                Intent intent = new Intent(register.this, Navigationdrawer.class);
                startActivity(intent);
                finish();
            }
                // finish does not end onCreate, so count becomes "1" on every connected launch,
                // including the redirect case.
                se.putString("count","1");
                se.commit();
            // Resend makes and sends a new code for the saved phone; see send_otp.
            resend_otp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("otpresend","sended");

                    send_otp(s.getString("phone","132"));
                }
            });
            // Editing the number goes back to phone_no_screen and closes this screen.
            edit_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i= new Intent(register.this,phone_no_screen.class);
                   startActivity(i);
                    finish();
                }
            });
            findViewById(R.id.butti).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // All of these must hold: a non-empty code, count equal to 1, and a stored
                    // token. A missing count parses the default "-12" to -12 and fails, and a
                    // non-numeric count would throw NumberFormatException.
                    if(enter_otp.getText()!=null&&!enter_otp.getText().toString().equals("")&&Integer.parseInt(s.getString("count","-12"))==1&&!s.getString("token","nahi").equals("nahi")) {
                        // E.g. saved "5072" and typed "5072" calls register_device; any other
                        // input shows the invalid-code toast and keeps the saved code.
                        if(enter_otp.getText().toString().equals(s.getString("otp","132"))){
                            Log.i("otp","sahi");
                            register_device(s.getString("phone","123"),s.getString("token","fff"));

                        }
                        else {
                            Log.i("otp", "galat");
                            Toast.makeText(register.this, "Code is not valid ", Toast.LENGTH_LONG).show();

                        }
                    }
                    else{
                                Toast.makeText(register.this,"please  enter the valid phone no",Toast.LENGTH_LONG).show();

                    }

                } });

        }
        else{
            findViewById(R.id.textView15).setVisibility(View.VISIBLE);


        }

    }
    /**
     * Posts number, token and "Android" to login.php. Status 1 hides the progress bar, opens
     * Navigationdrawer, commits count "2" and register "Register", and finishes. Status 0 toasts
     * and also finishes. A null body or empty list does nothing, and an HTTP error only logs.
     */
    void  register_device(String mobile,String token){
        Log.i("ssssnext",mobile);
        Log.i("ssssnext",token);
        registration_service= new ServiceGenerator(singletonclass.base_url).createService(registeration_no.class);
        registration_service.sendkey(mobile,token,"Android").enqueue(new Callback<List<registeration_Class>>() {
            @Override
            public void onResponse(Call<List<registeration_Class>> call, Response<List<registeration_Class>> response) {
                if (response.isSuccessful()) {
                    dof = response.body();

                    if (dof != null && dof.size() != 0) {
                        if (dof.get(0).getStatus()==1) {
                            Log.i("ssss", "got results");
                            pro.setVisibility(View.INVISIBLE);
                            Toast.makeText(getApplicationContext(), "Your Device Is Registered Successfully",Toast.LENGTH_LONG).show();
                            if (dof.get(0).getStatus()==1) {
                                Intent i = new Intent(register.this, Navigationdrawer.class);
                                startActivity(i);
                                // With count at 2, the submit check that needs count 1 no longer
                                // passes.
                                se.putString("count", "2");
                                se.putString("register", "Register");
                                se.commit();
                                finish();
                            }
                        } else if (dof.get(0).getStatus()==0) {
                            Toast.makeText(getApplicationContext(), "Your  Mobile No Is Not Registered With School",Toast.LENGTH_LONG).show();
                               finish();
                        }
                    }
                }
                else {
                    Log.i("ssssnot","response is not scuefull");
                }

            }
            @Override
            public void onFailure(Call<List<registeration_Class>> call, Throwable t) {
                Log.i("ssss","failure occur12");
                Toast.makeText(register.this, R.string.network_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Same scheme as phone_no_screen: nextInt(9000)+1000 yields 1000 to 9999. The code is saved
     * under "otp" only after status 1, so after a failed send the earlier code still matches.
     */
    void send_otp(String mobile){
        Log.i("otpresend",mobile);
        Random r = new SecureRandom();
        int i1 = r.nextInt(9000) + 1000;
        // This local s shadows the preferences field inside this method; the callback stores it as
        // the code.
        String s = String.valueOf(i1);
        otp_service= new ServiceGenerator(singletonclass.base_url).createService(otp.class);
        otp_service.sendkey(mobile,s).enqueue(new Callback<otp_response>() {
            @Override
            public void onResponse(Call<otp_response> call, Response<otp_response> response) {
                if (response.isSuccessful()) {
                    doca= response.body();

                    if (doca!= null) {
                        if (doca.getStatus()==1) {
                            se.putString("otp",s);
                            se.commit();

                            Toast.makeText(register.this, "Code send Successfully", Toast.LENGTH_LONG).show();

                        }
                        else {
                            Log.i("otpresend", "not got");
                        }
                    }
                }
                else {
                    Log.i("ssssnot","response is not Successfull");
                }

            }
            @Override
            public void onFailure(Call<otp_response> call, Throwable t) {
                Log.i("ssss","failure occur34");
                Toast.makeText(register.this, R.string.network_error, Toast.LENGTH_LONG).show();
            }
        });
    }
}
