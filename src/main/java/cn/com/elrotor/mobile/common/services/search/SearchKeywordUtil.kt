/*
 * Colours every case-sensitive occurrence of a search keyword inside a piece of text, returning a
 * spannable copy that a TextView can show directly.
 */
package cn.com.elrotor.mobile.common.services.search

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * 搜索关键字高亮
 */
object SearchKeywordUtil {
    private val KEYWORD_COLOR = Color.parseColor("#E83A2E")

    /** text with every occurrence of keyword coloured; without a keyword, text as it is. */
    @JvmStatic
    fun highlightKeyword(keyword: String?, text: String?): CharSequence {
        // A null text becomes an empty builder, so the result is never null.
        val builder = SpannableStringBuilder(text.orEmpty())
        if (keyword.isNullOrEmpty()) return builder
        var start = builder.indexOf(keyword)
        while (start >= 0) {
            builder.setSpan(ForegroundColorSpan(KEYWORD_COLOR), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Searching resumes after the end of the current match, so matches never overlap: "aa"
            // in "aaa" colours only the first two characters.
            start = builder.indexOf(keyword, start + keyword.length)
        }
        return builder
    }
}
