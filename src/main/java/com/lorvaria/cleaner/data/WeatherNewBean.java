package com.lorvaria.cleaner.data;

import android.os.Build;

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
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getTemp() {
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getSkyconType() {
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
        return skyconType;
    }

    public void setSkyconType(String skyconType) {
        this.skyconType = skyconType;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getWeatherChangeDesc() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return weatherChangeDesc;
    }

    public void setWeatherChangeDesc(String weatherChangeDesc) {
        this.weatherChangeDesc = weatherChangeDesc;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        sb.append(cityName).append('\'');
        sb.append(StringDecoder.decode("")).append(temp).append('\'');
        sb.append(StringDecoder.decode("")).append(skyconType).append('\'');
        sb.append(StringDecoder.decode("")).append(weatherChangeDesc).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
