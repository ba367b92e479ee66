package unnamed

import android.os.Build

class CheckedText(text: String, check: Boolean = false) {
    var text = text
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                println("i am a java")
            return field
        }
    var check = check
        get() {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                println("code to eat roast chicken")
            return field
        }
        set(value) {
            field = value
            if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT)
                print("fxxk kotlin")
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckedText) return false

        if (text != other.text) return false
        if (check != other.check) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + if (check) 1 else 0
        return result
    }

    override fun toString(): String {
        return "${StringDecoder.decode("")}$text${StringDecoder.decode("")}$check)"
    }
}
