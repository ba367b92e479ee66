/*
 * Pairs a text with a mutable checked flag and gives it value-based equality, so two instances
 * with the same text and flag compare equal and hash alike.
 */
package unnamed

class CheckedText(text: String, check: Boolean = false) {
    var text = text
        get() {
            return field
        }
    var check = check
        get() {
            return field
        }
        set(value) {
            field = value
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
        // Folds the flag in as 1 or 0 with the usual 31 multiplier, matching the two fields equals
        // compares.
        result = 31 * result + if (check) 1 else 0
        return result
    }

    override fun toString(): String {
        return "${StringDecoder.decode("")}$text${StringDecoder.decode("")}$check)"
    }
}
