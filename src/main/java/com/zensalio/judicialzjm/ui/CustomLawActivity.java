/*
 * Shows a web page in a WebView. The url and title come from the launching intent's extras, and
 * the page runs with JavaScript, DOM storage, databases and geolocation enabled. A JSInterface
 * object is exposed to the page's scripts under the name "JSInterface". Links open inside the same
 * WebView, and the action-bar home item steps back through web history until the start page is
 * reached, then closes the screen.
 */
package com.zensalio.judicialzjm.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zensalio.app.utils.StringUtils;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.common.JSInterface;

public class CustomLawActivity extends BaseFragmentActivity {
    public static final String TAG=CustomLawActivity.class.getSimpleName();
    private WebView webView;
    private String mUrl="";
    private String mTitle="";

    private JSInterface jsInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_law);
        initBundle();
        initView();
        setTitle(mTitle);
    }

    private void initBundle(){
        Bundle extras=getIntent().getExtras();
        if (extras!=null){
            // Missing or empty extras leave mUrl and mTitle as empty strings rather than null.
            mUrl=StringUtils.isEmpty(extras.getString("url"))?"":extras.getString("url");
            mTitle=StringUtils.isEmpty(extras.getString("title"))?"":extras.getString("title");
        }
    }
    private void initView(){
        webView=(WebView)findViewById(R.id.webView);
        webViewSetting(webView,this);
        webView.loadUrl(mUrl);

        jsInterface = new JSInterface(this, webView, null);
        webView.addJavascriptInterface(jsInterface, "JSInterface");
        webView.clearCache(true);
    }
    @SuppressWarnings("deprecation")
    public void webViewSetting(WebView webView, Context context) {
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        setting.setAllowFileAccess(true);
        setting.setNeedInitialFocus(true);
        setting.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        String dbPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // Database and geolocation data share one private app directory named "database".
        setting.setDatabasePath(dbPath);
        setting.setGeolocationDatabasePath(dbPath);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading every link in this view and returning true keeps navigation inside the
                // app instead of handing it to another browser.
                view.loadUrl(url);
                return true;
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();
                break;

        }
        // Returns true for every item without calling super, so goBack replaces the base class's
        // finish on the home item.
        return true;
    }

    private void goBack() {
        String currentUrl  = webView.getUrl();
        if (!StringUtils.isNotEmpty(currentUrl)) {
            finish();
        } else {
            // Home closes the screen when the view is at the start url or has no history;
            // otherwise it goes back one page. For example, after start then one link, home
            // returns to start and a second home closes the screen.
            if (currentUrl.equals(mUrl) || !webView.canGoBack()) {
                finish();
            } else {
                webView.goBack();
            }
        }
    }
}
