// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView): up to three linked
// wheels (e.g. province, city, district); confirm reports the three positions.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    /**
     * The stub builds its wheels from the platform NumberPicker, where the library draws its own
     * wheel views, so the look and the scrolling differ.
     */
    private final NumberPicker mWheel1, mWheel2, mWheel3;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel1 = addWheel(null);
        mWheel2 = addWheel(null);
        mWheel3 = addWheel(null);
        mWheel1.setOnValueChangedListener((p, o, n) -> fill2());
        mWheel2.setOnValueChangedListener((p, o, n) -> fill3());
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        fill(mWheel1, options1);
        fill2();
    }

    private void fill2() {
        int i1 = mWheel1.getValue();
        fill(mWheel2, mOptions2 == null || i1 >= mOptions2.size() ? null : mOptions2.get(i1));
        fill3();
    }

    private void fill3() {
        int i1 = mWheel1.getValue(), i2 = mWheel2.getValue();
        List<List<T>> level = mOptions3 == null || i1 >= mOptions3.size() ? null : mOptions3.get(i1);
        fill(mWheel3, level == null || i2 >= level.size() ? null : level.get(i2));
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        String[] texts = new String[items == null || items.isEmpty() ? 1 : items.size()];
        texts[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) texts[i] = text(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    /** An item's getPickerViewText(), as the real picker shows it, else its toString(). */
    private static String text(Object item) {
        try {
            // The library shows getPickerViewText() only for items that implement its
            // IPickerViewData interface. The stub uses reflection to call any public method with
            // that name.
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return String.valueOf(item);
        }
    }

    @Override
    protected void onConfirm(View v) {
        mOptions.optionsSelectListener.onOptionsSelect(mWheel1.getValue(), mWheel2.getValue(), mWheel3.getValue(), v);
    }
}
