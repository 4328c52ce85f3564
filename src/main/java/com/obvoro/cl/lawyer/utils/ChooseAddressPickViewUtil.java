/*
 * Shows a three-level wheel picker in a dialog and reports the names chosen. init fills one
 * instance with the tables CityJsonHandler builds, and showPickerView builds a fresh picker over
 * them on each call. The three tables are parallel: the index picked at one level selects the
 * sublist shown at the next.
 */
package com.obvoro.cl.lawyer.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvoro.cl.lawyer.utils.area.CityJsonBean;
import com.obvoro.cl.lawyer.utils.area.CityJsonHandler;

import java.util.ArrayList;

/**
 * Province / city / county picker over the region tables of CityJsonHandler; init must run before
 * INSTANCE is used.
 */
public class ChooseAddressPickViewUtil {
    public static ChooseAddressPickViewUtil INSTANCE;
    private ArrayList<CityJsonBean> options1Items;
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;

    private ChooseAddressPickViewUtil() {
    }

    public static ChooseAddressPickViewUtil init(Context context) {
        ChooseAddressPickViewUtil util = new ChooseAddressPickViewUtil();
        // initJsonData calls back before it returns, so the fields are set by the time INSTANCE is
        // assigned; if the JSON cannot be read, the callback never runs and the fields stay null.
        CityJsonHandler.create().initJsonData((o1, o2, o3) -> {
            util.options1Items = o1;
            util.options2Items = o2;
            util.options3Items = o3;
        });
        INSTANCE = util;
        return util;
    }

    public void showPickerView(ChooseAddressListener listener, Activity activity) {
        // Null tables mean loading failed: no picker appears and the listener is never called.
        if (options1Items == null) return;
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            String province = options1Items.get(options1).getPickerViewText();
            // options1 indexes the outer list of both deeper tables, e.g. picks 2, 0, 3 read
            // options2Items[2][0] and options3Items[2][0][3].
            String city = options2Items.get(options1).get(options2);
            String county = options3Items.get(options1).get(options2).get(options3);
            if (listener != null) listener.onSelect(province, city, county);
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .isDialog(true)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    public interface ChooseAddressListener {
        void onSelect(String province, String city, String district);
    }
}
