/*
 * Shows the school's about text. onCreateView inflates the layout, finds the image and text views,
 * loads the ebrima font from assets and calls load_about. load_about posts to the about service
 * and, on a successful HTTP reply, sets the returned message in that font. Failures leave the text
 * that the layout already holds.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class about extends Fragment {

    about_interface about_service;
    ImageView panny;
    TextView aboutText;
    Typeface custom_font;


    public about() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_about, container, false);


        panny = (ImageView) rootView.findViewById(R.id.pan);
        AnimationUtils.loadAnimation(getActivity(),
                R.anim.zoomout);
       aboutText = (TextView) rootView.findViewById(R.id.textView30);

        custom_font = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/ebrima.ttf");

        load_about();

        return rootView;

    }


    void load_about()
    {

        about_service = new ServiceGenerator(singletonclass.base_url).createService(about_interface.class);
        // The mobilenum field is always sent as the fixed value "qw", so the reply does not depend
        // on the user.
        Call<about_class> call = about_service.about("qw");
        call.enqueue(new Callback<about_class>() {
            @Override
            public void onResponse(Call<about_class> call, Response<about_class> response) {

                // isSuccessful is true only for 2xx statuses; any other code changes nothing on
                // screen.
                if(response.isSuccessful()) {

                    aboutText.setTypeface(custom_font);

                    aboutText.setText(response.body().getMessage());

                }

            }

            @Override
            public void onFailure(Call<about_class> call, Throwable t) {

            }
        });




    }

}
