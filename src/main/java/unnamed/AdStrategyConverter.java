/*
 * Converts ad auto-strategy protobuf messages into DailyConfig objects and summarises the result.
 * parseResponse handles a whole file response. Flash entries carry their tables inline and go
 * through convertGroups, which calls convertItems for each group's details. Address entries become
 * items holding only an id, a position type and a url. toDailyItem does the same inline conversion
 * for one strategy file read from disk, and describeStrategy reads back the two lists of a built
 * config.
 */
package unnamed;


import com.xiang.yun.component.beans.pb.AdAutoStrategyFileProto;
import com.xiang.yun.component.beans.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyConverter {
    /**
     * Maps each table group to a PriceGroup in input order, narrowing the bid prices with an int
     * cast. Null or empty input returns null, not an empty list, so a strategy with no tables ends
     * up with null groups.
     */
    public static ArrayList<DailyConfig.PriceGroup> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> tableGroups) {
        if (tableGroups == null || tableGroups.size() <= 0) {
            return null;
        }
        ArrayList<DailyConfig.PriceGroup> groupList = new ArrayList<>();
        for (AdAutoStrategyFileProto.AdAutoStrategyGroup adAutoStrategyGroup : tableGroups) {
            DailyConfig.PriceGroup priceGroup = new DailyConfig.PriceGroup();
            priceGroup.setAbscissa(adAutoStrategyGroup.getAbscissa());
            priceGroup.setBidPriceHigh((int) adAutoStrategyGroup.getBidPriceHigh());
            priceGroup.setBidPriceLow((int) adAutoStrategyGroup.getBidPriceLow());
            priceGroup.setItems(convertItems(adAutoStrategyGroup.getAutoStrategyDetailsList()));
            priceGroup.setAdPlatforms(adAutoStrategyGroup.getAdPlatformsList());
            groupList.add(priceGroup);
        }
        return groupList;
    }

    /**
     * Config must be non-null. A null list counts as zero and its id section is skipped. For
     * example, 2 flash and 3 daily items give a total of 5, followed by the two flash ids and then
     * the three daily ids, each in list order.
     */
    public static String describeStrategy(DailyConfig config) {
        ArrayList<DailyConfig.DailyItem> flashItems = config.getFlashItems();
        ArrayList<DailyConfig.DailyItem> dailyItems = config.getDailyItems();
        int flashCount = flashItems != null ? flashItems.size() : 0;
        int dailyCount = dailyItems != null ? dailyItems.size() : 0;
        int total = flashCount + dailyCount;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(total);
        sb.append(StringDecoder.decode(""));
        sb.append(flashCount);
        sb.append(StringDecoder.decode(""));
        if (flashCount > 0) {
            sb.append(StringDecoder.decode(""));
            for (DailyConfig.DailyItem item : flashItems) {
                sb.append(item.getStrategyId());
                sb.append(StringDecoder.decode(""));
            }
            sb.append(StringDecoder.decode(""));
        }
        sb.append(StringDecoder.decode(""));
        sb.append(dailyCount);
        sb.append(StringDecoder.decode(""));
        if (dailyCount > 0) {
            sb.append(StringDecoder.decode(""));
            for (DailyConfig.DailyItem item : dailyItems) {
                sb.append(item.getStrategyId());
                sb.append(StringDecoder.decode(""));
            }
            sb.append(StringDecoder.decode(""));
        }
        String msg = sb.toString();
        return msg;
    }

    /**
     * Follows the same null-for-empty rule as convertGroups. The ecpm gaps are narrowed with an
     * int cast, while ordinate and probability are copied unchanged.
     */
    public static ArrayList<DailyConfig.PriceItem> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> subItems) {
        if (subItems == null || subItems.size() <= 0) {
            return null;
        }
        ArrayList<DailyConfig.PriceItem> priceItemArrayList = new ArrayList<>();
        for (AdAutoStrategyFileProto.AdAutoStrategyItem item : subItems) {
            DailyConfig.PriceItem priceItem = new DailyConfig.PriceItem();
            priceItem.setEcpmGapHigh((int) item.getEcpmGapHigh());
            priceItem.setEcpmGapLow((int) item.getEcpmGapLow());
            priceItem.setOrdinate(item.getOrdinate());
            priceItem.setProbability(item.getProbability());
            priceItemArrayList.add(priceItem);
        }
        return priceItemArrayList;
    }

    /**
     * Each non-null source list gets a fresh list set on the config before it is filled. An empty
     * flash or address list therefore leaves an empty list on the config, not null.
     */
    public static DailyConfig parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        DailyConfig config = new DailyConfig();
        // Flash entries carry their strategy tables directly
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> strategyConfigList = response.getFlashList();
        if (strategyConfigList != null) {
            ArrayList<DailyConfig.DailyItem> flashItems = new ArrayList<>();
            config.setFlashItems(flashItems);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig strategyConfig : strategyConfigList) {
                DailyConfig.DailyItem dailyItem = new DailyConfig.DailyItem();
                dailyItem.setStrategyId(strategyConfig.getAutoStrategyId());
                dailyItem.setAdPositionType(strategyConfig.getAdPositionType());
                // Gets null when the entry has no tables, because of convertGroups' null-for-empty
                // rule.
                dailyItem.convertGroups(convertGroups(strategyConfig.getAdAutoStrategyTablesList()));
                flashItems.add(dailyItem);
            }
        }

        // Address entries carry only the url of their strategy file
        List<AdAutoStrategyFileProto.AutoStrategyAddress> adAutoStrategyAddressList = response.getAddrList();
        if (adAutoStrategyAddressList != null) {
            ArrayList<DailyConfig.DailyItem> dailyItems = new ArrayList<>();
            config.setDailyItems(dailyItems);
            for (AdAutoStrategyFileProto.AutoStrategyAddress address : adAutoStrategyAddressList) {
                DailyConfig.DailyItem dailyItem = convertAddress(address);
                dailyItems.add(dailyItem);
            }
        }
        return config;
    }

    /** One strategy file as a daily item: its id, position type and price tables. */
    public static DailyConfig.DailyItem toDailyItem(AdAutoStrategyProto.AdAutoStrategy strategy) {
        // The url is not set here; loadAndCacheStrategy sets it on the returned item.
        DailyConfig.DailyItem dailyItem = new DailyConfig.DailyItem();
        dailyItem.setStrategyId(strategy.getAutoStrategyId());
        dailyItem.setAdPositionType(strategy.getAdPositionType());
        dailyItem.convertGroups(convertGroups(strategy.getAdAutoStrategyTablesList()));
        return dailyItem;
    }

    /**
     * Starts the item with null groups and keeps only the url. fetchMissingStrategies later passes
     * that url to the loader to fetch the actual tables.
     */
    public static DailyConfig.DailyItem convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress address) {
        DailyConfig.DailyItem dailyItem = new DailyConfig.DailyItem();
        dailyItem.setStrategyId(address.getAutoStrategyId());
        dailyItem.setAdPositionType(address.getAdPositionType());
        dailyItem.convertGroups(null);
        dailyItem.setUrl(address.getUrl());
        return dailyItem;
    }
}
