/*
 * Holds the category tag entity as a Parcelable data class with a hand-written Parcel layout.
 */
package com.belbedor.learn.http.api

import android.os.Parcel
import android.os.Parcelable

/**
 * The tags of a second-level category; they come inside the category lists (tag_list).
 */
class TwoCatTagApi {

    data class Entity(
        val id: Int,
        val tag_name: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes id and then tag_name; createFromParcel reads them in this same order, and a
            // null tag_name comes back as null.
            parcel.writeInt(id)
            parcel.writeString(tag_name)
        }

        /**
         * The companion is named CREATOR because Parcelable finds its creator through a static
         * field of that name.
         */
        companion object CREATOR : Parcelable.Creator<Entity> {
            override fun createFromParcel(parcel: Parcel): Entity {
                return Entity(parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Entity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
