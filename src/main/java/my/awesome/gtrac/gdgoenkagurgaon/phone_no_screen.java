/*
 * Runs a two-step phone sign-in screen. The user types a ten-digit number, and the server's login
 * endpoint is asked whether it knows that number. If it does, a four-digit code is generated on
 * the device, sent through the otp service, and saved under "otp" in the "log" preferences. Once
 * the code is sent, the field step moves from 0 to 1, and the same button then compares the typed
 * code with the saved one. On a match it registers the Firebase token with the server and stores
 * "Register", so later launches skip straight to Navigationdrawer.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;

import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class phone_no_screen extends Activity implements View.OnTouchListener {
    registeration_no registration_service;
    Button  sub;
    EditText phone;
    otp otp_service;
    /**
     * Last parsed otp reply; each send_otp or resend_otp response overwrites it.
     */
    otp_response doca;
    EditText enter_otp;
    TextView no_internet,resend,received;
    SharedPreferences s;
    SharedPreferences.Editor se;
    TextView niche_register;
    String base_url;
    int ut;
View line;
    /**
     * Set to 1 only after onCreate finds "register" equal to "Register" in preferences; getBaseUrl
     * reads it for its redirect.
     */
    int Register;
    /**
     * Last login reply list, shared by verify_phone_no_and_Send_otp and register_device; each
     * callback replaces it.
     */
    List<registeration_Class> dof;
    /**
     * 0 while the screen waits for a phone number, 1 once send_otp got status 1 and the button
     * reads VERIFY; the click handler branches on it.
     */
    int step=0;
    /**
     * Set to 1 by getBaseUrl; the click handlers and the saved-registration redirect do nothing
     * until it is 1.
     */
    int get_base_url=0;
    Dialog dialog, dialogotp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_no_screen);
        phone=(EditText)findViewById(R.id.textView26);
        // getBaseUrl runs before the registration flag is read below, so Register is still 0
        // inside it and its own redirect cannot fire from this call; the check further down
        // handles the already-registered case.
        getBaseUrl();
        no_internet=(TextView)findViewById(R.id.textView34);
        // The returned token is not kept here; register_device later reads the token from the
        // "token" preference.
        FirebaseInstanceId.getInstance().getToken();

        sub=(Button)findViewById(R.id.button3);
        niche_register=(TextView)findViewById(R.id.textView35);
        // Everything this screen persists lives in the private "log" preferences under "phone",
        // "otp", "token", "register" and "count".
        s = getSharedPreferences("log", MODE_PRIVATE);
        enter_otp=(EditText)findViewById(R.id.textView261);
        received=(TextView)findViewById(R.id.textView36);
        resend=(TextView)findViewById(R.id.textView37);
       line=findViewById(R.id.linee);
        // Dialog shown when the server answers status 0 for the typed number.
        dialog = new Dialog(phone_no_screen.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dailogf);

        // Dialog shown when the typed code differs from the saved one.
        dialogotp = new Dialog(phone_no_screen.this);
        dialogotp.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogotp.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogotp.setContentView(R.layout.dialogotp);
        TextView done = (TextView) dialogotp.findViewById(R.id.button1);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogotp.dismiss();
            }
        });
        TextView done1 = (TextView) dialog.findViewById(R.id.button);
        done1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Resend uses the phone saved in preferences by the first step, not the current text box,
        // falling back to "132" when none is saved.
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(get_base_url==1) {
                    resend_otp(s.getString("phone", "132"));
                }
            }
        });
        // One editor is kept as a field so every callback writes through it and commits
        // synchronously.
        se = s.edit();
     String l=s.getString("token","na");
Log.i("token",l);

        // Without a connection, only the offline notice is made visible here.
        Connectiondetector connectiondetector=new Connectiondetector(phone_no_screen.this);
        if(connectiondetector.isConnectingToInternet()){
            phone.setVisibility(View.VISIBLE);
            sub.setVisibility(View.VISIBLE);
            String i= s.getString("register", "nahi");
            // A stored "Register" means a previous run finished registration; get_base_url is
            // already 1, so the user goes to Navigationdrawer and this screen closes (this intent
            // carries no base_url extra).
            if(i.equals("Register")){
                Register=1;
                if(get_base_url==1) {
                    Intent intent = new Intent(phone_no_screen.this, Navigationdrawer.class);
                    startActivity(intent);
                    finish();
                }


            }
        }
        else{
            no_internet.setVisibility(View.VISIBLE);

        }

        // One button drives both steps: with step 0 it checks the number and asks for a code, with
        // step 1 it checks the code.
        findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(get_base_url==1) {
                    if (step == 0) {
                        // Only the length is checked: exactly 10 characters pass, while 9 or 11
                        // show the toast.
                        if(phone.getText()!=null&&!phone.getText().toString().equals("")&&phone.getText().toString().length()==10) {
                            // The empty token is not posted; the first step sends blank key and
                            // device fields.
                            verify_phone_no_and_Send_otp(phone.getText().toString(),"");
                        }
                            else{
                            Toast.makeText(phone_no_screen.this,"please  enter the valid phone no",Toast.LENGTH_LONG).show();

                        }

                    } else if (step == 1) {
                        // Needs a non-empty code and a Firebase token already stored under
                        // "token"; without a stored token, even a correct code falls to the toast.
                        if(enter_otp.getText()!=null&&!enter_otp.getText().toString().equals("")&&!s.getString("token","nahi").equals("nahi")) {
                            // Compares against the code saved by send_otp or resend_otp; e.g.
                            // saved "4821" and typed "4821" calls register_device with the saved
                            // phone and token.
                            if(enter_otp.getText().toString().equals(s.getString("otp","132"))){
                                Log.i("otp","sahi");
                                register_device(s.getString("phone","123"),s.getString("token","fff"));

                            }
                          else {
                                Log.i("otp", "galat");
                                dialogotp.show();

                            }
                        }
                        else{
                            Toast.makeText(phone_no_screen.this,"please  enter the valid phone no",Toast.LENGTH_LONG).show();

                        }

                    }
                } } });

    }

    /**
     * Puts the server root into singletonclass, which keeps the first value it ever gets, then
     * sets get_base_url to mark the screen ready. If Register is already 1, it opens
     * Navigationdrawer with the root as an extra and finishes.
     */
    void getBaseUrl(){
        base_url = "http://busapp.example/schoolapp/";
        // getobject stores the value only while its base_url is null, so later calls go through
        // singletonclass.base_url rather than this field.
        singletonclass.getobject(base_url);

            get_base_url=1;
        if(Register==1) {
            Intent intent=new Intent(phone_no_screen.this,Navigationdrawer.class);
            intent.putExtra("base_url",base_url);
            startActivity(intent);
            finish();
        }

    }
    /**
     * Posts the number to login.php with empty key and device fields. Status 1 in the first list
     * element leads to a code being sent, and status 0 shows the dialog. A null body or empty list
     * does nothing, and an HTTP error only logs.
     */
    void  verify_phone_no_and_Send_otp(String mobile,String token){
        Log.i("ssssnext",mobile);
        Log.i("ssssnext",token);
        // A fresh service is built for every call from the stored root.
        registration_service= new ServiceGenerator(singletonclass.base_url).createService(registeration_no.class);
        registration_service.sendkey(mobile,"","").enqueue(new Callback<List<registeration_Class>>() {
            @Override
            public void onResponse(Call<List<registeration_Class>> call, Response<List<registeration_Class>> response) {
                if (response.isSuccessful()) {
                    dof = response.body();

                    if (dof != null && dof.size() != 0) {
                        if (dof.get(0).getStatus()==1) {
                            Log.i("ssss", "got results");

                             // Reads the text box rather than mobile; for this one fixed number
                             // the code sent is always 1234 instead of a random one.
                             if(phone.getText().toString().equals("9999900000")) {
                                 se.putString("phone", "9999900000");
                                 se.commit();


                                 send_otp(mobile, "1234");
                             }else if( dof.get(0).getStatus()==1){
                                 // The phone is saved before sending so the verify step and resend
                                 // can read it from preferences.
                                 se.putString("phone", mobile);
                                 se.commit();
                                 // nextInt(9000) gives 0 to 8999, so adding 1000 always yields
                                 // four digits from 1000 to 9999; e.g. 3456 becomes 4456.
                                 Random r = new SecureRandom();
                                 int i1 = r.nextInt(9000) + 1000;
                                 String s = String.valueOf(i1);


                                 // The code is saved under "otp" only inside send_otp, after the
                                 // server accepts it.
                                 send_otp(mobile, s);

                             }



                        } else if (dof.get(0).getStatus()==0) {
                            dialog.show();
                        }
                    }
                }
                else {
                    Log.i("ssssnot","response is not scuefull");
                }

            }
            @Override
            public void onFailure(Call<List<registeration_Class>> call, Throwable t) {
                Log.i("ssss","failure occur67");
                // Any transport failure ends in the generic network toast and leaves step
                // unchanged.
                Toast.makeText(phone_no_screen.this, R.string.network_error, Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Posts the number again to the same login.php, now with the token and "Android", to record
     * the device. Status 1 opens Navigationdrawer, writes count "2" and register "Register", and
     * finishes. Status 0 only shows a toast.
     */
    void register_device(String mobile,String token){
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
                           Toast.makeText(getApplicationContext(), "Your Phone Is Registered Successfully",Toast.LENGTH_LONG).show();
                           if (dof.get(0).getStatus()==1) {
                               Intent i = new Intent(phone_no_screen.this, Navigationdrawer.class);
                               startActivity(i);

                               // These writes are committed before finish, so the next launch sees
                               // the registered flag.
                               se.putString("count", "2");
                               se.putString("register", "Register");
                               se.commit();

                               finish();
                           }
                       } else if (dof.get(0).getStatus()==0) {
                           Toast.makeText(getApplicationContext(), "oops!!! Seems like you are not registered with our school",Toast.LENGTH_LONG).show();
                          }
                   }
               }
               else {
                   Log.i("ssssnot","response is not scuefull");
               }

           }
           @Override
           public void onFailure(Call<List<registeration_Class>> call, Throwable t) {
               Log.i("ssss","failure occur09");
               Toast.makeText(phone_no_screen.this, R.string.network_error, Toast.LENGTH_LONG).show();
           }
       });
    }


    /**
     * Returns true for every touch, consuming it; a touch on the phone field also sets ut to 1.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(v==phone){
            ut=1;
return true;
        }
        return  true;
    }

    /**
     * Sends a fresh four-digit code (1000 to 9999) for the given number. The saved "otp" is
     * replaced only on status 1, so after a failed resend the previous code still matches. Unlike
     * send_otp, it leaves step and the views alone.
     */
    void resend_otp(String mobile){
        Log.i("otpresend",mobile);
        Random r = new SecureRandom();
        int i1 = r.nextInt(9000) + 1000;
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

                            Toast.makeText(phone_no_screen.this, "OTP send Successfully", Toast.LENGTH_LONG).show();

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
                Log.i("ssss","failure occur56");
                Toast.makeText(phone_no_screen.this, R.string.network_error, Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Sends the given code through otp.sendkey. On status 1 it stores the code under "otp",
     * reveals the code field, resend link, line and hint, and relabels the button VERIFY. Any
     * other status or a null body leaves the screen on step 0 without a message.
     */
    void send_otp(String mobile,String code){
        Log.i("doca staus","ddscfdvdfv"+mobile);
        Log.i("doca staus","ddscfdvdfv"+singletonclass.base_url);

        otp_service= new ServiceGenerator(singletonclass.base_url).createService(otp.class);
        otp_service.sendkey(mobile,code).enqueue(new Callback<otp_response>() {
            @Override
            public void onResponse(Call<otp_response> call, Response<otp_response> response) {
                if (response.isSuccessful()) {
                    doca= response.body();
                    if (doca!= null) {
                        if (doca.getStatus()==1) {
                            se.putString("otp",code);
                            se.commit();
                            enter_otp.setVisibility(View.VISIBLE);
                            resend .setVisibility(View.VISIBLE);
                          line.setVisibility(View.VISIBLE);
                            received .setVisibility(View.VISIBLE);
                            // From now on, the shared button's next click takes the code-check
                            // branch.
                            step=1;
                            Button button=(Button)findViewById(R.id.button3);
                            button.setText("VERIFY");

                        }

                    }
                }
                else {
                    Log.i("ssssnot","response is not Successfull");
                }

            }
            @Override
            public void onFailure(Call<otp_response> call, Throwable t) {
                Log.i("ssss","failure occur78");
                Toast.makeText(phone_no_screen.this, R.string.network_error, Toast.LENGTH_LONG).show();
            }
        });
    }

}
