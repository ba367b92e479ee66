/*
 * Copies the launching Intent's routed extras into the VipTicketLaunchActivity passed to inject,
 * which the activity calls at the start of onCreate. It also fetches the SerializationService
 * before reading any extras.
 */
package com.lorvaria.cleaner.launch.vip;

import android.net.Uri;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

public class VipTicketLaunchActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VipTicketLaunchActivity substitute = (VipTicketLaunchActivity)target;
        // routeUri is read straight from the Intent, so a missing key leaves it null.
        substitute.routeUri = substitute.getIntent().getParcelableExtra(StringDecoder.decode(""));
        // Each string field keeps its current value when the Intent has no extras at all. When the
        // key is absent, getString returns the field itself as its default, so the value is also
        // kept.
        substitute.path = substitute.getIntent().getExtras() == null ? substitute.path : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.path);
        substitute.from = substitute.getIntent().getExtras() == null ? substitute.from : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.from);
        substitute.targetTab = substitute.getIntent().getExtras() == null ? substitute.targetTab : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.targetTab);
    }
}
