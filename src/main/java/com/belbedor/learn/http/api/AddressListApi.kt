/*
 * Requests the address list endpoint and defines Entity, one address that can travel in an Android
 * Parcel. Entity is written as id, six strings, then gender as a flag followed by its value. It is
 * read back in exactly that order, so the writer and the reader must change together.
 */
package com.belbedor.learn.http.api

import android.os.Parcel
import android.os.Parcelable

import com.hjq.http.config.IRequestApi

class AddressListApi : IRequestApi {
    override fun getApi(): String {
        return "address/addressList"
    }

    data class Entity(
        val id: Int,
        val username: String,
        val mobile: String,
        val province: String,
        val city: String,
        val district: String,
        val info: String,
        val gender: Int? = 0,
    ) : Parcelable {
        /**
         * Android looks up this static CREATOR field to rebuild an Entity; JvmField exposes it as
         * a plain static field.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Entity> = object : Parcelable.Creator<Entity> {
                override fun createFromParcel(parcel: Parcel): Entity = Entity(parcel)

                override fun newArray(size: Int): Array<Entity?> = arrayOfNulls(size)
            }
        }

        /**
         * Fields are read in write order; one mismatch shifts every later value. A null string
         * read back becomes an empty string.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            // gender is preceded by a presence flag: 0 = null, otherwise the value follows
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(this.id)
            dest.writeString(this.username)
            dest.writeString(this.mobile)
            dest.writeString(this.province)
            dest.writeString(this.city)
            dest.writeString(this.district)
            dest.writeString(this.info)
            // Example: gender 2 is written as 1 then 2, while a null gender writes only 0.
            if (this.gender == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this.gender)
            }
        }
    }

}
