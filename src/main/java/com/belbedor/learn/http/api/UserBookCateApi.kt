/*
 * Declares a request path and the Parcelable response models it returns. Entity carries category
 * fields plus a list of Data children and a list of possibly-null tags. Each class writes and
 * reads its own fields by hand, in one fixed order. Entity's writer hands each child to
 * Data.writeToParcel and each non-null tag to TwoCatTagApi.Entity.writeToParcel. Its creator reads
 * them back through the matching createFromParcel calls, so writer and reader must stay aligned
 * field for field.
 */
package com.belbedor.learn.http.api

import android.os.Parcel
import android.os.Parcelable

import com.hjq.http.config.IRequestApi

/**
 *    desc   : 二级分类
 */
class UserBookCateApi : IRequestApi {
    override fun getApi() = "user_book/userBookCategory"

    data class Entity(
        val id: Int,
        val video_cat_name: String,
        val cat_image: String,
        val banner_images: String,
        var is_show_switch: Int,
        val cooperate_switch: Int,
        val children: MutableList<Data>,
        val tag_list: MutableList<TwoCatTagApi.Entity?>,
    ): Parcelable {
        override fun describeContents(): Int { return 0 }

        /**
         * Parcel reads are positional, so these writes must keep exactly the order
         * createFromParcel reads in; adding a field means changing both places.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(video_cat_name)
            parcel.writeString(cat_image)
            parcel.writeString(banner_images)
            parcel.writeInt(is_show_switch)
            parcel.writeInt(cooperate_switch)
            // The count goes first so the reader knows how many Data records follow; two children
            // are written as 2 followed by two Data blocks.
            parcel.writeInt(children.size)
            children.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeInt(tag_list.size)
            // Each tag is prefixed with a presence flag: 0 for null, 1 for a written entry
            tag_list.forEach {
                if (it == null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Entity> {
            override fun createFromParcel(parcel: Parcel): Entity {
                val id = parcel.readInt()
                // The non-null assertion matches the non-null String properties the writer sent.
                val video_cat_name = parcel.readString()!!
                val cat_image = parcel.readString()!!
                val banner_images = parcel.readString()!!
                val is_show_switch = parcel.readInt()
                val cooperate_switch = parcel.readInt()
                val children = mutableListOf<Data>()
                val size = parcel.readInt()
                // A count of 0 skips the loop and leaves an empty, still mutable list.
                for (i in 0 until size) {
                    children.add(Data.createFromParcel(parcel))
                }
                val tag_list = mutableListOf<TwoCatTagApi.Entity?>()
                val size2 = parcel.readInt()
                for (i in 0 until size2) {
                    // Reads the presence flag; tags [x, null] are written as 2, 1, x's fields, 0
                    // and come back as [x, null] in the same positions.
                    if (parcel.readInt() == 0){
                        tag_list.add(null)
                    }else{
                        tag_list.add(TwoCatTagApi.Entity.createFromParcel(parcel))
                    }
                }
                return Entity(
                    id,
                    video_cat_name,
                    cat_image,
                    banner_images,
                    is_show_switch,
                    cooperate_switch,
                    children,
                    tag_list,
                )
            }

            /**
             * Returns an array of the requested length holding only nulls, as Parcelable.Creator
             * requires.
             */
            override fun newArray(parcel: Int): Array<Entity?> { return arrayOfNulls(parcel) }
        }
    }

    data class Data(
        val id: Int,
        var firstVisiblePos: Int,
        var offset: Int,
        val video_cat_name: String,
        val cat_image: String,
        val is_show_switch : Int,
        val style: Int
    ): Parcelable {

        override fun describeContents(): Int { return 0 }

        /**
         * Seven values, all flat, so a Data record can sit inline inside an Entity parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(firstVisiblePos)
            parcel.writeInt(offset)
            parcel.writeString(video_cat_name)
            parcel.writeString(cat_image)
            parcel.writeInt(is_show_switch)
            parcel.writeInt(style)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Kotlin evaluates arguments left to right, so the reads here follow the
                // constructor's parameter order, which equals the write order.
                return Data(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                )
            }

            override fun newArray(parcel: Int): Array<Data?> { return arrayOfNulls(parcel) }
        }
    }

}
