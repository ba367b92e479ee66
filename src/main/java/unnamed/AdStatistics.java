package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xiang.yun.component.views.style.INativeAdRender;

/**
 * What an ad request carries besides its position (the ad framework's third constructor argument): the
 * container the ad is shown in and, for self-rendered native ads, the factory of the render. Callers name
 * it AdParams and AdReporter too, and name the container setter in five ways.
 */
public class AdStatistics {

    public interface RenderFactory {
        INativeAdRender create(int adType, Context context, ViewGroup parent, NativeAdData data);
    }

    private ViewGroup container;
    private RenderFactory renderFactory;

    public ViewGroup getContainer() {
        return container;
    }

    public RenderFactory getRenderFactory() {
        return renderFactory;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setAdContainer(ViewGroup container) {
        setContainer(container);
    }

    public void attachContainer(ViewGroup container) {
        setContainer(container);
    }

    public void bindContainer(ViewGroup container) {
        setContainer(container);
    }

    public void setBannerContainer(ViewGroup container) {
        setContainer(container);
    }

    public void setRenderFactory(RenderFactory factory) {
        this.renderFactory = factory;
    }

    public void setAdRenderFactory(RenderFactory factory) {
        setRenderFactory(factory);
    }
}
