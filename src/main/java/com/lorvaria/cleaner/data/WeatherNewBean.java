/*
 * Holds current weather values as four plain strings: city name, temperature, weather type, and a
 * change description. Each value has a direct getter and setter with no validation. toString joins
 * all four into one text line, so the bean can be printed or logged as a unit.
 */
package com.lorvaria.cleaner.data;

import androidx.annotation.Keep;

import unnamed.StringDecoder;

/**
 * 代码描述：天气最新数据
 */
@Keep
public class WeatherNewBean {
    /**
     * 当前实时城市信息
     */
    private String cityName;

    /**
     * 实时温度
     */
    private String temp;

    /**
     * 实时天气类型
     */
    private String skyconType;

    /**
     * 实时天气变化提示
     */
    private String weatherChangeDesc;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getSkyconType() {
        return skyconType;
    }

    public void setSkyconType(String skyconType) {
        this.skyconType = skyconType;
    }

    public String getWeatherChangeDesc() {
        return weatherChangeDesc;
    }

    public void setWeatherChangeDesc(String weatherChangeDesc) {
        this.weatherChangeDesc = weatherChangeDesc;
    }

    @Override
    public String toString() {
        // The buffer starts from a decoded prefix. Each field is then appended with its own
        // decoded label and a closing quote, and a final brace ends the text.
        final StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        // StringBuilder appends a null field as the text "null", so toString never fails on unset
        // values.
        sb.append(cityName).append('\'');
        sb.append(StringDecoder.decode("")).append(temp).append('\'');
        sb.append(StringDecoder.decode("")).append(skyconType).append('\'');
        sb.append(StringDecoder.decode("")).append(weatherChangeDesc).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
