/*
 * Shows a non-cancelable agreement prompt whose text embeds two clickable titles that open
 * agreement pages in a web view through IntentManager. The constructor inflates the layout, makes
 * the cancel button dismiss, and then calls initProctol. initProctol joins the four text fields in
 * a fixed order and marks the two title ranges as links. The confirm button does nothing until
 * setOnConfirmListener attaches a listener, so callers must provide one.
 */
package com.rentenix.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.rentenix.park.R;
import com.rentenix.park.ui.manager.IntentManager;
import com.ixrazo.core.ui.vo.RWebViewVo;

public class ArgeementDialog extends Dialog {

    private Context mContext;

    private TextView tvConfirm, tvCancel, tv_flag3;

    /**
     * These field initializers run after super(context) but before the rest of the constructor
     * body, so they are already set when the constructor calls initProctol.
     */
    String introText = "亲爱的用户，感谢您一直以来的支持！为了更好地保护您的权益，再次提醒您，请您审慎阅读以下协议，确保您充分理解协议中的各条款内容后再选择点击同意或不同意：\n";
    String userAgreementText = "《用户协议》";
    String privacyPolicyText = "《隐私政策》";

    String noticeText = "我们依据最新的监管要求特向您说明如下： \n" +
            "（1）为了向您提供基本服务，我们会遵循正当、合法、必要的原则收集和使用必要的信息； \n" +
            "（2）基于您的授权，我们后续可能会收集和使用您的位置（以便为您推荐附近停车场）信息，您有权拒绝或取消授权； \n" +
            "（3）未经您的授权同意，我们不会将您的信息共享给第三方或用于您未授权的其他用途； \n" +
            "（4）您可以查询、更正、删除您的个人信息，我们也提供账户注销的通道。";

    /**
     * userAgreementText用户协议,privacyPolicyText隐私政策
     */
    public ArgeementDialog(Context context) {
        super(context);
        this.mContext = context;

        setContentView(R.layout.dialog_agreement);
        // With back-press cancelling disabled, the dialog closes only through the cancel button or
        // a listener that calls dismiss.
        setCancelable(false);
        tv_flag3 = findViewById(R.id.tv_flag3);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // initProctol later replaces this with LinkMovementMethod, which extends
        // ScrollingMovementMethod, so the long text still scrolls after the links are added.
        tv_flag3.setMovementMethod(ScrollingMovementMethod.getInstance());
        initProctol();

    }

    /**
     * Builds the prompt text as introText + userAgreementText + privacyPolicyText + noticeText and
     * makes userAgreementText and privacyPolicyText clickable links to the agreement pages.
     */
    private void initProctol() {
        StringBuilder sb = new StringBuilder();
        sb.append(introText);
        sb.append(userAgreementText);
        sb.append(privacyPolicyText);
        sb.append(noticeText);
        SpannableString ss = new SpannableString(sb);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary));
        // Each span builds a fresh RWebViewVo holding a fixed page URL and hands it to
        // IntentManager.intentToWebViewActivity; the tapped view is not used.
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                RWebViewVo vo = new RWebViewVo();
                vo.url = "https://app-host.example/h5/po/ServiceAgreement.html";
                IntentManager.intentToWebViewActivity(vo);

            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                RWebViewVo vo = new RWebViewVo();
                vo.url = "https://app-host.example/h5/po/PrivacyPolicy.html";
                IntentManager.intentToWebViewActivity(vo);
            }
        };
        //设置部分文字点击事件
        int styleStart = introText.length();
        // Span offsets come from the string lengths, so editing introText, userAgreementText or
        // privacyPolicyText keeps the links aligned; reordering the appends in the builder would not.
        int styleEnd = (introText + userAgreementText).length();
        // The two titles are appended with no separator, so the second range starts exactly where
        // the first ends. With n as introText's length and each bracketed title 6 characters long,
        // the first link covers [n, n+6) and the second covers [n+6, n+12).
        int styleStart2 = (introText + userAgreementText).length();
        int styleEnd2 = (introText + userAgreementText + privacyPolicyText).length();


        // End offsets are exclusive, so each colour and click span covers exactly the title
        // characters and none of the surrounding text.
        ss.setSpan(foregroundColorSpan, styleStart, styleEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(userAgreementSpan, styleStart, styleEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(foregroundColorSpan, styleStart2, styleEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(privacyPolicySpan, styleStart2, styleEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The ClickableSpans only receive taps once LinkMovementMethod is set on the view right
        // after this line; without it they would render but not respond.
        tv_flag3.setText(ss);
        //设置可点击文字
        tv_flag3.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Confirming does not dismiss the dialog, so the listener decides what happens next. A later
     * call replaces the earlier listener.
     */
    public ArgeementDialog setOnConfirmListener(View.OnClickListener listener) {
        tvConfirm.setOnClickListener(listener);
        return this;
    }

}
