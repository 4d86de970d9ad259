/*
 * Rejects any edit whose resulting text would not match a pattern chosen from the input type. The
 * constructor appends the view to its own input filters, and refreshPattern() re-picks the pattern
 * whenever the input type changes. filter() then tests the whole text as it would be after each
 * change, and an edit that leaves the field empty always passes.
 */
package com.belbedor.widget.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

/**
 * EditText that refuses input the text could not start with under its input type: a phone
 * field takes a mainland mobile number (1 and up to 10 digits), a number field digits (and one
 * point when decimal). Other types take any text.
 */
public class RegexEditText extends AppCompatEditText implements InputFilter {

    private Pattern mPattern;

    public RegexEditText(Context context) {
        this(context, null);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        InputFilter[] filters = getFilters();
        // Appends rather than replaces, so filters already on the view still run before this one.
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = this;
        setFilters(newFilters);
        refreshPattern();
    }

    @Override
    public void setInputType(int type) {
        super.setInputType(type);
        refreshPattern();
    }

    private void refreshPattern() {
        int type = getInputType();
        switch (type & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_PHONE:
                mPattern = Pattern.compile("^1\\d{0,10}$");
                break;
            case InputType.TYPE_CLASS_NUMBER:
                // Only the class bits pick the case; the decimal flag then allows one optional
                // point, e.g. "12." matches but "1.2.3" does not.
                mPattern = Pattern.compile((type & InputType.TYPE_NUMBER_FLAG_DECIMAL) != 0
                        ? "^\\d*(\\.\\d*)?$" : "^\\d*$");
                break;
            default:
                mPattern = null;
                break;
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (mPattern == null) {
            return null;
        }
        // Splices the edit into the current text: the kept text before dstart, then the new
        // characters, then the kept text after dend. E.g. dest "13" with "9" inserted at 2 gives
        // "139". Returning "" drops the edit and null keeps it.
        String result = dest.toString().substring(0, dstart) + source.subSequence(start, end)
                + dest.toString().substring(dend);
        return result.isEmpty() || mPattern.matcher(result).matches() ? null : "";
    }
}
