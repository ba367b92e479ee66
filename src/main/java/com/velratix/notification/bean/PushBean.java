/*
 * Holds one push notification's settings as public fields. Keep stops code shrinking from removing
 * the class or its members. Serializable lets the object be written and passed as a whole.
 */
package com.velratix.notification.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

import unnamed.StringDecoder;

@Keep
public class PushBean implements Serializable {
    public boolean autoClose;
    public long id;
    public int autoCloseTime;
    public String startTime;
    public String endTime;
    public String imageUrl;
    public String jumpConfig;
    public long showInterval;
    public int showTimes;
    public int closeType;
    public String type;
    public int newProtectTime;
    public int lscTryTimes;

    @Override
    public String toString() {
        // Each field's value follows a label. The five String fields are each followed by a
        // closing quote, and a brace ends the text. A null String prints as "null".
        return StringDecoder.decode("") + autoClose +
                StringDecoder.decode("") + autoCloseTime +
                StringDecoder.decode("") + startTime + '\'' +
                StringDecoder.decode("") + endTime + '\'' +
                StringDecoder.decode("") + imageUrl + '\'' +
                StringDecoder.decode("") + jumpConfig + '\'' +
                StringDecoder.decode("") + id +
                StringDecoder.decode("") + showInterval +
                StringDecoder.decode("") + showTimes +
                StringDecoder.decode("") + closeType +
                StringDecoder.decode("") + type + '\'' +
                StringDecoder.decode("") + newProtectTime +
                StringDecoder.decode("") + lscTryTimes +
                '}';
    }
}
