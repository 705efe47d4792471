/*
 * Shows up to four child tiles under a live clock and date, fetches the child records for a phone
 * number, and opens a map screen for the tapped child. onCreateView hides tiles to match the
 * "count" argument, or hides all of them when there is no connection. It then starts login, whose
 * Retrofit callback fills dof and the tile names. Each tile click reads its own entry of dof, asks
 * chkdate which time window the current moment is in, and puts that window's route, vehicle and
 * label into the Intent for Maps2Activity. Taps before dof arrives do nothing.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tile slots are fixed: the first to fourth tile map to dof positions 0 to 3, and each slot has
 * its own layout, name text and image.
 */
public class children_count extends Fragment {
    RelativeLayout first_stu, second_stu, third_stu, fourth_stu;
    TextView first_stu_name, second_stu_name, third_stu_name, fourth_stu_name, no_internet;
    ImageView first_stu_image, second_stu_image, third_stu_image, fourth_stu_image;
    login_interface login_service;
    FragmentTransaction fragmentTransaction;
    /**
     * Set only by the login callback; it stays null until a reply arrives, and also when the body
     * is null or the call fails.
     */
    List<login_response> dof;
    TextView time, date;
    /**
     * Shared by the clock, the lifecycle methods and every tile click, which cancels it.
     */
    CountDownTimer newtimer;
    String first_stu_route, second_stu_route, third_stu_route, fourth_stu_route;
    SharedPreferences.Editor editor;
    MainFragment fragmentmap;
    SharedPreferences.Editor editorAlt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.children, container, false);
        time = (TextView) v.findViewById(R.id.textView17);
        date = (TextView) v.findViewById(R.id.textView18);
        no_internet = (TextView) v.findViewById(R.id.textView32);
        // Runs for 1,000,000,000 ms, which is about 11.6 days, ticking every 1000 ms; onFinish is
        // empty, so the clock stops updating only if the fragment stays up that long without a
        // pause and resume.
        newtimer = new CountDownTimer(1000000000, 1000) {
            public void onTick(long millisUntilFinished) {
                // "hh" is the 12-hour field and the pattern has no AM/PM marker, so 14:05 shows as
                // 02:05; the default locale is used.
                String currentDateTimeString = new SimpleDateFormat("hh:mm").format(new Date());
                time.setText(currentDateTimeString);
                // The pattern gives the short weekday name, a comma with no space after it, a
                // two-digit day, the full month name and a four-digit year.
                SimpleDateFormat sdf = new SimpleDateFormat("E,dd MMMM yyyy");
                currentDateTimeString = sdf.format(new Date());
                date.setText(currentDateTimeString);
            }

            public void onFinish() {
            }
        };
        // The timer is started here, cancelled in onPause and restarted in onResume; each tile
        // click cancels it before leaving for the map.
        newtimer.start();
        first_stu = (RelativeLayout) v.findViewById(R.id.b);
        second_stu = (RelativeLayout) v.findViewById(R.id.c);
        third_stu = (RelativeLayout) v.findViewById(R.id.d);
        fourth_stu = (RelativeLayout) v.findViewById(R.id.d1);
        Connectiondetector connectiondetector = new Connectiondetector(getActivity());
        // Offline, all four tiles are hidden and the notice is shown; the count checks below only
        // hide more, so nothing is shown again, and login is still started.
        if (!connectiondetector.isConnectingToInternet()) {
            no_internet.setVisibility(View.VISIBLE);
            fourth_stu.setVisibility(View.GONE);
            first_stu.setVisibility(View.GONE);
            second_stu.setVisibility(View.GONE);
            third_stu.setVisibility(View.GONE);

        }
        first_stu_name = (TextView) v.findViewById(R.id.textView19);
        second_stu_name = (TextView) v.findViewById(R.id.textView20);
        third_stu_name = (TextView) v.findViewById(R.id.textView21);
        fourth_stu_name = (TextView) v.findViewById(R.id.textView22);
        first_stu_image = (ImageView) v.findViewById(R.id.imageView5);
        second_stu_image = (ImageView) v.findViewById(R.id.imageView6);
        third_stu_image = (ImageView) v.findViewById(R.id.imageView7);
        fourth_stu_image = (ImageView) v.findViewById(R.id.imageView12);
        // The arguments must carry "count" and "phone"; both are read with no default.
        Bundle bundle = this.getArguments();


        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentmap = new MainFragment();
        fragmentTransaction.replace(R.id.fragment_container, fragmentmap);
        fragmentTransaction.addToBackStack(null);


        // count is compared as a string: "1" leaves only the first tile, "2" the first two, "3"
        // the first three. Any other value, such as "4", leaves all four visible. The images of
        // hidden slots are hidden as well.
        if (bundle.getString("count").equals("1")) {
            second_stu.setVisibility(View.GONE);
            second_stu_image.setVisibility(View.GONE);
            third_stu.setVisibility(View.GONE);
            fourth_stu.setVisibility(View.GONE);
            third_stu_image.setVisibility(View.GONE);
            fourth_stu_image.setVisibility(View.GONE);
        }
        if (bundle.getString("count").equals("2")) {
            third_stu.setVisibility(View.GONE);
            fourth_stu.setVisibility(View.GONE);
            third_stu_image.setVisibility(View.GONE);
            fourth_stu_image.setVisibility(View.GONE);
        }
        if (bundle.getString("count").equals("3")) {
            fourth_stu.setVisibility(View.GONE);
            fourth_stu_image.setVisibility(View.GONE);
        }

        // Uses dof entry 0; while dof is null the tap is ignored.
        first_stu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dof != null) {
                    Intent i = new Intent(getActivity(), Maps2Activity.class);
                    // Both route ids are sent whatever the time window is; only the vehicle, route
                    // name and label change per window.
                    i.putExtra("route_id", dof.get(0).getRouteid());
                    i.putExtra("route_id2", dof.get(0).getRouteid2());
                    try {
                        // current_window returns 3 outside both windows, 0 if its inner check
                        // fails, 1 in the first window and 2 in the second; it is read once per tap,
                        // so one branch always matches.
                        int window = new chkdate().current_window(dof.get(0).getStart_time_route(), dof.get(0).getEnd_time_route(), dof.get(0).getStart_time_route_2(), dof.get(0).getEnd_time_route_1());
                        // Outside both windows the first vehicle id is sent, with the "out of
                        // school" label.
                        if (window == 3) {
                            i.putExtra("veh_id", dof.get(0).getVeh_id());
                            i.putExtra("url", dof.get(0).getURL());
                            i.putExtra("routename", "      ");
                            i.putExtra("time_region", "out of school");
                            newtimer.cancel();
                            startActivity(i);

                        } else if (window == 0) {
                            i.putExtra("veh_id", dof.get(0).getVeh_id());
                            i.putExtra("url", dof.get(0).getURL());
                            i.putExtra("routename", dof.get(0).getRoutename2());
                            i.putExtra("time_region", "wrong time");
                            newtimer.cancel();
                            startActivity(i);
                        } else if (window == 1) {
                            i.putExtra("veh_id", dof.get(0).getVeh_id());
                            i.putExtra("url", dof.get(0).getURL());
                            i.putExtra("routename", dof.get(0).getRoutename());
                            i.putExtra("time_region", "morning ");
                            newtimer.cancel();
                            startActivity(i);

                        } else if (window == 2) {
                            i.putExtra("veh_id", dof.get(0).getVeh_id2());
                            i.putExtra("url", dof.get(0).getURL());
                            i.putExtra("routename", dof.get(0).getRoutename2());
                            i.putExtra("time_region", "afternoon");
                            newtimer.cancel();
                            startActivity(i);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "worng date and time format", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Works the same way as the first tile, using dof entry 1. In the out-of-school branch the
        // activity is started before the timer is cancelled, and both still happen.
        second_stu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dof != null) {
                    Intent i = new Intent(getActivity(), Maps2Activity.class);
                    i.putExtra("route_id", dof.get(1).getRouteid());
                    i.putExtra("route_id2", dof.get(1).getRouteid2());
                    try {
                        int window = new chkdate().current_window(dof.get(1).getStart_time_route(), dof.get(1).getEnd_time_route(), dof.get(1).getStart_time_route_2(), dof.get(1).getEnd_time_route_1());
                        if (window == 3) {
                            i.putExtra("veh_id", dof.get(1).getVeh_id());
                            i.putExtra("url", dof.get(1).getURL());
                            i.putExtra("routename", "      ");
                            i.putExtra("time_region", "out of school");
                            startActivity(i);
                            newtimer.cancel();
                        } else if (window == 0) {
                            i.putExtra("veh_id", dof.get(1).getVeh_id());
                            i.putExtra("url", dof.get(1).getURL());
                            i.putExtra("routename", dof.get(1).getRoutename2());
                            i.putExtra("time_region", "wrong time");
                            newtimer.cancel();
                            startActivity(i);
                        } else if (window == 1) {
                            i.putExtra("veh_id", dof.get(1).getVeh_id());
                            i.putExtra("url", dof.get(1).getURL());
                            i.putExtra("routename", dof.get(1).getRoutename());
                            i.putExtra("time_region", "morning ");
                            newtimer.cancel();
                            startActivity(i);
                        } else if (window == 2) {
                            i.putExtra("veh_id", dof.get(1).getVeh_id2());
                            i.putExtra("routename", dof.get(1).getRoutename2());
                            i.putExtra("url", dof.get(1).getURL());
                            i.putExtra("time_region", "afternoon");
                            newtimer.cancel();
                            startActivity(i);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "worng date and time format", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Works the same way as the first tile, using dof entry 2.
        third_stu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dof != null) {
                    Intent i = new Intent(getActivity(), Maps2Activity.class);
                    i.putExtra("route_id", dof.get(2).getRouteid());
                    i.putExtra("route_id2", dof.get(2).getRouteid2());
                    try {
                        int window = new chkdate().current_window(dof.get(2).getStart_time_route(), dof.get(2).getEnd_time_route(), dof.get(2).getStart_time_route_2(), dof.get(2).getEnd_time_route_1());
                        if (window == 3) {
                            i.putExtra("veh_id", dof.get(2).getVeh_id());
                            i.putExtra("url", dof.get(2).getURL());
                            i.putExtra("routename", "      ");
                            i.putExtra("time_region", "out of school");
                            newtimer.cancel();
                            startActivity(i);

                        } else if (window == 0) {
                            i.putExtra("veh_id", dof.get(2).getVeh_id());
                            i.putExtra("url", dof.get(2).getURL());
                            i.putExtra("routename", dof.get(2).getRoutename2());
                            i.putExtra("time_region", "wrong time");
                            newtimer.cancel();
                            startActivity(i);
                        } else if (window == 1) {
                            i.putExtra("veh_id", dof.get(2).getVeh_id());
                            i.putExtra("url", dof.get(2).getURL());
                            i.putExtra("routename", dof.get(2).getRoutename());
                            newtimer.cancel();
                            i.putExtra("time_region", "morning ");
                            startActivity(i);
                        } else if (window == 2) {
                            i.putExtra("veh_id", dof.get(2).getVeh_id2());
                            i.putExtra("url", dof.get(2).getURL());
                            i.putExtra("routename", dof.get(2).getRoutename2());
                            i.putExtra("time_region", "afternoon");
                            newtimer.cancel();
                            startActivity(i);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "worng date and time format", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        // Works the same way as the first tile, using dof entry 3.
        fourth_stu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dof != null) {
                    Intent i = new Intent(getActivity(), Maps2Activity.class);
                    i.putExtra("route_id", dof.get(3).getRouteid());
                    i.putExtra("route_id2", dof.get(3).getRouteid2());
                    try {
                        int window = new chkdate().current_window(dof.get(3).getStart_time_route(), dof.get(3).getEnd_time_route(), dof.get(3).getStart_time_route_2(), dof.get(3).getEnd_time_route_1());
                        if (window == 3) {
                            i.putExtra("url", dof.get(3).getURL());
                            i.putExtra("routename", "      ");
                            i.putExtra("time_region", "out of school");
                            i.putExtra("veh_id", dof.get(3).getVeh_id());
                            newtimer.cancel();
                            startActivity(i);

                        } else if (window == 0) {
                            i.putExtra("veh_id", dof.get(3).getVeh_id());
                            i.putExtra("url", dof.get(3).getURL());
                            i.putExtra("routename", dof.get(3).getRoutename2());
                            i.putExtra("time_region", "wrong time");
                            newtimer.cancel();
                            startActivity(i);
                        } else if (window == 1) {
                            i.putExtra("veh_id", dof.get(3).getVeh_id());
                            i.putExtra("url", dof.get(3).getURL());
                            i.putExtra("routename", dof.get(3).getRoutename());
                            newtimer.cancel();
                            i.putExtra("time_region", "morning ");
                            startActivity(i);
                        } else if (window == 2) {
                            i.putExtra("veh_id", dof.get(3).getVeh_id2());
                            i.putExtra("url", dof.get(3).getURL());
                            i.putExtra("routename", dof.get(3).getRoutename2());
                            i.putExtra("time_region", "afternoon");
                            newtimer.cancel();
                            startActivity(i);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "worng date and time format", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // The phone comes from the arguments; the password argument is not used by login, which
        // sends its own fixed values.
        login(bundle.getString("phone"), "      ");
        return v;
    }

    /**
     * enqueue returns at once. Retrofit on Android delivers the callback on the main thread, so
     * the callback can touch the views and dof directly.
     */
    void login(final String phone, String password) {

        login_service = new ServiceGenerator(singletonclass.base_url).createService(login_interface.class);
        // Posts the phone number with two fixed values and expects a list with one login_response
        // per child.
        login_service.login(phone, "      ", "      ").enqueue(new Callback<List<login_response>>() {
            @Override
            public void onResponse(Call<List<login_response>> call, Response<List<login_response>> response) {
                // dof is assigned before any check. For a non-2xx reply, body() is null, so dof
                // stays null and tile taps are ignored.
                dof = response.body();
                if (dof != null) {
                    if (dof.size() != 0) {
                        // Only positions 0 to 3 have a name view. Entries past the fourth are
                        // ignored, and with fewer entries the remaining names keep their layout
                        // text.
                        for (int j = 0; j < dof.size(); j++) {
                            if (j == 0) {
                                first_stu_name.setText(dof.get(j).getName());
                            }
                            if (j == 1) {
                                second_stu_name.setText(dof.get(j).getName());
                            }
                            if (j == 2) {
                                third_stu_name.setText(dof.get(j).getName());
                            }
                            if (j == 3) {
                                fourth_stu_name.setText(dof.get(j).getName());
                            }
                        }
                    }
                }

            }

            // On failure, dof stays as it was and no message is shown.
            @Override
            public void onFailure(Call<List<login_response>> call, Throwable t) {
            }
        });
    }

    /**
     * Cancel then start restarts the countdown from its full length, so the clock resumes after a
     * return from the map screen. The null check covers a resume before onCreateView has created
     * the timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i("asasa", "back");
        if (newtimer != null) {
            newtimer.cancel();
            newtimer.start();
        }
    }

    /**
     * Stops the per-second updates while the fragment is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        newtimer.cancel();
    }
}
