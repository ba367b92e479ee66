package unnamed;

/**
 * 事件回调
 */

public interface EventCallback {
    /**
     * 事件回调
     * @param event 事件
     */
     void onEvent(FlowEvent event);
}
