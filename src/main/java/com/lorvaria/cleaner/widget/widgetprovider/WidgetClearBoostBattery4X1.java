package com.lorvaria.cleaner.widget.widgetprovider;

/**
 * A home-screen widget of the app; the splash asks the launcher to pin it.
 */
public class WidgetClearBoostBattery4X1 extends LaunchWidgetProvider {
}
