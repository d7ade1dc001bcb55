/*
 * Applies character styles to the regex matches in a text and returns a new styled copy, leaving
 * the input untouched.
 */
package app.datastore;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SpannableString工具类
 */
public final class SpannableUtils {
    public static CharSequence createSpannable(CharSequence str, Pattern pattern, CharacterStyle... target) {
        // Passing -1 styles only the first match, because the overload below raises any count
        // under 1 to 1.
        return createSpannable(str, -1, pattern, target);
    }

    public static CharSequence createSpannable(CharSequence str, int maxcount, Pattern pattern, CharacterStyle... target) {
        maxcount = Math.max(1, maxcount);
        CharSequence temp = new SpannableStringBuilder(str);
        final Matcher percentMatcher = pattern.matcher(str);
        // find runs before the count check, so one extra search happens after the limit is
        // reached; with maxcount 2 the first two matches are styled.
        while (percentMatcher.find() && maxcount-- > 0) {
            final int s = percentMatcher.start();
            final int e = percentMatcher.end();
            for (CharacterStyle item : target) {
                // Wrapping gives each range its own span object, since one span instance can sit
                // in a text only once; the inclusive flags let text typed at a match's edges take
                // the style.
                final CharacterStyle cs = CharacterStyle.wrap(item);
                ((SpannableStringBuilder) temp).setSpan(cs, s, e, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return temp;
    }
}
