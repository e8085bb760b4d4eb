/*
 * A lazily created, shared LiveData that holds the chosen city and district as one CityAndDistrict
 * value. getInstance builds it once and gives it an empty pair straight away, so observers that
 * attach early still get a value. setCityAndDistrict replaces the whole pair. getDefaultDistrict
 * works on its own, reading stored city info with a fixed fallback.
 */
package cn.com.elrotor.mobile.common.livedata;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;

public class ChangeCityColumnLiveData extends LiveData<ChangeCityColumnLiveData.CityAndDistrict> {
    /**
     * This is set only by getInstance; code that calls the public constructors gets a separate
     * instance that callers of getInstance never see.
     */
    public static ChangeCityColumnLiveData instance;

    public ChangeCityColumnLiveData() {
    }

    public static ChangeCityColumnLiveData getInstance() {
        if (instance == null) {
            instance = new ChangeCityColumnLiveData(0);
            // Seeding with empty strings means observers receive a non-null pair before any real
            // city is chosen.
            instance.setCityAndDistrict("", "");
        }
        return instance;
    }

    /**
     * 获取同城默认的区县
     */
    public static String getDefaultDistrict() {
        // Index 6 of the stored city info array is read as the district id; an empty or null entry
        // falls through to the fixed default.
        String[] cityAndDistrict = SharedPreferencesTools.getCityInfo();
        if (!TextUtils.isEmpty(cityAndDistrict[6])) {
            return cityAndDistrict[6];
        }
        String districtId = "430105";
        //地区id
        return districtId;
    }


    public void setCityAndDistrict(String city, String district) {
        // LiveData.setValue must run on the main thread. It wraps the pair in a new object, so
        // observers are notified on every call, even when the values are unchanged.
        super.setValue(new CityAndDistrict(city, district));
    }

    public ChangeCityColumnLiveData(int i) {
    }

    /**
     * A non-static inner class, so each pair keeps a reference to the LiveData that created it.
     * Its setters change the pair in place and do not notify observers.
     */
    public class CityAndDistrict {
        public String city;
        public String district;

        public CityAndDistrict(String city, String district) {
            this.city = city;
            this.district = district;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }
    }
}
