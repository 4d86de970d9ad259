/*
 * Describes the home category list request and its category record, Entity, which Android can pass
 * between components as a Parcelable. writeToParcel and CREATOR.createFromParcel are a pair.
 * Fields are written and read in one fixed order. The tag list is stored as a count, then one null
 * marker per item, and each non-null tag is handled by TwoCatTagApi.Entity's own parcel code.
 */
package com.belbedor.learn.http.api

import android.os.Parcel
import android.os.Parcelable
import com.hjq.http.config.IRequestApi

class HomeCateApi : IRequestApi {
    override fun getApi(): String {
        return "index/getIndexCatList"
    }

    data class Entity(
        val id: Int,
        val video_cat_name: String,
        val cat_image: String,
        var is_show_switch: Int,
        var firstVisiblePos: Int = 0,
        var offset: Int = 0,
        val style: Int,
        val cooperate_switch: Int,
        val banner_images: List<String>,
        val tag_list: List<TwoCatTagApi.Entity?>
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes fields in exactly the order createFromParcel reads them; changing the order on
         * one side only would shift every later read onto the wrong value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(id)
                writeString(video_cat_name)
                writeString(cat_image)
                writeInt(is_show_switch)
                writeInt(firstVisiblePos)
                writeInt(offset)
                writeInt(style)
                writeInt(cooperate_switch)
                writeStringList(banner_images)
                // The count tells the reader how many marker-and-tag entries follow, since the
                // list may hold nulls.
                writeInt(tag_list.size)
                // Each tag is preceded by a 0/1 marker telling whether it is null
                tag_list.forEach {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        // The tag writes its fields straight into this same parcel, right after
                        // its marker.
                        it.writeToParcel(this, flags)
                    }
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Entity> {
            override fun createFromParcel(parcel: Parcel): Entity {
                return with(parcel) {
                    val id = readInt()
                    val video_cat_name = readString()
                    val cat_image = readString()
                    val is_show_switch = readInt()
                    val firstVisiblePos = readInt()
                    val offset = readInt()
                    val style = readInt()
                    val cooperate_switch = readInt()
                    val bannerImages = createStringArrayList()
                    val size = readInt()
                    // Example: a list [tagA, null] was written as 2, 1, tagA's fields, 0; here
                    // size is 2, the first marker 1 reads tagA, and the second marker 0 adds null,
                    // giving back the same order.
                    val tagList = mutableListOf<TwoCatTagApi.Entity?>()
                    (0 until size).forEach { _ ->
                        if (readInt() == 0) {
                            tagList.add(null)
                        } else {
                            tagList.add(TwoCatTagApi.Entity.CREATOR.createFromParcel(parcel))
                        }
                    }
                    // The !! checks rely on writeToParcel having written non-null values, which
                    // the non-null constructor types guarantee; a parcel holding nulls at these
                    // positions would throw here.
                    Entity(
                        id,
                        video_cat_name!!,
                        cat_image!!,
                        is_show_switch,
                        firstVisiblePos,
                        offset,
                        style,
                        cooperate_switch,
                        bannerImages!!,
                        tagList
                    )
                }
            }

            override fun newArray(size: Int): Array<Entity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
