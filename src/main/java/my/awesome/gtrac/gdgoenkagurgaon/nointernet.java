/*
 * Displays a static no-internet screen by inflating fragment_nointernet. It holds no state, and
 * the empty public constructor lets the system recreate the fragment.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class nointernet extends Fragment {


    public nointernet() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_nointernet, container, false);
    }

}
