/*
 * Describes a request for book detail data and the Parcelable model of its reply. getApi returns a
 * fixed path, and book_id is a mutable field set on the request object. Entity carries the course
 * detail, including a list of CateEntity categories. Both types write themselves to an Android
 * Parcel and are rebuilt from it through their CREATOR companions. Each constructor must read
 * fields in exactly the order its matching writeToParcel writes them.
 */
package com.belbedor.learn.http.api

import android.os.Parcel
import android.os.Parcelable
import com.hjq.http.config.IRequestApi

class CourseDetailApi : IRequestApi {
    var book_id = 0L
    override fun getApi(): String {
        return "book/getBookDetail"
    }

    data class Entity(
        val id: Long,
        val video_cat_id: Int,
        val user_id: Long,
        val book_name: String,
        val author_name: String,
        val content: String,
        val banner_image: String,
        val suitable_arr: List<String>,
        val book_chapter_num: Int,
        val play_num: Int,
        val is_collect: Int,//是否收藏0-否1-是
        val image_list: String,
        val price: String,
        val line_price: String,
        val public_nickname: String,
        val coupon_end_time: Long,
        val cat_list:List<CateEntity>,
        /**
         * 难度等级：0-入门1-初级2-中级3-高级
         */
        val word_stock:Int,
        /**
         * 是否购买0-否1-是
         */
        val is_buy: Int,
        /**
         * 是否支持学习1-是2-否
         */
        val is_study: Int,
        /**
         * 是否支持作者特权购买
         * 0-不支持
         * 1-支持
         */
        val is_privilege:Int,
        /**
         * 是否支持系统课程购买0-否1-是
         */
        val is_study_plan:Int

    ) : Parcelable {
        /**
         * Reads fields in the same order writeToParcel writes them, so moving or adding a field on
         * only one side shifts every later read. Each !! turns a null string or list in the parcel
         * into a NullPointerException.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            ArrayList<CateEntity>().apply {
                // The category list is stored as a count followed by each category's fields, so
                // two categories read back as 2, id, name, id, name.
                val size=parcel.readInt()
                for (i in 0 until  size)
                {
                    this.add(CateEntity.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeInt(video_cat_id)
            parcel.writeLong(user_id)
            parcel.writeString(book_name)
            parcel.writeString(author_name)
            parcel.writeString(content)
            parcel.writeString(banner_image)
            // Pairs with createStringArrayList in the constructor.
            parcel.writeStringList(suitable_arr)
            parcel.writeInt(book_chapter_num)
            parcel.writeInt(play_num)
            parcel.writeInt(is_collect)
            parcel.writeString(image_list)
            parcel.writeString(price)
            parcel.writeString(line_price)
            parcel.writeString(public_nickname)
            parcel.writeLong(coupon_end_time)
            // Writing the count first tells the reader how many categories follow.
            parcel.writeInt(cat_list.size)
            cat_list.forEach {
                it.writeToParcel(parcel,flags)
            }
            parcel.writeInt(word_stock)
            parcel.writeInt(is_buy)
            parcel.writeInt(is_study)
            parcel.writeInt(is_privilege)
            parcel.writeInt(is_study_plan)



        }

        override fun describeContents(): Int = 0

        /**
         * The companion named CREATOR is the static field Android looks up to rebuild an Entity,
         * and newArray returns an all-null array of the requested size.
         */
        companion object CREATOR : Parcelable.Creator<Entity> {
            override fun createFromParcel(parcel: Parcel): Entity = Entity(parcel)

            override fun newArray(size: Int): Array<Entity?> = arrayOfNulls(size)
        }
    }

    data class CateEntity(
        val id: Int,
        val cat_name: String
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!) {
        }

        /**
         * Entity.writeToParcel calls this for each category, so these two writes must stay in step
         * with the secondary constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(cat_name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CateEntity> {
            override fun createFromParcel(parcel: Parcel): CateEntity {
                return CateEntity(parcel)
            }

            override fun newArray(size: Int): Array<CateEntity?> {
                return arrayOfNulls(size)
            }
        }


    }

}
