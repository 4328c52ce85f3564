/*
 * Loads the region JSON into three static tables that every handler instance shares, then passes
 * them to the caller's listener. The first successful call parses the asset, and later calls skip
 * the file and return the same lists.
 */
package com.obvoro.cl.lawyer.utils.area;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvoro.cl.lawyer.App;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads assets/province.json once and hands out the three picker tables: provinces, the city
 * names of each province, and the county names of each city.
 */
public class CityJsonHandler {
    private static ArrayList<CityJsonBean> options1;
    private static ArrayList<ArrayList<String>> options2;
    private static ArrayList<ArrayList<ArrayList<String>>> options3;

    public static CityJsonHandler create() {
        return new CityJsonHandler();
    }

    public synchronized void initJsonData(ICityJsonListener listener) {
        // A failed load leaves options1 null, so the next call reads the file again.
        if (options1 == null) {
            try (Reader reader = new InputStreamReader(App.getContext().getAssets().open("province.json"), StandardCharsets.UTF_8)) {
                ArrayList<CityJsonBean> provinces = new Gson().fromJson(reader, new TypeToken<ArrayList<CityJsonBean>>() {
                }.getType());
                ArrayList<ArrayList<String>> cities = new ArrayList<>();
                ArrayList<ArrayList<ArrayList<String>>> counties = new ArrayList<>();
                for (CityJsonBean province : provinces) {
                    ArrayList<String> cityNames = new ArrayList<>();
                    ArrayList<ArrayList<String>> countyNames = new ArrayList<>();
                    // A province whose cities are C1 with areas a, b and C2 with c adds [C1, C2]
                    // to cities and [[a, b], [c]] to counties, so the indices line up with the
                    // picker levels.
                    for (CityJsonBean.CityBean city : province.city) {
                        cityNames.add(city.name);
                        // Copied into an ArrayList because the table is typed as ArrayList while
                        // the field is only a List.
                        countyNames.add(new ArrayList<>(city.area));
                    }
                    cities.add(cityNames);
                    counties.add(countyNames);
                }
                // The tables are stored only after every province is built, so an empty file or a
                // null city or area list throws before any of them is set.
                options1 = provinces;
                options2 = cities;
                options3 = counties;
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the listener is never called.
                return;
            }
        }
        listener.onCityList(options1, options2, options3);
    }

    public interface ICityJsonListener {
        void onCityList(ArrayList<CityJsonBean> options1Items, ArrayList<ArrayList<String>> options2Items,
                        ArrayList<ArrayList<ArrayList<String>>> options3Items);
    }
}
