/*
 * Shows a bundled HTML page, named by the "fileName" intent extra, below a "返回" text bar that
 * closes the activity. The layout is built in code as a vertical LinearLayout holding the bar and
 * a WebView.
 */
package com.renverix.jmtunity.app;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WebActivity extends Activity {

    /**
     * dp转成px
     */
    private int dp2px(float dp) {
        // Uses the system display metrics, so 40dp at density 2.0 gives 80px; the cast drops any
        // fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout mainView = new LinearLayout(this);
        mainView.setBackgroundColor(Color.WHITE);
        mainView.setOrientation(LinearLayout.VERTICAL);

        // Full width with a fixed 40dp height, so the bar stays the same size whatever the page
        // content.
        LinearLayout.LayoutParams backBtnParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(40));
        TextView backBtn = new TextView(this);
        backBtn.setLayoutParams(backBtnParam);
        backBtn.setPadding(dp2px(20), dp2px(10), 0, 0);
        backBtn.setTextColor(Color.DKGRAY);
        // The float overload of setTextSize takes scaled pixels (sp).
        backBtn.setTextSize(25);
        backBtn.setText("返回");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mainView.addView(backBtn);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(false);  //防止js代码攻击
        webView.getSettings().setAllowFileAccess(false);    //防止代码攻击
        webView.removeJavascriptInterface("searchBoxJavaBridge_");  //防止代码攻击
        webView.removeJavascriptInterface("accessibility");  //防止代码攻击
        webView.removeJavascriptInterface("accessibilityTraversal");  //防止代码攻击
        // Weight 1 lets the web view fill all the height left below the 40dp bar.
        param.weight = 1;
        webView.setLayoutParams(param);
        mainView.addView(webView);

        setContentView(mainView);

        // Null if the extra is missing, which makes the path end in "null.html"; for "privacy" the
        // URL is "file:android_asset/privacy.html".
        String fileName = getIntent().getStringExtra("fileName");
        webView.loadUrl("file:android_asset/" + fileName + ".html");
    }

}
