// Stand-in for the xiang.yun ad framework's strategy message (protobuf in the real SDK, not available
// here): one strategy file, read from JSON; it has the shape of a flash strategy of the day's response
// (id, position type, tables).
package com.xiang.yun.component.beans.pb;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;

public final class AdAutoStrategyProto {

    public static class AdAutoStrategy extends AdAutoStrategyFileProto.AdAutoStrategyConfig {
        public static AdAutoStrategy parseFrom(InputStream in) throws IOException {
            return JSON.parseObject(AdAutoStrategyFileProto.readAll(in), AdAutoStrategy.class);
        }
    }
}
