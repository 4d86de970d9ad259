/*
 * Describes the version-list request and a parcelable record of one version entry. The request's
 * style value starts at "1" and can be changed by chaining setStyle, and VersionBean carries a
 * version's id, old and new version strings, download link and image between components by writing
 * them to and reading them from a Parcel.
 */
package com.belbedor.learn.http.api

import android.os.Parcel
import android.os.Parcelable
import com.hjq.http.config.IRequestApi

class VersionApi : IRequestApi {
    private var style : String = "1"

    override fun getApi(): String {
        return "index/getVersionList"
    }
    /**
     * Returns this so the setter can be chained onto the request object.
     */
    fun setStyle(style:String) :VersionApi{
        this.style=style
        return this
    }
    data class VersionBean(val id:Int,val oldversion:String,val newversion:String,val downloadurl:String,val image:String):
        Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them; each !! throws if a string
         * was written as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(oldversion)
            parcel.writeString(newversion)
            parcel.writeString(downloadurl)
            parcel.writeString(image)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VersionBean> {
            override fun createFromParcel(parcel: Parcel): VersionBean {
                return VersionBean(parcel)
            }

            override fun newArray(size: Int): Array<VersionBean?> {
                return arrayOfNulls(size)
            }
        }

    }
}
