// Stand-in for com.bigkoo.pickerview.builder.OptionsPickerBuilder (Android-PickerView): makes an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions mOptions = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mOptions.context = context;
        mOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) { mOptions.textContentTitle = text; return this; }
    public OptionsPickerBuilder setDividerColor(int color) { mOptions.dividerColor = color; return this; }
    public OptionsPickerBuilder setTextColorCenter(int color) { mOptions.textColorCenter = color; return this; }
    public OptionsPickerBuilder setContentTextSize(int sp) { mOptions.textSizeContent = sp; return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mOptions);
    }
}
