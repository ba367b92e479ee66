package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The day's ad strategy config: flash strategies (with their price tables) and daily strategies (with the
 * address of their strategy file, tables filled in once fetched).
 */
public class DailyConfig {
    private ArrayList<DailyItem> dailyItems;
    private ArrayList<DailyItem> flashItems;

    public ArrayList<DailyItem> getDailyItems() { return dailyItems; }

    public void setDailyItems(ArrayList<DailyItem> dailyItems) { this.dailyItems = dailyItems; }

    public ArrayList<DailyItem> getFlashItems() { return flashItems; }

    public void setFlashItems(ArrayList<DailyItem> flashItems) { this.flashItems = flashItems; }

    public static class DailyItem {
        public String strategyId;
        public int adPositionType;
        public ArrayList<PriceGroup> groups;
        public String url;

        public String getStrategyId() { return strategyId; }

        public void setStrategyId(String strategyId) { this.strategyId = strategyId; }

        public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }

        public ArrayList<PriceGroup> getGroups() { return groups; }

        /** Sets the item's price tables. */
        public void convertGroups(ArrayList<PriceGroup> groups) { this.groups = groups; }

        public String getUrl() { return url; }

        public void setUrl(String url) { this.url = url; }
    }

    /** One column of a strategy table: a bid-price band, its rows and the ad platforms it uses. */
    public static class PriceGroup {
        public int abscissa;
        public int bidPriceHigh;
        public int bidPriceLow;
        public ArrayList<PriceItem> items;
        public List<String> adPlatforms;

        public void setAbscissa(int abscissa) { this.abscissa = abscissa; }

        public void setBidPriceHigh(int bidPriceHigh) { this.bidPriceHigh = bidPriceHigh; }

        public void setBidPriceLow(int bidPriceLow) { this.bidPriceLow = bidPriceLow; }

        public void setItems(ArrayList<PriceItem> items) { this.items = items; }

        public void setAdPlatforms(List<String> adPlatforms) { this.adPlatforms = adPlatforms; }
    }

    /** One row of a strategy table: an eCPM-gap band and its probability. */
    public static class PriceItem {
        public int ecpmGapHigh;
        public int ecpmGapLow;
        public int ordinate;
        public double probability;

        public void setEcpmGapHigh(int ecpmGapHigh) { this.ecpmGapHigh = ecpmGapHigh; }

        public void setEcpmGapLow(int ecpmGapLow) { this.ecpmGapLow = ecpmGapLow; }

        public void setOrdinate(int ordinate) { this.ordinate = ordinate; }

        public void setProbability(double probability) { this.probability = probability; }
    }
}
