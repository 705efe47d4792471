/*
 * Fragment that shows the privacy policy page in a WebView, loading it as soon as its view is
 * inflated.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class privacy_frag extends Fragment {

    TextView abouttext;
    WebView webView;
    about_interface about_service;
    public privacy_frag() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.privacy_lay, container, false);
        webView=(WebView)view.findViewById(R.id.plicc);
        load_policy();

        return view;
    }

    /**
     * Starts the page load, then turns on JavaScript and sets a plain WebViewClient so links open
     * inside this WebView instead of an outside browser.
     */
    void load_policy(){

        webView.loadUrl("http://203.0.113.54/privacy_policy.html");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }


}
