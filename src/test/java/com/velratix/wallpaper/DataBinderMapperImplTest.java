package com.velratix.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.MergedDataBinderMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J20: the wallpaper module's mapper joins its three dependency mappers into the merged one; none maps a layout. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void mergesDependenciesAndMapsNoLayout() {
        List<DataBinderMapper> dependencies = new DataBinderMapperImpl().collectDependencies();
        assertEquals(androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class, dependencies.get(0).getClass());
        assertEquals(com.lorvaria.base.DataBinderMapperImpl.class, dependencies.get(1).getClass());
        assertEquals(com.lorvaria.cleaner.DataBinderMapperImpl.class, dependencies.get(2).getClass());
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        merged.addMapper(new DataBinderMapperImpl());
        assertEquals(0, merged.getLayoutId("layout/activity_wallpaper_anim"));
        assertNull(merged.getDataBinder(null, (android.view.View) null, 0));
    }
}
