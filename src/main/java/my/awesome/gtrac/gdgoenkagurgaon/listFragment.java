package my.awesome.gtrac.gdgoenkagurgaon;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the notifications fetched for the phone in the arguments and opens a dialog with the
 * full message when one is tapped.
 */
public class listFragment extends ListFragment {
    ArrayList<String> AndroidOS;
    list_interface notification_service;
    List<list_data> llist;
    ListView listView;
    ArrayList<dat> data;
    List<list_data> notifications;
    String phone;
    SharedPreferences prefs;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.list_fragment, container, false);
        // The phone is read in onCreateView because make_list runs later, from onActivityCreated,
        // and needs it before sending the request.
        phone=getArguments().getString("phone_no");
        return v;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        data = new ArrayList<>();
        make_list();
    }

    void make_list() {

        notification_service = new ServiceGenerator(singletonclass.base_url).createService(list_interface.class);

        notification_service.notifications(phone).enqueue(new Callback<List<list_data>>() {

            @Override
            public void onResponse(Call<List<list_data>> call, Response<List<list_data>> response) {
                if (response.isSuccessful()) {
                    llist = response.body();
                    if(llist!=null&&getActivity()!=null){
                    if (llist.size() != 0) {
                        // An empty or null body leaves the adapter unset, so the list keeps its
                        // empty state; a reply that comes once the screen was left is dropped.
                        setListAdapter(new listFragment.notification_adapter(getActivity(), llist));
                    }
                }}
            }

            @Override
            public void onFailure(Call<List<list_data>> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    @Override
    public void onListItemClick(ListView l, View v, int position, final long id) {




        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialogy);
        dialog.setTitle("Notification");
        TextView textView= (TextView) dialog.findViewById(R.id.textView93);
        // notifications is set only when the adapter is built, so every row tapped belongs to the
        // list held in notifications.
        textView.setText(notifications.get(position).getMessage());
        dialog.show();

    }

    /**
     * Alternates row backgrounds and trims each message to a short preview.
     */
    public class notification_adapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;

        notification_adapter(FragmentActivity context, List<list_data> notifications) {
            this.context = context;
            // the fragment's list is shared so item clicks can read the full message
            listFragment.this.notifications = notifications;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            // Reads the shared notifications list rather than a copy, so the adapter and item
            // clicks always see the same entries.
            return notifications.size();
        }

        @Override
        public list_data getItem(int position) {
            return notifications.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so the id passed to onListItemClick cannot tell rows apart;
            // position is used instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row every time instead of reusing convertView.
            convertView = inflater.inflate(R.layout.list_item, parent, false);
            if (position % 2 == 0) {




                convertView.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                convertView.setBackgroundColor(Color.parseColor("#f7f6f6"));
            }
            TextView time= (TextView) convertView.findViewById(R.id.textView16);
            time.setText(notifications.get(position).time);


            TextView noti= (TextView) convertView.findViewById(R.id.textView14);

            // Messages longer than 15 characters show their first 15 followed by "....."; a null
            // message throws here.
            if (notifications.get(position).getMessage().length()>15){
                noti.setText(notifications.get(position).getMessage().substring(0,15)+".....");
            }else {
                noti.setText(notifications.get(position).getMessage());
            }
            return convertView;
        }
    }
}
