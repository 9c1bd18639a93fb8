package com.valvalio.healthlady.util.htmlspanner;

import android.text.Html;
import android.text.Spanned;

public class HtmlSpanner {

    /**
     * Renders the HTML as styled text, keeping its line breaks; the text size is given by callers but not needed here.
     */
    public Spanned fromHtml(String html, int textSize) {
        return Html.fromHtml(html.replace("\n", "<br>"));
    }
}
