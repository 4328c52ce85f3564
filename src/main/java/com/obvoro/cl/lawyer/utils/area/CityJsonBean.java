/*
 * Gson fills the public fields by name, and the picker shows getPickerViewText.
 */
package com.obvoro.cl.lawyer.utils.area;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of assets/province.json with its cities and their counties.
 */
public class CityJsonBean implements IPickerViewData {
    public String name;
    public List<CityBean> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        public String name;
        /**
         * The city's county names, which CityJsonHandler copies into the third picker table.
         */
        public List<String> area;
    }
}
