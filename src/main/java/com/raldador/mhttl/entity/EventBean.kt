/*
 * Models one event row, an id, a date text and a file path, and is Parcelable so a whole event can
 * travel inside an Intent extra.
 */
package com.raldador.mhttl.entity

import android.os.Parcel
import android.os.Parcelable

data class EventBean(
    var id:Int? = 0,
    var date: String? = "",
    var path: String? = ""
) : Parcelable {

    /**
     * Reads id, date and path in the same order writeToParcel writes them; a null id comes back as
     * null through readValue and the safe cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(date)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventBean> {
        override fun createFromParcel(parcel: Parcel): EventBean {
            return EventBean(parcel)
        }

        override fun newArray(size: Int): Array<EventBean?> {
            return arrayOfNulls(size)
        }
    }
}
