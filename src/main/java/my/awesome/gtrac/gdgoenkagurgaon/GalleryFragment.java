/*
 * Shows the static gallery layout; onCreateView inflates fragment_gallery without attaching it and
 * leaves attachment to the fragment manager.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GalleryFragment extends Fragment {

    public GalleryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_gallery, container, false);
    }

}
