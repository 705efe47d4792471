/*
 * Main screen: an activity with a toolbar and a navigation drawer. Its header rows swap
 * fragment_container between children_count, listFragment and about, or open privatpo as a
 * separate activity. onCreate builds the views, the drawer toggle and a pending transaction for
 * children_count, then calls login, which posts the stored phone number. When the first entry of
 * the reply has status 1, login shows the route, notification and about rows, hides track, and
 * commits children_count with the entry count and the phone. The click handlers read the same
 * "log" preferences and the counti value that login fills.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Navigationdrawer extends ActionBarActivity implements
        NavigationView.OnNavigationItemSelectedListener {

    NavigationView navigationView = null;
    Toolbar toolbar = null;

    View niche_line_route;
    View niche_line_track;
    LinearLayout privacy_policy;
    String route_id;
    /**
     * counti is the number of entries in the login reply, as text. It stays null until a
     * successful reply, so a route click before then passes a null count.
     */
    String rolli,namei,counti;
    login_interface login_service;
    List<login_response> dof;

    SharedPreferences.Editor ed;

    LinearLayout route,track,notification_layout,about_layout;
    /**
     * fragment and fragmentTransaction are created in onCreate but committed only from the login
     * reply, so they stay unused if login never succeeds.
     */
    children_count fragment;

    FragmentTransaction fragmentTransaction;
    SharedPreferences s,sf;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigationd);

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The drawer rows live in the navigation view's first header, not in its menu.
        View header=navigationView.getHeaderView(0);
        TextView header_user_id=(TextView)header.findViewById(R.id.email);
        route=(LinearLayout)header.findViewById(R.id.ha);
        niche_line_route=header.findViewById(R.id.view2);
        track=(LinearLayout)header.findViewById(R.id.ha2);
        niche_line_track=header.findViewById(R.id.view3);
        notification_layout=(LinearLayout)header.findViewById(R.id.ha3);
        about_layout=(LinearLayout)header.findViewById(R.id.ha4);
        fragment = new children_count();
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The slide animations are set now but only take effect once login commits this
        // transaction.
        fragmentTransaction.setCustomAnimations(R.anim.right, R.anim.left);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Track your Vehicle");

        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState aligns the toolbar's drawer icon with the drawer's current open or closed
        // state.
        toggle.syncState();

        // login() must run before the click listeners and the username lookup below, because it is
        // what assigns s; user_Id.setText relies on that.
        login();


        route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap builds a fresh fragment, so its arguments always reflect the current
                // counti and phone.
                children_count k = new children_count();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                Bundle bundle = new Bundle();
                bundle.putString("count",counti);
                // The phone falls back to "kk" when none has been stored.
                bundle.putString("phone",s.getString("phone","kk"));

                fragmentTransaction.setCustomAnimations(R.anim.right, R.anim.left);
                fragmentTransaction.replace(R.id.fragment_container, k);
                // Arguments are attached before commit runs, while the new fragment is not yet
                // added.
                k.setArguments(bundle);
                if (getSupportFragmentManager().findFragmentById(R.id.fragment_container).equals("MainFragment"))
                    fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                drawer.closeDrawers();

            }
        });



        notification_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listFragment k = new listFragment();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                Bundle bundle = new Bundle();
                // This fragment reads the phone under "phone_no", unlike children_count, which
                // reads it under "phone".
                bundle.putString("phone_no",s.getString("phone","kk"));

                fragmentTransaction.setCustomAnimations(R.anim.right, R.anim.left);
                fragmentTransaction.replace(R.id.fragment_container, k);
                k.setArguments(bundle);
                if (getSupportFragmentManager().findFragmentById(R.id.fragment_container).equals("MainFragment"))
                    fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                drawer.closeDrawers();
            }
        });

        privacy_policy=(LinearLayout)header.findViewById(R.id.ha31);
        privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The privacy policy opens as its own activity, so the user leaves it with the
                // back button rather than through a fragment swap.
                Intent call = new Intent(Navigationdrawer.this,privatpo.class);

                startActivity(call);
                drawer.closeDrawers();
            }
        });



        about_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // about gets no arguments, because it loads its own text from the server.
                about k = new about();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                fragmentTransaction.setCustomAnimations(R.anim.right, R.anim.left);
                fragmentTransaction.replace(R.id.fragment_container, k);
                if (getSupportFragmentManager().findFragmentById(R.id.fragment_container).equals("MainFragment"))
                    fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                drawer.closeDrawers();




            }
        });

        TextView user_Id=(TextView)header.findViewById(R.id.username) ;

        // The header shows the stored phone number, or "kk" when none is saved.
        user_Id.setText(s.getString("phone","kk"));









        navigationView.setNavigationItemSelectedListener(this);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    /**
     * Menu items only close the drawer; navigation is handled by the click listeners on the header
     * rows.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    void login()
    {
        s=getSharedPreferences("log",MODE_PRIVATE);
        login_service = new ServiceGenerator(singletonclass.base_url).createService(login_interface.class);
        // Posts the stored phone with two empty strings for the other fields. Retrofit delivers
        // the reply on the main thread, so the callback can change views directly.
        login_service.login(s.getString("phone","kk"),"","").enqueue(new retrofit2.Callback<List<login_response>>() {
            @Override
            public void onResponse(Call<List<login_response>> call, Response<List<login_response>> response) {

                dof = response.body();
                // Only the first entry's status is checked; for example, a reply of three entries
                // whose first has status 1 sets counti to "3".
                if(dof!=null&&dof.size()!=0&&dof.get(0).status==1)
                {
                    counti=String.valueOf(dof.size());
                    Log.i("ssss","second");
                    Bundle bundle = new Bundle();
                    bundle.putString("count",counti);
                    bundle.putString("phone",s.getString("phone","kk"));

                    // Hides the track row and its divider, and shows the route, notification and
                    // about rows.
                    track.setVisibility(View.GONE);
                    about_layout.setVisibility(View.VISIBLE);
                    niche_line_track.setVisibility(View.GONE);
                    route.setVisibility(View.VISIBLE);
                    notification_layout.setVisibility(View.VISIBLE);
                    fragmentTransaction.replace(R.id.fragment_container, fragment);
                    fragment.setArguments(bundle);
                    // This commits the transaction built in onCreate, so it must run at most once
                    // per activity instance; the reply may come after the activity was left.
                    fragmentTransaction.commitAllowingStateLoss();
                }




            }

            @Override
            public void onFailure(Call<List<login_response>> call, Throwable t) {
                // On failure the drawer rows keep their layout visibility and no fragment is
                // committed.
                Toast.makeText(Navigationdrawer.this, R.string.network_error, Toast.LENGTH_LONG).show();
            }
        });











    }
}
