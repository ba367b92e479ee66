package com.meldaria.gtsenthra.weddingpour;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldaria.gtsenthra.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class EitherGPineActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dqbh);
    }

    /**
     * Calls super first, then hands the new intent to PushAutoTrackHelper, so push-open tracking
     * also sees intents delivered to a running instance.
     */
    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
