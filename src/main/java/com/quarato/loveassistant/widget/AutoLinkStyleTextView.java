/*
 * A TextView whose fixed agreement phrases become clickable spans. After the text is set,
 * setupLinks finds each phrase, wraps it in an AutoLinkSpan that gets this view and the phrase's
 * index, and turns on LinkMovementMethod. The public clickCallBack, linkColor and underline fields
 * stay on the view, where the spans can reach them through the view they are given.
 */
package com.quarato.loveassistant.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui.dialog.AutoLinkSpan;

/**
 * 文字里的《用户协议》《隐私政策》变成可点击的链接，点击时把链接的序号（0 用户协议，1 隐私政策）交给 ClickCallBack
 */
public class AutoLinkStyleTextView extends TextView {

    public interface ClickCallBack {
        void onClick(int linkIndex);
    }

    /**
     * 链接文字，序号即 ClickCallBack 收到的 linkIndex
     */
    private static final String[] LINK_TEXTS = {"《用户协议》", "《隐私政策》"};

    public ClickCallBack clickCallBack;
    /**
     * ARGB with a full alpha byte, so the link colour is opaque.
     */
    public int linkColor = 0xFFFF5A7E;
    public boolean underline = false;

    public AutoLinkStyleTextView(Context context) {
        super(context);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 给当前文字里的每个链接文字加上 AutoLinkSpan
     */
    public void setupLinks() {
        // Works on whatever text is set now, so call it after setText; a later setText with plain
        // text drops the links.
        String text = getText().toString();
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < LINK_TEXTS.length; i++) {
            // Only the first occurrence of each phrase is linked, and a missing phrase is skipped;
            // in "同意《用户协议》和《隐私政策》" both get spans, with indexes 0 and 1.
            int start = text.indexOf(LINK_TEXTS[i]);
            if (start >= 0) {
                spannable.setSpan(new AutoLinkSpan(this, i), start, start + LINK_TEXTS[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
        // Without a movement method, taps on the spans would not reach them.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }
}
