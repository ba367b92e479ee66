/*
 * Builds each of ten activities and checks that the first child of its content frame was inflated
 * from the layout at the same index in a parallel array. The two arrays are matched by position,
 * so adding or reordering a page means changing both.
 */
package com.meldaria.gtsenthra.plain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.meldaria.gtsenthra.R;
import com.meldaria.gtsenthra.weddingpour.*;
import com.meldaria.gtsenthra.wetneighbour.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each plain page shows its own layout (the push tracker it hands new intents to is never started by the app). */
@RunWith(RobolectricTestRunner.class)
public class PlainPagesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void eachShowsItsOwnLayout() {
        Class<?>[] pages = {CoalBCompetitiveActivity.class, EitherGPineActivity.class, FurFOperativeActivity.class,
                LaserYPeckActivity.class, ProspectiveSInstantActivity.class, HospitalizeKWorthinessActivity.class,
                InclusionHImpossibilityActivity.class, IndicateUVaccineActivity.class, InferiorityHDefyActivity.class,
                TwinYTerminationActivity.class};
        int[] layouts = {R.layout.dq74, R.layout.dqbh, R.layout.dqni, R.layout.dqv4, R.layout.dqs3, R.layout.dqj6,
                R.layout.dqtm, R.layout.dq0l, R.layout.dq4i, R.layout.dqhg};
        for (int i = 0; i < pages.length; i++) {
            // The unchecked cast lets buildActivity take each entry of the Class<?> array; every
            // entry is an Activity subclass.
            Activity page = Robolectric.buildActivity((Class<Activity>) pages[i]).setup().get();
            ViewGroup content = page.findViewById(android.R.id.content);
            // Robolectric records the layout resource a view was inflated from; a view built in
            // code would not match any of these ids.
            assertEquals(layouts[i], shadowOf(content.getChildAt(0)).getSourceLayoutResId());
        }
    }
}
