/*
 * Wraps an XML resource parser and collects, in config, the changing-configuration flags of every
 * TypedArray read through it, so a caller learns which configuration changes affect the parsed
 * resource. Each read helper looks the value up, passing the parser where TypedArrayUtils needs
 * it, then ORs the array's flags into config. Equality and hashing use both the parser and the
 * flags.
 */
package obtelio

import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.AttributeSet
import com.talnofen.vanillapp.util.CommonUtils
import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

class AndroidObteLio(xmlResourceParser: XmlResourceParser) {
    val parser: XmlPullParser = xmlResourceParser
    /**
     * A bit set that only grows, since flags are ORed in and never cleared.
     */
    var config = 0

    fun loadComplexColor(typedArray: TypedArray, theme: Resources.Theme?, name: String, defValue: Int): ComplexColorCompat? {
        return TypedArrayUtils.getNamedComplexColor(typedArray, parser, theme, name, defValue, 0).also {
            addConfigChanges(typedArray.changingConfigurations)
        }
    }

    fun getFloatAttribute(typedArray: TypedArray, name: String, defValue: Int, defaultValue: Float): Float {
        return TypedArrayUtils.getNamedFloat(typedArray, parser, name, defValue, defaultValue).also {
            addConfigChanges(typedArray.changingConfigurations)
        }
    }

    fun getIntAttribute(typedArray: TypedArray, name: String, defValue: Int, defaultValue: Int): Int {
        return TypedArrayUtils.getNamedInt(typedArray, parser, name, defValue, defaultValue).also {
            addConfigChanges(typedArray.changingConfigurations)
        }
    }

    /**
     * Reads by index without the parser, but still merges the array's flags.
     */
    fun getStringAttribute(typedArray: TypedArray, index: Int): String? {
        return typedArray.getString(index).also {
            addConfigChanges(typedArray.changingConfigurations)
        }
    }

    fun obtainAttributes2(res: Resources, theme: Resources.Theme?, set: AttributeSet, attrs: IntArray): TypedArray {
        return TypedArrayUtils.obtainAttributes(res, theme, set, attrs).also {
            addConfigChanges(it.changingConfigurations)
        }
    }

    fun addConfigChanges(changedConfigs: Int) {
        // For example, config 0x1 merged with 0x4 gives 0x5, and merging the same flags again
        // leaves it unchanged.
        config = config or changedConfigs
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is AndroidObteLio -> false
            !CommonUtils.equalsNullSafe(parser, other.parser) -> false
            else -> config == other.config
        }
    }

    override fun hashCode(): Int {
        var result = parser.hashCode()
        result = 31 * result + config
        return result
    }

    override fun toString(): String {
        return "AndroidObteLio(xmlParser=$parser, config=$config)"
    }
}
