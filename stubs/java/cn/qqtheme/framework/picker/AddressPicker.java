/* Stand-in for AndroidPicker (cn.qqtheme.framework): linked province/city/county wheels over a
 * Province list; a hidden column still keeps its choice (the first, unless set). */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class AddressPicker extends WheelPicker {
    private final List<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    private int provinceIndex, cityIndex, countyIndex;
    private NumberPicker provinceWheel, cityWheel, countyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setColumnWeight(float... weights) {
        setColumnWeights(weights);
    }

    public void setSelectedItem(String province, String city, String county) {
        provinceIndex = Math.max(indexOf(provinces, province), 0);
        cityIndex = Math.max(indexOf(cities(), city), 0);
        countyIndex = Math.max(indexOf(counties(), county), 0);
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getAreaName() != null && areas.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private List<City> cities() {
        return provinces.isEmpty() ? Collections.<City>emptyList() : provinces.get(provinceIndex).getCities();
    }

    private List<County> counties() {
        List<City> cities = cities();
        return cities.isEmpty() ? Collections.<County>emptyList() : cities.get(cityIndex).getCounties();
    }

    /** Takes the places the wheels show. */
    private void read() {
        if (provinceWheel != null) {
            provinceIndex = Math.min(provinceWheel.getValue(), Math.max(provinces.size() - 1, 0));
            cityIndex = Math.min(cityWheel.getValue(), Math.max(cities().size() - 1, 0));
            countyIndex = Math.min(countyWheel.getValue(), Math.max(counties().size() - 1, 0));
        }
    }

    public Province getSelectedProvince() {
        read();
        return provinces.isEmpty() ? null : provinces.get(provinceIndex);
    }

    public City getSelectedCity() {
        read();
        return cities().isEmpty() ? null : cities().get(cityIndex);
    }

    public County getSelectedCounty() {
        read();
        return counties().isEmpty() ? null : counties().get(countyIndex);
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        provinceWheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                provinceIndex = newVal;
                cityIndex = 0;
                countyIndex = 0;
                refill();
            }
        });
        provinceWheel.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        cityWheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                cityIndex = newVal;
                countyIndex = 0;
                refill();
            }
        });
        countyWheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                countyIndex = newVal;
            }
        });
        countyWheel.setVisibility(hideCounty ? View.GONE : View.VISIBLE);
        refill();
    }

    private void refill() {
        fill(provinceWheel, names(provinces), provinceIndex);
        fill(cityWheel, names(cities()), cityIndex);
        fill(countyWheel, names(counties()), countyIndex);
    }

    private static List<String> names(List<? extends Area> areas) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.getAreaName());
        }
        return names;
    }

    /**
     * Empty in this stub, so 确定 on the built-in bar only closes the dialog. AndroidPicker's
     * AddressPicker instead passes the chosen province, city and county to its address pick
     * listener.
     */
    @Override
    protected void onSubmit() {
    }
}
