/*
 * Shows a consent screen built entirely in code and stores the choice in default SharedPreferences
 * under "privacy". A stored true skips the screen and opens JmtMainActivity at once. Agreeing
 * stores true, sets JmtMainActivity.IsAgree and opens the main activity. Refusing just closes the
 * screen, so it shows again on the next launch. The two linked phrases open WebActivity with a
 * "fileName" extra of "agree" or "privacy".
 */
package com.renverix.jmtunity.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AgreeActivity extends Activity {

    /**
     * Returns a solid rounded rectangle with radius in pixels; the linear gradient type has no
     * visible effect because a single color is set.
     */
    private GradientDrawable createRadiusDrawable(int radius, int bColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setCornerRadius(radius);
        drawable.setColor(bColor);
        return drawable;
    }


    /**
     * Uses the system display metrics, so 10 dp on a density-3.0 screen gives 30 px, truncated to
     * int.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the saved choice before any view is built, so a user who already agreed never sees
        // this layout.
        JmtMainActivity.IsAgree = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("privacy", false);
        if (JmtMainActivity.IsAgree) {
            OpenMainActivity();
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundColor(Color.WHITE);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(dp2px(10), dp2px(10), dp2px(10), 0);

        TextView tv_title = new TextView(this);
        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_title.setLayoutParams(tlp);
        tv_title.setTextSize(25);
        tv_title.setTextColor(Color.BLACK);
        tv_title.setText("用户隐私协议与隐私政策提示\n ");
        layout.addView(tv_title);


        TextView tv_content = new TextView(this);
        // MATCH_PARENT height with weight 1 lets the text fill the space left above the button
        // row.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        llp.weight = 1;
        tv_content.setTextSize(15);
        tv_content.setTextColor(Color.BLACK);


        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("亲爱的用户，感谢您体验本游戏。为了给您提供更优质的游戏体验，我们将会使用您的个人信息，并按法律法规要求采取严格的安全保护措施，保护您的个人隐私。在此，我们郑重提醒您：\n" +
                "1.请您在使用游戏前，务必仔细阅读、充分理解");
        // The span offsets below are absolute character positions in the whole builder, so editing
        // the first appended string moves the linked text away from its spans.
        sb.append("《用户协议》和《隐私政策》");
        sb.append("，当您点击同意并进入时，即表示您已理解并同意该条款内容，该条款将对您产生法律约束力。如您不同意，将无法进入游戏。\n" +
                "2.本游戏内嵌了第三方SDK，用于提供和优化我们的服务。这些第三方SDK在配合我们向您提供更全面的服务时，可能会收集您的个人信息。具体第三方SDK及信息收集内容请详见《隐私政策》附件一部分。\n" +
                "3.我们尊重您的选择权，您可随时访问、更正、删除您的个人信息或获取您的个人信息副本，我们也在隐私政策中为您提供注销账户和更正信息渠道。\n" +
                "请您知悉，为保障App的安全稳定运行及正常数据统计，在您同意APP隐私政策后，我们将进行集成SDK的初始化工作我们会收集并记录您的设备信息，包括IMEI、IMSl、AndroidID、Mac地址、应用安装列表。");

        // 点击《用户协议》与《隐私政策》打开对应页面
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AgreeActivity.this, WebActivity.class);
                intent.putExtra("fileName","agree");
                startActivity(intent);
            }
        }, 106, 112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second span covers the other bracketed title in the same appended string and opens
        // the "privacy" page.
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AgreeActivity.this, WebActivity.class);
                intent.putExtra("fileName","privacy");
                startActivity(intent);
            }
        }, 113, 119, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(sb);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setAutoLinkMask(Linkify.WEB_URLS);
        tv_content.setLayoutParams(llp);
        layout.addView(tv_content);

        LinearLayout layout_controller = addButtonLayout();
        layout.addView(layout_controller);
        setContentView(layout);
    }

    private LinearLayout addButtonLayout() {
        LinearLayout llayout = new LinearLayout(this);
        llayout.setBackgroundColor(Color.WHITE);
        llayout.setOrientation(LinearLayout.HORIZONTAL);
        // Both buttons share these params: each has weight 1 and they split the row width equally,
        // with a 40 dp height and 20 dp margins.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(40));
        lp.setMargins(dp2px(20), dp2px(20), dp2px(20), dp2px(20));
        lp.weight = 1;

        Button btn_leave = new Button(this);
        btn_leave.setBackgroundColor(Color.WHITE);
        btn_leave.setBackground(createRadiusDrawable(dp2px(20), Color.WHITE));
        btn_leave.setText("拒绝");
        btn_leave.setTextSize(18);
        btn_leave.setTextColor(Color.LTGRAY);
        btn_leave.setLayoutParams(lp);
        btn_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without writing the preference keeps "privacy" false, so the prompt
                // returns on the next start.
                finish();
            }
        });
        Button btn_agree = new Button(this);
        btn_agree.setBackground(createRadiusDrawable(dp2px(20), Color.GREEN));
        btn_agree.setTextColor(Color.WHITE);
        btn_agree.setText("同意");
        btn_agree.setTextSize(18);
        btn_agree.setLayoutParams(lp);
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag is set for this process, and the preference is saved
                // asynchronously by apply for later launches.
                JmtMainActivity.IsAgree = true;
                PreferenceManager.getDefaultSharedPreferences(AgreeActivity.this).edit().putBoolean("privacy", true).apply();
                OpenMainActivity();

            }
        });

        llayout.addView(btn_leave);
        llayout.addView(btn_agree);
        return llayout;
    }

    /**
     * Finishing here removes the consent screen from the back stack, so pressing back in the main
     * activity does not return to it.
     */
    private void OpenMainActivity() {
        Intent intent = new Intent(AgreeActivity.this, JmtMainActivity.class);
        startActivity(intent);
        finish();
    }

}
