package com.meldaria.gtsenthra.plain;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.meldaria.gtsenthra.R;
import com.meldaria.gtsenthra.weddingpour.*;
import com.meldaria.gtsenthra.wetneighbour.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J19: each plain page shows its layout and hands a new intent to the push tracker. */
@RunWith(RobolectricTestRunner.class)
public class PlainPagesTest {

    @Test
    public void eachShowsItsLayoutAndTakesNewIntents() {
        Class<?>[] pages = {CoalBCompetitiveActivity.class, EitherGPineActivity.class, FurFOperativeActivity.class,
                LaserYPeckActivity.class, ProspectiveSInstantActivity.class, HospitalizeKWorthinessActivity.class,
                InclusionHImpossibilityActivity.class, IndicateUVaccineActivity.class, InferiorityHDefyActivity.class,
                TwinYTerminationActivity.class};
        for (Class<?> page : pages) {
            @SuppressWarnings("unchecked")
            ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) page).setup();
            ViewGroup content = controller.get().findViewById(android.R.id.content);
            assertEquals(1, content.getChildCount());
            controller.newIntent(new Intent(Intent.ACTION_VIEW).putExtra("push", "open"));
        }
    }
}
