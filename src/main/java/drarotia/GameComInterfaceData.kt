/*
 * Carries one Gson-parsed message whose type, receive, jsCallback, access_url, scene and status
 * keys all arrive as strings. Only jsCallback is public to readers. Value equality, hashing and
 * the printed form all cover the six fields in declaration order.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * All properties are non-null String. The JSON key access_url differs from the property name
 * accessUrl, and only the annotation string ties the two together.
 */
class GameComInterfaceData(
    @SerializedName("type")
    private val type: String,
    @SerializedName("receive")
    private val receive: String,
    @SerializedName("jsCallback")
    val jsCallback: String,
    @SerializedName("access_url")
    private val accessUrl: String,
    @SerializedName("scene")
    private val scene: String,
    @SerializedName("status")
    private val status: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is GameComInterfaceData) {
            return false
        }

        if (this.type != other.type) {
            return false
        }
        if (this.receive != other.receive) {
            return false
        }
        if (this.jsCallback != other.jsCallback) {
            return false
        }
        if (this.accessUrl != other.accessUrl) {
            return false
        }
        if (this.scene != other.scene) {
            return false
        }
        if (this.status != other.status) {
            return false
        }
        return true
    }

    /**
     * Uses the same 31-multiplier fold and field order as equals, so equal instances hash alike.
     * Each field's hashCode is called directly, without any null handling.
     */
    override fun hashCode(): Int {
        var hash = type.hashCode()
        hash = 31 * hash + receive.hashCode()
        hash = 31 * hash + jsCallback.hashCode()
        hash = 31 * hash + accessUrl.hashCode()
        hash = 31 * hash + scene.hashCode()
        hash = 31 * hash + status.hashCode()
        return hash
    }

    override fun toString(): String {
        return "GameComInterfaceDataBean(" +
                "type=" + type +
                ", receive=" + receive +
                ", jsCallback=" + jsCallback +
                ", accessUrl=" + accessUrl +
                ", scene=" + scene +
                ", status=" + status +
                ")"
    }
}
