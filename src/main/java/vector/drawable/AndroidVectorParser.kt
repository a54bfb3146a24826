/*
 * Reads float attributes from the current XML element through a TypedArray, falling back to a
 * default when the element lacks the attribute. It also gathers the arrays' changing-configuration
 * flags into one bitmask. Equality and hashing cover the parser and that bitmask, not the path
 * buffer.
 */
package vector.drawable

import xml.XmlAttributeHelper
import graphics.PathBuffer
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser

class AndroidVectorParser(xmlResourceParser: XmlResourceParser) {
    private val xmlParser: XmlPullParser = xmlResourceParser
    private var config: Int = 0
    internal val pathBuffer = PathBuffer().apply { values = FloatArray(64) }

    fun getFloatOrDefault(array: TypedArray, name: String, index: Int, default: Float): Float {
        val value = if (XmlAttributeHelper.hasAttribute(xmlParser, name)) {
            array.getFloat(index, default)
        } else {
            default
        }
        // Merged even when the default is returned, so the mask reflects every array consulted,
        // not only the attributes that were present.
        addConfigurations(array.changingConfigurations)
        return value
    }

    fun addConfigurations(configuration: Int) {
        // Bitwise OR only adds flags, e.g. 0x4 then 0x1 gives 0x5; nothing here clears them.
        config = config or configuration
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        if (xmlParser != other.xmlParser) return false
        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}
