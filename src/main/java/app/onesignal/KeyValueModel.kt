/*
 * Stores a string key and an arbitrary value as named properties of a Model, writing the value
 * with forceChange set.
 */
package app.onesignal

import com.onesignal.common.modeling.Model

class KeyValueModel : Model() {
    var key: String
        get() = getStringProperty("key", KeyStringConverter)
        set(value) = setStringProperty("key", value)

    var value: Any
        get() = getAnyProperty("value", ValueAnyConverter)
        set(value) = setAnyProperty("value", value, forceChange = true)
}
