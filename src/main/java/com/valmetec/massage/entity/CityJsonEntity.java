/*
 * Holds a city lookup result: ERRORNO, a list of provinces each with its cities, and a flat list
 * of all cities; both lists reuse CityListBean rows holding a name and an int code. Unlike the
 * other entities it does not extend BaseModel and uses no PhoneUtil, so every getter returns its
 * field as stored and the lists stay null if never set.
 */
package com.valmetec.massage.entity;

import java.util.List;

public class CityJsonEntity {
    public int ERRORNO;
    public List<ProvinceList> DATA;
    public List<CityListBean> WHOLE_CITY_LIST;

    public int getERRORNO() {
        return ERRORNO;
    }

    public List<ProvinceList> getDATA() {
        return DATA;
    }

    public List<CityListBean> getWHOLE_CITY_LIST() {
        return WHOLE_CITY_LIST;
    }

    public class ProvinceList{
        public String province;
        public List<CityListBean> cityList;

        public String getProvince() {
            return province;
        }

        public List<CityListBean> getCityList() {
            return cityList;
        }
    }
    public class CityListBean{
        public String city;
        public int code;

        public String getCity() {
            return city;
        }

        public int getCode() {
            return code;
        }
    }

}
