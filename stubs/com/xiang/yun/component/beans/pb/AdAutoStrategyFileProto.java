// Stand-in for the xiang.yun ad framework's strategy-file messages (protobuf in the real SDK, not
// available here): plain messages with the proto's getters, read from JSON with the same field names.
// The day's strategy response lists flash strategies (with their tables) and addresses of strategy files.
package com.xiang.yun.component.beans.pb;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class AdAutoStrategyFileProto {

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static class AdAutoStrategyFileResponse {
        public List<AdAutoStrategyConfig> flash = new ArrayList<>();
        public List<AutoStrategyAddress> addr = new ArrayList<>();

        /**
         * A protobuf parseFrom decodes the binary wire format; this one decodes the stream as
         * UTF-8 JSON text, so binary strategy data does not parse here.
         */
        public static AdAutoStrategyFileResponse parseFrom(InputStream in) throws IOException {
            return JSON.parseObject(readAll(in), AdAutoStrategyFileResponse.class);
        }

        /**
         * Protobuf repeated-field getters return unmodifiable lists; these return the stub's own
         * mutable lists.
         */
        public List<AdAutoStrategyConfig> getFlashList() { return flash; }

        public List<AutoStrategyAddress> getAddrList() { return addr; }
    }

    public static class AdAutoStrategyConfig {
        /**
         * An id missing from the JSON stays null here, whereas a protobuf string getter never
         * returns null.
         */
        public String autoStrategyId;
        public int adPositionType;
        public List<AdAutoStrategyGroup> adAutoStrategyTables = new ArrayList<>();

        public String getAutoStrategyId() { return autoStrategyId; }

        public int getAdPositionType() { return adPositionType; }

        public List<AdAutoStrategyGroup> getAdAutoStrategyTablesList() { return adAutoStrategyTables; }
    }

    public static class AdAutoStrategyGroup {
        public int abscissa;
        public double bidPriceHigh;
        public double bidPriceLow;
        public List<AdAutoStrategyItem> autoStrategyDetails = new ArrayList<>();
        public List<String> adPlatforms = new ArrayList<>();

        public int getAbscissa() { return abscissa; }

        public double getBidPriceHigh() { return bidPriceHigh; }

        public double getBidPriceLow() { return bidPriceLow; }

        public List<AdAutoStrategyItem> getAutoStrategyDetailsList() { return autoStrategyDetails; }

        public List<String> getAdPlatformsList() { return adPlatforms; }
    }

    public static class AdAutoStrategyItem {
        public double ecpmGapHigh;
        public double ecpmGapLow;
        public int ordinate;
        public double probability;

        public double getEcpmGapHigh() { return ecpmGapHigh; }

        public double getEcpmGapLow() { return ecpmGapLow; }

        public int getOrdinate() { return ordinate; }

        public double getProbability() { return probability; }
    }

    public static class AutoStrategyAddress {
        public String autoStrategyId;
        public int adPositionType;
        public String url;

        public String getAutoStrategyId() { return autoStrategyId; }

        public int getAdPositionType() { return adPositionType; }

        public String getUrl() { return url; }
    }
}
