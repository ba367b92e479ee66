package com.lorvaria.cleaner.data;

import androidx.annotation.Keep;

/**
 * The server's membership answer (VIP status and VIP info): member, permanent member, and whether the
 * user is at the threshold where the paywall is offered.
 */
@Keep
public class VipBean {

    public boolean member;
    public boolean permanentMember;
    public boolean thresholdStatus;

    public boolean isMember() {
        return member;
    }

    public boolean getPermanentMember() {
        return permanentMember;
    }

    public boolean isThresholdStatus() {
        return thresholdStatus;
    }
}
