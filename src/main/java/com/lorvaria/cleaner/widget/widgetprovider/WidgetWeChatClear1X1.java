package com.lorvaria.cleaner.widget.widgetprovider;

/**
 * A home-screen widget of the app; the splash asks the launcher to pin it.
 */
public class WidgetWeChatClear1X1 extends LaunchWidgetProvider {
}
