/*
 * Shows one notification message by inflating list_onclick and filling its text view from the
 * "message" string in the fragment's arguments. The caller must therefore attach an arguments
 * bundle before the view is created.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class list_click extends Fragment
{
    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.list_onclick,container,false);
        TextView text=(TextView)view.findViewById(R.id.textView13);

        // getArguments() is null when no bundle was set, and the next line would then throw.
        Bundle bundle=getArguments();
        text.setText(bundle.getString("message"));
        return view;
    }
}
