/*
 * Builds an Android spannable string from a sequence of SpanStyler calls, for display in an
 * optional TextView. Each apply method maps its StyleKey through SpanStyleIndexMap.styleIndex and
 * does nothing unless the index is one it handles. Styles open as zero-length spans at the current
 * end with flag 18, SPAN_INCLUSIVE_INCLUSIVE, so text appended later falls inside them. Turning a
 * toggle off re-sets its span from its start to the current end with flag 33,
 * SPAN_EXCLUSIVE_EXCLUSIVE, which stops it growing. Links and images are added together with their
 * own content.
 */
package fr.pcsoft.wdjava.ui.styledtext;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.ProcedureRef;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.Control;
import fr.pcsoft.wdjava.ui.font.Font;
import fr.pcsoft.wdjava.ui.font.FontCache;
import fr.pcsoft.wdjava.ui.image.BitmapLoader;

import java.lang.ref.WeakReference;

final class SpanTextBuilder extends SpannableStringBuilder implements SpanStyler {
    /**
     * This is the assertion message for applyLink, built at class load by toKeyChars followed by
     * decrypt.
     */
    private static final String TAG = decrypt(toKeyChars(""));
    /**
     * A one-character input has that character XORed with 'H'; any other input is returned
     * unchanged as an array.
     */
    private static char[] toKeyChars(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 'H');
        }
        return charArray;
    }

    /**
     * Held weakly so the builder does not keep the view alive. It is null when no view was given,
     * and applyLink then skips the view setup.
     */
    WeakReference<TextView> viewRef = null;

    /**
     * XORs each character in place with one of five key characters, chosen by its index modulo 5,
     * then interns the result.
     */
    private static String decrypt(char[] cArr) {
        int length = cArr.length;
        for (int i = 0; length > i; i++) {
            cArr[i] = (char) (cArr[i] ^ ((i % 5) != 0 ? (i % 5) != 1 ? (i % 5) != 2 ? (i % 5) != 3 ? 'H' : 'o' : '&' : 'x' : '#'));
        }
        return new String(cArr).intern();
    }

    public SpanTextBuilder(TextView textview) {
        if (textview != null) {
            this.viewRef = new WeakReference<>(textview);
        }
    }

    /**
     * Handles index 6 only. The size is truncated to an int before FontCache.toPixels converts it
     * for the Control that is the current call context element, and the true flag makes
     * AbsoluteSizeSpan treat the value as dip. For example, 12.9 is passed as 12.
     */
    @Override // fr.pcsoft.wdjava.ui.styledtext.SpanStyler
    public void applySize(StyleKey styleKey, double size) {
        int length = length();
        if (SpanStyleIndexMap.styleIndex[styleKey.ordinal()] != 6) {
            return;
        }
        setSpan(new AbsoluteSizeSpan((int) FontCache.toPixels((int) size, (Control) WDAppelContexte.getContexte().getCurrentElement()), true), length, length, 18);
    }

    /**
     * Index 1 gives a background colour span and index 2 a text colour span; both open at the end
     * and keep growing, because nothing here closes them.
     */
    @Override // fr.pcsoft.wdjava.ui.styledtext.SpanStyler
    public void applyColor(StyleKey styleKey, int color) {
        int length = length();
        int styleIndex = SpanStyleIndexMap.styleIndex[styleKey.ordinal()];
        if (styleIndex != 1) {
            if (styleIndex != 2) {
                return;
            }
            setSpan(new ForegroundColorSpan(color), length, length, 18);
            return;
        }
        setSpan(new BackgroundColorSpan(color), length, length, 18);
    }

    /**
     * Index 7 resolves a typeface by name and adds a FontSpan, which is skipped if none is found.
     * Index 8 treats the string as an image to load, skipping empty strings, and wraps the result
     * in a DrawableSpan set with flag 33.
     */
    @Override // fr.pcsoft.wdjava.ui.styledtext.SpanStyler
    public void applyFont(StyleKey styleKey, String str) {
        Typeface resolveTypeface;
        int length = length();
        int styleIndex = SpanStyleIndexMap.styleIndex[styleKey.ordinal()];
        if (styleIndex != 7) {
            if (styleIndex != 8) {
                return;
            }
            Drawable drawable = !StringUtils.isEmpty(str) ? BitmapLoader.loadDrawable(str) : null;
            if (drawable != null) {
                // The bounds are set to the intrinsic size, so the image is drawn at its natural
                // dimensions.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                append("");
                setSpan(new DrawableSpan(drawable), length, length(), 33);
                return;
            }
            return;
        }
        if ((resolveTypeface = Font.resolveTypeface(str, 0)) != null) {
            setSpan(new FontSpan(resolveTypeface), length, length, 18);
        }
    }

    /**
     * Indices 3 and 4 handle bold and italic through StyleSpan, and index 5 handles underline;
     * turning a style on opens a span and turning it off closes one. Turning a style off when no
     * span of that kind exists does nothing.
     */
    @Override // fr.pcsoft.wdjava.ui.styledtext.SpanStyler
    public void applyToggle(StyleKey styleKey, boolean enabled) {
        int count;
        int length = length();
        int styleIndex = SpanStyleIndexMap.styleIndex[styleKey.ordinal()];
        int styleCount = 0;
        if (styleIndex != 3 && styleIndex != 4) {
            if (styleIndex == 5) {
                if (enabled) {
                    setSpan(new UnderlineSpan(), length, length, 18);
                    return;
                }
                // Closes the last UnderlineSpan in the result of getSpans, keeping its start and
                // ending it at the current length.
                UnderlineSpan[] underlineSpanArr = getSpans(0, length, UnderlineSpan.class);
                if (underlineSpanArr != null) {
                    count = underlineSpanArr.length;
                } else {
                    count = 0;
                }
                if (count > 0) {
                    UnderlineSpan underlineSpan = underlineSpanArr[count - 1];
                    int spanStart = getSpanStart(underlineSpan);
                    removeSpan(underlineSpan);
                    setSpan(underlineSpan, spanStart, length, 33);
                    return;
                }
                return;
            }
            return;
        }
        if (enabled) {
            // Style 1 is Typeface.BOLD and 2 is Typeface.ITALIC, so any key other than BOLD that
            // reaches this branch gets italic.
            setSpan(styleKey == StyleKey.BOLD ? new StyleSpan(1) : new StyleSpan(2), length, length, 18);
            return;
        }
        StyleSpan[] styleSpanArr = getSpans(0, length, StyleSpan.class);
        if (styleSpanArr != null) {
            styleCount = styleSpanArr.length;
        }
        if (styleCount > 0) {
            int index = styleCount - 1;
            // Walks back from the end of the getSpans result and closes the first span whose style
            // matches, so turning bold off never closes an italic span. Example: bold opens at 0,
            // "ab" is appended, then bold is turned off. The span is re-set to cover 0 to 2, and
            // text appended afterwards is not bold.
            while (true) {
                if (index < 0) {
                    break;
                }
                StyleSpan styleSpan = styleSpanArr[index];
                if (styleSpan.getStyle() == (styleKey == StyleKey.BOLD ? 1 : 2)) {
                    int spanStart = getSpanStart(styleSpan);
                    removeSpan(styleSpan);
                    setSpan(styleSpan, spanStart, length, 33);
                    return;
                }
                index--;
            }
        }
    }

    /**
     * Expects four values: the text to show, a procedure reference for ProcedureRef.parse, a third
     * string handed to LinkSpan, and a number. When that number parses to 0, LinkSpan's flag is
     * true. length is read before the text is appended, so the span covers exactly that text.
     */
    @Override // fr.pcsoft.wdjava.ui.styledtext.SpanStyler
    public void applyLink(StyleKey styleKey, String... values) {
        int length = length();
        if (SpanStyleIndexMap.styleIndex[styleKey.ordinal()] != 9) {
            return;
        }
        DebugLog.assertTrue(values.length == 4, TAG);
        ProcedureRef procedureRef = ProcedureRef.parse(values[1], -1);
        append(values[0]);
        setSpan(new LinkSpan(procedureRef, values[2], NumberParser.parseInt(values[3]) == 0), length, length(), 33);
        TextView textView = null;
        WeakReference<TextView> weakReference = this.viewRef;
        if (weakReference != null) {
            textView = weakReference.get();
        }
        // LinkMovementMethod makes the view pass touches to ClickableSpan objects in its text, and
        // the identity check avoids setting it again for every link. Highlight colour 0 is fully
        // transparent, so no highlight shows on tapped text.
        if (textView != null && textView.getMovementMethod() != LinkMovementMethod.getInstance()) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(0);
        }
    }

    /**
     * Plain text lands inside any span still open at the end.
     */
    @Override // fr.pcsoft.wdjava.ui.styledtext.SpanStyler
    public void appendText(String str) {
        append(str);
    }
}
