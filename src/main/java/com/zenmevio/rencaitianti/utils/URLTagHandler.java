/*
 * Html.fromHtml calls handleTag at each opening and closing tag it does not know. For url tags,
 * the opening call records the current text length in start, and the closing call links everything
 * appended since then. start holds one position, so a closing tag pairs with the latest opening
 * one.
 */
package com.zenmevio.rencaitianti.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import org.xml.sax.XMLReader;

/**
 * Html.fromHtml extra tags: the text inside {@code <url>...</url>} becomes a link that opens it
 * in the browser.
 */
public class URLTagHandler implements Html.TagHandler {
    private Context mContext;
    private int start;

    public URLTagHandler(Context context) {
        mContext = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // The match ignores case, so <URL> works too; other unknown tags are left alone.
        if (!"url".equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            start = output.length();
            return;
        }
        int end = output.length();
        // An empty url tag adds no span.
        if (end <= start) {
            return;
        }
        // Trimmed so that spaces inside the tag do not reach Uri.parse; the span still covers the
        // untrimmed range.
        final String url = output.subSequence(start, end).toString().trim();
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        output.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // With no app to handle the url, the user sees a toast rather than the
                    // exception.
                    ToastUtils.showShort("无法打开链接");
                }
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
