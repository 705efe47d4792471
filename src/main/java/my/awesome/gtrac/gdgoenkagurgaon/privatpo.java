/*
 * Activity form of the privacy screen: it uses the same privacy_lay layout and loads the same
 * policy page into its WebView during onCreate.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class privatpo extends Activity {
    WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_lay);
        webView=(WebView)findViewById(R.id.plicc);
        load_policy();




    }

    /**
     * Same steps as the fragment: load the page, enable JavaScript, keep navigation in the
     * WebView.
     */
    void load_policy(){

   webView.loadUrl("http://203.0.113.54/privacy_policy.html");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

}
