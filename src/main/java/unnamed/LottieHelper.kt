package unnamed

import com.airbnb.lottie.LottieAnimationView

/** Loads Lottie animations from the app's assets into views. */
object LottieHelper {

    fun loadAnimation(view: LottieAnimationView, asset: String) {
        view.setAnimation(asset)
    }

    fun playAnimation(view: LottieAnimationView, asset: String) {
        loadAnimation(view, asset)
        view.playAnimation()
    }
}
