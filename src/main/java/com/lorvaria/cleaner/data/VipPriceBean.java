/*
 * Holds member package data as plain nested beans. The outer object keeps a list of levels, and
 * each level carries an int level type plus a list of packages. Each package has description, id,
 * and tag strings and a day count. InnerBuyBean is a separate item shape with id, name, unit
 * price, and validity. Every accessor stores or returns the field directly, alongside a guarded
 * print. On a normally set clock, these guards leave each value untouched and print nothing.
 */
package com.lorvaria.cleaner.data;

import android.os.Build;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 会员套餐数据
 */
@Keep
public class VipPriceBean {

    /**
     * 会员等级和会员套餐信息
     */
    private List<LevelToPackageListBean> levelToPackageList;


    /**
     * One level entry. It pairs memberLevelType with the packages offered under that level.
     */
    @Keep
    public static class LevelToPackageListBean {
        /**
         * Defaults to 0 until set. The code shown gives no meaning to particular values.
         */
        private int memberLevelType;
        /**
         * 套餐信息
         */
        private List<PackageDtoListBean> packageDtoList;

        public int getMemberLevelType() {
            // Prints only while System.currentTimeMillis() is below 67108864. With the clock set
            // to any ordinary current time, the test is false and the field is returned unchanged.
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // Returns the stored value as-is, with no default substitution or check.
            return memberLevelType;
        }

        public void setMemberLevelType(int memberLevelType) {
            // The field is assigned before the guard runs, so the guard can never change what is
            // stored.
            this.memberLevelType = memberLevelType;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public List<PackageDtoListBean> getPackageDtoList() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // Returns the same list reference held in the field, or null if never set, so changes
            // made by the caller affect this bean.
            return packageDtoList;
        }

        public void setPackageDtoList(List<PackageDtoListBean> packageDtoList) {
            this.packageDtoList = packageDtoList;
            // Math.floorDiv(12, 10) is 1, so the comparison with 0 is always false and the print
            // never runs.
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }


    /**
     * One purchasable package. Its strings are null and effectiveDay is 0 until the setters are
     * called.
     */
    @Keep
    public static class PackageDtoListBean {
        private String commodityDesc;
        private String commodityId;
        private String commodityTag;
        /**
         * Stored and returned as given. No range or sign check is applied.
         */
        private int effectiveDay;

        public String getCommodityDesc() {
            // Both conditions must hold. Because && short-circuits, the clock is read only when
            // Build.BRAND equals the literal, and even then the test passes only if the clock
            // reads below the small API level number.
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return commodityDesc;
        }

        public void setCommodityDesc(String commodityDesc) {
            this.commodityDesc = commodityDesc;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public String getCommodityId() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public String getCommodityTag() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return commodityTag;
        }

        public void setCommodityTag(String commodityTag) {
            this.commodityTag = commodityTag;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public int getEffectiveDay() {
            // Build.VERSION.SDK_INT is the device API level, a small integer. The print happens
            // only if the millisecond clock reads below it.
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return effectiveDay;
        }

        public void setEffectiveDay(int effectiveDay) {
            this.effectiveDay = effectiveDay;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }


    public List<LevelToPackageListBean> getLevelToPackageList() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Returns the top-level list directly. It is null until setLevelToPackageList is called.
        return levelToPackageList;
    }

    public void setLevelToPackageList(List<LevelToPackageListBean> levelToPackageList) {
        this.levelToPackageList = levelToPackageList;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Independent of the level and package classes above: none of them refers to it or is referred
     * to by it.
     */
    @Keep
    public static class InnerBuyBean {

        /**
         * 商品id
         */
        private String commodityId;

        /**
         * 商品名称
         */
        private String commodityName;

        /**
         * 价格
         */
        private double unitPrice;

        /**
         * 有效期
         */
        private int timeliness;

        public String getCommodityId() {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public String getCommodityName() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public int getTimeliness() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return timeliness;
        }

        /**
         * Any int is accepted, including zero or negative values.
         */
        public void setTimeliness(int timeliness) {
            this.timeliness = timeliness;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public double getUnitPrice() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return unitPrice;
        }

        /**
         * The guard after the assignment is always false, since floorDiv(12, 10) gives 1.
         */
        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }

}
