// Stand-in for the support library's android.support.v4.app.ListFragment (not served by Maven
// Central): feeds the view's @android:id/list and hands item clicks to onListItemClick.
package android.support.v4.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListFragment extends Fragment {

    public void setListAdapter(ListAdapter adapter) {
        // Needs a view here, unlike the library, which stores the adapter.
        final ListView list = (ListView) getView().findViewById(android.R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClick(list, view, position, id);
            }
        });
    }

    public void onListItemClick(android.widget.ListView l, View v, int position, long id) {
    }
}
